/*
 * Form for binding a device by IMEI, install location and a type chosen on DeviceOWonTypeActivity.
 * The type screen reports its choice through an "update_device_type" broadcast, which fills
 * tv_type and deviceType. The bind button validates the three inputs, and bind_do posts a signed
 * JSON request. When the reply for request code 1 arrives, an "update_device_list" broadcast asks
 * other screens such as DeviceFragment to reload, and popAllActivity is called on xj_AM's screen
 * manager.
 */
package com.brivavan.shop.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

public class DeviceOWonAddActivity extends BaseActivity {
    /*
     *   sn号码，安装地点，等类型绑定控件
     * */
    private EditText et_sn;
    private EditText et_place_name;
    private TextView tv_type;
    private TextView tv_bind;

    /* 类型，-1 表示尚未选择 */
    private int deviceType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_owon_add);
        /* 注册广播接收器 */
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_device_type");
        // The receiver is registered in onCreate so that a type chosen on the type screen is
        // received while this form exists; it is unregistered in onDestroy.
        registerReceiver(mBroadcastReceiver, intentFilter);
        bind_var();
    }

    /*注册广播 */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle mBundle = intent.getExtras();
            if (action.equals("update_device_type")) {
                // The type arrives as a string extra and must be a decimal integer, because
                // Integer.parseInt turns it into the field that bind_do sends. The field is named
                // through DeviceOWonAddActivity.this because the local variable has the same name.
                String deviceName = mBundle.getString("deviceName");
                String deviceType = mBundle.getString("deviceType");
                DeviceOWonAddActivity.this.deviceType = Integer.parseInt(deviceType);
                tv_type.setText(deviceName);
            }
        }
    };

    /* 销毁前 */
    public void onDestroy() {
        /* 解除注册广播接收器 */
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /*绑定组件变量 */
    protected void bind_var() {
        et_sn = (EditText) findViewById(R.id.et_sn);
        et_place_name = (EditText) findViewById(R.id.et_place_name);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_bind = (TextView) findViewById(R.id.tv_bind);
        /* 绑定组件事件 */
        bind_event();
        /* 基本方法设置 */
        base_set_mothod();
    }

    /*绑定组件事件 */
    private void bind_event() {
        /* 选择设备类型 */
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type screen is started without asking for a result; its answer comes back
                // through the broadcast receiver.
                Intent intent = new Intent(mContext, DeviceOWonTypeActivity.class);
                startActivity(intent);
            }
        });
        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sn = et_sn.getText().toString().trim();
                String place_name = et_place_name.getText().toString().trim();
                // The checks run in this order and stop at the first failure, so only one message
                // shows: type first, then IMEI, then place. Both inputs are trimmed, so input made
                // only of spaces counts as empty.
                if (deviceType == -1) {
                    show_msg("选择设备类型");
                    return;
                }
                if (sn.equals("")) {
                    show_msg("输入设备Imei号");
                    return;
                }
                if (place_name.equals("")) {
                    show_msg("输入安装地点");
                    return;
                }
                /* 执行网络请求  */
                bind_do(sn, place_name, deviceType);
            }
        });

    }

    /*基本方法设置 */
    private void base_set_mothod() {
        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("绑定设备");
    }

    /*绑定设备操作 */
    private void bind_do(String sn, String placeName, int deviceType) {
        // The device is bound to the stored elderly user code, not to the signed-in user's code
        // that DeviceFragment sends.
        String elderlyUserCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");

        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("timeStr", timeStr);
            mJSONObject.put("sign", sign);
            mJSONObject.put("userCode", elderlyUserCode); //用户编号
            mJSONObject.put("imei", sn); //SN 就是 imei
            mJSONObject.put("placeName", placeName); //安装地点
            mJSONObject.put("deviceType", deviceType); //设备类型
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* 开始访问 */
        clickEnable = false;
        // This request is sent with com_post_data_json, so its reply comes to receive_data_json
        // under the same request code 1.
        com_post_data_json(MyCommon.getDeviceUrl("DeviceOWon/GovAdd2"), mJSONObject, 1);
    }

    /*接收后台返回的JSONObject数据 */
    @Override
    protected void receive_data_json(Object obj, int req_code) {
        if (req_code == 1) {
            try {
                clickEnable = true;
                JSONObject resultJSONObject = (JSONObject) obj;
                /* 发送广播给其他页面，请求刷新设备列表 */
                Intent intent2 = new Intent("update_device_list");
                sendBroadcast(intent2);
                xj_AM.getScreenManager().popAllActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
