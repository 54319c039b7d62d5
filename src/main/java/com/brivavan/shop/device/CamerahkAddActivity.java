/*
 * Collects three text values for a camera binding and checks that each is non-empty. It then posts
 * them, with the current user code and a timestamp signature, to the DeviceCamera/Add2 endpoint.
 * The reply arrives in receive_data_json with request code 1, which broadcasts
 * "update_device_list" and then calls popAllActivity through xj_AM.
 */
package com.brivavan.shop.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.xj_AM;

import org.json.JSONObject;

public class CamerahkAddActivity extends BaseActivity {

    private EditText et_sn, et_yzm,et_tds;
    private TextView  tv_bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camerahk_add);

        bind_var();
    }

    /**
     * Views are looked up first because bind_event and base_set_mothod use these fields straight
     * away.
     */
    protected void bind_var() {
        et_sn = findViewById(R.id.et_sn);
        et_yzm = findViewById(R.id.et_yzm);
        et_tds = findViewById(R.id.et_tds);
        tv_bind = findViewById(R.id.tv_bind);

        bind_event();
        base_set_mothod();
    }

    private void bind_event() {

        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sn = et_sn.getText().toString().trim();
                String yzm = et_yzm.getText().toString().trim();
                String tds = et_tds.getText().toString().trim();

                // Fields are checked in order, and the first empty one stops the click with its
                // own prompt; because of trim(), input that is only whitespace counts as empty.
                if (sn.equals("")) {
                    show_msg("输入摄像头序列号");
                    return;
                }
                if (yzm.equals("")) {
                    show_msg("输入摄像头验证码");
                    return;
                }
                if (tds.equals("")) {
                    show_msg("输入摄像头通道数");
                    return;
                }
                bind_do(sn, yzm,tds);
            }
        });
    }

    private void base_set_mothod() {

        ((ImageButton) findViewById(R.id.headerBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.headerTitle)).setText("绑定设备");

    }


    private void bind_do(String sn, String yzm,String tds) {
        // The user code is read through MyCommon under the key "elderlyUserCode", and sign is
        // computed from the same timestr that is sent as timeStr.
        String userCode = MyCommon.get_elderly_codename(mContext,"elderlyUserCode");

        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);
        JSONObject sendData = new JSONObject();

        try {
            sendData.put("timeStr",timestr);
            sendData.put("sign",sign);
            sendData.put("userCode", userCode);
            sendData.put("plateform", "shop");
            sendData.put("sn", sn);
            sendData.put("yzm", yzm);
            sendData.put("tds", tds);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared before the post and set back to true when the reply for request code 1 arrives.
        clickEnable = false;

        // Request code 1 is what routes the reply to the branch in receive_data_json.
        com_post_data_json(MyCommon.getDeviceUrl("DeviceCamera/Add2"), sendData, 1);
    }


    @Override
    protected void receive_data_json(Object data, int requestCode) {

        if (requestCode == 1) {
            try {
                clickEnable = true;
                JSONObject return_data = (JSONObject) data;
                // The broadcast is sent before popAllActivity runs; a failed cast on the line
                // above skips both and only prints the exception.
                sendBroadcast(new Intent("update_device_list"));

                xj_AM.getScreenManager().popAllActivity();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
