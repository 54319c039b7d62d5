/*
 * Shows the screen reached before a keyword search: a list of goods and a set of goods classes,
 * both loaded from one Goods/AppPreSearch request when the screen opens and again on each
 * pull-down. The reply's listGoods array fills the pull-to-refresh list through Adapter_One, and
 * listGoodsClassGovernment is passed to a MYFlowLayoutGoodsType placed in rl_type. mHandler is
 * given to that layout with the tag aaa, and messages carrying that tag open GoodsListActivity for
 * the class code in the message. Tapping tv_search opens GoodsSearchActivity, and tapping a goods
 * row opens GoodsDetailActivity.
 */
package com.brivavan.shop.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MYFlowLayoutGoodsType;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsSearchPreActivity extends BaseActivity {

    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;
    /**
     * Goods currently listed; it is replaced as a whole by each reply.
     */
    private JSONArray jsonArray = new JSONArray();

    private RelativeLayout rl_type;
    private TextView tv_search;
    /**
     * Goods classes from the last reply, used only to build the flow layout in rl_type.
     */
    private JSONArray jsonArrayClass = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search_pre);

        ((ImageButton) findViewById(R.id.headerBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.headerTitle)).setText("商品搜索");

        bind_var();
    }

    /**
     * Unlike the keyword search screen, data is requested as soon as the views and listeners are
     * set up, so the list and classes fill without any user action.
     */
    protected void bind_var() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        rl_type = (RelativeLayout) findViewById(R.id.rl_type);
        tv_search = (TextView) findViewById(R.id.tv_search);

        bind_event();
        base_set_mothod();

        pulldown_data();
    }

    private void bind_event() {
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                        // A pull-down sends the same request again; the reply replaces both the
                        // list and the class layout.
                        pulldown_data();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                        // Pull-up has nothing to load here. The spinner is simply closed after 50
                        // ms, and the mode set in base_set_mothod allows only pull-down anyway.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mPullRefreshListView.onRefreshComplete();
                            }
                        }, 50);
                    }
                });

        // Opens the keyword search screen and leaves this screen on the back stack.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,GoodsSearchActivity.class);
                startActivity(intent);
        }
    });
    }

    private void base_set_mothod() {
        // PULL_FROM_START allows only the pull-down gesture.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//允许下拉刷新
        //设置标签显示
        ILoadingLayout startLabels = mPullRefreshListView
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");
        startLabels.setRefreshingLabel("正在玩命加载中...");
        startLabels.setReleaseLabel("放开以刷新");

        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(
                false, true);
        endLabels.setPullLabel("正在上拉刷新...");
        endLabels.setRefreshingLabel("正在玩命加载中...");
        endLabels.setReleaseLabel("放开以刷新");

        //初始化listview内容
        adapter_one = new Adapter_One(mContext, jsonArray);
        // The adapter starts on the empty jsonArray and is given each reply's listGoods array
        // through updateListView.
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);

    }

    /**
     * Sends only the time string, the sign derived from it and the stored user code under the key
     * elderlyUserCode; no keyword or paging values are needed.
     */
    private void pulldown_data() {
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject params = new JSONObject();
        try {
            params.put("timeStr", timeStr);
            params.put("sign", sign);
            params.put("userCode", userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        // Mark 1 is the only case that receive_data_json handles on this screen.
        com_post_data_json(MyCommon.getHttpUrl("Goods/AppPreSearch"), params, 1);
    }

    @Override
    protected void receive_data_json(Object response, int type_mark) {
        if (type_mark == 1) {
            try {
                clickEnable = true;
                // Both arrays must be in the reply. If either is missing, the exception is
                // printed, the spinner is closed, and the list and class layout stay as they were.
                JSONObject JonStr = (JSONObject) response;
                jsonArray = JonStr.getJSONArray("listGoods");
                jsonArrayClass = JonStr.getJSONArray("listGoodsClassGovernment");

                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);

                // Old class views are removed first, so each refresh shows one flow layout instead
                // of stacking a new one on top.
                rl_type.removeAllViews();
                // The tag aaa passed here must match the case in mHandler, or messages for it will
                // not open a class list.
                MYFlowLayoutGoodsType mflowlayoutType = new MYFlowLayoutGoodsType(mContext,jsonArrayClass,mHandler,"aaa");
                rl_type.addView(mflowlayoutType);
            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }
    }


    /**
     * Handles messages that carry a bundle with a tag. For tag aaa, the bundle's code value is
     * passed to GoodsListActivity as goodsClassCode; any other tag is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle b = msg.getData();
            String tag = b.getString("tag");
            switch (tag) {
                case "aaa":
                    String code = b.getString("code");
                    Intent intent = new Intent(mContext, GoodsListActivity.class);
                    intent.putExtra("goodsClassCode", code);
                    startActivity(intent);
                    break;
            }
        }
    };


    /**
     * Row adapter for the goods list, behaving the same way as the search screen's adapter of the
     * same name; each goods object needs head1, name, goodsCode and price.
     */
    public class Adapter_One extends BaseAdapter {
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;

        private JSONArray jsonArray2;
        private LayoutInflater mInflater;

        public Adapter_One(Context context, JSONArray jsonArray2) {
            super();
            mInflater = LayoutInflater.from(context);
            this.jsonArray2 = jsonArray2;
        }

        public int getCount() {
            return jsonArray2 == null ? 0 : jsonArray2.length();
        }

        public Object getItem(int position) {
            try {
                return jsonArray2 != null ? jsonArray2.get(position) : null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Every position is TYPE_1, so each row uses the ViewHolder layout.
         */
        public int getItemViewType(int position) {
            return TYPE_1;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        /**
         * Reuses convertView through the ViewHolder stored in its tag and rebinds image, name,
         * price and click target from the object at position on every call.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            ViewHolder holder = null;
            ViewHolder_right holder_right = null;

            if (convertView == null) {
                switch (type) {
                    case TYPE_1:
                        holder = new ViewHolder();
                        convertView = mInflater.inflate(
                                R.layout.activity_goods_list_lv_item, null);
                        holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);

                        holder.iv_headImg = (ImageView) convertView.findViewById(R.id.iv_headImg);
                        holder.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
                        holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);

                        convertView.setTag(holder);
                        break;
                    case TYPE_2:
                        holder_right = new ViewHolder_right();
                        convertView = mInflater.inflate(
                                R.layout.activity_goods_list_lv_item, null);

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

            if (type == TYPE_1) {
                try {
                    JSONObject jsonObject = (JSONObject) jsonArray2.get(position);

                    // Image URL is MyCommon.getImgApi plus head1, and the shown price is
                    // MyCommon.getMoneyFH() plus the price string; a missing key stops binding for
                    // that row.
                    String imgurl = MyCommon.getImgApi + jsonObject.getString("head1");
                    String goodsName = jsonObject.getString("name");
                    final String goodsCode = jsonObject.getString("goodsCode");
                    String price = jsonObject.getString("price");

                    Glide.with(mContext).load(imgurl).into(holder.iv_headImg);
                    holder.tv_goodsName.setText(goodsName);
                    holder.tv_price.setText(MyCommon.getMoneyFH() + price);

                    // Set again on every bind, so a recycled row opens the detail screen for its
                    // current goodsCode.
                    holder.ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent Intent_goods = new Intent(mContext,
                                    GoodsDetailActivity.class);
                            Intent_goods.putExtra("goodsCode", goodsCode);
                            startActivity(Intent_goods);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type == TYPE_2) {

            }
            return convertView;
        }

        /**
         * Stores the array by reference and redraws the list from it.
         */
        public void updateListView(JSONArray jsonArray2) {
            this.jsonArray2 = jsonArray2;
            System.out.println(this.jsonArray2.length());
            this.notifyDataSetChanged();
        }

        public class ViewHolder {
            public LinearLayout ll_item;
            public ImageView iv_headImg;
            public TextView tv_goodsName;
            public TextView tv_price;
        }

        public class ViewHolder_right {
        }
    }

}
