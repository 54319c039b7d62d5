/*
 * Shows the user's consultation questions and their replies in a pull-to-refresh list, and lets
 * the user submit a new question. Every request posts a signed timestamp with com_post_data_json1
 * and an integer of 1, 2 or 3. receive_data_json1 branches on those same values: 1 replaces the
 * list with the first page, 2 appends the next page, and 3 follows a submission. The refresh
 * listener resets or checks the paging state held in pageIndex, pageSize and haveornot, and the
 * response handler advances it. oldListArray holds every row shown, and Adapter_One renders each
 * row's question and reply.
 */
package com.brivavan.shop.ui;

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

public class Consult2Activity  extends Base2Activity {

    private ImageButton headerBack;
    private TextView headerTitle;
    private Button bt_submit;

    //列表
    private String userCode;
    /**
     * Next page number to request; it starts at 1 and rises by one after each full page.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * 1 while another page may exist; 0 once a page shorter than pageSize arrives, after which
     * pull-up sends no request.
     */
    private int haveornot;
    /**
     * Null until the first type 1 response; the adapter treats null as an empty list.
     */
    private JSONArray oldListArray;
    private EditText et_liuYan;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        Intent i = new Intent();
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.headerBack) {
                finish();
            }
            if (view.getId() == R.id.bt_submit) {
                submit();
            }
        }
    };

    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before bind_var looks up views. bind_var must come before
        // bind_event and base_set_mothod, which use the list view it finds, and base_set_mothod
        // sets pageIndex to 1 before pulldown_data first sends it.
        setContentView(R.layout.activity_consult);
        MyApplication app = (MyApplication) getApplication();//获取全局
        userCode = app.getUserCode();//当前登录userCode
        //变量
        bind_var();
        //事件激发
        bind_event();
        //基础设置
        base_set_mothod();
        //下拉加载
        pulldown_data();
    }

    private void bind_var(){

        //标题
        headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(clickListener);
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("问题咨询");

        // 咨询内容
        et_liuYan = (EditText) findViewById(R.id.et_liuYan);
        // 提交按钮
        bt_submit = (Button)findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(clickListener);

        //下拉控件
        mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);

    }

    //提交按钮
    private void submit(){

        // Only an exactly empty string is rejected here; text made only of spaces is sent as is.
        String question = et_liuYan.getText().toString();
        //非空判断
        if(question.equals("")){
            show_msg("输入内容不能为空");
            return;
        }

        //获取时间戳
        String timeStr = MyCommon.getTimestr();
        //获取签名
        String sign = MyCommon.getSignTest(timeStr);



        //定义JSONObject
        JSONObject mapParams = new JSONObject();
        //向JSONObject添加数据
        try{
            // The body carries timeStr, its sign, userCode and the question; the reply is handled
            // as type 3.
            mapParams.put("timeStr",timeStr);
            mapParams.put("sign",sign);

            mapParams.put("userCode",userCode);

            mapParams.put("question",question);

        }catch(Exception e){
            e.printStackTrace();
        }

        //在进行本次网络访问前，禁止监听单击事件
        clickEnable = false;
        //调用化Json监听提交方法
        String com_post_url = MyCommon.getHttpUrl("ConsultRecord/AppAdd");
        com_post_data_json1(com_post_url, mapParams,3);


    }

    //基础设置 方法
    private void base_set_mothod() {
        // Initial paging: request page 1 with 10 rows and allow pull-up.
        pageIndex = 1;
        pageSize = 10;
        haveornot = 1;
        //设置模式
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        //下拉刷新设置
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");
        startLabels.setRefreshingLabel("正在玩命加载中...");
        startLabels.setReleaseLabel("放开以刷新");

        //上拉刷新设置
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");
        endLabels.setRefreshingLabel("正在玩命加载中...");
        endLabels.setReleaseLabel("放开以刷新");

        //适配器
        adapter_one = new Adapter_One(mContext, oldListArray);
        //给PullToRefreshListView设置适配器
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
    }

    //事件 方法
    private void bind_event() {
        /**
         * 设置刷新监听器
         * 必须实现的方法：
         *      onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) //下拉刷新事件
         *      onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)   //上拉刷新事件
         *
         */
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //下拉刷新页面
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Resetting to page 1 makes the type 1 response replace the whole list rather than
                // append to it.
                pageIndex = 1;
                pageSize = 10;
                haveornot = 1;
                //刷新list数据
                pulldown_data();

            }

            //上拉加载更多
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                //若是列表数没超过一页内容，不在进行下拉
                if (haveornot == 1) {
                    pullup_data();
                } else {
                    //延迟50毫秒，提示内容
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

    //下拉加载 方法
    public void pulldown_data() {

        //获取时间戳
        String timeStr = MyCommon.getTimestr();
        //获取签名
        String sign = MyCommon.getSignTest(timeStr);

        //定义JSONObject
        JSONObject mapParams = new JSONObject();
        //向JSONObject添加数据
        try {
            // pulldown_data and pullup_data build identical bodies from the current paging fields;
            // they differ only in the type they pass and the log tag.
            mapParams.put("timeStr", timeStr);
            mapParams.put("sign", sign);

            mapParams.put("userCode", userCode);
            mapParams.put("status", -1);
            mapParams.put("pageIndex", pageIndex);
            mapParams.put("pageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("参数1", String.valueOf(mapParams));

        //在进行本次网络访问前，禁止监听单击事件
        clickEnable = false;
        //调用化Json监听提交方法
        String com_post_url = MyCommon.getHttpUrl("ConsultRecord/PageApp");
        // Type 1: the response replaces oldListArray.
        com_post_data_json1(com_post_url, mapParams,1);
    }

    //上拉加载 方法
    private void pullup_data() {
        //获取时间戳
        String timeStr = MyCommon.getTimestr();
        //获取签名
        String sign = MyCommon.getSignTest(timeStr);

        //定义JSONObject
        JSONObject mapParams = new JSONObject();
        //向JSONObject添加数据
        try {
            mapParams.put("timeStr", timeStr);
            mapParams.put("sign", sign);

            mapParams.put("userCode",userCode);
            mapParams.put("status", -1);
            mapParams.put("pageIndex", pageIndex);
            mapParams.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("参数2", String.valueOf(mapParams));

        //在进行本次网络访问前，禁止监听单击事件
        clickEnable = false;
        //调用化Json监听提交方法
        String com_post_url = MyCommon.getHttpUrl("ConsultRecord/PageApp");
        // Type 2: the response is appended to oldListArray.
        com_post_data_json1(com_post_url, mapParams,2);
    }

    //监听Json数据
    @Override
    protected void receive_data_json1(JSONObject json, int type) {

        // Replaces the list, then updates paging. With pageSize 10, a 10-row reply raises
        // pageIndex to 2 and keeps pull-up enabled, while a 7-row reply sets haveornot to 0. If
        // the last page holds exactly 10 rows, the next pull-up returns 0 rows and sets haveornot
        // to 0 then.
        if (type == 1) {
            Log.e("加载--》", "1");
            try {

                //加载数据时，允许重新监听单击事件
                clickEnable = true;

                //得到返回的数据
                oldListArray = json.getJSONArray("list");
                if (oldListArray.length() < pageSize) {
                    //说明不是两页，并且到底了。
                    haveornot = 0;
                    if (oldListArray.length() == 0) {
                        //无数据
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    //说明处于可上拉状态
                    pageIndex++;
                }
                //停止刷新
                mPullRefreshListView.onRefreshComplete();
                //使用适配器，进行数据刷新
                adapter_one.updateListView(oldListArray);

            } catch (Exception e) {
                // A reply without a list array leaves the paging state and rows unchanged, and
                // only stops the spinner.
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }

        if (type == 2) {
            Log.e("刷新--》", "2");
            try {
                //加载数据时，允许重新监听单击事件
                clickEnable = true;
                //得到返回的数据


                JSONArray jsonArray = json.getJSONArray("list");
                // Same paging rule as type 1. For example, at pageIndex 2 a 4-row reply sets
                // haveornot to 0, and the list grows from 10 rows to 14.
                if (jsonArray.length() < pageSize) {
                    //说明不是两页，并且到底了。
                    haveornot = 0;
                } else {
                    //说明处于可上拉状态
                    pageIndex++;
                }

                //将新得到的数据赋值给旧的数据
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Rows are appended to oldListArray in place, so the adapter receives the same
                    // array object with new items.
                    oldListArray.put(jsonArray.get(i));
                }
                //停止刷新
                mPullRefreshListView.onRefreshComplete();
                //使用适配器，进行数据刷新
                adapter_one.updateListView(oldListArray);
            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }

        }

        // The reply body is not read. Any type 3 response clears the input, resets paging and
        // reloads page 1 so the new question appears in the list.
        if (type == 3) {

            et_liuYan.setText("");

            pageIndex = 1;
            pageSize = 10;
            haveornot = 1;
            //刷新list数据
            pulldown_data();



        }
    }

    public class Adapter_One extends BaseAdapter {
        private JSONArray jsonArray;

        public Adapter_One(Context context, JSONArray array) {
            jsonArray = array;
        }

        /**
         * Swaps the adapter's array reference and notifies the ListView to redraw its rows.
         */
        public void updateListView(JSONArray array) {
            jsonArray = array;
            //通知适配器，数据更新
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null array counts as zero rows.
            return jsonArray == null ? 0 : jsonArray.length(); //判断三目运算符，返回你那个运算
        }

        @Override
        public Object getItem(int position) {
            try {
                return jsonArray != null ? jsonArray.get(position) : null;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            //比如说，listView有察部分显示，划动时，并没有被销毁，而是会被重复利用
            ViewHolder holder = null;
            // A row view is inflated only when no recycled view is offered; its ViewHolder travels
            // in the view's tag so later reuse skips the findViewById lookups.
            if (convertView == null) {
                //说明没有被创建 ，我们就需要实例化
                convertView = LayoutInflater.from(mContext).inflate(R.layout.consult_listview, null);
                //得到此行内的所有组件，也就是对象(不能独立存在，可以放到类中)
                holder = new ViewHolder(convertView);
                //将数据存入convertView
                convertView.setTag(holder);
            } else {
                //被创建了， 就可以直接拿来用。
                holder = (ViewHolder) convertView.getTag();
            }
            try {
                JSONObject json = (JSONObject) jsonArray.get(position);
                Log.e("设置数据-->", String.valueOf(json));
                // getString throws when a key is missing. The exception is caught, so a recycled
                // row would keep the text of its previous item.
                String question = json.getString("question");
                String reply = json.getString("reply");
                holder.tv_question.setText(question);
                // Android's getString returns the text "null" for a JSON null. Both that and an
                // empty value clear the reply view, which also wipes text left over from a
                // recycled row.
                if (reply.equals("null")||reply.equals("")){
                    holder.tv_reply.setText("");
                }else {
                    holder.tv_reply.setText(reply);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Caches the row's child views, looked up once when the row is inflated.
         */
        public class ViewHolder {
            private TextView  tv_question,tv_reply;
            private RelativeLayout rl_da;

            ViewHolder(View view) {
                tv_question = (TextView) view.findViewById(R.id.tv_question);
                tv_reply = (TextView) view.findViewById(R.id.tv_reply);
                rl_da = (RelativeLayout) view.findViewById(R.id.rl_da);

            }
        }
    }

}
