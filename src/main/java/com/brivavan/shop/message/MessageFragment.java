/*
 * Shows a paged list of messages from the News/AppPage endpoint in a pull-to-refresh list.
 * bind_var wires the refresh listener, the labels and the adapter, then loads the first page. A
 * pull down resets paging and replaces the list, while a pull up asks for the next page and
 * appends it. Both requests post timeStr, sign, userCode, pageIndex and pageSize, and receive_data
 * tells the replies apart by request code: 1 for a reload, 2 for a next page. After each reply the
 * fragment's jsonArray and the adapter's jsonArray2 are the same array object, and the append path
 * relies on that.
 */
package com.brivavan.shop.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseFragment;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageFragment extends BaseFragment {

    private PullToRefreshListView mPullRefreshListView;

    private Adapter_One adapter_one;
    /**
     * Holds the rows being shown. It starts empty so the adapter has a non-null array before the
     * first reply; a reload replaces it, and a next-page reply grows it in place.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * Paging state: pageIndex is the next page to request, starting at 1, and pageSize is fixed at
     * 10. haveornot is 1 while more pages may exist and 0 once a reply came back shorter than
     * pageSize.
     */
    private int pageIndex;
    private int pageSize;
    private int haveornot;

    @Override
    protected View bindLayout(LayoutInflater inflater) {

        View rootView = inflater.inflate(R.layout.fragment_message, null);

        return rootView;
    }

    @Override
    protected void bind_var(View rootView) {

        mPullRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);

        bind_event();

        // Order matters here: base_set_mothod creates and attaches the adapter that receive_data
        // uses, so it must run before pulldown_data sends the first request.
        base_set_mothod();

        pulldown_data();
    }

    private void bind_event() {

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Stamps the header with the current date and time, in abbreviated form, as the
                // last-updated label.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // Resetting paging here makes a reload restart at page 1 even after earlier
                // pull-ups; pulldown_data then sets the same values again.
                pageIndex = 1;
                pageSize = 10;
                haveornot = 1;
                pulldown_data();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // The server is asked only while the last page was full. After a short page, a
                // pull up just ends its spinner after 50 ms and sends no request.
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

        // BOTH enables pulling from the top for a reload and from the bottom for the next page,
        // which is what makes both listener methods reachable.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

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

        // The adapter receives the same array object as jsonArray, which is still empty at this
        // point.
        adapter_one = new Adapter_One(mContext, jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
    }

    /**
     * Requests page 1 with 10 items for the stored elderly user code, tagged with request code 1
     * so that receive_data replaces the whole list.
     */
    private void pulldown_data() {

        pageIndex = 1;
        pageSize = 10;
        haveornot = 1;

        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);

        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");

        JSONObject post_obj = new JSONObject();
        try {
            post_obj.put("timeStr", timeStr);
            post_obj.put("sign", sign);
            post_obj.put("userCode", userCode);
            post_obj.put("pageIndex", pageIndex);
            post_obj.put("pageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // clickEnable stays false until a reply reaches receive_data.
        clickEnable = false;
        com_post_data(MyCommon.getHttpUrl("News/AppPage"), post_obj, 1);
    }

    /**
     * Requests the page named by pageIndex, which receive_data advanced after the previous full
     * page. Request code 2 makes the reply append instead of replace. For example, after a reload
     * returned 10 rows, pageIndex is 2, so this asks for rows 11 to 20.
     */
    private void pullup_data() {

        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");

        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);

        JSONObject post_obj = new JSONObject();
        try {
            post_obj.put("timeStr", timeStr);
            post_obj.put("sign", sign);
            post_obj.put("userCode", userCode);
            post_obj.put("pageIndex", pageIndex);
            post_obj.put("pageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }

        clickEnable = false;
        com_post_data_hidden(MyCommon.getHttpUrl("News/AppPage"), post_obj, 2);
    }

    @Override
    protected void receive_data(Object retObj, int what) {

        if (what == 1) {
            try {

                // clickEnable is re-enabled before parsing, so a parse failure below does not
                // leave clicks blocked.
                clickEnable = true;

                // Replaces the list with the new page, so a reload drops any rows loaded by
                // earlier pull-ups.
                jsonArray = ((JSONObject) retObj).getJSONObject("pageInfo").getJSONArray("list");

                // A page shorter than pageSize means there are no more pages. For example, 7 rows
                // with pageSize 10 sets haveornot to 0, and later pull-ups send nothing. A full
                // page of 10 moves pageIndex from 1 to 2. A last page of exactly 10 still
                // advances, so the following pull-up gets an empty page and stops there.
                if (jsonArray.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex = pageIndex + 1;
                }

                // Runs before the list update. If parsing throws above, the catch below stops the
                // spinner.
                mPullRefreshListView.onRefreshComplete();

                adapter_one.updateListView(jsonArray);

            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }

        if (what == 2) {
            try {

                clickEnable = true;

                // The next page is parsed into its own array, so the rows already shown stay
                // intact if parsing fails.
                JSONArray jsonArrayTemp = ((JSONObject) retObj).getJSONObject("pageInfo").getJSONArray("list");

                if (jsonArrayTemp.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex = pageIndex + 1;
                }

                // Appends in place to jsonArray, which the adapter also holds; a 4-row page takes
                // the list from 10 to 14 rows.
                for (int i = 0; i < jsonArrayTemp.length(); i++) {
                    jsonArray.put(jsonArrayTemp.get(i));
                }

                mPullRefreshListView.onRefreshComplete();

                adapter_one.updateListView(jsonArray); //直接跟新ListView

            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }

    }

    /**
     * Builds one row per element of jsonArray2, each a JSONObject with contentType, content,
     * createTime and newsCode. Recycled row views are reused through a holder stored as the view's
     * tag.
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
        public int getViewTypeCount() {
            // Two view types are declared, but getItemViewType returns 0 for every position, so
            // each row takes the TYPE_1 path. ListView expects each returned type to lie in 0 to
            // this count minus 1.
            return VIEW_TYPE;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            // A null array counts as empty, so the list shows no rows.
            return jsonArray2 == null ? 0 : jsonArray2.length();
        }

        @Override
        public Object getItem(int position) {
            try {
                // An out-of-range position makes JSONArray.get throw; the exception is caught and
                // null is returned.
                return jsonArray2 == null ? null : jsonArray2.get(position);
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

            // A fresh row is inflated and its views are looked up once. A recycled row reuses the
            // holder saved in its tag.
            if (convertView == null) {
                switch (type) {

                    case TYPE_1:
                        holder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.fragment_message_lv_item, null);

                        holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                        holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                        holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                        holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);

                        convertView.setTag(holder);

                        break;

                    case TYPE_2:
                        holder_right = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.fragment_message_lv_item, null);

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

            switch (type) {

                case TYPE_1:

                    try {

                        // A missing key makes getString throw. The catch then leaves the row with
                        // whatever text it already had, which for a recycled view belongs to an
                        // earlier row.
                        JSONObject obj = (JSONObject) jsonArray2.get(position);

                        final String contentType = obj.getString("contentType");
                        final String content = obj.getString("content");
                        final String createTime = obj.getString("createTime");
                        final String newsCode = obj.getString("newsCode");

                        // Only the contentType values balance and device get a title; any other
                        // value shows an empty name.
                        String name = "";
                        if (contentType.equals("balance")) {
                            name = "余额变动";
                        }
                        if (contentType.equals("device")) {
                            name = "设备报警";
                        }

                        holder.tv_name.setText(name);
                        holder.tv_content.setText(content);
                        holder.tv_time.setText(MyCommon.dealDateFormatMin(createTime));

                        // A new listener is set on each bind and captures this row's newsCode, so
                        // a recycled view opens the message it now shows.
                        holder.ll_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(mContext, MessageDetailActivity.class);
                                intent.putExtra("newsCode", newsCode);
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

        public class ViewHolder {
            public TextView tv_name;
            public TextView tv_content;
            public TextView tv_time;
            public LinearLayout ll_item;
        }

        public class ViewHolder_right {

        }

        /**
         * Swaps in the given array and redraws. Passing the same array again after an in-place
         * append still refreshes the rows.
         */
        public void updateListView(JSONArray jsonArray) {
            this.jsonArray2 = jsonArray;
            notifyDataSetChanged();
        }

    }

}
