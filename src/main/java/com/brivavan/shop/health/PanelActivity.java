/*
 * Shows a fixed menu of seven health measures, each of which opens its own data screen when its
 * name is tapped. The rows are built locally in pulldown_data rather than fetched from a server.
 * onCreate calls bind_var, which wires the refresh listener, sets up the list and adapter, and
 * then fills the rows. Pulling down rebuilds the same rows and closes the indicator after one
 * second.
 */
package com.brivavan.shop.health;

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
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class PanelActivity extends BaseActivity {

	// 刷新列表
	private PullToRefreshListView mPullRefreshListView; // 下拉刷新
	private JSONArray jsonArray = new JSONArray(); // 列表项数据
	private Adapter_One adapter_one; // 适配器
    private TextView tv_empty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_panel);
		bind_var();
	}

	// 绑定组件并初始化变量
	protected void bind_var() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
		bind_event();
		base_set_mothod();

		// Must come after base_set_mothod, because pulldown_data calls adapter_one.updateListView,
		// and adapter_one is null until then.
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
					// pulldown_data finishes at once with no reply to wait for, so the indicator
					// is closed on a one-second timer.
					new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								mPullRefreshListView.onRefreshComplete();
							}
						}, 1000);
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
															DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE |
															DateUtils.FORMAT_ABBREV_ALL);
					// 更新最后刷新的时间
					refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
					// No data is loaded for a pull-up; the indicator is just closed after 50 ms.
					new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 50);

				}
			});
	}

	// 基本设置
	private void base_set_mothod() {
		// Only pull-down is enabled, so the end labels set below go with a gesture this mode does
		// not offer.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mPullRefreshListView.setEmptyView(tv_empty);
        
		ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("正在下拉刷新...");
		startLabels.setRefreshingLabel("正在玩命加载中...");
		startLabels.setReleaseLabel("放开以刷新");

		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("正在上拉刷新...");
		endLabels.setRefreshingLabel("正在玩命加载中...");
		endLabels.setReleaseLabel("放开以刷新");

		// Starts with the empty field array; pulldown_data then replaces the rows through
		// updateListView.
		adapter_one = new Adapter_One(mContext, jsonArray);
		mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);

		((ImageButton) findViewById(R.id.headerBack)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		((TextView) findViewById(R.id.headerTitle)).setText("健康数据");
	}

	// 顶部刷新
	private void pulldown_data() {
		try {
			// A new array on each pull keeps repeated pulls from duplicating the seven entries.
			jsonArray = new JSONArray();

			// Each entry carries name, deviceType and icon, but getView reads only name, and the
			// click handler matches on it.
			JSONObject json = new JSONObject();
			json.put("name", "血压");
			json.put("deviceType", "xiaoDou");
			json.put("icon", "watch.png");
			jsonArray.put(json);

			json = new JSONObject();
			json.put("name", "心率");
			json.put("deviceType", "xueYaJiAiAoLe");
			json.put("icon", "watch.png");
			jsonArray.put(json);
			
			json = new JSONObject();
			json.put("name", "血糖");
			json.put("deviceType", "yjgateway");
			json.put("icon", "watch.png");
			jsonArray.put(json);

			json = new JSONObject();
			json.put("name", "血氧");
			json.put("deviceType", "yjsbjian");
			json.put("icon", "watch.png");
			jsonArray.put(json);

			json = new JSONObject();
			json.put("name", "血脂");
			json.put("deviceType", "qzxueTangYi");
			json.put("icon", "watch.png");
			jsonArray.put(json);

			json = new JSONObject();
			json.put("name", "胆固醇");
			json.put("deviceType", "cameraHK");
			json.put("icon", "watch.png");
			jsonArray.put(json);

			json = new JSONObject();
			json.put("name", "尿酸");
			json.put("deviceType", "nanXue");
			json.put("icon", "watch.png");
			jsonArray.put(json);
			
			// Hands the rebuilt array to the adapter and triggers a redraw.
			adapter_one.updateListView(jsonArray);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/********************* 适配器Adapter_One相关开始 *********************/
	public class Adapter_One extends BaseAdapter {

		private LayoutInflater mInflater;
		private JSONArray jsonArray2;
		final int VIEW_TYPE = 2;
		final int TYPE_1 = 0;
		final int TYPE_2 = 1;

		// 适配器上下文、列表项数据
		public Adapter_One(Context context, JSONArray json) {
			this.mInflater = LayoutInflater.from(context);
			this.jsonArray2 = json;
		}

		// 获取项目数
		public int getCount() {
			// A null array counts as zero rows.
			return jsonArray2 == null ? 0 : jsonArray2.length();
		}

		// 获取对应项目
		public Object getItem(int position) {
			try {
				return jsonArray2 != null ? jsonArray2.get(position) : null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		// 获取项目id
		public long getItemId(int position) {
			return position;
		}

		public int getViewTypeCount() {
			//这个方法返回几，系统在回收item view对象的时候就有几个回收堆 当getItemViewType()的返回值大于1时必须重写
			return VIEW_TYPE;
		}

		/**
		 * Returns TYPE_1 for every position, so only the ViewHolder branches of getView run, even
		 * though two view types are declared.
		 */
		public int getItemViewType(int position) {
			//根据实际情况返回view的类型
			return TYPE_1;

		}

		public View getView(int position, View convertView, ViewGroup parent) {

			int type = getItemViewType(position);

			ViewHolder holder = null;
			ViewHolder_right holder_r = null;

			if (convertView == null) {

				switch (type) {
					case TYPE_1:
						holder = new ViewHolder();

						convertView = mInflater.inflate(R.layout.fragment_device_lv_item, null);
						holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);

						convertView.setTag(holder);

						break;

					case TYPE_2:
						holder_r = new ViewHolder_right();

						convertView = mInflater.inflate(R.layout.fragment_device_lv_item, null);

						convertView.setTag(holder_r);
						break;
				}

			} else {

				switch (type) {
					case TYPE_1:
						holder = (ViewHolder)convertView.getTag();
						break;

					case TYPE_2:
						holder_r = (ViewHolder_right)convertView.getTag();
						break;

				}
			}

			if (type == TYPE_1) {
				try {
					// Row positions follow the order of the entries in pulldown_data.
					JSONObject json = (JSONObject) jsonArray2.get(position);
					final String name = json.getString("name");
					holder.tv_name.setText(name);

					// A fresh listener is set on each bind, replacing the one a recycled row held,
					// and it captures this row's name. A name matching none of the seven labels
					// does nothing, so these labels must match pulldown_data exactly.
					holder.tv_name.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							if(name.equals("血压")){
							     Intent intent = new Intent(mContext, BloodPressureActivity.class);
							     startActivity(intent);
							}
							if(name.equals("心率")){
							     Intent intent = new Intent(mContext, HeartRateActivity.class);
							     startActivity(intent);
							}
							if(name.equals("血糖")){
								Intent intent = new Intent(mContext, BloodSugarActivity.class);
								startActivity(intent);
							}
							if(name.equals("血氧")){
							     Intent intent = new Intent(mContext, OxygenActivity.class);
							     startActivity(intent);
							}
							if(name.equals("血脂")){
							     Intent intent = new Intent(mContext, BloodFatActivity.class);
							     startActivity(intent);
							}
							if(name.equals("胆固醇")){
								Intent intent = new Intent(mContext, CholesterolActivity.class);
								startActivity(intent);
							}
							if(name.equals("尿酸")){
								 Intent intent = new Intent(mContext, UricAcidActivity.class);
								 startActivity(intent);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return convertView;
		}

		// 更新刷新列表
		public void updateListView(JSONArray json) {
			// Replaces the adapter's rows with the given array and redraws the list.
			this.jsonArray2 = json;
			notifyDataSetChanged();
		}

		//每一种类型的item 都需要一个
		public class ViewHolder {
			public TextView tv_name;
		}

		public class ViewHolder_right {
		}
	}
	/********************* 适配器Adapter_One相关结束 *********************/

}
