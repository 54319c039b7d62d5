/*
 * Lists the user's delivery addresses from UserAddress/GetMyAddress and lets a long press delete
 * one through UserAddress/Delete. onCreate wires the back and add buttons, and onResume fetches
 * the list, so it reloads whenever the screen returns, for example after AddressAddActivity
 * closes. receive_data_json handles tag 2 by building a new Adapter_One over the returned array.
 * It handles tag 3, the delete reply, by requesting the list again. Each row shows the name with
 * the phone and the area path with the street address, and its long-press dialog calls
 * deleteAddress with that row's userAddressCode.
 */
package com.brivavan.shop.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.CustomDialog;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListAddressActivity extends BaseActivity {
	private ListView lv_main;
	private Adapter_One adapter_one;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_address);
		bind_var();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getAddressInfo();
	}
	private void bind_var() {
		lv_main=(ListView)findViewById(R.id.lv_main);
		bind_event();

		base_set_mothod();
	}

	private void base_set_mothod() {
		//返回
		ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
		headerBack.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}});
		//标题
		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
		headerTitle.setText("收货地址");
		ImageButton ib_add=(ImageButton)findViewById(R.id.ib_add);
		ib_add.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The new address is not passed back here; it appears because onResume reloads the
				// list.
				Intent sendintent=new Intent(mContext,AddressAddActivity.class);
				startActivity(sendintent);
			}});
	}
	private void getAddressInfo(){
		String timeStr=MyCommon.getTimestr();
		String userCode=MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
		JSONObject json_param=new JSONObject();
		try {
			json_param.put("timeStr", timeStr);
			// Both requests sign timeStr with MyCommon.getSign. A failed put only prints the stack
			// trace, and the request is still sent.
			String sign = MyCommon.getSign(timeStr);
			json_param.put("sign", sign);
			json_param.put("userCode", userCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String url=MyCommon.getHttpUrl("UserAddress/GetMyAddress");
		// Tag 2 matches the list branch of receive_data_json.
		com_post_data_json(url, json_param, 2);
	}
	private void deleteAddress(String userAddressCode) {
		String timeStr=MyCommon.getTimestr();
		JSONObject json_param=new JSONObject();
		try {
			json_param.put("timeStr", timeStr);
			String sign = MyCommon.getSign(timeStr);
			json_param.put("sign", sign);
			// Only the address code is sent, with no userCode.
			json_param.put("userAddressCode", userAddressCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String url=MyCommon.getHttpUrl("UserAddress/Delete");
		// Tag 3 marks the delete reply, which triggers a reload of the list.
		com_post_data_json(url, json_param, 3);
	}
	@Override
	protected void receive_data_json(Object data,int biaoshi) {
		if(biaoshi==2){
			try {
				clickEnable=true;
				// The reply must be a JSON array. Anything else throws ClassCastException, which
				// is caught, and the old list stays.
				JSONArray jsonArray=(JSONArray) data;
				// Each load builds a fresh adapter and sets it on the list, instead of going
				// through updateListView.
				adapter_one=new Adapter_One(this,jsonArray);
				lv_main.setAdapter(adapter_one);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(biaoshi==3){
			try {
				clickEnable=true;
				// Because of this cast, the reload below runs only when the delete reply is a JSON
				// array. Any other reply is caught, and the deleted row stays on screen until the
				// next onResume.
				JSONArray jsonArray=(JSONArray) data;
				getAddressInfo();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	private void bind_event() {
	}
	/**
	 * 收货地址列表适配器
	 *
	 */
	public  class Adapter_One extends BaseAdapter { 
		/**
		 * getItemViewType returns TYPE_1 for every position, so every row goes through the TYPE_1
		 * branch and its ViewHolder.
		 */
		final int VIEW_TYPE = 2;
		final int TYPE_1 = 0;
		final int TYPE_2 = 1;
		private LayoutInflater mInflater;
		private JSONArray jsonArray2;
		public Adapter_One(Context context,JSONArray jasonArray) {
			this.mInflater = LayoutInflater.from(context);
			this.jsonArray2=jasonArray;
		}

		@Override
		public int getCount() {
			// A null array counts as zero rows.
			return jsonArray2==null? 0 : jsonArray2.length();
		}

		@Override
		public Object getItem(int i) {
			try {
				if(jsonArray2!=null){
					// An index past the end makes JSONArray.get throw; the exception is caught and
					// null is returned.
					return jsonArray2.get(i);
				}
				else{
					return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int type=getItemViewType(position);
			ViewHolder holder = null;
			ViewHolder_right holder_right=null;
			// A new row is inflated and its views are cached in a ViewHolder tag, and a recycled
			// row reads that tag back.
			if (convertView == null) {
				switch(type){
				case TYPE_1:
					holder = new ViewHolder();
					convertView = mInflater.inflate(R.layout.activity_list_address_lv_item, null);
					holder.rl_address=(RelativeLayout)convertView.findViewById(R.id.rl_address);
					holder.tv_name_phone=(TextView)convertView.findViewById(R.id.tv_name_phone);
					holder.tv_address=(TextView)convertView.findViewById(R.id.tv_address);
					convertView.setTag(holder);
					break;
				case TYPE_2:
					holder_right = new ViewHolder_right();
					convertView = mInflater.inflate(R.layout.activity_list_address_lv_item, null);
					convertView.setTag(holder_right);
					break;
				}
			}else {
				switch(type){
				case TYPE_1:
					holder = (ViewHolder) convertView.getTag();
					break;
				case TYPE_2:
					holder_right = (ViewHolder_right) convertView.getTag();
					break;
				}
			}

			if(type==TYPE_1)
			{	
				try {
					JSONObject jo=(JSONObject) jsonArray2.get(position);
					String receiveName=jo.getString("receiveName");
					String receivePhone=jo.getString("receivePhone");
					final String userAddressCode=jo.getString("userAddressCode");
					String areaNamePath=jo.getString("areaNamePath");
					String receiveAddress=jo.getString("receiveAddress");
					// Values are joined with no separator, so receiveName "Ann" and receivePhone
					// "555" show as "Ann555". A missing key throws, and binding stops at that
					// step.
					holder.tv_name_phone.setText(receiveName+receivePhone);
					holder.tv_address.setText(areaNamePath+receiveAddress);
					// Set on each bind so that a recycled row deletes the address now at its
					// position.
					holder.rl_address.setOnLongClickListener(new View.OnLongClickListener(){

						@Override
						public boolean onLongClick(View v) {
							CustomDialog.Builder normalDia = new CustomDialog.Builder(mContext);
							normalDia.setTitle("提示");
							normalDia.setMessage("确认删除吗?");
							normalDia.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

									dialog.dismiss();
									// The dialog closes before the request is sent, and the list
									// refreshes only when the delete reply arrives.
									deleteAddress(userAddressCode);
								}
							});
							normalDia.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});

							CustomDialog normalDialog=normalDia.create();
							normalDialog.show();
							// Returning false reports the long press as not consumed.
							return false;
						}});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return convertView;		
		}  


		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE;
		}
		@Override
		public int getItemViewType(int position) {
			return TYPE_1;
		}
		public class ViewHolder_right {
		}
		public final class ViewHolder {
			public RelativeLayout rl_address;
			public TextView tv_name_phone,tv_address;
		}
		/**
		 * Replaces the backing array and redraws; a null array shows no rows.
		 */
		public void updateListView(JSONArray jsonArray_update){  
			this.jsonArray2 = jsonArray_update;    
			notifyDataSetChanged();    

		}
	}
}
