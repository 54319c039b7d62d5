/*
 * Shows a paged list of health managers for the elderly user code stored by MyCommon, with a
 * pull-to-refresh ListView that reloads from the start when pulled down and loads the next page
 * when pulled up. pulldown_data and pullup_data post the same "Mediciner/AppPage" request, and
 * receive_data_json handles the reply. The field jsonArray, the adapter's jsonArray2 and the
 * fields pageIndex, pageSize and haveornot are the state both paths share. Each row's video button
 * opens VideoActivity between the current user and that row's userCode.
 */
package com.brivavan.shop.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.webrtc.VideoActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Expects the response's pageInfo.list to hold JSON objects with "name" and "userCode" strings.
 */
public class MedicinerListActivity extends BaseActivity {

	private PullToRefreshListView mPullRefreshListView;

	/**
	 * Becomes the same object as the adapter's jsonArray2 after each first-page reply, so pull-up
	 * results appended here are the rows the adapter shows.
	 */
	private JSONArray jsonArray = new JSONArray();
	private Adapter_One adapter_one;

	/**
	 * Next page to request, starting at 1; it only advances when a reply comes back full.
	 */
	private int pageIndex;
	private int pageSize;
	/**
	 * 1 while more pages may exist, 0 once a reply returned fewer than pageSize rows; pull-up
	 * checks it before asking for another page.
	 */
	private int haveornot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mediciner_list);
		ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
		headerBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { MedicinerListActivity.this.finish(); }
		});
		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
		headerTitle.setText("健康管理者");
		bind_var();
	}

	/**
	 * Order matters: the view must be found before listeners and adapter are attached, and the
	 * adapter must exist before the first load's reply calls updateListView.
	 */
	protected void bind_var() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		bind_event();
		base_set_mothod();
		pulldown_data();
	}

	private void bind_event() {
		// OnRefreshListener2 is used so the top and bottom gestures get separate callbacks.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// Resets paging before reloading; pulldown_data resets the same three values
				// itself.
				pageIndex = 1;
				pageSize = 10;
				haveornot = 1;
				pulldown_data();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// Example: the first page returns 10 rows, so pageIndex becomes 2 and pull-up
				// requests page 2; if that returns 4 rows, haveornot drops to 0 and later pull-ups
				// request nothing.
				if (haveornot == 1) {
					pullup_data();
				} else {
					// With nothing left to load, the indicator is closed from a 50 ms delayed
					// Runnable rather than inline, so it runs after this callback has returned.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							// Call onRefreshComplete when the list has been refreshed.
							mPullRefreshListView.onRefreshComplete();
						}
					}, 50);
				}
			}
		});
	}

	/**
	 * Mode.BOTH enables both the pull-down and pull-up gestures, and each end gets its own set of
	 * labels.
	 */
	private void base_set_mothod() {
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("正在下拉刷新...");
		startLabels.setRefreshingLabel("正在玩命加载中...");
		startLabels.setReleaseLabel("放开以刷新");

		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("正在上拉刷新...");
		endLabels.setRefreshingLabel("正在玩命加载中...");
		endLabels.setReleaseLabel("放开以刷新");

		// The adapter is created around the still-empty jsonArray, so the list shows no rows until
		// the first reply.
		adapter_one = new Adapter_One(mContext, jsonArray);
		mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
	}

	/**
	 * Builds the signed request for page 1 with timeStr, sign, userCode and paging values; tag 1
	 * selects the replacing branch in receive_data_json.
	 */
	private void pulldown_data() {
		pageIndex = 1;
		pageSize = 10;
		haveornot = 1;

		String elderlyUserCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
		String timeStr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timeStr);

		JSONObject jsonsend = new JSONObject();
		try {
			jsonsend.put("timeStr", timeStr);
			jsonsend.put("sign", sign);
			jsonsend.put("userCode", elderlyUserCode);
			jsonsend.put("pageIndex", pageIndex);
			jsonsend.put("pageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Left false until a reply arrives in receive_data_json, which sets it back to true.
		clickEnable = false;
		String url = MyCommon.getHttpUrl("Mediciner/AppPage");
		com_post_data_json(url, jsonsend, 1);
	}

	/**
	 * Sends the same request with the current pageIndex but no paging reset, through the hidden
	 * variant with tag 2, so the reply is appended.
	 */
	private void pullup_data() {

		String elderlyUserCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
		String timeStr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timeStr);

		JSONObject jsonsend = new JSONObject();
		try {
			jsonsend.put("timeStr", timeStr);
			jsonsend.put("sign", sign);
			jsonsend.put("userCode", elderlyUserCode);
			jsonsend.put("pageIndex", pageIndex);
			jsonsend.put("pageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		clickEnable = false;
		String url = MyCommon.getHttpUrl("Mediciner/AppPage");
		com_post_data_json_hidden(url, jsonsend, 2);
	}

	/**
	 * Both branches close the refresh indicator, even when parsing fails, so a malformed reply
	 * does not leave the spinner running.
	 */
	@Override
	protected void receive_data_json(Object dataJson, int day) {

		if (day == 1) {
			try {
				clickEnable = true;
				JSONObject jsonObj = (JSONObject) dataJson;
				JSONObject pageInfo = jsonObj.getJSONObject("pageInfo");
				// Replaces the list outright, dropping any rows loaded by earlier pull-ups.
				jsonArray = pageInfo.getJSONArray("list");
				// A short page ends paging; a full page advances pageIndex so the next pull-up
				// fetches the following page.
				if (jsonArray.length() < pageSize) haveornot = 0;
				else pageIndex = pageIndex + 1;
				mPullRefreshListView.onRefreshComplete();
				adapter_one.updateListView(jsonArray);

			} catch (Exception e) {
				e.printStackTrace();
				mPullRefreshListView.onRefreshComplete();
			}
		}
		if (day == 2) {
			try {
				clickEnable = true;
				JSONObject jsonObj = (JSONObject) dataJson;
				JSONObject pageInfo = jsonObj.getJSONObject("pageInfo");
				JSONArray jsonArraynew = pageInfo.getJSONArray("list");
				// Same paging rule as the first page: fewer than pageSize rows means no more
				// pages.
				if (jsonArraynew.length() < pageSize) haveornot = 0;
				else pageIndex = pageIndex + 1;
				// Appends into the shared jsonArray one element at a time.
				for (int i = 0; i < jsonArraynew.length(); i++) jsonArray.put(jsonArraynew.get(i));
				mPullRefreshListView.onRefreshComplete();
				adapter_one.updateListView(jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
				mPullRefreshListView.onRefreshComplete();
			}
		}
	}

	/**
	 * Binds each array element to an inflated row that shows its name and a video-call button.
	 */
	public class Adapter_One extends BaseAdapter {
		private LayoutInflater mInflater;
		private JSONArray jsonArray2;

		public Adapter_One(Context context, JSONArray json) {
			mInflater = LayoutInflater.from(context);
			this.jsonArray2 = json;
		}

		public int getCount() {
			// A null array counts as empty rather than throwing.
			return jsonArray2 == null ? 0 : jsonArray2.length();
		}

		public Object getItem(int position) {
			try {
				return jsonArray2 != null ? jsonArray2.get(position) : null;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		public long getItemId(int position) {
			return position;
		}

		final int TYPE_1 = 0;
		final int TYPE_2 = 1;

		final int VIEW_TYPE = 2;

		/**
		 * Every row reports TYPE_1, so the TYPE_1 branch of getView handles each position.
		 */
		@Override
		public int getItemViewType(int position) {
			return TYPE_1;
		}

		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE;
		}

		/**
		 * Reuses the ViewHolder stored as the recycled view's tag, and inflates and stores a new
		 * one only when convertView is null.
		 */
		public View getView(int position, View convertView, final ViewGroup parent) {

			ViewHolder holder_left = null;
			ViewHolder_right holder_right = null;

			int type = getItemViewType(position);
			if (convertView == null) {
				switch (type) {
					case TYPE_1:
						holder_left = new ViewHolder();
						convertView = mInflater.inflate(R.layout.activity_mediciner_list_lv_item, null);
						holder_left.iv_headImg = (ImageView) convertView.findViewById(R.id.iv_headImg);
						holder_left.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
						holder_left.btn_video = (Button) convertView.findViewById(R.id.btn_video);
						convertView.setTag(holder_left);
						break;
					case TYPE_2:
						holder_right = new ViewHolder_right();
						convertView = mInflater.inflate(R.layout.activity_mediciner_list_lv_item, null);
						convertView.setTag(holder_right);
						break;
				}
			} else {
				switch (type) {
					case TYPE_1:
						holder_left = (ViewHolder) convertView.getTag();
						break;
					case TYPE_2:
						holder_right = (ViewHolder_right) convertView.getTag();
						break;
				}
			}

			switch (type) {
				case TYPE_1:
					try {
						// A row whose element lacks "name" or "userCode" is caught here and keeps
						// whatever text and listener its recycled view already had.
						JSONObject jsonObj = (JSONObject) jsonArray2.get(position);
						String name = jsonObj.getString("name");
						final String userCode = jsonObj.getString("userCode");
						holder_left.tv_name.setText(name);
						// The listener is set again on every bind, so a recycled button always
						// calls the userCode of its current row.
						holder_left.btn_video.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The caller's own code comes from MyCommon at click time; the
								// receiver is this row's userCode.
								String userCodeSend = MyCommon.get_user_code(mContext);
								String userCodeReceive = userCode;
								Intent intent = new Intent(mContext, VideoActivity.class);
								intent.putExtra("userCodeSend",userCodeSend);
								intent.putExtra("userCodeReceive",userCodeReceive);
								startActivity(intent);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case TYPE_2:
					break;
			}
			return convertView;
		}

		/**
		 * Swaps in the given array and refreshes the list; the activity passes its shared
		 * jsonArray after every reply.
		 */
		public void updateListView(JSONArray json) {
			this.jsonArray2 = json;
			this.notifyDataSetChanged();
		}

		public class ViewHolder {
			public ImageView iv_headImg;
			public TextView tv_name;
			public Button btn_video;
		}

		public class ViewHolder_right {

		}
	}
}
