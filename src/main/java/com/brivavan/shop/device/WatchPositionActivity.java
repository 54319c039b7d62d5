/*
 * Builds the page, wires the header, then posts one signed request to DeviceXiaodou/Positioning.
 * The reply is handled in receive_data_json under tag 1 and written into the address TextView.
 * clickEnable is cleared before the post and set again when that reply arrives.
 */
package com.brivavan.shop.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONObject;

/**
 * Asks the watch of the code stored under "elderlyUserCode" to locate itself and shows the position
 * it answers as text under the map view.
 */
public class WatchPositionActivity extends BaseActivity {

	private TextView address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiaole_dingwei);
		bind_var();
	}

	protected void bind_var() {
		address = (TextView) findViewById(R.id.address);
		base_set_mothod();
		pulldown_data();
	}

	private void base_set_mothod() {
		ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
		headerBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
		headerTitle.setText("定位");
	}

	private void pulldown_data() {
		// The request carries this code plus a time string and a signature made from that same
		// string, so both come from a single getTimestr call.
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
		clickEnable = false;
		com_post_data_json(MyCommon.getDeviceUrl("DeviceXiaodou/Positioning"), obj, 1);
	}

	@Override
	protected void receive_data_json(Object json, int requestType) {
		if (requestType == 1) {
			try {
				// Re-enabled before parsing, so a reply missing lat, lon, address or createTime
				// still unblocks clicks; getString throws, the catch only logs, and the text is
				// left unchanged.
				clickEnable = true;
				JSONObject obj = (JSONObject) json;
				String lat = obj.getString("lat");
				// Longitude is printed before latitude: lat "30.1" and lon "120.2" give the middle
				// line 经度:120.2 纬度:30.1, between the address and the formatted createTime.
				String lon = obj.getString("lon");
				// The map is not drawn: the position is shown as text.
				address.setText(obj.getString("address") + "\n经度:" + lon + " 纬度:" + lat
						+ "\n" + MyCommon.dealDateFormatMin(obj.getString("createTime")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
