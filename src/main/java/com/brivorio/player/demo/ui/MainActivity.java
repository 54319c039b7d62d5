/*
 * Reads an app key, access token, device serial, channel number and validation code from text
 * fields, checks them, initializes the video SDK, and opens either the live preview screen or the
 * playback screen with the device values as intent extras. ButterKnife injects the field views in
 * onCreate before initView fills them with placeholder text. checkParams must run before initLib,
 * because initLib reads the appKey and accessToken fields that checkParams stores. The
 * live-preview button also probes the device on a background thread, but the preview screen is
 * started right away and the probe result only reaches the log or a toast. Storage and microphone
 * permissions are requested at creation.
 */
package com.brivorio.player.demo.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.hi.yun.video.YunProbeDeviceInfoResult;
import com.hi.yun.video.YunVideoSDK;
import com.brivorio.player.demo.R;
import com.brivorio.player.demo.ui.playback.CameraPlaybackActivity;
import com.brivorio.player.demo.ui.preview.CameraPreviewActivity;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.etAppKey)
    EditText etAppKey;
    @BindView(R.id.etAccessToken)
    EditText etAccessToken;
    @BindView(R.id.etDeviceSerial)
    EditText etDeviceSerial;
    @BindView(R.id.etChanNum)
    EditText etChanNum;
    @BindView(R.id.etValidateCode)
    EditText etValidateCode;

    /**
     * checkParams caches these from the text fields; initLib and the intent extras read them, so
     * they are null until the first check reaches each one.
     */
    private String appKey;
    private String deviceSerial;
    private Integer chanNum;
    private String validateCode;
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initView, since the EditText fields stay null until
        // MainActivity_ViewBinding assigns them.
        ButterKnife.bind(this);
        initView();
        // 检查权限
        checkPermissions();
    }

    /**
     * The placeholders are non-empty and "1" parses, so checkParams accepts the untouched form.
     */
    private void initView() {
        etAppKey.setText("YOUR_APP_KEY");
        etAccessToken.setText("YOUR_ACCESS_TOKEN");
        etDeviceSerial.setText("设备序列号");
        etChanNum.setText("1");
        etValidateCode.setText("设备验证码");
    }

    /**
     * Both buttons reach this through ButterKnife's debounced listeners, and each branch does
     * nothing further when checkParams returns false.
     */
    @OnClick({R.id.btnRealPlay, R.id.btnPlayback})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnRealPlay) {
            // 实时预览
            if (checkParams()) {
                initLib();
                // The probe runs on a new thread, so it does not hold up the startActivity call
                // below.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        YunVideoSDK sdk = YunVideoSDK.getInstance();
                        // A null instance means SDK initialization did not succeed, so the probe
                        // is skipped.
                        if (sdk == null) {
                            return;
                        }
                        YunProbeDeviceInfoResult infoResult = sdk.probeDeviceInfo(deviceSerial, null);
                        Log.e("lxy", "get info result");
                        // A null exception on the result is taken to mean the device can be added;
                        // otherwise the error code selects the log message.
                        if (infoResult.getYunException() == null) {
                            //设备不存在或者未添加，可以添加设备
                            Log.e("lxy", "可以添加设备");
                        } else {
                            switch (infoResult.getErrorCode()) {
                                case 120023:
                                    //设备不在线
                                    Log.e("lxy", "DEVICE_OFFLINE");
                                    break;
                                case 120002:
                                    //设备不存在
                                    Log.e("lxy", "DEVICE_NON_EXISTENT");
                                case 120029:
                                    //设备已经存在，并且已添加到自己账户
                                    Log.e("lxy", "DEVICE_OFFLINE_AND_ADDED_SELF");
                                    break;
                                case 120020:
                                    //设备在线，并且已经添加到自己账户
                                    Log.e("lxy", "DEVICE_ONLINE_AND_ADDED_SELF");
                                    break;
                                case 120022:
                                    //设备已经添加，但是属于别人账户
                                    Log.e("lxy", "DEVICE_ONLINE_AND_ADDED");
                                case 120024:
                                    //设备已经添加，但是属于别人账户
                                    Log.e("lxy", "DEVICE_OFFLINE_AND_ADDED");
                                // Codes not matched above end here, and the numeric code is shown
                                // in a toast.
                                default:
                                    //未捕获的异常，打印异常信息
                                    ToastUtils.showShort("Request failed = " + infoResult.getErrorCode());
                                    Log.e("lxy", "error = " + infoResult.getErrorCode());
                                    break;
                            }
                        }
                    }
                }).start();
                // The playback branch sends the same three extras under the same keys, so a key
                // change here must also be made there.
                Intent intent = new Intent(this, CameraPreviewActivity.class);
                intent.putExtra("intent_camera_info", deviceSerial);
                intent.putExtra("intent_chan_num", chanNum);
                intent.putExtra("intent_validate_code", validateCode);
                startActivity(intent);
            }
        } else if (id == R.id.btnPlayback) {
            // 回放
            if (checkParams()) {
                // Playback skips the device probe and only makes sure the SDK is initialized
                // before starting the screen.
                initLib();
                Intent intent = new Intent(this, CameraPlaybackActivity.class);
                intent.putExtra("intent_camera_info", deviceSerial);
                intent.putExtra("intent_chan_num", chanNum);
                intent.putExtra("intent_validate_code", validateCode);
                startActivity(intent);
            }
        }
    }

    /**
     * 检查参数是否合法
     *
     * @return true-合法；false-非法
     */
    private boolean checkParams() {
        // 检查appKey
        appKey = etAppKey.getText().toString().trim();
        // Each value is trimmed and stored before its check, so after a failed check the earlier
        // fields hold the new input while the later ones keep what the previous call stored.
        if (TextUtils.isEmpty(appKey)) {
            ToastUtils.showShort("请输入AppKey！");
            return false;
        }
        // 检查accessToken
        accessToken = etAccessToken.getText().toString().trim();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showShort("请输入AccessToken!");
            return false;
        }
        // 检查设备序列号
        deviceSerial = etDeviceSerial.getText().toString().trim();
        if (TextUtils.isEmpty(deviceSerial)) {
            ToastUtils.showShort("请输入设备序列号！");
            return false;
        }
        // 检查通道号
        String chanNumString = etChanNum.getText().toString().trim();
        if (TextUtils.isEmpty(chanNumString)) {
            ToastUtils.showShort("请输入通道号！");
            return false;
        }
        // Text such as "1a", or a number beyond the int range, fails parseInt and reports a bad
        // channel; "0" or "-1" parses and is accepted because no range is checked.
        try {
            chanNum = Integer.parseInt(chanNumString);
        } catch (Exception e) {
            ToastUtils.showShort("通道号有误，请重新输入！");
            return false;
        }
        // 设备验证码
        validateCode = etValidateCode.getText().toString().trim();
        // The validation code may be empty; it is stored without any check.
        return true;
    }

    /**
     * 初始化SDK
     */
    private void initLib() {
        // Nothing happens once an instance exists, so the app key and token from the first
        // successful initialization stay in effect even if the fields are edited later.
        if (YunVideoSDK.getInstance() == null) {
            if (YunVideoSDK.initLib(getApplication(), appKey)) {
                // The token is applied only when initLib reports success and an instance is then
                // available.
                if (YunVideoSDK.getInstance() != null) {
                    YunVideoSDK.getInstance().setAccessToken(accessToken);
                }
            } else {
                ToastUtils.showShort("SDK初始化失败！请重试！");
            }
        }
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO};
        // The request is made only when any of the three is missing, and the text is shown as the
        // rationale. The answer returns through onRequestPermissionsResult with request code 111.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "应用需要使用存储和麦克风权限，是否允许？", 111, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions turns the raw result into the onPermissionsGranted and
        // onPermissionsDenied callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * A grant needs no action, since nothing waits on it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app-settings dialog; a plain denial does nothing, and
        // the request is made again on the next onCreate.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
