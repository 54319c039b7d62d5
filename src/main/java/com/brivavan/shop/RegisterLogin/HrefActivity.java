/*
 * Screen with a back button that loads the page given by the "href" extra into a WebView, with
 * JavaScript on, under the title from the "title" extra.
 */
package com.brivavan.shop.RegisterLogin;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;

/**
 * 网页：显示传入的title，加载传入的href(用户协议、隐私政策)
 */
public class HrefActivity extends BaseActivity {
    private WebView wv_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_href);

        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText(getIntent().getStringExtra("title"));

        wv_main = (WebView) findViewById(R.id.wv_main);
        // JavaScript is enabled for the loaded page here, unlike the WebView in AgreementActivity.
        wv_main.getSettings().setJavaScriptEnabled(true);
        wv_main.getSettings().setDefaultTextEncodingName("utf-8");
        // With a WebViewClient set, navigation inside the page stays in this WebView.
        wv_main.setWebViewClient(new WebViewClient());
        wv_main.loadUrl(getIntent().getStringExtra("href"));
    }
}
