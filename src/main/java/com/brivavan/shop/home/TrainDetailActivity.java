/*
 * Shows one training class passed in as a JSON string extra: its icon, title, class name and
 * description, followed by one row per course. onCreate parses the extra into jsonObject and then
 * calls bind_var, which looks up the views before base_set_mothod fills them. Each course row
 * opens TrainVideoActivity with that course's video path and title.
 */
package com.brivavan.shop.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainDetailActivity extends BaseActivity {

    //获取传递过来的值
    JSONObject jsonObject=new JSONObject();

    ImageView iv_head;
    TextView tv_name,tv_type;
    TextView tv_desc;
    LinearLayout ll_out;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_detail);


        // 后退按钮
        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("课程详情");

        // TrainListActivity's row click sets this extra to the whole list item serialized as JSON.
        // If it is absent or is not valid JSON, the exception is printed and the screen keeps only
        // its header.
        String str = getIntent().getStringExtra("str");
        try{
            jsonObject=new JSONObject(str);
        }catch(Exception e){
            e.printStackTrace();
        }

        //绑定
        bind_var();
    }


    /**
     * The view fields must be assigned here before base_set_mothod runs, because that method
     * writes to them directly.
     */
    protected void bind_var() {
        iv_head= (ImageView) findViewById(R.id.iv_head);
        tv_name= (TextView) findViewById(R.id.tv_name);
        tv_type= (TextView) findViewById(R.id.tv_type);
        ll_out= (LinearLayout) findViewById(R.id.ll_out);
        tv_desc= (TextView) findViewById(R.id.tv_desc);

        //事件
        bind_event();

        //方法
        base_set_mothod();

    }



    private void base_set_mothod()
    {
        // All five keys are read before any view is set. A missing one leaves the header
        // untouched, and an error inside the loop stops the remaining course rows. Either way the
        // exception is only printed.
        try {

            String icon=MyCommon.getImgApi + jsonObject.getString("icon");
            String trainClassName=jsonObject.getString("trainClassName");
            JSONArray listTrainCourse=jsonObject.getJSONArray("listTrainCourse");
            String title=jsonObject.getString("title");
            String description=jsonObject.getString("description");

            Glide.with(mContext)
                    .load(icon)
                    .error(R.mipmap.def_none)
                    .placeholder(R.mipmap.def_none)
                    .fallback(R.mipmap.def_none)
                    .into(iv_head);
            tv_name.setText(title);
            tv_type.setText(trainClassName);
            tv_desc.setText(description);


            // Rows are appended to ll_out in array order. An empty array adds nothing and leaves
            // only the header and description.
            for (int i=0;i<listTrainCourse.length();i++){

                JSONObject object= listTrainCourse.getJSONObject(i);
                // The value is not kept, but the call still throws when a course lacks this key.
                object.getString("trainCourseCode");
                String title2=object.getString("title");
                String videoUrl=object.getString("videoUrl");


                //列表item
                View item= LayoutInflater.from(mContext).inflate(R.layout.activity_train_detail_item, null);

                ImageView iv_headImg= (ImageView) item.findViewById(R.id.iv_headImg);
                TextView tv_name= (TextView) item.findViewById(R.id.tv_name);
                LinearLayout ll_item= (LinearLayout) item.findViewById(R.id.ll_item);

                tv_name.setText(title2);

                // title2 and videoUrl are new locals on each pass, so each row's listener sends
                // its own course rather than the last one.
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i=new Intent(mContext,TrainVideoActivity.class);
                        i.putExtra("videoUrl",videoUrl);
                        i.putExtra("title",title2);
                        startActivity(i);
                    }
                });

                ll_out.addView(item);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    private void bind_event()
    {



    }

}
