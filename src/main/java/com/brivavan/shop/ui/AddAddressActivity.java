/*
 * Hosts a local HTML page in a WebView for adding or editing an address and bridges it to native
 * code. The page reads the mode text, the edit data and the user code through the "Android"
 * JavaScript object. It can also open the area picker, or close this screen with RESULT_OK. A
 * receiver registered in onCreate for the custom action "hehe" turns the name and code it receives
 * into JSON and calls the page's resultAddress function. onDestroy unregisters that same receiver
 * instance, so registration and unregistration must stay paired.
 */
package com.brivavan.shop.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.R;
import com.brivavan.shop.myApplication.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends Activity {
    private ImageButton headerBack;
    private TextView headerTitle;
    private WebView webView;
    private String add;//判断是加号还是编辑
    private String data;//编辑时传递的数据
    private String userCode;//当前登录userCode
    public View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId()==R.id.headerBack){
                finish();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        Intent intent=getIntent();
        add=intent.getStringExtra("add");
        data=intent.getStringExtra("data");
        headerBack = (ImageButton)findViewById(R.id.headerBack);
        headerBack.setOnClickListener(clickListener);
        headerTitle = (TextView)findViewById(R.id.headerTitle);
        // The add extra serves as the title prefix and is also handed to the page through getStr.
        headerTitle.setText(add+"地址");
        MyApplication myApplication=(MyApplication)AddAddressActivity.this.getApplication();
        userCode=myApplication.getUserCode();
        // The receiver listens for the action "hehe" for as long as this activity lives; the field
        // holds the instance so onDestroy can unregister it.
        intentFilter=new IntentFilter();
        intentFilter.addAction("hehe");
        networkChangeReceiver=new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver,intentFilter);

        webView=(WebView)findViewById(R.id.addAddress);
        webView.getSettings().setJavaScriptEnabled(true);
        // Each @JavascriptInterface method of WebAppInterface becomes callable from page scripts
        // as Android.name(); JavaScript must be enabled for the page to reach them.
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webView.loadUrl("file:///android_asset/www/Itcarev5/html/my/myAddress/addAddress/addAddress.html");
    }
    private class WebAppInterface {
        /**
         * One Intent is shared by every bridge call, so extras set by openAddress stay on it for
         * any later launch.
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
        public String getStr(){
            return add;
        }
        @JavascriptInterface
        public String getData(){
            return data;
        }
        @JavascriptInterface
        public void addAddress(){
            // Starts another instance of this same activity with the shared intent, which carries
            // no add or data extras, only what openAddress may have put there.
            intent.setClass(context,AddAddressActivity.class);
            AddAddressActivity.this.startActivity(intent);

        }
        @JavascriptInterface
        public void openAddress(){
            intent.setClass(context,com.brivavan.shop.mine.SelectAreaActivity.class);
            intent.putExtra("parentCode","00000000-0000-0000-0000-000000000000");
            intent.putExtra("parentName","");
            AddAddressActivity.this.startActivity(intent);
        }
        @JavascriptInterface
        public void addSuccess(){
            // RESULT_OK with no data intent tells the caller's onActivityResult that the save
            // succeeded before this screen closes.
            setResult(RESULT_OK);
            finish();
        }
    }
    private IntentFilter intentFilter;
    private NetworkChangeReceiver networkChangeReceiver;
    @Override
    public void onDestroy(){
        super.onDestroy();
        unregisterReceiver(networkChangeReceiver);
    }

    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String str1= intent.getStringExtra("name");
            String code = intent.getStringExtra("code");
            // On org.json, put with a null value removes the key, so a broadcast missing name or
            // code yields JSON without that field.
            JSONObject js = new JSONObject();
            try {
                js.put("name",str1);
                js.put("code",code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("广播接收",str1);
            // 转义后作为字符串参数传给页面
            webView.loadUrl("javascript:resultAddress("+JSONObject.quote(js.toString())+")");
        }
    }
}
