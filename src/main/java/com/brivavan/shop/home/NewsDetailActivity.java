/*
 * Shows one news article, whose code arrives in the intent extra "articleCode". onCreate
 * configures a WebView and then posts a signed "Article/Preview" request. receive_data_json wraps
 * the returned title, creation time and HTML content in a mobile-friendly page and loads it.
 * Network images stay blocked until the page finishes loading, and MyWebViewClient then unblocks
 * them.
 */
package com.brivavan.shop.home;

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

import org.json.JSONObject;

public class NewsDetailActivity extends BaseActivity {

    private WebView mWebView;
    private WebSettings mWebSettings;
    public String articleCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsDetailActivity.this.finish();
            }
        });
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("新闻详情");

        // If the extra is absent this is null; org.json's put with a null value then leaves
        // "articleCode" out of the request.
        articleCode = getIntent().getStringExtra("articleCode");

        bind_var();
        pulldown_data();
    }

    /**
     * Must run before pulldown_data so the WebView is configured before any reply loads content.
     */
    void bind_var() {
        mWebView = (WebView) findViewById(R.id.details_content);
        mWebSettings = mWebView.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSupportZoom(true);
        // JavaScript and DOM storage are enabled so scripts inside the article content can run.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setAllowFileAccess(true);
        // Images are blocked during the first load so text renders first; onPageFinished lifts the
        // block.
        mWebSettings.setBlockNetworkImage(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());


    }

    /**
     * Tag 1 matches the only branch handled in receive_data_json.
     */
    private void pulldown_data() {
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);

        JSONObject jsonsend = new JSONObject();
        try {
            jsonsend.put("timeStr", timeStr);
            jsonsend.put("sign", sign);
            jsonsend.put("articleCode", articleCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        String url = MyCommon.getHttpUrl("Article/Preview");
        com_post_data_json(url, jsonsend, 1);
    }

    /**
     * Any missing field in the reply is caught and leaves the WebView unchanged.
     */
    @Override
    protected void receive_data_json(Object dataJson, int day) {

        if (day == 1) {
            try {
                clickEnable = true;
                JSONObject jsonobj = (JSONObject) dataJson;
                String title = jsonobj.getString("title");
                String createTime = jsonobj.getString("createTime");
                String content = jsonobj.getString("content");
                // The viewport fixes the page to the device width at scale 1.0 with user scaling
                // off.
                String cema = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>";
                // Forces images to full column width with proportional height, and pads the body
                // 15px on three sides.
                String style = "<style type=\"text/css\"> img {width:100%;height:auto;}" + "body {margin-right:15px;margin-left:15px;margin-top:15px;font-size:24px;}</style>";
                // Title and formatted date are HTML-escaped, while content is inserted as HTML so
                // its markup renders; the page loads with a null base URL.
                String src = cema + style + "</header><body>"
                        + "<h3>" + TextUtils.htmlEncode(title) + "</h3>"
                        + "<div style='border-bottom:1px solid #ddd;padding-bottom:10px;'>时间：" + TextUtils.htmlEncode(String.valueOf(MyCommon.dealDateFormat(createTime))) + "</div>" + content + "</body></html>";
                //更新内容
                mWebView.loadDataWithBaseURL(null, src, "text/html", "UTF-8", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only onPageFinished changes behaviour; the other overrides defer to WebViewClient.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Unblocks network images once the page has loaded, so the article's images load after
            // its text.
            mWebSettings.setBlockNetworkImage(false);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }
}
