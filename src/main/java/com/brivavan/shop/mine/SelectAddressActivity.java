/*
 * Lets the user pick one of the stored elderly person's saved addresses and passes it back by
 * broadcast. Every onResume requests the address list again, so an address added through the add
 * button appears when this screen returns to the front. receive_data_json takes the reply for
 * request code 2 as a JSON array and sets a new adapter on the list each time. Tapping a bound row
 * sends the update_address broadcast, with the row's fields as extras, then closes the screen.
 */
package com.brivavan.shop.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectAddressActivity extends BaseActivity {
    private ListView lv_main;
    /**
     * A new instance is created and set on the list for each reply, replacing the old one rather
     * than updating it.
     */
    private Adapter_One adapter_one;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);

        bind_var();

    }

    @Override
    protected void onResume() {
        super.onResume();
        getAddressInfo();
    }

    private void bind_var(){
        lv_main=(ListView)findViewById(R.id.lv_main);

        bind_event();
        base_set_mothod();
    }
    private void base_set_mothod(){
        ImageButton headerBack=(ImageButton)findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAddressActivity.this.finish();
            }
        });
        TextView headerTitle=(TextView)findViewById(R.id.headerTitle);
        headerTitle.setText("选择地址");

        ImageButton ib_add=(ImageButton)findViewById(R.id.ib_add);
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(mContext,AddressAddActivity.class);
                startActivity(it);
            }
        });

    }
    /**
     * Signs the time string with MyCommon.getSign and sends the stored elderly userCode, so the
     * list holds that person's addresses. An empty or missing code is still sent as it is.
     */
    private void getAddressInfo(){
        String https="";
        String stime= MyCommon.getTimestr();

        String userCode=MyCommon.get_elderly_codename(mContext,"elderlyUserCode");

        JSONObject json=new JSONObject();
        try {

            json.put("timeStr", stime);
            json.put("sign", MyCommon.getSign(stime));
            json.put("userCode", userCode);
        }catch (Exception ex){
            ex.printStackTrace();;
        }
        https= MyCommon.getHttpUrl("UserAddress/GetMyAddress");
        // Request code 2 selects the matching branch in receive_data_json.
        com_post_data_json(https,json,2);
    }
    @Override
    protected void receive_data_json(Object data, int act_type) {
        if(act_type==2){
            try {
                clickEnable=true;
                // A reply that is not a JSONArray fails this cast and goes to the catch, so the
                // list keeps its previous adapter.
                JSONArray jsonArray = (JSONArray) data;
                adapter_one=new Adapter_One(SelectAddressActivity.this,jsonArray);
                lv_main.setAdapter(adapter_one);
            }catch (Exception ex){
                ex.printStackTrace();;
            }
        }
    }
    public class Adapter_One extends BaseAdapter {
        private LayoutInflater mInflater;
        private JSONArray jsonArray2;
        final int VIEW_TYPE  = 2;
        final int TYPE_1     = 0;
        final int TYPE_2     = 1;
        public Adapter_One(Context context, JSONArray jsonArray){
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
                // An index outside the array makes get throw. That is printed and null is
                // returned.
                return this.jsonArray2 != null ? this.jsonArray2.get(position) : null;
            }catch (Exception ex){
                ex.printStackTrace();;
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
            // every row is an address row
            return TYPE_1;
        }
        @Override
        public int getViewTypeCount()
        {
            // Two types are declared, but getItemViewType returns only TYPE_1, so the TYPE_2
            // branches below are never taken.
            return VIEW_TYPE;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            ViewHolder holder=null;
            ViewHolder_right holder_right=null;
            if (convertView == null)
            {
                switch (type){
                    case TYPE_1:
                        holder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.activity_select_address_lv_item, null);
                        holder.rl_address=(RelativeLayout)convertView.findViewById(R.id.rl_address);

                        holder.tv_name_phone=(TextView)convertView.findViewById(R.id.tv_name_phone);
                        holder.tv_address=(TextView) convertView.findViewById(R.id.tv_address);


                        convertView.setTag(holder);
                        break;
                    case TYPE_2:
                        holder_right = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.activity_select_address_lv_item, null);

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
                    // Texts are cleared and the old listener removed before binding. A recycled
                    // row whose new data fails to parse therefore shows nothing from the address
                    // it held before and sends nothing when tapped.
                    holder.tv_name_phone.setText("");
                    holder.tv_address.setText("");
                    holder.rl_address.setOnClickListener(null);
                    try{
                        // All five fields are required. If one is missing, the rest of this row's
                        // binding is skipped, so the row stays blank and without a click
                        // handler.
                        JSONObject one=(JSONObject)jsonArray2.get(position);

                        final String receiveName=one.getString("receiveName");
                        final String receivePhone=one.getString("receivePhone");
                        final String userAddressCode=one.getString("userAddressCode");
                        final String areaNamePath=one.getString("areaNamePath");
                        final String receiveAddress=one.getString("receiveAddress");

                        // Name and phone are joined with no separator, and so are the area path
                        // and the street address.
                        holder.tv_name_phone.setText(receiveName+receivePhone);
                        holder.tv_address.setText(areaNamePath+receiveAddress);

                        // The final locals are captured by the listener, so a tap sends this row's
                        // values even after the holder is reused for another position.
                        holder.rl_address.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // hand the chosen address back to the listening screen
                                Intent intent=new Intent("update_address");
                                // setPackage limits delivery to receivers in this app.
                                intent.setPackage(SelectAddressActivity.this.getPackageName());
                                intent.putExtra("receiveName",receiveName);
                                intent.putExtra("receivePhone",receivePhone);
                                intent.putExtra("areaNamePath",areaNamePath);
                                intent.putExtra("receiveAddress",receiveAddress);
                                intent.putExtra("userAddressCode",userAddressCode);
                                // The broadcast is sent before finish, so the receiving screen
                                // gets the address as this one closes.
                                sendBroadcast(intent);
                                SelectAddressActivity.this.finish();
                            }
                        });
                    }catch (Exception ex){
                        ex.printStackTrace();;
                    }
                // TYPE_1 rows also fall through to this break after binding, which only ends the
                // switch.
                case TYPE_2:
                    break;
            }

            return convertView;
        }
        public class ViewHolder_right{
        }
        public class ViewHolder{
            public RelativeLayout rl_address;
            public TextView tv_name_phone;
            public TextView tv_address;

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
    private void bind_event(){

    }
}
