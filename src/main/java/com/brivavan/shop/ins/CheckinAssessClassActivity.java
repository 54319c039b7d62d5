/*
 * Shows the assessment records for one check-in assessment, named by the elderlyCheckinAssessCode
 * intent extra, as a pull-to-refresh list. onCreate wires the views, installs an adapter over a
 * still-null list and posts a signed request under flag 1. receive_data_json takes the response's
 * "list" array, updates the paging fields and hands the array to Adapter_One. Adapter_One renders
 * one row per class with its total score and a nested line per assessed item. Pulling down resets
 * paging and repeats the same request, pulling up only closes the indicator after 50 ms, and
 * clickEnable is cleared while a request is outstanding.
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

public class CheckinAssessClassActivity extends BaseActivity {

	/**
	 * Paging state: pageIndex starts at 1 and pageSize at 10, and haveornot drops to 0 once a
	 * response returns fewer than pageSize rows.
	 */
	private int pageIndex,pageSize,haveornot;
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Null until the first response; the adapter treats null as zero rows.
	 */
	private JSONArray	list;
	private String elderlyCheckinAssessCode="";
	private Adapter_One adapter_one;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_checkin_assess_class);
		// A missing extra makes this null rather than the empty default, and org.json's put with a
		// null value then leaves the key out of the request.
		this.elderlyCheckinAssessCode=getIntent().getStringExtra("elderlyCheckinAssessCode");
		// Order matters: bind_var finds the list view that bind_event and base_set_mothod use, and
		// the adapter must exist before a response reaches receive_data_json.
		bind_var();
		bind_event();
		base_set_mothod();
		//pull down
		pulldown_data();
	}

	private void bind_var(){
		mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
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
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Stamps the header with the current date and time, abbreviated, as the
				// last-updated label.
				String label = DateUtils.formatDateTime(mContext,
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// Resets paging to page 1 with size 10 before sending the same request again.
				pageIndex=1;pageSize=10;haveornot=1;
				pulldown_data();
			}
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(mContext,
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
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
		((TextView)findViewById(R.id.headerTitle)).setText("评估记录");
		pageIndex=1;pageSize=10;haveornot=1;
		// BOTH lets the list be pulled from the top and from the bottom, each edge with its own
		// labels below.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("正在下拉刷新...");
		startLabels.setRefreshingLabel("正在玩命加载中...");
		startLabels.setReleaseLabel("放开以刷新");
		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("正在上拉刷新...");
		endLabels.setRefreshingLabel("正在玩命加载中...");
		endLabels.setReleaseLabel("放开以刷新");
		// list is still null here, so the adapter starts with zero rows until the first response.
		adapter_one=new Adapter_One(mContext,list);
		mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
	}

	//获取评估记录
	private void pulldown_data(){
		// The timestamp and its signature come from MyCommon and travel with the assessment code.
		String timeStr=MyCommon.getTimestr();
		String sign=MyCommon.getSignTest(timeStr);
		JSONObject jsonobject=new JSONObject();
		try {
			jsonobject.put("timeStr",timeStr);
			jsonobject.put("sign", sign);
			jsonobject.put("elderlyCheckinAssessCode", this.elderlyCheckinAssessCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cleared here and set back at the start of the flag 1 branch in receive_data_json.
		clickEnable=false;
		String url= MyCommon.getHttpUrl("ElderlyCheckinAssess/ElderlyServePageAppClass");
		// Flag 1 routes the reply to the matching branch of receive_data_json.
		com_post_data_json(url,jsonobject,1);
	}

	// 服务器回来的数据
	@Override
	protected void receive_data_json(Object paramJSON, int flag) {
		if(flag==1){
			try {
				clickEnable=true;
				JSONObject jsonobject = (JSONObject) paramJSON;
				// The new array replaces the shown one rather than being appended; a missing
				// "list" key throws into the catch.
				list=jsonobject.getJSONArray("list");
				// For example, 7 rows against a pageSize of 10 set haveornot to 0, while exactly
				// 10 rows move pageIndex from 1 to 2.
				if(list.length()<pageSize){
					haveornot=0;
				}else{
					pageIndex++;
				}
				mPullRefreshListView.onRefreshComplete();
				adapter_one.updateListView(list);
			} catch (Exception e) {
				e.printStackTrace();
				// The indicator is closed on failure too, so a malformed reply does not leave the
				// list stuck refreshing; the shown rows stay as they were.
				mPullRefreshListView.onRefreshComplete();
			}
		}
	}

	/**
	 * Binds each JSON object of the array to a row holding the class name, the total score and a
	 * nested list of item lines.
	 */
	public class Adapter_One extends BaseAdapter {
		final int VIEW_TYPE = 2;
		final int TYPE_1 = 0;
		final int TYPE_2 = 1;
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
					convertView = mInflater.inflate(R.layout.activity_checkin_assess_class_lv_item, null);
					holder.ll_out= (LinearLayout)convertView.findViewById(R.id.ll_out);
					holder.tv_className = (TextView) convertView.findViewById(R.id.tv_className);
					holder.tv_fen= (TextView)convertView.findViewById(R.id.tv_fen);
					convertView.setTag(holder);
				} else if (type == TYPE_2) {
					holder_right = new ViewHolder_right();
					convertView = mInflater.inflate(R.layout.activity_checkin_assess_class_lv_item, null);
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
					JSONObject jo=(JSONObject)jsonArray.get(position);
					// getString turns a numeric value into text; a missing key throws and the
					// catch leaves the row only partly filled.
					String className=jo.getString("name");
					String sumScore=jo.getString("sumScore");
					JSONArray listElderlyCheckinAssessItem=jo.getJSONArray("listElderlyCheckinAssessItem");
					holder.tv_className.setText(className);
					holder.tv_fen.setText(sumScore);
					// Rows are recycled, so the item views left by the row that used this view
					// before are removed first.
					holder.ll_out.removeAllViews();
					for(int i=0;i<listElderlyCheckinAssessItem.length();i++){
						JSONObject jo2=listElderlyCheckinAssessItem.getJSONObject(i);
						String fraction=jo2.getString("fraction");
						String checkinAssessGroupName=jo2.getString("checkinAssessGroupName");
						String checkinAssessItemName=jo2.getString("checkinAssessItemName");
						// One sub-view per assessed item shows its group name and the item name
						// with its fraction in brackets, so a fraction of 5 gives "name(5)".
						View view=mInflater.inflate(R.layout.activity_checkin_assess_class_lv_item_sub, null);
						((TextView)view.findViewById(R.id.tv_groupName)).setText(checkinAssessGroupName);
						((TextView)view.findViewById(R.id.tv_itemName)).setText(checkinAssessItemName+"("+fraction+")");
						holder.ll_out.addView(view);
					}
				} catch (Exception e) {e.printStackTrace();}
			}else if (type == TYPE_2) {
			}
			return convertView;
		}
		/**
		 * Swaps in the new array and asks the list to redraw from it.
		 */
		public void updateListView(JSONArray ele) {
			this.jsonArray=ele;
			this.notifyDataSetChanged();
		}
		public class ViewHolder{
			public TextView tv_className,tv_fen;
			public LinearLayout ll_out;
		}
		public class ViewHolder_right{
		}
	}
}
