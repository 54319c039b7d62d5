/*
 * Lists the user's consultation questions with their replies in a paged pull-to-refresh list and
 * lets the user post a new question. Pulling down resets paging and replaces the list (flag 1),
 * pulling up fetches the next page and appends it (flag 2), and posting a question (flag 3) clears
 * the input and reloads from page one. pageIndex, pageSize and haveornot are shared by these
 * paths: a full page advances pageIndex, while a short page sets haveornot to 0 so later pull-ups
 * end without a request. The adapter holds the JSONArray that receive_data_json1 replaces or
 * appends to.
 */
package com.brivavan.shop.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.Base2Activity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.myApplication.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsultActivity extends Base2Activity {

    private ImageButton headerBack;
    private TextView headerTitle;
    private EditText et_liuYan;
    private Button bt_submit;
    private String userCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
        // userCode is read once from the application object and sent with every request here.
        userCode = ((MyApplication) ConsultActivity.this.getApplication()).getUserCode();

        // Order matters: bind_var finds the list view that bind_event and base_set_mothod
        // configure, and base_set_mothod sets the paging fields and creates the adapter the first
        // reply updates. Called earlier, pulldown_data would send pageIndex 0 and pageSize 0.
        bind_var();
        bind_event();
        base_set_mothod();

        pulldown_data();
    }

    private void bind_var(){
        headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(clickListener);
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("问题咨询");
        et_liuYan = (EditText) findViewById(R.id.et_liuYan);
        bt_submit = (Button) findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(clickListener);
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
    }
    /**
     * One listener serves both the back button and submit, told apart by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        Intent intent = new Intent();
        public void onClick(View v) {
            if (v.getId() == R.id.headerBack) {
                ConsultActivity.this.finish();
            }
            if(v.getId() == R.id.bt_submit){
                submit();
            }
        }
    };

    private void submit(){
        String liuyan = et_liuYan.getText().toString();
        // Only an exactly empty string is rejected; whitespace-only text is still sent as the
        // question.
        if(liuyan.equals("")){
            show_msg("输入内容不能为空");
            return;
        }

        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject object = new JSONObject();
        try {
            object.put("timeStr",timeStr);
            object.put("sign",sign);
            object.put("userCode",userCode);
            object.put("question",liuyan);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        com_post_data_json1(MyCommon.getHttpUrl("ConsultRecord/AppAdd"), object, 3);
    }

    // 下拉刷新
    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;
    private JSONArray oldListArray;

    /**
     * Paging state: pageIndex is the next page to request, pageSize the page length, and haveornot
     * is 1 while more pages may exist and 0 once a short page came back.
     */
    private int pageIndex;
    private int pageSize;
    private int haveornot;
    private void base_set_mothod() {
        // 配置默认属性
        pageIndex = 1;
        pageSize = 10;
        haveornot = 1;

        // Mode.BOTH enables both the pull-down header and the pull-up footer; the first proxy
        // below labels the header only, the second the footer only.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);// 同时设置上拉下拉
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");
        startLabels.setRefreshingLabel("正在玩命加载中...");
        startLabels.setReleaseLabel("放开以刷新");

        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");
        endLabels.setRefreshingLabel("正在玩命加载中...");
        endLabels.setReleaseLabel("放开以刷新");

        // oldListArray is still null here, so the adapter starts with a count of 0 until the first
        // reply calls updateListView.
        adapter_one = (new Adapter_One(mContext, oldListArray));
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
    }

    private void bind_event() {
        // 下拉刷新
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // Pull-down always restarts from page 1 and turns paging back on before fetching.
                pageIndex = 1;
                pageSize = 10;
                haveornot = 1;
                pulldown_data();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // With no more pages no request is sent; the refresh is ended after 50 ms through
                // a new Handler so the footer does not stay in its loading state.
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

    // 下拉刷新数据
    public void pulldown_data() {
        // Both loaders send the same body (status -1 plus the current pageIndex and pageSize) and
        // differ only in the flag, which decides whether the reply replaces or extends the list.
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);

        JSONObject object = new JSONObject();
        try {
            object.put("timeStr",timeStr);
            object.put("sign",sign);
            object.put("userCode",userCode);
            object.put("status",-1);
            object.put("pageIndex",pageIndex);
            object.put("pageSize",pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("参数1", String.valueOf(object));
        clickEnable = false;
        com_post_data_json1(MyCommon.getHttpUrl("ConsultRecord/PageApp"), object, 1);
    }
    // 上拉加载数据
    private void pullup_data() {
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject object = new JSONObject();
        try {
            object.put("timeStr",timeStr);
            object.put("sign",sign);
            object.put("userCode",userCode);
            object.put("status",-1);
            object.put("pageIndex",pageIndex);
            object.put("pageSize",pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("参数2", String.valueOf(object));
        clickEnable = false;
        com_post_data_json1(MyCommon.getHttpUrl("ConsultRecord/PageApp"), object, 2);

    }
    @Override
    protected void receive_data_json1(JSONObject result, int flag) {
        if (flag == 1) {
            Log.e("加载--》","1");
            try {
                clickEnable = true;
                JSONArray listArray = result.getJSONArray("list");
                // Example with pageSize 10: 10 items move pageIndex from 1 to 2 for the next
                // pull-up; 4 items set haveornot to 0 and keep pageIndex; 0 items also show the
                // no-data toast.
                if (listArray.length() < pageSize) {
                    haveornot = 0;
                    if (listArray.length() == 0) {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    pageIndex = pageIndex + 1;
                }
                // A pull-down replaces the array outright, dropping any pages appended before.
                oldListArray = listArray;
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(oldListArray);
            } catch (Exception e) {
                e.printStackTrace();
                // onRefreshComplete also runs on a parse failure so the refresh indicator does not
                // stay spinning.
                mPullRefreshListView.onRefreshComplete();
            }
        }
        if (flag == 2) {
            Log.e("刷新--》","2");
            try {
                clickEnable = true;
                JSONArray listArray = result.getJSONArray("list");
                // Same page rule as the pull-down branch, but no toast: an empty page here just
                // stops further pull-ups.
                if (listArray.length() < pageSize) {
                    haveornot = 0;
                } else {
                    pageIndex = pageIndex + 1;
                }
                if (oldListArray == null) {
                    oldListArray = new JSONArray();
                }
                for (int i = 0; i < listArray.length(); i++) {
                    // Pull up appends into the same array the adapter holds, or into a new one
                    // when no pull down has loaded it.
                    oldListArray.put(listArray.get(i));
                }
                mPullRefreshListView.onRefreshComplete();
                // updateListView is called even though the same array was appended to, because
                // notifyDataSetChanged is what makes the list show the added rows.
                adapter_one.updateListView(oldListArray);
            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }
        // After a post, the input is cleared and paging reset so the reload as flag 1 replaces the
        // list starting from page 1.
        if(flag == 3){
            et_liuYan.setText("");
            pageIndex = 1;
            pageSize = 10;
            haveornot = 1;
            pulldown_data();
        }
    }

    /**
     * Adapter over a JSONArray of question objects; a null array counts as empty, and row views
     * are recycled through a ViewHolder kept in the view tag.
     */
    public class Adapter_One extends BaseAdapter {
        private JSONArray jsonArray;
        public Adapter_One(Context context, JSONArray jsonArray) {
            this.jsonArray = jsonArray;
        }
        @Override
        public int getCount() {
            return jsonArray == null ? 0 : jsonArray.length();
        }

        @Override
        public Object getItem(int position) {
            // Returns null instead of throwing when the array is null or the index is out of
            // range.
            try {
                return jsonArray != null ? jsonArray.get(position) : null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids follow row order rather than the items
            // themselves.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.consult_listview, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder); // 将Holder存储到convertView中
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            try {
                // A missing question or reply key throws JSONException; the catch leaves a
                // recycled row showing its previous texts.
                JSONObject object = (JSONObject) jsonArray.get(position);
                Log.e("设置数据-->", String.valueOf(object));
                String question = object.getString("question");
                String reply = object.getString("reply");

                holder.tv_question.setText(question);
                // org.json's getString turns a JSON null into the text "null", so both that and an
                // empty reply show a blank answer.
                if(reply.equals("null") || reply.equals("")){
                    holder.tv_reply.setText("");
                }else{
                    holder.tv_reply.setText(reply);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Swaps in the given array, which may be the same instance after an append, and asks the
         * list to redraw.
         */
        public void updateListView(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
            this.notifyDataSetChanged();
        }

        /**
         * Keeps the row's views so getView skips the findViewById lookups on recycled rows.
         */
        public  class  ViewHolder{
            private TextView tv_question;
            private TextView tv_reply;
            private RelativeLayout rl_da;

            ViewHolder(View view){
                tv_question = (TextView) view.findViewById(R.id.tv_question);
                tv_reply = (TextView) view.findViewById(R.id.tv_reply);
                rl_da = (RelativeLayout) view.findViewById(R.id.rl_da);
            }
        }
    }
}
