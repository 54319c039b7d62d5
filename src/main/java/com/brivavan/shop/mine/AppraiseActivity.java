/*
 * Lets the user write a review for one order and posts it to OrderBusiness/OrderAppraise. The
 * order comes from the orderBusinessCode extra of the launching intent, read in onCreate. submit
 * rejects empty text, signs the request with the current time string and sends it with request
 * code 1. The matching reply shows a confirmation and closes the screen.
 */
package com.brivavan.shop.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONObject;

public class AppraiseActivity extends BaseActivity {

    EditText et_remarks;
    Button btn_submit;

    /**
     * Set from the launching intent in onCreate; getStringExtra gives null if the extra is absent.
     */
    String orderBusinessCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraise);

        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("订单评价");

        orderBusinessCode = getIntent().getStringExtra("orderBusinessCode");

        et_remarks = (EditText) findViewById(R.id.et_remarks);
        btn_submit = (Button) findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                submit();

            }
        });

    }

    private void submit() {

        String remarks = et_remarks.getText().toString();

        // Only completely empty text is rejected; a review made only of spaces is sent.
        if (remarks.equals("")) {
            show_msg("输入评价内容");
            return;
        }

        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSign(timeStr);

        JSONObject post_obj = new JSONObject();
        try {
            post_obj.put("timeStr", timeStr);
            post_obj.put("sign", sign);
            post_obj.put("orderBusinessCode", orderBusinessCode);
            post_obj.put("remarks", remarks);

        } catch (Exception e) {
            e.printStackTrace();
        }

        com_post_data_json(MyCommon.getHttpUrl("OrderBusiness/OrderAppraise"), post_obj, 1);
    }

    @Override
    protected void receive_data_json(Object retObj, int what) {

        if (what == 1) {
            try {

                clickEnable = true;

                JSONObject jsonObject = (JSONObject) retObj;

                show_msg("评价成功");

                finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
