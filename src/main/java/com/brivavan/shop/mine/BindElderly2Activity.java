/*
 * Binds an elderly person to the logged-in user by the elderly person's phone number. submit
 * checks the input and reads the user code from the stored "FrontUser" JSON. It then posts a
 * timestamp-signed request with tag 1. When the tag-1 reply comes back, receive_data_json shows a
 * success message and closes the screen. The back button goes through the shared clickListener,
 * which only reacts to the headerBack id.
 */
package com.brivavan.shop.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONObject;

public class BindElderly2Activity extends BaseActivity {
    private Button btn_submit ;
    private EditText et_elderly_phone;

    protected void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_elderly2);

        ImageButton headBack = (ImageButton) findViewById(R.id.headerBack);
        headBack.setOnClickListener(clickListener);

        TextView title = (TextView) findViewById(R.id.headerTitle);
        title.setText("绑定老人");

        et_elderly_phone = (EditText) findViewById(R.id.et_elderly_phone);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                submit();
            }
        });

    }

    /**
     * The only check is that the trimmed phone number is not empty; no format or length check is
     * made before sending.
     */
    private void submit(){
        String elderly_phone = et_elderly_phone.getText().toString().trim();
        if(elderly_phone.equals("")){
            Toast.makeText(mContext,"输入老人手机号",Toast.LENGTH_SHORT).show();
            return;
        }

        // userCode stays "" if the stored user data is missing or cannot be parsed. The request is
        // still sent in that case, with the empty code.
        String userCode = "";
        String data_str = MyCommon.get_sp(mContext, "FrontUser", "data_str");
        try {
            JSONObject data_json=new JSONObject(data_str);
            JSONObject user = data_json.getJSONObject("user");
            userCode = user.getString("userCode");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String timeStr = MyCommon.getTimestr();
        // The signature is computed from the timestamp string alone, not from the request body.
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject data = new JSONObject();
        try {
            data.put("timeStr",timeStr);
            data.put("sign",sign);
            data.put("userCode",userCode);
            data.put("elderlyPhone",elderly_phone);

        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = MyCommon.getHttpUrl("ElderlyChildrenRel/Add2");
        com_post_data_json(url,data,1);
    }

    /**
     * Reacts only to headerBack; a click from any other view id does nothing.
     */
    public View.OnClickListener clickListener =  new View.OnClickListener() {

        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.headerBack) {
                finish();
            }

        }
    } ;

    @Override
    protected void  receive_data_json(Object data_json, int index){
        if(index == 1){
            try{
                // The reply body is not read. Any reply delivered with tag 1 shows the success
                // message and closes the activity.
                clickEnable = true;
                JSONObject json = (JSONObject) data_json;
                show_msg("绑定成功");
                finish();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
