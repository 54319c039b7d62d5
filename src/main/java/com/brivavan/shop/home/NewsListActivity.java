/*
 * Shows a pull-to-refresh list of articles for the stored elderly user code, fetched ten at a time
 * from Article/AppPage. Pulling down calls pulldown_data, which resets paging and requests page 1
 * under tag 1. Pulling up calls pullup_data for the next page under tag 2, but only while
 * haveornot is 1. receive_data_json uses the tag to replace or extend jsonArray, advances
 * pageIndex on full pages and hands the array to Adapter_One, whose rows pass their articleCode to
 * NewsDetailActivity.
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

/**
 * 新闻资讯: the articles, page by page; a row opens NewsDetailActivity. The chat extras that
 * ServiceMain's notifications put on the Intent are not read here.
 */
public class NewsListActivity extends BaseActivity {
    private PullToRefreshListView mPullRefreshListView;
    private TextView tv_empty;
    private Adapter_One adapter_one;

    /**
     * Starts empty rather than null, so the adapter has zero rows before the first reply. After
     * the first tag-1 reply it is the server's array itself, and later pages are appended to it.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * pageIndex is the page the next request asks for and pageSize is the rows per page. haveornot
     * stays 1 while more pages may exist and becomes 0 once a short page comes back.
     */
    private int pageIndex;
    private int pageSize;
    private int haveornot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_list);
        ((ImageButton) findViewById(R.id.headerBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.headerTitle)).setText("新闻资讯");

        bind_var();
    }

    /**
     * Order matters: base_set_mothod creates adapter_one before pulldown_data posts, and the reply
     * handler calls updateListView on it.
     */
    private void bind_var() {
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
                // Once a short page has arrived, no request is made; the footer spinner is closed
                // by a Runnable posted 50 ms later instead of inside this callback.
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
        // BOTH enables the header gesture (reload) and the footer gesture (next page); the empty
        // view is shown while the adapter has no rows.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setEmptyView(tv_empty);
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");
        startLabels.setRefreshingLabel("正在玩命加载中...");
        startLabels.setReleaseLabel("放开以刷新");
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");
        endLabels.setRefreshingLabel("正在玩命加载中...");
        endLabels.setReleaseLabel("放开以刷新");

        adapter_one = new Adapter_One(mContext, jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
    }

    private void pulldown_data() {
        // A pull-down always restarts at page 1 of 10 and re-allows paging, so a list that had
        // reached its end can grow again.
        pageIndex = 1;
        pageSize = 10;
        haveornot = 1;
        clickEnable = false;
        com_post_data_json(MyCommon.getHttpUrl("Article/AppPage"), page_data(), 1);
    }

    private void pullup_data() {
        clickEnable = false;
        // Requests the current pageIndex, which receive_data_json advanced after the last full
        // page; tag 2 makes the reply append.
        com_post_data_json_hidden(MyCommon.getHttpUrl("Article/AppPage"), page_data(), 2);
    }

    //新闻分页参数
    private JSONObject page_data() {
        // timeStr and sign must share one value, hence one getTimestr call per request; pageIndex
        // and pageSize are read when the request is built.
        String timeStr = MyCommon.getTimestr();
        JSONObject post_obj = new JSONObject();
        try {
            post_obj.put("timeStr", timeStr);
            post_obj.put("sign", MyCommon.getSignTest(timeStr));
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
            // Example: page 1 returns 10 rows, so pageIndex becomes 2; page 2 returns 4 rows, so
            // haveornot becomes 0 and pageIndex stays 2, and later pull-ups send nothing. A last
            // page of exactly 10 rows still advances, so one more empty page is fetched before
            // paging stops.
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
            adapter_one.updateListView(jsonArray);
        } catch (Exception e) {
            // A reply without pageInfo.list ends up here: rows and paging stay as they were, but
            // the spinner is still closed.
            e.printStackTrace();
            mPullRefreshListView.onRefreshComplete();
        }
    }

    /**
     * Reads rows straight from the JSONArray it holds; updateListView swaps that reference and
     * redraws, so the list shows whatever array was passed last.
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
            // Recycled rows reuse the holder stored in the view tag and skip the findViewById
            // calls; a fresh row inflates fragment_message_lv_item.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.fragment_message_lv_item, null);
                holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            try {
                JSONObject object = (JSONObject) jsonArray2.get(position);
                // Captured on each bind, and a recycled row gets a new listener, so a tap opens
                // the article currently shown, not the one the view first held.
                final String articleCode = object.getString("articleCode");
                holder.tv_name.setText(object.getString("title"));
                holder.tv_time.setText(MyCommon.dealDateFormatMin(object.getString("createTime")));
                holder.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, NewsDetailActivity.class);
                        intent.putExtra("articleCode", articleCode);
                        startActivity(intent);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        public void updateListView(JSONArray jsonArray) {
            this.jsonArray2 = jsonArray;
            notifyDataSetChanged();
        }

        public class ViewHolder {
            public TextView tv_name, tv_time;
            public LinearLayout ll_item;
        }
    }
}
