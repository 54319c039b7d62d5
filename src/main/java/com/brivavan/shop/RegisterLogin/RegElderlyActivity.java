/*
 * Registers an elderly user. The screen collects a nickname, phone number, SMS code and password,
 * and sends the os and regId extras it received. A verification-code request starts a 90-second
 * countdown on the send button. Both network calls go through com_post_data_json on one Volley
 * queue, with which set to 1 for the code and 2 for registration. On a successful registration the
 * returned user is copied into MyApplication, two SharedPreferences files and a content-provider
 * row. A "start_socket" broadcast is then sent, and the main tab screen opens before this one
 * finishes.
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
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.brivavan.shop.Base1Activity;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.CustomLoading;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.MyJsonRequest;
import com.brivavan.shop.myApplication.MyApplication;

import org.json.JSONObject;

public class RegElderlyActivity extends Base1Activity {

    private ImageButton headerBack;
    private TextView headerTitle;
    Intent intent = new Intent();
    private EditText et_name;
    private TextView phoneText;
    private String phone;
    private TextView codeText;
    private String code;
    private String name;
    private TextView pwdText;
    private  String pwd;
    private Button submitButton;
    private Button timeButton;
    /**
     * Created lazily on the first send and reused afterwards, so it stays null until then;
     * onDestroy relies on that null check.
     */
    private CountDownTimer countDownTimer;
    private TextView AgreeText;
    private CheckBox cb_gou;

    /**
     * Created in onCreate and stopped in onDestroy, so both the code request and the registration
     * request share its lifetime.
     */
    private RequestQueue mainQueue;
    /**
     * Both values come from the launching Intent and are forwarded unchanged in the registration
     * body.
     */
    String os="";
    String regId="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_elderly);

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        mainQueue = Volley.newRequestQueue(mContext);
        os = getIntent().getStringExtra("os");
        regId = getIntent().getStringExtra("regId");
        // bind_var must run first because base_set_mothod writes into AgreeText, which is only
        // assigned there.
        bind_var();
        base_set_mothod();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue and cancelling the timer keeps callbacks from touching this screen's
        // views after it is destroyed.
        mainQueue.stop();
        if (countDownTimer != null)countDownTimer.cancel();
    }
    /**
     * Looks up the views and gives the back, send, submit and agreement views the one shared
     * clickListener. That listener has no branch for the agreement id, so taps on that text act
     * only through the spans set in base_set_mothod.
     */
    private void bind_var() {
        cb_gou=findViewById(R.id.cb_gou);
        et_name=findViewById(R.id.et_name);
        phoneText= (TextView) findViewById(R.id.phone);
        pwdText= (TextView) findViewById(R.id.et_newPwd);
        submitButton= (Button) findViewById(R.id.submit);
        AgreeText= (TextView) findViewById(R.id.sendAgree);
        codeText= (TextView) findViewById(R.id.et_code);
        timeButton= (Button) findViewById(R.id.send);
        submitButton.setOnClickListener(clickListener);
        timeButton.setOnClickListener(clickListener);
        AgreeText.setOnClickListener(clickListener);
        headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(clickListener);
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("老人注册");

    }

    private void base_set_mothod() {
        //使用SpannableString让协议文字可点击跳转
        SpannableString spannableString = new SpannableString("《用户协议》和《隐私政策》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                final Intent it = new Intent(mContext,HrefActivity.class);
                it.putExtra("title", "用户协议");
                it.putExtra("href", MyCommon.getHrefXieYi);
                startActivity(it);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                final Intent it = new Intent(mContext,HrefActivity.class);
                it.putExtra("title", "隐私政策");
                it.putExtra("href", MyCommon.getHrefYinSi);
                startActivity(it);
            }
        };
        // In 《用户协议》和《隐私政策》 the indices [1,5) cover the four characters of the first title and
        // [8,12) the second, so the brackets and 和 are not clickable. Flag 17 is
        // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(clickableSpan,1, 5, 17);
        spannableString.setSpan(clickableSpan1,8, 12, 17);
        AgreeText.setText(spannableString);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        AgreeText.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Only the phone field is checked here. The value is kept in the phone field, where getCode
     * reads it.
     */
    public void send() {
        phone=phoneText.getText().toString().trim();
        if (phone.equals("")){
            Toast.makeText(mContext,"输入手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("countDownTimer:",countDownTimer+"");
        // The timer is built once and restarted on later sends. It runs 90 s with 1 s ticks, and
        // each tick shows whole seconds (for example 45300 ms becomes "45秒"). The button stays
        // disabled until onFinish re-enables it, which blocks repeat requests during the
        // countdown.
        if (countDownTimer ==null){
            countDownTimer=new CountDownTimer(90*1000,1*1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeButton.setText(millisUntilFinished/1000+"秒");
                    Log.e("millisUntilFinished:",millisUntilFinished+"");
                    timeButton.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    timeButton.setText("重新发送");
                    timeButton.setEnabled(true);
                }
            };
        }
        countDownTimer.start();
        getCode();
    }
    /**
     * Builds the signed body with timeStr, sign and phone, then posts with which = 1. That path
     * shows no loading dialog, and on success it does nothing further; only a nonzero error code
     * produces a toast with the server message.
     */
    public void getCode() {
        String timestr = MyCommon.getTimestr();
        String signTest = MyCommon.getSignTest(timestr);
        JSONObject JSreDate = new JSONObject();
        try {
            JSreDate.put("timeStr", timestr);
            JSreDate.put("sign", signTest);
            JSreDate.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String httpurl = MyCommon.getHttpUrl("User/SendRegMessage");
        com_post_data_json(httpurl, JSreDate,1);

    }
    /**
     * Checks run in order (nickname, phone, code, password, length, agreement), and the first
     * failure shows its toast and returns. The length check applies to the trimmed text: "12345"
     * is rejected, while " 123456 " becomes six characters and passes.
     */
    private void submit() {
        name=et_name.getText().toString().trim();
        phone=phoneText.getText().toString().trim();
        code=codeText.getText().toString().trim();
        pwd=pwdText.getText().toString().trim();
        if(name.equals("")){
            Toast.makeText(mContext,"输入昵称",Toast.LENGTH_SHORT).show();
            return;
        }
        if(phone.equals("")){
            Toast.makeText(mContext,"输入手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        if(code.equals("")){
            Toast.makeText(mContext,"输入验证码",Toast.LENGTH_SHORT).show();
            return;
        }
        if(pwd.equals("")){
            Toast.makeText(mContext,"输入密码",Toast.LENGTH_SHORT).show();
            return;
        }


        if (pwd.length() < 6) {
            Toast.makeText(this,"密码不能少于6位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!cb_gou.isChecked()) {
            Toast.makeText(this,"请阅读并勾选用户条款", Toast.LENGTH_SHORT).show();
            return;
        }
        regId.equals("");

        // A fresh timestamp and matching sign are computed for each request, just as in getCode.
        String timestr = MyCommon.getTimestr();
        String signTest = MyCommon.getSignTest(timestr);
        JSONObject JSreDate = new JSONObject();
        try {
            JSreDate.put("timeStr",timestr);
            JSreDate.put("sign",signTest);

            JSreDate.put("name",name);
            JSreDate.put("phone",phone);
            JSreDate.put("password",pwd);
            JSreDate.put("verificationCode",code);

            JSreDate.put("os", os);
            JSreDate.put("regId", regId);
        }catch(Exception e) {
            e.printStackTrace();
        }
        String httpurl = MyCommon.getHttpUrl("User/Register2");
        com_post_data_json(httpurl, JSreDate,2);
    }
    /**
     * Each branch compares the clicked view's id independently, so exactly one action runs per
     * known view and other ids do nothing.
     */
    public View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v){
            if (v.getId() == R.id.headerBack) {
                finish();
            }

            if(v.getId()==R.id.send){
                send();
            }
            if(v.getId()==R.id.submit){
                submit();
            }
        }
    };

    /**
     * Handles the responses for both request kinds. Only which = 2 opens the loading dialog, but
     * both listeners call CustomLoading.dis unconditionally.
     */
    @Override
    public void com_post_data_json(final String httpurl, final JSONObject jsonObject, final int which) {
        // 请求体含密码时不打印内容
        Log.e(httpurl,jsonObject.has("password") ? "(password hidden)" : jsonObject.toString());

        if (which == 2) { CustomLoading.init(mContext, true).show_rect(); }
        final JsonRequest<JSONObject> jsonObjectRequest  = new MyJsonRequest(Request.Method.POST, httpurl, jsonObject, new Response.Listener<JSONObject>(){
            @Override
            public void onResponse(JSONObject response) {
                Log.e(httpurl,"response："+"Base -> "+response);
                CustomLoading.dis();
                try{
                    // A missing "error" key throws here, and the outer catch only prints the stack
                    // trace, so the user sees nothing.
                    int error = response.getInt("error");
                    // An error value of 0 means success. For which = 1 there is nothing more to
                    // do, because send already started the countdown.
                    if(error == 0){
                        if (which==2) {
                            try {
                                JSONObject JSdata = response.getJSONObject("data");
                                JSONObject JSuser = (JSONObject) JSdata.get("user");
                                // The cast requires userType to arrive as a JSON integer. Any
                                // other type throws, and the inner catch skips every remaining
                                // login step, including navigation.
                                int tmpUserType = (Integer) JSuser.get("userType");
                                String tmpLoginnum = String.valueOf(JSuser.get("phone"));
                                String tmpUserCode = String.valueOf(JSuser.get("userCode"));
                                String tmpNickName = String.valueOf(JSuser.get("name"));
                                String tmpTouXiang = String.valueOf(JSuser.get("headImg"));

                                MyApplication app1=(MyApplication)getApplication();
                                app1.setLoginnum(tmpLoginnum);//输入的账号
                                app1.setNickName(tmpNickName);//昵称
                                app1.setTouXiang(tmpTouXiang);
                                app1.setUserCode(tmpUserCode);//用户的usercode
                                app1.setUserType(tmpUserType);//用户的usertype
                                // The whole data object is saved as one string under
                                // FrontUser/data_str. commit writes synchronously before the next
                                // steps run.
                                String sharedpreferences_data_str = JSdata.toString();
                                SharedPreferences User_sp = getSharedPreferences("FrontUser", Context.MODE_PRIVATE);
                                SharedPreferences.Editor User_spEditor = User_sp.edit();
                                User_spEditor.putString("data_str", sharedpreferences_data_str);
                                User_spEditor.commit();
                                //存到本地供保持登录使用的
                                SharedPreferences KeepUser = mContext.getSharedPreferences("KeepUser", Context.MODE_PRIVATE);
                                SharedPreferences.Editor KeepUserEditor = KeepUser.edit();
                                KeepUserEditor.putString("Loginnum", tmpLoginnum);
                                // pwd is the value submit read from the form before posting, since
                                // the server response is not used for it.
                                KeepUserEditor.putString("Loginpwd", pwd);
                                KeepUserEditor.commit();
                                // init_database runs first so a row exists; update_database then
                                // rewrites that row with this user's code and type.
                                init_database(tmpUserCode, tmpUserType + "");
                                update_database(tmpUserCode, tmpUserType + "");
                                sendBroadcast(new Intent("start_socket"));

                                Intent intent = new Intent(mContext, BaseTabNewActivity.class);
                                startActivity(intent);
                                // The new screen is started first and this one is finished two
                                // seconds later on the main thread.
                                new Handler().postDelayed(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        finish();
                                    }

                                }, 2000);//2秒后执行Runnable中的run方法
                            }catch(Exception e){
                                e.printStackTrace();
                            }

                        }
                    }else{
                        Toast.makeText(mContext,response.getString("message"),Toast.LENGTH_SHORT).show();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        },new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and non-2xx responses land here. The dialog is dismissed and
                // Volley's message is shown as the toast text.
                Log.e(httpurl,error.getMessage(),error);
                CustomLoading.dis();
                Toast.makeText(mContext,error.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
        // Each attempt may wait up to 500000 ms (500 s), with one retry and a backoff multiplier
        // of 1.0.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        mainQueue.add(jsonObjectRequest);
    }
    /**
     * Queries the whole table and inserts a seeded row only when it is empty. That row gets an
     * empty JSON array for Chat, empty strings for the chat-state columns, and Tag set to
     * MyCommon.db_tag. When rows already exist, nothing is inserted and update_database does the
     * rewriting.
     */
    private void init_database(String usercode, String usertype){
        Uri db_uri = Uri.parse("content://" + MyCommon.db_authority + "/" + MyCommon.db_table_name);
        Cursor db_cursor = getContentResolver().query(db_uri, null, null, null, null);
        if(db_cursor.getCount()== 0){
            ContentValues db_cv = new ContentValues();
            db_cv.put("Tag", MyCommon.db_tag.toString());
            db_cv.put("UserCode", usercode);//【用户的usercode】
            db_cv.put("Chat", "[]");//【聊天记录】
            db_cv.put("ChatCurrentUserCode", "");//【聊天过程中，对方的编码】
            db_cv.put("ChatPageIsTop", "");//【聊天过程中，是否在聊天界面】
            db_cv.put("ChatType", "");//【聊天类型】
            db_cv.put("UserType", usertype);//【用来记录当前的用户的usertype】
            getContentResolver().insert(db_uri, db_cv);
        }
        db_cursor.close();
    }
    /**
     * Writes only UserCode and UserType, so chat columns in the existing row are kept.
     */
    private void update_database(String usercode, String usertype){
        ContentValues db_cv = new ContentValues();
        db_cv.put("UserCode", usercode);//【用户的usercode】
        db_cv.put("UserType", usertype);//【用来记录当前的用户的usertype】
        //uri表示要更新的记录的位置
        Uri db_uri = ContentUris.withAppendedId(Uri.parse("content://" + MyCommon.db_authority + "/" + MyCommon.db_table_name), MyCommon.db_tag.intValue());
        getContentResolver().update(db_uri, db_cv, null, null);
    }
}
