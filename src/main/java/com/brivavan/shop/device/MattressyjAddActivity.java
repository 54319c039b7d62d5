/*
 * Binds a new sleep-mattress device to the current elderly user by a typed serial. Tapping the
 * bind button trims the entry and rejects an empty one with a message. Otherwise it calls bind_do,
 * which posts the serial, the stored user code, a signed timestamp and the fixed platform value
 * "shop" with tag 1. When the tag 1 response arrives, receive_data_json broadcasts
 * "update_device_list" and calls popAllActivity on xj_AM's screen manager.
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

public class MattressyjAddActivity extends BaseActivity {

    private EditText et_sn;
    private TextView tv_bind;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mattressyj_add);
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
                // Trimmed so that input made only of spaces counts as empty and is rejected below.
                String sn = et_sn.getText().toString().trim();
                if (sn.equals("")) {
                    show_msg("输入睡倍健SN号");
                    return;
                }
                bind_do(sn);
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

    private void bind_do(String deviceId) {
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timestr = MyCommon.getTimestr();
        // The sign is computed from this same timestr, and both go into the request together.
        String signstr = MyCommon.getSignTest(timestr);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStr", timestr);
            jsonObject.put("sign", signstr);
            jsonObject.put("userCode", userCode);
            jsonObject.put("plateform", "shop");
            // The typed serial is sent as deviceId; no device code exists yet at this point,
            // unlike in the unbind request.
            jsonObject.put("deviceId", deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared until the tag 1 response re-enables clicks.
        clickEnable = false;

        String url = MyCommon.getDeviceUrl("DeviceYjsbjian/GovAdd2");
        com_post_data_json(url, jsonObject, 1);
    }

    protected void receive_data_json(Object response, int tag) {
        if (tag == 1) {
            try {
                // Set back before the cast, so clicks are re-enabled even if the cast below
                // throws.
                clickEnable = true;
                JSONObject jsonObject = (JSONObject) response;
                // The response content is not read; its arrival alone triggers the refresh
                // broadcast and the pop of the screen stack.
                sendBroadcast(new Intent("update_device_list"));
                xj_AM.getScreenManager().popAllActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
