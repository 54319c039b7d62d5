/*
 * Lists one business's goods page by page, each with a points value, filtered by the business's
 * goods classes shown as a row of tabs. onCreate reads the business code and name from the intent.
 * bind_var then sets up the pull-to-refresh list and adapter and requests the class list with tag
 * 2. The class reply builds the tabs, selects the first class and calls pulldown_data, which loads
 * page 1 and replaces the list. Pull-up calls pullup_data, which loads the next page and appends
 * it. pageIndex, pageSize, haveornot and jsonArray form the shared paging state. classSeq is
 * folded into goods request tags so that replies for a class tab no longer selected are discarded.
 */
package com.brivavan.shop.mine;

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

public class BusinessHomeIntegrationActivity extends BaseActivity {
    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;

    /**
     * The next page to request. pulldown_data resets it to 1, and it moves up only when a reply
     * returns a full page.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * 1 while more pages may exist, 0 once a reply returns fewer than pageSize items; pull-up then
     * sends no request.
     */
    private int haveornot;
    private TextView tv_empty;

    private TextView tv_business_name;

    private LinearLayout ll_goodsType;
    /**
     * The tab TextViews that set_tv_color recolours; entries are added each time the class list
     * reply is handled.
     */
    private ArrayList arr_tv = new ArrayList();

    /**
     * The goods list the adapter shows. A page-1 reply replaces it, and later pages are appended
     * into it.
     */
    private JSONArray jsonArray = new JSONArray();

    private String businessCode = "";
    private String businessName = "";

