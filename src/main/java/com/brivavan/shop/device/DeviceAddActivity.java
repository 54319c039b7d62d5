/*
 * Shows a pull-to-refresh list of device types that can be added, and sends a tap to the matching
 * add screen. pulldown_data takes the user code from stored "FrontUser" data and posts it, signed
 * with a timestamp, to UserDevice/GetInfoApp2. receive_data_json keeps the reply in _data only
 * when it holds a "userDevice" object, then builds a fixed list of eight entries and hands it to
 * Adapter_One. Each row's click handler looks in that "userDevice" object for the entry's
 * bound-device list: a non-empty list shows an already-bound message, otherwise the matching add
 * activity starts. A pull from the top repeats the whole request.
 */
package com.brivavan.shop.device;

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

public class DeviceAddActivity extends BaseActivity{

    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;
    private TextView tv_empty;

    /**
     * Holds the fixed entry list; it is replaced by a new array on each successful reply and
     * passed to the adapter.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * The last reply that contained "userDevice". It starts empty, so a tap before any successful
     * load fails the getJSONObject lookup in the click handler, and the catch there swallows the
     * tap.
     */
    private JSONObject _data = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_add);
        bind_var();
    }

    protected void bind_var(){

        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        tv_empty = findViewById(R.id.tv_empty);

        // bind_event and base_set_mothod run before pulldown_data so that adapter_one exists by
        // the time receive_data_json calls updateListView on it.
        bind_event();
        base_set_mothod();

        pulldown_data();

    }

    private void bind_event() {

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //  下拉刷新
                String label = DateUtils.formatDateTime(mContext,System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // The header's last-updated text becomes the moment of this pull, with abbreviated
                // date and time; the list itself is reloaded by the full request that follows.
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label); //更新时间
                pulldown_data();//重新加载数据
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //  上拉刷新
                String label = DateUtils.formatDateTime(mContext,System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // Nothing is reloaded on a pull from the end; the refresh indicator is only
                // closed, posted with a 50 ms delay.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        mPullRefreshListView.onRefreshComplete();
                    }
                }, 50);
            }
        });
    }

    private void base_set_mothod(){

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);   //只支持下拉刷新
        mPullRefreshListView.setEmptyView(tv_empty);// 设置空视图

        // Start labels belong to the top header and end labels to the bottom footer; the footer's
        // labels are set even though the mode above enables only the top.
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");//下来刷新过程提示
        startLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时提示
        startLabels.setReleaseLabel("放开以刷新");//// 下来达到一定距离时，显示的提示


        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");// 刚下拉时
        endLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        endLabels.setReleaseLabel("放开以刷新");// 达到一定距离时


        // The adapter starts with the still-empty jsonArray, so tv_empty shows until the first
        // successful reply fills the list.
        adapter_one = new Adapter_One(mContext, jsonArray);


        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);

        ((ImageButton)findViewById(R.id.headerBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.headerTitle)).setText("添加设备");


    }

    private void pulldown_data() {

        // If the stored string does not parse or lacks user.userCode, the exception is only
        // printed and the request goes out with an empty userCode.
        String data_str = MyCommon.get_sp(mContext, "FrontUser", "data_str");

        String userCode = "";
        try {
            JSONObject sharedObj = new JSONObject(data_str);
            userCode = sharedObj.getJSONObject("user").getString("userCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String timestr = MyCommon.getTimestr();
        // The signature is computed from the same timestr that is sent as timeStr.
        String sign = MyCommon.getSignTest(timestr);

        JSONObject sendData = new JSONObject();
        try {
            sendData.put("timeStr", timestr);
            sendData.put("sign", sign);
            sendData.put("userCode", userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared before the post and restored in receive_data_json for request code 1, which is
        // the code passed here.
        clickEnable = false;
        com_post_data_json(MyCommon.getDeviceUrl("UserDevice/GetInfoApp2"), sendData, 1);
    }


    @Override
    protected void receive_data_json(Object data, int requestCode) {

        if (requestCode == 1) {
            try {
                clickEnable = true;
                JSONObject return_data =(JSONObject) data;
                // throws when the response carries no device info
                return_data.getJSONObject("userDevice");
                // _data is assigned only after the check above passes, so a reply without
                // "userDevice" keeps the earlier _data and takes the catch path.
                _data =return_data;

                // A new array each time, so a refresh replaces the list instead of appending
                // duplicates. The eight entries are fixed here and do not come from the reply. The
                // adapter reads only "name", and the click handler matches on that same string, so
                // a name changed here must also change there.
                jsonArray = new JSONArray();
                JSONObject obj;

                obj = new JSONObject();
                obj.put("name", "NB报警器");
                obj.put("deviceType", "owon");
                obj.put("icon", "watch.png");
                jsonArray.put(obj);

                obj = new JSONObject();
                obj.put("name", "爱奥乐血压计");
                obj.put("deviceType", "xueYaJiAiAoLe");
                obj.put("icon", "watch.png");
                jsonArray.put(obj);

                obj = new JSONObject();
                obj.put("name", "4G智能手表");
                obj.put("deviceType", "xiaoDou");
                obj.put("icon", "watch.png");
                jsonArray.put(obj);

                obj = new JSONObject();
                obj.put("name", "宜居网关");
                obj.put("deviceType", "yjgateway");
                obj.put("icon", "watch.png");
                jsonArray.put(obj);

                obj = new JSONObject();
                obj.put("name", "宜居睡倍健");
                obj.put("deviceType", "yjsbjian");
                obj.put("icon", "watch.png");
                jsonArray.put(obj);

                obj = new JSONObject();
                obj.put("name", "三诺血糖仪");
                obj.put("deviceType", "qzxueTangYi");
                obj.put("icon", "watch.png");
                jsonArray.put(obj);

                obj = new JSONObject();
                obj.put("name", "海康摄像头");
                obj.put("deviceType", "cameraHK");
                obj.put("icon", "watch.png");
                jsonArray.put(obj);

                obj = new JSONObject();
                obj.put("name", "南雪一体机");
                obj.put("deviceType", "nanXue");
                obj.put("icon", "watch.png");
                jsonArray.put(obj);


                // 更新 ListView 数据
                mPullRefreshListView.onRefreshComplete();
                // Replaces the adapter's array with the new one and notifies the list to redraw.
                adapter_one.updateListView(jsonArray);

            } catch (Exception e) {
                e.printStackTrace();
                // onRefreshComplete is called on both paths of this method, so the header leaves
                // its loading state whether or not the reply was usable.
                mPullRefreshListView.onRefreshComplete();
                show_msg("加载失败");
            }
        }
    }
    /**
     * Binds each entry of jsonArray2 to a row with a single tv_name text view; updateListView
     * swaps the whole array reference rather than editing it in place.
     */
    public class Adapter_One extends BaseAdapter{

        /**
         * VIEW_TYPE tells the list there are two row layouts for recycling; TYPE_1 and TYPE_2 are
         * their indices 0 and 1, and every value getItemViewType returns must stay below
         * VIEW_TYPE.
         */
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;

        private LayoutInflater mInflater;
        private JSONArray jsonArray2;
        public Adapter_One(Context context, JSONArray array2) {

            mInflater = LayoutInflater.from(context);
            this.jsonArray2 = array2;
        }

        public class ViewHolder{

            public TextView tv_name;
        }

        public class ViewHolder_right{
        }

        @Override
        public int getCount() {
            // A null array counts as zero rows.
            return jsonArray2 == null ? 0 : jsonArray2.length();
        }

        @Override
        public Object getItem(int position) {
            try {
                // A position out of range makes JSONArray.get throw; the exception is printed and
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
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        @Override
        public int getItemViewType(int position) {
            // Both branches return TYPE_1, so each row is built with ViewHolder and its tv_name.
            switch(position){
                case 0:
                    return TYPE_1;
                default:
                    return TYPE_1;
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            ViewHolder_right holder_right = null;
            int type = getItemViewType(position);
            // A recycled convertView already carries the holder that setTag stored for its type,
            // so inflation and findViewById run only for new rows.
            if(convertView == null){
                switch(type){
                    case TYPE_1:
                        holder = new ViewHolder();
                        // Inflating with a null parent means the layout params on the item
                        // layout's root are not applied.
                        convertView = mInflater.inflate(R.layout.activity_device_add_lv_item, null);
                        holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                        convertView.setTag(holder);
                        break;
                    case TYPE_2:
                        holder_right = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.activity_device_add_lv_item, null);

                        convertView.setTag(holder_right);
                        break;
                }
            }else{
                switch(type){
                    case TYPE_1:
                        holder = (ViewHolder) convertView.getTag();
                        break;
                    case TYPE_2:
                        holder_right = (ViewHolder_right)convertView.getTag();
                        break;
                }
            }

            switch(type){
                case TYPE_1:
                    try {
                        // The name is read on every bind; if the entry is not a JSONObject or
                        // lacks "name", the exception is printed and a recycled row keeps its
                        // previous text and listener.
                        final String name = ((JSONObject) jsonArray2.get(position)).getString("name");
                        holder.tv_name.setText(name);
                        // A new listener is set on every bind, replacing the one from the row's
                        // previous position, so a recycled row acts on its current name.
                        holder.tv_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {

                                    // Read from _data at tap time, so it reflects the latest
                                    // successful reply; if _data has no "userDevice", this throws
                                    // and the tap does nothing.
                                    JSONObject device = _data.getJSONObject("userDevice");
                                    if (name.equals("爱奥乐血压计")) {

                                        // JSONObject.NULL prints as "null", so the first test
                                        // skips a JSON null list before getJSONArray is called,
                                        // and a missing key makes get throw so the catch drops the
                                        // tap. For example, [] has length 0 and opens the add
                                        // screen, while a one-element array shows the bound
                                        // message.
                                        if (!device.get("listDeviceXyjAiaole").toString().equals("null") && device.getJSONArray("listDeviceXyjAiaole").length() > 0) {
                                            show_msg("爱奥乐血压计已绑定");
                                        } else {
                                            Intent in = new Intent(mContext, BloodPressaalAddActivity.class);
                                            startActivity(in);
                                        }
                                    }

                                    // These are separate ifs rather than else-if; since the eight
                                    // names are distinct, a tap matches at most one branch.
                                    if (name.equals("4G智能手表")) {

                                        if (!device.get("listDeviceXiaodou").toString().equals("null") && device.getJSONArray("listDeviceXiaodou").length() > 0) {
                                            show_msg("4G智能手表已绑定");
                                        } else {
                                            Intent in = new Intent(mContext, WatchAddActivity.class);
                                            startActivity(in);
                                        }
                                    }

                                    if (name.equals("宜居网关")) {
                                        if (!device.get("listDeviceYjgateway").toString().equals("null") && device.getJSONArray("listDeviceYjgateway").length() > 0) {
                                            show_msg("宜居网关已绑定");
                                        } else {

                                            Intent in = new Intent(mContext, GatewayyjAddActivity.class);
                                            startActivity(in);
                                        }
                                    }

                                    if (name.equals("宜居睡倍健")) {
                                        if (!device.get("listDeviceYjsbjian").toString().equals("null") && device.getJSONArray("listDeviceYjsbjian").length() > 0) {
                                            show_msg("宜居睡倍健已绑定");
                                        } else {

                                            Intent in = new Intent(mContext, MattressyjAddActivity.class);
                                            startActivity(in);
                                        }
                                    }
                                    if (name.equals("三诺血糖仪")) {
                                        if (!device.get("listDeviceQzXuetangyi").toString().equals("null") && device.getJSONArray("listDeviceQzXuetangyi").length() > 0) {
                                            show_msg("三诺血糖仪已绑定");
                                        } else {

                                            Intent in = new Intent(mContext, BloodSugarsnAddActivity.class);
                                            startActivity(in);
                                        }
                                    }
                                    if (name.equals("海康摄像头")) {
                                        if (!device.get("listDeviceCamera").toString().equals("null") && device.getJSONArray("listDeviceCamera").length() > 0) {
                                            show_msg("海康摄像头已绑定");
                                        } else {

                                            Intent in = new Intent(mContext, CamerahkAddActivity.class);
                                            startActivity(in);
                                        }
                                    }

                                    if (name.equals("南雪一体机")) {
                                        if (!device.get("listDeviceNanXue").toString().equals("null") && device.getJSONArray("listDeviceNanXue").length() > 0) {
                                            show_msg("南雪一体机已绑定");
                                        } else {

                                            Intent in = new Intent(mContext, NanxueAddActivity.class);
                                            startActivity(in);
                                        }
                                    }

                                    // This entry opens its add screen without checking any
                                    // bound-device list.
                                    if (name.equals("NB报警器")) {

                                        Intent in = new Intent(mContext, DeviceOWonAddActivity.class);
                                        startActivity(in);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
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

        //更新ListView数据
        public void updateListView(JSONArray array) {
            // The reference is stored as given, so after a reply the adapter and the activity's
            // jsonArray field point to the same array.
            this.jsonArray2 = array;
            notifyDataSetChanged();
        }
    }
}
