/*
 * Hosts the app's four-tab main screen: each tab tap builds a fresh fragment in fl_content and
 * recolors the tab bar. Each onResume checks for updates, checks the login session, restarts
 * background services and acts once on any notification JSON carried by the launch intent. Both
 * server calls go through com_post_data_json_hidden on one Volley queue, and the integer which (1
 * for login, 2 for version) routes the response data in receive_data_json. UpdateManager reports
 * back through ThisHandler, whose stored download status in the static tag_for_downloading stops
 * further update checks. onCreate must run first, since it creates the queue, handler and
 * UpdateManager that onResume uses.
 */
package com.brivavan.shop;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.brivavan.shop.RegisterLogin.Login;
import com.brivavan.shop.common.CustomDialog;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.OSUtils;
import com.brivavan.shop.common.UpdateManager;
import com.brivavan.shop.common.mJsonRequest;
import com.brivavan.shop.common.xj_AM_Base;
import com.brivavan.shop.device.DeviceFragment;
import com.brivavan.shop.device.WatchChatActivity;
import com.brivavan.shop.home.AlarmSumActivity;
import com.brivavan.shop.home.HomeFragment;
import com.brivavan.shop.home.ScanActivity;
import com.brivavan.shop.message.MessageFragment;
import com.brivavan.shop.mine.MineFragment;
import com.brivavan.shop.webrtc.VideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BaseTabNewActivity extends FragmentActivity{
    /**
     * Tab widgets numbered one to four in the order home, message, device, mine; clearChioce and
     * TabClickListener always change them as a set.
     */
    private ImageView one_image, two_image, three_image, four_image;
    private TextView one_text, two_text, three_text, four_text;
    private RelativeLayout one_layout, two_layout, three_layout, four_layout;
    /**
     * Holds the fragment most recently created for each tab; hideFragment removes every non-null
     * one before a new instance replaces the content.
     */
    private Fragment homeFragment;
    private Fragment messageFragment;
    private Fragment mineFragment;
    private Fragment deviceFragment;
    private FragmentTransaction transaction;
    private FragmentManager manager;
    /**
     * The single Volley queue used by checkLogin and checkUpdate; created in onCreate and stopped
     * in onDestroy.
     */
    private RequestQueue mainQueue;
    private ThisReceiver thisReceiver;
    private ThisHandler thisHandler;

    private UpdateManager mUpdateManager;

    /**
     * Download status reported by UpdateManager through ThisHandler. It is static, so it outlives
     * this activity instance, and while it holds anything but the empty string onResume skips the
     * update check.
     */
    public static String tag_for_downloading="";

    /**
     * Writes the string's bytes in the platform default charset, replacing any existing content.
     * Any failure in opening, writing or closing is caught and printed here, so the declared
     * IOException never reaches callers.
     */
    public void writeFileSdcardFile(String fileName, String write_str) throws IOException {
        try (FileOutputStream fout = new FileOutputStream(fileName))
        {
            byte[] bytes = write_str.getBytes();
            fout.write(bytes);
            fout.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Keeps one file named name inside rootFile holding the text all; every caller here passes the
     * "shop" folder under app files and "1-0". Returns early after logging if name is null or
     * resolves outside rootFile.
     */
    void out_write(String rootFile, String name, String all)
    {
        if(name==null||!isInsideFolder(rootFile, name))
        {
            Log.e("path", "invalid file name");
            return;
        }
        // listFiles returns null when the folder does not exist yet, hence the null check. With
        // two or more entries, every entry not named name is deleted; with exactly one entry
        // nothing is deleted, even if its name differs.
        File[] files=new File(rootFile).listFiles();
        if(files!=null&&files.length>1)
        {
            for(File f:files)
            {
                if(!f.getName().equals(name))
                {
                    // File.delete removes only files and empty folders.
                    f.delete();
                }
            }
        }
        File f=new File(rootFile);
        Log.e("path", rootFile);
        // The folder and any missing parents are created before writing, since FileOutputStream
        // does not create folders.
        if(!f.exists()){f.mkdirs();}
        // Creates an empty file first if none exists; the write below then replaces its content
        // with all.
        if(!new File(rootFile + File.separator + name).exists())
        {
            try {
                writeFileSdcardFile(rootFile + File.separator + name, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            writeFileSdcardFile(rootFile + File.separator + name,all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both paths are made canonical so "." and ".." segments and symbolic links are resolved
     * before comparing. Example: root ".../files/shop" with name "a" gives ".../files/shop/a",
     * which starts with ".../files/shop/" and passes; "../x" resolves to ".../files/x" and fails.
     * A name resolving to the root itself fails because the separator is required. Any IOException
     * counts as outside.
     */
    private boolean isInsideFolder(String rootFile, String name)
    {
        try {
            String base = new File(rootFile).getCanonicalPath();
            String target = new File(rootFile, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens the system screen where the user can allow this package to install unknown apps;
     * request code 1 is matched in onActivityResult.
     */
    private void toInstallPermissionSettingIntent() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 from toInstallPermissionSettingIntent is handled, and the APK
        // install starts only when that settings screen returns RESULT_OK.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    mUpdateManager.installApk();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_tab_new);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        xj_AM_Base.getScreenManager().popAllActivity();
        xj_AM_Base.getScreenManager().pushActivity(this);
        thisReceiver=new ThisReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("update_TabBar");
        filter.addAction("startVideo");
        // Registered as not exported, so only broadcasts from within this app reach it; only
        // "startVideo" has a branch in onReceive. Unregistered in onDestroy.
        ContextCompat.registerReceiver(this, thisReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        manager = getSupportFragmentManager();
        // This first transaction shows the home tab; later switches get their own transaction in
        // TabClickListener because a committed transaction cannot be committed again.
        transaction = manager.beginTransaction();

        one_image = (ImageView) findViewById(R.id.one_image);
        two_image = (ImageView) findViewById(R.id.two_image);
        three_image = (ImageView) findViewById(R.id.three_image);
        four_image = (ImageView) findViewById(R.id.fourth_image);
        one_text = (TextView) findViewById(R.id.one_text);
        two_text = (TextView) findViewById(R.id.two_text);
        three_text = (TextView) findViewById(R.id.three_text);
        four_text = (TextView) findViewById(R.id.fourth_text);
        one_layout = (RelativeLayout) findViewById(R.id.one_layout);
        two_layout = (RelativeLayout) findViewById(R.id.two_layout);
        three_layout = (RelativeLayout) findViewById(R.id.three_layout);
        four_layout = (RelativeLayout) findViewById(R.id.fourth_layout);

        TabClickListener listener = new TabClickListener();
        one_layout.setOnClickListener(listener);
        two_layout.setOnClickListener(listener);
        three_layout.setOnClickListener(listener);
        four_layout.setOnClickListener(listener);

        // Initializes the shared image loader singleton with default settings before the first
        // fragment is attached.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // Home starts as the selected tab, drawn in the same highlight color the tab listener
        // uses.
        one_image.setImageResource(R.mipmap.tab_home_blue);
        one_text.setTextColor(Color.parseColor("#FF5C4EFE"));

        homeFragment = new HomeFragment();
        transaction.replace(R.id.fl_content, homeFragment);
        transaction.commit();

        int currentApiVersion = Build.VERSION.SDK_INT;
        // The queue, handler and UpdateManager are created here because onResume, which follows
        // onCreate, sends requests through them. UpdateManager gets the handler so it can post
        // download status and install requests back.
        mainQueue =  Volley.newRequestQueue(this);
        thisHandler = new ThisHandler();
        mUpdateManager = new UpdateManager(BaseTabNewActivity.this,thisHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Empty means ThisHandler has stored no download status; once it stores a non-empty one,
        // later resumes skip the version request.
        if(tag_for_downloading.equals(""))
        {
            checkUpdate();
        }

        // Runs on every resume, so a forced logout reported by the server is noticed whenever the
        // user returns to this screen.
        checkLogin();
        // Starts the ServiceMain component whenever MyCommon reports it is not running.
        if(!MyCommon.isServiceWork(getApplicationContext(),getPackageName()+".service.ServiceMain"))
        {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPackageName(), getPackageName()+".service.ServiceMain"));
            startService(intent);
        }
        // The push service process is started by hand only when OSUtils reports the OS name
        // "other"; for any other value nothing is started here.
        if(OSUtils.getOSName().equals("other"))
        {
            if(!MyCommon.isProcessWork(getApplicationContext(),getPackageName()+":pushservice"))
            {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(getPackageName(), "com.xiaomi.push.service.XMPushService"));
                startService(intent);
            }
        }

        // The launch intent may carry a notification as JSON text; after handling, the extra is
        // set to "" so later resumes skip it.
        String notifyReceiveString=getIntent().getStringExtra("notifyReceiveString");

        if(notifyReceiveString!=null)
        {
            try {
                if(!notifyReceiveString.equals(""))
                {
                    Log.e("notifyReceiveString",notifyReceiveString+"---");
                    // Each getString throws JSONException when its key is missing; the catch below
                    // then skips the rest, including blanking the extra, so the same payload is
                    // tried again on the next resume.
                    JSONObject s_data=new JSONObject(notifyReceiveString);
                    String notifyType=s_data.getString("notifyType");
                    if(notifyType.equals("chatMessage"))
                    {
                        String userCodeSend=s_data.getString("userCodeSend");//发送
                        String userCodeReceive=s_data.getString("userCodeReceive");//接收
                        String callerId=s_data.getString("message");
                        String messageType=s_data.getString("messageType");
                        String fileName=s_data.getString("fileName");
                        String messageCode=s_data.getString("messageCode");

                        // For a video chat message the sender and receiver codes are swapped when
                        // passed to VideoActivity, and the message field becomes callerId.
                        if(messageType.equals("video"))
                        {
                            Intent intent = new Intent(BaseTabNewActivity.this, VideoActivity.class);
                            intent.putExtra("userCodeSend", userCodeReceive);
                            intent.putExtra("userCodeReceive", userCodeSend);
                            intent.putExtra("callerId", callerId);
                            startActivity(intent);

                            // Records "1-0" in a file named after the notification's fileName
                            // under files/shop; out_write rejects names that resolve outside that
                            // folder and deletes other entries.
                            out_write(getFilesDir().getAbsolutePath()+ "/shop",fileName,"1-0");
                        }
                    }
                    if(notifyType.equals("watchMessage"))
                    {
                        String userCodeSend=s_data.getString("userCodeSend");//发送
                        String userCodeReceive=s_data.getString("userCodeReceive");//接收
                        String watchCode=s_data.getString("message");
                        String messageType=s_data.getString("messageType");
                        String fileName=s_data.getString("fileName");
                        String messageCode=s_data.getString("messageCode");

                        // sos, remove and fence alerts all open the alarm summary, and amr below
                        // opens the watch chat; any other watch message type opens nothing and
                        // writes no file.
                        if(messageType.equals("sos") || messageType.equals("remove") || messageType.equals("fence"))
                        {
                            Intent intent = new Intent(BaseTabNewActivity.this, AlarmSumActivity.class);
                            startActivity(intent);

                            out_write(getFilesDir().getAbsolutePath()+ "/shop",fileName,"1-0");
                        }

                        if(messageType.equals("amr"))
                        {
                            Intent intent = new Intent(BaseTabNewActivity.this, WatchChatActivity.class);
                            startActivity(intent);

                            out_write(getFilesDir().getAbsolutePath()+ "/shop",fileName,"1-0");
                        }
                    }
                    if(notifyType.equals("notify"))
                    {
                        String userCodeSend=s_data.getString("userCodeSend");//发送
                        String userCodeReceive=s_data.getString("userCodeReceive");//接收
                        String tip=s_data.getString("message");
                        String messageType=s_data.getString("messageType");
                        String fileName=s_data.getString("fileName");
                        String messageCode=s_data.getString("messageCode");

                        // Only balance_add is acted on for plain notifications; it also opens the
                        // alarm summary.
                        if(messageType.equals("balance_add"))
                        {
                            Intent intent = new Intent(BaseTabNewActivity.this, AlarmSumActivity.class);
                            startActivity(intent);

                            out_write(getFilesDir().getAbsolutePath()+ "/shop",fileName,"1-0");
                        }
                    }

                    // Blanking rather than removing the extra makes the non-null check pass and
                    // the empty check fail, so a payload is handled once per intent.
                    getIntent().putExtra("notifyReceiveString","");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the request queue's dispatchers and unregisters the receiver registered in
        // onCreate, pairing each setup step.
        super.onDestroy();
        mainQueue.stop();
        unregisterReceiver(thisReceiver);
    }

    /**
     * Resets all four tabs to gray icon and text; each tab click calls it before highlighting its
     * own tab, so exactly one tab ends highlighted.
     */
    public void clearChioce() {
        one_image.setImageResource(R.mipmap.tab_home_gray);
        one_text.setTextColor(Color.GRAY);
        two_image.setImageResource(R.mipmap.tab_classify_gray);
        two_text.setTextColor(Color.GRAY);
        three_image.setImageResource(R.mipmap.tab_zhixiang_gray);
        three_text.setTextColor(Color.GRAY);
        four_image.setImageResource(R.mipmap.tab_mine_gray);
        four_text.setTextColor(Color.GRAY);
    }

    //隐藏Fragment
    private void hideFragment(FragmentTransaction transaction) {
        // Removes, rather than hides, every tab fragment created so far from the given
        // transaction; it does not commit, and the caller then replaces the content with a new
        // instance, so no tab keeps its fragment across switches.
        if (homeFragment != null) {
            transaction.remove(homeFragment);
        }
        if (messageFragment != null) {
            transaction.remove(messageFragment);
        }
        if (deviceFragment != null) {
            transaction.remove(deviceFragment);
        }
        if (mineFragment != null) {
            transaction.remove(mineFragment);
        }
    }

    /**
     * Opens VideoActivity for "startVideo" broadcasts with the sender and receiver codes swapped,
     * the same mapping onResume uses for video notifications; other actions have no branch and do
     * nothing.
     */
    public class ThisReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            // Senders of startVideo supply userCodeSend, userCodeReceive and callerId as extras;
            // messageCode is read but not passed on.
            final Bundle bundle=intent.getExtras();

            if(action.equals("startVideo"))
            {
                String userCodeSend=bundle.getString("userCodeSend");//发送
                String userCodeReceive=bundle.getString("userCodeReceive");//接收
                String callerId=bundle.getString("callerId");
                String blankchat=bundle.getString("messageCode");

                Intent intent1 = new Intent(BaseTabNewActivity.this, VideoActivity.class);
                intent1.putExtra("userCodeSend", userCodeReceive);
                intent1.putExtra("userCodeReceive", userCodeSend);
                intent1.putExtra("callerId", callerId);
                startActivity(intent1);
            }
        }
    }

    /**
     * Built in onCreate on the main thread with the no-argument constructor, so messages posted by
     * UpdateManager are handled there. The bundle's tag picks the action; unknown tags match no
     * case.
     */
    public class ThisHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String tag = bundle.getString("tag");
            switch (tag)
            {
                case "update_download_tag":
                    // Stores the download status; any non-empty value stops onResume from calling
                    // checkUpdate again.
                    tag_for_downloading=bundle.getString("status");
                    break;
                case "apply_install":
                    // Opens the unknown-apps settings; the result returns to onActivityResult with
                    // request code 1.
                    toInstallPermissionSettingIntent();
                    break;
            }
        }
    }

    class TabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A fresh transaction per click, since each one is committed within this call and
            // cannot be reused.
            manager = getSupportFragmentManager();
            transaction = manager.beginTransaction();
            // Every case runs the same steps: gray out all tabs, highlight the tapped one, remove
            // old fragments and show a newly built fragment. Tapping the already selected tab also
            // rebuilds its fragment.
            switch (v.getId()) {
                case R.id.one_layout:
                    clearChioce();
                    one_image.setImageResource(R.mipmap.tab_home_blue);
                    one_text.setTextColor(Color.parseColor("#FF5C4EFE"));

                    hideFragment(transaction);
                    homeFragment = new HomeFragment();
                    transaction.replace(R.id.fl_content, homeFragment);
                    transaction.commit();
                    break;
                case R.id.two_layout:
                    clearChioce();
                    two_image.setImageResource(R.mipmap.tab_classify_blue);
                    two_text.setTextColor(Color.parseColor("#FF5C4EFE"));

                    hideFragment(transaction);
                    messageFragment = new MessageFragment();
                    transaction.replace(R.id.fl_content, messageFragment);
                    transaction.commit();
                    break;
                case R.id.three_layout:
                    clearChioce();
                    three_image.setImageResource(R.mipmap.tab_zhixiang_blue);
                    three_text.setTextColor(Color.parseColor("#FF5C4EFE"));

                    hideFragment(transaction);
                    deviceFragment = new DeviceFragment();
                    transaction.replace(R.id.fl_content, deviceFragment);
                    transaction.commit();
                    break;
                case R.id.fourth_layout:
                    clearChioce();
                    four_image.setImageResource(R.mipmap.tab_mine_blue);
                    four_text.setTextColor(Color.parseColor("#FF5C4EFE"));

                    hideFragment(transaction);
                    mineFragment = new MineFragment();
                    transaction.replace(R.id.fl_content, mineFragment);
                    transaction.commit();
                    break;
            }
        }
    }

    /**
     * Storage permissions checked by initPermission; when all are granted,
     * onRequestPermissionsResult opens the scan screen.
     */
    String[] permissions = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Rebuilt on each initPermission call with the permissions not yet granted.
     */
    List<String> mPermissionList = new ArrayList<>();
    private final int mRequestCode = 100;//权限请求码
    AlertDialog mPermissionDialog;

    /**
     * Asks only when at least one permission is missing, but then requests the whole array,
     * including those already granted. Example: write granted, read denied gives a list of one
     * entry, and both are requested.
     */
    private void initPermission() {
        mPermissionList.clear();//清空已经允许的没有通过的权限
        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }
        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("333","444");
        // Results for other request codes are ignored. A value of -1 is
        // PackageManager.PERMISSION_DENIED, and an empty result, as from an interrupted request,
        // also counts as denied. Example: grantResults [0, -1] shows the toast, [0, 0] opens
        // ScanActivity.
        if (mRequestCode == requestCode){
            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                }
            }
            //如果有权限没有被允许
            if (hasPermissionDismiss || grantResults.length == 0){
                Toast.makeText(this,"权限未开通，请到设置里开通权限",Toast.LENGTH_SHORT).show();
            }else {
                //启动动态二维码扫描
                Intent intent = new Intent(this, ScanActivity.class);
                startActivity(intent);
            }
        }

    }

    private void showPermissionDialog() {
        // Built once and reused on later calls. Both buttons cancel it first, and the positive
        // button then opens this app's system details page.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();

                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }

    private void cancelPermissionDialog() {
        // Relies on showPermissionDialog having built the dialog; the dialog's buttons are the
        // only callers.
        mPermissionDialog.cancel();
    }

    /**
     * Sends the stored user code, app OS and push registration id; the reply's loginOut flag, read
     * in receive_data_json with which 1, decides whether to force a logout.
     */
    private void checkLogin()
    {
        String userCode="";
        String os="";
        String regId="";

        try {
            // If the stored JSON is missing or lacks a key, the values read before the failure
            // keep their value, the rest stay "", and the request is still sent.
            JSONObject s_data=new JSONObject(MyCommon.get_sp(BaseTabNewActivity.this,"FrontUser","data_str"));
            JSONObject s_FrontUserDto=s_data.getJSONObject("user");
            JSONObject s_FrontUserAppDto=s_data.getJSONObject("userAppInfo");
            userCode=s_FrontUserDto.getString("userCode");
            os=s_FrontUserAppDto.getString("appOs");
            regId=s_FrontUserAppDto.getString("regId");
        } catch (Exception e) {
            Log.e("checkLogin",e.getMessage());
        }

        // The sign is derived from this same timeStr, and both go in the request body.
        String timeStr= MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);

        JSONObject s_jsonObject=new JSONObject();
        try {
            s_jsonObject.put("timeStr", timeStr);
            s_jsonObject.put("sign", sign);
            s_jsonObject.put("userCode", userCode);
            s_jsonObject.put("os", os);
            s_jsonObject.put("regId", regId);
        } catch (Exception e) {
            Log.e("checkLogin",e.getMessage());
        }
        com_post_data_json_hidden(MyCommon.getHttpUrl("Business/CheckLogin"),s_jsonObject,1);
    }

    /**
     * Asks the version endpoint for the entry named by this app's app_name string; the reply is
     * routed with which 2.
     */
    private void checkUpdate()
    {
        String timeStr= MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);

        JSONObject s_jsonObject=new JSONObject();
        try {
            s_jsonObject.put("timeStr", timeStr);
            s_jsonObject.put("sign", sign);
            s_jsonObject.put("name", getResources().getString(R.string.app_name));
        } catch (Exception e) {
            e.printStackTrace();
        }
        com_post_data_json_hidden(MyCommon.getApiHost+"Version/GetByName",s_jsonObject,2);
    }

    /**
     * Posts olddata as JSON. A reply with error 0 hands its data field to receive_data_json with
     * the same which; any other error toasts the server's message. Failures reading the reply are
     * only logged, and network errors are logged and toasted.
     */
    protected void com_post_data_json_hidden(final String httpurl, final JSONObject olddata,final int which) {
        Log.e(httpurl,olddata.toString());
        JsonRequest<JSONObject> jsonObjectRequest = new mJsonRequest(Request.Method.POST, httpurl,
                olddata, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(httpurl, "response -> " + response);
                try {
                    if (response.getInt("error")==0) {
                        Object obj_data=response.get("data");
                        receive_data_json(obj_data,which);
                    } else {
                        Toast.makeText(BaseTabNewActivity.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
                    Log.e(httpurl, e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(httpurl, error.getMessage(), error);
                Toast.makeText(BaseTabNewActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Timeout 500000 ms, one retry, multiplier 1.0; Volley adds timeout times multiplier
        // before the retry, so the first attempt waits up to 500000 ms and the retry up to 1000000
        // ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        mainQueue.add(jsonObjectRequest);
    }

    /**
     * which 1 handles the login check and which 2 the version check; data must be a JSONObject in
     * both, otherwise the cast fails and is caught.
     */
    protected void receive_data_json(Object obj,int which)
    {
        try {
            if(which==1)
            {
                JSONObject data=(JSONObject)obj;
                Boolean loginOut=data.getBoolean("loginOut");
                // A true loginOut shows a dialog that back presses and outside taps cannot
                // dismiss; only the confirm button closes it.
                if(loginOut)
                {
                    CustomDialog.Builder builder = new CustomDialog.Builder(BaseTabNewActivity.this);
                    builder.setTitle("提示")
                            .setMessage("账户已在其它设备登录，您被迫下线")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Tracked activities are closed and the stored user, the
                                    // database column and the socket are cleared before Login
                                    // starts, so Login opens after the old session's data is gone.
                                    xj_AM_Base.getScreenManager().popAllActivity();
                                    MyCommon.clear_sp(BaseTabNewActivity.this,"FrontUser");
                                    MyCommon.set_db_col_empty(BaseTabNewActivity.this, MyCommon.db_tag);
                                    sendBroadcast(new Intent("close_socket"));

                                    Intent intent = new Intent(BaseTabNewActivity.this, Login.class);
                                    startActivity(intent);
                                }
                            });
                    CustomDialog dialog = builder.CreateOk();
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }

        if(which==2)
        {
            try {
                JSONObject data=(JSONObject)obj;
                String versionName = data.getString("version");
                String url = data.getString("url");

                // The update is offered only when checkVersionNameDaxiao returns 1 for the server
                // version against the installed one from UpdateManager; any other result does
                // nothing.
                if(MyCommon.checkVersionNameDaxiao(versionName, mUpdateManager.getVersion())==1)
                {
                    // The download URL is stored on the static UpdateManager.apkUrl2 before the
                    // dialog is shown.
                    UpdateManager.apkUrl2 = url;

                    mUpdateManager.showUpdateDialog();
                }

            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
