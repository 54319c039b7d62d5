/*
 * Shows a paged list of training classes with pull-to-refresh in both directions. A pull down, or
 * the first load from bind_var, requests page 1 with tag 1, and receive_data_json replaces the
 * list with the result. A pull up requests the current pageIndex with tag 2, and the response is
 * appended to the same jsonArray. pageIndex and haveornot carry the paging state between calls. A
 * short page turns further pull-ups into a 50 ms close of the indicator. Each row of Adapter_One
 * opens TrainDetailActivity with that row's JSON.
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

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainListActivity extends BaseActivity{

    /**
     * Its refreshable view is the ListView that holds adapter_one.
     */
    private PullToRefreshListView mPullRefreshListView;
    private TextView tv_empty;
    private Adapter_One adapter_one;

    /**
     * pageIndex is the next page to ask for, and pageSize is the page length sent to the server.
     * haveornot is 1 while another page may exist. All three are zero until pulldown_data sets
     * them.
     */
    private int pageIndex,pageSize,haveornot;
    /**
     * After the first tag 1 response this is the same array the adapter displays, so appends in
     * the tag 2 branch reach the adapter's data.
     */
    private JSONArray jsonArray=new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_list);


        // 后退按钮
        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("老年大学");


        //绑定
        bind_var();
    }


    protected void bind_var() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        tv_empty = (TextView) findViewById(R.id.tv_empty);

        //事件
        bind_event();

        //方法
        base_set_mothod();

        //开始拉取数据
        pulldown_data();
    }


    private void bind_event()
    {
        // OnRefreshListener2 gives separate callbacks for the header pull (down) and the footer
        // pull (up).
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Sets the loading layout's last-updated text to the current date and time in
                // abbreviated form.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                pageIndex=1;
                pageSize= 10;
                haveornot=1; //判断是否有第二页，默认开启
                //列表数据
                pulldown_data();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // haveornot is cleared once a response holds fewer than pageSize items, so no
                // request is sent past the last page.
                if(haveornot==1){
                    //列表数据
                    pullup_data();
                }
                else{
                    // With no request to wait for, the indicator is closed from a runnable posted
                    // 50 ms later.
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

    //基础设置
    private void base_set_mothod()
    {
        // BOTH turns on the header and the footer, which map to onPullDownToRefresh and
        // onPullUpToRefresh.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置没有数据时的默认空提示
        mPullRefreshListView.setEmptyView(tv_empty);
        //  从上往下拉内容时
        ILoadingLayout proxy = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        proxy.setPullLabel("正在下拉刷新...");
        proxy.setRefreshingLabel("正在玩命加载中...");
        proxy.setReleaseLabel("放开以刷新");

        // 从下往上拉内容时
        ILoadingLayout proxy2 = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        proxy2.setPullLabel("正在上拉刷新...");
        proxy2.setRefreshingLabel("正在玩命加载中...");
        proxy2.setReleaseLabel("放开以刷新");


        // The adapter starts on the empty array, so the empty view shows until the first response
        // fills it.
        adapter_one = new Adapter_One(mContext,jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);

    }

    //列表数据
    private void pulldown_data()
    {
        // Every full reload restarts paging from page 1, even after earlier pull-ups have advanced
        // pageIndex.
        pageIndex=1;
        pageSize= 10;
        haveornot=1; //判断是否有第二页，默认开启
        //获取数据
        String elderlyUserCode=MyCommon.get_elderly_codename(mContext,"elderlyUserCode");
        // timeStr and sign are both sent, and each request computes them again.
        String timeStr=MyCommon.getTimestr();
        String sign= MyCommon.getSignTest(timeStr);

        JSONObject params = new JSONObject();
        try{
            params.put("timeStr", timeStr);
            params.put("sign",sign);

            params.put("userCode",elderlyUserCode);
            params.put("pageIndex", pageIndex);
            params.put("pageSize",pageSize);

        }catch(Exception e){
            e.printStackTrace();
        }

        // receive_data_json sets this back to true at the start of both tag branches.
        clickEnable=false;
        // Tag 1 matches the branch of receive_data_json that replaces the whole list.
        com_post_data_json(MyCommon.getHttpUrl("Train/GovPageApp"),params,1);
    }

    /**
     * The paging fields are not reset here. The request asks for whatever page the last full
     * response advanced pageIndex to.
     */
    private void pullup_data()
    {
        String elderlyUserCode=MyCommon.get_elderly_codename(mContext,"elderlyUserCode");
        String timeStr=MyCommon.getTimestr();
        String sign= MyCommon.getSignTest(timeStr);

        JSONObject params = new JSONObject();
        try{
            params.put("timeStr", timeStr);
            params.put("sign",sign);

            params.put("userCode",elderlyUserCode);
            params.put("pageIndex", pageIndex);
            params.put("pageSize",pageSize);

        }catch(Exception e){
            e.printStackTrace();
        }

        clickEnable=false;
        // Tag 2 matches the append branch. This call uses com_post_data_json_hidden rather than
        // com_post_data_json.
        com_post_data_json_hidden(MyCommon.getHttpUrl("Train/GovPageApp"),params,2);

    }


    //获取数据
    @Override
    protected void receive_data_json(Object o, int tag) {

        // Tag 1 replaces the list. Example: with pageSize 10, a response of 10 items moves
        // pageIndex from 1 to 2, while a response of 7 items sets haveornot to 0 and keeps
        // pageIndex at 1.
        if (tag==1){
            try{
                clickEnable=true;
                JSONObject object= (JSONObject) o;
                JSONObject pageinfo=object.getJSONObject("pageInfo");
                // The field is rebound to the response's array, and updateListView then hands the
                // adapter this same object.
                jsonArray= pageinfo.getJSONArray("list");

                // A page of exactly pageSize items still counts as not the last page. If the final
                // page holds exactly 10 items, one more pull-up gets an empty list before
                // haveornot turns 0.
                if(jsonArray.length()<pageSize)
                    haveornot=0;
                else
                    pageIndex++;

                // Reached only when parsing succeeds. A response without pageInfo or list skips
                // the list update, and the catch below closes the refresh indicator.
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);

            }catch(Exception e){
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }

        }

        // Tag 2 appends the page. Example: after 10 items with pageIndex at 2, a second page of 4
        // items gives 14 rows, sets haveornot to 0 and leaves pageIndex at 2.
        if (tag==2){
            try{
                clickEnable=true;

                JSONObject object= (JSONObject) o;
                JSONObject pageinfo=object.getJSONObject("pageInfo");
                // Kept separate so the new items can be copied onto the end of the array already
                // shown.
                JSONArray jsonArray1= pageinfo.getJSONArray("list");

                if(jsonArray1.length()<pageSize)
                    haveornot=0;
                else
                    pageIndex++;

                // If an item fails partway through, the earlier items are already appended, but
                // the catch skips updateListView.
                for (int i = 0; i < jsonArray1.length(); i++) {
                    jsonArray.put(jsonArray1.get(i));
                }

                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);

            }catch(Exception e){
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }

        }


    }


    /**
     * Shows the array it was given as rows of icon, title, class name and course count. Rows are
     * built from the same layout and reused through ViewHolder tags.
     */
    public class Adapter_One extends BaseAdapter {

        private LayoutInflater mInflater;
        private JSONArray jsonArray2;

        //type
        final int VIEW_TYPE = 2; // type的总个数
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;

        /**
         * It holds the caller's array reference rather than a copy, and updateListView swaps that
         * reference.
         */
        public Adapter_One(Context context,JSONArray jsonArray) {
            this.mInflater = LayoutInflater.from(context);
            this.jsonArray2 = jsonArray;
        }

        public int getCount() {
            // A null array counts as zero rows, so the list falls back to its empty view.
            return jsonArray2 == null? 0 : jsonArray2.length();
        }

        @Override
        public Object getItem(int position) {
            try {
                // An out-of-range position or a null array yields null rather than an exception.
                return jsonArray2 == null? null : jsonArray2.get(position);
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
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_1;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            int type = getItemViewType(position);
            ViewHolder viewHolder = null;
            // A new row is inflated only when there is no recycled view to reuse. A recycled row
            // gets its holder back from the tag set here.
            if (convertView == null) {
                switch (type) {
                    case TYPE_1:
                        viewHolder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.activity_train_list_lv_item, null);

                        viewHolder.ll_item= (LinearLayout) convertView.findViewById(R.id.ll_item);

                        viewHolder.iv_headImg= (ImageView) convertView.findViewById(R.id.iv_headImg);
                        viewHolder.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
                        viewHolder.tv_class= (TextView) convertView.findViewById(R.id.tv_class);
                        viewHolder.tv_count= (TextView) convertView.findViewById(R.id.tv_count);

                        convertView.setTag(viewHolder);
                        break;

                    case TYPE_2:
                        final ViewHolder_right viewHolder2 = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.activity_train_list_lv_item, null);
                        convertView.setTag(viewHolder2);
                        break;
                }

            } else {
                switch (type) {
                    case TYPE_1:
                        viewHolder = (ViewHolder) convertView.getTag();
                        break;

                    case TYPE_2:
                        ViewHolder_right viewHolder2 = (ViewHolder_right) convertView.getTag();

                        break;
                }
            }

            //为列表设置组件的属性

            if (type ==TYPE_1)
            {
                try {

                    // If any of the keys below is missing, the exception is printed and a recycled
                    // row keeps the previous item's text and click handler.
                    final JSONObject jsonObject = (JSONObject) jsonArray2.get(position);

                    String icon=MyCommon.getImgApi + jsonObject.getString("icon");
                    String trainClassName=jsonObject.getString("trainClassName");
                    final JSONArray listTrainCourse=jsonObject.getJSONArray("listTrainCourse");
                    String title=jsonObject.getString("title");
                    jsonObject.getString("trainCode");

                    // Glide loads into the recycled ImageView and shows def_none on error, while
                    // loading and for a null path.
                    Glide.with(mContext)
                            .load(icon)
                            .error(R.mipmap.def_none)
                            .placeholder(R.mipmap.def_none)
                            .fallback(R.mipmap.def_none)
                            .into(viewHolder.iv_headImg);

                    viewHolder.tv_name.setText(title);
                    viewHolder.tv_class.setText(trainClassName);
                    viewHolder.tv_count.setText("课程:"+listTrainCourse.length()+"节");


                    // The listener is replaced on every bind, so a reused row opens the item now
                    // at this position.
                    viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent i=new Intent(mContext,TrainDetailActivity.class);
                            // The whole item is sent as a string, and TrainDetailActivity parses
                            // it back to fill its own views without another request.
                            i.putExtra("str",jsonObject.toString());
                            startActivity(i);

                        }
                    });



                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return convertView;
        }


        // ViewHolder实例
        public class ViewHolder
        {
            public LinearLayout ll_item;
            public ImageView iv_headImg;
            public TextView tv_name;
            public TextView tv_class;
            public TextView tv_count;
        }

        public class ViewHolder_right
        {

        }


        /**
         * Rebinds to the given array and redraws. getCount and getView read the new array from
         * this point on.
         */
        public void updateListView(JSONArray jsonArray)
        {
            this.jsonArray2 = jsonArray;
            notifyDataSetChanged();

        }

    }

}
