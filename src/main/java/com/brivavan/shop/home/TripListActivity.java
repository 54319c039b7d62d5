/*
 * Shows a paged list of trip businesses from the server, where pulling down reloads the first page
 * and pulling up appends the next one. onCreate sets up the header and then calls bind_var, which
 * finds the views, installs the refresh listeners, configures the list and sends the first
 * request. Each request posts a signed JSON body under tag 1 (reload) or tag 2 (append).
 * receive_data_json handles the result by its tag, either replacing or extending the shared
 * jsonArray, and then hands that array to the adapter. Tapping a row opens BusinessHomeActivity
 * for that business.
 */
package com.brivavan.shop.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class TripListActivity extends BaseActivity {
    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one; // 初始ListView适配器
    /**
     * Every row loaded so far. A reload swaps this field for the new page's array, while an append
     * puts rows into this same array, which the adapter also holds.
     */
    private JSONArray jsonArray = new JSONArray();
    private TextView tv_empty;
    /**
     * The next page to request. It is reset to 1 on reload and goes up by one only when a full
     * page arrives. For example, a reload that returns 10 rows leaves it at 2; a following pull-up
     * that returns 4 rows leaves it at 2 and sets haveornot to 0.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Set to 1 while more pages may exist and to 0 once a page comes back with fewer than pageSize
     * rows. It only changes whether pull-up sends a request.
     */
    private int haveornot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_list);

        // 返回
        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("旅居机构");

        bind_var();
    }

    /**
     * The order matters here. The views must be found before the listener and adapter setup use
     * them, and the adapter must exist before pulldown_data, because the response is passed to
     * adapter_one.
     */
    protected void bind_var() {
        mPullRefreshListView = (PullToRefreshListView) this
                .findViewById(R.id.pull_refresh_list); // 获取数据显示的ListView
        tv_empty = (TextView) this.findViewById(R.id.tv_empty);
        bind_event();
        base_set_mothod();
        pulldown_data();
    }

    private void bind_event() {
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() { // 将ListView刷新监听事件
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) { // 下拉
                        String label = DateUtils.formatDateTime(mContext,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // 显示刷新时间
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                                label);
                        pageIndex = 1;
                        pageSize = 10;
                        haveornot = 1;
                        pulldown_data();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(mContext,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // 显示刷新时间
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                                label);

                        // When no further page exists, no request is sent. The refresh must still
                        // be completed, or the footer would stay in its refreshing state. It is
                        // closed from a Handler 50 ms later instead of directly inside the
                        // callback.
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

    private void base_set_mothod() {
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);// 设置既能上拉也能下拉刷新
        // Whenever the adapter reports zero rows, the list shows tv_empty in its place.
        mPullRefreshListView.setEmptyView(tv_empty);

        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(
                true, false); // 创建下拉头部显示
        startLabels.setPullLabel("正在下拉刷新...");
        startLabels.setRefreshingLabel("正在玩命加载中...");
        startLabels.setReleaseLabel("放开以刷新");

        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(
                false, true); // 创建上拉加载显示
        endLabels.setPullLabel("正在上拉刷新...");
        endLabels.setRefreshingLabel("正在玩命加载中...");
        endLabels.setReleaseLabel("放开以刷新");

        // The adapter starts out holding the same empty array as the field. After each response,
        // updateListView hands it the current array.
        adapter_one = new Adapter_One(mContext, jsonArray); // 初始化适配器
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one); // 将适配器装入ListView中去
    }

    /**
     * Resets paging to the first page of 10, marks more data as available and sends the request
     * under tag 1, so receive_data_json replaces the list.
     */
    private void pulldown_data() {
        // 第一页，每页10条
        pageIndex = 1;
        pageSize = 10;
        haveornot = 1;
        // userCode is read through MyCommon. sign is derived from the same timeStr that is sent
        // alongside it, so both come from a single getTimestr call.
        String userCode = MyCommon.get_elderly_codename(mContext,
                "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject jot = new JSONObject();
        try {
            jot.put("timeStr", timeStr);
            jot.put("sign", sign);
            jot.put("userCode", userCode);
            jot.put("pageIndex", pageIndex);
            jot.put("pageSize", pageSize);
            jot.put("businessType", 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is set back to true only when a response with tag 1 or tag 2 reaches
        // receive_data_json.
        clickEnable = false;// 不能重复点击
        com_post_data_json(MyCommon.getHttpUrl("Business/GovPageTrip"), jot,
                1);
    }

    /**
     * Unlike pulldown_data, this does not reset paging. It asks for the current pageIndex, which
     * the last full page already advanced, and sends under tag 2 so the rows are appended.
     */
    private void pullup_data() {
        String userCode = MyCommon.get_elderly_codename(mContext,
                "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject jot = new JSONObject();
        try {
            jot.put("timeStr", timeStr);
            jot.put("sign", sign);
            jot.put("userCode", userCode);
            jot.put("pageIndex", pageIndex);
            jot.put("pageSize", pageSize);
            jot.put("businessType", 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;// 不能重复点击
        com_post_data_json_hidden(MyCommon.getHttpUrl("Business/GovPageTrip"),
                jot, 2);
    }

    @Override
    protected void receive_data_json(Object data, int request_tag) {
        // The local jsonArray shadows the field, and the field is then replaced outright. For
        // example, 7 rows against a pageSize of 10 sets haveornot to 0 and leaves pageIndex
        // unchanged.
        if (request_tag == 1) {
            try {
                clickEnable = true;
                JSONArray jsonArray = ((JSONObject) data).getJSONObject(
                        "pageInfo").getJSONArray("list");
                this.jsonArray = jsonArray;
                if (jsonArray.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex++;
                }
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }

        if (request_tag == 2) {
            try {
                clickEnable = true;
                JSONArray jsonArray = ((JSONObject) data).getJSONObject(
                        "pageInfo").getJSONArray("list");
                if (jsonArray.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex++;
                }
                // New rows are copied one by one into the field array, which the adapter already
                // references. updateListView then receives the same array and only triggers a
                // redraw.
                for (int i = 0; i < jsonArray.length(); i++) {
                    this.jsonArray.put(jsonArray.get(i));
                }
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(this.jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
                // If parsing fails, pageIndex and haveornot keep their earlier values, so the next
                // pull-up asks for the same page again.
                mPullRefreshListView.onRefreshComplete();
            }
        }
    }

    /**
     * Binds each JSONObject in jsonArray2 to a row showing its name and address. Every position
     * reports type 0, so every row is built and bound through ViewHolder.
     */
    public class Adapter_One extends BaseAdapter {
        private LayoutInflater mInflater;
        private JSONArray jsonArray2;

        public Adapter_One(Context context, JSONArray jsonArray) {
            mInflater = LayoutInflater.from(context);
            this.jsonArray2 = jsonArray;
        }

        @Override
        public int getViewTypeCount() { // 得到ViewType的数量
            return VIEW_TYPE; // 这里是2个
        }

        final int VIEW_TYPE = 2;// 视图的数目
        final int TYPE_1 = 0;// 第一个视图值
        final int TYPE_2 = 1;// 第二个视图值

        @Override
        public int getItemViewType(int position) { // 得到每一项的ViewType
            return TYPE_1;

        }

        @Override
        public int getCount() {
            // A null array counts as zero rows, which makes the list show its empty view.
            return jsonArray2 == null ? 0 : jsonArray2.length();
        }

        @Override
        public Object getItem(int position) {
            try {
                // JSONArray.get throws for an index outside the array. That exception is caught
                // here and null is returned.
                return jsonArray2 != null ? jsonArray2.get(position) : null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            ViewHolder holder = null;
            ViewHolder_right holder_right = null;
            // A row view is inflated only when there is no recycled one. Its holder is stored in
            // the tag, so a reused view gets its child views back without another findViewById.
            if (convertView == null) {
                switch (type) {
                case 0:
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(
                            R.layout.activity_trip_list_lv_item, null);
                    holder.ll_item = (LinearLayout) convertView
                            .findViewById(R.id.ll_item);
                    holder.iv_headImg = (ImageView) convertView
                            .findViewById(R.id.iv_headImg);
                    holder.tv_name = (TextView) convertView
                            .findViewById(R.id.tv_name);
                    holder.tv_address = (TextView) convertView
                            .findViewById(R.id.tv_address);
                    convertView.setTag(holder);
                    break;
                case 1:
                    holder_right = new ViewHolder_right();
                    convertView = mInflater.inflate(
                            R.layout.activity_trip_list_lv_item, null);
                    convertView.setTag(holder_right);
                    break;
                }
            } else {
                switch (type) {
                case 0:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case 1:
                    break;
                }
            }

            if (type == 0) {
                try {
                    // If address, name or businessCode is missing, getString throws and binding
                    // stops. A recycled view then keeps the text and click target of the row it
                    // showed before.
                    final JSONObject jot = (JSONObject) jsonArray2.get(position);
                    String address = jot.getString("address");
                    final String name = jot.getString("name");
                    final String businessCode = jot.getString("businessCode");

                    holder.tv_name.setText(name);
                    holder.tv_address.setText(address);
                    // The listener is set again on every bind, so a reused view opens the business
                    // it shows now. The final locals carry that row's code and name into the
                    // click.
                    holder.ll_item
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext,
                                            BusinessHomeActivity.class);
                                    intent.putExtra("businessCode", businessCode);
                                    intent.putExtra("businessName", name);
                                    startActivity(intent);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return convertView;
        }

        /**
         * Swaps in the given array and asks the list to redraw. The activity passes the new page
         * on reload and the same grown array on append.
         */
        public void updateListView(JSONArray jsonArray) { // 更新方法
            this.jsonArray2 = jsonArray;
            notifyDataSetChanged();
        }

        /**
         * Holds the row's child views found when the view was inflated. It is kept in the view's
         * tag for reuse.
         */
        public class ViewHolder {
            public LinearLayout ll_item;
            public ImageView iv_headImg;
            public TextView tv_name;
            public TextView tv_address;
        }

        public class ViewHolder_right {
        }
    }
}
