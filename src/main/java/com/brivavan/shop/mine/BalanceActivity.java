/*
 * Shows the fund figures for the elderly user whose code is stored locally. On creation it binds
 * the four amount views and posts one signed request with tag 1. When the reply arrives,
 * receive_data_json fills the four views from the "elderlyFund" object in the response.
 */
package com.brivavan.shop.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONObject;

public class BalanceActivity extends BaseActivity {
    private TextView tv_balance;
    private TextView tv_integration;
    private TextView tv_advance;
    private TextView tv_imprest;

    protected void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);

        ImageButton headBack = (ImageButton) findViewById(R.id.headerBack);
        headBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        TextView title = (TextView) findViewById(R.id.headerTitle);
        title.setText("余额");

        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_integration = (TextView) findViewById(R.id.tv_integration);
        tv_advance = (TextView) findViewById(R.id.tv_advance);
        tv_imprest = (TextView) findViewById(R.id.tv_imprest);

        getInfo();

    }

    /**
     * Builds the request body with the timestamp and the stored elderly user code, signs it, and
     * posts it to ElderlyApp/InfoByUserCode.
     */
    private void  getInfo(){
        String timeStr = MyCommon.getTimestr();
        String elderlyUserCode = MyCommon.get_elderly_codename(mContext,"elderlyUserCode");

        JSONObject data = new JSONObject();
        try {
            data.put("timeStr",timeStr);
            data.put("userCode",elderlyUserCode);
            // The empty placeholder puts a "sign" key into the string that is signed; the real
            // signature then replaces that value rather than adding a second key.
            data.put("sign","");

            String sign = MyCommon.getSignNew(data.toString());
            data.put("sign",sign);
        }catch (Exception e){
            e.printStackTrace();
        }

        String url = MyCommon.getHttpUrl("ElderlyApp/InfoByUserCode");
        // Tag 1 is the value that receive_data_json checks to recognise this reply.
        com_post_data_json(url,data,1);
    }

    @Override
    protected void  receive_data_json(Object data_json, int index){
        if(index == 1){
            try{
                // Clicks are re-enabled before parsing starts, so they stay enabled even if the
                // reply turns out to be malformed.
                clickEnable = true;
                JSONObject json = (JSONObject) data_json;

                JSONObject elderly = json.getJSONObject("elderly");
                JSONObject elderlyFund = elderly.getJSONObject("elderlyFund");

                // All four getDouble reads happen before any view is set. If a key is missing or
                // not numeric, the catch is reached and none of the four views changes.
                double balance = elderlyFund.getDouble("balance");
                double integration = elderlyFund.getDouble("integration");
                double advance = elderlyFund.getDouble("advance");
                double imprest = elderlyFund.getDouble("imprest");

                tv_balance.setText(MyCommon.formatTwo(balance));
                tv_integration.setText(  MyCommon.formatTwo(integration));
                tv_advance.setText(  MyCommon.formatTwo(advance));
                tv_imprest.setText(  MyCommon.formatTwo(imprest));

            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
