/*
 * Lists sleep alarms for the logged-in user in a pull-to-refresh list with paging. onCreate reads
 * the user code from MyApplication, then wires the views, listeners and paging state before
 * sending the first pulldown_data request. Pulling down resets paging and posts with tag 1, whose
 * response replaces oldListArray and hands it to the adapter; pulling up posts with tag 2, whose
 * items are appended to that same array. pageIndex, pageSize and haveornot are shared by both
 * requests and both response branches: a full page advances pageIndex, and a short page sets
 * haveornot to 0 so later pull-ups send no request.
 */
package com.brivavan.shop.device;

import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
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

public class MattressyjAlarmActivity extends Base1Activity {
    private ImageButton headerBack;
    private TextView headerTitle;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        Intent intent = new Intent();

        public void onClick(View v) {
            if (v.getId() == R.id.headerBack) {
                finish();
            }
        }
    };
    private String userCode;
    /**
     * Page to request next; starts at 1 and grows by one after each full page.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * 1 while more pages may exist, 0 once a response returned fewer than pageSize items; a
     * pull-down sets it back to 1.
     */
    private int haveornot;
    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;
    /**
     * Holds every row loaded so far; after a tag 1 response the adapter holds this same array,
     * which is why tag 2 can append here and then just notify.
     */
    private JSONArray oldListArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_alarm);
        userCode = ((MyApplication) this.getApplication()).getUserCode();
        bind_var();
        bind_event();
        base_set_mothod();
        // Runs after base_set_mothod, so the first request carries pageIndex 1 and pageSize 10
        // rather than the default 0.
        pulldown_data();
    }

    private void bind_var() {
        headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(clickListener);
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("睡眠报警");
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
    }


    private void base_set_mothod() {
        pageIndex = 1;
        pageSize = 10;
        haveornot = 1;
        //设置刷新模式（上拉下拉都可以）
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        //创建刷新UI的一些对象
        ILoadingLayout StartLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        StartLabels.setPullLabel("正在下拉刷新...");
        StartLabels.setRefreshingLabel("正在玩命加载中...");
        StartLabels.setReleaseLabel("放开以刷新");

        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");
        endLabels.setRefreshingLabel("正在玩命加载中...");
        endLabels.setReleaseLabel("放开以刷新");

        // oldListArray is still null here, so the adapter reports zero rows until the first
        // response.
        adapter_one = new MattressyjAlarmActivity.Adapter_One(mContext, oldListArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
    }


    private void bind_event() {
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Resets paging so the tag 1 response replaces the list starting from page 1.
                pageIndex = 1;
                pageSize = 10;
                haveornot = 1;
                pulldown_data();
            }

            // 上拉加载更多
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // After a short page has arrived, no request is sent; the indicator is ended after
                // 50 ms instead.
                if (haveornot == 1) {
                    pullup_data();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 50);
                }
            }
        });
    }

    //下拉刷新
    public void pulldown_data() {

        String timestr = MyCommon.getTimestr();
        String signstr = MyCommon.getSignTest(timestr);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStr", timestr);
            jsonObject.put("sign", signstr);
            jsonObject.put("userCode", userCode);
            // pullup_data builds the same body; the two differ only in the tag, 1 here and 2
            // there, which decides whether the response replaces or extends the list.
            jsonObject.put("startTime", "2020-05-20");
            jsonObject.put("endTime", "2090-10-20");
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("参数", String.valueOf(jsonObject));

        // Cleared before the post; both response branches set it back.
        clickEnable = false;
        String url = MyCommon.getDeviceUrl("SBJ/GetSleepAlarm");
        com_post_data_jsonObject(url, jsonObject, 1);
    }

    //上滑加载更多
    private void pullup_data() {
        String timestr = MyCommon.getTimestr();
        String signstr = MyCommon.getSignTest(timestr);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStr", timestr);
            jsonObject.put("sign", signstr);
            jsonObject.put("userCode", userCode);
            jsonObject.put("startTime", "2020-05-20");
            jsonObject.put("endTime", "2090-10-20");
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("参数", String.valueOf(jsonObject));

        clickEnable = false;
        String url = MyCommon.getDeviceUrl("SBJ/GetSleepAlarm");
        com_post_data_jsonObject(url, jsonObject, 2);
    }

    protected void receive_data_jsonObject(JSONObject response, int tag) {
        Log.e("返回参数-->", String.valueOf(response));
        if (tag == 1) {
            Log.e("加载--》", "1");
            try {
                clickEnable = true;
                JSONObject jsonObject = response;
                oldListArray = jsonObject.getJSONArray("list");
                // Example with pageSize 10: a response of 10 items sets pageIndex to 2 and keeps
                // haveornot at 1; a response of 4 items sets haveornot to 0 and leaves pageIndex
                // at 1. An empty list also shows a no-data toast.
                if (oldListArray.length() < pageSize) {
                    haveornot = 0;
                    if (oldListArray.length() == 0) {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    pageIndex++;
                }
                // Called both here and in the catch, so the refresh indicator does not stay
                // showing after a failed parse.
                mPullRefreshListView.onRefreshComplete();
                // Passes the new array itself, so the adapter and oldListArray share one instance
                // for later appends.
                adapter_one.updateListView(oldListArray);
            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }

        if (tag == 2) {
            Log.e("刷新--》", "2");
            try {
                clickEnable = true;
                JSONObject jsonObject = response;
                JSONArray xjArray = jsonObject.getJSONArray("list");
                // Continuing the example: page 2 returning 10 items makes pageIndex 3; page 3
                // returning 3 items drops haveornot to 0 and the list grows to 23 rows.
                if (xjArray.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex++;
                }
                // Appends into the array the adapter already holds, so notifyDataSetChanged below
                // is enough to show the new rows.
                for (int i = 0; i < xjArray.length(); i++) {
                    oldListArray.put(xjArray.get(i));
                }
                mPullRefreshListView.onRefreshComplete();
                adapter_one.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }
    }

    public class Adapter_One extends BaseAdapter {
        private JSONArray jsonArray;

        /**
         * The context argument is not stored; getView inflates rows with the enclosing activity's
         * mContext.
         */
        public Adapter_One(Context context, JSONArray listarr) {
            this.jsonArray = listarr;
        }

        @Override
        public int getCount() {
            // A null array, as before the first response, counts as zero rows.
            return jsonArray == null ? 0 : jsonArray.length();
        }

        @Override
        public Object getItem(int position) {
            try {
                // An out-of-range position throws inside get, and the catch turns it into null.
                return jsonArray == null ? null : jsonArray.get(position);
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
        public View getView(int position, View view, ViewGroup arg0) {
            ViewHolder holder = null;
            // Reuses a recycled row and its ViewHolder when one is passed in; otherwise inflates a
            // row and stores a new holder in its tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.sleep_alarm_listview, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            try {
                JSONObject childJson = (JSONObject) jsonArray.get(position);
                Log.e("设置数据-->", String.valueOf(childJson));

                String alarmType = childJson.getString("alarmType");
                String sendDateTime = childJson.getString("sendDateTime");

                // Maps the known alarm codes to display labels; a code not listed here is shown as
                // received.
                if (alarmType.equals("sleeplimitstart")) {
                    alarmType = "入睡过晚";
                }else if(alarmType.equals("sleeplimitend")){
                    alarmType = "起床过晚";
                }else if(alarmType.equals("onbed")){
                    alarmType = "上床时间过晚";
                }else if(alarmType.equals("outbednumber")){
                    alarmType = "离床次数多于设置值";
                }else if(alarmType.equals("outbedtimeonce")){
                    alarmType = "单次离床时间多于设置值";
                }else if(alarmType.equals("outbedtimecount")){
                    alarmType = "累计离床时间多于设置值";
                }else if(alarmType.equals("bodymove")){
                    alarmType = "体动次数多于设置值";
                }else if(alarmType.equals("heartrate")){
                    alarmType = "心率异常";
                }else if(alarmType.equals("breath")){
                    alarmType = "呼吸率异常";
                }

                holder.tv_alarmType.setText(alarmType);
                // sendDateTime goes through MyCommon.getFormatTime before display.
                holder.tv_sendDateTime.setText(MyCommon.getFormatTime(sendDateTime));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return view;
        }

        public void updateListView(JSONArray jsonArray) {
            // Keeps the passed reference rather than a copy, so later appends to that array appear
            // after a notify.
            this.jsonArray = jsonArray;
            notifyDataSetChanged();
        }

        public class ViewHolder {
            private TextView tv_alarmType, tv_sendDateTime;
            private RelativeLayout ll_out;

            /**
             * Looks up the row's child views once per inflated row, so reused rows need no further
             * findViewById calls.
             */
            ViewHolder(View view) {
                tv_sendDateTime = (TextView) view.findViewById(R.id.tv_sendDateTime);
                tv_alarmType = (TextView) view.findViewById(R.id.tv_alarmType);
                ll_out = (RelativeLayout) view.findViewById(R.id.ll_out);
            }
        }
    }
}
