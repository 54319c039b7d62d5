/*
 * Shows a bound camera and opens live preview or playback for it, or unbinds it. base_set_mothod
 * reads the first element of the "list" extra into the serial number, the channel "tdh", "yzm" and
 * deviceCameraCode. It then calls getToken, which posts the code under tag 3, and the tag 3 reply
 * fills appKey and token. Both view buttons do nothing until appKey is set, then pass the serial
 * number, channel, yzm, appKey and token to the preview or playback activity. Unbinding runs
 * delete, a confirmation dialog and delete_do under tag 2. Tag 1 is the reply to getInfo, which
 * refreshes the fields and requests a token again.
 */
package com.brivavan.shop.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivorio.player.demo.ui.playback.CameraPlaybackActivity;
import com.brivorio.player.demo.ui.preview.CameraPreviewActivity;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.CustomDialog;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class CamerahkActivity extends BaseActivity {

    private TextView tv_sn, tv_bind_time, tv_view_now, tv_view_back, tv_delete;
    /**
     * These fields are filled in two stages. xlh, tds, yzm and deviceCameraCode come from device
     * JSON, either the list extra or the tag 1 reply. appKey and token come from the tag 3 reply.
     * All of them start as "", so the equals checks work before any data arrives.
     */
    private String xlh = "", tds = "", yzm = "", appKey = "", token = "", list_str = "", deviceCameraCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camerahk);
        list_str = getIntent().getStringExtra("list");
        bind_var();
    }

    protected void bind_var() {
        // The views must be found before bind_event and base_set_mothod use them.
        tv_sn = (TextView) findViewById(R.id.tv_sn);
        tv_bind_time = (TextView) findViewById(R.id.tv_bind_time);
        tv_view_now = (TextView) findViewById(R.id.tv_view_now);
        tv_view_back = (TextView) findViewById(R.id.tv_view_back);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        bind_event();
        base_set_mothod();
    }

    private void bind_event() {
        tv_view_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nothing to show until the access token has arrived
                if (!appKey.equals("")) {
                    Intent intent = new Intent(mContext, CameraPreviewActivity.class);
                    intent.putExtra("intent_camera_info", xlh);
                    // tds is passed as an int, so it has to hold a decimal integer; for example
                    // "1" becomes channel 1.
                    intent.putExtra("intent_chan_num", Integer.parseInt(tds));
                    intent.putExtra("intent_validate_code", yzm);

                    intent.putExtra("appKey", appKey);
                    intent.putExtra("accessToken", token);
                    startActivity(intent);
                }
            }
        });
        // Uses the same appKey guard and extras as preview. Only the target activity differs.
        tv_view_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!appKey.equals("")) {
                    Intent intent = new Intent(mContext, CameraPlaybackActivity.class);
                    intent.putExtra("intent_camera_info", xlh);
                    intent.putExtra("intent_chan_num", Integer.parseInt(tds));
                    intent.putExtra("intent_validate_code", yzm);

                    intent.putExtra("appKey", appKey);
                    intent.putExtra("accessToken", token);
                    startActivity(intent);
                }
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
     * Wires the back button and the title, then parses list_str and, if that succeeds, starts the
     * token request.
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
        headerTitle.setText("海康摄像头");
        try {
            JSONArray arr = new JSONArray(list_str);
            JSONObject obj = arr.getJSONObject(0);
            String sn = obj.getString("sn");
            String bindTime = obj.getString("bindTime");

            deviceCameraCode = obj.getString("deviceCameraCode");
            // xlh repeats "sn" because it is the serial number handed to both viewer activities.
            xlh = obj.getString("sn");
            // The JSON key is "tdh" while the field is tds, and the value is later parsed as the
            // channel number.
            tds = obj.getString("tdh");
            yzm = obj.getString("yzm");

            tv_sn.setText(sn);
            tv_bind_time.setText(MyCommon.dealDateFormat(bindTime));
            // This runs only after every getString above has succeeded, so deviceCameraCode is set
            // by the time the token is requested. Any failure skips it, leaving appKey "" and both
            // view buttons inert.
            getToken();
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other parse failures, this one is reported to the user as well as
            // printed.
            show_msg("设备信息读取失败");
        }
    }

    /**
     * Requests device info by the elderly user code. The tag 1 reply refreshes the fields and then
     * asks for a token again.
     */
    private void getInfo() {
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStr", timeStr);
            jsonObject.put("sign", sign);
            jsonObject.put("userCode", userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        com_post_data_json(MyCommon.getDeviceUrl("DeviceCamera/InfoForApp"), jsonObject, 1);
    }

    private void getToken() {
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timeStr = MyCommon.getTimestr();
        // The sign is derived from the same timeStr that is sent in the body.
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeStr", timeStr);
            jsonObject.put("sign", sign);
            jsonObject.put("deviceCameraCode", deviceCameraCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        // Uses com_post_data_json_hidden rather than com_post_data_json. Tag 3 routes the appKey
        // and access token reply.
        com_post_data_json_hidden(MyCommon.getDeviceUrl("DeviceCamera/GetAccessToken"), jsonObject, 3);
    }

    /**
     * Dispatches on the tag: 1 is device info, 2 is unbind and 3 is the access token. Each branch
     * restores clickEnable before parsing.
     */
    @Override
    protected void receive_data_json(Object jsonObject, int this_nub) {
        if (this_nub == 1) {
            try {
                clickEnable = true;
                JSONObject object = (JSONObject) jsonObject;
                JSONObject deviceCamera = object.getJSONObject("deviceCamera");
                String sn = deviceCamera.getString("sn");
                String bindTime = deviceCamera.getString("bindTime");

                // The device code is refreshed before getToken below, because the token request
                // sends it.
                deviceCameraCode = deviceCamera.getString("deviceCameraCode");
                xlh = deviceCamera.getString("sn");
                tds = deviceCamera.getString("tdh");
                yzm = deviceCamera.getString("yzm");

                tv_sn.setText(sn);
                tv_bind_time.setText(MyCommon.dealDateFormat(bindTime));
                // The token is fetched again after the info refresh, since it is requested per
                // deviceCameraCode.
                getToken();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this_nub == 2) {
            try {
                clickEnable = true;
                JSONObject object = (JSONObject) jsonObject;
                // Broadcasts before finish so that registered receivers can refresh their device
                // lists.
                Intent intent_send_msg = new Intent("update_device_list");
                sendBroadcast(intent_send_msg);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this_nub == 3) {
            try {
                clickEnable = true;
                JSONObject object = (JSONObject) jsonObject;
                // appKey is assigned first. The view buttons check only this field before
                // launching.
                appKey = object.getString("appKey");
                token = object.getString("accessToken");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void delete() {
        // Checked before the dialog, so no confirmation is shown when the code was never read.
        if (deviceCameraCode.equals("")) {
            show_msg("设备信息读取失败,无法解绑");
            return;
        }
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(mContext);
        customBuilder
                .setTitle("提示")
                .setMessage("确认解绑设备吗?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before the unbind request starts.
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
            // The unbind body carries only the timestamp, the sign and the camera code.
            jsonObject.put("deviceCameraCode", deviceCameraCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        // Tag 2 routes the reply to the branch that broadcasts and closes this screen.
        com_post_data_json(MyCommon.getDeviceUrl("DeviceCamera/Delete"), jsonObject, 2);
    }

}
