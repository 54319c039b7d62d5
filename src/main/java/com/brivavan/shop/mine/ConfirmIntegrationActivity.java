/*
 * Shows a points checkout for one goods item and places the order paid with points. onCreate reads
 * the goods code, quantity and planned time from the launching intent, registers a receiver for
 * address changes, binds the views, then sends three signed JSON posts: goods details, the user's
 * addresses and the user's account. Each reply lands in receive_data_json under its own flag (1,
 * 2, 3) and fills the views plus the shared fields need_integration, userAddressCode and
 * all_integration. The submit button checks those fields before sending the order as flag 4, and
 * the receiver can overwrite userAddressCode whenever a new address is broadcast.
 */
package com.brivavan.shop.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.xj_AM;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfirmIntegrationActivity extends BaseActivity {

    /**
     * View references filled by bind_var in onCreate before any request is sent, so the reply
     * branches and the receiver can write to them.
     */
    RelativeLayout rl_address;
    TextView tv_name_phone;
    TextView tv_address;
    TextView tv_all_integration;
    TextView tv_business_name;
    TextView tv_goods_name;
    TextView tv_price;
    TextView tv_number;
    TextView tv_all_price;
    TextView tv_plan_time;

    TextView tv_need_integration; // 需要积分
    private String goodsCode;
    /**
     * Quantity from the intent, 1 when the extra is absent; it multiplies the unit price for the
     * total and is sent unchanged in the order.
     */
    private int number;
    private String codeArr;
    /**
     * Appointment time passed through from the intent: shown as-is once the goods reply arrives
     * and sent as planTime with the order.
     */
    private String planTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_integration);

        Intent intent = getIntent();
        goodsCode = intent.getStringExtra("goodsCode");
        number = intent.getIntExtra("number", 1);
        codeArr = intent.getStringExtra("codeArr");
        planTime = intent.getStringExtra("planTime");

        // 注册广播 修改默认地址
        addressChangeReceiver = new AddressChangeReceiver();
        // Only the update_address action is listened for. From Android 13 (TIRAMISU) the receiver
        // is registered as not exported, so broadcasts from other apps do not reach it; older
        // versions use the plain overload.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_address");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(addressChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(addressChangeReceiver, intentFilter);
        }

        // bind_var runs before the three requests so every view the reply branches write to is
        // already found.
        this.bind_var();
        this.getGoodsInfo();
        this.getAddressInfo();
        this.getUserInfo();
    }

    private AddressChangeReceiver addressChangeReceiver;
    /**
     * Non-static inner receiver, so it can write the activity's views and userAddressCode
     * directly. The new code replaces whatever the default-address reply set, so submit sends the
     * address just picked. Name and phone, and area path and street, are joined with no separator.
     */
    class AddressChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String receiveName = intent.getStringExtra("receiveName");
            String receivePhone = intent.getStringExtra("receivePhone");
            String areaNamePath = intent.getStringExtra("areaNamePath");
            String receiveAddress = intent.getStringExtra("receiveAddress");
            userAddressCode = intent.getStringExtra("userAddressCode");
            tv_name_phone.setText(receiveName + receivePhone);
            tv_address.setText(areaNamePath + receiveAddress);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(addressChangeReceiver);
    }

    /**
     * Account points balance, set from the flag 3 reply; 0 until that reply is parsed.
     */
    double all_integration = 0D;
    /**
     * Set from the flag 1 reply as total price times 1000; stays 0 until then.
     */
    double need_integration = 0D; // 需要积分
    /**
     * Empty until a default address is found in the flag 2 reply or the receiver delivers one;
     * submit refuses to send while it is empty.
     */
    String userAddressCode = "";

    Button btn_submit;

    private void bind_var(){
        rl_address = findViewById(R.id.rl_address);
        tv_name_phone = findViewById(R.id.tv_name_phone);
        tv_address = findViewById(R.id.tv_address);
        tv_all_integration = findViewById(R.id.tv_all_integration);
        tv_business_name = findViewById(R.id.tv_business_name);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_price = findViewById(R.id.tv_price);
        tv_number = findViewById(R.id.tv_number);
        iv_head = findViewById(R.id.iv_head);

        tv_all_price = findViewById(R.id.tv_all_price);
        tv_need_integration = findViewById(R.id.tv_need_integration);
        tv_plan_time = findViewById(R.id.tv_plan_time);

        btn_submit = findViewById(R.id.btn_submit);

        this.bind_event();
        this.base_set_mothod();
    }
    /**
     * The address row only opens SelectAddressActivity without asking for a result; this screen
     * learns of a change solely through AddressChangeReceiver.
     */
    private void bind_event(){
        rl_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectAddressActivity.class);
                startActivity(intent);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two guards in order: an address code must exist, then the balance must cover the
                // points needed. For example, a balance of 20000 against a need of 25000 shows the
                // shortage message and sends nothing.
                if(userAddressCode.equals("")){
                    show_msg("请选择收货地址");
                    return;
                }
                if(all_integration < need_integration){
                    show_msg("积分不足");
                    return;
                }
                submit();
            }
        });
    }
    /**
     * Wires the shared header: back finishes this activity and the title is set to the redeem
     * caption.
     */
    private void base_set_mothod(){
        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("立即兑换");
    }

    /**
     * Signed with the time string alone via getSign; the reply, flag 1, carries the goods fields
     * read in receive_data_json.
     */
    private void getGoodsInfo(){
        String timeStr = MyCommon.getTimestr();
        JSONObject object = new JSONObject();
        try {
            object.put("timeStr",timeStr);
            object.put("sign",MyCommon.getSign(timeStr));
            object.put("goodsCode",goodsCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        com_post_data_json(MyCommon.getHttpUrl("Goods/GetGoodsDetailsForApp"), object, 1);
    }
    /**
     * The user code is read through MyCommon.get_elderly_codename under the key elderlyUserCode;
     * the flag 2 reply is cast to a JSON array of addresses.
     */
    private void getAddressInfo(){
        String timeStr = MyCommon.getTimestr();
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        JSONObject object = new JSONObject();
        try {
            object.put("timeStr",timeStr);
            object.put("sign",MyCommon.getSign(timeStr));
            object.put("userCode", userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        com_post_data_json(MyCommon.getHttpUrl("UserAddress/GetMyAddress"), object, 2);
    }
    private void getUserInfo(){
        String timeStr = MyCommon.getTimestr();
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");

        JSONObject object = new JSONObject();
        try {
            object.put("timeStr",timeStr);
            object.put("userCode",userCode);
            // sign is first put as an empty string so the key already exists in the JSON text that
            // getSignNew signs; the second put then replaces that value with the computed
            // signature.
            object.put("sign","");
            object.put("sign", MyCommon.getSignNew(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        com_post_data_json(MyCommon.getHttpUrl("ElderlyApp/InfoByUserCode"), object, 3);
    }
    private void submit(){
        String timeStr = MyCommon.getTimestr();
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");

        JSONObject object = new JSONObject();
        try {
            object.put("timeStr",timeStr);
            object.put("sign", MyCommon.getSign(timeStr));
            object.put("userCode",userCode);
            object.put("goodsCode",goodsCode);
            object.put("number",number);
            // The attribute code lists go out as the literal string "[]", not as JSON arrays, and
            // payType is fixed to integration.
            object.put("goodsAttributeCodesArg","[]");
            object.put("goodsAttributeCodesValueArg","[]");
            object.put("userAddressCode",userAddressCode);
            object.put("payType","integration");
            object.put("clientType","app");
            object.put("planTime", planTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        com_post_data_json(MyCommon.getHttpUrl("AppCare/BuyNowSubmit2"), object, 4);
    }

    @Override
    protected void receive_data_json(Object result, int flag) {
        // Reads head1, price, name and businessName; a missing key or a non-numeric price jumps to
        // the catch, so need_integration keeps its earlier value.
        if (flag == 1) {
            try {
                clickEnable = true;

                JSONObject object = (JSONObject) result;
                String head1 = object.getString("head1");
                String price = object.getString("price");
                String goodsName = object.getString("name");
                String businessName = object.getString("businessName");

                tv_business_name.setText("商家：" + businessName);
                Glide.with(mContext).load(MyCommon.getImgApi + head1).into(iv_head);
                tv_goods_name.setText(goodsName);
                tv_price.setText(MyCommon.getMoneyFH() + ":" + price);
                tv_number.setText("x " + number);

                // Worked example: price "12.5" and number 2 give all_price 25.0, shown as the
                // total, and need_integration 25.0 × 1000 = 25000.
                double all_price = Double.parseDouble(price) * number;
                tv_all_price.setText("总价：" + MyCommon.formatTwo(all_price));
                tv_plan_time.setText("预约时间：" + planTime);
                need_integration = all_price * 1000D;
                tv_need_integration.setText("需要积分：" + MyCommon.formatTwo(need_integration));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(flag == 2){
            try {
                clickEnable = true;

                JSONArray array = (JSONArray) result;
                String name_phone = "";
                String address = "";
                // Every address is scanned and the one with defaultStatus 1 is kept; if several
                // are flagged the last wins, and if none is, both lines get empty text while
                // userAddressCode keeps its previous value.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if(object.getInt("defaultStatus") == 1){
                        userAddressCode = object.getString("userAddressCode");

                        name_phone = object.getString("receiveName") + object.getString("receivePhone");
                        address = object.getString("areaNamePath") + object.getString("receiveAddress");
                    }
                }
                tv_name_phone.setText(name_phone);
                tv_address.setText(address);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(flag == 3){
            try {
                clickEnable = true;
                JSONObject object = (JSONObject) result;
                // The balance sits at elderly.elderlyFund.integration; if any level is missing the
                // catch runs and all_integration stays as it was.
                double elderlyFund_integration = object.getJSONObject("elderly").getJSONObject("elderlyFund").getDouble("integration");
                tv_all_integration.setText("账户积分["+MyCommon.formatTwo(elderlyFund_integration) +"]");
                all_integration = elderlyFund_integration;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(flag == 4){
            try {
                clickEnable = true;
                JSONObject object = (JSONObject) result;

                show_msg("提交成功");
                // popAllActivity is called on the screen manager before ListOrderActivity is
                // started, so the order list is opened after that call.
                xj_AM.getScreenManager().popAllActivity();
                Intent intent = new Intent(mContext, ListOrderActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Goods image view, found in bind_var and filled by Glide in the flag 1 reply.
     */
    ImageView iv_head;

}
