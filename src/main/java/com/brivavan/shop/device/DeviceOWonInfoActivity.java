/*
 * Shows one bound device from the JSON array passed in the "list" extra and lets the user unbind
 * it. onCreate reads the extra, then bind_var finds the views and calls bind_event and
 * base_set_mothod, which parses the first array element into the serial and bind-time fields and
 * keeps deviceOWonCode. Unbinding runs delete, which checks the code and asks for confirmation,
 * and then delete_do, which posts with task id 2. receive_data_json handles that reply by
 * broadcasting "update_device_list" and calling popAllActivity on xj_AM's screen manager.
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
import com.brivavan.shop.common.xj_AM;
import com.brivavan.shop.health.PanelActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceOWonInfoActivity extends BaseActivity 
{
	private TextView tv_view_data;
	private TextView tv_delete;
	private TextView tv_sn;
	private TextView tv_bind_time;
	
	private String list_str = "";
	private String deviceOWonCode = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_owon_info);
		
		// Null when the extra is absent; the parse in base_set_mothod then fails inside its try,
		// so the screen keeps the layout's default text.
		list_str = getIntent().getStringExtra("list");
		
		bind_var();
	}
	
	protected void bind_var()
	{
		tv_sn = (TextView) findViewById(R.id.tv_sn);
		tv_bind_time = (TextView) findViewById(R.id.tv_bind_time);
		tv_view_data = (TextView) findViewById(R.id.tv_view_data);
		tv_delete = (TextView) findViewById(R.id.tv_delete);
		
		// Both calls need the views found above, so they must stay after the findViewById lines.
		bind_event();
		base_set_mothod();
	}
	
	private void bind_event()
	{
		tv_view_data.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent i=new Intent(mContext,PanelActivity.class);
				startActivity(i);
			}
		});
		
		tv_delete.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				delete();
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
        headerTitle.setText("NB报警设备");
        
        try 
        {
			JSONArray array = new JSONArray(list_str);
			
			// Only element 0 is shown and any further elements are ignored; an empty array makes
			// getJSONObject throw, which the catch below prints.
			JSONObject obj = array.getJSONObject(0);
			
			String imei = obj.getString("imei");
			String createTime = obj.getString("createTime");
			
			// Kept for delete_do, which sends whatever this holds. If parsing fails before this
			// line, delete refuses to unbind.
			deviceOWonCode = obj.getString("deviceOWonCode");
			
			tv_sn.setText(imei);
			tv_bind_time.setText(MyCommon.dealDateFormat(createTime));
			
		} 
        catch (Exception e) 
        {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void receive_data_json(Object data,int taskId) 
	{
		if(taskId==1)
		{
			try 
			{
				clickEnable=true;
				JSONObject obj = (JSONObject) data;
				JSONObject obj2 = obj.getJSONObject("deviceYjgateway");
				String gatewayId = obj2.getString("gatewayId");
				String bindTime = obj2.getString("bindTime");
				
				tv_sn.setText(gatewayId);
				tv_bind_time.setText(MyCommon.dealDateFormat(bindTime));
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		
		if(taskId==2)
		{
			try 
			{
				// Set back before the cast, so clickEnable is true again even when the reply is
				// malformed; delete_do cleared it before posting.
				clickEnable=true;
				JSONObject obj = (JSONObject) data;
				
				Intent intent = new Intent("update_device_list");
		    	sendBroadcast(intent);
				
				
				// If data is not a JSONObject, the cast above throws and neither the broadcast nor
				// popAllActivity happens.
				xj_AM.getScreenManager().popAllActivity();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	private void delete()
	{
		// The field starts as "" and org.json's getString never returns null, so equals here
		// cannot run on a null field.
		if (deviceOWonCode.equals(""))
		{
			show_msg("设备信息读取失败,无法解绑");
			return;
		}
		CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
		builder.setTitle("提示");
		builder.setMessage("确认解绑设备吗?");
		// Only the positive button leads to delete_do, and the dialog is dismissed before the
		// request starts; the negative button just closes it.
		builder.setPositiveButton("确认",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int which) 
			{
				dialog.dismiss();
				delete_do();
			}
		});
		builder.setNegativeButton("取消",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int which) 
			{
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	private void delete_do()
	{
		MyCommon.get_elderly_codename(mContext,"elderlyUserCode");
		String timestr = MyCommon.getTimestr();
		// getSignTest is given the same timestr that is sent as timeStr, so each request carries a
		// matching pair.
		String sign = MyCommon.getSignTest(timestr);
		JSONObject jsonObj = new JSONObject(); 
		try 
		{
			jsonObj.put("timeStr", timestr);
			jsonObj.put("sign", sign);
			jsonObj.put("deviceOWonCode", deviceOWonCode);
		} 
		catch (Exception e2) 
		{
			e2.printStackTrace();
		}
		// Cleared before posting; the task id 2 passed below is the one whose branch in
		// receive_data_json sets it back to true.
		clickEnable=false;
		com_post_data_json(MyCommon.getDeviceUrl("DeviceOWon/Delete"),jsonObj,2);
	}
}
