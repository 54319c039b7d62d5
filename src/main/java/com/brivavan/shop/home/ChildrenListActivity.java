/*
 * Fetches the children linked to the stored user, shows them in a pull-to-refresh list, and lets
 * the user start a video call with one of them. onCreate finds the list, attaches its refresh
 * listener, sets the labels and the adapter, then calls pulldown_data. pulldown_data reads the
 * stored user JSON, builds a timestamped, signed body and posts it with tag 1. receive_data_json
 * takes the reply's "list" array, ends the refresh spinner and hands the array to Adapter_One.
 * Tapping a row asks for camera and microphone consent, then opens VideoActivity with sender and
 * receiver codes and closes this screen.
 */
package com.brivavan.shop.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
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
import com.brivavan.shop.common.CustomDialog;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.webrtc.VideoActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChildrenListActivity extends BaseActivity {

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Starts empty so the adapter built in base_set_mothod has a non-null array and shows zero
     * rows until the first reply arrives.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * receive_data_json dereferences this, which works because onCreate creates it in
     * base_set_mothod before pulldown_data posts the request.
     */
    private Adapter_One adapter_one;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elderly_list);
        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(clickListener);
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("选择子女");

        //数据操作部分 开始
        bind_var();
        // bind_var must run first because bind_event and base_set_mothod both dereference
        // mPullRefreshListView.
        bind_event();
        //basic
        base_set_mothod();
        // Runs last so the adapter already exists when the tag 1 reply is delivered.
        pulldown_data();
        //数据操作部分 结束
    }

    protected void bind_var() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
    }

    private void bind_event() {
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // A pull-down refetches the whole list, and the spinner is stopped in
                // receive_data_json rather than here.
                pulldown_data();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up loads nothing and only ends the refresh after 50 ms. With the mode set
                // to PULL_FROM_START, this path is not reached by pulling unless the mode changes.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // 模拟50毫秒后 数据加载完成
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Without this call the footer would stay in its refreshing state.
                        mPullRefreshListView.onRefreshComplete();
                    }
                }, 50);
            }
        });
    }

    private void base_set_mothod() {
        // 设置下拉刷新模式
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // 设置下拉刷新描述信息
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        // getLoadingLayoutProxy(true, false) targets only the header, so these texts apply to the
        // pull-down indicator.
        startLabels.setPullLabel("正在下拉刷新...");
        startLabels.setRefreshingLabel("正在玩命加载中...");
        startLabels.setReleaseLabel("放开以刷新");
        // 设置上拉刷新描述信息
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        // The (false, true) proxy targets only the footer, which matters only if a mode that
        // allows pull-up is set.
        endLabels.setPullLabel("正在上拉刷新...");
        endLabels.setRefreshingLabel("正在玩命加载中...");
        endLabels.setReleaseLabel("放开以刷新");

        // 设置列表适配器
        adapter_one = new Adapter_One(mContext, jsonArray);
        // The adapter keeps its own reference to the array, and later replies reach it only
        // through updateListView.
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
    }


    private void pulldown_data() {
        // The stored "data_str" JSON is expected to hold user.userCode.
        String data_str = MyCommon.get_sp(mContext, "FrontUser", "data_str");
        String userCode = "";
        // If the stored data is missing, is not JSON, or lacks user.userCode, the error is only
        // printed and the request still goes out with userCode "".
        try {
            JSONObject obj = new JSONObject(data_str);
            JSONObject user = obj.getJSONObject("user");
            userCode = user.getString("userCode");
        }catch (Exception e){
            e.printStackTrace();
        }

        String timestr = MyCommon.getTimestr();
        // The sign is derived from the same timestr, so both values must come from this one call
        // and be sent together.
        String sign = MyCommon.getSignTest(timestr);
        JSONObject body = new JSONObject();
        try {
            body.put("timeStr", timestr);
            body.put("sign", sign);
            body.put("userCode", userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String http_url = MyCommon.getHttpUrl("ElderlyChildrenRel/ListByElderlyUserCode");

        //显示加载页面需要
        clickEnable = false;
        // Tag 1 routes the reply to the matching branch in receive_data_json, which is also the
        // only place clickEnable is set back to true.
        com_post_data_json(http_url, body, 1);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the header back button is handled; clicks from any other view do nothing.
            int viewid = v.getId();
            if (viewid == R.id.headerBack) {
                finish();
                return;
            }
        }
    };

    @Override
    protected void receive_data_json(Object j, int tag) {
        // Replies with any other tag are ignored here.
        if (tag == 1) {
            try {
                // Re-enabled before parsing, so clicks work again even if the reply turns out to
                // be malformed.
                clickEnable = true;

                JSONObject result = (JSONObject) j;

                // If the reply is not a JSONObject or has no "list", the catch still stops the
                // spinner and the previous rows stay on screen.
                jsonArray = result.getJSONArray("list");

                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
            
        }
    }

    /***
     * Listview的adapter
     */
    public class Adapter_One extends BaseAdapter {

        private LayoutInflater mInflater;
        private JSONArray jsonArray2;
        /**
         * getViewTypeCount reports two types, but getItemViewType returns TYPE_1 for every
         * position, so only the TYPE_1 branches in getView run.
         */
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;


        public Adapter_One(Context context, JSONArray jsonArray2) {
            mInflater = LayoutInflater.from(context);
            this.jsonArray2 = jsonArray2;
        }

        @Override
        public int getCount() {
            // A null array counts as zero rows.
            return jsonArray2 == null ? 0 : jsonArray2.length();
        }

        @Override
        public Object getItem(int position) {
            try {
                // An out-of-range position makes JSONArray.get throw; the exception is printed and
                // null is returned.
                return jsonArray2 != null ? jsonArray2.get(position) : null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            int type = getItemViewType(position);
            ViewHolder holder = null;
            ViewHolder_right holder_right = null;

            // A new row is inflated only when there is no recycled view; recycled views carry
            // their holder in the tag, which saves repeating the findViewById lookups.
            if (convertView == null) {
                switch (type) {
                    case TYPE_1:
                        holder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.activity_children_list_lv_item, null);
                        holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                        holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                        convertView.setTag(holder);
                        break;
                    case TYPE_2:
                        holder_right = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.activity_children_list_lv_item, null);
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

            if(type == TYPE_1) {
                try {
                    // Each element must be a JSONObject with childrenName and childrenUserCode. If
                    // a key is missing, the exception is printed and a recycled row keeps the
                    // previous child's name and click listener.
                    JSONObject object = (JSONObject) jsonArray2.get(position);

                    final String childrenName = object.getString("childrenName");
                    final String childrenUserCode = object.getString("childrenUserCode");

                    holder.tv_name.setText(childrenName);

                    // The listener is reattached on every bind so a recycled row always points at
                    // the child now shown in it.
                    holder.ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            new CustomDialog.Builder(mContext)
                                    .setTitle("提示")
                                    .setMessage("为了使用视频通话功能，需要申请使用设备的摄像头和麦克风录音?")
                                    .setPositiveButton("同意", new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(android.content.DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            // The sender code is read when the user taps, not from
                                            // the request made in pulldown_data.
                                            String userCode = MyCommon.get_user_code(mContext);
                                            
                                            Intent intent = new Intent(mContext, VideoActivity.class);
                                            intent.putExtra("userCodeSend",userCode);
                                            intent.putExtra("userCodeReceive",childrenUserCode);
                                            startActivity(intent);
                                            // Closing this activity after launching the call means
                                            // Back from the call does not return to this list.
                                            finish();
                                        }
                                    }).setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                public void onClick(android.content.DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return convertView;
        }

        public void updateListView(JSONArray jsonArray2) {
            // Swaps in the new array and asks the list to redraw; getCount and getView read the
            // new contents from then on.
            this.jsonArray2 = jsonArray2;
            notifyDataSetChanged();
        }

        public class ViewHolder {
            /**
             * Used only by the TYPE_1 branch, which fills tv_name and attaches the click handler
             * to ll_item.
             */
            public LinearLayout ll_item;
            public TextView tv_name;
        }

        public class ViewHolder_right {

        }
    }

    /**
     * After confirmation, writes the given name and user code into elderlyChildrenRelDTO inside
     * the stored "data_str" JSON. The other stored fields are carried over unchanged through the
     * rewrite.
     */
    protected void select_do(final String name, final String userCode) {
        new CustomDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("确认切换当前老人吗?")
                .setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            SharedPreferences sp = mContext.getSharedPreferences("FrontUser",
                                    MODE_PRIVATE);
                            // The "" default makes the JSONObject constructor throw, so with no
                            // stored data the catch runs and nothing is saved. The same happens
                            // when elderlyChildrenRelDTO is absent.
                            String data_str = sp.getString("data_str", "");
                            JSONObject userJson = new JSONObject(data_str);
                            JSONObject elderlyChildrenRel = userJson.getJSONObject("elderlyChildrenRelDTO");

                            elderlyChildrenRel.put("elderlyName", name);
                            elderlyChildrenRel.put("elderlyUserCode", userCode);

                            String fresh_json = userJson.toString();

                            // 存入数据
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("data_str", fresh_json);
                            // commit writes synchronously on the UI thread and returns a success
                            // flag, which is ignored here.
                            editor.commit();
                        } catch (Exception e) {
                            Log.e("111", "2222");
                        }
                    }
                }).setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }
}
