/*
 * Shows a "buy now" confirmation screen for one goods item and submits the order with the chosen
 * payment method. onCreate reads the goods code, quantity and planned time from the launching
 * Intent and registers an address-change receiver. It then sends three signed JSON requests,
 * tagged 1 to 3, for the goods detail, the user's addresses and the account balance.
 * receive_data_json fills the views from each reply and stores need_price, all_price and
 * userAddressCode, which the submit button checks before sending request 4. The reply to request 4
 * selects the balance, Alipay or WeChat path; Alipay runs on a worker thread and reports back
 * through mHandler.
 */
package com.brivavan.shop.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.xj_AM;
import com.brivavan.shop.mine.ListOrderActivity;
import com.brivavan.shop.mine.SelectAddressActivity;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfirmNowActivity extends BaseActivity {


    /**
     * Value of Message.what used to mark Alipay results posted to mHandler; handleMessage ignores
     * any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Registered in onCreate and unregistered in onDestroy, so those two calls must stay paired.
     */
    private AddressChangeReceiver addressChangeReceiver;
    /**
     * Taken from the launching Intent; goodsCode drives the detail request and the order, and
     * planTime is both displayed and sent with the order.
     */
    private String goodsCode, codeArr, planTime;
    /**
     * Quantity, defaulting to 1 when the extra is absent; it multiplies the unit price for the
     * total and is sent unchanged in the order.
     */
    private int number;

    RelativeLayout rl_address;
    TextView tv_name_phone, tv_address, tv_business_name
            , tv_goods_name, tv_price, tv_number, tv_all_price, tv_all_balance, tv_plan_time;
    ImageView iv_head;

    Button btn_submit;
    CheckBox cb_yue, cb_ali, cb_wx;

    /**
     * Despite the name, all_price holds the account balance from reply 3, and need_price holds the
     * order total from reply 1. Both start at 0, so until the balance reply arrives any positive
     * total blocks payment from the balance.
     */
    double all_price = 0d;
    double need_price = 0d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_now);

        Intent intent = getIntent();
        goodsCode = intent.getStringExtra("goodsCode");
        number = intent.getIntExtra("number", 1);
        codeArr = intent.getStringExtra("codeArr");
        planTime = intent.getStringExtra("planTime");

        //注册广播
        addressChangeReceiver = new AddressChangeReceiver();
        // Only the "update_address" action reaches AddressChangeReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_address");
        // From API 33 a runtime-registered receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(addressChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(addressChangeReceiver, intentFilter);
        }

        // The views must be looked up before the requests go out, because the replies write
        // straight into them.
        bind_var();
        getGoodsInfo();
        getAddressInfo();
        getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(addressChangeReceiver);
    }


    /**
     * Looks up every view this screen uses, then wires the click listeners and the header through
     * bind_event and base_set_mothod.
     */
    private void bind_var() {
        rl_address = findViewById(R.id.rl_address);
        tv_name_phone = findViewById(R.id.tv_name_phone);
        tv_address = findViewById(R.id.tv_address);
        tv_all_balance = findViewById(R.id.tv_all_balance);
        tv_business_name = findViewById(R.id.tv_business_name);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_price = findViewById(R.id.tv_price);
        tv_number = findViewById(R.id.tv_number);
        iv_head = findViewById(R.id.iv_head);
        tv_all_price = findViewById(R.id.tv_all_price);
        tv_plan_time = findViewById(R.id.tv_plan_time);

        btn_submit = findViewById(R.id.btn_submit);

        cb_yue = findViewById(R.id.cb_yue);
        cb_ali = findViewById(R.id.cb_ali);
        cb_wx = findViewById(R.id.cb_wx);
        bind_event();
        base_set_mothod();
    }


    private void bind_event() {
        //选择地址
        rl_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address picked there comes back to this screen only through
                // AddressChangeReceiver, which replaces userAddressCode and the address text.
                startActivity(new Intent(mContext, SelectAddressActivity.class));
            }
        });
        //提交订单
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userAddressCode stays empty until reply 2 finds a default address or the
                // receiver delivers one, so the order cannot be sent without an address.
                if (userAddressCode.equals("")) {
                    show_msg("请选择收货地址");
                } else if (payType.equals("yue") && all_price < need_price) {
                    show_msg("余额不足");
                } else {
                    submit();
                }

            }
        });

        // The three checkboxes behave like one radio group: a click re-checks the clicked box, so
        // it cannot be cleared, unchecks the other two and records the choice in payType.
        cb_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                cb.setChecked(true);
                payType = "yue";

                cb_ali.setChecked(false);
                cb_wx.setChecked(false);
            }
        });

        cb_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                cb.setChecked(true);
                payType = "ali";

                cb_yue.setChecked(false);
                cb_wx.setChecked(false);
            }
        });

        cb_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                cb.setChecked(true);
                payType = "wx";

                cb_ali.setChecked(false);
                cb_yue.setChecked(false);
            }
        });
    }


    /**
     * Sets up the shared header: the back button finishes this activity and the title is set to
     * "buy now".
     */
    private void base_set_mothod() {
        ImageButton headerBack = findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headerTitle = findViewById(R.id.headerTitle);
        headerTitle.setText("立即购买");
    }

    /**
     * Signed with MyCommon.getSign over the timestamp only; tag 1 makes the reply land in the
     * first branch of receive_data_json.
     */
    private void getGoodsInfo() {
        String timeStr = MyCommon.getTimestr();
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("timeStr", timeStr);
            jsonObject.put("sign", MyCommon.getSign(timeStr));

            jsonObject.put("goodsCode", goodsCode);
        }catch (Exception e){
            e.printStackTrace();
        }
        String url = MyCommon.getHttpUrl("Goods/GetGoodsDetailsForApp");
        com_post_data_json(url, jsonObject, 1);
    }

    /**
     * Requests the current user's address list under tag 2; the default entry is picked out in
     * receive_data_json.
     */
    private void getAddressInfo() {
        String timeStr = MyCommon.getTimestr();
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("timeStr", timeStr);
            jsonObject.put("sign", MyCommon.getSign(timeStr));

            jsonObject.put("userCode", userCode);
        }catch (Exception e){
            e.printStackTrace();
        }
        String url = MyCommon.getHttpUrl("UserAddress/GetMyAddress");
        com_post_data_json(url, jsonObject, 2);
    }

    /**
     * Uses a different signing scheme from the other requests: the signature is computed over the
     * whole JSON body.
     */
    private void getUserInfo() {
        String timeStr = MyCommon.getTimestr();
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("timeStr", timeStr);
            jsonObject.put("userCode", userCode);

            // The empty "sign" entry puts the key into the serialized body before it is signed;
            // the next put with the same key overwrites it with the real signature.
            jsonObject.put("sign", "");
            jsonObject.put("sign", MyCommon.getSignNew(jsonObject.toString()));
        }catch (Exception e){
            e.printStackTrace();
        }
        String url = MyCommon.getHttpUrl("ElderlyApp/InfoByUserCode");
        com_post_data_json(url, jsonObject, 3);
    }

    /**
     * Places the order under tag 4 using the current field values: quantity, selected address code
     * and payType.
     */
    private void submit() {
        String timeStr = MyCommon.getTimestr();
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("timeStr", timeStr);
            jsonObject.put("sign", MyCommon.getSign(timeStr));

            jsonObject.put("userCode", userCode);
            jsonObject.put("goodsCode", goodsCode);
            jsonObject.put("number", number);
            // The attribute arguments are sent as the literal string "[]", not as JSON arrays.
            jsonObject.put("goodsAttributeCodesArg", "[]");
            jsonObject.put("goodsAttributeCodesValueArg", "[]");
            jsonObject.put("userAddressCode", userAddressCode);
            jsonObject.put("payType", payType);
            jsonObject.put("clientType", "app");

            jsonObject.put("planTime", planTime);
        }catch (Exception e){
            e.printStackTrace();
        }
        String url = MyCommon.getHttpUrl("AppCare/BuyNowSubmit2");
        com_post_data_json(url, jsonObject, 4);
    }

    /**
     * Routes each reply by the tag passed to com_post_data_json. Every branch sets clickEnable
     * back to true. A missing key or wrong type is caught and printed, so the views keep their
     * previous values.
     */
    @Override
    protected void receive_data_json(Object object, int requestCode) {

        if (requestCode == 1) {
            try {
                clickEnable = true;
                JSONObject jsonObject = (JSONObject) object;
                String head1 = jsonObject.getString("head1");
                String price = jsonObject.getString("price");
                String name = jsonObject.getString("name");
                String businessName = jsonObject.getString("businessName");
                tv_business_name.setText("商家：" + businessName);

                Glide.with(mContext).load(MyCommon.getImgApi + head1).into(iv_head);
                tv_goods_name.setText(name);
                tv_price.setText(MyCommon.getMoneyFH() + ":" + price);
                tv_number.setText("x " + number);
                // Total = quantity × parsed unit price. Example: number 3 and price "12.50" give
                // 37.5, which is passed to formatTwo for display and kept in need_price for the
                // balance check.
                double dou = number * Double.parseDouble(price);
                tv_all_price.setText("总价：" + MyCommon.formatTwo(dou));

                tv_plan_time.setText("预约时间：" + planTime);
                need_price = dou;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Scans every address and keeps only entries with defaultStatus 1; if several match, the
        // last one wins. With none, both labels are cleared and userAddressCode keeps its old
        // value.
        if (requestCode == 2) {
            try {
                clickEnable = true;
                JSONArray jsonArray = (JSONArray) object;
                String tihuoname = "";
                String tihuodizhi = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getInt("defaultStatus") == 1) {
                        userAddressCode = jsonObject.getString("userAddressCode");

                        String receiveName = jsonObject.getString("receiveName");
                        String receivePhone = jsonObject.getString("receivePhone");
                        String areaNamePath = jsonObject.getString("areaNamePath");
                        String receiveAddress = jsonObject.getString("receiveAddress");
                        tihuoname = receiveName + receivePhone;
                        tihuodizhi = areaNamePath + receiveAddress;
                    }
                }
                tv_name_phone.setText(tihuoname);
                tv_address.setText(tihuodizhi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The balance sits at elderly.elderlyFund.balance; it is shown and also stored in
        // all_price for the submit check.
        if (requestCode == 3) {
            try {
                clickEnable = true;
                JSONObject jsonObject = (JSONObject) object;
                JSONObject elderly = jsonObject.getJSONObject("elderly");
                JSONObject elderlyFund = elderly.getJSONObject("elderlyFund");
                double balance = elderlyFund.getDouble("balance");
                tv_all_balance.setText("账户余额[" + MyCommon.formatTwo(balance) + "]");
                this.all_price = balance;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (requestCode == 4) {
            try {
                clickEnable = true;
                JSONObject jsonObject = (JSONObject) object;

                // This local payType comes from the server reply and hides the field, so the
                // branch follows the server's answer rather than the checkbox state.
                String payType = jsonObject.getString("payType");
                if (payType.equals("yue")) {
                    show_msg("支付成功");
                    // Clears the activity stack through xj_AM before opening the order list, so
                    // back does not return to this screen.
                    xj_AM.getScreenManager().popAllActivity();
                    startActivity(new Intent(mContext, ListOrderActivity.class));
                }
                if (payType.equals("ali")) {
                    String appUseStr = jsonObject.getString("appUseStr");
                    testAliPay(appUseStr);
                }
                if (payType.equals("wx")) {
                    JSONObject wxPayMap = jsonObject.getJSONObject("wxPayMap");
                    String appid = wxPayMap.getString("appid");
                    String partnerid = wxPayMap.getString("partnerid");
                    String prepayid = wxPayMap.getString("prepayid");
                    String packageStr = wxPayMap.getString("package");
                    String noncestr = wxPayMap.getString("noncestr");
                    String timestamp = wxPayMap.getString("timestamp");
                    String sign = wxPayMap.getString("sign");
                    testWxPay(appid, partnerid, prepayid, packageStr, noncestr, timestamp, sign);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * 微信支付
     */
    private void testWxPay(String appid, String partnerid, String prepayid, String packages
            , String noncestr, String timestamp, String sign) {
        Log.e("微信appid：", appid);
        Log.e("微信partnerid：", partnerid);
        Log.e("微信prepayid：", prepayid);
        Log.e("微信packages：", packages);
        Log.e("微信noncestr：", noncestr);
        Log.e("微信timestamp：", timestamp);
        Log.e("微信sign：", sign);

        try {
            // registerApp returning false is reported to the user as WeChat not being installed.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, appid, true);
            Boolean flag = iwxapi.registerApp(appid);
            if (flag) {
                PayReq payReq = new PayReq();
                payReq.appId = appid;//应用ID
                payReq.partnerId = partnerid;//商户号
                payReq.prepayId = prepayid;//预支付交易会话ID
                payReq.nonceStr = noncestr;//随机字符串
                payReq.timeStamp = timestamp;//时间戳
                payReq.packageValue = packages;
                payReq.sign = sign;
                //发起支付
                Boolean flag1 = iwxapi.sendReq(payReq);
                // When WeChat accepts the request the activity stack is cleared; the payment
                // outcome is not handled in this method.
                if(flag1){
                    xj_AM.getScreenManager().popAllActivity();
                }else{
                    show_msg("发起微信支付失败");
                }

            } else {
                show_msg("监测到手机没有安装微信，请先安装再继续支付");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 支付宝支付
     */
    private void testAliPay(String sign) {
        try {
            final String signStr = sign;
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask((Activity)mContext);
                    Map<String, String> result = alipay.payV2(signStr, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 在子线程中发起支付宝支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the no-argument constructor during field initialization, so it is bound to the
     * looper of the thread that builds the activity, which is the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    ConfirmNowActivity.PayResult payResult = new ConfirmNowActivity.PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        xj_AM.getScreenManager().popAllActivity();
                        startActivity(new Intent(mContext, ListOrderActivity.class));
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        xj_AM.getScreenManager().popAllActivity();
                        startActivity(new Intent(mContext, ListOrderActivity.class));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Copies the resultStatus, result and memo entries out of the Alipay result map and ignores
     * any other key. A null map leaves all three fields null, so getResultStatus then returns
     * null.
     */
    public class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getMemo() {
            return memo;
        }

        public String getResult() {
            return result;
        }
    }

    /**
     * Shared by the submit listener, the payment checkboxes, reply 2 and AddressChangeReceiver;
     * payType starts as "yue" until another box is clicked.
     */
    String userAddressCode = "";
    String payType = "yue";

    /**
     * Replaces the selected address code and the two address labels with the broadcast's extras.
     * It is registered without a handler, so onReceive runs on the main thread and can set the
     * views directly.
     */
    class AddressChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String receiveName = intent.getStringExtra("receiveName");
            String receivePhone = intent.getStringExtra("receivePhone");
            String areaNamePath  = intent.getStringExtra("areaNamePath");
            String receiveAddress = intent.getStringExtra("receiveAddress");
            userAddressCode = intent.getStringExtra("userAddressCode");

            tv_name_phone.setText(receiveName + receivePhone);
            tv_address.setText(areaNamePath + receiveAddress);

        }
    }
}
