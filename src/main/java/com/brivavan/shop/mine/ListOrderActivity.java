/*
 * Shows the orders stored for the user code under elderlyUserCode as a paged list that refreshes
 * when pulled. Pulling down or coming back to the screen reloads page 1 and replaces the list.
 * Pulling up asks for the next page, but only while the last page came back full. Both requests
 * post the same signed paging body, and receive_data_json either swaps or extends the shared
 * jsonArray before handing it to Adapter_One. Each row shows the order's goods, total, state and
 * plan time, and a paid order gets a button that opens AppraiseActivity with its order code.
 */
package com.brivavan.shop.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的订单: one row per business order with its goods, amount, state and plan time. A paid order
 * can be appraised (AppraiseActivity).
 */
public class ListOrderActivity extends BaseActivity {
    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;

    /**
     * Rows being shown. A pull-down replaces this with a fresh page-1 array, and a pull-up extends
     * it in place, so the adapter has to be handed it again after each load.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * Next page to ask for. It is reset to 1 on pull-down and advanced only when a full page
     * arrives.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * 1 while more pages may exist, 0 once a page came back shorter than pageSize. Pull-up loading
     * checks it.
     */
    private int haveornot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_order);
        ((ImageButton) findViewById(R.id.headerBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.headerTitle)).setText("我的订单");

        bind_var();
    }

    /**
     * onCreate sends no request, so the first page is loaded here as well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Loading here also shows an order's new state on return from AppraiseActivity.
        pulldown_data();
    }

    private void bind_var() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // 绑定事件
        bind_event();

        // 基础设置
        base_set_mothod();
    }

    private void bind_event() {
        // Both directions stamp the loading header with the current date and time before loading.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                pulldown_data();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // With haveornot at 0 no request is sent, and a short posted task ends the
                // refreshing state instead. Trace with pageSize 10: page 1 returns 10 rows and
                // pageIndex becomes 2; page 2 returns 4 rows and haveornot becomes 0; the next
                // pull-up only stops the spinner.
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
        // BOTH allows pulling down at the top and up at the bottom. The two label sets below
        // belong to these two ends.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");
        startLabels.setRefreshingLabel("正在玩命加载中...");
        startLabels.setReleaseLabel("放开以刷新");
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");
        endLabels.setRefreshingLabel("正在玩命加载中...");
        endLabels.setReleaseLabel("放开以刷新");

        // The adapter starts on the empty jsonArray. Each later load hands it the current array
        // through updateListView.
        adapter_one = new Adapter_One(mContext, jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
    }

    private void pulldown_data() {
        // A pull-down always starts over from page 1 and reopens paging, even after the last page
        // was reached.
        pageIndex = 1;
        pageSize = 10;
        haveornot = 1;
        // clickEnable stays false while a request is out and is set true again when
        // receive_data_json runs.
        clickEnable = false;
        // The trailing 1 is the value receive_data_json treats as a full replace; pullup_data
        // passes 2 to append.
        com_post_data_json(MyCommon.getHttpUrl("OrderBusiness/PageForApp"), page_data(), 1);
    }

    private void pullup_data() {
        clickEnable = false;
        // Uses the hidden variant of the post with the current pageIndex, which is the page after
        // the last full one.
        com_post_data_json_hidden(MyCommon.getHttpUrl("OrderBusiness/PageForApp"), page_data(), 2);
    }

    //订单分页参数
    private JSONObject page_data() {
        // The body carries a timestamp, the sign MyCommon derives from it, the stored user code
        // and the paging pair.
        String timeStr = MyCommon.getTimestr();
        JSONObject post_obj = new JSONObject();
        try {
            post_obj.put("timeStr", timeStr);
            post_obj.put("sign", MyCommon.getSign(timeStr));
            post_obj.put("userCode", MyCommon.get_elderly_codename(mContext, "elderlyUserCode"));
            post_obj.put("pageIndex", pageIndex);
            post_obj.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return post_obj;
    }

    @Override
    protected void receive_data_json(Object retObj, int what) {
        try {
            clickEnable = true;
            JSONArray list = ((JSONObject) retObj).getJSONObject("pageInfo").getJSONArray("list");
            // A short page ends paging and keeps pageIndex; a full page moves pageIndex on. If the
            // last page has exactly 10 rows, haveornot stays 1, so one more pull-up fetches an
            // empty page, which then sets it to 0.
            if (list.length() < pageSize) {
                haveornot = 0;
            } else {
                pageIndex = pageIndex + 1;
            }
            // 1 replaces the list, 2 appends the next page to it.
            if (what == 1) {
                jsonArray = list;
            } else {
                for (int i = 0; i < list.length(); i++) {
                    jsonArray.put(list.get(i));
                }
            }
            mPullRefreshListView.onRefreshComplete();
            // Needed after a replace, because the adapter still holds the previous array object.
            adapter_one.updateListView(jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
            mPullRefreshListView.onRefreshComplete();
        }
    }

    /**
     * Binds one row per order object of jsonArray2. An absent array counts as zero rows.
     */
    public class Adapter_One extends BaseAdapter {
        private LayoutInflater mInflater;
        private JSONArray jsonArray2;

        public Adapter_One(Context context, JSONArray jsonArray2) {
            mInflater = LayoutInflater.from(context);
            this.jsonArray2 = jsonArray2;
        }

        @Override
        public int getCount() {
            return jsonArray2 == null ? 0 : jsonArray2.length();
        }

        @Override
        public Object getItem(int position) {
            try {
                // A position out of range throws inside get and comes back as null.
                return jsonArray2 == null ? null : jsonArray2.get(position);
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
            ViewHolder holder;
            // A new row inflates the layout once and caches its views in a ViewHolder; a recycled
            // row reuses that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.activity_list_order_lv_item, null);
                holder.tv_business_name = (TextView) convertView.findViewById(R.id.tv_business_name);
                holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
                holder.ll_goods_out = (LinearLayout) convertView.findViewById(R.id.ll_goods_out);
                holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                holder.tv_plan_time = (TextView) convertView.findViewById(R.id.tv_plan_time);
                holder.btn_remark = (Button) convertView.findViewById(R.id.btn_remark);
                // Only appraising is offered from this list.
                convertView.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                convertView.findViewById(R.id.btn_info).setVisibility(View.GONE);
                convertView.findViewById(R.id.btn_pay).setVisibility(View.GONE);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            try {
                // A missing or wrongly typed key stops the filling at that point, and the row is
                // returned as far as it got.
                JSONObject object = (JSONObject) jsonArray2.get(position);
                final String orderBusinessCode = object.getString("orderBusinessCode");
                int status = object.getInt("status");
                JSONArray listOrderGoodsDTO = object.getJSONArray("listOrderGoodsDTO");

                holder.tv_business_name.setText(object.getString("businessName"));
                holder.tv_price.setText("总价：" + MyCommon.getMoneyFH() + MyCommon.formatTwo(object.getDouble("price")));
                holder.tv_plan_time.setText("服务时间：" + MyCommon.dealDateFormatMin(object.getString("planTime")));
                //状态 0待支付 1已支付 2已评价
                if (status == 0) {
                    holder.tv_status.setText("待支付");
                } else if (status == 1) {
                    holder.tv_status.setText("已支付");
                } else {
                    // Any state other than 0 or 1 is shown as appraised.
                    holder.tv_status.setText("已评价");
                }
                // Visibility and listener are set on every bind, so a recycled row never keeps
                // another order's button state or code.
                holder.btn_remark.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
                holder.btn_remark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, AppraiseActivity.class);
                        intent.putExtra("orderBusinessCode", orderBusinessCode);
                        startActivity(intent);
                    }
                });

                // A recycled row still holds the goods of the order it showed before.
                holder.ll_goods_out.removeAllViews();
                for (int i = 0; i < listOrderGoodsDTO.length(); i++) {
                    JSONObject goods = listOrderGoodsDTO.getJSONObject(i);
                    View view = mInflater.inflate(R.layout.activity_list_order_lv_item_sub, null);
                    // Each goods entry gets its own inflated sub-row. The image path is appended
                    // to MyCommon.getImgApi.
                    Glide.with(mContext).load(MyCommon.getImgApi + goods.getString("goodsHead")).into((ImageView) view.findViewById(R.id.iv_headImg));
                    ((TextView) view.findViewById(R.id.tv_goodsName)).setText(goods.getString("goodsName"));
                    ((TextView) view.findViewById(R.id.tv_price)).setText(MyCommon.getMoneyFH() + goods.getString("price"));
                    ((TextView) view.findViewById(R.id.tv_number)).setText("x " + goods.getString("number"));
                    holder.ll_goods_out.addView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Swaps the backing array and redraws. Appended pages reuse the same array object, so the
         * redraw alone shows them.
         */
        public void updateListView(JSONArray jsonArray) {
            this.jsonArray2 = jsonArray;
            notifyDataSetChanged();
        }

        public class ViewHolder {
            public TextView tv_business_name, tv_status, tv_price, tv_plan_time;
            public LinearLayout ll_goods_out;
            public Button btn_remark;
        }
    }
}
