/*
 * Drives the shop home screen: a pull-to-refresh list whose first row is a slideshow and
 * navigation header and whose other rows are goods. Setup runs through bind_var, which wires the
 * listeners, configures the list and adapter, and fires the first goods request. Each request
 * posts a timestamp, sign and user code, and the id passed with it picks the branch in
 * receive_data. A goods response rebuilds the row-type array, refreshes the adapter and then
 * always asks for device info. Device info fills userDevice and deviceXiaodou, which the header's
 * position and chat buttons read when tapped.
 */
package com.brivavan.shop.home;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseFragment;
import com.brivavan.shop.R;
import com.brivavan.shop.common.CustomDialog;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.SlideShowView;
import com.brivavan.shop.device.WatchChatActivity;
import com.brivavan.shop.health.PanelActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the data shared between the network callbacks and the adapter; fields written in
 * receive_data are read later by getView and the header click handlers.
 */
public class HomeFragment extends BaseFragment {
    private ImageView iv_saoma;
    private ImageView iv_search;
    private TextView tv_position_name;
    /**
     * Row-type markers, not goods data: one "1" for the header, then one "2" per goods item, so
     * its length equals the number of list rows.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * Slideshow image names from the last goods response, prefixed with MyCommon.getImgApi when
     * the header row is bound.
     */
    private JSONArray jsonArrayImg = new JSONArray();
    /**
     * Goods objects from the last response; list row p maps to element p-1 because row 0 is the
     * header.
     */
    private JSONArray jsonArrayGoods = new JSONArray();
    /**
     * Both device fields start null, so the position and chat buttons report that no watch is
     * bound until a device response sets them.
     */
    private JSONObject userDevice = null;
    private JSONObject deviceXiaodou = null;
    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;

