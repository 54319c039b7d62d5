/*
 * Shows a paged, pull-to-refresh list of goods for one goods class, with a row of class tabs above
 * it that switches the class. On start it posts for the class list (tag 2) and, if a class code
 * came with the intent, for the first page of that class; when no code came, the class-list reply
 * picks the first class and loads it. Goods pages are posted with tag 1 to replace the list or tag
 * 3 to append, plus ten times classSeq, and receive_data_json routes each reply by that tag,
 * dropping goods replies whose tens no longer match. pageIndex, pageSize and haveornot are shared
 * by the pull listeners, the two request methods and the reply handler to track which page comes
 * next and whether any remain. A tab click goes through mHandler, which stores the new class code,
 * bumps classSeq and reloads from page one.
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

//商品列表
public class GoodsListActivity extends BaseActivity {
    private PullToRefreshListView mPullRefreshListView;
    private TextView tv_empty;
    /**
     * pageIndex is the next page to ask for, starting at 1 and raised by one after each full page;
     * pageSize is set to 10 whenever a load from page one begins.
     */
    private int pageIndex,pageSize;//查询分页开始页码
    /**
     * 1 while more pages may exist, 0 once a reply held fewer than pageSize items; a pull-up posts
     * a request only while it is 1.
     */
    private int haveornot;

    private LinearLayout ll_goodsType;
    /**
     * Every class tab TextView built from the class-list reply, walked by set_tv_color to move the
     * highlight.
     */
    private ArrayList arr_tv = new ArrayList();
    /**
     * Goods rows shown by the adapter: replaced by a first-page reply and grown in place by each
     * later page.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * Code of the selected class; empty means none chosen yet, so the first class from the
     * class-list reply is taken.
     */
    private String  goodsClassCode = "";
    /** Goes up each time a class tab is chosen; goods requests carry it in the tens of their tag. */
    private int classSeq = 0;

    private Adapter_One adapter_one;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ImageButton headerBack = (ImageButton)findViewById(R.id.headerBack);
        headerBack.setOnClickListener( new View.OnClickListener(){
            public void onClick(View v) {
                finish();
            }
        });
        //设置标题
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("商品列表");

        Intent intent = getIntent();
        // The starting class comes from the caller's intent; an empty string leaves the choice to
        // the class-list reply.
        goodsClassCode = intent.getStringExtra("goodsClassCode");

        bind_var();
    }
    //绑定变量
    protected void bind_var(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        ll_goodsType = (LinearLayout) findViewById(R.id.ll_goodsType);
        bind_event();
        base_set_mothod();

        // The class list is requested even when a class is already known, since it builds the
        // tabs; the goods request below is sent right after without waiting for it.
        getGoodsClassList();
        if(!goodsClassCode.equals("")){
            pulldown_data();
        }
    }
    private  void  bind_event(){
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // A pull-down always restarts from page 1 and sets haveornot back to 1, so a list
                // that had reached its end can load again.
                pageIndex = 1;
                pageSize=10;
                haveornot =1;
                pulldown_data();
            }
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Display Last Update Time
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // With haveornot at 0 no request is sent; the footer is closed 50 ms later from a
                // posted Runnable so the pull gesture still ends.
                if(haveornot==1){
                    pullup_data();
                }else{
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 50);
                }

            }
        });
    }
    //基础方法(刷新、加载)
    private void base_set_mothod(){
        //刷新方式
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        //设置空值
        mPullRefreshListView.setEmptyView(tv_empty);
        //设置头/尾属性
        ILoadingLayout proxy = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        // This proxy covers only the header shown on pull-down; the next one covers only the
        // footer shown on pull-up.
        proxy.setPullLabel("正在下拉刷新...");
        proxy.setRefreshingLabel("正在玩命加载中...");
        proxy.setReleaseLabel("放开以刷新");

        proxy = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        proxy.setPullLabel("正在上拉刷新...");
        proxy.setRefreshingLabel("正在玩命加载中...");
        proxy.setReleaseLabel("放开以刷新");
        // The adapter starts on the same empty jsonArray the field holds; replies later hand it
        // the current array through updateListView.
        adapter_one = new Adapter_One(mContext,jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
    }

    //获取商品分类列表
    private void getGoodsClassList(){
        // Each request carries a fresh timestamp and a sign computed from it, plus the stored user
        // code.
        String  timestr=MyCommon.getTimestr();
        String  sign = MyCommon.getSignTest(timestr);

        String userCode = MyCommon.get_elderly_codename(mContext,"elderlyUserCode");
        JSONObject jsonparam = new JSONObject();
        try {
            jsonparam.put("timeStr", timestr);
            jsonparam.put("sign", sign);
            jsonparam.put("userCode", userCode);

        } catch (Exception e) {
            Log.e("init_data",e.getMessage());
        }
        String url_getdata = MyCommon.getHttpUrl("GoodsClassGovernment/AppGoodsClassList");
        // Tag 2 marks the class-list reply; it is routed without the classSeq check that goods
        // replies go through.
        com_post_data_json(url_getdata,jsonparam,2);
    }
    //获取商品列表
    private void pulldown_data(){
        // Paging is reset before the request so the tag 1 reply measures against pageSize 10 and
        // counts up from page 1.
        pageIndex = 1;
        pageSize=10;
        haveornot =1;

        String userCode = MyCommon.get_elderly_codename(mContext,"elderlyUserCode");
        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);


        JSONObject jsonparam = new JSONObject();
        try {
            jsonparam.put("timeStr", timestr);
            jsonparam.put("sign", sign);
            jsonparam.put("userCode", userCode);
            jsonparam.put("goodsClassCode",goodsClassCode);
            jsonparam.put("pageIndex", pageIndex);
            jsonparam.put("pageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // clickEnable, a BaseActivity flag, is cleared while a goods request is out and set again
        // when its reply is handled.
        clickEnable = false;
        String url_getdata = MyCommon.getHttpUrl("Goods/PageForFirstClass");
        // Tag 1 means replace the list; with classSeq 2 it is sent as 21.
        com_post_data_json(url_getdata,jsonparam,1 + 10 * classSeq);
    }
    //获取商品列表更多
    private void pullup_data(){
        String userCode = MyCommon.get_elderly_codename(mContext,"elderlyUserCode");
        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);

        JSONObject jsonparam = new JSONObject();
        try {
            jsonparam.put("timeStr", timestr);
            jsonparam.put("sign", sign);
            jsonparam.put("userCode", userCode);

            jsonparam.put("goodsClassCode",goodsClassCode);
            jsonparam.put("pageIndex", pageIndex);
            jsonparam.put("pageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        String url_getdata = MyCommon.getHttpUrl("Goods/PageForFirstClass");
        // Asks for page pageIndex, already advanced by the last full reply; tag 3 means append,
        // for example 33 when classSeq is 3.
        com_post_data_json_hidden(url_getdata,jsonparam,3 + 10 * classSeq);
    }
    /**
     * Handles replies to the posts above, choosing what to do by the tag each request was sent
     * with.
     */
    protected  void receive_data_json(Object response,int tag){
        // A goods reply sent before the class tab last changed is dropped.
        if (tag != 2) {
            // Example: a page sent as 21 arrives after a tab click has made classSeq 3; 21/10 is
            // 2, so it is ignored and cannot overwrite the new class's list.
            if (tag / 10 != classSeq) {
                return;
            }
            // Strips the sequence, leaving 1 or 3 for the branches below.
            tag = tag % 10;
        }
        if(tag==1){
            try{
                clickEnable = true;
                JSONObject jsonobj = (JSONObject)response;
                // The field is swapped for the new array, so later appends go into the array the
                // adapter is then given.
                jsonArray = jsonobj.getJSONArray("list");
                // A short page means the end is reached; a full page of 10 moves pageIndex from 1
                // to 2 for the next pull-up.
                if(jsonArray.length()<pageSize){
                    haveornot =0;
                }else{
                    pageIndex = pageIndex+1;
                }

                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);
            }catch (Exception e){
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }
        if(tag==3){
            try{
                clickEnable = true;
                JSONObject jsonObject = (JSONObject)response;
                JSONArray jsonArray_tmp = jsonObject.getJSONArray("list");
                if(jsonArray_tmp.length()<pageSize){
                    haveornot =0;
                }else{
                    pageIndex = pageIndex+1;
                }

                for(int i = 0; i < jsonArray_tmp.length() ; i++){
                    // Items are added to the shown array in reply order, after the ones already
                    // there.
                    jsonArray.put(jsonArray_tmp.get(i));
                }
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);
            } catch (Exception e){
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }


        if(tag==2){
            try{
                JSONArray array = (JSONArray) response;

                // Tab height is 50 scaled by the screen rate, for example 75 at a rate of 1.5.
                int itemHeight = (int) (50 * MyCommon.getScreenRate(mContext));

                // Old tabs are taken out of the layout before the new ones are added.
                ll_goodsType.removeAllViews();

                for (int i=0;i<array.length();i++){
                    JSONObject jObj = (JSONObject) array.get(i);
                    final String code = jObj.getString("goodsClassCode");
                    final String name = jObj.getString("name");

                    final TextView tv = new TextView(mContext);
                    tv.setHeight(itemHeight);
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding(20,0,20,0);

                    // The first tab is marked when no class is chosen yet, matching the automatic
                    // choice made after the loop.
                    if((goodsClassCode.equals("")) && (i==0)){
                        tv.setTextColor(Color.parseColor("#ff0000"));
                    }
                    if(code.equals(goodsClassCode)){
                        tv.setTextColor(Color.parseColor("#ff0000"));
                    }

                    tv.setText(name);
                    tv.setTextSize(16);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The reload goes through mHandler as a message, while the highlight
                            // is changed right away in the click.
                            Message msg = Message.obtain();
                            Bundle bundle = new Bundle();
                            bundle.putString("code", code);
                            bundle.putString("tag", "goodstype_item_click");
                            msg.setData(bundle);
                            mHandler.sendMessage(msg);

                            set_tv_color(name);
                        }
                    });
                    ll_goodsType.addView(tv);
                    arr_tv.add(tv);
                }

                // Only when no class came with the intent is the first class chosen and loaded
                // here; an empty array loads nothing.
                if((array.length()>0)&&(goodsClassCode.equals(""))){
                    JSONObject jObj = (JSONObject) array.get(0);
                    goodsClassCode = jObj.getString("goodsClassCode");
                    pulldown_data();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Turns red each tab whose text equals the clicked name and black the rest; matching is by
     * displayed text, so classes sharing a name are highlighted together.
     */
    private void set_tv_color(String value){
        Log.e("text",value);
        for (int i=0;i<arr_tv.size();i++){
            TextView et = (TextView) arr_tv.get(i);
            if(et.getText().equals(value)){
                et.setTextColor(Color.parseColor("#ff0000"));
            }else{
                et.setTextColor(Color.parseColor("#000000"));
            }
        }
    }
    /**
     * List adapter over a JSONArray of goods objects; each row shows image, name and price and
     * opens the detail screen on tap.
     */
    public class Adapter_One extends BaseAdapter {
        private JSONArray items;
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;
        private LayoutInflater mInflater;
        public Adapter_One(Context context,JSONArray items) {
            this.mInflater = LayoutInflater.from(context);
            this.items = items;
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
         * Returns null when there are no items or the position lies outside the array, since
         * JSONArray.get throws there and the catch returns null.
         */
        public Object getItem(int position) {
            try {
                if(this.items != null){
                    return this.items.get(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return null;
        }
        public long getItemId(int position) {
            return position;
        }

        /**
         * A null array counts as empty.
         */
        public int getCount() {
            int len = 0;
            if(this.items == null){
                len = 0;
            }else{
                len = this.items.length();
            }
            return len;
        }

        /**
         * A row is inflated only when no recycled view is given; a recycled one brings its holder
         * back through its tag, so view lookups by id happen once per row view.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            final ViewHolder_right holder_right;


            int type = getItemViewType(position);
            if(convertView == null){
                switch (type) {
                    case TYPE_1:
                        holder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.activity_goods_list_lv_item, null);

                        holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                        holder.iv_headImg = (ImageView) convertView.findViewById(R.id.iv_headImg);
                        holder.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
                        holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                        convertView.setTag(holder);
                        break;
                    case TYPE_2:
                        holder_right = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.activity_goods_list_lv_item, null);

                        convertView.setTag(holder_right);
                        break;
                }
            }else{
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
                    //设置视图的内容
                    try{
                        //从items中取出当前position代表的数据项
                        JSONObject jsonObj = (JSONObject)this.items.get(position);

                        // Image URL is MyCommon.getImgApi followed by the item's head1 path; a
                        // missing key throws into the catch below, and the row is returned without
                        // this item's data filled in.
                        String headImg = MyCommon.getImgApi+jsonObj.getString("head1");
                        final String goodsName = jsonObj.getString("name");
                        final String goodsCode = jsonObj.getString("goodsCode");
                        final String price = jsonObj.getString("price");

                        Glide.with(mContext).load(headImg).into(holder.iv_headImg);

                        holder.tv_goodsName.setText(goodsName);
                        // Price is shown after the prefix from MyCommon.getMoneyFH.
                        holder.tv_price.setText(MyCommon.getMoneyFH()+price+"");

                        // A new listener is set on each bind so a recycled row opens the goods it
                        // now shows.
                        holder.ll_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
        public class ViewHolder{
            public LinearLayout ll_item;
            public ImageView iv_headImg;
            public TextView tv_goodsName;
            public TextView tv_price;
        }
        public class ViewHolder_right{

        }
        //修改Adapter中listView的内容
        public void updateListView(JSONArray jsonarray) {
            // Holds the given array itself, so items later put into it appear once
            // notifyDataSetChanged is called again.
            this.items= jsonarray;
            System.out.println(this.items.length());
            this.notifyDataSetChanged();
        }
    }
    /**
     * Created while the activity object is built, so it handles messages on the main thread's
     * looper.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            String tag = bundle.getString("tag");
            switch (tag){
                case "goodstype_item_click":
                    goodsClassCode = bundle.getString("code");
                    // Bumping classSeq before the reload makes replies still in flight for the old
                    // class fail the tens check in receive_data_json.
                    classSeq++;
                    pulldown_data();
                    break;
                default:
                    break;
            }

        }
    };
}
