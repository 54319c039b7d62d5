/*
 * Pages through sleep reports in a pull-to-refresh list. Page 1 comes from pulldown_data with
 * request code 1, and later pages come from pullup_data with code 2. receive_data_json replaces or
 * appends rows and updates pageIndex and haveornot, which page_obj and the pull-up callback read
 * for the next request. Each row counts the entries of its sbjSleepDurationList and passes that
 * array, as a string, to the detail screen.
 */
package com.brivavan.shop.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sleep reports of the mattress, 20 per page. Pulling down reloads page 1 and pulling up appends
 * the next page. A row opens MattressyjSleepReportDetailsActivity with its sleep segments.
 */
public class MattressyjSleepReportActivity extends BaseActivity {

	private Adapter_One adapter_one;
	private JSONArray jsonArray = new JSONArray();
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Page number of the next request. It starts at 1 in pulldown_data and moves on by one after
	 * each full page.
	 */
	private int pageIndex;
	private int pageSize;
	/**
	 * Stays 1 until a reply holds fewer than pageSize rows; the pull-up callback then stops
	 * asking.
	 */
	private int haveornot;//是否还有下一页

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sleep_report);
		bind_var();
	}

	protected void bind_var() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Listeners and the adapter are set before the first request, so its reply has somewhere
		// to go.
		bind_event();
		base_set_mothod();// 基本方法设置
		pulldown_data();
	}

	private void bind_event() {
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(mContext,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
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
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
						// When no pages are left, only the spinner is stopped, 50 ms later through
						// a Handler, and no request is sent.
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
		// Both pull directions are on; the callbacks in bind_event pick reload or append.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// 下拉监听
		ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("正在下拉刷新...");
		startLabels.setRefreshingLabel("正在玩命加载中...");
		startLabels.setReleaseLabel("放开以刷新");
		// 上拉监听
		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("正在上拉刷新...");
		endLabels.setRefreshingLabel("正在玩命加载中...");
		endLabels.setReleaseLabel("放开以刷新");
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
		headerTitle.setText("睡眠报告");
	}

	/**
	 * Resets paging first, because page_obj reads these fields; a reload always asks for page 1
	 * with 20 rows and allows pull-up again.
	 */
	private void pulldown_data() {
		pageIndex = 1;
		pageSize = 20;
		haveornot = 1;
		clickEnable = false;
		com_post_data_json(MyCommon.getDeviceUrl("SBJ/GetSleepReport"), page_obj(), 1);
	}

	/**
	 * Uses pageIndex as the last reply left it; for example, after one full page of 20 it asks for
	 * page 2.
	 */
	private void pullup_data() {
		clickEnable = false;
		com_post_data_json_hidden(MyCommon.getDeviceUrl("SBJ/GetSleepReport"), page_obj(), 2);
	}

	/**
	 * The signed body carries the stored user code, a time string with its sign, and the current
	 * paging values.
	 */
	private JSONObject page_obj() {
		String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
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
		return jsonData;
	}

	@Override
	protected void receive_data_json(Object object, int urlCode) {
		try {
			clickEnable = true;
			JSONArray listArray = ((JSONObject) object).getJSONArray("list");
			// For example, a reply of 20 rows moves pageIndex on, while 5 rows mark the end and
			// leave pageIndex alone.
			if (listArray.length() < pageSize) {
				haveornot = 0;
				// "暂无数据" appears only when the first page is empty.
				if (urlCode == 1 && listArray.length() == 0) {
					show_msg("暂无数据");
				}
			} else {
				pageIndex = pageIndex + 1;
			}
			// urlCode 1 replaces the rows, urlCode 2 appends the next page.
			if (urlCode == 1) {
				// A reload replaces the list object itself, and pull-ups then append to this new
				// array.
				jsonArray = listArray;
			} else {
				for (int index = 0; index < listArray.length(); index++) {
					jsonArray.put(listArray.get(index));
				}
			}
			// The spinner is stopped before the adapter redraws.
			mPullRefreshListView.onRefreshComplete();
			adapter_one.updateListView(jsonArray);
		} catch (Exception e) {
			e.printStackTrace();
			// Even after a parse failure the spinner is stopped, so the list does not stay in its
			// loading state.
			mPullRefreshListView.onRefreshComplete();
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
			// A row is inflated only when nothing is recycled; the holder in the tag spares the id
			// lookups on reuse.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.list_item, null);
				viewHolder.ll_out = (RelativeLayout) convertView.findViewById(R.id.ll_out);
				viewHolder.tv_sleepStatus = (TextView) convertView.findViewById(R.id.tv_sleepStatus);
				viewHolder.tv_sendDateTime = (TextView) convertView.findViewById(R.id.tv_sendDateTime);// 时间
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			try {
				JSONObject obj = (JSONObject) jsonArray2.get(position);
				// A report without sbjSleepDurationList throws here, so that row keeps its old
				// text and click target.
				final JSONArray durationList = obj.getJSONArray("sbjSleepDurationList");
				// The row shows only the segment count; for example, three segments read 共3段睡眠记录.
				viewHolder.tv_sleepStatus.setText("共" + durationList.length() + "段睡眠记录");
				viewHolder.tv_sendDateTime.setText(MyCommon.getFormatTime(obj.getString("sendDateTime")));
				viewHolder.ll_out.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, MattressyjSleepReportDetailsActivity.class);
						// durationList is captured each time the row is bound, so a recycled row
						// opens the segments of the report it now shows.
						intent.putExtra("sbjSleepDurationList", durationList.toString());
						startActivity(intent);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

		public class ViewHolder {
			private RelativeLayout ll_out;
			private TextView tv_sleepStatus;
			private TextView tv_sendDateTime;
		}

		/**
		 * Stores the array by reference and redraws the list.
		 */
		public void updateListView(JSONArray newArray) {
			jsonArray2 = newArray;
			notifyDataSetChanged();
		}
	}

}
