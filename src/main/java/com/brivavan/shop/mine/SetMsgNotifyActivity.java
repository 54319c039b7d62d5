/*
 * Sets up the new-message notification screen: a back button that finishes it, the header title,
 * and click listeners on three switches. Clicking the notify switch logs its checked state; a
 * click listener runs after the switch has toggled, so the logged value is the new state.
 */
package com.brivavan.shop.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;

public class SetMsgNotifyActivity extends BaseActivity {
    /**
     * The three switches are looked up in onCreate after setContentView, and each gets its own
     * click listener there.
     */
    private Switch s_notify;
    private Switch s_video;
    private Switch s_push;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_msg_notify);

        ImageButton headerBack = findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView headerTitle = findViewById(R.id.headerTitle);
        headerTitle.setText("新消息通知");

        s_notify = findViewById(R.id.s_notify);
        s_video = findViewById(R.id.s_video);
        s_push = findViewById(R.id.s_push);

        s_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("sss", s_notify.isChecked() + "");
            }
        });

        s_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        s_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