    @Override
    protected View bindLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_home,null);
        return view;
    }

    @Override
    protected void bind_var(View view) {
        // The views are looked up before bind_event and base_set_mothod run, because both
        // dereference them straight away.
        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);

        iv_saoma = (ImageView)view.findViewById(R.id.iv_saoma);
        iv_search = (ImageView)view.findViewById(R.id.iv_search);
        tv_position_name = (TextView)view.findViewById(R.id.tv_position_name);

        bind_event();
        base_set_mothod();

        // Starts the first load without a pull; its response also triggers the device info
        // request.
        pulldown_data();
    }

    /**
     * Attaches the refresh listener and the three header-bar clicks; it must run after the views
     * are found in bind_var.
     */
    private void  bind_event(){
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label shows the current date and time in abbreviated form, so after a pull
                // it reads as the moment of that pull.
                String label = DateUtils.formatDateTime(mContext,System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // The list stays in its refreshing state until receive_data calls
                // onRefreshComplete for request 1, on success and on failure alike.
                pulldown_data();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext,System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Pull-up loads nothing; the refreshing state is cleared after 50 ms on a Handler
                // bound to the calling thread's looper, which is why it needs no data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshListView.onRefreshComplete();
                    }
                }, 50);

            }

        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,GoodsSearchActivity.class);
                startActivity(intent);
            }
        });
        iv_saoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens from initPermission only if the camera permission is already
                // granted.
                initPermission();
            }
        });
        tv_position_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,GovListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Only pull-from-start is enabled, so only the start labels appear in use; the end labels are
     * set anyway. Must run before pulldown_data, because receive_data calls adapter_one.
     */
    private void  base_set_mothod(){
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        startLabels.setReleaseLabel("放开以刷新");// 下来达到一定距离时，显示的提示
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        endLabels.setReleaseLabel("放开以刷新");// 上拉达到一定距离时，显示的提示
        // The adapter keeps its own reference to the array it is given, so later reassignments of
        // jsonArray reach it only through updateListView. Until the first response the count is 0
        // and not even the header row is shown.
        adapter_one = new Adapter_One(mContext,jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
        // Reads the stored user JSON through MyCommon.get_sp and shows user.governmentName in the
        // title. If the string is missing, is not JSON, or lacks either key, the exception is
        // swallowed and the label keeps its layout text.
        try{
            String data_str = MyCommon.get_sp(mContext,"FrontUser","data_str");
            JSONObject jsonObject = new JSONObject(data_str);
            JSONObject userObj = jsonObject.getJSONObject("user");
            String governmentName = userObj.getString("governmentName");
            tv_position_name.setText(governmentName);
        } catch(Exception e){
        }
    }

    /**
     * Requests the goods page with id 1. clickEnable is cleared before posting and set back at the
     * start of the id 1 branch of receive_data.
     */
    private void pulldown_data(){
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        String userCode = MyCommon.get_elderly_codename(mContext,"elderlyUserCode");
        JSONObject textObj = new JSONObject();
        try {
            textObj.put("timeStr",timeStr);
            textObj.put("sign",sign);
            textObj.put("userCode",userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        com_post_data(MyCommon.getHttpUrl("Goods/PageForApp"),textObj,1);
    }
    /**
     * Requests device info with id 2 through the hidden post variant. It is called only from the
     * goods response, so device state is refreshed after every list load.
     */
    private void getXiaodouInfo(){
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        String userCode = MyCommon.get_elderly_codename(mContext,"elderlyUserCode");
        JSONObject textObj = new JSONObject();
        try {
            textObj.put("timeStr",timeStr);
            textObj.put("sign",sign);
            textObj.put("userCode",userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        com_post_data_hidden(MyCommon.getDeviceUrl("DeviceXiaodou/InfoForApp"),textObj,2);
    }
    //报警处理.
    private void alarm_do(){
        String elderlyUserCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject textObj = new JSONObject();
        try {
            textObj.put("timeStr",timeStr);
            textObj.put("sign",sign);
            textObj.put("userCode", elderlyUserCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        com_post_data(MyCommon.getDeviceUrl("App/Alarm"),textObj,3);
    }

    @Override
    protected void receive_data(Object jsonObj, int net_id) {
        // Goods page response: rebuilds the row markers, then chains to the device request.
        if(net_id==1){
            try{
                // Set before any parsing, so clicks are re-enabled even when the response is
                // malformed.
                clickEnable = true;
                JSONObject jsonObject = (JSONObject) jsonObj;
                // If slideshowList parses but goodsDTOList is missing, jsonArrayImg is already
                // replaced while the rows stay as they were, because the catch below skips the
                // rebuild.
                jsonArrayImg = jsonObject.getJSONArray("slideshowList");
                jsonArrayGoods = jsonObject.getJSONArray("goodsDTOList");
                // A fresh array is built each time. For example, 3 goods give ["1","2","2","2"]: 4
                // rows, with rows 1 to 3 showing goods 0 to 2.
                jsonArray = new JSONArray();
                jsonArray.put("1");
                for(int i = 0; i < jsonArrayGoods.length() ; i++){
                    jsonArray.put("2");
                }
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);
                // Called in both branches so device state is requested whether or not the goods
                // parse succeeded.
                getXiaodouInfo();
            }catch(Exception w){
                w.printStackTrace();
                // The pull indicator is cleared here too; without this a failed parse would leave
                // the list in its refreshing state.
                mPullRefreshListView.onRefreshComplete();
                getXiaodouInfo();
            }
        }
        if(net_id==2){
            try{
                JSONObject jsonObject = (JSONObject) jsonObj;
                Object userDeviceObj = jsonObject.get("userDevice");
                // JSONObject.get throws when a key is absent, and the catch then leaves the
                // previous device values unchanged. A JSON null comes back as JSONObject.NULL, not
                // Java null, and clears the device values below.
                Object deviceXiaodouObj = jsonObject.get("deviceXiaodou");
                // Three outcomes: userDevice present sets both fields, with deviceXiaodou becoming
                // null when it is JSON null; userDevice JSON null clears both; a missing key keeps
                // the old values through the catch. Either null field makes the position and chat
                // buttons report no bound watch.
                if( userDeviceObj != null && userDeviceObj != JSONObject.NULL ){
                    userDevice = (JSONObject)userDeviceObj;
                    deviceXiaodou = deviceXiaodouObj == JSONObject.NULL ? null : (JSONObject)deviceXiaodouObj;
                }else {
                    userDevice = null;
                    deviceXiaodou = null;
                }
            }catch(Exception w){
                w.printStackTrace();
            }
        }
        // Alarm response: any object that reaches this branch is treated as success and only a
        // message is shown.
        if(net_id==3){
            try{
                JSONObject jsonObject = (JSONObject) jsonObj;
                show_msg("报警成功!");
            }catch(Exception w){
                w.printStackTrace();
            }
        }
    }


    /**
     * Permissions needed before the scan screen may open; initPermission checks each of them one
     * by one.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA
    };
    /**
     * Rebuilt on every scan tap, so it holds only the permissions still ungranted at that moment.
     */
    List<String> mPermissionList = new ArrayList<>();

    private final int mRequestCode = 100;//权限请求码

    /**
     * Collects the ungranted permissions. If none are missing it opens ScanActivity at once.
     * Otherwise it shows a consent dialog whose agree button only calls requestPermissions with
     * mRequestCode, and it does not open the scanner in that path.
     */
    private void initPermission(){
        mPermissionList.clear();//清空没有通过的权限
        //逐个判断你要的权限是否已经通过
        for(int i = 0;i<permissions.length;i++){
            if(ContextCompat.checkSelfPermission(getContext(),permissions[i])!= PackageManager.PERMISSION_GRANTED){
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }
        //申请权限
        if(mPermissionList.size()>0){//有权限没有通过，需要申请
            new CustomDialog.Builder(mContext).setTitle("提示")
                    .setMessage("为了扫描二维码，需要申请使用摄像头?")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The system reports the result to the activity with request code 100,
                            // the value that result handling must compare against.
                            ActivityCompat.requestPermissions(getActivity(),permissions,mRequestCode);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }else{
            Intent intent = new Intent(mContext,ScanActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 首页列表适配器: 第0行为轮播图与导航, 其余行为商品.
     */
    public class Adapter_One extends BaseAdapter {

        private LayoutInflater mInflater;
        /**
         * Replaced wholesale by updateListView; only its length and position 0 decide the row
         * types, while row content comes from the fragment's jsonArrayImg and jsonArrayGoods.
         */
        private JSONArray jsonArray2;
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;

        public Adapter_One(Context context, JSONArray jsonArray) {
            mInflater = LayoutInflater.from(context);
            this.jsonArray2 = jsonArray;
        }

        // 如果返回的数据是0条，适配器就不会再去getView了
        @Override
        public int getCount() {
            // A null array is treated as zero rows rather than failing.
            return jsonArray2 == null ? 0 : jsonArray2.length();
        }

        /**
         * 有多少种view 要显示,就需要重写这个多少.
         */
        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        /**
         * 根据位置返回当前View的类型. 0为轮播图与导航, 1为商品.
         */
        @Override
        public int getItemViewType(int position) {
            // The type depends on position alone, not on the "1" or "2" markers in the array.
            if (position == 0) {
                return TYPE_1;
            } else {
                return TYPE_2;
            }
        }

        @Override
        public Object getItem(int position) {
            try {
                // Returns the row marker string, not the goods object. An out-of-range position
                // throws inside get and falls through to null.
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
        public View getView(int position, View convertView, final ViewGroup parent) {
            // Only the holder that matches this row's type is filled; the other stays null and is
            // never used in that branch.
            ViewHolder holder = null;
            ViewHolder_goods holder_goods = null;
            int type = getItemViewType(position);
            // With no recycled view, the layout for the type is inflated and its holder is stored
            // as the tag. Otherwise the tag from the earlier inflation is reused, so the
            // findViewById lookups run only once per view.
            if(convertView == null){
                if (type == TYPE_1) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.fragment_home_lv_item, null);
                    holder.slideshowView = (SlideShowView) convertView.findViewById(R.id.slideshowView);
                    holder.ll_nav_goods = (LinearLayout) convertView.findViewById(R.id.ll_nav_goods);
                    holder.ll_nav_position = (LinearLayout) convertView.findViewById(R.id.ll_nav_position);
                    holder.ll_nav_video = (LinearLayout) convertView.findViewById(R.id.ll_nav_video);
                    holder.ll_nav_chat = (LinearLayout) convertView.findViewById(R.id.ll_nav_chat);
                    holder.ll_nav_call = (LinearLayout) convertView.findViewById(R.id.ll_nav_call);
                    holder.ll_nav_train = (LinearLayout) convertView.findViewById(R.id.ll_nav_train);
                    holder.ll_nav_ins = (LinearLayout) convertView.findViewById(R.id.ll_nav_ins);
                    holder.ll_nav_trip = (LinearLayout) convertView.findViewById(R.id.ll_nav_trip);
                    holder.ll_nav_news = (LinearLayout) convertView.findViewById(R.id.ll_nav_news);
                    holder.rl_new_activity = (RelativeLayout) convertView.findViewById(R.id.rl_new_activity);
                    holder.ll_jkgl = (LinearLayout) convertView.findViewById(R.id.ll_jkgl);
                    holder.ll_jjfw = (LinearLayout) convertView.findViewById(R.id.ll_jjfw);
                    holder.ll_jjaq = (LinearLayout) convertView.findViewById(R.id.ll_jjaq);
                    holder.ll_food = (LinearLayout) convertView.findViewById(R.id.ll_food);
                    convertView.setTag(holder);
                }else if(type == TYPE_2){
                    holder_goods = new ViewHolder_goods();
                    convertView = mInflater.inflate(R.layout.fragment_home_lv_item_goods2, null);
                    holder_goods.ll_out = (LinearLayout) convertView.findViewById(R.id.ll_out);
                    holder_goods.iv_goodsImg = (ImageView) convertView.findViewById(R.id.iv_goodsImg);
                    holder_goods.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
                    holder_goods.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                    holder_goods.tv_buynow = (TextView) convertView.findViewById(R.id.tv_buynow);
                    convertView.setTag(holder_goods);
                }
            }else {
                if(type == TYPE_1){
                    holder = (ViewHolder) convertView.getTag();
                }else if(type == TYPE_2){
                    holder_goods = (ViewHolder_goods)convertView.getTag();
                }
            }

            // The header is rebound on every getView call, so the slideshow is re-initialised and
            // every listener replaced each time row 0 is laid out.
            if(type == TYPE_1){
                try{
                    String url_ad = "";
                    // Each name is prefixed and comma-terminated. For example, names a.jpg and
                    // b.jpg give "Xa.jpg,Xb.jpg," (X being getImgApi), which splits into 2 entries
                    // because trailing empty strings are dropped. With no images the string is
                    // empty and split returns one empty entry.
                    for(int j =0;j<jsonArrayImg.length();j++){
                        url_ad = url_ad + MyCommon.getImgApi+jsonArrayImg.getString(j) + ",";
                    }
                    // The same URL array is passed for all three arguments of initDataFromOut.
                    holder.slideshowView.initDataFromOut(url_ad.split(","),url_ad.split(","),url_ad.split(","));
                    holder.ll_nav_goods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, GoodsListActivity.class);
                            intent.putExtra("goodsClassCode","");
                            startActivity(intent);
                        }
                    });
                    holder.ll_nav_position.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The device fields are read when the button is tapped, not when the
                            // row is bound, so the latest device response applies. A missing
                            // onLine2 key throws, is caught, and shows no message at all.
                            if( userDevice != null && deviceXiaodou != null ){
                                try{
                                    boolean onLine = deviceXiaodou.getBoolean("onLine2");
                                    if( onLine ){
                                        Intent intent = new Intent(mContext, XiaolePositionActivity.class);
                                        startActivity(intent);
                                    }else {
                                        show_msg("手表不在线");
                                    }
                                }catch(Exception w){
                                    w.printStackTrace();
                                }
                            }else {
                                show_msg("未绑定手表");
                            }
                        }
                    });
                    holder.ll_nav_video.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only user types "1" and "2" open a screen; any other value makes the
                            // tap do nothing.
                            String userType = MyCommon.get_user_type(mContext);
                            if( userType.equals("1")){
                                Intent intent = new Intent(mContext,ChildrenListActivity.class);
                                startActivity(intent);
                            }
                            if( userType.equals("2")){
                                Intent intent = new Intent(mContext,ElderlyListActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    holder.ll_nav_chat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Requires both device fields like the position button, but opens chat
                            // without checking whether the watch is online.
                            if( userDevice != null && deviceXiaodou != null ){
                                try{
                                    Intent intent = new Intent(mContext, WatchChatActivity.class);
                                    startActivity(intent);
                                }catch(Exception w){

                                }
                            }else {
                                show_msg("未绑定手表");
                            }
                        }
                    });
                    holder.ll_nav_call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The alarm is sent only after confirmation; cancel just dismisses the
                            // dialog.
                            new CustomDialog.Builder(mContext).setTitle("提示")
                                    .setMessage("确认报警吗?")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            alarm_do();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                    });
                    holder.ll_nav_train.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, TrainListActivity.class);
                            startActivity(intent);
                        }
                    });
                    holder.ll_nav_ins.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, InsListActivity.class);
                            startActivity(intent);
                        }
                    });
                    holder.ll_nav_trip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, TripListActivity.class);
                            startActivity(intent);
                        }
                    });
                    holder.ll_nav_news.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, NewsListActivity.class);
                            startActivity(intent);
                        }
                    });
                    holder.rl_new_activity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext,ActionListActivity.class);
                            startActivity(intent);
                        }
                    });
                    holder.ll_jkgl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, PanelActivity.class);
                            startActivity(intent);
                        }
                    });
                    // Opens the same goods list as ll_nav_goods, with an empty class code.
                    holder.ll_jjfw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, GoodsListActivity.class);
                            intent.putExtra("goodsClassCode","");
                            startActivity(intent);
                        }
                    });
                    holder.ll_jjaq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, AlarmSumActivity.class);
                            startActivity(intent);
                        }
                    });
                    holder.ll_food.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, DishesActivity.class);
                            startActivity(intent);
                        }
                    });
                }catch(Exception w){
                    w.printStackTrace();
                }
            }else if(type == TYPE_2){
                try{
                    // Row p reads goods element p-1. A missing key or an index past the end
                    // throws, and the catch leaves the recycled view showing whatever row it last
                    // held.
                    JSONObject jsonObject = (JSONObject)jsonArrayGoods.get(position-1);
                    String headNames = jsonObject.getString("head1");
                    String headUrl = MyCommon.getImgApi + headNames;
                    String goodsName = jsonObject.getString("name");
                    String goodsCode = jsonObject.getString("goodsCode");
                    String price = jsonObject.getString("price");
                    // The thumbnail URL is the full image URL plus "_310x310." plus the extension.
                    // For head1 p.jpg with an extension of jpg from getExtensionName, it ends in
                    // p.jpg_310x310.jpg. Glide shows def_none if the load fails.
                    Glide.with(mContext).load(headUrl+"_310x310."+MyCommon.getExtensionName(headUrl)).error(R.mipmap.def_none).into(holder_goods.iv_goodsImg);
                    holder_goods.tv_goodsName.setText(goodsName);
                    holder_goods.tv_price.setText(MyCommon.getMoneyFH()+price);
                    // The listener captures this row's goodsCode, so a recycled view gets a new
                    // listener holding the current row's code.
                    holder_goods.ll_out.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext,GoodsDetailActivity.class);
                            intent.putExtra("goodsCode",goodsCode);
                            startActivity(intent);
                        }
                    });
                }catch(Exception w){
                    w.printStackTrace();
                }
            }
            return convertView;
        }
        /**
         * Swaps the adapter's array reference and redraws; the caller must keep jsonArrayGoods
         * consistent, since goods rows index into it with position-1.
         */
        public void updateListView(JSONArray mArray){
            this.jsonArray2 = mArray;
            notifyDataSetChanged();
        }

        /**
         * Caches the header row's views so a recycled header skips the view lookups; each field
         * gets its click listener in getView.
         */
        public class ViewHolder {
            public SlideShowView slideshowView;
            public LinearLayout ll_nav_goods;
            public LinearLayout ll_nav_position;
            public LinearLayout ll_nav_video;
            public LinearLayout ll_nav_chat;
            public LinearLayout ll_nav_call;
            public LinearLayout ll_nav_train;
            public LinearLayout ll_nav_ins;
            public LinearLayout ll_nav_trip;
            public LinearLayout ll_nav_news;
            public RelativeLayout rl_new_activity;
            public LinearLayout ll_jkgl;
            public LinearLayout ll_jjfw;
            public LinearLayout ll_jjaq;
            public LinearLayout ll_food;
        }
        /**
         * Caches the goods row's views for recycling; the outer layout ll_out carries the click
         * that opens the goods detail.
         */
        public class ViewHolder_goods {
            public LinearLayout ll_out;
            public ImageView iv_goodsImg;
            public TextView tv_goodsName;
            public TextView tv_price;
            public TextView tv_buynow;
        }
    }

}
