/*
 * Reads the newsCode extra, posts it with a signed time string to News/Info, and turns the reply
 * into a small HTML page for the WebView. The page shows a heading chosen from contentType, then
 * the formatted createTime, then the content text.
 */
package com.brivavan.shop.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONObject;

/**
 * One message of the message tab, by the newsCode extra; shown in the WebView of
 * activity_particulars.
 */
public class MessageDetailActivity extends BaseActivity {

    private WebView mWebView;
    /**
     * Set from the Intent in onCreate. A missing extra leaves it null, and org.json's put with a
     * null value removes the key, so the request then goes out without newsCode.
     */
    public String newsCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_particulars);

        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("消息详情");

        newsCode = getIntent().getStringExtra("newsCode");
        mWebView = (WebView) findViewById(R.id.particulars);

        pulldown_data();
    }

    private void pulldown_data() {
        String timeStr = MyCommon.getTimestr();
        JSONObject jsonsend = new JSONObject();
        try {
            jsonsend.put("timeStr", timeStr);
            jsonsend.put("sign", MyCommon.getSignTest(timeStr));
            jsonsend.put("newsCode", newsCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        com_post_data_json(MyCommon.getHttpUrl("News/Info"), jsonsend, 1);
    }

    @Override
    protected void receive_data_json(Object dataJson, int what) {
        if (what == 1) {
            try {
                clickEnable = true;
                JSONObject jsonobj = (JSONObject) dataJson;
                String contentType = jsonobj.getString("contentType");
                // Same titles as the rows of MessageFragment.
                String name = "";
                // Any contentType other than balance or device leaves the heading empty; a reply
                // lacking contentType fails earlier, in getString, and the catch only logs.
                if (contentType.equals("balance")) {
                    name = "余额变动";
                }
                if (contentType.equals("device")) {
                    name = "设备报警";
                }
                // Every server value goes through htmlEncode, so characters such as < and & in
                // content appear as text instead of markup.
                String src = "<html><body style='margin:15px;font-size:18px;'>"
                        + "<h3>" + TextUtils.htmlEncode(name) + "</h3>"
                        + "<div style='border-bottom:1px solid #ddd;padding-bottom:10px;'>时间：" + TextUtils.htmlEncode(MyCommon.dealDateFormatMin(jsonobj.getString("createTime"))) + "</div>"
                        + "<p>" + TextUtils.htmlEncode(jsonobj.getString("content")) + "</p></body></html>";
                // With a null base URL the WebView loads this page as about:blank.
                mWebView.loadDataWithBaseURL(null, src, "text/html", "UTF-8", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
