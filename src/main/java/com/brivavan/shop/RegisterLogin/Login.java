/*
 * Login screen that checks the phone number, the password and the agreement box, then posts them
 * to the server together with the device's push token; on success it stores the user and opens the
 * tab screen. On creation it binds the views, prefills saved credentials, recreates the
 * notification channels and starts the background service if it is not running. If the agreement
 * flag is stored, it also starts the push library that matches OSUtils.getOSName(). Push tokens
 * arrive asynchronously through SDK callbacks, a background thread and TokenReceiver broadcasts,
 * and each source writes its own token field. getToken() picks the field for the current OS name,
 * so a request sent before the token arrives carries an empty regId. The server reply returns
 * through receive_data_json1 with tag 1.
 */
package com.brivavan.shop.RegisterLogin;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.ups.CodeResult;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;
import com.vivo.push.ups.UPSTurnCallback;
import com.vivo.push.ups.VUpsManager;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.brivavan.shop.Base2Activity;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.OSUtils;
import com.brivavan.shop.myApplication.MyApplication;

import java.util.List;

import org.json.JSONObject;

public class Login extends Base2Activity {
    //声明控件变量
    private EditText et_phone;
    private EditText et_pwd;
    private Button btn_dl;
    private TextView tv_reg, tv_get_pwd;
    private CheckBox cb_gou;
    //声明代码块变量
    private TokenReceiver token_receiver;//华为/小米token广播接收器
    private TextView AgreeText;
    //华为参数
    private String huawei_appid = "YOUR_HUAWEI_APP_ID";
    private String huawei_token = "";
    //小米参数
    private static String xiaomi_APP_ID = "YOUR_XIAOMI_APP_ID";
    private static String xiaomi_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    private String xiaomi_token = "";
    //oppo参数
    private String oppo_appKey = "YOUR_OPPO_APP_KEY";
    private String oppo_appSecret = "YOUR_OPPO_APP_SECRET";
    private String oppo_token = "";
    //vivo参数1
    private String vivo_appId = "YOUR_VIVO_APP_ID";
    private String vivo_appKey = "YOUR_VIVO_APP_KEY";
    private String vivo_appSecret = "YOUR_VIVO_APP_SECRET";
    //vivo参数2
    private String vivo_token = "";
    //点击事件
    public View.OnClickListener clickListener = new View.OnClickListener() {
        // One Intent shared by the password-recovery and agreement branches and retargeted with
        // setClass; the registration branch builds its own local Intent instead.
        Intent intent = new Intent();

        @Override
        public void onClick(View v) {
            // The registration and password-recovery screens both receive the OS name and whatever
            // push token getToken() holds at click time, so they can pass them on.
            if (v.getId() == R.id.tv_reg) {
                String osReg = OSUtils.getOSName();
                String regId = getToken();
                Intent intent = new Intent(mContext, RegActivity.class);
                intent.putExtra("os", osReg);
                intent.putExtra("regId", regId);
                startActivity(intent);
            }
            if (v.getId() == R.id.tv_get_pwd) {
                String osReg = OSUtils.getOSName();
                String regId = getToken();
                intent.setClass(Login.this, GetPwdActivity.class);
                intent.putExtra("os", osReg);
                intent.putExtra("regId", regId);
                startActivity(intent);
            }
            if (v.getId() == R.id.sendAgree) {
                intent.setClass(Login.this, AgreementActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * Callbacks for HeytapPushManager.register in init_oppo_push; only onRegister keeps data,
     * storing the register ID in oppo_token for getToken(), while the other callbacks only show a
     * message.
     */
    private ICallBackResultService mPushCallback = new ICallBackResultService() {
        @Override
        public void onGetPushStatus(final int code, final int status) {
            // Both code and status must be 0 to count as normal; any other pair shows the error
            // text.
            if (code == 0 && status == 0) {
                show_msg("Push状态正常");
            } else {
                show_msg("Push状态错误");
            }
        }

        @Override
        public void onGetNotificationStatus(final int code, final int status) {
            if (code == 0 && status == 0) {
                show_msg("通知状态正常");
            } else {
                show_msg("通知状态错误");
            }
        }

        @Override
        public void onError(int errorCode, String message, String packageName, String miniPackageName) {
            String err =
                    "onRegister() :errorCode:" + errorCode + " message:" + message + " packageName:" + packageName
                            + " miniPackageName:" + miniPackageName;
            show_msg(err);
        }

        @Override
        public void onRegister(int responseCode, String registerID, String packageName, String miniPackageName) {
            oppo_token = registerID;
            String err =
                    "onRegister() :responseCode:" + responseCode + " registerID:" + registerID + " packageName:"
                            + packageName
                            + " miniPackageName:" + miniPackageName;
            show_msg(err);
        }

        @Override
        public void onUnRegister(int responseCode, String packageName, String miniPackageName) {
            String err =
                    "onRegister() :responseCode:" + responseCode + " packageName:" + packageName + " miniPackageName:"
                            + miniPackageName;
            show_msg(err);
        }

        @Override
        public void onSetPushTime(int responseCode, String pushTime) {

        }

    };


    //页面onCreate方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        getWindow().setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        // bind_var must run first, because bind_event and base_set_mothod use the views it looks
        // up and would throw on null fields.
        bind_var();
        bind_event();
        base_set_mothod();
        token_receiver = new TokenReceiver();
        // The receiver is registered before the push libraries are started below, so it is already
        // listening for either token action.
        IntentFilter filter = new IntentFilter();
        filter.addAction("xiaomi_get_token_tag");
        filter.addAction("huawei_get_token_tag");
        registerReceiver(token_receiver, filter);

        //每次进入登录页面，重新创建一次推送通知渠道
        init_something();
        // The service is addressed by an explicit component name and started only when
        // MyCommon.isServiceWork reports it is not running.
        boolean serviceRunning = MyCommon.isServiceWork(getApplicationContext(), getPackageName() + ".service.ServiceMain");
        if (!serviceRunning) {
            //启动服务方法
            Intent service_intent = new Intent();
            service_intent.setComponent(new ComponentName(getPackageName(), getPackageName() + ".service.ServiceMain"));
            startService(service_intent);
        }
        //如果同意过协议，则初始化推送sdk
        boolean agreeTag = MyCommon.get_sp_bool(this, "AgreeTag", "hadAgree");
        if (agreeTag) {
            initPushSdk();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; leaving the receiver registered would leak this
        // activity.
        unregisterReceiver(token_receiver);
    }

    //绑定控件
    private void bind_var() {
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        btn_dl = (Button) findViewById(R.id.btn_dl);
        tv_reg = (TextView) findViewById(R.id.tv_reg);
        tv_get_pwd = (TextView) findViewById(R.id.tv_get_pwd);
        AgreeText = (TextView) findViewById(R.id.sendAgree);
        cb_gou = (CheckBox) findViewById(R.id.cb_gou);

        //注册点击事件
        tv_reg.setOnClickListener(clickListener);
        tv_get_pwd.setOnClickListener(clickListener);
        AgreeText.setOnClickListener(clickListener);

        // Prefills from the KeepUser preferences that receive_data_json1 writes after a successful
        // login; on the first run both values default to empty.
        SharedPreferences sp_user_obj = getSharedPreferences("KeepUser", MODE_PRIVATE);
        String loginnum = sp_user_obj.getString("Loginnum", "");
        String loginpwd = sp_user_obj.getString("Loginpwd", "");
        et_phone.setText(loginnum);
        et_pwd.setText(loginpwd);
    }

    //绑定事件
    private void bind_event() {
        //点击登陆按钮
        btn_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, and the checks run in the order phone, password,
                // agreement box; the first failure shows a toast and returns without sending a
                // request.
                String phone = et_phone.getText().toString().trim();
                String pwd = et_pwd.getText().toString().trim();
                if (phone.equals("")) {
                    Toast.makeText(mContext, "输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (pwd.equals("")) {
                    Toast.makeText(mContext, "输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!cb_gou.isChecked()) {
                    Toast.makeText(mContext, "请阅读并勾选用户条款", Toast.LENGTH_SHORT).show();
                    return;
                }
                //普通账号登录
                dl_json(phone, pwd);
            }
        });
    }

    //设置常用方法
    private void base_set_mothod() {
        // Span offsets count the characters of this string: 《 is index 0, so span 1 to 5 covers
        // 用户协议 and span 8 to 12 covers 隐私政策, with the end exclusive; changing the text means
        // recomputing both ranges.
        String text = "《用户协议》和《隐私政策》";
        SpannableString sendAgreement = new SpannableString(text);
        //设置用户协议点击事件
        sendAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, HrefActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("href", MyCommon.getHrefXieYi);
                startActivity(intent);
            }
        }, 1, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置隐私政策点击事件
        sendAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, HrefActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("href", MyCommon.getHrefYinSi);
                startActivity(intent);
            }
        }, 8, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AgreeText.setText(sendAgreement);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        AgreeText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //初始化一些东西
    private void init_something() {
        // Notification channels exist only from API 26, so older devices skip this whole block.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The sound and vibration of a channel cannot be changed once it is created, so sos is
            // deleted and recreated to apply the settings below.
            notificationManager.deleteNotificationChannel("sos");
            NotificationChannel notificationChannel = new NotificationChannel("sos", "sos报警", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("sos报警描述");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // The sound is addressed as a raw resource of this package, so renaming didi in
            // res/raw breaks this URI.
            notificationChannel.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/didi"), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationChannel.enableVibration(true);
            // Millisecond durations that alternate between waiting and vibrating, starting with a
            // 100 ms wait.
            long[] vibrationPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            notificationChannel.setVibrationPattern(vibrationPattern);
            notificationManager.createNotificationChannel(notificationChannel);

            // weilan is created without first being deleted, so if it already exists, its earlier
            // sound and vibration settings remain.
            NotificationChannel notificationChannel1 = new NotificationChannel("weilan", "围栏报警", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel1.setDescription("围栏报警描述");
            notificationChannel1.enableLights(true);
            notificationChannel1.setLightColor(Color.RED);
            notificationChannel1.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/lili"), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationChannel1.enableVibration(true);
            long[] vibrationPattern1 = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            notificationChannel1.setVibrationPattern(vibrationPattern1);
            notificationManager.createNotificationChannel(notificationChannel1);
        }
    }

    //初始化推送sdk
    private void initPushSdk() {
        // Each branch compares the same OS name against a different literal, so at most one push
        // library starts.
        Log.e("Device Name", OSUtils.getOSName());
        //华为推送sdk
        if (OSUtils.getOSName().equals("huawei")) {
            getHuaweiToken();
        }
        //OPPO推送sdk
        if (OSUtils.getOSName().equals("oppo")) {
            init_oppo_push();
        }
        //VIVO推送sdk
        if (OSUtils.getOSName().equals("vivo")) {
            init_vivo_push();
        }
        //小米推送sdk
        if (OSUtils.getOSName().equals("xiaomi") && shouldInit()) {
            MiPushClient.registerPush(this, xiaomi_APP_ID, xiaomi_APP_KEY);
        }
        //其他
        if (OSUtils.getOSName().equals("other") && shouldInit()) {
            MiPushClient.registerPush(this, xiaomi_APP_ID, xiaomi_APP_KEY);
        }
    }

    //华为获取token
    private void getHuaweiToken() {
        // HmsInstanceId.getToken blocks, so it runs on a separate thread; the result lands in
        // huawei_token, which TokenReceiver can also overwrite.
        new Thread() {
            @Override
            public void run() {
                try {
                    huawei_token = HmsInstanceId.getInstance(Login.this).getToken(huawei_appid, "HCM");
                    Log.e("huawei_token00", huawei_token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    //仅在主进程中初始化小米推送
    private boolean shouldInit() {
        // Returns true only when a running process has this process's pid and a name equal to the
        // package name, meaning the code runs in the app's main process rather than in another of
        // its processes.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static entry point that uses the application context, so callers without this activity can
     * register with MiPushClient again; it skips the shouldInit check.
     */
    public static void reInitPush(Context context) {
        MiPushClient.registerPush(context.getApplicationContext(), xiaomi_APP_ID, xiaomi_APP_KEY);
    }

    //oppo初始化推送
    private void init_oppo_push() {
        // Any exception from init or register is shown as a message and logged, and oppo_token
        // stays empty.
        try {
            HeytapPushManager.init(this, true);
            HeytapPushManager.register(mContext, oppo_appKey, oppo_appSecret, mPushCallback);
        } catch (Exception e) {
            show_msg(e.getMessage());
            e.printStackTrace();
        }
    }

    //vivo初始化
    private void init_vivo_push() {
        // Two-step start: registerToken is requested only after turnOnPush reports return code 0,
        // and only a token result with code 0 is stored in vivo_token; any other code only logs.
        VUpsManager.getInstance().turnOnPush(this, new UPSTurnCallback() {
            @Override
            public void onResult(CodeResult result) {
                if (result.getReturnCode() == 0) {
                    Log.e("vivo", "初始化成功");
                    VUpsManager.getInstance().registerToken(mContext, vivo_appId, vivo_appKey, vivo_appSecret, new UPSRegisterCallback() {
                        @Override
                        public void onResult(TokenResult result) {
                            if (result.getReturnCode() == 0) {
                                vivo_token = result.getToken();
                                Log.d("vivo", "注册成功 regID = " + result.getToken());
                            } else {
                                Log.d("vivo", "注册失败");
                            }
                        }
                    });
                } else {
                    Log.d("vivo", "初始化失败");
                }
            }
        });
    }

    //vivo初始化
    private void init_vivo_push2() {
        // A failed manifest check is only logged, and turnOnPush below still runs.
        try {
            PushClient.getInstance(mContext).checkManifest();
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
        PushClient.getInstance(mContext).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                //开关状态，0代表成功
                Log.d("PushApplication", " state= " + state);
                // The regId is queried only after a successful switch and then stored in
                // vivo_token; a failed query leaves vivo_token unchanged.
                if (state == 0) {
                    //推送开启成功后获取regId
                    PushClient.getInstance(mContext).getRegId(new IPushQueryActionListener() {
                        @Override
                        public void onSuccess(String regId) {
                            Log.d("PushApplication", " regId= " + regId);
                            vivo_token = regId;
                            Log.e("sss2", vivo_token);
                        }

                        @Override
                        public void onFail(Integer errorCode) {
                        }
                    });
                }
            }
        });
    }

    //接收华为/小米token的广播接收器
    public class TokenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (intent.getAction().equals("huawei_get_token_tag")) {
                huawei_token = bundle.getString("token");
                Log.e("huawei_token0", huawei_token);
            }
            if (intent.getAction().equals("xiaomi_get_token_tag")) {
                xiaomi_token = bundle.getString("token");
                Log.e("xiaomi_token", xiaomi_token);
            }
        }
    }

    //获取当前手机token
    private String getToken() {
        //若是华为手机，获取华为token
        if (OSUtils.getOSName().equals("huawei")) {
            return huawei_token;
        }
        //若是小米手机，获取小米token
        if (OSUtils.getOSName().equals("xiaomi")) {
            return xiaomi_token;
        }
        //若是oppo手机，获取oppo的token
        if (OSUtils.getOSName().equals("oppo")) {
            return oppo_token;
        }
        //若是vivo手机，获取vivo的token
        if (OSUtils.getOSName().equals("vivo")) {
            return vivo_token;
        }
        //若是其他手机和模拟器，返回小米token
        if (OSUtils.getOSName().equals("other")) {
            return xiaomi_token;
        }
        // An OS name that matches none of the branches gets an empty token.
        return "";
    }

    //Json请求服务器-登录
    private void dl_json(String phone, String password) {
        //生成时间戳和验证码
        String timeStr = MyCommon.getTimestr();
        // The sign is computed from this same timestamp, and both values go into the request
        // together.
        String sign = MyCommon.getSignTest(timeStr);
        //推送os类型
        String os = OSUtils.getOSName();
        //获取推送token
        String regId = getToken();
        JSONObject json_obj = new JSONObject();
        try {
            json_obj.put("timeStr", timeStr);
            json_obj.put("sign", sign);
            json_obj.put("phone", phone);
            json_obj.put("password", password);
            json_obj.put("os", os);
            json_obj.put("regId", regId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String my_url = MyCommon.getHttpUrl("User/Login2");
        // Tag 1 marks the login call, and the reply is handled in receive_data_json1 under that
        // tag.
        com_post_data_json1(my_url, json_obj, 1);
    }

    //数据回调函数
    @Override
    protected void receive_data_json1(JSONObject data, int huidiao_tag) {
        //1-登录
        if (huidiao_tag == 1) {
            try {
                // A missing key, or a userType that is not an Integer, throws; the catch below
                // only prints it, so nothing is stored and the screen stays open.
                JSONObject despatcherJson = (JSONObject) data.get("user");
                JSONObject despatcherJson1 = (JSONObject) data.get("elderlyChildrenRelDTO");
                int userType = (int) despatcherJson.get("userType");
                String phone = String.valueOf(despatcherJson.get("phone"));
                String userCode = String.valueOf(despatcherJson.get("userCode"));
                String name = String.valueOf(despatcherJson.get("name"));
                String headImg = String.valueOf(despatcherJson.get("headImg"));
                MyApplication application = (MyApplication) getApplication();
                application.setLoginnum(phone);
                application.setNickName(name);
                application.setTouXiang(headImg);
                //保存用户code
                application.setUserCode(userCode);
                application.setUserType(userType);
                // The whole reply is kept as text in FrontUser; commit writes synchronously before
                // the next step.
                SharedPreferences user_sp = getSharedPreferences("FrontUser", MODE_PRIVATE);
                SharedPreferences.Editor editor = user_sp.edit();
                editor.putString("data_str", data.toString());
                editor.commit();
                //存一下登录名和密码
                String phone2 = et_phone.getText().toString().trim();
                String pwd2 = et_pwd.getText().toString().trim();
                SharedPreferences keepUser_sp = mContext.getSharedPreferences("KeepUser", MODE_PRIVATE);
                SharedPreferences.Editor keepUserEdit = keepUser_sp.edit();
                keepUserEdit.putString("Loginnum", phone2);
                keepUserEdit.putString("Loginpwd", pwd2);
                keepUserEdit.commit();
                //初始化数据库/更新数据库
                init_database(userCode, userType + "");
                update_database(userCode, userType + "");
                sendBroadcast(new Intent("start_socket"));
                //跳转
                Intent intent = new Intent(mContext, BaseTabNewActivity.class);
                startActivity(intent);
                // The login screen finishes 2000 ms after the tab screen starts, which removes it
                // from the back stack.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 2000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //初始化数据库
    private void init_database(String userCode, String userType) {
        Uri uri = Uri.parse("content://" + MyCommon.db_authority + "/" + MyCommon.db_table_name);
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        //如果表为空, 就插入一条空数据
        if (cursor.getCount() == 0) {
            ContentValues cv = new ContentValues();
            cv.put("Tag", MyCommon.db_tag.toString());
            cv.put("UserCode", userCode);
            cv.put("Chat", "[]");
            cv.put("ChatCurrentUserCode", "");
            cv.put("ChatPageIsTop", "");
            cv.put("ChatType", "");
            cv.put("UserType",userType );
            getContentResolver().insert(uri, cv);
        }
        cursor.close();
    }

    //更新数据库
    private void update_database(String user_code, String userType) {
        ContentValues cv = new ContentValues();
        cv.put("UserCode", user_code);
        cv.put("UserType", userType);
        Uri uri_user = Uri.parse("content://" + MyCommon.db_authority + "/" + MyCommon.db_table_name);
        Uri uir_number = ContentUris.withAppendedId(uri_user, MyCommon.db_tag);
        getContentResolver().update(uir_number, cv, null, null);
    }
}
