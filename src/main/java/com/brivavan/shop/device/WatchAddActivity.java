/*
 * Binds a 4G watch to the current elderly user from a typed IMEI and a model picked from a dialog.
 * The model dialog sets both the visible label and the numeric type field. The bind click checks
 * both inputs before bind_do posts them under request tag 1, signed over the time string. On the
 * reply, receive_data_json broadcasts "update_device_list" and calls popAllActivity on xj_AM's
 * screen manager.
 */
package com.brivavan.shop.device;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.xj_AM;

import org.json.JSONObject;

public class WatchAddActivity extends BaseActivity{

	private EditText et_sn;
	private TextView tv_bind,tv_xinghao;
	private RelativeLayout rl_xinghao;
	/**
	 * -1 means no model has been chosen yet. The dialog sets 1 for item 0 and 2 for item 1, and
	 * the bind click refuses while type is still -1.
	 */
	private int type = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_watch_add);
		bind_var();
	}
	
	protected void bind_var() {
		et_sn = (EditText) findViewById(R.id.et_sn);
		tv_bind = (TextView) findViewById(R.id.tv_bind);
		tv_xinghao = (TextView) findViewById(R.id.tv_xinghao);
		rl_xinghao = (RelativeLayout) findViewById(R.id.rl_xinghao);
		bind_event();
		base_set_mothod();
	}

	private void bind_event(){
		rl_xinghao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				final CharSequence[] items = { "H09/HX88/HX99","GK217/A30"};
			    AlertDialog dialog = new AlertDialog.Builder(mContext)
			    .setTitle("选择手表型号")
			    .setItems(items, new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int item) {
			        	Log.e("111",item+"");
			        	// item is the index into items. Tapping "GK217/A30" gives 1, so the label
			        	// becomes that text and type becomes 2. Cancelling keeps any earlier
			        	// choice.
			        	if (item == 0) {
			        		tv_xinghao.setText("H09/HX88/HX99");
			        		type = 1;
						}
			        	if (item == 1) {
			        		tv_xinghao.setText("GK217/A30");
			        		type = 2;
						}
			        }
			    })
			    .setNegativeButton("取消",new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel() ;
					}
				})
			    .create();
			    dialog.show();
			}
		});
		tv_bind.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String sn = et_sn.getText().toString().trim();
				// The IMEI is checked before the model, so when both are missing only the IMEI
				// message appears.
				if (sn.equals("")) {
					show_msg("输入手表Imei号");
					return;
				}
				
				if (type == -1) {
					show_msg("选择手表型号");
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
		// sign depends only on timestr, so neither the IMEI nor the type is covered by it.
		String sign = MyCommon.getSignTest(timestr);
		
		JSONObject obj = new JSONObject();
		try {
			obj.put("timeStr", timestr);
			obj.put("sign", sign);
			obj.put("userCode", elderly_user_code);
			obj.put("imeiAll", sn);
			obj.put("type", type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		clickEnable = false;
		String url = MyCommon.getDeviceUrl("DeviceXiaodou/GovAdd3");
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
				xj_AM.getScreenManager().popAllActivity();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
