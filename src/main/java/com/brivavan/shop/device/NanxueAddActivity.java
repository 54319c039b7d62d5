/*
 * Binds a new device to the current elderly user from an IMEI that the user types. The bind click
 * rejects blank input. bind_do then posts a signed request tagged 1 with the user code, a fixed
 * "plateform" value and the IMEI. On the reply, receive_data_json broadcasts "update_device_list"
 * and calls popAllActivity on xj_AM's screen manager.
 */
package com.brivavan.shop.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.xj_AM;

import org.json.JSONObject;

public class NanxueAddActivity extends BaseActivity{

	private EditText et_sn;
	private TextView tv_bind;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nanxue_add);
		bind_var();
	}
	
	protected void bind_var() {
		et_sn = (EditText) findViewById(R.id.et_sn);
		tv_bind = (TextView) findViewById(R.id.tv_bind);
		bind_event();
		base_set_mothod();
	}

	private void bind_event(){
		tv_bind.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The IMEI is trimmed, so input made only of spaces counts as blank and nothing is
				// posted.
				String sn = et_sn.getText().toString().trim();
				if (sn.equals("")) {
					show_msg("输入Imei号");
					return;
				}
				
				bind_do(sn);
			}
		});
	}
	
	private void base_set_mothod(){
		ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
		headerBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView tv_headerTitle = (TextView) findViewById(R.id.headerTitle);
		tv_headerTitle.setText("绑定设备");
	}

	
	
	private void bind_do(String sn){
		String elderly_user_code = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");

		// 签名
		String timestr = MyCommon.getTimestr();
		String sign = "";
		
		JSONObject obj = new JSONObject();
		try {
			obj.put("timeStr", timestr);
			obj.put("sign",sign);
			obj.put("userCode", elderly_user_code);
			obj.put("plateform", "shop");
			obj.put("imei", sn);
			// The signature is computed after every other field is in place, including the "sign"
			// placeholder, so it covers the whole body as serialized at this point. The "sign"
			// value is then replaced in place.
			sign = MyCommon.getSignTest2(obj.toString());
			obj.put("sign", sign);
		} catch (Exception e) {
			e.printStackTrace();
		}
		clickEnable = false;
		String url = MyCommon.getDeviceUrl("DeviceNanXue/Add2");
		com_post_data_json(url, obj, 1);
	}
	
	@Override
	protected void receive_data_json(Object json, int requestType) {
		if(requestType == 1){
			try {
				clickEnable = true;
				JSONObject jsonObj = (JSONObject) json;
				
				Intent intent = new Intent("update_device_list");
				sendBroadcast(intent);
				// Once the binding reply arrives, the screen stack is handed to popAllActivity
				// rather than closed with finish().
				xj_AM.getScreenManager().popAllActivity();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
