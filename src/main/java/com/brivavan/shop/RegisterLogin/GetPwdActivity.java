/*
 * Password reset screen: the user enters a phone number, requests an SMS code and submits the code
 * with a new password. Sending the code starts a 90-second countdown on the send button and posts
 * request 1. Submitting checks the fields, then posts request 2 with os and regId taken from the
 * launching intent. The base class's receive_data_json answers: request 2 shows success and closes
 * the screen, and request 1 only re-enables clicks.
 */
package com.brivavan.shop.RegisterLogin;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONObject;

/**
 * 找回密码：手机号+短信验证码设置新密码
 */
public class GetPwdActivity extends BaseActivity {
    private EditText phoneText, codeText, pwdText;
    private Button timeButton, submitButton;
    private ImageButton headerBack;
    private CountDownTimer countDownTimer;

    /**
     * Both fields are replaced by intent extras in onCreate and are null when the extra is
     * missing.
     */
    String os = "";
    String regId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_pwd);

        // A null value given to JSONObject.put removes the key, so a missing extra leaves "os" or
        // "regId" out of the reset request.
        os = getIntent().getStringExtra("os");
        regId = getIntent().getStringExtra("regId");

        bind_var();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void bind_var() {
        phoneText = (EditText) findViewById(R.id.phone);
        codeText = (EditText) findViewById(R.id.et_code);
        pwdText = (EditText) findViewById(R.id.et_newPwd);
        timeButton = (Button) findViewById(R.id.send);
        submitButton = (Button) findViewById(R.id.submit);
        headerBack = (ImageButton) findViewById(R.id.headerBack);
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("找回密码");

        timeButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        headerBack.setOnClickListener(clickListener);
    }

    /**
     * The three checks are independent ifs, but the view ids differ, so only one branch runs per
     * tap.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (view.getId() == headerBack.getId()) {
                finish();
            }
            if (view.getId() == timeButton.getId()) {
                send();
            }
            if (view.getId() == submitButton.getId()) {
                submit();
            }
        }
    };

    //发送验证码
    private void send() {
        String phone = phoneText.getText().toString().trim();
        if (phone.equals("")) {
            show_msg("输入手机号");
            return;
        }
        // The timer is created once and reused. Calling start again restarts it from 90 s.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(90 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division shows whole seconds: 89500 ms left displays "89秒". The
                    // button stays disabled until onFinish.
                    timeButton.setText((millisUntilFinished / 1000) + "秒");
                    timeButton.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    timeButton.setText("重新发送");
                    timeButton.setEnabled(true);
                }
            };
        }
        // The countdown starts before the request is sent and is not tied to its outcome.
        countDownTimer.start();

        String timeStr = MyCommon.getTimestr();
        JSONObject json_obj = new JSONObject();
        try {
            json_obj.put("timeStr", timeStr);
            // The sign is computed by MyCommon.getSignTest from the same timeStr sent alongside
            // it.
            json_obj.put("sign", MyCommon.getSignTest(timeStr));
            json_obj.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set back to true only in receive_data_json, that is after a successful reply.
        clickEnable = false;
        com_post_data_json(MyCommon.getHttpUrl("User/SendPwdMessage"), json_obj, 1);
    }

    //提交新密码
    private void submit() {
        String phone = phoneText.getText().toString().trim();
        String code = codeText.getText().toString().trim();
        String pwd = pwdText.getText().toString().trim();
        if (phone.equals("")) {
            show_msg("输入手机号");
            return;
        }
        if (code.equals("")) {
            show_msg("输入验证码");
            return;
        }
        if (pwd.equals("")) {
            show_msg("输入新密码");
            return;
        }
        // Checked after trim: "12345" is rejected and "123456" passes.
        if (pwd.length() < 6) {
            show_msg("密码不能少于6位");
            return;
        }
        String timeStr = MyCommon.getTimestr();
        JSONObject json_obj = new JSONObject();
        try {
            json_obj.put("timeStr", timeStr);
            json_obj.put("sign", MyCommon.getSignTest(timeStr));
            json_obj.put("phone", phone);
            // Because the body contains "password", the base class logs "(password hidden)"
            // instead of the body.
            json_obj.put("password", pwd);
            json_obj.put("verificationCode", code);
            json_obj.put("os", os);
            json_obj.put("regId", regId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clickEnable = false;
        com_post_data_json(MyCommon.getHttpUrl("User/ResetPwd"), json_obj, 2);
    }

    @Override
    protected void receive_data_json(Object data, int which) {
        clickEnable = true;
        //2-密码修改成功，回到登录页
        if (which == 2) {
            show_msg("密码修改成功");
            finish();
        }
    }
}
