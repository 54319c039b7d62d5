/*
 * Shows one bound device's serial and binding time and lets the user unbind it. The launching
 * screen passes a JSON array string as the "list" extra. base_set_mothod reads that string into
 * the views and keeps deviceNanXueCode, which delete_do later sends. Unbinding goes through a
 * confirmation dialog and then a signed POST tagged 2. When that reply comes back,
 * receive_data_json broadcasts "update_device_list" and closes the screen. pulldown_data builds an
 * info request tagged 1, and its reply refreshes the same two views.
 */
package com.brivavan.shop.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.CustomDialog;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.health.PanelActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class NanxueActivity extends BaseActivity{

	private TextView tv_sn,tv_bind_time;
	private TextView tv_view_data;
	private String list_str = "";
	private TextView tv_delete;
	private String deviceNanXueCode = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nanxue);
		list_str = getIntent().getStringExtra("list");
		// list_str is read before bind_var because bind_var ends by calling base_set_mothod, which
		// parses it. bind_var itself must run after setContentView, since it looks up the views.
		bind_var();
	}
	
	protected void bind_var() {
		tv_sn = (TextView) findViewById(R.id.tv_sn);
		tv_bind_time = (TextView) findViewById(R.id.tv_bind_time);
		tv_view_data = (TextView) findViewById(R.id.tv_view_data);
		tv_delete = (TextView) findViewById(R.id.tv_delete);
		bind_event();
		base_set_mothod();
	}

	private void bind_event(){
		tv_view_data.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,PanelActivity.class);
				startActivity(intent);
			}
		});
		tv_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				delete();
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
		tv_headerTitle.setText("南雪一体机");
		
		try {
			// Only the first element of the "list" array is read. Its deviceNanXueCode is kept for
			// the unbind request. If parsing throws, the views keep their layout text,
			// deviceNanXueCode stays "" and the unbind button is disabled.
			JSONArray jsonArray = new JSONArray(list_str);
			JSONObject obj = jsonArray.getJSONObject(0);
			String imei = obj.getString("imei");
			String createTime = obj.getString("createTime");
			deviceNanXueCode = obj.getString("deviceNanXueCode");
			
			tv_sn.setText(imei);
			String date = MyCommon.dealDateFormat(createTime);
			tv_bind_time.setText(date);
			
		} catch (Exception e) {
			e.printStackTrace();
			tv_delete.setEnabled(false);
		}

	}

	private void pulldown_data() {
		String elderly_user_code = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");

		// 签名
		String timestr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timestr);

		JSONObject obj = new JSONObject();
		try {
			obj.put("timeStr", timestr);
			obj.put("sign", sign);
			obj.put("userCode", elderly_user_code);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// clickEnable is cleared before posting and set back to true at the start of each reply
		// branch in receive_data_json.
		clickEnable = false;
		String url = MyCommon.getDeviceUrl("DeviceNanXue/InfoForApp");
		com_post_data_json(url, obj, 1);
	}
	
	@Override
	protected void receive_data_json(Object json, int requestType) {
		// requestType is the tag passed to com_post_data_json: 1 from pulldown_data and 2 from
		// delete_do. The info reply is read from its "deviceNanXue" object, using the same imei
		// and createTime fields as the extra.
		if(requestType == 1){
			try {
				clickEnable = true;
				JSONObject jsonObj = (JSONObject) json;
				
				JSONObject obj = jsonObj.getJSONObject("deviceNanXue");
				String imei = obj.getString("imei");
				String createTime = obj.getString("createTime");
				
				tv_sn.setText(imei);
				String date = MyCommon.dealDateFormat(createTime);
				tv_bind_time.setText(date);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if(requestType == 2){
			try {
				clickEnable = true;
				JSONObject jsonObj = (JSONObject) json;
				// Only the action string is broadcast; the intent carries no extras naming the
				// removed device.
				Intent intent = new Intent("update_device_list");
				sendBroadcast(intent);
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void delete(){
		// Nothing is sent until the user confirms; cancel only dismisses the dialog.
		new CustomDialog.Builder(mContext)
		.setTitle("提示")
		.setMessage("确认解绑设备吗?")
		.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				delete_do();
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create().show();
	}
	
	private void delete_do(){
		String elderly_user_code = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");

		// 签名
		String timestr = MyCommon.getTimestr();
		String sign = "";
		
		JSONObject obj = new JSONObject();
		try {
			obj.put("timeStr", timestr);
			obj.put("deviceNanXueCode", deviceNanXueCode);
			obj.put("sign", sign);//签名用
			// The "sign" key is put as a placeholder first, so it is already part of the text that
			// getSignTest2 signs; the result then replaces it. The signature covers only the
			// fields put before this call, so any field added after it is outside the signed text.
			sign = MyCommon.getSignTest2(obj.toString());
			obj.put("sign", sign);
		} catch (Exception e) {
			e.printStackTrace();
		}
		clickEnable = false;
		String url = MyCommon.getDeviceUrl("DeviceNanXue/Delete");
		com_post_data_json(url, obj, 2);
	}
}
