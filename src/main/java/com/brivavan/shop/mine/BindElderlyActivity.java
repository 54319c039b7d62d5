/*
 * Binds an elderly person to the logged-in user by the elderly person's name and ID card number,
 * with a fixed relation value. submit checks both fields, reads the user code from the stored
 * "FrontUser" JSON and posts a timestamp-signed request with tag 1. When the tag-1 reply arrives,
 * receive_data_json shows a success message and closes the screen. The back button goes through
 * clickListener, which only handles headerBack.
 */
package com.brivavan.shop.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONObject;

public class BindElderlyActivity extends BaseActivity {
    private Button btn_submit ;
    private EditText et_elderly_name;
    private EditText et_idcard;

    protected void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_elderly);

        ImageButton headBack = (ImageButton) findViewById(R.id.headerBack);
        headBack.setOnClickListener(clickListener);

        TextView title = (TextView) findViewById(R.id.headerTitle);
        title.setText("绑定老人");

        et_elderly_name = (EditText) findViewById(R.id.et_elderly_name);
        et_idcard = (EditText) findViewById(R.id.et_idcard);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                submit();
            }
        });

    }

    /**
     * Fields are checked in order, name first and ID card second. Only the first empty one gets a
     * toast, and nothing is sent until both are filled.
     */
    private void submit(){
        String elderly_name = et_elderly_name.getText().toString().trim();
        String idcard = et_idcard.getText().toString().trim();
        if(elderly_name.equals("")){
            Toast.makeText(mContext,"输入老人姓名",Toast.LENGTH_SHORT).show();
            return;
        }
        if(idcard.equals("")){
            Toast.makeText(mContext,"输入老人身份证号",Toast.LENGTH_SHORT).show();
            return;
        }

        // If the stored user JSON is absent or has no "user"/"userCode", the request is sent with
        // an empty userCode.
        String userCode = "";
        String data_str = MyCommon.get_sp(mContext, "FrontUser", "data_str");
        try {
            JSONObject data_json=new JSONObject(data_str);
            JSONObject user = data_json.getJSONObject("user");
            userCode = user.getString("userCode");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String timeStr = MyCommon.getTimestr();
        // The signature covers only the timestamp string, not the name or ID card values in the
        // body.
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject data = new JSONObject();
        try {
            data.put("timeStr",timeStr);
            data.put("sign",sign);
            data.put("userCode",userCode);
            data.put("elderlyName",elderly_name);
            data.put("idCard",idcard);
            // Every request from this screen sends the same relationName value; the user cannot
            // choose it.
            data.put("relationName","子女");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = MyCommon.getHttpUrl("ElderlyChildrenRel/Add");
        com_post_data_json(url,data,1);
    }

    /**
     * Only the headerBack id finishes the activity; any other view id is ignored.
     */
    public View.OnClickListener clickListener =  new View.OnClickListener() {

        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.headerBack) {
                finish();
            }

        }
    } ;

    @Override
    protected void  receive_data_json(Object data_json, int index){
        if(index == 1){
            try{
                // The reply content is not inspected. Receiving tag 1 is enough to show the
                // success toast and close this screen.
                clickEnable = true;
                JSONObject json = (JSONObject) data_json;
                show_msg("绑定成功");
                finish();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
