/*
 * Shows the signed-in user's bound device kinds as a pull-to-refresh list. The first row is a
 * fixed panel of four shortcut buttons, and each other row stands for one device kind whose list
 * in the server reply is non-empty. pulldown_data posts a signed request with the stored user
 * code, and receive_data rebuilds the row array and hands it to the adapter through
 * updateListView. A reload happens when the view is bound, on pull-down, and whenever an
 * "update_device_list" broadcast arrives, such as the one DeviceOWonAddActivity sends after a
 * bind. The latest server object is kept in userDevice so that row clicks can pass the matching
 * device list to a detail screen.
 */
package com.brivavan.shop.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.brivavan.shop.health.HealthAlarmActivity;
import com.brivavan.shop.health.PanelActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceFragment extends BaseFragment {

    /**
     * Wrapper list view: its inner ListView from getRefreshableView holds the adapter, and
     * onRefreshComplete is called after each load attempt to end the refreshing state.
     */
    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;
    /**
     * The adapter is built on this instance once. receive_data later assigns a new array to this
     * field on each reply, so new rows reach the list only through updateListView, not through
     * this field.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * The "userDevice" object from the latest reply. Row click handlers read its device arrays at
     * click time, so they use the newest reply rather than the one present when the row was drawn.
     */
    private JSONObject userDevice=new JSONObject();
    /* 空 */
    private TextView tv_empty;
    @Override
    protected View bindLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_device, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is registered on the host activity, so any sender of "update_device_list",
        // such as DeviceOWonAddActivity after a bind, makes this list reload.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_device_list");
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /*注册广播 */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The broadcast only signals that the list is stale: no extras are read, and the data
            // is fetched again from the server.
            if (action.equals("update_device_list")) {
                pulldown_data(); /* 向后台请求数据 */
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters from the same activity that registered the receiver in onActivityCreated.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void bind_var(View v) {
        // The order matters here. The views must be found before bind_event and base_set_mothod
        // use them, and adapter_one is created in base_set_mothod before pulldown_data's reply
        // calls adapter_one.updateListView.
        mPullRefreshListView = (PullToRefreshListView) v.findViewById(R.id.pull_refresh_list);
        tv_empty = (TextView) v.findViewById(R.id.tv_empty);
        bind_event();
        base_set_mothod();
        pulldown_data(); /* 向后台请求数据 */
    }

    /*绑定组件事件 */
    private void bind_event() {
        // OnRefreshListener2 gives separate callbacks for pulling down from the top and pulling up
        // from the bottom.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            //刷新列表时，状态为Start
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current time, formatted with abbreviated date and time, becomes the header's
                // last-updated text.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 更新标签
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                pulldown_data(); /* 向后台请求数据 */
            }

            //点击上拉加载更多时，状态为End
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up loads nothing. It only updates the label, then ends the refresh state 50
                // ms later through a Handler on the current thread's looper.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 更新标签
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mPullRefreshListView.onRefreshComplete();
                    }
                }, 50);
            }
        });
    }

    /*基本方法设置 */
    private void base_set_mothod() {
        //设置下拉刷新模式
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //空的设置
        mPullRefreshListView.setEmptyView(tv_empty);
        //下拉刷新容器
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        // The (true, false) proxy sets labels on the top header only. The (false, true) proxy
        // below sets the footer's labels, which the pull-from-start mode set above does not use.
        startLabels.setPullLabel("正在下拉刷新...");
        startLabels.setRefreshingLabel("正在玩命加载中...");
        startLabels.setReleaseLabel("放开以刷新");
        //上拉加载更多容器
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");
        endLabels.setRefreshingLabel("正在玩命加载中...");
        endLabels.setReleaseLabel("放开以刷新");
        /* 设置适配器，实现ListView数据加载  */
        adapter_one = new Adapter_One(mContext, jsonArray);
        // The adapter starts with the empty jsonArray, so only the empty view shows until the
        // first reply arrives.
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
    }

    /*下拉刷新数据 */
    private void pulldown_data() {

        // Takes user.userCode from the saved JSON stored under FrontUser and data_str. If the
        // value is missing or is not valid JSON, the exception is printed and userCode stays an
        // empty string, which is still sent.
        String data_str = MyCommon.get_sp(mContext, "FrontUser", "data_str");
        String userCode ="";
        try {
            JSONObject obj_obj = new JSONObject(data_str);
            JSONObject userJSON = obj_obj.getJSONObject("user");
            userCode = userJSON.getString("userCode");
        }catch (Exception e){
            e.printStackTrace();
        }
        // timeStr and the sign computed from it are sent together in the body.
        String timestr = MyCommon.getTimestr(); /* 获取动态时间字符串 */
        String sign = MyCommon.getSignTest(timestr); /*根据该时间字符串获取Sign字符串（作为验证）*/
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("timeStr", timestr);
            mJSONObject.put("sign", sign);
            mJSONObject.put("userCode", userCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // clickEnable is cleared before posting and set again in receive_data. Request code 1 is
        // the code receive_data matches.
        clickEnable = false;
        com_post_data(MyCommon.getDeviceUrl("UserDevice/GetInfoApp2"), mJSONObject, 1);
    }

    /*接收后台返回的JSONObject数据 */
    @Override
    protected void receive_data(Object obj, int req_code) {
        // Only replies for request code 1 are handled.
        if (req_code == 1) {
            try {
                clickEnable = true;
                JSONObject resultJSONObject = (JSONObject)obj;
                // getJSONObject throws if "userDevice" is absent. Control then jumps to the catch,
                // which ends the refresh state but leaves the previous rows in the adapter.
                userDevice = resultJSONObject.getJSONObject("userDevice");
                // A fresh array for each reply keeps rows from the previous load from being
                // appended to.
                jsonArray = new JSONArray();
                // Row 0 is always added, and the adapter draws it as the shortcut panel because of
                // its position. Its fields are never shown.
                JSONObject mJSONObject = new JSONObject();
                //第一行为顶部的功能入口
                    mJSONObject.put("name", "xxxx");
                    mJSONObject.put("deviceType", "xiaoDou");
                    mJSONObject.put("icon", "watch.png");
                    jsonArray.put(mJSONObject);
                // Device rows are added only when userDeviceCode is not the text "null". Each kind
                // becomes one row when its list has at least one entry, in the fixed order below.
                // Example: one watch and two cameras, with all other lists empty, give three rows
                // (panel, watch, camera), so getCount returns 3.
                if(!userDevice.getString("userDeviceCode").equals("null")) {
                    /* 每类设备有绑定时才显示对应行 */
                    if (userDevice.getJSONArray("listDeviceXiaodou").length() > 0) {
                        mJSONObject = new JSONObject();
                        // The name text is also the routing key. The click handler in getView
                        // compares it with the same literal, so the two must be changed together
                        // or the row opens nothing.
                        mJSONObject.put("name", "4G智能手表");
                        mJSONObject.put("deviceType", "xiaoDou");
                        mJSONObject.put("icon", "watch.png");
                        jsonArray.put(mJSONObject);
                    }

                    if (userDevice.getJSONArray("listDeviceXyjAiaole").length() > 0) {
                        mJSONObject = new JSONObject();
                        mJSONObject.put("name", "爱奥乐血压计");
                        mJSONObject.put("deviceType", "xueYaJiAiAoLe");
                        mJSONObject.put("icon", "watch.png");
                        jsonArray.put(mJSONObject);
                    }
                    if (userDevice.getJSONArray("listDeviceYjgateway").length() > 0) {
                        mJSONObject = new JSONObject();
                        mJSONObject.put("name", "宜居网关");
                        mJSONObject.put("deviceType", "yjgateway");
                        mJSONObject.put("icon", "watch.png");
                        jsonArray.put(mJSONObject);
                    }
                    if (userDevice.getJSONArray("listDeviceYjsbjian").length() > 0) {
                        mJSONObject = new JSONObject();
                        mJSONObject.put("name", "宜居睡倍健");
                        mJSONObject.put("deviceType", "yjsbjian");
                        mJSONObject.put("icon", "watch.png");
                        jsonArray.put(mJSONObject);
                    }
                    if (userDevice.getJSONArray("listDeviceQzXuetangyi").length() > 0) {
                        mJSONObject = new JSONObject();
                        mJSONObject.put("name", "三诺血糖仪");
                        mJSONObject.put("deviceType", "qzxueTangYi");
                        mJSONObject.put("icon", "watch.png");
                        jsonArray.put(mJSONObject);
                    }
                    if (userDevice.getJSONArray("listDeviceCamera").length() > 0) {
                        mJSONObject = new JSONObject();
                        mJSONObject.put("name", "海康摄像头");
                        mJSONObject.put("deviceType", "cameraHK");
                        mJSONObject.put("icon", "watch.png");
                        jsonArray.put(mJSONObject);
                    }
                    if (userDevice.getJSONArray("listDeviceNanXue").length() > 0) {
                        mJSONObject = new JSONObject();
                        mJSONObject.put("name", "南雪一体机");
                        mJSONObject.put("deviceType", "nanXue");
                        mJSONObject.put("icon", "watch.png");
                        jsonArray.put(mJSONObject);
                    }
                    if (userDevice.getJSONArray("listDeviceOWon").length() > 0) {
                        mJSONObject = new JSONObject();
                        mJSONObject.put("name", "NB报警器");
                        mJSONObject.put("deviceType", "oWon");
                        mJSONObject.put("icon", "watch.png");
                        jsonArray.put(mJSONObject);
                    }
                }
                // The refresh state ends on both the success path and the catch path, so a failed
                // reply does not leave the header in its refreshing state.
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray); /* 更新列表数据 */
            } catch (Exception e) {
                e.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }
    }
    /*适配器 */
    public class Adapter_One extends BaseAdapter {

        /**
         * Rows shown by the list. updateListView replaces the whole reference; the array is not
         * copied.
         */
        private JSONArray items;
        private LayoutInflater mInflater;
        /**
         * There are two view types: TYPE_1 for the panel and TYPE_2 for device rows.
         * getViewTypeCount returns this value so the ListView passes back only a recycled view of
         * the same type, which keeps the tag casts in getView valid.
         */
        final int VIEW_TYPE = 2; /* 类型数量 */
        final int TYPE_1 = 0; /* 类型1 */
        final int TYPE_2 = 1; /* 类型2 */

        public Adapter_One(Context context, JSONArray jsonArray) {
            this.mInflater = LayoutInflater.from(context);
            this.items = jsonArray;
        }

        @Override
        public int getCount() {
            // A null array counts as an empty list.
            return items == null ? 0 : items.length();
        }

        @Override
        public Object getItem(int position) {
            try {
                // JSONArray.get throws for an out-of-range position; that exception is caught here
                // and null is returned.
                return items == null ? null : items.get(position);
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
            // Only position 0 is the panel; every other position is a device row.
            return position==0 ?  TYPE_1 : TYPE_2;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        /**
         * 设置适配器对应的布局列表
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            // Inflates or reuses the row layout for its type. The child views are kept in a holder
            // stored as the view's tag, so findViewById runs only when a view is inflated.
            ViewHolder holder = null;
            ViewHolder_right holder_right = null;
            int type = getItemViewType(position);
            /* 根据该对应view是否已存在 */
            if (convertView == null) {
                if(type==TYPE_1){
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.fragment_device_lv_item_top, null);
                    holder.ll_add_device = (LinearLayout)convertView.findViewById(R.id.ll_add_device);
                    holder.ll_health_data = (LinearLayout)convertView.findViewById(R.id.ll_health_data);
                    holder.ll_device_sos_data = (LinearLayout)convertView.findViewById(R.id.ll_device_sos_data);
                    holder.ll_health_sos_data = (LinearLayout)convertView.findViewById(R.id.ll_health_sos_data);
                    convertView.setTag(holder);
                }else if(type==TYPE_2){
                    holder_right = new ViewHolder_right();
                    convertView = mInflater.inflate(R.layout.fragment_device_lv_item, null);
                    holder_right.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    convertView.setTag(holder_right);
                }
            } else {
                if(type==TYPE_1){
                    holder = (ViewHolder)convertView.getTag();
                }else if(type==TYPE_2){
                    holder_right = (ViewHolder_right)convertView.getTag();
                }
            }
            // Listeners are set on every call, not only on inflation, so a recycled view never
            // keeps a handler from an earlier binding.
            if(type==TYPE_1) {
                /**
                 * 添加设备
                 */
                try {
                // Each shortcut opens its screen with a plain intent that carries no extras.
                holder.ll_add_device.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, DeviceAddActivity.class);
                        startActivity(intent);
                    }
                });
                /**
                 * 健康历史数据
                 */
                holder.ll_health_data.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, PanelActivity.class);
                        startActivity(intent);
                    }
                });
                    /**
                     * 设备报警数据
                     */
                    holder.ll_device_sos_data.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, DeviceAlarmActivity.class);
                            startActivity(intent);
                        }
                    });
                    /**
                     * 健康报警数据
                     */
                    holder.ll_health_sos_data.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, HealthAlarmActivity.class);
                            startActivity(intent);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if(type==TYPE_2){
                try {
                    // receive_data puts only JSONObjects into the array, so this cast holds for
                    // rows built there. A missing "name" throws, and the exception is caught
                    // below.
                    JSONObject mJSONObject = (JSONObject) items.get(position);
                    final String name = mJSONObject.getString("name");
                    holder_right.tv_name.setText(name);
                    /**
                     * 跳转到设备明细数据页面
                     */
                    holder_right.tv_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if(name.equals("爱奥乐血压计")){
                                    // The list is read from userDevice when clicked, so it comes
                                    // from the latest reply. It is passed as a JSON string in the
                                    // "list" extra.
                                    JSONArray deviceDatas = userDevice.getJSONArray("listDeviceXyjAiaole");
                                    Intent intent = new Intent(mContext, BloodPressaalActivity.class);
                                    intent.putExtra("list",deviceDatas.toString());
                                    startActivity(intent);
                                }
                                // These are separate ifs rather than else-ifs. Because every label
                                // differs, at most one of them matches.
                                if(name.equals("4G智能手表")){
                                    JSONArray deviceDatas = userDevice.getJSONArray("listDeviceXiaodou");
                                    Intent intent = new Intent(mContext, WatchActivity.class);
                                    intent.putExtra("list",deviceDatas.toString());
                                    startActivity(intent);
                                }
                                if(name.equals("宜居网关")){
                                    JSONArray deviceDatas = userDevice.getJSONArray("listDeviceYjgateway");
                                    Intent intent = new Intent(mContext, GatewayyjActivity.class);
                                    intent.putExtra("list",deviceDatas.toString());
                                    startActivity(intent);
                                }
                                if(name.equals("宜居睡倍健")){
                                    JSONArray deviceDatas = userDevice.getJSONArray("listDeviceYjsbjian");
                                    Intent intent = new Intent(mContext, MattressyjActivity.class);
                                    intent.putExtra("list",deviceDatas.toString());
                                    startActivity(intent);
                                }
                                if(name.equals("海康摄像头")){
                                    JSONArray deviceDatas = userDevice.getJSONArray("listDeviceCamera");
                                    Intent intent = new Intent(mContext, CamerahkActivity.class);
                                    intent.putExtra("list",deviceDatas.toString());
                                    startActivity(intent);
                                }
                                if(name.equals("三诺血糖仪")){
                                    JSONArray deviceDatas = userDevice.getJSONArray("listDeviceQzXuetangyi");
                                    Intent intent = new Intent(mContext, BloodSugarsnActivity.class);
                                    intent.putExtra("list",deviceDatas.toString());
                                    startActivity(intent);
                                }
                                if(name.equals("南雪一体机")){
                                    JSONArray deviceDatas = userDevice.getJSONArray("listDeviceNanXue");
                                    Intent intent = new Intent(mContext, NanxueActivity.class);
                                    intent.putExtra("list",deviceDatas.toString());
                                    startActivity(intent);
                                }

                                if(name.equals("NB报警器")){
                                    JSONArray deviceDatas = userDevice.getJSONArray("listDeviceOWon");
                                    Intent intent = new Intent(mContext, DeviceOWonActivity.class);
                                    intent.putExtra("list",deviceDatas.toString());
                                    startActivity(intent);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return convertView;
        }
        /*更新适配器数据 */
        public void updateListView(JSONArray jsonArray) {
            // The new reference replaces the old one. notifyDataSetChanged then makes the list
            // read the new count and redraw its rows.
            items = jsonArray;
            this.notifyDataSetChanged();
        }

        public class ViewHolder_right {
            public TextView tv_name;
        }
        /**
         * Holder for the panel row: the four shortcut containers found in
         * fragment_device_lv_item_top.
         */
        public class ViewHolder {
            public LinearLayout ll_add_device;
            public LinearLayout ll_health_data;
            public LinearLayout ll_device_sos_data;
            public LinearLayout ll_health_sos_data;
        }
    }
}
