/*
 * Hub screen for one bound 4G watch. It shows the watch's IMEI and binding time, opens the watch's
 * feature screens and can unbind the watch. base_set_mothod parses the first element of the JSON
 * array passed as the "list" extra and keeps deviceXiaodouCode for the unbind request. delete
 * checks that code and asks for confirmation. delete_do then posts a request tagged 2, and its
 * reply broadcasts "update_device_list" and finishes the screen. pulldown_data builds an info
 * request tagged 1, and its reply refreshes the same two views from a "deviceXiaodou" object.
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

public class WatchActivity extends BaseActivity{

	private TextView tv_sn,tv_bind_time;
	private TextView tv_view_data;
	private String list_str = "";
	private TextView tv_delete;
	private String deviceXiaodouCode = "";
	private TextView tv_chat;
	private TextView tv_position;
	private TextView tv_guiji;
	private TextView tv_weilan;
	private TextView tv_lxr;
	private TextView tv_bmd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_watch);
		list_str = getIntent().getStringExtra("list");
		bind_var();
	}
	
	protected void bind_var() {
		tv_sn = (TextView) findViewById(R.id.tv_sn);
		tv_bind_time = (TextView) findViewById(R.id.tv_bind_time);
		tv_view_data = (TextView) findViewById(R.id.tv_view_data);
		tv_delete = (TextView) findViewById(R.id.tv_delete);
		tv_chat = (TextView) findViewById(R.id.tv_chat);
		tv_position = (TextView) findViewById(R.id.tv_position);
		tv_guiji = (TextView) findViewById(R.id.tv_guiji);
		tv_weilan = (TextView) findViewById(R.id.tv_weilan);
		tv_lxr = (TextView) findViewById(R.id.tv_lxr);
		tv_bmd = (TextView) findViewById(R.id.tv_bmd);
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
		
		// Each feature row starts its screen with a bare intent, so nothing about this watch is
		// passed along, not even deviceXiaodouCode.
		tv_chat.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,WatchChatActivity.class);
				startActivity(intent);
			}
		});
		
		tv_position.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,WatchPositionActivity.class);
				startActivity(intent);
			}
		});
		
		tv_guiji.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,WatchGuiJiActivity.class);
				startActivity(intent);
			}
		});
		
		tv_weilan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,WatchWeiLanActivity.class);
				startActivity(intent);
			}
		});
		
		tv_lxr.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,AddPhoneActivity.class);
				startActivity(intent);
			}
		});
		
		tv_bmd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,XLAddBmdActivity.class);
				startActivity(intent);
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
		tv_headerTitle.setText("4G智能手表");
		
		// The fields are read in the order imeiAll, createTime, deviceXiaodouCode. If the array is
		// empty, or its first element lacks imeiAll or createTime, getString throws before the
		// code is assigned. deviceXiaodouCode then keeps its initial value, the views keep their
		// layout text, and delete refuses to unbind. Unlike the all-in-one screen, the unbind
		// button stays enabled here.
		try {
			JSONArray jsonArray = new JSONArray(list_str);
			JSONObject obj = jsonArray.getJSONObject(0);
			String imeiAll = obj.getString("imeiAll");
			String createTime = obj.getString("createTime");
			deviceXiaodouCode = obj.getString("deviceXiaodouCode");
			
			tv_sn.setText(imeiAll);
			String date = MyCommon.dealDateFormat(createTime);
			tv_bind_time.setText(date);
			
		} catch (Exception e) {
			e.printStackTrace();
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
		// clickEnable is cleared before each post and set back to true at the start of either
		// reply branch.
		clickEnable = false;
		String url = MyCommon.getDeviceUrl("DeviceXiaodou/InfoForApp");
		com_post_data_json(url, obj, 1);
	}
	
	@Override
	protected void receive_data_json(Object json, int requestType) {
		// requestType 1 is the tag from pulldown_data and 2 is the tag from delete_do. A cast or
		// lookup failure is only logged and leaves the views unchanged.
		if(requestType == 1){
			try {
				clickEnable = true;
				JSONObject jsonObj = (JSONObject) json;
				
				JSONObject obj = jsonObj.getJSONObject("deviceXiaodou");
				String imeiAll = obj.getString("imeiAll");
				String createTime = obj.getString("createTime");
				
				tv_sn.setText(imeiAll);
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
				Intent intent = new Intent("update_device_list");
				sendBroadcast(intent);
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void delete(){
		// This guard covers the case where base_set_mothod could not read deviceXiaodouCode. A
		// null or zero-length code shows a message, no dialog opens and no request is sent.
		if (deviceXiaodouCode == null || deviceXiaodouCode.length() == 0) {
			show_msg("设备信息读取失败,无法解绑");
			return;
		}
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
		// The signature comes from getSignTest over the time string alone, not over the request
		// body, so the device code is not part of what is signed.
		String sign = MyCommon.getSignTest(timestr);
		
		JSONObject obj = new JSONObject();
		try {
			obj.put("timeStr", timestr);
			obj.put("sign", sign);
			obj.put("deviceXiaodouCode", deviceXiaodouCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		clickEnable = false;
		String url = MyCommon.getDeviceUrl("DeviceXiaodou/Delete2");
		com_post_data_json(url, obj, 2);
	}
}
