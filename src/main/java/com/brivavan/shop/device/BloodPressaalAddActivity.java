/*
 * Binds a blood pressure monitor by its serial number. The bind button trims the entered SN and
 * prompts for input when it is empty. Otherwise bind_do posts the user code, the platform "shop"
 * and the SN to DeviceXYJAAL/Add2 under tag 1. On the tag 1 reply, receive_data_json broadcasts
 * update_device_list and calls popAllActivity on the screen manager rather than only finishing
 * this screen.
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

public class BloodPressaalAddActivity extends BaseActivity {

    private EditText et_sn;
    private TextView tv_bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressaal_add);
        bind_var();
    }

    protected void bind_var() {
        et_sn = (EditText) findViewById(R.id.et_sn);
        tv_bind = (TextView) findViewById(R.id.tv_bind);
        bind_event();
        base_set_mothod();
    }

    private void bind_event() {
        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means "  A1 " is sent as "A1", while input made only of spaces becomes
                // "" and shows the prompt.
                String sn = et_sn.getText().toString().trim();
                if (sn.equals("")) {
                    show_msg("输入血压计SN号");
                } else {
                    bind_do(sn);
                }
            }
        });
    }

    private void base_set_mothod() {
        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("绑定设备");
    }

    private void bind_do(String sn) {
        // The user code comes from MyCommon.get_elderly_codename under the key "elderlyUserCode".
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        // The sign is computed from the same timeStr placed in the body.
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStr", timeStr);
            jsonObject.put("sign", sign);
            jsonObject.put("userCode", userCode);
            jsonObject.put("plateform", "shop");
            jsonObject.put("sn", sn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared while the bind request is pending and set again when the reply arrives.
        clickEnable = false;
        com_post_data_json(MyCommon.getDeviceUrl("DeviceXYJAAL/Add2"), jsonObject, 1);
    }

    @Override
    protected void receive_data_json(Object jsonObject, int this_nub) {
        // Only tag 1 is handled here. clickEnable is restored before the cast, so a reply of
        // another type still re-enables clicks.
        if (this_nub == 1) {
            try {
                clickEnable = true;
                JSONObject object = (JSONObject) jsonObject;
                Intent intent_send_msg = new Intent("update_device_list");
                sendBroadcast(intent_send_msg);
                xj_AM.getScreenManager().popAllActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
