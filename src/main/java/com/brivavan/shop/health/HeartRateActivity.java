/*
 * Shows the heart-rate readings from the past year for the elderly user stored under
 * "elderlyUserCode", paged 20 at a time from the DataXinlv/UserPage endpoint. onCreate runs
 * bind_var, which attaches the pull listeners, sets up the list, adapter and the startTime/endTime
 * range, then requests page 1. A pull down restarts paging as task 1 and a pull up fetches the
 * next page as task 2 while haveornot is 1. receive_data_json replaces or extends the shared
 * jsonArray, advances pageIndex on full pages and refreshes Adapter_One, whose rows show a
 * reading's user name, time, beat count and an abnormal mark.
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

public class HeartRateActivity extends BaseActivity {

	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Page number the next request sends; reset to 1 by pulldown_data and increased by 1 only when
	 * a reply fills a whole page.
	 */
	private int pageIndex; //当前在第几页
	private int pageSize; //每页条数
	/**
	 * 1 while further pages may exist, 0 once a reply came back shorter than pageSize;
	 * onPullUpToRefresh reads it to decide whether to send a request.
	 */
	private int haveornot; //是否还有更多数据
	private Adapter_One adapter_one;
	/**
	 * Holds every row loaded since the last pull down; task 1 replies replace it and task 2
	 * replies append to it.
	 */
	private JSONArray jsonArray = new JSONArray();
	private TextView tv_empty;

	/**
	 * Query range in yyyy-MM-dd form, computed once in base_set_mothod and sent unchanged with
	 * every page request.
	 */
	private String startTime;	
	private String endTime;	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate);   //设置对应view
        bind_var(); 
		
    }	
	
	
    /*
     * 绑定变量
     */
	protected void bind_var() { 
		
		  mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		  tv_empty = (TextView) findViewById(R.id.tv_empty);
		  
		  bind_event();  //绑定事件
		  base_set_mothod(); //基础设置
		
		  // Must follow base_set_mothod, which creates the adapter and fills startTime and
		  // endTime; calling this first would send the first request without range values and
		  // leave its reply with no adapter.
		  pulldown_data(); //首次获取数据		  
		
	}
	
	
	
    /*
     * 绑定事件
     */
	private void bind_event() {
		
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				pulldown_data();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// A request is sent only while earlier replies were full pages; otherwise the
				// branch below just closes the indicator.
				if(haveornot == 1) {
					pullup_data();
				}
				else{
					// No request means no reply to end the pull-up animation, so it is ended here
					// after a 50 ms delay.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							mPullRefreshListView.onRefreshComplete();
						}
					}, 50);
				}
			}
		});		
		
	}
	
    /*
     * 基础设置
     */
	private void base_set_mothod() {
		
        //设置可上拉刷新和下拉加载
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH); 		
		
        // tv_empty takes the list's place whenever the adapter count is zero, e.g. when no
        // readings fall in the past year.
        mPullRefreshListView.setEmptyView(tv_empty);
        
        //设置下拉的标识
        ILoadingLayout startLabels_ex = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels_ex.setPullLabel("正在下拉刷新...");// 刚下拉时，显示的提示
        startLabels_ex.setRefreshingLabel("正在玩命加载中...");// 刷新时
        startLabels_ex.setReleaseLabel("放开以刷新");// 下拉达到一定距离时，显示的提示


        //设置上拉的标识
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        endLabels.setReleaseLabel("放开以刷新");// 上拉达到一定距离时，显示的提示		
	
        adapter_one = new Adapter_One(mContext,jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
        
        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
        TextView headerTitle = (TextView)findViewById(R.id.headerTitle);
        headerTitle.setText("心率数据");
        
        //默认查询时间范围：最近一年
        Date now = new Date();
        SimpleDateFormat sdfdate = new SimpleDateFormat("yyyy-MM-dd");
    	// endTime is today and startTime the same calendar date one year earlier, both as
    	// yyyy-MM-dd; the range is fixed when the activity opens, so a later pull down still uses
    	// it.
    	endTime = sdfdate.format(now);
    	Calendar cal = Calendar.getInstance();
    	cal.setTime(now);
    	cal.add(Calendar.YEAR, -1);		
    	startTime = sdfdate.format(cal.getTime());
        
	}	
	
    /*
     * 下拉刷新
     */
	private void pulldown_data() {		
		
		// Restarts paging so the next reply replaces the list and pull up works again even after
		// the end was reached.
		pageIndex = 1;
		pageSize = 20;
		haveornot = 1;
		
		String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");		
		
		String timeStr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timeStr);
		
		JSONObject tempJSONObject = new JSONObject();
		
		try {
			tempJSONObject.put("timeStr", timeStr);
			tempJSONObject.put("sign", sign);
			
			//参数
			tempJSONObject.put("userCode", userCode);
			tempJSONObject.put("pageIndex", pageIndex);
			tempJSONObject.put("pageSize", pageSize);
			
			//查询时间范围
			tempJSONObject.put("startTime", startTime);
			tempJSONObject.put("endTime", endTime);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		String url = MyCommon.getDeviceUrl("DataXinlv/UserPage");
		
		// clickEnable is cleared while the request is out and set again at the start of reply
		// handling; task id 1 selects the replace branch in receive_data_json.
		clickEnable = false;
		com_post_data_json(url,tempJSONObject,1);
		
	}
		
    /*
     * 上拉加载
     */
	private void pullup_data() {
		
		String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
		
		String timeStr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timeStr);
		
		JSONObject tempJSONObject = new JSONObject();

		try {
			tempJSONObject.put("timeStr", timeStr);
			tempJSONObject.put("sign", sign);
			
			//参数
			tempJSONObject.put("userCode", userCode);
			// Sends the page number left by the last full reply: after two full pages of 20 it
			// asks for page 3.
			tempJSONObject.put("pageIndex", pageIndex);
			tempJSONObject.put("pageSize", pageSize);
			
			//查询时间范围
			tempJSONObject.put("startTime", startTime);
			tempJSONObject.put("endTime", endTime);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		String url = MyCommon.getDeviceUrl("DataXinlv/UserPage");
		
		clickEnable = false;
		// Task id 2 selects the append branch; this uses the _hidden request call, unlike the
		// first-page load.
		com_post_data_json_hidden(url,tempJSONObject,2);
		
	}


	@Override
	protected void receive_data_json(Object content, int taskId) {		
		
		//根据唯一标识判断数据返回对象
		if (taskId == 1) {	
			try {
				clickEnable = true;
				JSONObject tempContent = (JSONObject) content;
				// The reply's list becomes the whole data set, discarding rows from earlier pull
				// ups.
				jsonArray = tempContent.getJSONArray("list");
				// Fewer than 20 rows means the server has run out, e.g. 12 rows sets haveornot to
				// 0; a full 20 advances pageIndex, so a last page of exactly 20 costs one extra
				// empty request before paging stops.
				if (jsonArray.length() < pageSize) { //没有更多数据了
					haveornot = 0;
				}
				else{ //还有更多数据
					pageIndex +=1;
				}
				
				mPullRefreshListView.onRefreshComplete(); //结束刷新状态
				adapter_one.updateListView(jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, such as a missing list key or a reply that is not a JSONObject,
				// still ends the refresh indicator.
				mPullRefreshListView.onRefreshComplete();
			}						    
		}
		
		//根据唯一标识判断数据返回对象
		if (taskId == 2) {
			try {
				clickEnable = true;
				//在原来的数据上增加新数据
				JSONObject tempContent = (JSONObject) content;
				JSONArray tempArray = tempContent.getJSONArray("list");
				int iLen = tempArray.length();
				
				if (iLen < pageSize) { //没有更多数据了
					haveornot = 0;
				}
				else{	
					pageIndex +=1;
				}
									
				for (int i = 0; i < tempArray.length(); i++) {
					// New rows go after the existing ones in the same array the adapter holds.
					jsonArray.put(tempArray.get(i));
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
	 * Turns each record of jsonArray2 into an activity_heart_rate_lv_item row, keeping its
	 * TextViews in a ViewHolder attached as the view tag so recycled rows skip the lookups.
	 */
	public class Adapter_One extends BaseAdapter {
		/* 设置常量，用来表示不同的类型标识，是你复用的根据 */
		final int VIEW_TYPE = 2;   //要显示的样式数量
		final int TYPE_1 = 0;     //每项的类型（如果你有两种不同的样式要显示，就要有两个不同的标识）
		final int TYPE_2 = 1;
		private LayoutInflater mInflater;
		private JSONArray jsonArray2;
		
		public Adapter_One(Context context,JSONArray tempJSONArray) {
			mInflater = LayoutInflater.from(context);		
			jsonArray2 = tempJSONArray;
		}
		
		@Override
		public int getCount() {
			// With no array the list has no rows, which brings up the empty view.
			return jsonArray2 == null ? 0 : jsonArray2.length();
		}

		@Override
		public Object getItem(int position) {
			try {
				return jsonArray2 != null ? jsonArray2.get(position) : null;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		/**
		 * 获取当前要显示元素的类型
		 * @param position
		 * @return
		 */
		public int getItemViewType(int position) {
			// Every position maps to TYPE_1, so only the ViewHolder branch of getView runs.
			if(position == 0){
				return TYPE_1;
			}
			else{
				return TYPE_1;
			}
		}
		@Override
		public int getViewTypeCount() {
			// Declares two view types to the ListView though getItemViewType yields only TYPE_1.
			return VIEW_TYPE;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			/*
			根据position获取当前view
			*/
			int viewType = getItemViewType(position); 
			ViewHolder holder = null; 
			ViewHolder_right holder2 = null;
			// Views are inflated and looked up only for a fresh row; a recycled row brings its
			// holder back through getTag.
			if(convertView == null){
				switch (viewType) 
				{ 
				case TYPE_1: //左边				
					holder = new ViewHolder();
					convertView = mInflater.inflate(R.layout.activity_heart_rate_lv_item, null);
					
					holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
					holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
					holder.tv_heart_rate = (TextView) convertView.findViewById(R.id.tv_heart_rate);
					holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
					
					convertView.setTag(holder);
					break;
					
				case TYPE_2: //右边	
					holder2 = new ViewHolder_right();
					convertView = mInflater.inflate(R.layout.activity_heart_rate_lv_item, null);
					convertView.setTag(holder2);					
					break;
				}				
				
			}else{ 				
				switch (viewType) 
				{ 
				case TYPE_1: //左边				
					holder = (ViewHolder) convertView.getTag(); 
					break; 
				case TYPE_2: //右边
					holder2 = (ViewHolder_right) convertView.getTag(); 
					break;
				} 
			}			
			
			if(viewType == TYPE_1) //左边
			{
				try {
					// Reads userName, createTime, heartBeats and isNormal; a missing key throws
					// JSONException, which is only logged, leaving the fields not yet set with
					// their earlier text.
					JSONObject tempAlarmObject = (JSONObject) jsonArray2.get(position);
	                
					String userName = tempAlarmObject.getString("userName");
					String createTime = tempAlarmObject.getString("createTime");
					String heartBeats = tempAlarmObject.getString("heartBeats");
					String isNormal = tempAlarmObject.getString("isNormal");
                
					holder.tv_name.setText(userName);
					holder.tv_time.setText(MyCommon.dealDateFormatMin(createTime));
					holder.tv_heart_rate.setText("心率：" + heartBeats);
					// Cleared first because a recycled row may still show the mark of another
					// record; only an isNormal of "0" sets the abnormal text, and any other value
					// leaves it blank.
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
		

		public void updateListView(JSONArray tempJSONArray){
			// Takes the given array, which after a pull down is a different object than before,
			// and tells the list to redraw from it.
			jsonArray2 = tempJSONArray;		
			// 更新listview 
			notifyDataSetChanged();
		}

		/* 存放控件 */ 
		public class ViewHolder{
			/**
			 * Set in getView when a row is inflated and reused through the view tag after that.
			 */
			public TextView tv_name;
			public TextView tv_time;
			public TextView tv_heart_rate;
			public TextView tv_status;
		}
		
		/* 存放控件 */ 
		public class ViewHolder_right{
		
		}		


	}

}
