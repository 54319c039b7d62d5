/*
 * Shows a paged list of care institutions with pull-down refresh and pull-up load-more, and opens
 * InsDetailActivity for a tapped row. jsonArray, pageIndex, pageSize and haveornot are shared by
 * the request and response methods. pulldown_data resets paging and sends request id 1, whose
 * reply replaces the list. pullup_data sends the current page with id 2, whose reply is appended.
 * After each reply the page advances only when a full page arrived, and haveornot becomes 0
 * otherwise. Adapter_One renders each JSON item and takes the current array through
 * updateListView.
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

public class InsListActivity extends BaseActivity {
    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;
    private TextView tv_empty;

    /**
     * The adapter's data: swapped for a new array on refresh, and appended in place on load-more.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * The next page to request, moved forward only after a reply with at least pageSize items.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * 1 while more pages may exist. It becomes 0 after a short page, and pull-up then only ends
     * its animation without sending a request.
     */
    private int haveornot;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_list);
        ((ImageButton) findViewById(R.id.headerBack)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        ((TextView) findViewById(R.id.headerTitle)).setText("养老机构");

        bind_var();
    }

    /**
     * base_set_mothod must run before pulldown_data, because the reply calls
     * adapter_one.updateListView and the adapter is only created there.
     */
    protected void bind_var() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        tv_empty = (TextView) findViewById(R.id.tv_empty);

        // 绑定事件
        bind_event();

        // 基础设置
        base_set_mothod();

        // 下拉刷新
        pulldown_data();
    }

    private void bind_event() {
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                //下拉刷新
                String label = DateUtils.formatDateTime(
                        mContext,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Shows the time of this refresh as the header's last-updated label.
                pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                //重置分页参数
                pageIndex = 1;
                pageSize = 10;
                haveornot = 1;

                //获取数据
                pulldown_data();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                //上拉加载
                String label = DateUtils.formatDateTime(
                        mContext,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // onRefreshComplete is posted 50 ms later rather than called inline, so it runs
                // after this refresh callback has returned.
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

    /**
     * BOTH enables pull-down and pull-up. The proxy flags (true, false) pick the header labels and
     * (false, true) pick the footer labels.
     */
    private void base_set_mothod() {
        //模式
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        //空视图
        mPullRefreshListView.setEmptyView(tv_empty);
        //刷新提示文字
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");
        startLabels.setRefreshingLabel("正在玩命加载中...");
        startLabels.setReleaseLabel("放开以刷新");

        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");
        endLabels.setRefreshingLabel("正在玩命加载中...");
        endLabels.setReleaseLabel("放开以刷新");

        // The adapter starts with the empty initial array, and tv_empty is shown while it has no
        // rows.
        adapter_one = new Adapter_One(mContext, jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
    }

    /**
     * Always starts from page 1 with 10 items per page, whichever path calls it, and sends id 1 so
     * the reply replaces the list.
     */
    private void pulldown_data() {
        pageIndex = 1;
        pageSize = 10;
        haveornot = 1;
        // The server request is scoped by the user code stored under "elderlyUserCode".
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);
        JSONObject sendata = new JSONObject();
        try {
            sendata.put("timeStr", timestr);
            sendata.put("sign", sign);
            sendata.put("userCode", userCode);
            sendata.put("pageIndex", pageIndex);
            sendata.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String send_url = MyCommon.getHttpUrl("Institution/GovPageApp");
        clickEnable = false;
        com_post_data_json(send_url, sendata, 1);
    }

    /**
     * Leaves paging untouched and sends the pageIndex that the last full reply advanced to. It
     * uses the hidden post variant with id 2, so the reply is appended.
     */
    private void pullup_data() {
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);
        JSONObject sendata = new JSONObject();
        try {
            sendata.put("timeStr", timestr);
            sendata.put("sign", sign);
            sendata.put("userCode", userCode);
            sendata.put("pageIndex", pageIndex);
            sendata.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String send_url = MyCommon.getHttpUrl("Institution/GovPageApp");
        clickEnable = false;
        com_post_data_json_hidden(send_url, sendata, 2);
    }

    protected void receive_data_json(Object jo, int url_id) {
        if (url_id == 1) {
            try {
                clickEnable = true;
                // Replaces the field with a new array, and the adapter keeps showing the old one
                // until updateListView below hands it this one.
                jsonArray = ((JSONObject) jo).getJSONObject("pageInfo").getJSONArray("list");
                // With pageSize 10, a reply of 10 items moves pageIndex from 1 to 2 and keeps
                // haveornot at 1. A reply of 7 items sets haveornot to 0 and leaves pageIndex at
                // 1.
                if (jsonArray.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex = pageIndex + 1;
                }
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);//刷新界面
            } catch (Exception e) {
                e.printStackTrace();
                // On a failed or malformed reply the animation is still stopped and the rows
                // already shown stay as they were.
                mPullRefreshListView.onRefreshComplete();
            }
        }
        if (url_id == 2) {
            try {
                clickEnable = true;
                JSONArray jsonArray_new = ((JSONObject) jo).getJSONObject("pageInfo").getJSONArray("list");
                if (jsonArray_new.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex = pageIndex + 1;
                }
                // Appends to this.jsonArray, the same array the adapter was last given, so
                // existing rows keep their positions.
                for (int i = 0; i < jsonArray_new.length(); i++) {
                    this.jsonArray.put(jsonArray_new.get(i));
                }
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);//刷新界面
            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }
    }

    /**
     * 机构列表适配器
     */
    public class Adapter_One extends BaseAdapter {
        /**
         * getViewTypeCount must cover every value getItemViewType can return, here 0 and 1.
         */
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;

        private LayoutInflater mInflater;
        private JSONArray items;

        public Adapter_One(Context context, JSONArray data) {
            mInflater = LayoutInflater.from(context);
            this.items = data;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_1;
        }

        @Override
        public int getCount() {
            // A null array is shown as an empty list.
            return items == null ? 0 : items.length();
        }

        @Override
        public Object getItem(int position) {
            // An out-of-range position or a null array yields null rather than throwing.
            try {
                return items == null ? null : items.get(position);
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
            ViewHolder_right holder_r = null;
            if (convertView == null) {
                switch (type) {
                    case TYPE_1:
                        holder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.activity_ins_list_lv_item, null);
                        holder.ll_item = convertView.findViewById(R.id.ll_item);
                        holder.iv_headImg = convertView.findViewById(R.id.iv_headImg);
                        holder.tv_name = convertView.findViewById(R.id.tv_name);
                        holder.tv_type = convertView.findViewById(R.id.tv_type);
                        holder.tv_address = convertView.findViewById(R.id.tv_address);

                        convertView.setTag(holder);
                        break;
                    case TYPE_2:
                        holder_r = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.activity_ins_list_lv_item, null);

                        convertView.setTag(holder_r);
                        break;
                }
            } else {
                switch (type) {
                    case TYPE_1:
                        holder = (ViewHolder) convertView.getTag();
                        break;
                    case TYPE_2:
                        holder_r = (ViewHolder_right) convertView.getTag();
                        break;
                }
            }

            if (type == TYPE_1) {
                try {
                    // If any key is missing, the exception is caught and the row keeps the texts
                    // it had before, which for a recycled view are another item's.
                    JSONObject data = (JSONObject) items.get(position);

                    String address = data.getString("address"); //地址
                    int type_i = data.getInt("type");   //机构类型
                    JSONObject userDTO = data.getJSONObject("userDTO");

                    String name = userDTO.getString("name");    //机构名称
                    String institutionCode = userDTO.getString("institutionCode");   //机构编号

                    holder.tv_name.setText(name);
                    holder.tv_address.setText(address);

                    String typename = "";
                    // Uses the same type-to-label rule as the detail screen: 3, 2 and 1 have their
                    // own labels and every other value gets the last one.
                    if (type_i == 3) {
                        typename = "日间照料机构";
                    } else if (type_i == 2) {
                        typename = "家庭养老床位照料机构";
                    } else if (type_i == 1) {
                        typename = "养老院机构";
                    } else {
                        typename = "综合护理机构";
                    }

                    holder.tv_type.setText(typename);

                    // The listener is set again on every bind so that a recycled row opens the
                    // institution now at this position, and it carries the code from userDTO as
                    // the detail screen's extra.
                    holder.ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent iti = new Intent(mContext, InsDetailActivity.class);
                            iti.putExtra("institutionCode", institutionCode);
                            startActivity(iti);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return convertView;
        }

        // 更新数据
        public void updateListView(JSONArray items) {
            // Only swaps the reference and redraws, so the caller decides whether the array is a
            // new page set or the same array after appending.
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * Holds the row's views found once at inflation so that rebinding skips the findViewById
         * lookups.
         */
        public class ViewHolder {
            public LinearLayout ll_item;
            public ImageView iv_headImg;
            public TextView tv_name, tv_type, tv_address;
        }

        public class ViewHolder_right {
        }
    }


}
