/*
 * Shows the cart checkout screen: it loads the cart, the user's default address and account
 * balance, lets the user pick balance, Alipay or WeChat payment, and submits the order. Each
 * request is sent through com_post_data_json with a type tag from 1 to 4, and receive_data_json
 * branches on that tag to fill views and the shared fields need_price, all_price and
 * userAddressCode. The submit button reads those fields, so it only gets past its checks once the
 * responses for the cart, address and balance have arrived. A broadcast receiver lets the address
 * picker replace the chosen address while this screen stays open. After payment, the Alipay and
 * balance paths clear the activity stack and open the order list; the WeChat path clears the stack
 * only.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Holds the checkout state in plain fields that the network callbacks, the checkbox listeners and
 * the address receiver all write, with the submit listener as the one reader that gates the order.
 */
public class CartConfirmActivity extends BaseActivity {
    RelativeLayout rl_address;
    TextView tv_name_phone;
    TextView tv_address;

    TextView tv_all_balance;
    CheckBox cb_yue;
    CheckBox cb_ali;
    CheckBox cb_wx;

    LinearLayout ll_out;
    TextView tv_price;
    Button btn_submit;

    //订单
    double all_price = 0.00;//用户总余额
    /**
     * Stays 0.00 until the cart response is fully parsed, so submit is refused with the "price
     * must be above 0" message if that response never arrives or fails part way.
     */
    double need_price = 0.00;//需要多少余额（订单金额）

    /**
     * An empty value blocks submit; it is filled either by the default address in the type-2
     * response or by the address broadcast.
     */
    String userAddressCode = "";//地址id
    /**
     * Sent to the server as-is on submit; only "yue" triggers the local balance check.
     */
    String payType = "yue";//支付方式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_confirm);

