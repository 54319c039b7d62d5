/*
 * Shows a pull-to-refresh list of service organizations for the logged-in user and lets the user
 * switch to one after confirming. onCreate wires the back button, the refresh listener, the
 * loading labels and the adapter, then calls pulldown_data, which posts a signed request tagged
 * with id 1. Replies arrive in receive_data_json, keyed by the id passed to com_post_data_json.
 * Tapping a row opens a dialog through select_do; confirming calls updateGovernmentCode, which
 * posts with id 2, and that reply logs the user out and opens Login. clickEnable is cleared before
 * each post and set again when a reply is handled.
 */
package com.brivavan.shop.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.RegisterLogin.Login;
import com.brivavan.shop.common.CustomDialog;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.xj_AM_Base;

import org.json.JSONArray;
import org.json.JSONObject;

public class GovListActivity extends BaseActivity
{

	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Starts empty, so the list shows zero rows until the first reply; receive_data_json later
	 * replaces this reference with the server's list.
	 */
	private JSONArray jsonArray = new JSONArray();
	private Adapter_One adapter_one;

	/**
	 * Only the headerBack id is handled; clicks on any other view fall through and do nothing.
	 */
	public View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.headerBack) {
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gov_list);
		ImageButton btn_back = (ImageButton) this.findViewById(R.id.headerBack);
		btn_back.setOnClickListener(clickListener);
		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
		headerTitle.setText("选择服务机构");

		// bind_var must run first, because bind_event and base_set_mothod both dereference
		// mPullRefreshListView, which it assigns.
		bind_var();
		bind_event();

		base_set_mothod();

		// Loads the list once on entry, without waiting for the user to pull.
		pulldown_data();
	}

	protected void bind_var() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
	}

	private void bind_event() {
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Do work to refresh the list here.
				String label = DateUtils.formatDateTime(mContext,
						System.currentTimeMillis(),
						DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// A pull-down reloads the whole list; the spinner is stopped in receive_data_json
				// when the reply comes back.
				pulldown_data();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {

				String label = DateUtils.formatDateTime(mContext,
						System.currentTimeMillis(),
						DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// Pull-up loads nothing; it only ends the refresh indicator 50 ms later, posted on
				// the UI thread's looper.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						mPullRefreshListView.onRefreshComplete();
					}
				}, 50);
			}
		});
	}

	private void base_set_mothod() {
		// Only pull-from-start gestures are enabled; the end labels set below apply to the pull-up
		// layout.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		ILoadingLayout startLabels = mPullRefreshListView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("正在下拉刷新..."); // 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在玩命加载中..."); // 刷新时
		startLabels.setReleaseLabel("放开以刷新");// 下来达到一定距离时，显示的提示
		ILoadingLayout endLabels = mPullRefreshListView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("正在上拉刷新..."); // 刚下来时，显示的提示
		endLabels.setRefreshingLabel("正在玩命加载中..."); // 刷新时
		endLabels.setReleaseLabel("放开以刷新");// 下来达到一定距离时，显示的提示

		// The adapter shares the initial empty array; later data reaches it only through
		// updateListView.
		adapter_one = new Adapter_One(mContext, jsonArray);
		mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
	}

	private void pulldown_data() {
		// If stored user data is missing or unparseable, the exception is printed, userCode stays
		// empty, and the request is still sent.
		String userCode = "";
		String str = MyCommon.get_sp(mContext, "FrontUser", "data_str");
		try {
			JSONObject jsonObject = new JSONObject(str);
			JSONObject user = jsonObject.getJSONObject("user");
			userCode = user.getString("userCode");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The sign is computed from this exact timestr, so both fields must come from the same
		// call.
		String timestr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timestr);
		String posturl = "/Government/ListForUserApp";
		JSONObject json = new JSONObject();
		try {
			json.put("timeStr", timestr);
			json.put("sign", sign);
			json.put("userCode", userCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		clickEnable = false;
		String url = MyCommon.getHttpUrl(posturl);
		// Id 1 routes the reply to the list branch of receive_data_json.
		this.com_post_data_json(url, json, 1);
	}

	@Override
	protected void receive_data_json(Object result, int id) {
		if (id == 1) {
			try {
				clickEnable = true;
				JSONObject jsonObject = (JSONObject) result;
				// If the reply has no "list" array, the catch below still calls onRefreshComplete,
				// so the spinner cannot stay stuck.
				jsonArray = jsonObject.getJSONArray("list");
				mPullRefreshListView.onRefreshComplete();
				adapter_one.updateListView(jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
				mPullRefreshListView.onRefreshComplete();
			}
		}
		// 退出登录
		if (id == 2) {
			// After the organization change is accepted, the session is torn down: every tracked
			// activity is popped, stored FrontUser data and the db column are cleared, the socket
			// is told to close, and Login is opened.
			try {
				clickEnable = true;
				// 清除activity栈
				xj_AM_Base.getScreenManager().popAllActivity();// 抛出所有Activity
				// 清除原保存的账号密码
				MyCommon.clear_sp((Activity) mContext, "FrontUser");
				MyCommon.set_db_col_empty(mContext, MyCommon.db_tag);
				// 断开socket连接
				Intent intent = new Intent("close_socket");
				sendBroadcast(intent);
				// 跳转到登录界面
				Intent intent2 = new Intent(mContext, Login.class);
				startActivity(intent2);
				this.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * governmentCode is final so the positive-button listener can capture it; only that button
	 * triggers the update, while cancel just dismisses.
	 */
	protected void select_do(String name, final String governmentCode) {
		new CustomDialog.Builder(mContext).setTitle("提示").setMessage("确认切换到["+name+"]吗?").setPositiveButton("确认",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				updateGovernmentCode(governmentCode);
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create().show();
	}
	
	/**
	 * Builds the same signed payload as pulldown_data plus governmentCode, and posts with id 2 so
	 * the reply takes the logout branch.
	 */
	private void updateGovernmentCode(String governmentCode){
		String userCode = "";
		String str = MyCommon.get_sp(mContext, "FrontUser", "data_str");
		try {
			JSONObject jsonObject = new JSONObject(str);
			JSONObject user = jsonObject.getJSONObject("user");
			userCode = user.getString("userCode");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String timestr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timestr);
		String posturl = "/User/EditGovernmentCode";
		JSONObject json = new JSONObject();
		try {
			json.put("timeStr", timestr);
			json.put("sign", sign);
			json.put("userCode", userCode);
			json.put("governmentCode", governmentCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		clickEnable = false;
		String url = MyCommon.getHttpUrl(posturl);
		this.com_post_data_json(url, json, 2);
	}

	public class Adapter_One extends BaseAdapter {

		/**
		 * Two view types are declared, but getItemViewType returns TYPE_1 for every row, so rows
		 * are built with ViewHolder.
		 */
		final int VIEW_TYPE = 2;
		final int TYPE_1 = 0;
		final int TYPE_2 = 1;
		private LayoutInflater mInflater;
		private JSONArray jsonArray2;

		// 构造器
		public Adapter_One(Context context, JSONArray jsonArray_x) {
			this.mInflater = LayoutInflater.from(context);
			this.jsonArray2 = jsonArray_x;
		}

		// 为了让其显示条目
		@Override
		public int getCount() {
			// A null array counts as zero rows instead of throwing.
			return jsonArray2 == null ? 0 : jsonArray2.length();
		}

		// Get the data item associated with the specified position in
		// the data set.
		@Override
		public Object getItem(int position) {
			try {
				// An out-of-range index makes JSONArray.get throw; the exception is printed and
				// null is returned.
				return jsonArray2 != null ? jsonArray2.get(position) : null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		// Get the row id associated with the specified position in the list.
		@Override
		public long getItemId(int position) {
			// The row position serves as the id, so ids are not tied to a particular organization
			// across reloads.
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE;
		}

		@Override
		public int getItemViewType(int position) {
			return TYPE_1;
		}

		/**
		 * 如果缓存convertView为空，则需要创建View
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			ViewHolder_right holder_right = null;
			int type = getItemViewType(position);
			// New rows are inflated once and their views cached in the tag; recycled rows reuse
			// the cached holder.
			if (convertView == null) {
				// 按当前所需的样式，确定new的布局
				switch (type) {
				case TYPE_1:
					holder = new ViewHolder();
					convertView = mInflater.inflate(R.layout.activity_gov_list_lv_item,
							null);
					holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
					holder.tv_name = (TextView) convertView
							.findViewById(R.id.tv_name);
					holder.tv_address = (TextView) convertView
							.findViewById(R.id.tv_address);
					convertView.setTag(holder);
					break;
				case TYPE_2:
					holder_right = new ViewHolder_right();
					convertView = mInflater.inflate(R.layout.activity_gov_list_lv_item,
							null);
					convertView.setTag(holder_right);
					break;
				}
			} else {
				// 正常的初始化
				switch (type) {
				case TYPE_1:
					holder = (ViewHolder) convertView.getTag();
					break;
				case TYPE_2:
					holder_right = (ViewHolder_right) convertView.getTag();
					break;
				}
			}
			switch (type) {
			case TYPE_1:
				try {
					// If a key is missing, the exception is caught and the row keeps whatever text
					// its recycled view last showed.
					final JSONObject jsonObject = (JSONObject) jsonArray2
							.get(position);
					final String name = jsonObject.getString("name");
					final String address = jsonObject.getString("address");
					final String governmentCode = jsonObject.getString("governmentCode");
					holder.tv_name.setText(name);
					holder.tv_address.setText(address);
					// The listener is reset on every bind, so a recycled row always points at its
					// current item's name and code.
					holder.ll_item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							select_do(name,governmentCode);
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
		 * 根据数据源刷新ListView
		 * @param jsonArray
		 */
		public void updateListView(JSONArray jsonArray) {
			// The reference is swapped, not copied; notifyDataSetChanged makes the list query
			// getCount and getView again.
			this.jsonArray2 = jsonArray;
			this.notifyDataSetChanged();
		}

		/**
		 * 列表项的view holder，放置机构名称和地址。
		 */
		public class ViewHolder {
			
			/**
			 * The whole row layout is the click target that opens the confirm dialog.
			 */
			public LinearLayout ll_item;
			public TextView tv_name;
			public TextView tv_address;

		}

		public class ViewHolder_right {}

	}
}
