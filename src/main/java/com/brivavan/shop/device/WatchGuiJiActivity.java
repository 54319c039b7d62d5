/*
 * Asks for the device's recorded positions between two times and lists them as text. Both time
 * fields start filled, with the start at midnight today and the end at now. One TimePickerView
 * serves both fields by remembering in tv_time_out which one was tapped. Screen start and the
 * search button both send the current text of the two fields, and the reply becomes one line per
 * position in tv_label.
 */
package com.brivavan.shop.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Track of the watch between a start and an end time (today from 00:00 until now at first). The
 * map view is not drawn: the positions are listed as text in tv_label.
 */
public class WatchGuiJiActivity extends BaseActivity {

	private TextView tv_startTime, tv_endTime;
	private TextView tv_label;
	private TextView tv_search;
	private TimePickerView pvTime;
	/**
	 * The time view the picker writes into.
	 */
	private TextView tv_time_out;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gui_ji2);
		bind_var();
	}

	protected void bind_var() {
		tv_startTime = (TextView) findViewById(R.id.tv_startTime);
		tv_endTime = (TextView) findViewById(R.id.tv_endTime);
		tv_label = (TextView) findViewById(R.id.tv_label);
		tv_search = (TextView) findViewById(R.id.tv_search);
		bind_event();
		base_set_mothod();
		pulldown_data();
	}

	private void bind_event() {
		pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				// Uses the same yyyy-MM-dd HH:mm form that base_set_mothod writes, so the request
				// always sends one format; for example, 17:09 stays 17:09 and 9:05 becomes 09:05.
				tv_time_out.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
			}
		})
				.setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分，不显示秒
				.build();
		View.OnClickListener timeClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tapped field is stored before the picker opens, and onTimeSelect writes into
				// whichever field was tapped last.
				tv_time_out = (TextView) v;
				pvTime.show();
			}
		};
		tv_startTime.setOnClickListener(timeClick);
		tv_endTime.setOnClickListener(timeClick);
		tv_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pulldown_data();
			}
		});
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
		headerTitle.setText("轨迹");

		Date now = new Date();
		// Digits and the colon are not SimpleDateFormat pattern letters, so "00:00" is copied as
		// it stands and the start is today at midnight.
		tv_startTime.setText(new SimpleDateFormat("yyyy-MM-dd 00:00").format(now));
		tv_endTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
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
			// Both times are read from the fields at call time, so a search after picking sends
			// the new values as they are shown.
			obj.put("startTime", tv_startTime.getText().toString());
			obj.put("endTime", tv_endTime.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		clickEnable = false;
		com_post_data_json(MyCommon.getDeviceUrl("DeviceXiaodou/ListPosition"), obj, 1);
	}

	@Override
	protected void receive_data_json(Object json, int requestType) {
		// Only request code 1 is handled, and it is the only code this screen sends.
		if (requestType == 1) {
			try {
				clickEnable = true;
				JSONArray array = ((JSONObject) json).getJSONArray("listDeviceXiaodouPosition");
				// One text row per position, in the order the server sends them.
				String text = "";
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					// Each line holds the formatted createTime, the address, and then (lon,lat).
					text += MyCommon.dealDateFormatMin(obj.getString("createTime")) + " "
							+ obj.getString("address") + " (" + obj.getString("lon") + "," + obj.getString("lat") + ")\n";
				}
				// An empty array shows 暂无轨迹 rather than blank text; a reply without the array
				// throws and leaves the earlier text.
				tv_label.setText(array.length() == 0 ? "暂无轨迹" : text);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
