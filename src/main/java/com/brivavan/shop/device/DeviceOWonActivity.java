/*
 * Shows a fixed device list handed over by the caller, and fetches nothing itself. onCreate keeps
 * the extra string, and base_set_mothod attaches an adapter over an empty array. pulldown_data
 * then parses the string and gives the parsed array to that adapter. A tap on a row passes that
 * row's device alone to the detail screen.
 */
package com.brivavan.shop.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List of the bound NB alarm devices, filled from the "list" extra (a JSON array string). A row
 * opens DeviceOWonInfoActivity with a one-element "list" array holding that device.
 */
public class DeviceOWonActivity extends BaseActivity {

	private PullToRefreshListView mPullRefreshListView;
	private TextView tv_empty;// 空白view
	private Adapter_One adapter_one;
	/**
	 * Starts empty so the adapter has an array before the extra is parsed.
	 */
	private JSONArray jsonArray = new JSONArray();
	/**
	 * getStringExtra gives null when the extra is missing. Anything the JSONArray constructor
	 * rejects is caught in pulldown_data, which leaves the list empty with tv_empty shown.
	 */
	private String list_str = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_owon);
		list_str = getIntent().getStringExtra("list");
		bind_var();
	}

	protected void bind_var() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		tv_empty = (TextView) findViewById(R.id.tv_empty);
		base_set_mothod();// 基本方法设置
		pulldown_data();
	}

	private void base_set_mothod() {
		// The list comes with the extra, so there is nothing to pull.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		// tv_empty is shown in place of the list whenever the adapter reports zero rows.
		mPullRefreshListView.setEmptyView(tv_empty);
		adapter_one = new Adapter_One(mContext, jsonArray);
		mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);

		ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
		headerBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
		headerTitle.setText("NB报警器");
	}

	/**
	 * If parsing throws, neither the field nor the adapter changes, so the earlier (empty) data
	 * stays.
	 */
	private void pulldown_data() {
		try {
			jsonArray = new JSONArray(list_str);
			adapter_one.updateListView(jsonArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 适配器1
	 */
	public class Adapter_One extends BaseAdapter {
		private LayoutInflater mInflater;
		private JSONArray jsonArray2;

		public Adapter_One(Context context, JSONArray jsonArray2) {
			this.mInflater = LayoutInflater.from(context);
			this.jsonArray2 = jsonArray2;
		}

		public int getCount() {
			return jsonArray2 == null ? 0 : jsonArray2.length();
		}

		public Object getItem(int position) {
			try {
				// get throws for an index past the end, and that case returns null instead.
				return jsonArray2 == null ? null : jsonArray2.get(position);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A row is inflated only when no recycled view is given. A recycled row carries its
			// holder in the tag, so the findViewById lookups run once per row view.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.activity_device_owon_lv_item, null);
				viewHolder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
				viewHolder.tv_device_name = (TextView) convertView.findViewById(R.id.tv_device_name);// 设备名称
				viewHolder.tv_imei = (TextView) convertView.findViewById(R.id.tv_imei);// imei
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			try {
				// A row object without deviceName, placeName or imei throws here, and the view
				// keeps whatever it showed before.
				final JSONObject obj = (JSONObject) jsonArray2.get(position);
				viewHolder.tv_device_name.setText(obj.getString("deviceName") + " " + obj.getString("placeName"));
				viewHolder.tv_imei.setText(obj.getString("imei"));
				// DeviceOWonInfoActivity reads element 0 of its "list" extra.
				viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, DeviceOWonInfoActivity.class);
						// Wraps the one device in a new array; for example, {"imei":"1"} is sent
						// as [{"imei":"1"}].
						intent.putExtra("list", new JSONArray().put(obj).toString());
						startActivity(intent);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

		public class ViewHolder {
			private RelativeLayout rl_item;
			private TextView tv_device_name;
			private TextView tv_imei;
		}

		/**
		 * Stores the given array by reference and redraws. Later changes to that array show on the
		 * next redraw.
		 */
		public void updateListView(JSONArray newArray) {
			jsonArray2 = newArray;
			notifyDataSetChanged();
		}
	}

}
