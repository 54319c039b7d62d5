/*
 * Shows a paged list of activity orders from the ActivityOrder/PageEvaluateForApp endpoint.
 * Pull-down reloads from page one and pull-up appends the next page. bind_var installs the refresh
 * listener, configures labels and the adapter, then requests the first page. Both request builders
 * post the same signed JSON body and differ only in request id 1 or 2, which receive_data_json
 * uses to replace or extend jsonArray before handing it to Adapter_One. pageIndex, pageSize and
 * haveornot carry the paging state between the listener, the builders and the response handler.
 * Tapping a row opens ActionDetailActivity for that order.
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

public class ActionListActivity extends BaseActivity {

    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;
    /**
     * Starts empty and is passed to the adapter at construction; a page-1 response replaces it
     * with the returned list, and page-2 responses append to whatever array it then holds.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * haveornot is 1 while more pages may exist and 0 once a page came back shorter than pageSize;
     * pageIndex is the next page to request.
     */
    private int haveornot,pageIndex, pageSize;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_list);
        ((ImageButton) findViewById(R.id.headerBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.headerTitle)).setText("活动列表");
        // Runs after setContentView because it looks up the list view and immediately requests
        // data.
        bind_var();
    }

    protected void bind_var(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // The listener is set and the adapter attached before the first request, so a response
        // always finds adapter_one non-null.
        bind_event();
        base_set_mothod();
        pulldown_data();

    }

    private void bind_event() {
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // pulldown_data sets the same three values again before building its request, so a
                // pull-down restarts from page one with more data assumed.
                pageIndex = 1;
                pageSize = 10;
                haveornot = 1;
                pulldown_data();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // With haveornot at 0 no request is made; the refresh indicator is cleared by a
                // callback posted 50 ms later on a Handler for the current thread.
                if (haveornot == 1){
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

    private void base_set_mothod() {
        // BOTH enables the pull-down header and the pull-up footer, which drive the two callbacks
        // set in bind_event.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // The (true, false) proxy addresses only the header labels, and the (false, true) proxy
        // below only the footer labels.
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");// 刚下拉时显示的提示
        startLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时显示的提示
        startLabels.setReleaseLabel("放开以刷新");// 下拉达到一定距离时显示的提示
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");// 刚上拉时显示的提示
        endLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时显示的提示
        endLabels.setReleaseLabel("放开以刷新");// 上拉达到一定距离时显示的提示
        // The adapter keeps a reference to this array object; later changes reach it through
        // updateListView.
        adapter_one = new Adapter_One(mContext,jsonArray );
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
    }

    private void pulldown_data(){
        pageIndex = 1;
        pageSize = 10;
        haveornot = 1;
        // The user code is read from MyCommon under the elderlyUserCode key on every request.
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        // sign is computed by MyCommon from the same timeStr that is sent alongside it.
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("timeStr",timeStr);
            dataJson.put("sign",sign);
            dataJson.put("userCode",userCode);
            dataJson.put("pageIndex",pageIndex);
            dataJson.put("pageSize",pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // clickEnable, a base-class flag, is cleared while a request is outstanding and set back
        // to true at the start of each response branch.
        clickEnable=false;
        // Request id 1 makes receive_data_json replace the list with the returned page.
        com_post_data_json(MyCommon.getHttpUrl("ActivityOrder/PageEvaluateForApp"),dataJson,1);
    }

    private void pullup_data(){
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("timeStr",timeStr);
            dataJson.put("sign",sign);
            dataJson.put("userCode",userCode);
            dataJson.put("pageIndex",pageIndex);
            dataJson.put("pageSize",pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable=false;
        // Posts through the _hidden variant with id 2, which makes receive_data_json append the
        // page instead of replacing the list.
        com_post_data_json_hidden(MyCommon.getHttpUrl("ActivityOrder/PageEvaluateForApp"),dataJson,2);
    }

    protected void receive_data_json(Object message,int requestId){
        if(requestId==1){
            try {
                clickEnable=true;
                // Expects a response shaped as {"pageInfo": {"list": [...]}}. Any other shape
                // throws, is printed, and ends the refresh.
                JSONArray returnList = ((JSONObject)message).getJSONObject("pageInfo").getJSONArray("list");
                // The new page becomes the whole list, so pages appended earlier are dropped on
                // each page-1 response.
                jsonArray = returnList;
                // Example with pageSize 10: 10 items move pageIndex to 2 for the next pull-up; 7
                // items set haveornot to 0 and pageIndex stays 1.
                if(returnList.length()<pageSize){
                    haveornot = 0;
                }else{
                    pageIndex++;
                }
                // The refresh is also ended in the catch below so the list does not stay in its
                // loading state after a bad response.
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }
        if(requestId==2){
            try {
                clickEnable=true;
                JSONArray returnList = ((JSONObject)message).getJSONObject("pageInfo").getJSONArray("list");
                // Same paging rule as page 1: a full page of 10 moves pageIndex from 2 to 3, a
                // shorter page stops further requests.
                if(returnList.length()<pageSize){
                    haveornot = 0;
                }else{
                    pageIndex++;
                }
                // Items go into jsonArray, the same object the adapter already holds after the
                // last updateListView, before the adapter is notified.
                for(int i=0;i<returnList.length();i++){
                    jsonArray.put(returnList.get(i));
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
     * Binds each element of jsonArray2, read as a JSONObject, to one row of
     * activity_action_list_lv_item.
     */
    public class Adapter_One extends BaseAdapter {

        /**
         * getViewTypeCount reports 2 types while getItemViewType returns 0 for every position, so
         * every row is built through the TYPE_1 branch with a ViewHolder.
         */
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;

        private LayoutInflater mInflater;
        private JSONArray jsonArray2;

        public Adapter_One(Context context,JSONArray jsonArray ) {
            mInflater = LayoutInflater.from(context);
            jsonArray2 = jsonArray;
        }

        @Override
        public int getCount() {
            // A null array counts as empty, so the list shows no rows.
            if(jsonArray2!=null){
                return jsonArray2.length();
            }else{
                return 0;
            }
        }

        /**
         * 获取某一位置的数据
         */
        @Override
        public Object getItem(int position) {
            // An out-of-range position makes JSONArray.get throw, which is caught and turned into
            // null.
            try {
                if(jsonArray2!=null)
                    return jsonArray2.get(position);
                else
                    return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * 获取唯一标识
         */
        @Override
        public long getItemId(int position) {
            return position;
        }


        public int getItemViewType(int position) {
            return 0;
        }


        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            final int type = getItemViewType(position);
            ViewHolder viewHolder = null;
            ViewHolder_right viewHolder_right;

            // A row is inflated only when no recycled view is offered; otherwise the holder stored
            // in its tag is reused, which is why setTag follows each inflation.
            if (convertView == null) {
                switch (type){
                    case TYPE_1:
                        viewHolder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.activity_action_list_lv_item, null);
                        viewHolder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                        viewHolder.iv_headImg = (ImageView) convertView.findViewById(R.id.iv_headImg);
                        viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                        viewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
                        viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                        convertView.setTag(viewHolder);
                        break;
                    case TYPE_2 :
                        viewHolder_right = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.activity_action_list_lv_item, null);
                        convertView.setTag(viewHolder_right);
                        break;
                }
            } else {
                switch (type) {
                    case TYPE_1:
                        viewHolder = (ViewHolder) convertView.getTag();
                        break;
                    case TYPE_2 :
                        viewHolder_right = (ViewHolder_right)convertView.getTag();
                        break;
                }
            }

            if(type==TYPE_1){
                try {
                    // A missing key makes getString throw before any view is set, so a recycled
                    // row keeps showing its previous item.
                    JSONObject jsonObject =  (JSONObject)jsonArray2.get(position);
                    // The stored image path is appended to MyCommon.getImgApi to form the full
                    // URL.
                    String activityContentImgPath = MyCommon.getImgApi+jsonObject.getString("activityContentImgPath");
                    String activityContentName = jsonObject.getString("activityContentName");
                    final String activityOrderCode = jsonObject.getString("activityOrderCode");
                    String createTime = jsonObject.getString("createTime");
                    String activityAddress = jsonObject.getString("activityAddress");

                    // def_none covers the loading, error and null-model cases alike.
                    Glide.with(mContext)
                            .load(activityContentImgPath)
                            .error(R.mipmap.def_none)
                            .placeholder(R.mipmap.def_none)
                            .fallback(R.mipmap.def_none)
                            .into(viewHolder.iv_headImg);
                    viewHolder.tv_name.setText(activityContentName);
                    viewHolder.tv_address.setText(activityAddress);
                    viewHolder.tv_time.setText(MyCommon.dealDateFormat(createTime));
                    // A new listener is set on each bind, so a tap uses this row's
                    // activityOrderCode and not one left on a recycled view.
                    viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext,ActionDetailActivity.class);
                            // ActionDetailActivity receives the order code under the
                            // activityOrderCode extra key.
                            intent.putExtra("activityOrderCode",activityOrderCode);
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
         * Replaces the adapter's reference and redraws; callers pass the activity's jsonArray, so
         * both point to the same object afterwards.
         */
        public void updateListView(JSONArray jsonArray) {
            jsonArray2 = jsonArray;
            notifyDataSetChanged();
        }

        public class ViewHolder {
            public LinearLayout ll_item;
            public ImageView iv_headImg;
            public TextView tv_name,tv_address,tv_time;
        }

        public class ViewHolder_right {
        }
    }

}
