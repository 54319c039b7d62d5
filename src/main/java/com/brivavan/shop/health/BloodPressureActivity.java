/*
 * Shows a pull-to-refresh list of blood pressure readings from the past year for the user code
 * that MyCommon returns, with high and low values per row. bind_var wires the listeners, then sets
 * up the labels, adapter, header and date range before requesting the first page. A pull-down
 * resets paging and replaces the list, and a pull-up appends the next page while haveornot is 1.
 * Responses go through receive_data_json, which reads the rows under pageInfo.list and updates the
 * shared jsonArray, the paging state and the adapter.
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

public class BloodPressureActivity extends BaseActivity {
    /**
     * Set as the list's empty view, so it appears whenever the adapter has no rows.
     */
    private TextView tv_empty;
    private PullToRefreshListView mPullRefreshListView;
    private BloodPressureActivity.Adapter_One adapter_one;

    /**
     * Every row loaded so far; the adapter refers to this same array once a response has been
     * handled.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * Page number to send on the next pull-up; it advances only after a full page.
     */
    private int pageIndex;
    private int pageSize;
    private String startTime;
    private String endTime;

    /**
     * 1 while another page may exist, 0 after a short page; checked before each pull-up request.
     */
    private int haveornot;// 是否有更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure);

        bind_var();
    }

    protected void bind_var() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        tv_empty = (TextView) findViewById(R.id.tv_empty);

        // base_set_mothod must run before pulldown_data, because the request needs startTime and
        // endTime and the response needs adapter_one.
        bind_event();
        base_set_mothod();
        pulldown_data();
    }

    /**
     * 绑定监听器
     */
    private void bind_event() {
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                pulldown_data();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // After the last page, a pull-up sends no request.
                if (haveornot == 1) {
                    pullup_data();
                } else {
                    // No response will end this refresh, so the indicator is closed here after 50
                    // ms.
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

    /**
     * 执行方法
     */
    private void base_set_mothod() {
        // BOTH enables pull-down and pull-up, which go to the two listener methods above.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setEmptyView(tv_empty);
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");
        startLabels.setRefreshingLabel("正在玩命加载中...");
        startLabels.setReleaseLabel("放开以刷新");

        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");
        endLabels.setRefreshingLabel("正在玩命加载中...");
        endLabels.setReleaseLabel("放开以刷新");

        // The adapter starts on the empty jsonArray, so the empty view shows until the first page
        // arrives.
        adapter_one = new BloodPressureActivity.Adapter_One(mContext, jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);

        /**顶部返回事件*/
        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**顶部标题事件*/
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("血压数据");

        /**查询时间范围*/
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        endTime = formatter.format(currentTime);// 当前时间
        Calendar cal = Calendar.getInstance();
        // startTime is the same calendar day one year before endTime, both formatted as
        // yyyy-MM-dd.
        cal.setTime(currentTime);
        cal.add(Calendar.YEAR, -1);
        startTime = formatter.format(cal.getTime());// 一年前的时间
    }


    /**
     * 下拉请求
     */
    private void pulldown_data() {
        // Every pull-down starts over at page 1 with 20 rows per page and turns paging back on.
        pageIndex = 1;
        pageSize = 20;
        haveornot = 1;

        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        // sign is computed from this call's timeStr, and both go into the same body.
        String sign = MyCommon.getSignTest(timeStr);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("timeStr", timeStr);
            jsonBody.put("sign", sign);
            jsonBody.put("userCode", userCode);
            jsonBody.put("pageIndex", pageIndex);
            jsonBody.put("pageSize", pageSize);
            jsonBody.put("startTime", startTime);
            jsonBody.put("endTime", endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // clickEnable is set back to true as soon as receive_data_json handles the reply.
        clickEnable = false;
        String url = MyCommon.getDeviceUrl("DataXueya/UserPage");
        // Id 1 makes receive_data_json replace the whole list.
        com_post_data_json(url, jsonBody, 1);
    }

    /**
     * 上拉请求
     */
    private void pullup_data() {
        // pageIndex is left as the last full page set it, so this fetches the following page.
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("timeStr", timeStr);
            jsonBody.put("sign", sign);
            jsonBody.put("userCode", userCode);
            jsonBody.put("pageIndex", pageIndex);
            jsonBody.put("pageSize", pageSize);
            jsonBody.put("startTime", startTime);
            jsonBody.put("endTime", endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        clickEnable = false;
        String url = MyCommon.getDeviceUrl("DataXueya/UserPage");
        // Id 2 makes receive_data_json append to the existing rows.
        com_post_data_json_hidden(url, jsonBody, 2);
    }


    /**
     * Unlike the top-level list in other screens, this response carries its rows under
     * pageInfo.list; id 1 comes from pulldown_data and id 2 from pullup_data.
     */
    @Override
    protected void receive_data_json(Object object, int id) {

        //获取数据
        if (id == 1) {
            try {
                clickEnable = true;
                JSONObject jsonObject = (JSONObject) object;

                // Assigning a new array drops all rows from earlier pages.
                jsonArray = jsonObject.getJSONObject("pageInfo").getJSONArray("list");

                // Example with pageSize 20: 20 rows move pageIndex from 1 to 2, while 12 rows set
                // haveornot to 0 and keep pageIndex at 1.
                if (jsonArray.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex++;
                }

                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);

            } catch (Exception e) {
                // A missing pageInfo or list key leaves the rows and paging unchanged and only
                // ends the refresh animation.
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }

        //获取数据
        if (id == 2) {
            try {
                clickEnable = true;
                JSONObject jsonObject = (JSONObject) object;

                JSONArray jArraytemp = jsonObject.getJSONObject("pageInfo").getJSONArray("list");

                if (jArraytemp.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex++;
                }

                // Appends the new page's rows to the same jsonArray the adapter already holds,
                // preserving their order.
                for (int i = 0; i < jArraytemp.length(); i++) {
                    jsonArray.put(jArraytemp.get(i));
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
     * Fills one row per JSONObject with name, time, high and low pressure and an abnormal flag,
     * reusing rows through view holders.
     */
    public class Adapter_One extends BaseAdapter {

        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;
        private LayoutInflater mInflater;
        private JSONArray jsonArray2;

        public Adapter_One(Context ctx, JSONArray js_array) {
            mInflater = LayoutInflater.from(ctx);
            jsonArray2 = js_array;
        }

        @Override
        public int getCount() {

            // A null array is treated as empty, so the empty view appears.
            return jsonArray2 == null ? 0 : jsonArray2.length();
        }

        @Override
        public Object getItem(int position) {
            try {
                if (jsonArray2 != null) {
                    // An index past the end throws, and the catch returns null.
                    return jsonArray2.get(position);
                } else {
                    return null;
                }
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
        public int getItemViewType(int position) {
            // Every position reports TYPE_1, so the TYPE_1 branches build and fill every row.
            return TYPE_1;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            ViewHolder_right holder_right = null;
            final int type = getItemViewType(position);
            // Rows are inflated only when the list has none to recycle; the holder is kept in the
            // tag so the views are looked up once per inflated row.
            if (convertView == null) {
                switch (type) {

                    case TYPE_1:
                        holder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.activity_blood_pressure_lv_item, null);
                        holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                        holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                        holder.tv_high = (TextView) convertView.findViewById(R.id.tv_high);
                        holder.tv_low = (TextView) convertView.findViewById(R.id.tv_low);
                        holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
                        convertView.setTag(holder);
                        break;
                    case TYPE_2:
                        holder_right = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.activity_blood_pressure_lv_item, null);
                        convertView.setTag(holder_right);
                        break;
                }
            } else {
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
                        // All five getString calls run before any setText, so a missing key throws
                        // before the row is touched and a reused view keeps its old text.
                        JSONObject jObject = (JSONObject) jsonArray2.get(position);

                        String jsUserName = jObject.getString("userName");
                        String jsCreateTime = jObject.getString("createTime");
                        String jsHigh = jObject.getString("gaoYa");
                        String jsLow = jObject.getString("diYa");
                        String jsIsNormal = jObject.getString("isNormal");

                        holder.tv_name.setText(jsUserName);
                        holder.tv_time.setText(MyCommon.dealDateFormatMin(jsCreateTime));
                        holder.tv_high.setText("高压：" + jsHigh);
                        holder.tv_low.setText("低压：" + jsLow);
                        // Reset first so a recycled row does not keep the abnormal label from an
                        // earlier reading.
                        holder.tv_status.setText("");
                        // Only the exact string "0" shows the abnormal label; every other value
                        // leaves the status empty.
                        if (jsIsNormal.equals("0")) {
                            holder.tv_status.setText("异常");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

            return convertView;
        }

        /**
         * Swaps in the given array and tells the list to redraw from it.
         */
        public void updateListView(JSONArray js_array) {
            jsonArray2 = js_array;
            notifyDataSetChanged();
        }

        public class ViewHolder {
            public TextView tv_name;
            public TextView tv_time;
            public TextView tv_high;
            public TextView tv_low;
            public TextView tv_status;
        }

        public class ViewHolder_right {

        }
    }
}
