/*
 * Shows a pull-to-refresh, paged list of blood-oxygen readings covering the past year. onCreate
 * calls bind_var, which wires the refresh listener, configures the list and the date range, and
 * then loads page one. Pulling down resets the paging state and posts request index 1. Pulling up
 * posts index 2 only while haveornot is 1. receive_data_json replaces the list for index 1,
 * appends to it for index 2, and hands the shared jsonArray to the adapter.
 */
package com.brivavan.shop.health;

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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class OxygenActivity extends BaseActivity {

	// 刷新列表
	private PullToRefreshListView mPullRefreshListView; // 下拉刷新
	/**
	 * Holds every row shown so far; a pull-down reply replaces it, while a pull-up reply appends
	 * to it in place.
	 */
	private JSONArray jsonArray = new JSONArray(); // 列表项数据
	private Adapter_One adapter_one; // 适配器
	private TextView tv_empty;
	/**
	 * Both range bounds are "yyyy-MM-dd" strings set once in base_set_mothod and reused for every
	 * page request.
	 */
	private String endTime; //结束时间
	private String startTime; //起始时间

	/**
	 * pageIndex is the next page to request; it grows by one after each full page arrives.
	 */
	private int pageIndex, pageSize; // pageSize：每一页的条数
	/**
	 * Set back to 1 by each pull-down; cleared to 0 once a reply returns fewer than pageSize rows,
	 * which stops further page requests.
	 */
	private int haveornot; // 1有数据 0无数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oxygen);
		bind_var();
	}

	// 绑定组件并初始化变量
	protected void bind_var() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		tv_empty = (TextView) findViewById(R.id.tv_empty);
		bind_event();
		// Must run before pulldown_data, which needs startTime, endTime and the adapter that
		// base_set_mothod creates.
		base_set_mothod();

		pulldown_data();
	}

	// 事件绑定
	private void bind_event() {
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
															DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE |
															DateUtils.FORMAT_ABBREV_ALL);
					// 更新最后刷新的时间
					refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
					pulldown_data();
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
															DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE |
															DateUtils.FORMAT_ABBREV_ALL);

					// 更新最后刷新的时间
					refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

					// With no more pages, nothing is posted, so the loading indicator is closed
					// from a Handler after 50 ms instead of waiting for a reply.
					if (haveornot == 1) {
						pullup_data();
					} else {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								mPullRefreshListView.onRefreshComplete();
							}
						}, 50);
					}

				}
			});

	}


	// 基本设置
	private void base_set_mothod() {
		// BOTH enables pull-down for reloading and pull-up for the next page.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		mPullRefreshListView.setEmptyView(tv_empty);

		ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("正在下拉刷新...");
		startLabels.setRefreshingLabel("正在玩命加载中...");
		startLabels.setReleaseLabel("放开以刷新");

		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("正在上拉刷新...");
		endLabels.setRefreshingLabel("正在玩命加载中...");
		endLabels.setReleaseLabel("放开以刷新");

		// The adapter starts with the same array object as jsonArray; later replacements reach it
		// only through updateListView.
		adapter_one = new Adapter_One(mContext, jsonArray);
		mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);

		((ImageButton) findViewById(R.id.headerBack)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		((TextView) findViewById(R.id.headerTitle)).setText("血氧数据");
		
		// endTime is today and startTime is the same day one year earlier; for example, a date of
		// 2023-03-15 gives a start of 2022-03-15.
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		endTime = sdf.format(date);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.YEAR, -1);
		startTime = sdf.format(c.getTime());
	}

	// 顶部刷新
	private void pulldown_data() {

		// 刷新数据参数清零
		pageIndex = 1;
		// Fixed page size; receive_data_json compares each reply's length against it to decide
		// whether another page exists.
		pageSize = 20;
		haveornot = 1;

		String elderlyUserCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
		String timeStr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timeStr);

		JSONObject postData = new JSONObject();

		try {
			postData.put("timeStr", timeStr);
			postData.put("sign", sign);
			postData.put("userCode", elderlyUserCode);

			postData.put("pageIndex", pageIndex);
			postData.put("pageSize", pageSize);
			postData.put("startTime",startTime);
			postData.put("endTime",endTime);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Blocks clicks while the request is outstanding; receive_data_json sets it back to true
		// when a reply arrives.
		clickEnable = false;

		String url= MyCommon.getDeviceUrl("DataXueYang/UserPage");
		// Index 1 is what receive_data_json uses to treat the reply as a fresh first page.
		com_post_data_json(url, postData, 1);
	}

	// 底部刷新
	private void pullup_data() {

		String elderlyUserCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
		String timeStr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timeStr);

		JSONObject postData = new JSONObject();
		try {
			postData.put("timeStr", timeStr);
			postData.put("sign", sign);
			postData.put("userCode", elderlyUserCode);

			// pageIndex was already advanced by the previous full-page reply, so this asks for the
			// following page with the same date range.
			postData.put("pageIndex", pageIndex);
			postData.put("pageSize", pageSize);
			postData.put("startTime",startTime);
			postData.put("endTime",endTime);

		} catch (Exception e) {
			e.printStackTrace();
		}

		clickEnable = false;

		String url= MyCommon.getDeviceUrl("DataXueYang/UserPage");
		// Index 2 routes the reply to the append branch of receive_data_json; this request uses
		// the hidden posting variant.
		com_post_data_json_hidden(url, postData, 2);

	}

	@Override
	protected void receive_data_json(Object json, int post_index) {

		// 顶部刷新
		if (post_index == 1) {
			try {
				clickEnable = true;
				// The reply's "list" array replaces all earlier rows; if "list" is missing, the
				// catch below leaves the old rows in place.
				jsonArray = ((JSONObject) json).getJSONArray("list");

				// With pageSize 20, a 20-row reply moves pageIndex to 2, while a 13-row reply sets
				// haveornot to 0. A final page of exactly 20 rows therefore leads to one more
				// request that returns none.
				if (jsonArray.length() < pageSize) {
					haveornot = 0;
				} else {
					pageIndex++;
				}

				// Stops the loading indicator before handing the new array to the adapter, which
				// redraws it.
				mPullRefreshListView.onRefreshComplete();
				adapter_one.updateListView(jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
				mPullRefreshListView.onRefreshComplete();
			}
		}

		// 底部刷新
		if (post_index == 2) {
			try {
				clickEnable = true;
				// New rows are read into a separate array so they can be appended to the rows
				// already shown.
				JSONArray j = ((JSONObject) json).getJSONArray("list");

				if (j.length() < pageSize) {
					haveornot = 0;
				} else {
					pageIndex++;
				}

				for (int i = 0; i < j.length(); i++) {
					// 将新加载的数据加到原数据上
					jsonArray.put(j.get(i));
				}

				mPullRefreshListView.onRefreshComplete();
				// jsonArray is the adapter's own object here, so this call mainly triggers
				// notifyDataSetChanged.
				adapter_one.updateListView(jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
				mPullRefreshListView.onRefreshComplete();
			}
		}
	}

	/********************* 适配器Adapter_One相关开始 *********************/
	public class Adapter_One extends BaseAdapter {

		private LayoutInflater mInflater;
		private JSONArray jsonArray2;
		/**
		 * Two view types are declared, but getItemViewType returns TYPE_1 for every position.
		 */
		final int VIEW_TYPE = 2;
		final int TYPE_1 = 0;
		final int TYPE_2 = 1;

		// 适配器上下文、列表项数据
		public Adapter_One(Context context, JSONArray json) {
			this.mInflater = LayoutInflater.from(context);
			this.jsonArray2 = json;
		}

		@Override
		// 获取项目数
		public int getCount() {
			// A null array counts as zero rows.
			return jsonArray2 == null ? 0 : jsonArray2.length();
		}

		@Override
		public Object getItem(int position) {
			// 获取对应项目
			try {
				return jsonArray2 != null ? jsonArray2.get(position) : null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			// 获取项目id。根据情况设置
			return position;
		}

		@Override
		public int getViewTypeCount() {
			//这个方法返回几，系统在回收item view对象的时候就有几个回收堆 当getItemViewType()的返回值大于1时必须重写
			return VIEW_TYPE;
		}

		@Override
		public int getItemViewType(int position) {
			//根据实际情况返回view的类型
			return TYPE_1;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			//当屏幕上的第一个条目划出屏幕时，这个convertView就会被再次传回来，这时该View的数据变为应该对应坐标的数据
			int type = getItemViewType(position);

			// Because every position reports TYPE_1, only the ViewHolder branches below run; a
			// recycled row's tag is read back as a ViewHolder.
			ViewHolder holder = null;
			ViewHolder_right holder_r = null;

			if (convertView == null) {
				switch (type) {
					case TYPE_1:
						holder = new ViewHolder();
						convertView = mInflater.inflate(R.layout.activity_heart_rate_lv_item, null);
						holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
						holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
						// The oxygen value is shown in the view with id tv_heart_rate, taken from
						// the shared row layout.
						holder.tv_high = (TextView) convertView.findViewById(R.id.tv_heart_rate);
						holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
						convertView.setTag(holder);
						break;
					case TYPE_2:
						holder_r = new ViewHolder_right();
						convertView = mInflater.inflate(R.layout.activity_heart_rate_lv_item, null);
						convertView.setTag(holder_r);
						break;
				}
			} else {
				switch (type) {
					case TYPE_1:
						holder = (ViewHolder) convertView.getTag();
						break;
					case TYPE_2:
						holder_r = (ViewHolder_right) convertView.getTag();
						break;
				}
			}

			if (type == TYPE_1) {

				try {
					JSONObject j = (JSONObject) jsonArray2.get(position);
					String userName = j.getString("userName");
					String time = j.getString("createTime");
					String oxygen = j.getString("oxygen");
					String isNormal = j.getString("isNormal");
					holder.tv_name.setText(userName);
					holder.tv_time.setText(MyCommon.dealDateFormatMin(time));
					holder.tv_high.setText("血氧：" + oxygen + "");
					// Cleared first because a recycled row may still show "异常" from another
					// reading; the status is set only when isNormal is "0".
					holder.tv_status.setText("");
					if(isNormal.equals("0")){
						holder.tv_status.setText("异常");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return convertView;
		}

		// 更新刷新列表
		public void updateListView(JSONArray json) {
			// Swaps in the given array and redraws; every reply goes through here, so any new
			// array appears on screen.
			this.jsonArray2 = json;
			notifyDataSetChanged();
		}

		//每一种类型的item 都需要一个
		public class ViewHolder {
			public TextView tv_time;
			public TextView tv_name;
			public TextView tv_high;
			public TextView tv_status;
		}

		public class ViewHolder_right {
		}
	}
	/********************* 适配器Adapter_One相关结束 *********************/

}
