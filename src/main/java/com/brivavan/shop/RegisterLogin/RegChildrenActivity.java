/*
 * Runs a child-account sign-up screen that links the new account to an elderly person by name and
 * ID card number and sends its own HTTP requests. onCreate builds a Volley queue, tints the status
 * bar and reads os and regId from the launching intent; onDestroy stops the queue and any
 * countdown. The send button starts a 90-second countdown and posts a code request, and the submit
 * button validates every field and posts the registration. Both go through the overridden
 * com_post_data_json with flag 1 or 2. On a registration reply with error 0, that method stores
 * the new user in memory, preferences and a content-provider row, then moves to
 * BaseTabNewActivity.
 */
package com.brivavan.shop.RegisterLogin;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.brivavan.shop.Base1Activity;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.CustomLoading;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.MyJsonRequest;
import com.brivavan.shop.myApplication.MyApplication;

import org.json.JSONObject;

/**
 * Overrides the com_post_data_json of Base1Activity, so every request from this screen runs on its
 * own mainQueue and is answered inside that method.
 */
public class RegChildrenActivity extends Base1Activity {
    /**
     * Kept as a field and reused by each agreement-text click; setClass resets its target every
     * time.
     */
    Intent intent = new Intent();
    private CheckBox cb_gou;
    private EditText et_name, et_elderly_name, et_idcard;
    private TextView phoneText;
    private TextView codeText;
    private TextView pwdText;
    private Button submitButton;
    private Button timeButton;
    private TextView AgreeText;

    private TextView headerTitle;
    private ImageButton headerBack;

    private CountDownTimer countDownTimer;

    private String name, phone, code, pwd;

    /**
     * Created in onCreate from mContext and stopped in onDestroy; every request this screen makes
     * is added to it.
     */
    private RequestQueue mainQueue;

