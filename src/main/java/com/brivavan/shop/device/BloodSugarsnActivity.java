/*
 * Shows one bound blood glucose meter and lets the user open the health panel or unbind the
 * device. onCreate takes the "list" extra, a JSON array, and base_set_mothod fills the serial
 * number and the formatted bind time from its first element, keeping deviceQzXuetangyiCode for the
 * unbind request. Unbinding checks the code, shows a confirmation dialog, then posts under tag 2
 * in delete_do. receive_data_json then broadcasts update_device_list and closes the screen. Tag 1
 * is the reply to pulldown_data, which fetches the same fields by user code.
 */
package com.brivavan.shop.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.CustomDialog;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.health.PanelActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class BloodSugarsnActivity extends BaseActivity {

    private TextView tv_sn, tv_bind_time, tv_view_data, tv_delete;
    /**
     * deviceQzXuetangyiCode starts as "" and is set only when parsing gets past "sn" and
     * "bindTime". delete relies on that empty value to refuse unbinding.
     */
    private String list_str = "", deviceQzXuetangyiCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_sugarsn);
        list_str = getIntent().getStringExtra("list");
        bind_var();
    }

    /**
     * The views must be found before bind_event and base_set_mothod use them.
     */
    protected void bind_var() {
        tv_sn = (TextView) findViewById(R.id.tv_sn);
        tv_bind_time = (TextView) findViewById(R.id.tv_bind_time);
        tv_view_data = (TextView) findViewById(R.id.tv_view_data);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        bind_event();
        base_set_mothod();
    }

    private void bind_event() {
        tv_view_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens PanelActivity with no extras attached.
                Intent intent = new Intent(mContext, PanelActivity.class);
                startActivity(intent);
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
    }

    /**
     * Wires the back button to finish and sets the fixed title, then parses list_str.
     */
    private void base_set_mothod() {
        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("三诺血糖仪");
        // Only the first array element is used. Any exception is printed and aborts the rest.
        // For example, a missing "bindTime" also leaves deviceQzXuetangyiCode as "".
        try {
            JSONArray arr = new JSONArray(list_str);
            JSONObject obj = arr.getJSONObject(0);
            String sn = obj.getString("sn");
            String bindTime = obj.getString("bindTime");
            deviceQzXuetangyiCode = obj.getString("deviceQzXuetangyiCode");
            tv_sn.setText(sn);
            // The bind time is reformatted by MyCommon.dealDateFormat. The serial number is shown
            // unchanged.
            tv_bind_time.setText(MyCommon.dealDateFormat(bindTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the device info for the current elderly user code. The reply arrives in
     * receive_data_json as tag 1.
     */
    private void pulldown_data() {
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        // The sign is derived from the same timeStr that is sent, so the two go together.
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStr", timeStr);
            jsonObject.put("sign", sign);
            jsonObject.put("userCode", userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared while the request is pending and set again in receive_data_json.
        clickEnable = false;
        com_post_data_json(MyCommon.getDeviceUrl("DeviceQzXuetangyi/InfoForApp"), jsonObject, 1);
    }

    /**
     * Dispatches on the tag from com_post_data_json: 1 is the info reply and 2 is the unbind
     * reply. clickEnable is restored before parsing in both branches, so a bad reply still
     * re-enables clicks.
     */
    @Override
    protected void receive_data_json(Object jsonObject, int this_nub) {
        if (this_nub == 1) {
            try {
                clickEnable = true;
                JSONObject object = (JSONObject) jsonObject;
                // The device is nested under "deviceQzXuetangyi". Any missing key throws and
                // leaves the views as they were.
                JSONObject deviceQzXuetangyi = object.getJSONObject("deviceQzXuetangyi");
                String sn = deviceQzXuetangyi.getString("sn");
                String bindTime = deviceQzXuetangyi.getString("bindTime");
                tv_sn.setText(sn);
                tv_bind_time.setText(MyCommon.dealDateFormat(bindTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this_nub == 2) {
            try {
                clickEnable = true;
                JSONObject object = (JSONObject) jsonObject;
                // The broadcast goes out before finish so that registered receivers can refresh
                // their device lists.
                Intent intent_send_msg = new Intent("update_device_list");
                sendBroadcast(intent_send_msg);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void delete() {
        // Checked before the dialog, so the user is not asked to confirm an unbind that cannot be
        // sent.
        if (deviceQzXuetangyiCode.equals("")) {
            show_msg("设备信息读取失败,无法解绑");
            return;
        }
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(mContext);
        customBuilder
                .setTitle("提示")
                .setMessage("确认解绑设备吗?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the request starts.
                        dialog.dismiss();
                        delete_do();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).


                create().show();
    }

    private void delete_do() {
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStr", timeStr);
            jsonObject.put("sign", sign);
            // Only the timestamp, the sign and the device code go into the unbind body.
            jsonObject.put("deviceQzXuetangyiCode", deviceQzXuetangyiCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        // Tag 2 sends the reply to the unbind branch, which closes this screen.
        com_post_data_json(MyCommon.getDeviceUrl("DeviceQzXuetangyi/Delete"), jsonObject, 2);
    }

}
