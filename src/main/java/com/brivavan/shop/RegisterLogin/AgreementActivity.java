/*
 * Screen showing the agreement page in a WebView with agree and disagree buttons. Either button
 * stores the choice as the boolean hadAgree in the private AgreeTag preferences and closes the
 * screen.
 */
package com.brivavan.shop.RegisterLogin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

/**
 * 用户协议：同意或不同意，结果存到 AgreeTag/hadAgree (登录页据此初始化推送)
 */
public class AgreementActivity extends BaseActivity {
    private WebView agreement;
    private Button btn_ok, btn_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_dialog);
        bind_var();
        bind_event();
    }

    private void bind_var() {
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("用户协议和隐私政策");
        agreement = (WebView) findViewById(R.id.agreement);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_no = (Button) findViewById(R.id.btn_no);
        agreement.getSettings().setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps links followed inside this WebView instead of handing them
        // to another app. JavaScript stays at its default (off) here.
        agreement.setWebViewClient(new WebViewClient());
        agreement.loadUrl(MyCommon.getHrefXieYi);
    }

    private void bind_event() {
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_agree(true);
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_agree(false);
            }
        });
    }

    //记录是否同意协议
    private void set_agree(boolean hadAgree) {
        // Leaving with the back key skips this method, so hadAgree keeps its earlier value or
        // stays absent.
        SharedPreferences.Editor editor = getSharedPreferences("AgreeTag", Context.MODE_PRIVATE).edit();
        editor.putBoolean("hadAgree", hadAgree);
        // commit writes to storage before returning, so the value is in place by the time finish
        // returns to the previous screen.
        editor.commit();
        finish();
    }
}
