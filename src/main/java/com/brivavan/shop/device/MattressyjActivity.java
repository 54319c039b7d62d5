/*
 * Shows one bound sleep-mattress device and lets the user open its data screens or unbind it.
 * onCreate reads a JSON array string from the "list" extra, and base_set_mothod takes the array's
 * first element to fill the serial and bind-time views and to store deviceYjsbjianCode. Unbinding
 * goes from delete to a confirmation dialog to delete_do, which posts the code with tag 2;
 * receive_data_json then broadcasts "update_device_list" and closes the screen. pulldown_data
 * fetches the same fields from the server with tag 1, and receive_data_json overwrites the views
 * and the code. Each post clears clickEnable, and the matching response branch sets it back.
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

public class MattressyjActivity extends BaseActivity {
    private TextView tv_sn, tv_bind_time, tv_view_data, tv_delete,tv_sleep_data;
    /**
     * Both start empty; delete checks for an empty deviceYjsbjianCode and refuses to unbind when
     * the device data was never parsed.
     */
    private String list_str = "", deviceYjsbjianCode = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mattressyj);

        // Must be read before bind_var, since bind_var ends in base_set_mothod, which parses this
        // string.
        list_str = this.getIntent().getStringExtra("list");

        bind_var();
    }

    protected void bind_var() {
        tv_sn = (TextView) findViewById(R.id.tv_sn);
        tv_bind_time = (TextView) findViewById(R.id.tv_bind_time);
        tv_view_data = (TextView) findViewById(R.id.tv_view_data);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_sleep_data = (TextView) findViewById(R.id.tv_sleep_data);

        // Runs after all the findViewById calls because the listeners and base_set_mothod use
        // these fields.
        bind_event();
        base_set_mothod();
    }

    private void bind_event() {
        tv_view_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        tv_sleep_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MattressyjDataActivity.class);
                // Passes the serial as it appears on screen: whatever base_set_mothod or a tag 1
                // response last set, or the view's initial text if neither did.
                intent.putExtra("id", tv_sn.getText().toString());
                startActivity(intent);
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
        headerTitle.setText("宜居睡倍健");
        // An empty array or a missing key throws and is printed. Because all three keys are read
        // before any setText, one missing key leaves both views unset.
        try {
            JSONArray jsonArr = new JSONArray(this.list_str);
            // Only the first element is read; any further entries in the array are ignored.
            JSONObject jsonObject = jsonArr.getJSONObject(0);
            String deviceId = jsonObject.getString("deviceId");
            String bindTime = jsonObject.getString("bindTime");
            // This code is the only device identifier delete_do sends; if it was never read,
            // delete refuses to unbind.
            deviceYjsbjianCode = jsonObject.getString("deviceYjsbjianCode");

            tv_sn.setText(deviceId);
            // bindTime goes through MyCommon.dealDateFormat before display, while deviceId is
            // shown as received.
            tv_bind_time.setText(MyCommon.dealDateFormat(bindTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pulldown_data() {
        // Requests the device record for the elderly user code stored under "elderlyUserCode"; the
        // sign is computed from the same timestr that is sent in timeStr.
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timestr = MyCommon.getTimestr();
        String signstr = MyCommon.getSignTest(timestr);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStr", timestr);
            jsonObject.put("sign", signstr);
            jsonObject.put("userCode", userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared before the post; the tag 1 branch of receive_data_json sets it back.
        clickEnable = false;

        String url = MyCommon.getDeviceUrl("DeviceYjsbjian/InfoForApp");
        com_post_data_json(url, jsonObject, 1);
    }

    protected void receive_data_json(Object response, int tag) {
        if (tag == 1) {
            try {
                // Set back first, so clicks are re-enabled even when a field is missing and the
                // parse below throws.
                clickEnable = true;
                JSONObject jsonObject = (JSONObject) response;
                // The response nests the record under "deviceYjsbjian", unlike the flat array
                // element that base_set_mothod reads.
                JSONObject deviceYjsbjianJson = jsonObject.getJSONObject("deviceYjsbjian");

                String deviceId = deviceYjsbjianJson.getString("deviceId");
                String bindTime = deviceYjsbjianJson.getString("bindTime");
                deviceYjsbjianCode = deviceYjsbjianJson.getString("deviceYjsbjianCode");

                tv_sn.setText(deviceId);
                tv_bind_time.setText(MyCommon.dealDateFormat(bindTime));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (tag == 2) {
            try {
                clickEnable = true;
                JSONObject jsonObject = (JSONObject) response;
                // The response body is not inspected, so any response delivered with tag 2
                // triggers the list refresh broadcast and closes this screen.
                sendBroadcast(new Intent("update_device_list"));
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void delete() {
        // Checked before the dialog is built, so the user is not asked to confirm an unbind that
        // delete_do could not address.
        if (deviceYjsbjianCode.equals("")) {
            show_msg("设备信息读取失败,无法解绑");
            return;
        }
        // Only the confirm button calls delete_do; cancel just dismisses and leaves the device
        // bound.
        CustomDialog dialog = new CustomDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("确认解绑设备吗?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        delete_do();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    private void delete_do() {
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timestr = MyCommon.getTimestr();
        String signstr = MyCommon.getSignTest(timestr);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStr", timestr);
            jsonObject.put("sign", signstr);
            // No userCode goes into this request, in contrast to pulldown_data.
            jsonObject.put("deviceYjsbjianCode", deviceYjsbjianCode);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Disables clicks until the tag 2 response arrives.
        clickEnable = false;

        String url = MyCommon.getDeviceUrl("DeviceYjsbjian/Delete2");
        com_post_data_json(url, jsonObject, 2);
    }

}