    String os = "";
    String regId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_children);
        // Built before bind_var, so the queue exists before any click can post a request.
        mainQueue = Volley.newRequestQueue(mContext);
        //Modify the status bar color.
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        os = getIntent().getStringExtra("os");
        regId = getIntent().getStringExtra("regId");

        bind_var();
        base_set_mothod();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers and cancels the timer, so neither touches the screen after
        // it is destroyed.
        mainQueue.stop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Must run before base_set_mothod, which fills AgreeText. Besides the account inputs, it binds
     * the elderly person's name and ID card fields.
     */
    private void bind_var() {
        cb_gou = (CheckBox) findViewById(R.id.cb_gou);
        et_name = (EditText) findViewById(R.id.et_name);
        phoneText = (TextView) findViewById(R.id.phone);
        pwdText = (TextView) findViewById(R.id.et_newPwd);
        submitButton = findViewById(R.id.submit);
        AgreeText = findViewById(R.id.sendAgree);
        codeText = findViewById(R.id.et_code);
        timeButton = findViewById(R.id.send);
        et_elderly_name = findViewById(R.id.et_elderly_name);
        et_idcard = findViewById(R.id.et_idcard);

        submitButton.setOnClickListener(clickListener);
        timeButton.setOnClickListener(clickListener);
        AgreeText.setOnClickListener(clickListener);

        headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(clickListener);
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("子女注册");


    }

    /**
     * Indices are character offsets in the literal, with 0 at the first opening bracket. Spans 1
     * to 5 and 8 to 12 each cover only the four title characters inside a bracket pair.
     */
    private void base_set_mothod() {
        SpannableString spannableString = new SpannableString("《用户协议》和《隐私政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, HrefActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("href", MyCommon.getHrefXieYi);
                startActivity(intent);
            }
        }, 1, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, HrefActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("href", MyCommon.getHrefYinSi);
                startActivity(intent);
            }
        }, 8, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        AgreeText.setText(spannableString);
        // LinkMovementMethod is what lets taps reach the ClickableSpans.
        AgreeText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        // Separate ifs compare ids; the four views have distinct ids, so one branch runs per
        // click.
        public void onClick(View view) {
            if (view.getId() == headerBack.getId()) {
                finish();
            }
            if (view.getId() == timeButton.getId()) {
                //发送验证码
                send();
            }
            if (view.getId() == submitButton.getId()) {
                submit();
            }
            // A click on the agreement text as a whole opens AgreementActivity through the
            // reusable intent field.
            if (view.getId() == AgreeText.getId()) {
                //跳转至服务协议页面
                intent.setClass(mContext, AgreementActivity.class);
                startActivity(intent);
            }
        }
    };

    /***
     * 发送验证码
     */
    public void send() {
        // Stored in the field because getCode() reads phone from there.
        phone = phoneText.getText().toString().trim();
        if (phone.equals("")) {
            Toast.makeText(mContext, "输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("countDownTimer:", String.valueOf(countDownTimer));
        if (countDownTimer == null) {
            // 90 000 ms total with 1000 ms ticks; the label shows whole seconds by integer
            // division, e.g. 30700 ms shows 30, and the button stays disabled until onFinish.
            countDownTimer = new CountDownTimer(90 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeButton.setText((millisUntilFinished / 1000) + "秒");
                    Log.e("millisUntilFinished:", String.valueOf(millisUntilFinished));
                    timeButton.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    timeButton.setText("重新发送");
                    timeButton.setEnabled(true);
                }
            };
        }
        // Starts before the request is posted and whatever the reply; restarting the reused timer
        // resets it to 90 seconds.
        countDownTimer.start();

        getCode();
    }

    /***
     * 点击获取验证码按钮
     */
    public void getCode(){
        // The signature is computed from this same timestamp string, and both are sent in the
        // body.
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject postData = new JSONObject();
        try {
            postData.put("timeStr", timeStr);
            postData.put("sign", sign);
            postData.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "User/SendRegMessage";
        url = MyCommon.getHttpUrl(url);

        // Flag 1 shows no loading dialog, and a successful reply to it triggers nothing further in
        // com_post_data_json.
        com_post_data_json(url, postData, 1);
    }

    /***
     * 点击注册
     */
    private void submit() {
        // Inputs are trimmed before checking, so whitespace-only entries count as empty.
        name = et_name.getText().toString().trim();
        phone = phoneText.getText().toString().trim();
        code = codeText.getText().toString().trim();
        pwd = pwdText.getText().toString().trim();

        String elderly_name = et_elderly_name.getText().toString().trim();
        String idcard_number = et_idcard.getText().toString().trim();
        // Checks run top to bottom and stop at the first empty or short field with one toast.
        if (name.equals("")) {
            Toast.makeText(mContext, "输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (phone.equals("")) {
            Toast.makeText(mContext, "输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (code.equals("")) {
            Toast.makeText(mContext, "输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (pwd.equals("")) {
            Toast.makeText(mContext, "输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Counted after trimming, so "abc12 " has five characters and fails.
        if (pwd.length() < 6) {
            Toast.makeText(mContext, "密码不能少于6位", Toast.LENGTH_SHORT).show();
            return;
        }

        if (elderly_name.equals("")) {
            Toast.makeText(mContext, "输入老人姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both elderly fields are required before the agreement box is checked.
        if (idcard_number.equals("")) {
            Toast.makeText(mContext, "输入老人身份证号", Toast.LENGTH_SHORT).show();
            return;
        }

        //判断协议是否勾选
        if (!cb_gou.isChecked()) {
            Toast.makeText(mContext, "请阅读并勾选用户条款", Toast.LENGTH_SHORT).show();
            return;
        }

        regId.equals("");

        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject postData = new JSONObject();
        try {
            postData.put("timeStr", timeStr);
            postData.put("sign", sign);
            postData.put("name", name);
            postData.put("phone", phone);
            postData.put("password", pwd);
            postData.put("verificationCode", code);
            postData.put("elderlyName", elderly_name);
            postData.put("idCard", idcard_number);
            // relationName is always the same fixed literal for this screen.
            postData.put("relationName", "子女");

            postData.put("os", os);
            postData.put("regId", regId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "User/RegisterChildren";
        url = MyCommon.getHttpUrl(url);

        // Flag 2 turns on the loading dialog and the registration handling inside
        // com_post_data_json.
        com_post_data_json(url, postData, 2);
    }

    /**
     * 请求接口
     */
    @Override
    public void com_post_data_json(final String address, JSONObject jsonParam, final int flag) {
        // Requests carrying a password only log their field names
        if (jsonParam.has("password")) {
            Log.e(address, String.valueOf(jsonParam.names()));
        } else {
            Log.e(address, jsonParam.toString());
        }
        // Only the registration request shows the loading dialog; every reply and every error
        // dismisses it.
        if (flag == 2) {
            CustomLoading.init(mContext,true).show_rect();
        }
        // MyJsonRequest posts jsonParam as the body, and Volley delivers both listeners on the
        // main thread, so they can touch views. With the retry policy set below, each retry grows
        // the timeout by timeout × 1.0, so the single retry may wait 1,000,000 ms after a first
        // wait of 500000 ms.
        MyJsonRequest request = new MyJsonRequest(Request.Method.POST, address, jsonParam,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e(address, "response：Base -> " + response);
                        CustomLoading.dis();
                        try {
                            // getInt throws if error is missing or not numeric, which ends in the
                            // outer catch with no toast. 0 means success; any other value shows
                            // the server's message.
                            int error = response.getInt("error");
                            if (error == 0) {
                                // A successful code request (flag 1) needs no handling here.
                                if (flag == 2) {
                                    try {
                                        // The user object sits under data. A missing key or a
                                        // non-integer userType throws into the inner catch before
                                        // anything is stored.
                                        JSONObject dataObj = response.getJSONObject("data");
                                        JSONObject user = (JSONObject) dataObj.get("user");
                                        JSONObject elderlyObj = (JSONObject) dataObj.get("elderlyChildrenRelDTO");
                                        int userType = (int)user.get("userType");
                                        String phone = String.valueOf(user.get("phone"));
                                        String usercode = String.valueOf(user.get("userCode"));
                                        String name = String.valueOf(user.get("name"));
                                        String headImg = String.valueOf(user.get("headImg"));

                                        // The session is set in memory, then the whole data object
                                        // goes to FrontUser; commit() writes synchronously.
                                        MyApplication myApp = (MyApplication) getApplication();
                                        myApp.setLoginnum(phone);
                                        myApp.setNickName(name);
                                        myApp.setTouXiang(headImg);
                                        myApp.setUserCode(usercode);
                                        myApp.setUserType(userType);

                                        String data_str = dataObj.toString();
                                        SharedPreferences sp = getSharedPreferences("FrontUser", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("data_str", data_str);
                                        editor.commit();

                                        //保存到KeepUser
                                        SharedPreferences sp2 = mContext.getSharedPreferences("KeepUser", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor2 = sp2.edit();
                                        editor2.putString("Loginnum", phone);
                                        // pwd is the field filled by submit(); the reply has no
                                        // password.
                                        editor2.putString("Loginpwd", pwd);
                                        editor2.commit();

                                        //如果数据库没相关信息，需要初始化
                                        init_database(usercode, userType + "");

                                        //更新用户信息
                                        update_database(usercode, userType + "");
                                        //开启Socket
                                        Intent intent2 = new Intent("start_socket");
                                        // The database row has been created if missing and updated
                                        // before this action-only broadcast.
                                        sendBroadcast(intent2);//发送广播

                                        Intent intent = new Intent(mContext, BaseTabNewActivity.class);
                                        startActivity(intent);
                                        // The tab screen opens first and this screen finishes 2000
                                        // ms later, leaving it off the back stack.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 2000);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, response.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network failures and timeouts dismiss the dialog and show Volley's message as a
                // toast.
                Log.e(address, volleyError.getMessage(), volleyError);
                CustomLoading.dis();
                Toast.makeText(mContext, volleyError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        //手动设置超时参数 (500000表示超时时限， 1表示重试次数)
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));

        //把request添加到mainQueue队列中。
        mainQueue.add(request);
    }

    /**
     * Reads all rows with no filter and inserts one only into an empty table. The new row is
     * tagged with MyCommon.db_tag, so update_database, which runs next, finds it by that id.
     */
    private void init_database(String userCode, String userType) {
        Uri mUri = Uri.parse("content://" + MyCommon.db_authority + "/" + MyCommon.db_table_name);
        //开始查询
        Cursor mCursor = getContentResolver().query(mUri, null, null, null, null);
        if (mCursor.getCount() == 0) {
            ContentValues mContentValues = new ContentValues();
            mContentValues.put("Tag", MyCommon.db_tag.toString());
            mContentValues.put("UserCode", userCode);
            mContentValues.put("Chat", "[]");//还没加载
            mContentValues.put("ChatCurrentUserCode", "");
            mContentValues.put("ChatPageIsTop", "");
            mContentValues.put("ChatType", "");
            mContentValues.put("UserType", userType);
            getContentResolver().insert(mUri, mContentValues);//数据库存储新纪录
        }
        mCursor.close();
    }

    /**
     * Rewrites UserCode and UserType on the row whose id is MyCommon.db_tag; rows with other ids
     * are untouched.
     */
    private void update_database(String userCode, String userType) {
        //更新本地数据库
        ContentValues mContentValues = new ContentValues();
        mContentValues.put("UserCode", userCode);
        mContentValues.put("UserType", userType);
        Uri mUri2 = ContentUris.withAppendedId(Uri.parse("content://" + MyCommon.db_authority + "/" + MyCommon.db_table_name), MyCommon.db_tag);
        getContentResolver().update(mUri2, mContentValues, null, null);
    }



}
