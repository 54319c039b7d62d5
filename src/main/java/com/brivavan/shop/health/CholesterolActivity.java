/*
 * Shows a paged list of cholesterol readings from the past year for the user code stored under
 * elderlyUserCode. Pulling down reloads the list and pulling up fetches the next page. onCreate
 * calls bind_var, which sets up the refresh listener, labels, adapter and date range, and then
 * asks for page one. Both request kinds answer in receive_data_json, where flag 1 replaces the
 * rows and flag 2 appends them, while pageIndex and haveornot track paging. After each successful
 * reply, the adapter's jsonArray2 and the activity's jsonArray are the same object, so appended
 * rows need no copy.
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

public class CholesterolActivity extends BaseActivity {

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Holds the displayed rows. It starts empty and is shared with the adapter; a reload replaces
     * it and the next page is appended to it.
     */
    private JSONArray jsonArray = new JSONArray();
    private Adapter_One adapter_one;
    private TextView tv_empty;
    /**
     * Page the next pull-up asks for. It is set to 1 by every reload and increases only after a
     * full page.
     */
    private int pageIndex;
    /**
     * Set to 20 on each reload; a shorter reply means no more pages.
     */
    private int pageSize;
    /**
     * 1 while another page may exist and 0 once a short page arrives. The pull-up handler checks
     * it before sending anything.
     */
    private int haveornot;
    /**
     * yyyy-MM-dd window computed once in base_set_mothod; every reload and page query uses the
     * same window.
     */
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cholesterol);
        bind_var();
    }

    /**
     * tv_empty has to be looked up before base_set_mothod uses it as the empty view. The adapter
     * and dates must exist before pulldown_data sends the first request.
     */
    protected void bind_var() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        bind_event();
        base_set_mothod();
        pulldown_data();
    }

    private void bind_event() {
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label shows when this reload started; the reload itself always asks for page
                // 1.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                pulldown_data();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Example: once a page of 5 rows has set haveornot to 0, pulling up only ends the
                // spinner and no request is made.
                if (haveornot == 1) {
                    pullup_data();
                } else {
                    // The Handler belongs to the thread running this callback and ends the refresh
                    // state 50 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 50);
                }
            }
        });
    }

    private void base_set_mothod() {
        // BOTH enables the header reload gesture and the footer next-page gesture handled in
        // bind_event.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setEmptyView(tv_empty);
        // The (true, false) proxy labels only the header; the (false, true) proxy below labels
        // only the footer.
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        startLabels.setReleaseLabel("放开以刷新");// 释放前的提示
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        endLabels.setReleaseLabel("放开以刷新");// 释放前的提示

        // The adapter starts on the same empty jsonArray instance, so tv_empty is shown until data
        // arrives.
        adapter_one = new Adapter_One(mContext, jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
        ImageButton ib_back = (ImageButton) findViewById(R.id.headerBack);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_title = (TextView) findViewById(R.id.headerTitle);
        tv_title.setText("胆固醇数据");
        // endTime is today's date; startTime moves the same date back one calendar year.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        endTime = sdf.format(date);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.YEAR, -1);
        Date d1 = c.getTime();
        startTime = sdf.format(d1);
    }

    /**
     * Resets paging to page 1 of 20 and re-enables pull-up even if the end had been reached
     * before.
     */
    private void pulldown_data() {
        pageIndex = 1;
        pageSize = 20;
        haveornot = 1;
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timestr = MyCommon.getTimestr();
        // The signature is built from timestr, so both travel together in the body.
        String sign = MyCommon.getSignTest(timestr);
        JSONObject obj = new JSONObject();
        try {
            obj.put("timeStr", timestr);
            obj.put("sign", sign);
            obj.put("userCode", userCode);
            obj.put("pageIndex", pageIndex);
            obj.put("pageSize", pageSize);
            obj.put("startTime", startTime);
            obj.put("endTime", endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The inherited clickEnable stays false until the reply is handled.
        clickEnable = false;
        String url = MyCommon.getDeviceUrl("DataDanguchun/UserPage");
        // Flag 1 routes the reply to the branch that replaces the list.
        com_post_data_json(url, obj, 1);
    }

    /**
     * Sends the current pageIndex without resetting anything, e.g. page 3 after two full pages of
     * 20.
     */
    private void pullup_data() {
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);
        JSONObject obj = new JSONObject();
        try {
            obj.put("timeStr", timestr);
            obj.put("sign", sign);
            obj.put("userCode", userCode);
            obj.put("pageIndex", pageIndex);
            obj.put("pageSize", pageSize);
            obj.put("startTime", startTime);
            obj.put("endTime", endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        String url = MyCommon.getDeviceUrl("DataDanguchun/UserPage");
        // Flag 2 routes the reply to the branch that appends to the list.
        com_post_data_json_hidden(url, obj, 2);
    }

    @Override
    protected void receive_data_json(Object s, int flag) {
        // Example: a reply of 20 rows moves pageIndex from 1 to 2. A reply of 9 rows sets
        // haveornot to 0 and keeps pageIndex at 1.
        if (flag == 1) {
            try {
                // Reset before parsing, so it returns to true even if the reply cannot be read.
                clickEnable = true;
                JSONObject obj = (JSONObject) s;
                jsonArray = obj.getJSONArray("list");
                if (jsonArray.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex += 1;
                }
                mPullRefreshListView.onRefreshComplete();
                // Hands the adapter the new array object that later pages will be appended to.
                adapter_one.updateListView(jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
                // The spinner ends on a parse failure too, and the previous rows stay visible.
                mPullRefreshListView.onRefreshComplete();
            }
        }
        if (flag == 2) {
            try {
                clickEnable = true;
                JSONObject obj = (JSONObject) s;
                // Example: a full page 2 of 20 rows is appended to 20 shared rows, showing 40 and
                // moving pageIndex to 3.
                JSONArray jsonArray2 = obj.getJSONArray("list");
                if (jsonArray2.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex += 1;
                }
                for (int i = 0; i < jsonArray2.length(); i++) {
                    jsonArray.put(jsonArray2.get(i));
                }
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }
    }

    /**
     * Binds reading objects from a JSONArray to list rows, holding a reference to the array passed
     * in.
     */
    public class Adapter_One extends BaseAdapter {
        private LayoutInflater mInflater;
        private JSONArray jsonArray2;
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;

        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        /**
         * Every position reports TYPE_1, so every row goes through ViewHolder.
         */
        public int getItemViewType(int position) {
            return TYPE_1;
        }

        public Adapter_One(Context context, JSONArray array) {
            mInflater = LayoutInflater.from(context);
            jsonArray2 = array;
        }

        /**
         * A null array gives zero rows.
         */
        public int getCount() {
            JSONArray array = jsonArray2;
            if (array == null) {
                return 0;
            } else {
                return array.length();
            }
        }

        /**
         * Yields null when the array is null or the position is out of range, since JSONArray.get
         * throws there.
         */
        public Object getItem(int position) {
            try {
                if (jsonArray2 != null) {
                    return jsonArray2.get(position);
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * The position is used as the id, so ids change when the list is reloaded.
         */
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            ViewHolder_right viewHolder_right = null;
            int type = getItemViewType(position);
            // A view is inflated only when no recycled one is offered. The looked-up TextViews are
            // kept in the tag for reuse.
            if (convertView == null) {
                switch (type) {
                    case TYPE_1:
                        viewHolder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.activity_heart_rate_lv_item, null);
                        viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                        viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                        // The layout's tv_heart_rate view shows the cholesterol value here.
                        viewHolder.tv_high = (TextView) convertView.findViewById(R.id.tv_heart_rate);
                        viewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
                        convertView.setTag(viewHolder);
                        break;
                    case TYPE_2:
                        viewHolder_right = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.activity_heart_rate_lv_item, null);
                        convertView.setTag(viewHolder_right);
                        break;
                }
            } else {
                switch (type) {
                    case TYPE_1:
                        viewHolder = (ViewHolder) convertView.getTag();
                        break;
                    case TYPE_2:
                        viewHolder_right = (ViewHolder_right) convertView.getTag();
                        break;
                }
            }
            switch (type) {
                case TYPE_1:
                    try {
                        // If a key is missing, getString throws, the error is logged, and the row
                        // keeps any text left from its last use.
                        JSONObject obj = (JSONObject) jsonArray2.get(position);
                        String userName = obj.getString("userName");
                        String createTime = obj.getString("createTime");
                        String cholesterol = obj.getString("cholesterol");
                        String isNormal = obj.getString("isNormal");
                        viewHolder.tv_name.setText(userName);
                        viewHolder.tv_time.setText(MyCommon.dealDateFormatMin(createTime));
                        viewHolder.tv_high.setText("胆固醇：" + cholesterol);
                        // Cleared because recycled rows may still show another reading's abnormal
                        // label. Only an isNormal of "0" sets it again.
                        viewHolder.tv_status.setText("");
                        if (isNormal.equals("0")) {
                            viewHolder.tv_status.setText("异常");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case TYPE_2:
                    break;
            }
            return convertView;
        }

        public class ViewHolder {
            public TextView tv_name;
            public TextView tv_time;
            public TextView tv_high;
            public TextView tv_status;
        }

        public class ViewHolder_right {

        }

        /**
         * Stores the array reference without copying it, then triggers a redraw of the list.
         */
        public void updateListView(JSONArray array) {
            jsonArray2 = array;
            this.notifyDataSetChanged();
        }

    }
}
