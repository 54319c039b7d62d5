/*
 * Shows alarm records for the user code held by MyApplication, loaded from
 * AlarmRecord/PageByUserCode in pages of 20. Pull-down reloads from page one and pull-up appends
 * the next page. onCreate binds views, installs the refresh listener, configures labels and the
 * adapter, then requests the first page. pulldown_data and pullup_data send the same signed body
 * with request id 1 or 2. That id steers receive_data_jsonObject to replace or extend
 * oldListArray, which Adapter_One renders as one row per alarm.
 */
package com.brivavan.shop.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.Base1Activity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.myApplication.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmSumActivity extends Base1Activity {

    private ImageButton headerBack;
    private TextView headerTitle;
    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;
    /**
     * Stays null until the first page response arrives (a pull-up after a failed first load starts
     * it empty). The adapter reports 0 rows while its array is null.
     */
    private JSONArray oldListArray;
    /**
     * Read once in onCreate and sent with every page request.
     */
    private String userCode;

    private int haveornot,pageIndex, pageSize;       //分页页数，每页项数，是否还有数据标志

    /**
     * Only headerBack is routed to this handler, and it closes the screen.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.headerBack:
                    finish();
                    break;
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_sum);
        MyApplication appState = (MyApplication) getApplication();
        userCode = appState.getUserCode();

        bind_var();
        bind_event();
        // Must come before pulldown_data, whose first request sends the pageIndex and pageSize set
        // here.
        base_set_mothod();
        pulldown_data();
    }

    private void bind_var(){
        headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(clickListener);
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("全部报警");

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
    }

    private void base_set_mothod() {
        pageIndex = 1;
        // pageSize is only set here; a pull-down resets pageIndex and haveornot but keeps pageSize
        // at 20.
        pageSize = 20;
        haveornot = 1;
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");// 刚下拉时显示的提示
        startLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时显示的提示
        startLabels.setReleaseLabel("放开以刷新");// 下拉达到一定距离时显示的提示
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");// 刚上拉时显示的提示
        endLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时显示的提示
        endLabels.setReleaseLabel("放开以刷新");// 上拉达到一定距离时显示的提示
        // oldListArray is still null at this point, so the adapter starts with zero rows.
        adapter_one = new Adapter_One(mContext,oldListArray );
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
    }

    private void bind_event() {
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                pageIndex = 1;
                // pageIndex back at 1 makes the next response replace the whole list.
                haveornot = 1;
                pulldown_data();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // With haveornot at 0 no request is made; the refresh indicator is cleared by a
                // callback posted 50 ms later.
                if (haveornot == 1){
                    pullup_data();
                }else{
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 50);
                }
            }

        });
    }

    public void pulldown_data() {
        String timeStr = MyCommon.getTimestr();
        // sign is computed by MyCommon from the same timeStr that is sent with it.
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("timeStr",timeStr);
            dataJson.put("sign",sign);
            dataJson.put("userCode",userCode);
            dataJson.put("pageIndex",pageIndex);
            dataJson.put("pageSize",pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // clickEnable is cleared for the outstanding request and set to true again when a response
        // branch starts.
        clickEnable=false;
        // The response is read as a JSONObject carrying a top-level list array; id 1 makes it
        // replace the list.
        com_post_data_jsonObject(MyCommon.getDeviceUrl("AlarmRecord/PageByUserCode"), dataJson, 1);
    }

    private void pullup_data() {
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("timeStr",timeStr);
            dataJson.put("sign",sign);
            dataJson.put("userCode",userCode);
            dataJson.put("pageIndex",pageIndex);
            dataJson.put("pageSize",pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable=false;
        // Same body as pulldown_data; only id 2 differs, which makes the response append.
        com_post_data_jsonObject(MyCommon.getDeviceUrl("AlarmRecord/PageByUserCode"), dataJson, 2);
    }

    @Override
    protected void receive_data_jsonObject(JSONObject jsonObject, int requestCode) {
        if(requestCode==1){
            try {
                clickEnable=true;
                // A response without a list array throws, is printed, and still ends the refresh
                // in the catch.
                JSONArray list_all = jsonObject.getJSONArray("list");
                oldListArray = list_all;
                // Example with pageSize 20: 20 rows move pageIndex to 2; 13 rows set haveornot to
                // 0; 0 rows do the same and also show the 暂无数据 toast.
                if(list_all.length()<pageSize){
                    haveornot = 0;
                    if (list_all.length() == 0) {
                        Toast.makeText(mContext,"暂无数据",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    pageIndex++;
                }
                mPullRefreshListView.onRefreshComplete();
                // The new array replaces the adapter's reference, dropping pages appended before.
                adapter_one.updateListView(oldListArray);
            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }
        if(requestCode==2){
            try {
                clickEnable=true;
                JSONArray list_all = jsonObject.getJSONArray("list");
                // Example: a second page of 20 moves pageIndex from 2 to 3, while 5 rows stop
                // further pull-up requests.
                if(list_all.length()<pageSize){
                    haveornot = 0;
                }else{
                    pageIndex++;
                }
                if (oldListArray == null) {
                    oldListArray = new JSONArray();
                }
                for(int i=0; i<list_all.length(); i++){
                    // Appends to the array stored by the last page-1 response (or the one made
                    // above); updateListView hands it to the adapter.
                    oldListArray.put(list_all.get(i));
                }
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(oldListArray);
            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }
    }

    /**
     * Renders each JSONObject of its array as an alarm_sum_listview row; after updateListView it
     * holds the same array object the activity appends to.
     */
    public class Adapter_One extends BaseAdapter {

        private JSONArray jsonArray;

        public Adapter_One(Context context, JSONArray jsonArray) {
            this.jsonArray = jsonArray;
        }

        @Override
        public int getCount() {
            // A null array counts as empty, so the list shows no rows.
            if(jsonArray !=null){
                return jsonArray.length();
            }else{
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // An out-of-range position makes JSONArray.get throw, which is caught and turned into
            // null.
            try {
                if(jsonArray !=null)
                    return jsonArray.get(position);
                else
                    return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // A row is inflated and given a holder only when no recycled view is offered;
            // otherwise the tagged holder is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.alarm_sum_listview,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            try{
                // A missing key throws before any view is set, so a recycled row keeps its
                // previous text.
                JSONObject jsonObject = (JSONObject) jsonArray.get(position);
                // Logs the full row object at error level each time a row is bound.
                Log.e("设置数据-->",String.valueOf(jsonObject));
                String deviceName = jsonObject.getString("deviceName");
                String createTime = jsonObject.getString("createTime");
                String remarks = jsonObject.getString("remarks");
                String location = jsonObject.getString("location");
                holder.tv_name.setText(deviceName);
                // createTime is reformatted by MyCommon.getFormatTime before display.
                holder.tv_time.setText(MyCommon.getFormatTime(createTime));
                holder.tv_remarks.setText(remarks);
                // The location line is shown with a 地点： prefix only for non-empty text other than
                // the literal null, which is how a JSON null reads back through getString;
                // otherwise it is hidden, so a recycled row never keeps a stale location.
                if(!(location.equals("")) && location != null && !(location.equals("null"))){
                    holder.tv_location.setText("地点："+location);
                    holder.tv_location.setVisibility(View.VISIBLE);
                }else{
                    holder.tv_location.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Replaces the adapter's reference with the given array and redraws the list.
         */
        public void updateListView(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
            notifyDataSetChanged();
        }

        /**
         * Caches the four text views of one row so findViewById runs only when a row is first
         * inflated.
         */
        public class ViewHolder{

            private TextView tv_name;
            private TextView tv_time;
            private TextView tv_remarks;
            private TextView tv_location;
            ViewHolder(View convertView) {
                tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                tv_remarks = (TextView) convertView.findViewById(R.id.tv_remarks);
                tv_location = (TextView) convertView.findViewById(R.id.tv_location);
            }
        }
    }

}
