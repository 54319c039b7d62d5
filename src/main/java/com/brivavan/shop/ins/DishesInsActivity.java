/*
 * Shows the meal plan for the stored elderly user over the next 15 days as a pull-to-refresh list.
 * onCreate sets the header and calls bind_var, which wires the refresh listener, installs
 * Adapter_One over an empty array with tv_empty as the list's empty view, and posts the first
 * signed request under flag 2. receive_data_json closes the refresh indicator and hands the
 * returned array to the adapter. The adapter renders one row per day with a date heading and three
 * nested lists of dish names for morning, noon and night. Pulling down repeats the request, while
 * pulling up only closes the indicator after 50 ms.
 */
package com.brivavan.shop.ins;

import android.content.Context;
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
import com.brivavan.shop.common.MyCommon;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class DishesInsActivity extends BaseActivity {

	/**
	 * The list view shows this whenever the adapter has no rows.
	 */
	private TextView tv_empty;
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Starts empty so the first layout shows tv_empty; after a response, the activity and the
	 * adapter share the array it delivered.
	 */
	private JSONArray jsonArray=new JSONArray();
	private Adapter_One adapter_one;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dishes_ins);
		((ImageButton)findViewById(R.id.headerBack)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView)findViewById(R.id.headerTitle)).setText("配餐计划");
		bind_var();
	}
	
	protected void bind_var(){
		mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		tv_empty=(TextView)findViewById(R.id.tv_empty);
		// The listener and the adapter both need mPullRefreshListView, and the adapter must exist
		// before a response reaches receive_data_json, hence this order.
		bind_event();
		base_set_mothod();
		pulldown_data();
	}
	
	private void bind_event(){
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Stamps the current date and time, abbreviated, as the last-updated label, then
				// fetches the whole 15-day range again.
				String label = DateUtils.formatDateTime(mContext,System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				pulldown_data();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(mContext,System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// Pull-up sends no request; the indicator is closed 50 ms later on the main
				// thread.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mPullRefreshListView.onRefreshComplete();
					}
				}, 50);
			}
		});
	}
	
	private void base_set_mothod(){
		// Only the top edge reacts to pulls, so pull-down is the way to refresh.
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
		
		// The adapter gets the empty array, so getCount is 0 and tv_empty shows until data
		// arrives.
		adapter_one=new Adapter_One(mContext,jsonArray);
		mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
		
	}
	
	
	private void pulldown_data() {
		// The range runs from today to 15 days ahead, both as yyyy-MM-dd in the device's time
		// zone; Calendar.add carries over month ends, so the 20th of a 30-day month yields the 5th
		// of the next month.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		Date date=new Date();
		String startTime=sdf.format(date);
		Calendar calendar=new GregorianCalendar();
		calendar.setTime(date);
		calendar.add(Calendar.DATE,15);
		String endTime=sdf.format(calendar.getTime());
		
		// The user code is read through MyCommon for the current elderly user, and the timestamp
		// and its signature go with it.
		String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
		String timeStr=MyCommon.getTimestr();
		String sign=MyCommon.getSignTest(timeStr);
		JSONObject jsonobject=new JSONObject();
		try {
			jsonobject.put("timeStr",timeStr);
			jsonobject.put("sign", sign);
			jsonobject.put("userCode", userCode);
			jsonobject.put("startTime", startTime);
			jsonobject.put("endTime", endTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cleared while the request is outstanding and set back when the flag 2 reply arrives.
		clickEnable=false;
		String url= MyCommon.getHttpUrl("DishesPlan/InsPageApp");
		// Flag 2 routes the reply to the matching branch of receive_data_json.
		com_post_data_json(url,jsonobject,2);
	}
	
	// 服务器回来的数据
	@Override
	protected void receive_data_json(Object paramJSON, int flag) {
		if(flag==2){
		try {
				// clickEnable is restored before anything in the reply is read, so a bad reply
				// still restores it.
				clickEnable=true;
				mPullRefreshListView.onRefreshComplete();
				// For flag 2 the response itself is the array, not an object holding one. Any
				// other type throws ClassCastException after the refresh has been completed.
				jsonArray = (JSONArray) paramJSON;
				adapter_one.updateListView(jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Binds each day object to a row with a date heading and one nested list per meal.
	 */
	public class Adapter_One extends BaseAdapter {
		final int VIEW_TYPE = 2;
		final int TYPE_1 = 0;
		final int TYPE_2 = 1;
		private LayoutInflater mInflater;
		private JSONArray jsonArray2;

		public Adapter_One(Context context,JSONArray ele) {
			mInflater = LayoutInflater.from(context);
			this.jsonArray2=ele;
		}
		@Override
		public int getCount() {
			return jsonArray2==null?0:jsonArray2.length();
		}
		@Override
		public Object getItem(int arg0) {
			try {
				return jsonArray2==null?null:jsonArray2.get(arg0);
			} catch (Exception e) {e.printStackTrace();return null;}
		}
		@Override
		public long getItemId(int paramInt) {
			return paramInt;
		}
		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE;
		}
		@Override
		public int getItemViewType(int position) {
			return TYPE_1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);
			ViewHolder holder = null;
			ViewHolder_right holder_right = null;
			if (convertView == null) {
				if (type == TYPE_1) {
					holder = new ViewHolder();
					convertView = mInflater.inflate(R.layout.activity_dishes_lv_item, null);
					holder.ll_out_morning= (LinearLayout)convertView.findViewById(R.id.ll_out_morning);
					holder.ll_out_noon= (LinearLayout)convertView.findViewById(R.id.ll_out_noon);
					holder.ll_out_night= (LinearLayout)convertView.findViewById(R.id.ll_out_night);
					holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
					convertView.setTag(holder);
				} else if (type == TYPE_2) {
					holder_right = new ViewHolder_right();
					convertView = mInflater.inflate(R.layout.activity_dishes_lv_item, null);
					convertView.setTag(holder_right);
				}
			} else {
				if (type == TYPE_1) {
					holder = (ViewHolder) convertView.getTag();
				} else if (type == TYPE_2) {
					holder_right = (ViewHolder_right) convertView.getTag();
				}
			}
			if (type == TYPE_1) {
				try {
					// A recycled row may still hold another day's dishes, so all three meal lists
					// are emptied before anything is read.
					holder.ll_out_morning.removeAllViews();
					holder.ll_out_noon.removeAllViews();
					holder.ll_out_night.removeAllViews();
					JSONObject jo=(JSONObject)jsonArray2.get(position);
					
					// day goes in brackets after the date in the heading; getString turns a
					// non-string value into text.
					String day=jo.getString("day");
					String time=jo.getString("time");
					// Only the first 10 characters of dealDateFormat's result are kept. A shorter
					// result throws, and the catch leaves this recycled row's earlier date text in
					// place, with its meal lists already emptied.
					holder.tv_text.setText(MyCommon.dealDateFormat(time).substring(0,10)+"("+day+")");
					
					// All three lists are read before any dishes are added. A missing meal
					// object therefore throws with the row's meal lists left empty.
					JSONArray listDishesPlanMorningItem=jo.getJSONObject("dishesPlanMorningDTO").getJSONArray("listDishesPlanMorningItem");
					JSONArray listDishesPlanNoonItem=jo.getJSONObject("dishesPlanNoonDTO").getJSONArray("listDishesPlanNoonItem");
					JSONArray listDishesPlanNightItem=jo.getJSONObject("dishesPlanNightDTO").getJSONArray("listDishesPlanNightItem");
					
					// Each dish becomes one inflated sub-view showing its dishesName; a dish
					// without that key throws and ends this row, keeping only the dishes added
					// before it.
					for(int i=0;i<listDishesPlanMorningItem.length();i++){
						JSONObject jo2=listDishesPlanMorningItem.getJSONObject(i);
						String dishesName=jo2.getString("dishesName");
						View view=mInflater.inflate(R.layout.activity_dishes_lv_item_sub, null);
						((TextView)view.findViewById(R.id.tv_text)).setText(dishesName);
						holder.ll_out_morning.addView(view);
					}
					
					for(int i=0;i<listDishesPlanNoonItem.length();i++){
						JSONObject jo2=listDishesPlanNoonItem.getJSONObject(i);
						String dishesName=jo2.getString("dishesName");
						View view=mInflater.inflate(R.layout.activity_dishes_lv_item_sub, null);
						((TextView)view.findViewById(R.id.tv_text)).setText(dishesName);
						holder.ll_out_noon.addView(view);
					}
					
					for(int i=0;i<listDishesPlanNightItem.length();i++){
						JSONObject jo2=listDishesPlanNightItem.getJSONObject(i);
						String dishesName=jo2.getString("dishesName");
						View view=mInflater.inflate(R.layout.activity_dishes_lv_item_sub, null);
						((TextView)view.findViewById(R.id.tv_text)).setText(dishesName);
						holder.ll_out_night.addView(view);
					}
				} catch (Exception e) {e.printStackTrace();}
			}else if (type == TYPE_2) {
			}
			return convertView;
		}
		/**
		 * Replaces the array, prints its length to standard output and asks the list to redraw.
		 */
		public void updateListView(JSONArray ele) {
			this.jsonArray2=ele;
			System.out.println(jsonArray2.length());
			this.notifyDataSetChanged();
		}
		/**
		 * Holds the views looked up once at inflation, so recycled rows skip the lookups.
		 */
		public class ViewHolder{
			public TextView tv_text;
			public LinearLayout ll_out_morning,ll_out_noon,ll_out_night;
		}
		public class ViewHolder_right{
		}
	}
}
