/*
 * Builds the settings screen. Its rows open the user agreement and privacy policy in HrefActivity,
 * open the message-notification screen, dial the customer-service number, sign out, or cancel the
 * account. Dialing first goes through checkReadPermission. If CALL_PHONE is missing, the system is
 * asked for it, and onRequestPermissionsResult opens the dialer once the answer comes back.
 * Sign-out and cancellation each ask for confirmation in a CustomDialog and then run tuichu.
 * tuichu clears the tracked activities, the stored user data and a database column, broadcasts
 * "close_socket", and opens Login.
 */
package com.brivavan.shop.mine;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.RegisterLogin.HrefActivity;
import com.brivavan.shop.RegisterLogin.Login;
import com.brivavan.shop.common.CustomDialog;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.xj_AM_Base;

public class SetActivity extends BaseActivity {
    private RelativeLayout rl_xieyi;
    private RelativeLayout rl_zhengce;
    private RelativeLayout rl_msg;
    private RelativeLayout rl_phone;
    private RelativeLayout rl_out;
    private RelativeLayout rl_destroy;
    private TextView tv_phone;
    private TextView tv_ver;
    /**
     * Read once from MyCommon when the activity is constructed. The same value fills the phone
     * label and the tel: URI.
     */
    private String telPhone = MyCommon.customer_service_phone;

    /**
     * onRequestPermissionsResult matches this code to recognise the call-permission request it
     * made.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        bind_var();
    }

    /**
     * All views are found before bind_event and base_set_mothod run, because both dereference
     * these fields.
     */
    protected void bind_var() {
        rl_xieyi = findViewById(R.id.rl_xieyi);
        rl_zhengce = findViewById(R.id.rl_zhengce);
        rl_msg = findViewById(R.id.rl_msg);
        rl_phone = findViewById(R.id.rl_phone);
        tv_phone = findViewById(R.id.tv_phone);
        tv_ver = findViewById(R.id.tv_ver);
        rl_out = findViewById(R.id.rl_out);
        rl_destroy = findViewById(R.id.rl_destroy);
        bind_event();
        base_set_mothod();
    }

    private void bind_event() {
        rl_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HrefActivity receives the page title ("User agreement" here) and the address to
                // show as extras.
                Intent intent = new Intent(mContext, HrefActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("href", MyCommon.getHrefXieYi);
                startActivity(intent);
            }
        });

        rl_zhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HrefActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("href",  MyCommon.getHrefYinSi);
                startActivity(intent);
            }
        });

        rl_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SetMsgNotifyActivity.class);
                startActivity(intent);
            }
        });

        rl_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns false when the permission was missing and had to be requested. Dialing
                // is then resumed from onRequestPermissionsResult instead of here.
                boolean b = checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION);
                if(b)
                {
                    Intent intent2 = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    intent2.setData(Uri.parse("tel:" + telPhone));
                    startActivity(intent2);
                }
            }
        });

        rl_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button runs tuichu; the negative button just closes the
                // dialog.
                new CustomDialog.Builder(mContext).setTitle("提示")
                        .setMessage("确认退出吗?")
                        .setPositiveButton("确认",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                tuichu();
                            }})
                        .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }})
                        .create().show();
            }
        });

        rl_destroy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same confirmation flow and the same tuichu sequence as sign-out, with the
                // message asking to confirm account cancellation.
                new CustomDialog.Builder(mContext).setTitle("提示")
                        .setMessage("确认注销吗?")
                        .setPositiveButton("确认",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                tuichu();
                            }})
                        .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }})
                        .create().show();
            }
        });
    }

    private void base_set_mothod() {
        ImageButton headerBack = findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView headerTitle = findViewById(R.id.headerTitle);
        headerTitle.setText("设置");

        tv_phone.setText(telPhone);
        // The version label comes from MyCommon.getVersionName.
        tv_ver.setText(MyCommon.getVersionName(mContext));
    }

    /**
     * The steps run in order: pop the tracked activities, clear the "FrontUser" preferences, empty
     * the database column named by MyCommon.db_tag, and broadcast "close_socket". Login is started
     * only after the pop. The cast requires mContext to be an Activity.
     */
    private void tuichu() {
        xj_AM_Base.getScreenManager().popAllActivity();
        MyCommon.clear_sp((Activity) mContext, "FrontUser");
        MyCommon.set_db_col_empty(mContext, MyCommon.db_tag);
        Intent intent = new Intent("close_socket");
        sendBroadcast(intent);
        Intent intent2 = new Intent(mContext, Login.class);
        startActivity(intent2);
        finish();
    }


    /**
     * 检测权限
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        // Returns true only when the permission is already held. Otherwise it fires an
        // asynchronous request and returns false, so the caller must not go on.
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {//检查该权限是否被允许
            ActivityCompat.requestPermissions(this, new String[]{permission},
                    requestCode);
            flag = false;
        }
        return flag;

    }

    //函数回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // grantResults[0] other than 0 (PackageManager.PERMISSION_GRANTED) counts as a refusal and
        // shows a toast asking the user to allow dialing. A grant repeats the dial intent from the
        // rl_phone click.
        if(requestCode==REQUEST_CALL_PERMISSION){
            if(permissions.length!=0&&grantResults[0]!=0)
            {
                Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            }
            else{
                Log.e("成功：", "已允许权限");
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setData(Uri.parse("tel:" + telPhone));
                startActivity(intent2);
            }
        }
    }

}