    /**
     * The code of the selected goods class; it stays "" until the class list reply picks the first
     * class or a tab is clicked.
     */
    private String goodsClassBusinessCode = "";
    /** Goes up each time a class tab is chosen; goods requests carry it in the tens of their tag. */
    private int classSeq = 0;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_home_integration);

        ImageButton headBack = (ImageButton) findViewById(R.id.headerBack);
        headBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("商家商品");

        // The caller passes these extras; businessName is shown in the header area and
        // businessCode selects which classes are loaded.
        businessCode = getIntent().getStringExtra("businessCode");
        businessName = getIntent().getStringExtra("businessName");

        bind_var();

    }

    /**
     * Views must be bound before bind_event and base_set_mothod use them. The adapter is attached
     * before the class request is sent, so replies can always call updateListView.
     */
    protected void bind_var() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        tv_empty = (TextView) findViewById(R.id.tv_empty);

        tv_business_name = (TextView) findViewById(R.id.tv_business_name);

        ll_goodsType = (LinearLayout) findViewById(R.id.ll_goodsType);

        bind_event();
        base_set_mothod();

        getGoodsClassList();

        if(businessCode.equals("")){
        }
    }

    private void bind_event() {
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // These resets are repeated inside pulldown_data, so a pull-down always restarts
                // at page 1 with size 10.
                pageIndex = 1;
                pageSize = 10;
                haveornot = 1;

                pulldown_data();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // When haveornot is 0, no request is sent and the pull-up indicator is stopped
                // after a 50 ms delay.
                if (haveornot == 1) {
                    pullup_data();
                } else {
                    new Handler().postDelayed(new Runnable() { // 延时执行的方法
                        @Override
                        public void run() {
                            mPullRefreshListView.onRefreshComplete();//停止刷新
                        }
                    }, 50);
                }
            }
        });

    }

    private void base_set_mothod() {
        //下拉/上拉都满足
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // tv_empty is displayed whenever the adapter reports zero items, including before the
        // first page arrives.
        mPullRefreshListView.setEmptyView(tv_empty);
        //下拉上拉刷新提示语
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");//下拉将要刷新的时候的提示
        startLabels.setRefreshingLabel("正在玩命加载中...");//刷新时的提示
        startLabels.setReleaseLabel("放开以刷新");//释放时的提示

        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");//上拉将要刷新的时候的提示
        endLabels.setRefreshingLabel("正在玩命加载中...");//刷新时的提示
        endLabels.setReleaseLabel("放开以刷新");//释放时的提示

        //设置适配器
        adapter_one = new Adapter_One(mContext, jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);

        tv_business_name.setText(businessName);
    }

    /**
     * Tag 2 carries no classSeq part; receive_data_json handles it without the stale-reply check.
     */
    private void getGoodsClassList() {
        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);

        JSONObject data = new JSONObject();
        try {
            data.put("timeStr", timestr);
            data.put("sign", sign);
            data.put("businessCode", businessCode);
        } catch (Exception e) {
            Log.e("init_data", e.getMessage());
        }

        String url = MyCommon.getHttpUrl("GoodsClassBusiness/ListByBusinessCode");
        com_post_data_json(url, data, 2);
    }

    /**
     * Always requests page 1 of the selected class, tagged 1 + 10 * classSeq. For example, with
     * classSeq 2 the tag is 21. The reply replaces the whole list.
     */
    private void pulldown_data() {
        pageIndex = 1;
        pageSize = 10;
        haveornot = 1;

        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);

        JSONObject data = new JSONObject();
        try {
            data.put("timeStr", timestr);
            data.put("sign", sign);

            data.put("goodsClassBusinessCode", goodsClassBusinessCode);
            data.put("pageIndex", pageIndex);
            data.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clicks stay disabled while the request is in flight; a goods reply sets clickEnable back
        // to true.
        clickEnable = false;
        String url = MyCommon.getHttpUrl("Goods/PageByGoodsClassBusinessApp");
        com_post_data_json(url, data, 1 + 10 * classSeq);

    }

    /**
     * Asks for the current pageIndex without resetting it, through the hidden-progress post. The
     * tag is 3 + 10 * classSeq, so with classSeq 2 it is 23.
     */
    private void pullup_data() {
        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);

        JSONObject data = new JSONObject();
        try {
            data.put("timeStr", timestr);
            data.put("sign", sign);

            data.put("goodsClassBusinessCode", goodsClassBusinessCode);
            data.put("pageIndex", pageIndex);
            data.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        clickEnable = false;
        String url = MyCommon.getHttpUrl("Goods/PageByGoodsClassBusinessApp");
        com_post_data_json_hidden(url, data, 3 + 10 * classSeq);
    }


    /**
     * Binds goods JSON objects from items to rows by position, inflating each row layout once and
     * reusing it through a ViewHolder kept in the view's tag.
     */
    public class Adapter_One extends BaseAdapter {

        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;

        private LayoutInflater mInflater;
        private JSONArray items;


        public Adapter_One(Context p_context, JSONArray jsonArray) {
            mInflater = LayoutInflater.from(p_context);
            items = jsonArray;
        }


        @Override
        public int getCount() {
            // A null items array counts as an empty list.
            return items == null? 0 : items.length();
        }


        @Override

        public Object getItem(int position) {
            try {
                // JSONArray.get throws for an index out of range; the exception is caught and null
                // is returned.
                return items != null ? items.get(position):null;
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

        public int getItemViewType(int position) {
            return TYPE_1;

        }


        @Override

        public int getViewTypeCount() {
            return VIEW_TYPE;
        }


        @Override

        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            ViewHolder holder = null;
            ViewHolder_right holder2 = null;
            // A new row view gets a fresh holder stored with setTag. A recycled row gets its
            // holder back from getTag, so findViewById runs only once per row view.
            if (convertView == null) {
                switch (type) {
                    case TYPE_1: //TYPE_1
                        holder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.activity_goods_list_integration_lv_item, null);
                        holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                        holder.iv_headImg = (ImageView) convertView.findViewById(R.id.iv_headImg);
                        holder.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
                        holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                        holder.tv_integration = (TextView) convertView.findViewById(R.id.tv_integration);

                        convertView.setTag(holder);
                        break;
                    case TYPE_2: //TYPE_2
                        holder2 = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.activity_goods_list_integration_lv_item, null);

                        convertView.setTag(holder2);
                        break;
                }

            } else {
                switch (type) {
                    case TYPE_1: //TYPE_1
                        holder = (ViewHolder) convertView.getTag();
                        break;
                    case TYPE_2: //TYPE_2
                        holder2 = (ViewHolder_right) convertView.getTag();
                        break;
                }
            }

            if (type == TYPE_1) {
                try {
                    // A missing key or a non-numeric price jumps to the catch. The rest of that
                    // row's binding is then skipped, including its click listener.
                    JSONObject json = (JSONObject) items.get(position);

                    String head1 = json.getString("head1");
                    String name = json.getString("name");
                    final String code = json.getString("goodsCode");
                    String price = json.getString("price");

                    // The image URL is the image base from MyCommon.getImgApi with the item's
                    // "head1" path appended.
                    String url = MyCommon.getImgApi + head1;
                    Glide.with(mContext).load(url).into(holder.iv_headImg);

                    holder.tv_goodsName.setText(name);
                    holder.tv_price.setText(MyCommon.getMoneyFH() + price);

                    // Points are the price times 1000. For example, a price of "1.5" gives 1500.0,
                    // shown as "积分:1500.0" because a double is concatenated.
                    double integration = Double.parseDouble(price) * 1000;
                    holder.tv_integration.setText("积分:"+integration);

                    // The listener is set again on every bind, so a recycled row always opens the
                    // goods code of its current item.
                    holder.ll_item.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, GoodsDetailIntegrationActivity.class);
                            intent.putExtra("goodsCode", code);
                            startActivity(intent);
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return convertView;
        }


        //更新自己的items
        public void updateListView(JSONArray items) {
            this.items = items;
            System.out.println(this.items.length());
            notifyDataSetChanged();
        }

        //第一种item的ViewHolder
        public class ViewHolder {
            public LinearLayout ll_item;
            public ImageView iv_headImg;
            public TextView tv_goodsName;
            public TextView tv_price;
            public TextView tv_integration;
        }

        //第二中item的ViewHolder
        public class ViewHolder_right {
        }

    }


    /**
     * Dispatches by tag: 2 is the class list, 1 is page 1 of goods, and 3 is a following page.
     */
    @Override
    protected void receive_data_json(Object data_json, int index) {
        // A goods reply sent before the class tab last changed is dropped.
        if (index != 2) {
            // For goods tags, the tens hold the classSeq at send time and the units hold the kind.
            // For example, tag 21 decodes to classSeq 2 and kind 1; if classSeq has since become
            // 3, the reply is dropped.
            if (index / 10 != classSeq) {
                return;
            }
            index = index % 10;
        }
        if (index == 1) {
            try {
                clickEnable = true;
                JSONObject json = (JSONObject) data_json;

                JSONObject pageInfo = json.getJSONObject("pageInfo");

                JSONArray pageList = pageInfo.getJSONArray("list");

                // A page-1 reply replaces the shared list rather than merging with it.
                jsonArray = pageList;
                // A short page marks the end. With pageSize 10, a reply of 7 items sets haveornot
                // to 0. A reply of 10 items moves pageIndex from 1 to 2 for the next pull-up.
                if (pageList.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex += 1;
                }

                // onRefreshComplete runs on both the success path and the catch path, so the
                // refresh indicator always stops.
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);

            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }

        if (index == 3) {
            try {
                clickEnable = true;
                JSONObject json = (JSONObject) data_json;

                JSONObject pageInfo = json.getJSONObject("pageInfo");

                JSONArray pageList = pageInfo.getJSONArray("list");

                if (pageList.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex += 1;
                }

                // Items are appended into the existing jsonArray, and the adapter is handed the
                // same array again.
                for (int i = 0; i < pageList.length(); i++) {
                    jsonArray.put(pageList.get(i));
                }

                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);

            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }

        if (index == 2) {
            try {
                // This local array shadows the jsonArray field, so the class list never touches
                // the goods list.
                JSONArray jsonArray = (JSONArray) data_json;
                // Tab height scales 50 by the screen rate from MyCommon.
                int height = (int) (MyCommon.getScreenRate(mContext) * 50);//屏高

                // Old tabs are removed from the layout before the new ones are added.
                ll_goodsType.removeAllViews();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = (JSONObject) jsonArray.get(i);
                    final String code = json.getString("goodsClassBusinessCode");
                    final String name = json.getString("name");

                    final TextView tv = new TextView(mContext);
                    tv.setHeight(height);
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding(20, 0, 20, 0);

                    // With no class chosen yet, the first tab is coloured red. Afterwards, the tab
                    // whose code matches the selection is red.
                    if (goodsClassBusinessCode.equals("") && i == 0) {
                        tv.setTextColor(Color.parseColor("#ff0000"));
                    }

                    if (code.equals(goodsClassBusinessCode)) {
                        tv.setTextColor(Color.parseColor("#ff0000"));
                    }

                    tv.setText(name);
                    tv.setTextSize(16);
                    tv.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // A click posts a message carrying the code to mHandler, which changes
                            // the selection and reloads. The tab colours are updated right away by
                            // name.
                            Message msg = Message.obtain();
                            Bundle data = new Bundle();
                            data.putString("code", code);
                            data.putString("tag", "goodstype_item_click");
                            msg.setData(data);
                            mHandler.sendMessage(msg);

                            set_tv_color(name);
                        }
                    });

                    ll_goodsType.addView(tv);

                    arr_tv.add(tv);
                }

                // The first class becomes selected and its page 1 is loaded with the current
                // classSeq (tag 1 at startup). With no classes, no goods request is sent.
                if (jsonArray.length() > 0) {
                    JSONObject json = (JSONObject) jsonArray.get(0);
                    goodsClassBusinessCode = json.getString("goodsClassBusinessCode");
                    pulldown_data();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Tabs are matched by their displayed text, so every tab with the given name turns red and all
     * others turn black.
     */
    private void set_tv_color(String name) {
        Log.e("text", name);

        for (int i = 0; i < arr_tv.size(); i++) {
            TextView tv = (TextView) arr_tv.get(i);
            if (tv.getText().equals(name)) {
                tv.setTextColor(Color.parseColor("#ff0000"));
            } else {
                tv.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    /**
     * For "goodstype_item_click", stores the clicked class code and increments classSeq so replies
     * still in flight for the old class are dropped, then reloads page 1.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();

            String tag = data.getString("tag");
            switch (tag) {
                case "goodstype_item_click":
                    String code = data.getString("code");
                    goodsClassBusinessCode = code;
                    classSeq++;
                    pulldown_data();

                    break;
            }
        }
    };

}
