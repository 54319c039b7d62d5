/*
 * Collects a delivery address and posts it to UserAddress/Add for the stored elderly user code.
 * The area is not typed: tapping the area field opens SelectAreaActivity, and the chosen area
 * comes back as an update_area broadcast. That broadcast's receiver fills areaCode and the
 * displayed path. submit checks the four inputs, signs the request with the current time string
 * and sends it. A reply with request code 1 shows a message and closes the screen.
 */
package com.brivavan.shop.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONObject;

public class AddressAddActivity extends BaseActivity {

    EditText et_name;
    EditText et_phone;
    EditText et_area_path;
    EditText et_address;
    Button btn_submit;

    /**
     * Stays empty until an update_area broadcast arrives, and submit refuses to send while it is
     * empty.
     */
    String areaCode = "";

    private AreaChangeReceiver areaChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);

        // The receiver is registered here and unregistered in onDestroy, so area results arrive
        // for the whole life of the screen, including while SelectAreaActivity is in front.
        areaChangeReceiver = new AreaChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_area");
        registerReceiver(areaChangeReceiver, filter);

        bind_var();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(areaChangeReceiver);
    }

    private void bind_var() {

        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_area_path = (EditText) findViewById(R.id.et_area_path);
        et_address = (EditText) findViewById(R.id.et_address);
        btn_submit = (Button) findViewById(R.id.btn_submit);

        bind_event();

        base_set_mothod();
    }

    private void bind_event() {

        et_area_path.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, SelectAreaActivity.class);
                intent.putExtra("parentCode", "00000000-0000-0000-0000-000000000000");
                intent.putExtra("parentName", "");
                startActivity(intent);

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                submit();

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
        headerTitle.setText("添加地址");


    }

    private void submit() {

        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String address = et_address.getText().toString();

        // The checks run in the order name, phone, address, area, and only the first empty one is
        // reported. Input made only of spaces passes.
        if (name.equals("")) {
            show_msg("输入收货人");
            return;
        }
        if (phone.equals("")) {
            show_msg("输入收货人手机号");
            return;
        }
        if (address.equals("")) {
            show_msg("输入收货地址");
            return;
        }
        if (areaCode.equals("")) {
            show_msg("选择地区");
            return;
        }

        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSign(timeStr);

        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");

        JSONObject post_obj = new JSONObject();
        try {
            post_obj.put("timeStr", timeStr);
            post_obj.put("sign", sign);
            post_obj.put("userCode", userCode);
            post_obj.put("areaCode", areaCode);
            post_obj.put("receiveName", name);
            post_obj.put("receivePhone", phone);
            post_obj.put("receiveAddress", address);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Request code 1 is what routes the reply to the branch in receive_data_json.
        com_post_data_json(MyCommon.getHttpUrl("UserAddress/Add"), post_obj, 1);
    }

    @Override
    protected void receive_data_json(Object retObj, int what) {

        if (what == 1) {
            try {

                clickEnable = true;

                show_msg("添加成功");

                finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    class AreaChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            areaCode = intent.getStringExtra("areaCode");
            String areaNamePath = intent.getStringExtra("areaNamePath");
            // areaNamePath must be non-null and at least one character long, since substring(1)
            // drops its first character before display.
            et_area_path.setText(areaNamePath.substring(1));

        }
    }

}
