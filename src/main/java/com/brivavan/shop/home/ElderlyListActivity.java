/*
 * Lists the elderly people linked to the logged-in user and opens a video call to the one tapped.
 * onCreate sets up the pull-to-refresh list, then pulldown_data reads the user code from the
 * stored FrontUser data_str JSON and posts request 1. receive_data_json takes the reply's list
 * array and hands it to Adapter_One. Each row shows relation and name, and a tap starts
 * VideoActivity with sender and receiver codes, then closes this screen. select_do asks for
 * confirmation and rewrites the stored elderly name and code inside that same data_str.
 */
package com.brivavan.shop.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.CustomDialog;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.webrtc.VideoActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/*
* 老人列表选择
* */

public class ElderlyListActivity extends BaseActivity {


    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;
    /**
     * Starts empty so the adapter shows no rows until the first reply; receive_data_json replaces
     * it with each reply's list.
     */
    private JSONArray jsonArray=new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elderly_list);
        //--返回键
        ImageButton imbtn_back= (ImageButton) this.findViewById(R.id.headerBack);
        // The back button uses the shared clickListener, which switches on the view id.
        imbtn_back.setOnClickListener(clickListener);
        //--标题头
        TextView tv_top = (TextView) findViewById(R.id.headerTitle);
        tv_top.setText("选择老人");
        //--bind vars
        this.bind_var();
        // The listener and adapter must exist before pulldown_data runs, so a reply always finds
        // adapter_one set.
        this.bind_event();
        this.base_set_mothod();
        this.pulldown_data();
    }

    protected void bind_var()
    {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

    }

    /**
     * A pull from the top stamps the time and reloads the list. The pull-up handler only updates
     * its label and closes the refresh 50 ms later without loading anything.
     */
    private void bind_event()
    {
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Do work to refresh the list here.
                pulldown_data();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Call onRefreshComplete when the list has been refreshed.
                        mPullRefreshListView.onRefreshComplete();
                    }
                }, 50);
            }
        });
    }

    private void base_set_mothod()
    {
        // Only the top header can be dragged in this mode; unlike the dishes screen, no empty view
        // is attached here.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        startLabels.setReleaseLabel("放开以刷新");// 下拉达到一定距离时，显示的提示

        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy( false,true);
        endLabels.setPullLabel("正在上拉刷新...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        endLabels.setReleaseLabel("放开以刷新");// 上拉达到一定距离时，显示的提示

        this.adapter_one=new Adapter_One(mContext,jsonArray);


        //----------------------------------------
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        actualListView.setAdapter(adapter_one);

    }

    /**
     * Reads the stored login JSON and takes user.userCode. If the preference or either key is
     * missing, the exception is printed and userCode stays the empty string, which is still sent.
     */
    private void pulldown_data()
    {
        //---获取userCode----------------------------------------
        String data_str= MyCommon.get_sp(mContext,"FrontUser","data_str");
        String userCode="";
        try
        {
            JSONObject json_data=new JSONObject(data_str);
            JSONObject user=json_data.getJSONObject("user");
            userCode=user.getString("userCode");
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
        //--获取当前时间戳
        String cur_time_str= MyCommon.getTimestr();
        // The signature is computed from the same timestamp string that is sent alongside it in
        // timeStr.
        String sign_test=MyCommon.getSignTest(cur_time_str);
        //--组织post数据
        JSONObject json_data=new JSONObject();
        try
        {
            json_data.put("timeStr",cur_time_str);
            json_data.put("sign",sign_test);
            json_data.put("userCode",userCode);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        //--发送请求
        clickEnable=false;
        com_post_data_json(MyCommon.getHttpUrl("ElderlyChildrenRel/ListByChildrenUserCode"),json_data,1);
    }

    /**
     * Request 1 replies with an object whose list key holds the rows. The refresh is ended on both
     * the success and the exception path, so a malformed reply does not leave the header spinning.
     */
    @Override
    protected void receive_data_json(Object obj_json,int request_type)
    {
        if (request_type==1)
        {
            try
            {
                this.clickEnable=true;
                JSONObject json = (JSONObject) obj_json;
                // The field is reassigned before updateListView, so the activity and the adapter
                // refer to the same array.
                this.jsonArray = json.getJSONArray("list");
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(this.jsonArray);
            }catch (Exception ex)
            {
                ex.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }
    }


    /*个性-选择选定老人弹出框*/
    protected void select_do(final String name,final String userCode)
    {

        // Only the confirm button changes stored data; cancel just closes the dialog.
        new CustomDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("确认切换当前老人吗?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        //--重新置data_str
                        try
                        {
                            // Reads the FrontUser data_str directly from SharedPreferences, edits
                            // the elderlyChildrenRelDTO object in place, and writes the whole JSON
                            // string back.
                            SharedPreferences sp=mContext.getSharedPreferences("FrontUser", Context.MODE_PRIVATE);
                            String data_str=sp.getString("data_str","");
                            JSONObject json=new JSONObject(data_str);
                            JSONObject ElderlyChildrenRelDTO=json.getJSONObject("elderlyChildrenRelDTO");

                            ElderlyChildrenRelDTO.put("elderlyName",name);
                            ElderlyChildrenRelDTO.put("elderlyUserCode",userCode);

                            data_str=json.toString();

                            SharedPreferences.Editor editor=sp.edit();
                            editor.putString("data_str",data_str);
                            // commit writes synchronously, so the new elderly name and code are
                            // stored by the time this handler returns. Any failure, such as a
                            // missing key, is only logged.
                            editor.commit();
                        }catch (Exception ex)
                        {
                            Log.e("111","2222");
                        }

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();

    }

    /*listview---------------------------*/
    public class Adapter_One extends BaseAdapter
    {
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;
        private LayoutInflater mInflater;
        private JSONArray jsonArray2;

        public Adapter_One(Context context,JSONArray jsonArray2)
        {
            mInflater=LayoutInflater.from(context);
            this.jsonArray2=jsonArray2;
        }

        @Override
        public int getCount()
        {
            // A null array counts as zero rows.
            return this.jsonArray2==null?0:this.jsonArray2.length();

        }

        @Override
        public Object getItem(int position)
        {
            try
            {
                // An out-of-range index throws inside get; the exception is caught and null is
                // returned.
                return this.jsonArray2==null?null: this.jsonArray2.get(position);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public int getItemViewType(int position)
        {
            return TYPE_1;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        /**
         * A row is inflated only when convertView is null, and its views are cached in a
         * ViewHolder tag. Every call refills the texts and replaces the click listener, so a
         * recycled row never keeps the previous elderly person's code.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            int type = getItemViewType(position);
            //--init vars
            ViewHolder holder = null;
            ViewHolder_right holder_right = null;
            if (convertView == null)
            {
                switch (type)
                {
                    case TYPE_1:
                        holder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.activity_elderly_list_lv_item, null);
                        holder.ll_item=(LinearLayout)convertView.findViewById(R.id.ll_item);
                        holder.tv_rel = (TextView) convertView.findViewById(R.id.tv_rel);
                        holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);

                        convertView.setTag(holder);
                        break;
                    case TYPE_2:
                        holder_right = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.activity_elderly_list_lv_item, null);

                        convertView.setTag(holder_right);
                        break;
                }
            } else
            {
                switch (type)
                {
                    case TYPE_1:
                        holder = (ViewHolder) convertView.getTag();
                        break;
                    case TYPE_2:
                        holder_right = (ViewHolder_right) convertView.getTag();
                        break;
                }
            }
            switch (type)
            {
                case TYPE_1:
                    try {
                        JSONObject object_temp = (JSONObject) this.jsonArray2.get(position);
                        final String name = object_temp.getString("elderlyName");
                        final String relation = object_temp.getString("relationName");
                        // All three keys must exist; if any is missing, the exception skips the
                        // text and listener updates, and the row keeps whatever a recycled view
                        // showed.
                        final String elderlyUserCode=object_temp.getString("elderlyUserCode");

                        holder.tv_rel.setText(relation);
                        holder.tv_name.setText(name);

                        // The listener is set on the ll_item container, so a tap anywhere in that
                        // layout counts.
                        holder.ll_item.setOnClickListener(new View.OnClickListener()
                        {
                            public void onClick(View v)
                            {
                                //---视频通话-----//
                                String userCodeSend=MyCommon.get_user_code(mContext);
                                // The caller is the current user from MyCommon, and the callee is
                                // this row's elderlyUserCode, captured as a final local.
                                String userCodeReceive=elderlyUserCode;
                                Intent intent = new Intent(mContext, VideoActivity.class);
                                intent.putExtra("userCodeSend", userCodeSend);
                                intent.putExtra("userCodeReceive", userCodeReceive);
                                startActivity(intent);
                                // This screen finishes right after starting the call, so going
                                // back from the call does not return here.
                                ElderlyListActivity.this.finish();

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case TYPE_2:

                    break;
            }

            return convertView;
        }

        public class ViewHolder
        {
            public LinearLayout ll_item;
            public TextView tv_rel;
            public TextView tv_name;
        }
        public class ViewHolder_right
        {

        }

        /**
         * Swaps the array reference and calls notifyDataSetChanged so the ListView redraws with
         * the new rows.
         */
        public void updateListView(JSONArray jsonArray)
        {
            this.jsonArray2=jsonArray;
            this.notifyDataSetChanged();
        }
    }



     /*View click*/
    public View.OnClickListener clickListener=new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Only headerBack is handled; a click on any other view with this listener does
            // nothing.
            switch (v.getId())
            {
                case R.id.headerBack:
                    ElderlyListActivity.this.finish();
                    break;
            }
        }
    };
}
