/*
 * Registration chooser that takes the OS name and push token from the screen that started it and
 * forwards them to whichever of the two registration screens the user taps, closing itself
 * afterwards.
 */
package com.brivavan.shop.RegisterLogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;

public class RegActivity extends BaseActivity {
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The header back button only closes this screen.
            if (v.getId() == R.id.headerBack) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ImageButton headerBack = findViewById(R.id.headerBack);
        headerBack.setOnClickListener(clickListener);
        TextView headerTitle = findViewById(R.id.headerTitle);
        headerTitle.setText("注册");
        Intent intent = getIntent();
        // Either extra is null if the starting screen did not set it; both values are forwarded
        // unchanged.
        String os = intent.getStringExtra("os");
        String regId = intent.getStringExtra("regId");
        findViewById(R.id.rl_reg_elderly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RegElderlyActivity.class);
                intent.putExtra("os", os);
                intent.putExtra("regId", regId);
                startActivity(intent);
                // Finishing here means that pressing back from the chosen registration screen
                // returns to the screen below, such as the login page.
                finish();
            }
        });
        findViewById(R.id.rl_reg_children).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RegChildren2Activity.class);
                intent.putExtra("os", os);
                intent.putExtra("regId", regId);
                startActivity(intent);
                finish();
            }
        });
    }
}
