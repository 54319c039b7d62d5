/*
 * Binds a gateway to the current elderly user from a serial number that the user types. A tap on
 * tv_bind trims the input and stops with a prompt when it is empty; otherwise it calls bind_do,
 * which posts with task id 1. receive_data_json handles that reply by broadcasting
 * "update_device_list" and calling popAllActivity on xj_AM's screen manager.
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

public class GatewayyjAddActivity extends BaseActivity 
{
	private TextView tv_bind;
	
	private EditText et_sn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gatewayyj_add);
		
		bind_var();
	}
	
	protected void bind_var()
	{
		et_sn = (EditText) findViewById(R.id.et_sn);
		tv_bind = (TextView) findViewById(R.id.tv_bind);
		
		bind_event();
		base_set_mothod();
	}
	
	private void bind_event()
	{
		tv_bind.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				// Trimmed first, so input made only of spaces counts as empty and is rejected.
				String sn = et_sn.getText().toString().trim();
				
				if(sn.equals(""))
				{
					show_msg("输入网关SN号");
					return;
				}
				
				bind_do(sn);
			}
		});
	}
	
	private void base_set_mothod()
	{
		ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
		headerBack.setOnClickListener(new View.OnClickListener() 
        {
             public void onClick(View v) 
             {
            	 finish();
             }
        });
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("绑定设备");
	}
	
	private void bind_do(String sn)
	{
		String userCode =MyCommon.get_elderly_codename(mContext,"elderlyUserCode");
		String timestr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timestr);
		JSONObject jsonObj = new JSONObject(); 
		try 
		{
			jsonObj.put("timeStr", timestr);
			jsonObj.put("sign", sign);
			jsonObj.put("userCode", userCode);
			// plateform is always sent as "shop", and the typed serial goes out as gatewayId.
			jsonObj.put("plateform", "shop");
			jsonObj.put("gatewayId", sn);
		} 
		catch (Exception e2) 
		{
			e2.printStackTrace();
		}
		// Cleared before posting; the task 1 branch of receive_data_json sets it back to true.
		clickEnable=false;
		com_post_data_json(MyCommon.getDeviceUrl("DeviceYjgateway/Add2"),jsonObj,1);
	}
	
	@Override
	protected void receive_data_json(Object data,int taskId) 
	{
		if(taskId==1)
		{
			try 
			{
				clickEnable=true;
				// If data is not a JSONObject, the cast throws and neither the broadcast nor
				// popAllActivity runs, though clickEnable has already been set back to true.
				JSONObject obj = (JSONObject) data;
				
				Intent intent = new Intent("update_device_list");
		    	sendBroadcast(intent);
				
				xj_AM.getScreenManager().popAllActivity();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}
}
