/*
 * Shows one business's goods, grouped by that business's goods classes, in a pull-to-refresh list.
 * onCreate reads the business code and name from the launching Intent, sets up the list and asks
 * for the class list. When the class list arrives, a row of tappable text tabs is built and the
 * first class's first page is requested. Tapping a tab goes through mHandler, which stores the
 * chosen class code, raises classSeq and reloads page one. Goods replies either replace the list
 * (pull down) or append to it (pull up), while pageIndex and haveornot track whether another page
 * can be fetched.
 */
package com.brivavan.shop.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商家商品
 */
public class BusinessHomeActivity extends BaseActivity {

    private PullToRefreshListView mPullRefreshListView;
    private TextView tv_empty;
    private TextView tv_business_name;
    private LinearLayout ll_goodsType;
    /**
     * Next page to request; it is reset to 1 on every page-one load and goes up by one after each
     * full page.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * 1 while more pages may exist, 0 once a reply held fewer than pageSize items; pull-up checks
     * it before sending anything.
     */
    private int haveornot;
    private Adapter_One adapter_one;
    /**
     * Every class tab TextView in the order it was added, so set_tv_color can recolor them all.
     */
    private ArrayList arr_tv = new ArrayList();
    /**
     * Goods shown in the list; a page-one reply replaces it, a later page appends to it, and the
     * adapter is handed it after each reply.
     */
    private JSONArray jsonArray = new JSONArray();
    private String businessCode = "";
    private String businessName = "";
    /**
     * Code of the selected class, sent with every goods request; it stays empty until the class
     * list arrives or a tab is tapped.
     */
    private String goodsClassBusinessCode = "";
    /** Goes up each time a class tab is chosen; goods requests carry it in the tens of their tag. */
    private int classSeq = 0;

    /**
     * Tab clicks arrive here as messages whose Bundle carries a tag and a class code. classSeq is
     * raised before the reload so replies still pending for the old tab fail the check in
     * receive_data_json.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle b = msg.getData();
            String tag = b.getString("tag");
            switch (tag) {
                case "goodstype_item_click": {
                    goodsClassBusinessCode = b.getString("code");
                    classSeq++;
                    pulldown_data();
                    break;
                }
            }

        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_home);
        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("商家商品");
        // Both extras are read with no default; businessCode is sent with the class list request
        // and businessName is shown as it is in tv_business_name.
        businessCode = getIntent().getStringExtra("businessCode");
        businessName = getIntent().getStringExtra("businessName");
        bind_var();
    }

    /**
     * Order matters here: views are found before bind_event and base_set_mothod use them, and the
     * class list request goes out only after the adapter has been set on the list.
     */
    protected void bind_var() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        tv_empty = (TextView) findViewById(R.id.tv_empty);

        tv_business_name = (TextView) findViewById(R.id.tv_business_name);
        ll_goodsType = (LinearLayout) findViewById(R.id.ll_goodsType);
        bind_event();
        base_set_mothod();
        getGoodsClassList();


