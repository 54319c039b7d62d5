/*
 * Shows the details of one activity order. onCreate reads activityOrderCode from the launching
 * Intent, configures the WebView, then posts the code to ActivityOrderRecord/Get.
 * receive_data_json turns the response into an HTML page: a title, a time line, four info
 * paragraphs, then each record's text followed by its images. Every string from the server is
 * HTML-escaped before it goes into the page. Network images stay blocked while the page loads, and
 * MyWebViewClient lifts the block in onPageFinished.
 */
package com.brivavan.shop.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能 ：活动详情
 */

public class ActionDetailActivity extends BaseActivity {
    
    private WebView mWebView;
    private WebSettings mWebSettings;
    
    /**
     * Null when the Intent carries no such extra; org.json's put with a null value removes the
     * key, so the request would then omit it.
     */
    public String activityOrderCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_detail);
        
        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                finish();
            }
        });
        
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("活动详情");
        
        Intent intent = getIntent();
        activityOrderCode = intent.getStringExtra("activityOrderCode");
        
        // The WebView and its settings must exist before pulldown_data, because the response
        // handler writes straight into mWebView.
        bind_var();
        
        pulldown_data();
        
    }

    void bind_var(){
        
        mWebView = (WebView)findViewById(R.id.details_content);
        mWebSettings = mWebView.getSettings();
        
        
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setJavaScriptEnabled(true);
        
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        
        mWebSettings.setAllowFileAccess(true); // 允许访问文件
        // Paired with onPageFinished in MyWebViewClient, which turns image loading back on after
        // the text has rendered.
        mWebSettings.setBlockNetworkImage(true);// 页面加载完成前先不加载网络图片
        mWebSettings.setAppCacheEnabled(true);//设置是否开启应用缓存
        
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
        
        
    }
    
    /**
     * 下拉刷新数据挂载
     */
    private void pulldown_data() {

        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);

        // 接口请求参数
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStr", timeStr);
            jsonObject.put("sign", sign);
            jsonObject.put("activityOrderCode", activityOrderCode);


        } catch (Exception e) {

            e.printStackTrace();
        }
        clickEnable = false;
        // Id 1 selects the only branch handled in receive_data_json.
        com_post_data_json(MyCommon.getHttpUrl("ActivityOrderRecord/Get"), jsonObject, 1);

    }
    
    /**
     * 请求成功返回参数
     */
    @Override
    protected void receive_data_json(Object jsondata, int id) {
        // 下拉请求
        if (id == 1) {

            try {
                clickEnable = true;
                // getJSONObject and getString throw when a key is missing, so any absent field
                // aborts the whole page and nothing is loaded.
                JSONObject jsonObject = (JSONObject) jsondata;
                JSONObject activityOrderDTO = jsonObject.getJSONObject("activityOrderDTO");
                JSONArray listActivityOrderRecord = jsonObject.getJSONArray("list");
                
                JSONObject volunteerTeamDTO = activityOrderDTO.getJSONObject("volunteerTeamDTO");
                JSONObject practiceSiteDTO = activityOrderDTO.getJSONObject("practiceSiteDTO");
                
                String activityContentName = activityOrderDTO.getString("activityContentName");
                String createTime = activityOrderDTO.getString("createTime");
                String activityAddress = activityOrderDTO.getString("activityAddress");
                String evaluate = activityOrderDTO.getString("evaluate");
                String practiceSiteName = practiceSiteDTO.getString("name");
                String volunteerTeamName = volunteerTeamDTO.getString("name");
                
                // htmlEncode escapes characters such as < and & so server text appears as text
                // instead of being parsed as markup.
                String text1 = "<p>地址："+TextUtils.htmlEncode(activityAddress)+"</p>";
                String text2 = "<p>实践站点："+TextUtils.htmlEncode(practiceSiteName)+"</p>";
                String text3 = "<p>志愿队伍："+TextUtils.htmlEncode(volunteerTeamName)+"</p>";
                String text4 = "<p>评价："+TextUtils.htmlEncode(evaluate)+"</p>";
                
                // 记录文字及图片
                String imgsText = "";
                // For each record, its text paragraph comes first, then one full-width img
                // paragraph per entry in listActivityOrderRecordImg; a record with no images adds
                // only its text.
                for (int i = 0; i < listActivityOrderRecord.length(); i++) {
                    
                    String recordText = listActivityOrderRecord.getJSONObject(i).getString("text");
                    
                    imgsText+="<p>"+TextUtils.htmlEncode(recordText)+"</p>";
                    
                    JSONArray listActivityOrderRecordImg = listActivityOrderRecord.getJSONObject(i).getJSONArray("listActivityOrderRecordImg");
                    
                    
                    for (int j = 0; j < listActivityOrderRecordImg.length(); j++) {
                        
                        String imgPath = listActivityOrderRecordImg.getJSONObject(j).getString("imgPath");
                        
                        // imgPath is relative and gets the MyCommon.getImgApi prefix; the full URL
                        // is escaped again because it sits inside a quoted attribute.
                        String imgHref = MyCommon.getImgApi+imgPath;
                        
                        String imgText = "<p><img src=\""+TextUtils.htmlEncode(imgHref)+"\"/></p>";
                        imgsText+=imgText;
                    }
                    
                    
                }
                
                String content = text1+text2+text3+text4+imgsText;
                // The viewport fixes the page to the device width with scaling off, and the style
                // stretches every image to the body width and keeps its aspect ratio.
                String html = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>" + "<style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:15px;font-size:24px;}</style>" + "</header><body>"+"<h3>"+TextUtils.htmlEncode(activityContentName)+"</h3>"+"<div style='border-bottom:1px solid #ddd;padding-bottom:10px;'>"+"时间："+TextUtils.htmlEncode(String.valueOf(MyCommon.dealDateFormat(createTime)))+"</div>"+content+"</body></html>";
                
                 
                 // With a null base URL the page has no origin of its own, so images load only
                 // through the absolute URLs built above.
                 mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", "");

            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
    
    /**
     * Only onPageFinished adds behaviour; the other overrides just call the WebViewClient
     * defaults.
     */
    class MyWebViewClient extends WebViewClient {
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            
            super.onPageStarted(view, url, favicon);
            
        }
        
        // 页面加载完成后再加载网络图片
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            
            
                // Uses the activity's mWebSettings, so bind_var must have run before any page
                // finishes loading.
                mWebSettings.setBlockNetworkImage(false);

            
        };
        
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


    /**
     * Only forwards progress events to WebChromeClient.
     */
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }
    }
}