        //注册监听
        addressChangeReceiver = new AddressChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_address");
        // From API 33 the receiver must declare whether it is exported; it is registered as not
        // exported so only broadcasts from this app deliver addresses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(addressChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(addressChangeReceiver, intentFilter);
        }

        // Views are bound before any request is sent, so the response handlers that write to them
        // never meet unbound fields.
        bind_var();
        getCart();
        getAddressInfo();
        getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(addressChangeReceiver);
    }

    private void bind_var() {
        rl_address = findViewById(R.id.rl_address);
        tv_name_phone = findViewById(R.id.tv_name_phone);
        tv_address = findViewById(R.id.tv_address);

        tv_all_balance = findViewById(R.id.tv_all_balance);
        cb_yue = findViewById(R.id.cb_yue);
        cb_ali = findViewById(R.id.cb_ali);
        cb_wx = findViewById(R.id.cb_wx);

        ll_out = findViewById(R.id.ll_out);
        tv_price = findViewById(R.id.tv_price);
        btn_submit = findViewById(R.id.btn_submit);

        bind_event();
        base_set_mothod();
    }

    private void bind_event() {
        rl_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SelectAddressActivity.class));
            }
        });
        // The three checkbox listeners act as one radio group: each forces its own box on, clears
        // the other two and sets payType, so exactly one method is recorded after any click.
        cb_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_yue.setChecked(true);
                payType = "yue";
                cb_ali.setChecked(false);
                cb_wx.setChecked(false);
            }
        });
        cb_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_ali.setChecked(true);
                payType = "ali";
                cb_yue.setChecked(false);
                cb_wx.setChecked(false);
            }
        });
        cb_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_wx.setChecked(true);
                payType = "wx";
                cb_ali.setChecked(false);
                cb_yue.setChecked(false);
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: address, then balance (for "yue" only), then order
                // total. For example, with a 50.00 balance and an 80.00 order, "yue" stops at
                // "insufficient balance", while "ali" passes on to the total check and submits.
                if (userAddressCode.equals("")) {
                    show_msg("请选择收货地址");
                    return;
                }

                if (payType.equals("yue")) {
                    if (all_price < need_price) {
                        show_msg("余额不足");
                        return;
                    }
                }

                if (need_price <= 0.00) {
                    show_msg("商品总价需大于0");
                    return;
                }

                submit();
            }
        });
    }

    private void base_set_mothod() {
        ImageButton headerBack = findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headerTitle = this.findViewById(R.id.headerTitle);
        headerTitle.setText("确认购买");
    }

    /**
     * Type 1 fetches the cart; its response builds the item list and sets need_price.
     */
    private void getCart() {
        String timestr = MyCommon.getTimestr();
        String userCode = MyCommon.get_elderly_codename(mContext,"elderlyUserCode");

        JSONObject obj = new JSONObject();
        try {
            obj.put("timeStr", timestr);
            obj.put("sign", MyCommon.getSign(timestr));
            obj.put("userCode", userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = MyCommon.getHttpUrl("AppCare/Cart");
        com_post_data_json(url, obj, 1);
    }

    private void getAddressInfo() {
        String timestr = MyCommon.getTimestr();
        String userCode = MyCommon.get_elderly_codename(mContext,"elderlyUserCode");

        JSONObject obj = new JSONObject();
        try {
            obj.put("timeStr", timestr);
            obj.put("sign", MyCommon.getSign(timestr));
            obj.put("userCode", userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = MyCommon.getHttpUrl("UserAddress/GetMyAddress");
        com_post_data_json(url, obj, 2);
    }

    /**
     * Unlike the other requests, this one signs the whole JSON body with getSignNew rather than
     * signing the timestamp alone. The "sign" key is put in as empty first, so the signed text
     * includes that empty key before it is replaced by the real signature.
     */
    private void getUserInfo() {
        String timestr = MyCommon.getTimestr();
        String userCode = MyCommon.get_elderly_codename(mContext,"elderlyUserCode");

        JSONObject obj = new JSONObject();
        try {
            obj.put("timeStr", timestr);
            obj.put("userCode", userCode);
            obj.put("sign", "");

            String sign = MyCommon.getSignNew(obj.toString());
            obj.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = MyCommon.getHttpUrl("ElderlyApp/InfoByUserCode");
        com_post_data_json(url, obj, 3);
    }

    /**
     * Type 4 places the order with the chosen address and pay method; the server's reply tells
     * which payment flow to start.
     */
    private void submit() {
        String timestr = MyCommon.getTimestr();
        String userCode = MyCommon.get_elderly_codename(mContext,"elderlyUserCode");

        JSONObject obj = new JSONObject();
        try {
            obj.put("timeStr", timestr);
            obj.put("sign", MyCommon.getSign(timestr));
            obj.put("userCode", userCode);
            obj.put("userAddressCode", userAddressCode);
            obj.put("payType", payType);
            obj.put("clientType", "app");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = MyCommon.getHttpUrl("AppCare/CartSubmit");
        com_post_data_json(url, obj, 4);
    }

    @Override
    protected void receive_data_json(Object data, int type) {
        // Each cart business group is inflated as one row, with its goods inflated as sub-rows
        // inside it. Rows are appended to ll_out without clearing it, which matches getCart being
        // called once in onCreate.
        if (type == 1) {
            try {
                clickEnable = true;
                JSONObject obj = (JSONObject) data;

                // Any missing key throws into the catch below, so only the rows added so far stay
                // on screen, and need_price keeps its old value.
                JSONObject cartDTO = obj.getJSONObject("cartDTO");
                double price = cartDTO.getDouble("price");

                JSONArray listCartBusinessDTO = cartDTO.getJSONArray("listCartBusinessDTO");
                for (int i = 0; i < listCartBusinessDTO.length(); i++) {
                    JSONObject itemObj = listCartBusinessDTO.getJSONObject(i);
                    String businessName = itemObj.getString("businessName");
                    String planTime = itemObj.getString("planTime");
                    double businessPrice = itemObj.getDouble("price");

                    LinearLayout itemView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.activity_cart_lv_item, null);
                    TextView tv_business_name = itemView.findViewById(R.id.tv_business_name);
                    TextView tv_price = itemView.findViewById(R.id.tv_price);
                    TextView tv_plan_time = itemView.findViewById(R.id.tv_plan_time);

                    tv_business_name.setText(businessName);
                    tv_price.setText(MyCommon.getMoneyFH()+":"+businessPrice);
                    tv_plan_time.setText("预约时间:"+MyCommon.dealDateFormatMin(planTime));

                    LinearLayout ll_goods_out = itemView.findViewById(R.id.ll_goods_out);

                    JSONArray listCartGoodsDTO = itemObj.getJSONArray("listCartGoodsDTO");
                    for (int j = 0; j < listCartGoodsDTO.length(); j++) {
                        JSONObject itemObj2 = listCartGoodsDTO.getJSONObject(j);
                        String goodsHead = itemObj2.getString("goodsHead");
                        String goodsName = itemObj2.getString("goodsName");
                        String number = itemObj2.getString("number");

                        JSONObject cartGoodsPriceDTO = itemObj2.getJSONObject("cartGoodsPriceDTO");
                        String price2 = cartGoodsPriceDTO.getString("price");

                        View itemView2 = LayoutInflater.from(mContext).inflate(R.layout.activity_cart_confirm_lv_item_sub, null);

                        ImageView iv_headImg = itemView2.findViewById(R.id.iv_headImg);
                        Glide.with(mContext).load(MyCommon.getImgApi + goodsHead).into(iv_headImg);

                        TextView tv_goodsName = itemView2.findViewById(R.id.tv_goodsName);
                        tv_goodsName.setText(goodsName);

                        TextView tv_price2 = itemView2.findViewById(R.id.tv_price);
                        tv_price2.setText(MyCommon.getMoneyFH()+price2);

                        TextView tv_number = itemView2.findViewById(R.id.tv_number);
                        tv_number.setText("x "+number);

                        ll_goods_out.addView(itemView2);
                    }

                    ll_out.addView(itemView);
                }

                // need_price is taken from the cart-level price, not summed from the item prices
                // shown above.
                tv_price.setText(MyCommon.formatTwo(price));
                need_price = price;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (type == 2) {
            try {
                clickEnable = true;
                JSONArray arr = (JSONArray) data;

                String receiveName = "";
                String receivePhone = "";
                String address = "";
                String area = "";

                // Only entries with defaultStatus 1 are used. If several are marked default, the
                // last one wins. If none is, userAddressCode stays empty and the name and address
                // views are set to empty text.
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    int defaultStatus = obj.getInt("defaultStatus");

                    if (defaultStatus == 1) {
                        //默认地址
                        userAddressCode = obj.getString("userAddressCode");
                        receiveName = obj.getString("receiveName");
                        receivePhone = obj.getString("receivePhone");
                        // The area path is stored in "address" and the street address in "area",
                        // and they are shown joined in that order, path first.
                        address = obj.getString("areaNamePath");
                        area = obj.getString("receiveAddress");
                    }
                }

                tv_name_phone.setText(receiveName+receivePhone);
                tv_address.setText(address+area);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Type 3 reads the balance from elderly.elderlyFund and stores it in all_price, which the
        // submit button compares against need_price for balance payments.
        if (type == 3) {
            try {
                clickEnable = true;
                JSONObject obj = (JSONObject) data;
                JSONObject elderly = obj.getJSONObject("elderly");
                JSONObject elderlyFund = elderly.getJSONObject("elderlyFund");

                double balance = elderlyFund.getDouble("balance");
                tv_all_balance.setText("账户余额["+MyCommon.formatTwo(balance)+"]");

                all_price = balance;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (type == 4) {
            try {
                clickEnable = true;

                JSONObject obj = (JSONObject) data;
                // This local payType shadows the field, so the flow is chosen by the server's
                // reply, not by the checkbox state at submit time.
                String payType = obj.getString("payType");

                // A balance payment is already settled by the server, so the app clears every
                // activity and opens the order list directly.
                if (payType.equals("yue")) {
                    show_msg("支付成功");
                    //出栈所有Activity
                    xj_AM.getScreenManager().popAllActivity();
                    startActivity(new Intent(mContext, ListOrderActivity.class));
                }

                if (payType.equals("ali")) {
                    String str = obj.getString("appUseStr");
                    testAliPay(str);
                }

                if (payType.equals("wx")) {
                    JSONObject wxPayMap = obj.getJSONObject("wxPayMap");

                    String appid = wxPayMap.getString("appid");
                    String partnerid = wxPayMap.getString("partnerid");
                    String prepayid = wxPayMap.getString("prepayid");
                    String packages = wxPayMap.getString("package");
                    String noncestr = wxPayMap.getString("noncestr");
                    String timestamp = wxPayMap.getString("timestamp");
                    String sign = wxPayMap.getString("sign");

                    testWxPay(appid, partnerid, prepayid, packages, noncestr, timestamp, sign);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a WeChat PayReq from the server-signed fields and hands it to the WeChat app. Success
     * only means the request was dispatched; the payment outcome is not handled here.
     */
    private void testWxPay(String appid, String partnerid, String prepayid, String packages, String noncestr, String timestamp, String sign) {
        Log.e("微信appid：", appid);
        Log.e("微信partnerid：", partnerid);
        Log.e("微信prepayid：", prepayid);
        Log.e("微信packages：", packages);
        Log.e("微信noncestr：", noncestr);
        Log.e("微信timestamp：", timestamp);
        Log.e("微信sign：", sign);

        try {
            IWXAPI api = WXAPIFactory.createWXAPI(this, appid, true);
            // registerApp returning false is treated as WeChat not being installed, and no request
            // is sent.
            Boolean bool = api.registerApp(appid);
            if (bool) {
                PayReq req = new PayReq();
                req.appId = appid;            //必填，微信开放平台注册的应用ID
                req.partnerId = partnerid;        //必填，微信支付分配的商户号
                req.prepayId = prepayid;            //必填，预支付交易会话ID
                req.nonceStr = noncestr;            //必填，随机串，防重发
                req.timeStamp = timestamp;        //必填，时间戳
                req.packageValue = packages;    //必填，扩展字段
                req.sign = sign;            //必填，签名

                bool = api.sendReq(req);

                // On a dispatched request the stack is cleared but, unlike the balance and Alipay
                // paths, no order list is started.
                if (bool) {
                    //出栈所有Activity
                    xj_AM.getScreenManager().popAllActivity();
                } else {
                    show_msg("发起微信支付失败");
                }
            } else {
                show_msg("监测到手机没有安装微信，请先安装再继续支付");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * payV2 blocks while the Alipay UI runs, so it is called on a new thread, and its result is
     * posted back to mHandler as an SDK_PAY_FLAG message.
     */
    private void testAliPay(final String str) {
        try {
            final String orderInfo = str;
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask((Activity) mContext);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created as a field, so it binds to the main thread's looper during construction;
     * handleMessage therefore runs on the UI thread and may show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Status "9000" is treated as success. Both branches clear the stack and open
                    // the order list and differ only in the toast, so a failed payment still lands
                    // on the order list.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                        //出栈所有Activity
                        xj_AM.getScreenManager().popAllActivity();
                        startActivity(new Intent(mContext, ListOrderActivity.class));
                    } else {
                        // 支付失败
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        //出栈所有Activity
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
     * Copies the three known keys of the Alipay result map into fields. Other keys are ignored,
     * and a null map leaves all three fields null.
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
            // Formats as resultStatus={…};memo={…};result={…}, printing "null" for any key that
            // was absent.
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

    private AddressChangeReceiver addressChangeReceiver;

    /**
     * Receives the "update_address" broadcast sent when an address is picked, and overwrites the
     * selected address code and the displayed name, phone and address with the intent's extras.
     */
    class AddressChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String receiveName = intent.getStringExtra("receiveName");
            String receivePhone = intent.getStringExtra("receivePhone");
            String areaNamePath = intent.getStringExtra("areaNamePath");
            String receiveAddress = intent.getStringExtra("receiveAddress");
            String userAddressCode = intent.getStringExtra("userAddressCode");

            // The outer-class qualifier is needed because the local variable has the same name as
            // the activity field.
            CartConfirmActivity.this.userAddressCode = userAddressCode;
            tv_name_phone.setText(receiveName+receivePhone);
            tv_address.setText(areaNamePath+receiveAddress);
        }
    }
}