        if (businessCode.equals("")) {

        }
    }

    private void bind_event() {
        // Pull down always restarts at page one; pull up fetches the next page only while
        // haveornot is 1.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {//下拉事件
                //更新显示的label
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                pageIndex = 1;
                pageSize = 10;
                haveornot = 1;
                pulldown_data();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//上拉事件
                //更新显示的label
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                if (haveornot == 1) {//还有更多数据
                    pullup_data();
                } else {
                    // With no more pages no request is sent; the indicator started by the pull is
                    // ended 50 ms later through a new Handler.
                    new android.os.Handler().postDelayed(new Runnable() {
                        public void run() {

                            mPullRefreshListView.onRefreshComplete(); //结束刷新
                        }
                    }, 50);
                }

            }
        });
    }

    /**
     * Enables both pull directions, shows tv_empty while the adapter has no rows, sets the header
     * (pull-down) and footer (pull-up) labels, and wraps the current jsonArray in the adapter.
     */
    private void base_set_mothod() {
        this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);//设置下拉和上拉
        this.mPullRefreshListView.setEmptyView(tv_empty);
        //获取刷新对象
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");
        startLabels.setRefreshingLabel("正在玩命加载中...");
        startLabels.setReleaseLabel("放开以刷新");

        //获取刷新对象
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");
        endLabels.setRefreshingLabel("正在玩命加载中...");
        endLabels.setReleaseLabel("放开以刷新");
        adapter_one = new Adapter_One(mContext, jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
        tv_business_name.setText(businessName);
    }


    /**
     * 获取商品分类列表
     */
    private void getGoodsClassList() {
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject jo = new JSONObject();
        try {
            jo.put("timeStr", timeStr);
            jo.put("sign", sign);
            jo.put("businessCode", businessCode);
        } catch (Exception e) {
            Log.e("init_data", e.getMessage());
        }
        // Tag 2 marks the class list reply; it is the only tag receive_data_json exempts from the
        // class-sequence check.
        com_post_data_json(MyCommon.getHttpUrl("GoodsClassBusiness/ListByBusinessCode"), jo, 2);
    }

    /**
     * 下拉刷新
     */
    private void pulldown_data() {
        // Resetting paging here means a tab change also starts from page one with more pages
        // assumed.
        pageIndex = 1;
        pageSize = 10;
        haveornot = 1;
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject param = new JSONObject();
        try {
            param.put("timeStr", timeStr);
            param.put("sign", sign);
            param.put("goodsClassBusinessCode", goodsClassBusinessCode);
            param.put("pageIndex", pageIndex);
            param.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // clickEnable, kept by the base activity, is cleared while a goods request is out and set
        // again when a reply for the current tab is handled.
        clickEnable = false;
        // The last argument is the tag receive_data_json switches on; it packs the request kind in
        // the ones digit and classSeq above it, so with classSeq 2 a page-one load is sent as 21.
        com_post_data_json(MyCommon.getHttpUrl("Goods/PageByGoodsClassBusinessApp"), param, 1 + 10 * classSeq);
    }

    /**
     * 上拉刷新
     */
    private void pullup_data() {
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject param = new JSONObject();
        try {
            param.put("timeStr", timeStr);
            param.put("sign", sign);
            param.put("goodsClassBusinessCode", goodsClassBusinessCode);
            param.put("pageIndex", pageIndex);
            param.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        // Kind 3 marks an append; with classSeq 2 it is sent as 23. pageIndex already names the
        // next page, because the previous full reply raised it.
        com_post_data_json_hidden(MyCommon.getHttpUrl("Goods/PageByGoodsClassBusinessApp"), param, 3 + 10 * classSeq);
    }

    @Override
    protected void receive_data_json(Object response, int sel) {
        // A goods reply sent before the class tab last changed is dropped.
        if (sel != 2) {
            // Example: a pull-up tagged 23 that is answered after a tab click raised classSeq to 3
            // gives 23 / 10 = 2, so it is ignored; otherwise sel % 10 leaves the kind, 1 or 3.
            if (sel / 10 != classSeq) {
                return;
            }
            sel = sel % 10;
        }

        if (sel == 1) {
            try {
                clickEnable = true;
                JSONObject jo = (JSONObject) response;
                JSONObject pageInfo = jo.getJSONObject("pageInfo");
                JSONArray ja = pageInfo.getJSONArray("list");
                // A page-one reply replaces the whole list, so items from the previous class are
                // dropped.
                this.jsonArray = ja;
                // A full page means another may follow: with pageSize 10, a 10-item reply moves
                // pageIndex from 1 to 2, while a 7-item reply sets haveornot to 0 and later
                // pull-ups send nothing.
                if (jsonArray.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex++;
                }
                this.mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
                // The indicator is closed on a parse failure too, so the pull does not stay in
                // progress.
                this.mPullRefreshListView.onRefreshComplete();
            }

        }
        if (sel == 3) {
            try {
                clickEnable = true;
                JSONObject jo = (JSONObject) response;
                JSONObject pageInfo = jo.getJSONObject("pageInfo");
                JSONArray ja = pageInfo.getJSONArray("list");
                if (ja.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex++;
                }
                // Items are appended to the same array the adapter already holds, after pageIndex
                // has been raised only for a full page.
                for (int i = 0; i < ja.length(); i++) {
                    this.jsonArray.put(ja.get(i));
                }
                this.mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
                this.mPullRefreshListView.onRefreshComplete();
            }
        }
        // The class list reply is a bare JSONArray of objects with goodsClassBusinessCode and
        // name; each one becomes a tab 50 units high, scaled by MyCommon.getScreenRate.
        if (sel==2){
            try {
                JSONArray array = (JSONArray) response;
                final int height = (int) (50 * MyCommon.getScreenRate(mContext));
                ll_goodsType.removeAllViews();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = (JSONObject) array.get(i);
                    final String code = o.getString("goodsClassBusinessCode");
                    final String name = o.getString("name");
                    TextView tv = new TextView(mContext);
                    tv.setHeight(height);
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding(20, 0, 20, 0);
                    // A tab turns red if it is the first while no class is chosen yet, or if its
                    // code matches the chosen class; other tabs keep the default text color.
                    if (goodsClassBusinessCode.equals("") && i == 0) {
                        tv.setTextColor(Color.parseColor("#ff0000"));
                    }
                    if (code.equals(goodsClassBusinessCode)) {
                        tv.setTextColor(Color.parseColor("#ff0000"));
                    }
                    tv.setText(name);
                    tv.setTextSize(16f);
                    // The reload is posted through mHandler, and the tabs are recolored by name at
                    // once.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Message msg = Message.obtain();
                            Bundle b = new Bundle();
                            b.putString("code", code);
                            b.putString("tag", "goodstype_item_click");
                            msg.setData(b);
                            mHandler.sendMessage(msg);
                            set_tv_color(name);
                        }
                    });
                    ll_goodsType.addView(tv);
                    arr_tv.add(tv);
                }
                // Once the tabs exist, the first class is selected and loaded with classSeq left
                // unchanged. With an empty class list nothing is loaded and the list keeps showing
                // tv_empty.
                if (array.length() > 0) {
                    JSONObject o = (JSONObject) array.get(0);
                    goodsClassBusinessCode = o.getString("goodsClassBusinessCode");
                    pulldown_data();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tabs are matched by their text, not their code, so every tab with that name turns red and
     * every other tab turns black.
     */
    private void set_tv_color(String name) {
        Log.e("text",name);
        for (int j = 0; j < arr_tv.size(); j++) {
            TextView tv = (TextView) arr_tv.get(j);
            if (tv.getText().equals(name)){
                tv.setTextColor(Color.parseColor("#ff0000"));
            }else {
                tv.setTextColor(Color.parseColor("#000000"));
            }
        }
    }


    /**
     * Adapter over a JSONArray of goods objects; each row shows the head1 image prefixed with
     * MyCommon.getImgApi, the name and the price, and a tap opens GoodsDetailActivity with the
     * goodsCode.
     */
    public class Adapter_One extends BaseAdapter {

        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;
        private LayoutInflater mInflater;
        private JSONArray jsonArray2;

        public Adapter_One(Context context, JSONArray jsonArray2) {
            mInflater = LayoutInflater.from(context);
            this.jsonArray2 = jsonArray2;
        }

        @Override
        public int getCount() {
            // A null array counts as empty.
            return jsonArray2 == null ? 0 : jsonArray2.length();
        }

        @Override
        public Object getItem(int arg0) {
            try {
                // A failing lookup, such as an index out of range, is caught and gives null.
                return jsonArray2 != null ? jsonArray2.get(arg0) : null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        /**
         * Every position reports TYPE_1, so rows are built and filled through the TYPE_1 branches.
         */
        @Override
        public int getItemViewType(int position) {
            return TYPE_1;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        /**
         * A row is inflated only when no view is recycled, and its ViewHolder is kept as the
         * view's tag for reuse; the fill step then reads the object at position and sets the
         * image, name, price and click target.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            ViewHolder_right viewHolder_right = null;
            //1.判断类型
            int mRowType = getItemViewType(position);
            switch (mRowType) {
                //2.初始化
                case TYPE_1:
                    if (convertView == null) {
                        viewHolder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.activity_goods_list_lv_item, null);
                        viewHolder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                        viewHolder.iv_headImg = (ImageView) convertView.findViewById(R.id.iv_headImg);
                        viewHolder.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
                        viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                        convertView.setTag(viewHolder);
                    } else {
                        viewHolder = (ViewHolder) convertView.getTag();
                    }
                    break;
                case TYPE_2:
                    if (convertView == null) {
                        viewHolder_right = new ViewHolder_right();

                        convertView = mInflater.inflate(R.layout.activity_goods_list_lv_item, null);
                        convertView.setTag(viewHolder_right);
                    } else {
                        viewHolder_right = (ViewHolder_right) convertView.getTag();
                    }
                    break;
            }
            //3.填充数据
            switch (mRowType) {
                case TYPE_1:
                    try {
                        // If the object lacks head1, name, goodsCode or price, the exception is
                        // caught and the row is returned with whatever a recycled view last
                        // showed.
                        JSONObject jo = (JSONObject) jsonArray2.get(position);
                        String headImg = MyCommon.getImgApi + jo.getString("head1");
                        final String goodsName = jo.getString("name");
                        final String goodsCode = jo.getString("goodsCode");
                        String price = jo.getString("price");

                        Glide.with(mContext).load(headImg).into(viewHolder.iv_headImg);
                        viewHolder.tv_goodsName.setText(goodsName);
                        // The price is shown after the prefix returned by MyCommon.getMoneyFH.
                        viewHolder.tv_price.setText(MyCommon.getMoneyFH() + price);
                        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                                intent.putExtra("goodsCode", goodsCode);
                                startActivity(intent);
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

        /**
         * Swaps in the given array and redraws; it is called with the activity's jsonArray after
         * every goods reply that parses.
         */
        public void updateListView(JSONArray jsonArray2) {
            this.jsonArray2 = jsonArray2;
            notifyDataSetChanged();
        }

        /**
         * Row views are cached here so findViewById runs only when a row is first inflated.
         */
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
