/*
 * Shows a paged list of uric acid readings for the elderly user code read through MyCommon,
 * covering one year back up to today. onCreate calls bind_var, which wires the pull listener, then
 * sets labels, the adapter and the date range, then requests the first page. A pull-down resets
 * paging and posts with id 1. A pull-up posts the next page with id 2, but only while haveornot is
 * 1. In receive_data_json, id 1 replaces the list and id 2 appends to it; a full page advances
 * pageIndex and a short page sets haveornot to 0.
 */
package com.brivavan.shop.health;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能 ：尿酸数据
 */

public class UricAcidActivity extends BaseActivity {
    /**
     * Backing data for the list; pull-down replaces this reference and pull-up appends to it, and
     * each change is handed to adapter_one through updateListView.
     */
    private JSONArray jsonArray = new JSONArray();
    private PullToRefreshListView mPullRefreshListView;
    private TextView tv_empty;
    private String startTime;
    private String endTime;
    private Adapter_One adapter_one; // 第一版适配器
    /**
     * 1 while another page may exist, 0 once a response returns fewer than pageSize rows;
     * onPullUpToRefresh checks it before sending a request.
     */
    private int haveornot;// 标识是否还有数据
    /**
     * Next page to request, counting from 1; pulldown_data resets it and each full page increments
     * it.
     */
    private int pageIndex;
    private int pageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uric_acid);

        // bind_var also sends the first request, so nothing else is needed in onCreate to load
        // data.
        bind_var();

    }

    /**
     * 获取变量
     */
    protected void bind_var() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        bind_event();
        // 设置数据值
        base_set_mothod();
        // Must follow base_set_mothod, which fills startTime and endTime and creates adapter_one;
        // the request needs the dates, and the response handler calls adapter_one.
        pulldown_data();// 下拉刷新

    }

    /**
     * 绑定事件
     */
    private void bind_event() {
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(mContext,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                        pulldown_data();// 下拉刷新

                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(mContext,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                        // With no further pages no request is sent, but the pull-up indicator
                        // still has to close, so onRefreshComplete is posted 50 ms later instead.
                        if (haveornot == 1) {
                            pullup_data();
                        }
                        else {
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

    private void base_set_mothod() {

        // BOTH enables the pull-down (reload) and pull-up (next page) gestures that the listener
        // in bind_event handles.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setEmptyView(tv_empty);
        ILoadingLayout startLabels = mPullRefreshListView
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");// 刚下拉时显示的提示
        startLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        startLabels.setReleaseLabel("放开以刷新");// 下拉达到一定距离时显示
        // 结束部分
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(
                false, true);
        endLabels.setPullLabel("正在上拉刷新...");// 刚上拉时显示的提示
        endLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        endLabels.setReleaseLabel("放开以刷新");// 上拉达到一定距离时显示

        // The adapter starts on the empty jsonArray, so tv_empty shows until the first response
        // arrives.
        adapter_one = new Adapter_One(mContext, jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("尿酸数据");

        // endTime is today and startTime is the same calendar day one year earlier, both as
        // yyyy-MM-dd; Calendar clamps the day when that date does not exist in the earlier year.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        endTime = sdf.format(date);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, -1); // 得到前一年
        startTime = sdf.format(calendar.getTime());

    }

    /**
     * 下拉刷新数据加入
     */
    private void pulldown_data() {

        // A pull-down always restarts from page 1 with 20 rows and re-enables paging, discarding
        // any earlier end-of-data state.
        pageIndex = 1;
        pageSize = 20;
        haveornot = 1;
        String elderlyUserCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);

        // 接口请求参数
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStr", timeStr);
            jsonObject.put("sign", sign);

            jsonObject.put("userCode", elderlyUserCode);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);

            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);

        } catch (Exception e) {

            e.printStackTrace();
        }
        // Cleared while the request is outstanding; both branches of receive_data_json set it back
        // to true.
        clickEnable = false;
        // Id 1 routes the response to the branch of receive_data_json that replaces the whole
        // list.
        com_post_data_json(MyCommon.getDeviceUrl("DataNiaosuan/UserPage"), jsonObject, 1);

    }

    /**
     * 上拉更新数据,添加
     */
    private void pullup_data() {

        // Reuses the current pageIndex, which the previous response already advanced to the next
        // page, along with the same date range and page size.
        String elderlyUserCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);

        // 接口请求参数
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStr", timeStr);
            jsonObject.put("sign", sign);

            jsonObject.put("userCode", elderlyUserCode);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);

            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);

        } catch (Exception e) {

            e.printStackTrace();
        }
        clickEnable = false;
        // Id 2 routes the response to the append branch.
        com_post_data_json_hidden(MyCommon.getDeviceUrl("DataNiaosuan/UserPage"), jsonObject,
                2);

    }

    /**
     * 请求成功返回参数
     */
    @Override
    protected void receive_data_json(Object jsondata, int id) {
        // 下拉请求
        if (id == 1) {

            try {
                clickEnable = true;
                JSONObject jsonObject = (JSONObject) jsondata;
                // The field now points to a new array, so the adapter, which still holds the old
                // one, only sees it after updateListView below.
                jsonArray = jsonObject.getJSONArray("list");
                // With pageSize 20, a response of 20 rows moves pageIndex from 1 to 2, while 7
                // rows set haveornot to 0; if the total is an exact multiple of 20, paging only
                // stops after a request that returns 0 rows.
                if (jsonArray.length() < pageSize) {
                    haveornot = 0;
                }
                else {
                    pageIndex++;
                }
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);

            }
            catch (Exception e) {
                e.printStackTrace();
                // On a parse failure the indicator is still closed so the list does not stay stuck
                // in its loading state.
                mPullRefreshListView.onRefreshComplete();
            }

        }
        // 上拉请求
        if (id == 2) {
            try {
                clickEnable = true;
                JSONObject jsonObject = (JSONObject) jsondata;

                JSONArray jsonArray_temp = jsonObject.getJSONArray("list");
                if (jsonArray_temp.length() < pageSize) {
                    haveornot = 0;
                }
                else {
                    pageIndex++;
                }
                // Rows are copied into the activity's existing array in server order, so earlier
                // pages stay above the new ones.
                for (int i = 0; i < jsonArray_temp.length(); i++) {
                    jsonArray.put(jsonArray_temp.get(i));

                }
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);
            }
            catch (Exception e) {

                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }

        }

    }

    /**
     * 适配器1
     */
    public class Adapter_One extends BaseAdapter {

        private LayoutInflater mInflater;
        private JSONArray jsonArray2;
        /**
         * Two view types are declared, but getItemViewType returns TYPE_1 for every row, so only
         * the TYPE_1 branches in getView run.
         */
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;

        public Adapter_One(Context context, JSONArray jsonArr) {

            mInflater = LayoutInflater.from(context);
            jsonArray2 = jsonArr;
        }

        public void updateListView(JSONArray jsonArray) {

            jsonArray2 = jsonArray;
            notifyDataSetChanged(); // 通知列表刷新
        }

        @Override
        public int getCount() {

            // A null array counts as empty, which lets the list show its empty view.
            return jsonArray2 == null ? 0 : jsonArray2.length();
        }

        @Override
        public Object getItem(int pos) {

            Object obj = null;
            try {
                // An out-of-range position makes get throw; the exception is caught and null is
                // returned.
                obj = jsonArray2 != null ? jsonArray2.get(pos) : null;
            }
            catch (Exception e) {

                e.printStackTrace();
            }
            return obj;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        public class ViewHolder {

            public TextView tv_name, tv_time, tv_high, tv_status;
        }

        public class ViewHolder_right {

        }

        @Override
        public int getItemViewType(int position) {

            return TYPE_1;
        }

        @Override
        public int getViewTypeCount() {

            return VIEW_TYPE;
        }

        /**
         * Recycles convertView through the ViewHolder stored in its tag, so findViewById runs only
         * when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            int type = getItemViewType(position);

            ViewHolder holder = null;
            ViewHolder_right holder_right = null;
            if (convertView == null) {

                switch (type) {

                    case TYPE_1:
                        holder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.activity_heart_rate_lv_item, null);
                        holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                        holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                        // The row layout is shared with the heart-rate list; the uric acid value
                        // goes into its tv_heart_rate view.
                        holder.tv_high = (TextView) convertView.findViewById(R.id.tv_heart_rate);
                        holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
                        convertView.setTag(holder);
                        break;

                    case TYPE_2:
                        holder_right = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.activity_heart_rate_lv_item, null);
                        convertView.setTag(holder_right);

                        break;
                }
            }
            else {
                switch (type) {
                    case TYPE_1:
                        holder = (ViewHolder) convertView.getTag();
                        break;

                    case TYPE_2:
                        holder_right = (ViewHolder_right) convertView.getTag();
                        break;
                }
            }

            switch (type) {

                case TYPE_1:

                    try {
                        // Each row needs userName, createTime, uricAcid and isNormal; getString
                        // throws on a missing key, which stops the fill at that point.
                        JSONObject jsonObject = (JSONObject) jsonArray2.get(position);
                        String tv_one = jsonObject.getString("userName");
                        String tv_two = jsonObject.getString("createTime");
                        String tv_three = jsonObject.getString("uricAcid");
                        String tv_four = jsonObject.getString("isNormal");

                        holder.tv_name.setText(tv_one);
                        // createTime is reformatted through MyCommon before display.
                        holder.tv_time.setText(MyCommon.dealDateFormatMin(tv_two));
                        holder.tv_high.setText("尿酸：" + tv_three);

                        // Cleared first because recycled rows keep old text; otherwise a flag from
                        // an earlier row would stay on a normal reading.
                        holder.tv_status.setText("");

                        // Only an isNormal of "0" shows the abnormal label; any other value leaves
                        // the status blank.
                        if (tv_four.equals("0")) {
                            holder.tv_status.setText("异常");
                        }

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case TYPE_2:

                    break;
            }

            return convertView;
        }

    }

}
