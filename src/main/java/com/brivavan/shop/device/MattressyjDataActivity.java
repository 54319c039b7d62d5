/*
 * Data menu for one mattress device: shows the id received in the "id" extra and, from three rows,
 * opens a heart report, a sleep report or the sleep alarm list. One click listener serves the back
 * button and all three rows, choosing the action by view id. The target screens are started with
 * one shared Intent whose class is switched on each click and which carries no extras.
 */
package com.brivavan.shop.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivavan.shop.R;

public class MattressyjDataActivity extends Activity {

    private ImageButton headerBack;
    private TextView headerTitle, tv_id;
    private RelativeLayout rl_xlbg,rl_smbg,rl_smbj;
    private String id;

    /**
     * The shared intent field is reused across clicks; setClass overwrites its target each time.
     */
    public View.OnClickListener clickListener = new  View.OnClickListener() {
        Intent intent = new Intent();
        public void onClick(View v) {
            if(v.getId()==R.id.headerBack) {finish(); }
            if (v.getId()==R.id.rl_xlbg){
                intent.setClass(MattressyjDataActivity.this, MattressyjHeartReportActivity.class);
                startActivity(intent);
            }

            if (v.getId()==R.id.rl_smbg){
                intent.setClass(MattressyjDataActivity.this, MattressyjSleepReportActivity.class);
                startActivity(intent);
            }

            if (v.getId()==R.id.rl_smbj){
                intent.setClass(MattressyjDataActivity.this, MattressyjAlarmActivity.class);
                startActivity(intent);
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shui_bei_jian);
        // Runs before the extra is read because tv_id is only found in bind_var.
        bind_var();
        // MattressyjActivity hands on the device id it shows as the "id" extra.
        id = this.getIntent().getStringExtra("id");
        // A missing extra makes id null, and the view then shows empty text.
        tv_id.setText(id);
    }

    private void bind_var(){
        headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(clickListener);
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("宜居睡倍健");
        tv_id = (TextView) findViewById(R.id.tv_id);
        rl_xlbg = (RelativeLayout) findViewById(R.id.rl_xlbg);
        rl_smbg = (RelativeLayout) findViewById(R.id.rl_smbg);
        rl_smbj = (RelativeLayout) findViewById(R.id.rl_smbj);
        // All three rows share clickListener, so adding a row also needs a matching branch there.
        rl_xlbg.setOnClickListener(clickListener);
        rl_smbg.setOnClickListener(clickListener);
        rl_smbj.setOnClickListener(clickListener);
    }

}
