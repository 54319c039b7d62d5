/*
 * Searches goods by keyword and shows the matches page by page in a pull-to-refresh list. A
 * pull-down or a tap on tv_search fixes the trimmed text of et_key in key and requests the first
 * page from Goods/PageForAppKey, and a pull-up asks for the next page with the same key. Replies
 * come into receive_data_json under mark 1, which replaces jsonArray, or mark 3, which appends to
 * it. pageIndex, pageSize and haveornot are shared by these calls and decide whether another page
 * is asked for. Adapter_One draws one row per goods object and opens its detail screen on tap.
 */
package com.brivavan.shop.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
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

public class GoodsSearchActivity extends BaseActivity {

    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;
    private JSONArray jsonArray = new JSONArray();

    private TextView tv_empty;
    /**
     * Paging state: pageIndex is the next page to request, pageSize is the page length, and
     * haveornot is 1 while more pages may exist and 0 once a short page has arrived. All three are
     * reset to 1, 10 and 1 before each first-page load.
     */
    private int pageIndex, pageSize,haveornot;
    private EditText et_key;
    private TextView tv_search;
    /**
     * Keyword used by every request on this screen; it is read from et_key only on a pull-down or
     * a tap on tv_search, so text typed later has no effect on pull-up requests until one of those
     * happens.
     */
    private String key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);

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
     * Views must be looked up before bind_event and base_set_mothod run, because both use them.
     * The listeners set in bind_event refer to adapter_one, which base_set_mothod creates right
     * after, before any listener can fire.
     */
    protected void bind_var() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        et_key = (EditText) findViewById(R.id.et_key);
        tv_search = (TextView) findViewById(R.id.tv_search);

        bind_event();
        base_set_mothod();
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
                        // A pull-down always restarts paging from page 1, even when the keyword is
                        // empty and no request is sent.
                        pageIndex = 1;pageSize=10;haveornot=1;
                        key = et_key.getText().toString().trim();
                        // With an empty keyword, nothing is requested: the list is emptied through
                        // a new array and the spinner is closed here, since no reply will arrive
                        // to close it.
                        if(key.equals("")){
                            jsonArray = new JSONArray();
                            adapter_one.updateListView(jsonArray);
                            mPullRefreshListView.onRefreshComplete();
                        }else{
                            pulldown_data();
                        }
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                        // More pages are fetched only while the last reply was a full page.
                        // Otherwise the spinner is closed after a 50 ms delay rather than inside
                        // this callback.
                        if(haveornot == 1){
                            pullup_data();
                        }else {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mPullRefreshListView.onRefreshComplete();
                                }
                            }, 50);
                        }
                    }
                });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search tap refreshes key from the field and reloads from page 1 without the
                // empty-key check that the pull-down does.
                key = et_key.getText().toString().trim();
                pulldown_data();
            }
        });
    }

    private void base_set_mothod() {
        // BOTH enables pull-down (first page) and pull-up (next page) on the same list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);//允许上下拉动刷新
        mPullRefreshListView.setEmptyView(tv_empty);//listview为空时结果展示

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
        // The adapter starts with the same empty jsonArray; later replies hand it new or grown
        // arrays through updateListView.
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);

        et_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returns true for an Enter key event, so that event is consumed. Every other
                // action, including an IME action with no key event, returns false and gets the
                // default handling.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Builds the first-page request: the time string, the sign derived from it, the stored user
     * code under the key elderlyUserCode, the keyword and the paging values.
     */
    private void pulldown_data() {
        // Reset here as well as in the pull-down handler, because the tv_search tap reaches this
        // method without passing through that handler.
        pageIndex = 1;pageSize=10;haveornot=1;

        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject params = new JSONObject();
        try {
            params.put("timeStr", timeStr);
            params.put("sign", sign);
            params.put("userCode", userCode);
            params.put("key", key);
            params.put("pageIndex", pageIndex);
            params.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // clickEnable is cleared while a request is pending and set back to true at the start of
        // each handled reply in receive_data_json.
        clickEnable = false;
        // Mark 1 is the case receive_data_json treats as a fresh first page that replaces the
        // list.
        com_post_data_json(MyCommon.getHttpUrl("Goods/PageForAppKey"), params, 1);
    }

    /**
     * Sends the same parameters as pulldown_data but without resetting paging, so pageIndex is the
     * value already advanced by the last full page, for example 2 after the first full page.
     */
    private void pullup_data() {
       String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
       String timeStr = MyCommon.getTimestr();
       String sign = MyCommon.getSignTest(timeStr);
        JSONObject params = new JSONObject();
        try {
            params.put("timeStr", timeStr);
            params.put("sign", sign);
            params.put("userCode", userCode);
            params.put("key", key);
            params.put("pageIndex", pageIndex);
            params.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        // Mark 3 is the case receive_data_json treats as a further page to append to the list.
        com_post_data_json_hidden(MyCommon.getHttpUrl("Goods/PageForAppKey"), params, 3);
    }

    @Override
    protected void receive_data_json(Object response, int type_mark) {
        // First page: the reply's pageInfo.list becomes jsonArray itself, replacing whatever was
        // shown before.
        if (type_mark == 1) {
            try {
                clickEnable = true;
                jsonArray = ((JSONObject) response).getJSONObject("pageInfo").getJSONArray("list");
                // A page shorter than pageSize ends paging. With pageSize 10, a reply of 10 items
                // moves pageIndex from 1 to 2 and keeps haveornot at 1, while a reply of 7 sets
                // haveornot to 0 and leaves pageIndex at 1.
                if(jsonArray.length()<pageSize){
                    haveornot = 0;
                }else {
                    pageIndex = pageIndex+1;
                }
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
                // On a malformed reply the spinner is still closed and the list keeps its previous
                // content.
                mPullRefreshListView.onRefreshComplete();
            }
        }

        // Later page: the same short-page test applies, and the new items are appended after those
        // already in jsonArray.
        if (type_mark == 3) {
            try {
                clickEnable = true;
                JSONArray addJsonarray = ((JSONObject) response).getJSONObject("pageInfo").getJSONArray("list");
                if(addJsonarray.length()<pageSize){
                    haveornot = 0;
                }else {
                    pageIndex = pageIndex+1;
                }
                // Items are copied one by one into the existing jsonArray, which is the same
                // object the adapter already holds, so earlier rows keep their positions.
                for (int i = 0; i < addJsonarray.length(); i++) {
                    jsonArray.put(addJsonarray.get(i));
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
     * Adapts a JSONArray of goods objects to list rows. Each object needs the keys head1, name,
     * goodsCode and price.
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
            // A null array is shown as an empty list rather than failing.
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
         * Every position reports TYPE_1, so each row is built and bound through the ViewHolder
         * path.
         */
        public int getItemViewType(int position) {
            return TYPE_1;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        /**
         * Inflates activity_goods_list_lv_item once per recycled view and caches its child views
         * in a ViewHolder stored as the view's tag. Reused views get that holder back from the
         * tag, and each call rebinds the row from the object at position.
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
                    // If any of the four keys is missing, getString throws before the views are
                    // set and the exception is only printed.
                    JSONObject jsonObject = (JSONObject) jsonArray2.get(position);

                    // The image URL is MyCommon.getImgApi followed by the object's head1 value,
                    // and the price text is MyCommon.getMoneyFH() followed by the raw price
                    // string.
                    String imgurl = MyCommon.getImgApi + jsonObject.getString("head1");
                    String goodsName = jsonObject.getString("name");
                    final String goodsCode = jsonObject.getString("goodsCode");
                    String price = jsonObject.getString("price");

                    Glide.with(mContext).load(imgurl).into(holder.iv_headImg);
                    holder.tv_goodsName.setText(goodsName);
                    holder.tv_price.setText(MyCommon.getMoneyFH() + price);

                    // The listener is replaced on each bind, so a recycled row always opens
                    // GoodsDetailActivity with the goodsCode of the goods it currently shows.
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
         * Keeps the given array by reference and redraws the list from it.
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
