/*
 * Shows the user's profile screen as a pull-to-refresh list whose only row is a header built from
 * the stored login data. bind_var finds the list, installs the refresh listener, sets the loading
 * labels and the adapter, and then sends the first request. Each pull-down sends that request
 * again. receive_data sorts replies by request code: code 1 rebuilds the one-element backing array
 * and hands it to the adapter, and code 2 shows a message. The adapter parses the stored user JSON
 * again each time it binds row 0, so the name, phone, elderly section and institution shortcut
 * come from saved data, not from the reply.
 */
package com.brivavan.shop.mine;

import android.content.Context;
import android.content.Intent;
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

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseFragment;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.home.CartActivity;
import com.brivavan.shop.ins.InstitutionActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {
    /**
     * Created once in base_set_mothod and kept for the fragment's life. Later replies swap its
     * array through updateListView.
     */
    private Adapter_One adapter_one;
    /**
     * Starts empty, so the list shows no rows until the first successful reply for request code 1.
     * receive_data then points this field at a new array.
     */
    private JSONArray jsonArray=new JSONArray();

    private PullToRefreshListView mPullRefreshListView;

    @Override
    protected View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so layout parameters on the layout's root are not resolved
        // against a container during inflation.
        View rootView=inflater.inflate(R.layout.fragment_mine,null);
        return rootView;
    }

    @Override
    protected void bind_var(View rootView) {
        // The list must be found first because the next two calls use it. The adapter is set in
        // base_set_mothod before pulldown_data sends the first request, so receive_data has an
        // adapter to update.
        mPullRefreshListView=(PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);

        bind_event();
        base_set_mothod();
        pulldown_data();
    }

    private void bind_event(){
        // OnRefreshListener2 gives separate callbacks for pulling from the top and from the
        // bottom. With the PULL_FROM_START mode set in base_set_mothod, the gesture only reaches
        // the pull-down callback.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Current date and time in abbreviated form, set before reloading so the header
                // shows when this refresh began.
                String label=DateUtils.formatDateTime(mContext,System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // The indicator keeps spinning until receive_data calls onRefreshComplete for
                // request code 1, whether the reply parses or not.
                pulldown_data();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label=DateUtils.formatDateTime(mContext,System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Nothing is loaded on pull-up. The indicator is closed after 50 ms by a Handler
                // bound to the thread that runs this callback.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mPullRefreshListView.onRefreshComplete();
                    }
                },50);
            }
        });
    }
    private void base_set_mothod(){


        // Only pulling from the top is enabled, so the footer labels set on proxy2 below are shown
        // only if the mode is changed to allow pulling from the end.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The arguments (true,false) select only the header layout at the start. proxy2 below,
        // with (false,true), selects only the footer layout at the end.
        ILoadingLayout proxy=mPullRefreshListView.getLoadingLayoutProxy(true,false);
        proxy.setPullLabel("正在下拉刷新...");
        proxy.setRefreshingLabel("正在玩命加载中...");
        proxy.setReleaseLabel("放开以刷新");
        ILoadingLayout proxy2=mPullRefreshListView.getLoadingLayoutProxy(false,true);
        proxy2.setPullLabel("正在上拉刷新...");
        proxy2.setRefreshingLabel("正在玩命加载中...");
        proxy2.setReleaseLabel("放开以刷新");
        // The adapter starts with the same empty array object as the field. receive_data later
        // passes in a new array through updateListView rather than filling this one.
        adapter_one=new Adapter_One(mContext,jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);

    }

    /**
     * Builds the request body from a time string, a signature computed from it and the userCode
     * from the stored login JSON. It posts the body with request code 1, so the reply reaches the
     * first branch of receive_data.
     */
    private void pulldown_data(){
        String https="";

        String data_str= MyCommon.get_sp(mContext,"FrontUser","data_str");
        String userCode="";
        // If no login data is stored, or it lacks user.userCode, the exception is printed and the
        // request is still sent with an empty userCode.
        try {
            JSONObject data=new JSONObject(data_str);
            userCode=data.getJSONObject("user").getString("userCode");
        }catch (Exception ex){
            ex.printStackTrace();
        }

        String timestr= MyCommon.getTimestr();
        String sign= MyCommon.getSignTest(timestr);

        JSONObject json_arr=new JSONObject();
        try {
            json_arr.put("timeStr",timestr);
            json_arr.put("sign",sign);
            json_arr.put("userCode",userCode);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Clicks stay blocked until receive_data sets clickEnable back to true.
        clickEnable=false;
        https= MyCommon.getHttpUrl("Goods/PageForApp");
        com_post_data(https,json_arr,1);
    }
    /**
     * Sends the same kind of signed body as pulldown_data, but to the device URL and with the
     * stored elderly userCode instead of the logged-in user's. Request code 2 makes receive_data
     * show a message on reply.
     */
    private void alarm_do(){
        String https="";

        String userCode= MyCommon.get_elderly_codename(mContext,"elderlyUserCode");

        String timestr= MyCommon.getTimestr();
        String sign= MyCommon.getSignTest(timestr);

        JSONObject json_arr=new JSONObject();
        try {
            json_arr.put("timeStr",timestr);
            json_arr.put("sign",sign);
            json_arr.put("userCode",userCode);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        clickEnable=false;
        https= MyCommon.getDeviceUrl("App/Alarm");
        com_post_data(https,json_arr,2);
    }



    @Override
    protected void receive_data(Object data,int act_type) {
        // Request code 1 is the reply to pulldown_data.
        if(act_type==1){
            try{
                clickEnable=true;
                // A reply that is not a JSONObject fails this cast and goes to the catch, which
                // still closes the refresh indicator.
                JSONObject info=(JSONObject)data;
                // A new array is built for each reply, so each successful reply leaves exactly one
                // row rather than adding to the previous rows.
                jsonArray=new JSONArray();
                // the slide list is read but only a single header row is shown
                info.getJSONArray("slideshowList");
                // The element's value is never read. getView fills row 0 from the stored login
                // data and ignores the item.
                jsonArray.put("");
                // If the response lacks slideshowList, getJSONArray throws before this line. The
                // catch closes the indicator but the list is not updated, though clicks are already
                // re-enabled.
                mPullRefreshListView.onRefreshComplete();
                // notifyDataSetChanged inside updateListView makes the list rebind row 0, which
                // rereads the stored user data.
                adapter_one.updateListView(jsonArray);
            }catch (Exception ex){
                ex.printStackTrace();
                mPullRefreshListView.onRefreshComplete();
            }
        }
        // Request code 2 is the reply to alarm_do. The reply is only cast, its content is not
        // read.
        if(act_type==2){
            try{
                clickEnable=true;
                JSONObject info=(JSONObject)data;
                show_msg("报警成功!");

            }catch (Exception ex){
                ex.printStackTrace();
            }

        }

    }


    /**
     * Two view types are declared. Only position 0 gets a filled holder and bound content, and
     * every later row gets an empty holder and no binding.
     */
    public class Adapter_One extends BaseAdapter{
        private LayoutInflater mInflater;
        private JSONArray jsonArray2;
        /**
         * getViewTypeCount returns this value, and every value from getItemViewType must be below
         * it, which TYPE_1 (0) and TYPE_2 (1) are.
         */
        final int VIEW_TYPE  = 2;
        final int TYPE_1     = 0;
        final int TYPE_2     = 1;
        public Adapter_One(Context context,JSONArray jsonArray){
            mInflater=LayoutInflater.from(context);
            this.jsonArray2=jsonArray;
        }
        @Override
        public int getCount() {
            // A null array counts as zero rows instead of throwing.
            return jsonArray2==null?0:jsonArray2.length();
        }
        @Override
        public Object getItem(int position) {
            try {
                // JSONArray.get throws JSONException for an index outside the array. That is
                // printed and null is returned.
                return this.jsonArray2 != null ? this.jsonArray2.get(position) : null;
            }catch (Exception ex){
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position)
        {
            // Giving position 0 its own type keeps the list from passing the header view back to
            // any other row for reuse.
            if(position==0){
                return TYPE_1;
            }else{
                return TYPE_2;
            }
        }
        @Override
        public int getViewTypeCount()
        {
            return VIEW_TYPE;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            ViewHolder holder=null;
            ViewHolder_right holder_right=null;
            // The list only passes back a view of the same type as the row it is binding, so the
            // holder stored in the tag matches the casts in the else branch.
            if (convertView == null)
            {
                switch (type){
                    case TYPE_1:
                        holder = new ViewHolder();
                        // Each lookup below is stored in the holder, so later rebinds of the
                        // header skip findViewById.
                        convertView = mInflater.inflate(R.layout.fragment_mine_lv_item, null);
                        holder.iv_headimg=(ImageView)convertView.findViewById(R.id.iv_headimg);
                        holder.tv_name=(TextView)convertView.findViewById(R.id.tv_name);
                        holder.tv_phone=(TextView)convertView.findViewById(R.id.tv_phone);

                        holder.tv_current_elderly=(TextView)convertView.findViewById(R.id.tv_current_elderly);
                        holder.rl_set=(RelativeLayout)convertView.findViewById(R.id.rl_set);
                        holder.rl_ask=(RelativeLayout)convertView.findViewById(R.id.rl_ask);
                        holder.rl_tousu=(RelativeLayout)convertView.findViewById(R.id.rl_tousu);
                        holder.rl_address=(RelativeLayout)convertView.findViewById(R.id.rl_address);
                        holder.rl_integration=(RelativeLayout)convertView.findViewById(R.id.rl_integration);

                        holder.ll_elderly_rel=(LinearLayout) convertView.findViewById(R.id.ll_elderly_rel);
                        holder.rl_elderly=(RelativeLayout) convertView.findViewById(R.id.rl_elderly);
                        holder.rl_elderly_add=(RelativeLayout) convertView.findViewById(R.id.rl_elderly_add);

                        holder.ll_nav_cart=(LinearLayout)convertView.findViewById(R.id.ll_nav_cart);
                        holder.ll_nav_order=(LinearLayout)convertView.findViewById(R.id.ll_nav_order);
                        holder.ll_nav_balance=(LinearLayout)convertView.findViewById(R.id.ll_nav_balance);
                        holder.ll_nav_ins=(LinearLayout) convertView.findViewById(R.id.ll_nav_ins);

                        convertView.setTag(holder);
                        break;
                    case TYPE_2:
                        holder_right = new ViewHolder_right();
                        // TYPE_2 rows inflate the same layout but get an empty holder and no
                        // binding, so they show the layout's defaults.
                        convertView = mInflater.inflate(R.layout.fragment_mine_lv_item, null);

                        convertView.setTag(holder_right);
                        break;
                }
            }
            else
            {
                switch (type){
                    case TYPE_1:
                        holder=(ViewHolder) convertView.getTag();
                        break;
                    case TYPE_2:
                        holder_right=(ViewHolder_right)convertView.getTag();
                        break;
                }
            }

            switch (type){
                case TYPE_1:
                    try {
                        // The stored login JSON is reread and parsed on every bind of row 0. If it
                        // is missing, or lacks any of user, name, phone, userType or
                        // institutionCode, the exception skips every later step. A freshly
                        // inflated header then keeps its default texts and has no click listeners.
                        String data_str= MyCommon.get_sp(mContext,"FrontUser","data_str");
                        JSONObject data=new JSONObject(data_str);
                        JSONObject user=data.getJSONObject("user");
                        String name=user.getString("name");
                        String phone=user.getString("phone");
                        int userType = user.getInt("userType");
                        String institutionCode=user.getString("institutionCode");

                        holder.tv_name.setText("昵称：" + name);
                        holder.tv_phone.setText("手机："+phone);


                        // Only userType 2 shows the linked-elderly section. When no elderly person
                        // is linked yet, the name is shown empty.
                        if(userType==2){
                            holder.tv_current_elderly.setVisibility(View.VISIBLE);
                            holder.ll_elderly_rel.setVisibility(View.VISIBLE);
                            JSONObject elderlyRel = data.optJSONObject("elderlyChildrenRelDTO");
                            String elderlyName = elderlyRel == null ? "" : elderlyRel.optString("elderlyName");
                            holder.tv_current_elderly.setText("关联老人：" + elderlyName);
                        }else {
                            holder.tv_current_elderly.setVisibility(View.GONE);
                            holder.ll_elderly_rel.setVisibility(View.GONE);
                        }

                        // The institution shortcut shows only when the user record has a non-empty
                        // institutionCode.
                        if(institutionCode==null||institutionCode.equals("")){
                            holder.ll_nav_ins.setVisibility(View.GONE);
                        }else{
                            holder.ll_nav_ins.setVisibility(View.VISIBLE);
                        }




                        // Listeners are replaced on every bind. Each one opens a screen with no
                        // extras, so none depends on the row position or the reply.
                        holder.ll_nav_cart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(mContext,CartActivity.class);
                                startActivity(it);
                            }
                        });
                        holder.ll_nav_order.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(mContext,ListOrderActivity.class);
                                startActivity(it);
                            }
                        });
                        holder.ll_nav_balance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(mContext,BalanceActivity.class);
                                startActivity(it);
                            }
                        });
                        holder.ll_nav_ins.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(mContext,InstitutionActivity.class);
                                startActivity(it);
                            }
                        });




                        holder.rl_elderly.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(mContext,ListBindElderlyActivity.class);
                                startActivity(it);
                            }
                        });
                        holder.rl_elderly_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(mContext,BindElderly2Activity.class);
                                startActivity(it);
                            }
                        });

                        holder.rl_ask.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(mContext,AskActivity.class);
                                startActivity(it);
                            }
                        });
                        holder.rl_tousu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(mContext,ConsultActivity.class);
                                startActivity(it);
                            }
                        });
                        holder.rl_address.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(mContext,ListAddressActivity.class);
                                startActivity(it);
                            }
                        });
                        holder.rl_integration.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(mContext,GoodsListIntegrationActivity.class);
                                startActivity(it);
                            }
                        });
                        holder.rl_set.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(mContext,SetActivity.class);
                                startActivity(it);
                            }
                        });







                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                    break;
                case TYPE_2:
                    break;

            }

            return convertView;
        }
        public class ViewHolder_right{
        }
        public class ViewHolder{
            public TextView tv_current_elderly;
            public TextView tv_name,tv_phone;
            public RelativeLayout rl_set,rl_ask,rl_tousu,rl_address,rl_integration;
            public ImageView iv_headimg;
            public LinearLayout ll_nav_cart,ll_nav_order,ll_nav_balance,ll_nav_ins;
            public LinearLayout ll_elderly_rel;
            public RelativeLayout rl_elderly,rl_elderly_add;
        }
        /**
         * Keeps the given array by reference and redraws. Later changes the caller makes to that
         * same array also appear on the next redraw.
         */
        public void updateListView(JSONArray jsonArray2){
            this.jsonArray2=jsonArray2;
            this.notifyDataSetChanged();
        }
    }

}
