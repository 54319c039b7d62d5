/*
 * Lists the stored elderly user's assessments from ElderlyCheckinAssess/ElderlyServePageApp in
 * pages of ten. Pull-down reloads page 1 under tag 1, and pull-up fetches the next page under tag
 * 2 while haveornot is 1. receive_data_json replaces or extends list and hands it to Adapter_One,
 * which shows userName, the assessment time and sumScore followed by 分. A tapped row passes its
 * elderlyCheckinAssessCode to CheckinAssessClassActivity.
 */
package com.brivavan.shop.ins;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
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

/**
 * The elderly person's check-in assessments, page by page. A row opens its classes in
 * CheckinAssessClassActivity.
 */
public class CheckinAssessActivity extends BaseActivity {

	/**
	 * pageIndex is the next page to ask for and pageSize the rows per page; haveornot is 1 while
	 * more pages may follow.
	 */
	private int pageIndex,pageSize,haveornot;
	private PullToRefreshListView mPullRefreshListView;
	private TextView tv_empty;
	/**
	 * Null until the first tag-1 reply stores the server's array; the adapter treats null as no
	 * rows, so tv_empty shows meanwhile.
	 */
	private JSONArray list;
	private Adapter_One adapter_one;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_checkin_assess);
		// base_set_mothod must precede pulldown_data: it sets pageSize, which the reply handler
		// compares against, and creates adapter_one, which the handler updates.
		bind_var();
		bind_event();
		base_set_mothod();
		pulldown_data();
	}

	private void bind_var(){
		mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		tv_empty = (TextView)findViewById(R.id.tv_empty);
	}

	private void bind_event(){
		findViewById(R.id.headerBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// Paging is reset here, not in pulldown_data, so the first load relies on
				// base_set_mothod setting the same values.
				pageIndex=1;pageSize=10;haveornot=1;
				pulldown_data();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				if(haveornot==1)
					pullup_data();
				else{
					// Nothing is posted once the last page arrived; the footer is closed by a
					// Runnable run 50 ms later instead of inside this callback.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							mPullRefreshListView.onRefreshComplete();
						}
					}, 50);
				}
			}
		});
	}

	private void base_set_mothod(){
		((TextView)findViewById(R.id.headerTitle)).setText("评估记录");
		pageIndex=1;pageSize=10;haveornot=1;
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
		adapter_one=new Adapter_One(mContext,list);
		mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
	}

	//评估记录分页
	private void pulldown_data(){
		clickEnable=false;
		com_post_data_json(MyCommon.getHttpUrl("ElderlyCheckinAssess/ElderlyServePageApp"),page_data(),1);
	}

	private void pullup_data(){
		clickEnable=false;
		com_post_data_json_hidden(MyCommon.getHttpUrl("ElderlyCheckinAssess/ElderlyServePageApp"),page_data(),2);
	}

	/**
	 * timeStr and sign come from one getTimestr value; pageIndex and pageSize are read when the
	 * request is built.
	 */
	private JSONObject page_data(){
		String timeStr=MyCommon.getTimestr();
		JSONObject jsonobject=new JSONObject();
		try {
			jsonobject.put("timeStr",timeStr);
			jsonobject.put("sign", MyCommon.getSignTest(timeStr));
			jsonobject.put("userCode", MyCommon.get_elderly_codename(mContext, "elderlyUserCode"));
			jsonobject.put("pageIndex", pageIndex);
			jsonobject.put("pageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonobject;
	}

	// 服务器回来的数据: 1 replaces the list, 2 appends the next page
	@Override
	protected void receive_data_json(Object paramJSON, int flag) {
		try {
			clickEnable=true;
			JSONArray list2=((JSONObject) paramJSON).getJSONObject("pageInfo").getJSONArray("list");
			// A page of 10 rows advances pageIndex, for example from 1 to 2. A page of 3 sets
			// haveornot to 0 without advancing, after which pull-up sends nothing until a
			// pull-down resets paging.
			if(list2.length()<pageSize){
				haveornot=0;
			}else{
				pageIndex++;
			}
			if(flag==1){
				list=list2;
			}else{
				for(int i=0;i<list2.length();i++){
					// Appending changes the array the adapter already holds, so updateListView
					// below only has to redraw it.
					list.put(list2.get(i));
				}
			}
			mPullRefreshListView.onRefreshComplete();
			adapter_one.updateListView(list);
		} catch (Exception e) {
			// A reply without pageInfo.list leaves list and paging unchanged but still ends the
			// refresh animation.
			e.printStackTrace();
			mPullRefreshListView.onRefreshComplete();
		}
	}

	public class Adapter_One extends BaseAdapter {
		private LayoutInflater mInflater;
		private JSONArray jsonArray;

		public Adapter_One(Context context,JSONArray ele) {
			mInflater = LayoutInflater.from(context);
			this.jsonArray=ele;
		}
		@Override
		public int getCount() {
			return jsonArray==null?0:jsonArray.length();
		}
		@Override
		public Object getItem(int arg0) {
			try {
				return jsonArray==null?null:jsonArray.get(arg0);
			} catch (Exception e) {e.printStackTrace();return null;}
		}
		@Override
		public long getItemId(int paramInt) {
			return paramInt;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				// Recycled rows reuse the holder in the view tag; fresh ones inflate
				// activity_checkin_assess_lv_item and cache ll_out and the three TextViews.
				convertView = mInflater.inflate(R.layout.activity_checkin_assess_lv_item, null);
				holder.ll_out= (LinearLayout)convertView.findViewById(R.id.ll_out);
				holder.tv_userName = (TextView) convertView.findViewById(R.id.tv_userName);
				holder.tv_createTime = (TextView) convertView.findViewById(R.id.tv_createTime);
				holder.tv_fen= (TextView)convertView.findViewById(R.id.tv_fen);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			try {
				JSONObject jo=(JSONObject)jsonArray.get(position);
				// Captured on each bind, so the new listener on a recycled row opens the
				// assessment now displayed rather than the one first bound to that view.
				final String elderlyCheckinAssessCode=jo.getString("elderlyCheckinAssessCode");
				holder.tv_userName.setText(jo.getString("userName"));
				holder.tv_createTime.setText("评估时间："+MyCommon.dealDateFormatMin(jo.getString("createTime")));
				// sumScore is shown as given, so "85" becomes 85分.
				holder.tv_fen.setText(jo.getString("sumScore")+"分");
				holder.ll_out.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(mContext,CheckinAssessClassActivity.class);
						intent.putExtra("elderlyCheckinAssessCode",elderlyCheckinAssessCode);
						startActivity(intent);
					}
				});
			} catch (Exception e) {e.printStackTrace();}
			return convertView;
		}
		public void updateListView(JSONArray ele) {
			this.jsonArray=ele;
			this.notifyDataSetChanged();
		}
		public class ViewHolder{
			public TextView tv_userName,tv_createTime,tv_fen;
			public LinearLayout ll_out;
		}
	}
}
