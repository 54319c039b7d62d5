/*
 * Runs a local checkout page in a WebView and carries out the actions and payments it requests.
 * Through the "Android" object the page reads the user code, opens the order list or the address
 * picker, and starts a WeChat or Alipay payment with parameters it supplies. Alipay runs on a
 * worker thread, and its result map returns to the UI thread through mHandler. There, status 9000
 * opens the order list and any other status just closes the screen. Results for request codes 1
 * and 2 come back in onActivityResult and are passed to the page's resultAddress and resultGuanJia
 * functions as quoted strings.
 */
package com.brivavan.shop.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.myApplication.MyApplication;

import org.json.JSONObject;

import java.util.Map;

public class CardPayActivity extends Activity {
    private WebView webView;
    private ImageButton headerBack;
    private TextView headerTitle;
    private String userCode;
    private Context mContext;
    /**
     * Message.what tag marking an Alipay result; handleMessage ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    public View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId()==R.id.headerBack){
                finish();
            }

        }
    };
    /**
     * A Handler built without a Looper binds to the constructing thread. Field initialisers run on
     * the UI thread here, so handleMessage may show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 in testAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // After a success the order list opens and checkout finishes, so going
                        // back does not return to this page.
                        Intent intent = new Intent(mContext, com.brivavan.shop.mine.ListOrderActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    private RequestQueue mainQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_pay);
        mContext=this;
        mainQueue= Volley.newRequestQueue(this);
        headerBack = (ImageButton)findViewById(R.id.headerBack);
        headerBack.setOnClickListener(clickListener);
        headerTitle = (TextView)findViewById(R.id.headerTitle);
        headerTitle.setText("确定购买");
        MyApplication myApplication=(MyApplication)CardPayActivity.this.getApplication();
        userCode=myApplication.getUserCode();
        // When MyCommon reports user type "2", the value stored under the key elderlyUserCode
        // replaces the logged-in userCode, so getUserCode hands the page that code instead.
        if (MyCommon.get_user_type(myApplication.getBaseContext()).equals("2")){
            userCode=MyCommon.get_elderly_codename(myApplication.getBaseContext(),"elderlyUserCode");
        }
        webView=(WebView)findViewById(R.id.cardPay);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webView.loadUrl("file:///android_asset/www/Itcarev5/html/cardPay/cardPay.html");
    }
    @Override
    protected void onDestroy() {
        // Stops the Volley queue's dispatcher threads before the activity is torn down.
        mainQueue.stop();
        super.onDestroy();
    }
    private class WebAppInterface {
        /**
         * This Intent is reused by every bridge call, so the isMy extra set by sendMyAddress stays
         * on it when Success or sendMyOrders later launch the order list.
         */
        Intent intent =new Intent();
        Context context;
        public WebAppInterface(Context context) {
            this.context=context;
        }
        @JavascriptInterface
        public String getUserCode(){
            return userCode;
        }
        @JavascriptInterface
        public void Success(){
            // The shared intent is passed as result data before its target class is set, then the
            // same object launches ListOrderActivity.
            setResult(RESULT_OK,intent);
            intent.setClass(context,com.brivavan.shop.mine.ListOrderActivity.class);
            CardPayActivity.this.startActivity(intent);
            CardPayActivity.this.finish();
        }
        @JavascriptInterface
        public void sendMyOrders(){
            intent.setClass(context,com.brivavan.shop.mine.ListOrderActivity.class);
            CardPayActivity.this.startActivity(intent);
            CardPayActivity.this.finish();
        }
        @JavascriptInterface
        public void sendMyAddress(){
            intent.setClass(context,com.brivavan.shop.mine.SelectAddressActivity.class);
            intent.putExtra("isMy","购物车购买");
            // Request code 1 routes the picker's reply to the first branch of onActivityResult.
            startActivityForResult(intent,1);
        }
        @JavascriptInterface
        public void goWxPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign){
            // All seven WeChat fields come from the page unchanged, in the order testWxPay
            // expects.
            testWxPay( appId,  partnerId,  prepayId,  packageValue,  nonceStr,  timeStamp,  sign);
        }
        @JavascriptInterface
        public void goAliPay(String sign){
            testAliPay(sign);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are forwarded. JSONObject.quote wraps the data extra as one
        // JavaScript string literal, turning a"b into "a\"b".
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("data");
            Log.e("点击地址返回：", result);
            webView.loadUrl("javascript:resultAddress("+JSONObject.quote(result)+")");
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("data");
            Log.e("点击管家返回：", result);
            webView.loadUrl("javascript:resultGuanJia("+JSONObject.quote(result)+")");
        }
    }

    /**
     * @param appId 微信appid
     * @param partnerId 商户号
     * @param prepayId 预支付id
     * @param packageValue 扩展字段
     * @param nonceStr 随机字符串
     * @param timeStamp 时间戳
     * @param sign 签名
     */
    private void testWxPay(String appId, String partnerId, String prepayId,String packageValue,String nonceStr, String timeStamp, String sign) {
        /** 启动微信支付 */
        Log.e("微信：",appId);
        // Registers the app id, fills a PayReq with the page's values and hands it to WeChat. The
        // screen finishes right after sendReq, and nothing in this class waits for the payment
        // outcome.
        try {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, appId, true);
            wxapi.registerApp(appId);
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.packageValue = packageValue;
            request.sign = sign;
            wxapi.sendReq(request);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付宝
     * @param orderInfo
     */
    private void testAliPay(final String orderInfo) {
        try {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until Alipay returns, which is why it runs on payThread. Its
                    // second argument asks the SDK to show its loading view, and PayTask needs an
                    // Activity, here this screen.
                    PayTask alipay = new PayTask((Activity) mContext);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.e("msp", result.toString());

                    // The result map goes back through mHandler because this worker thread cannot
                    // touch the UI.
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
     * 支付宝支付结果类
     */
    public class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        /**
         * Copies only the resultStatus, result and memo keys and ignores the rest. A null map
         * leaves all three null, which handleMessage treats as a failure because
         * TextUtils.equals(null, "9000") is false.
         */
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
            // For example, status 9000, memo "" and result "x" give
            // resultStatus={9000};memo={};result={x}.
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }
    }
}
