/*
 * Shows a paged list of device alarm records for the stored elderly user code, with pull-down to
 * reload from the first page and pull-up to append the next page. onCreate inflates the layout and
 * calls bind_var, which wires the refresh listener, sets up the list and adapter, then starts the
 * first load. Each request posts a signed JSON body carrying pageIndex and pageSize, and the
 * response reaches receive_data_json, where urlCode 1 replaces the list and urlCode 2 appends to
 * it. The fields pageIndex and haveornot are shared by both request paths and the response handler
 * to choose the next page and whether pull-up should fetch at all.
 */
package com.brivavan.shop.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceAlarmActivity extends BaseActivity {

	private Adapter_One adapter_one;
	/**
	 * Starts as an empty array so the adapter can be built before any response arrives; the
	 * adapter holds this same object until a reload swaps in the response array.
	 */
	private JSONArray jsonArray = new JSONArray();
	private PullToRefreshListView mPullRefreshListView;
	private TextView tv_empty;// 空白view
	/**
	 * Next page to request: reset to 1 on pull-down and advanced by one only after a full page
	 * comes back.
	 */
	private int pageIndex;
	private int pageSize;
	/**
	 * 1 while another page may exist, 0 once a page came back shorter than pageSize; pull-up reads
	 * it to decide whether to request.
	 */
	private int haveornot;//是否还有下一页

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_alarm);
		bind_var();
	}

	protected void bind_var() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		tv_empty = (TextView) findViewById(R.id.tv_empty);
		bind_event();
		// Must run before pulldown_data, because it creates adapter_one, which the response
		// handler calls.
		base_set_mothod();// 基本方法设置
		pulldown_data();
	}

	private void bind_event() {
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Shows the current date and time, abbreviated, as the last-updated label
						// of the pulled header.
						String label = DateUtils.formatDateTime(mContext,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);

						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
								label);
						// 刷新数据，请求
						pulldown_data();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(mContext,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
								label);
						if (haveornot == 1) {
							pullup_data();
						} else {
							new Handler().postDelayed(new Runnable() {
								public void run() {
									mPullRefreshListView.onRefreshComplete();
								}
							}, 50);
						}

					}
				});
	}

	private void base_set_mothod() {
		// BOTH turns on pull-down and pull-up, and tv_empty appears in place of the list while the
		// adapter reports zero rows.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setEmptyView(tv_empty);
		// 下拉监听
		ILoadingLayout startLabels = mPullRefreshListView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("正在下拉刷新...");
		startLabels.setRefreshingLabel("正在玩命加载中...");
		startLabels.setReleaseLabel("放开以刷新");
		// 上拉监听
		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(
				false, true);
		endLabels.setPullLabel("正在上拉刷新...");
		endLabels.setRefreshingLabel("正在玩命加载中...");
		endLabels.setReleaseLabel("放开以刷新");
		// The adapter receives the activity's jsonArray object itself, so both refer to the same
		// data.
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
		headerTitle.setText("设备报警");
	}

	private void pulldown_data() {
		// Every reload restarts paging at page 1 with 20 rows and assumes more pages may follow.
		pageIndex = 1;
		pageSize = 20;
		haveornot = 1;
		String userCode = MyCommon.get_elderly_codename(mContext,
				"elderlyUserCode");
		String timeString = MyCommon.getTimestr();
		// The sign is computed from the same timestamp that is sent as timeStr, so the two are
		// built together for each request.
		String sign = MyCommon.getSignTest(timeString);
		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("timeStr", timeString);
			jsonData.put("sign", sign);
			jsonData.put("userCode", userCode);
			jsonData.put("pageIndex", pageIndex);
			jsonData.put("pageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cleared here and set back to true at the start of receive_data_json.
		clickEnable = false;
		com_post_data_json(
				MyCommon.getDeviceUrl("AlarmRecord/PageByUserCodeForDevice"),
				jsonData, 1);
	}

	/**
	 * Sends the current pageIndex, which the last full response already advanced; after a first
	 * reload that returned 20 records it is 2.
	 */
	private void pullup_data() {
		String userCode = MyCommon.get_elderly_codename(mContext,
				"elderlyUserCode");
		String timeString = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timeString);
		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("timeStr", timeString);
			jsonData.put("sign", sign);
			jsonData.put("userCode", userCode);
			jsonData.put("pageIndex", pageIndex);
			jsonData.put("pageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		clickEnable = false;
		com_post_data_json_hidden(
				MyCommon.getDeviceUrl("AlarmRecord/PageByUserCodeForDevice"),
				jsonData, 2);
	}

	@Override
	protected void receive_data_json(Object object, int urlCode) {
		if (urlCode == 1) {
			try {
				clickEnable = true;
				// If the response has no "list" array, the catch completes the refresh but skips
				// the adapter update.
				JSONArray listArray = ((JSONObject) object).getJSONArray("list");
				// Swaps the activity's reference to the response array; updateListView below hands
				// the adapter that same array, so later appends in the urlCode 2 branch reach
				// both.
				jsonArray = listArray;
				// With pageSize 20, a reply of 20 records moves pageIndex from 1 to 2; a reply of
				// 7 sets haveornot to 0 and leaves pageIndex unchanged.
				if (listArray.length() < pageSize) {
					haveornot = 0;
				} else {
					pageIndex = pageIndex + 1;
				}
				mPullRefreshListView.onRefreshComplete();
				adapter_one.updateListView(jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
				mPullRefreshListView.onRefreshComplete();
			}
		}

		if (urlCode == 2) {
			try {
				clickEnable = true;
				JSONArray listArray = ((JSONObject) object).getJSONArray("list");
				if (listArray.length() < pageSize) {
					haveornot = 0;
				} else {
					pageIndex = pageIndex + 1;
				}
				// Appends in place onto the array the adapter already holds, then passes it again
				// so the list is notified and redraws.
				for (int index = 0; index < listArray.length(); index++) {
					jsonArray.put(listArray.get(index));
				}
				mPullRefreshListView.onRefreshComplete();
				adapter_one.updateListView(jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
				mPullRefreshListView.onRefreshComplete();
			}
		}
	}

	/**
	 * 适配器1
	 * 
	 */
	public class Adapter_One extends BaseAdapter {
		final int VIEW_TYPE = 2;
		final int TYPE_1 = 0;
		final int TYPE_2 = 1;
		private LayoutInflater mInflater;
		private JSONArray jsonArray2;

		public Adapter_One(Context context, JSONArray jsonArray2) {
			this.mInflater = LayoutInflater.from(context);
			this.jsonArray2 = jsonArray2;
		}

		public int getCount() {
			// A null array is treated as an empty list rather than failing.
			return jsonArray2 == null ? 0 : jsonArray2.length();
		}

		public Object getItem(int position) {
			try {
				return jsonArray2 == null ? null : jsonArray2.get(position);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		public long getItemId(int position) {
			return position;
		}

		public int getViewTypeCount() {
			return VIEW_TYPE;
		}

		public int getItemViewType(int position) {

			return position % 2 == 0 ? TYPE_1 : TYPE_1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The type selects which holder is created for a new view or read back from the tag of
			// a recycled one.
			int type = getItemViewType(position);
			ViewHolder viewHolder = null;
			ViewHolder_right viewHolder_right = null;
			if (convertView == null) {
				// 根据position的不同来确定convertView当前加载的样式
				switch (type) {
				case TYPE_1:
					viewHolder = new ViewHolder();
					convertView = mInflater.inflate(R.layout.alarm_sum_listview,
							null);
					viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);// 设备名称
					viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);// 时间
					viewHolder.tv_location = (TextView) convertView.findViewById(R.id.tv_location);//位置
					viewHolder.tv_remarks= (TextView) convertView.findViewById(R.id.tv_remarks);// 信息
					convertView.setTag(viewHolder);
					break;
				case TYPE_2:
					viewHolder_right = new ViewHolder_right();
					convertView = mInflater.inflate(R.layout.alarm_sum_listview,
							null);
					convertView.setTag(viewHolder_right);
					break;
				default:
					break;
				}
			} else {
				switch (type) {
				case TYPE_1:
					viewHolder = (ViewHolder) convertView.getTag();
					break;
				case TYPE_2:
					viewHolder_right = (ViewHolder_right) convertView.getTag();
					break;
				default:
					break;
				}
			}
			if(type==TYPE_1){
				try {
					// If any of the four keys is missing, getString throws before any setText
					// runs, so the row keeps the texts of the recycled view or the layout
					// defaults.
					JSONObject warndata = (JSONObject)jsonArray2.get(position);
					String deviceName = warndata.getString("deviceName");
					String createTime= warndata.getString("createTime");
					String remarks= warndata.getString("remarks");
					String location= warndata.getString("location");
					
					viewHolder.tv_name.setText(deviceName);
					viewHolder.tv_time.setText(MyCommon.dealDateFormatMin(createTime));
					viewHolder.tv_remarks.setText(remarks);
					viewHolder.tv_location.setText(location);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			return convertView;
		}

		/**
		 * TYPE_2 行的占位 holder
		 * 
		 */
		public class ViewHolder_right {
		}

		/**
		 * TYPE_1 行（报警记录）使用的 holder
		 * 
		 */
		public class ViewHolder {
			private TextView tv_name;
			private TextView tv_time;
			private TextView tv_remarks;
			private TextView tv_location;
		}

		/**
		 * Replaces the held reference rather than copying, then notifyDataSetChanged makes the
		 * ListView ask for its count and rows again.
		 */
		public void updateListView(JSONArray newArray) {
			jsonArray2 = newArray;
			notifyDataSetChanged();
		}
	}

}
