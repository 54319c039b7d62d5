/*
 * Shows the selected elderly user's medication schedule for the next 30 days in a pull-to-refresh
 * list. onCreate binds the views, wires the back button and the refresh listener, configures the
 * list and attaches an empty adapter, then posts the first request. Each pull-down posts the same
 * request again. receive_data_json, matching the request tag 1, replaces the list field with the
 * reply's "list" array and hands it to the adapter, which renders one row per schedule entry with
 * morning, noon and night sections. clickEnable is cleared before each request and set again when
 * the reply is handled.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class MedicationPlanActivity extends BaseActivity {

	private PullToRefreshListView mPullRefreshListView;
	private TextView tv_empty;
	private String backCode = "";
	
	private Adapter_One adapter_one;
	/**
	 * Holds the last parsed schedule array and stays null until the first successful reply, which
	 * is why the adapter is built with a null array and reports zero rows.
	 */
	private JSONArray list;
	
	private int pageIndex;
	private int pageSize;
	private int haveornot;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medication_plan);
		
		// Order matters: bind_var must fill the view fields before bind_event and base_set_mothod
		// use them, and the adapter must be attached before pulldown_data so that the reply has an
		// adapter to update.
		bind_var();
		bind_event();
		base_set_mothod();
		
		pulldown_data();
	}
	
	
	private void bind_var(){
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		tv_empty = (TextView)findViewById(R.id.tv_empty);
	}
	
	private void bind_event(){
		findViewById(R.id.headerBack).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();	
			}
		});
		
		
		// OnRefreshListener2 gives separate callbacks for the header (pull-down) and footer
		// (pull-up) gestures.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Stamps the header with the current date and time in the device locale's
                // abbreviated form before reloading.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                
                // Resets the paging fields to the same starting values base_set_mothod uses, then
                // posts a fresh request whose reply replaces the whole list.
                pageIndex = 1;
        		pageSize = 10;
        		haveornot = 1;
        		
        		pulldown_data();
                
   	    	}
			@Override
			public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                
                // No paging for the plan list; just end the refresh animation
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                    	mPullRefreshListView.onRefreshComplete();
                    }
                }, 50);
			}
		});
		
	}
	
	
	private void base_set_mothod(){
		((TextView)findViewById(R.id.headerTitle)).setText("用药计划");
		
		pageIndex = 1;
		pageSize = 10;
		haveornot = 1;
		
		// Only the header gesture is enabled, so the list is refreshed by pulling down from the
		// top.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// While the adapter reports zero rows, the list shows tv_empty instead; this covers both
		// the first load and an empty reply.
		mPullRefreshListView.setEmptyView(tv_empty);
        
        // The (true, false) proxy affects only the header loading layout, and the (false, true)
        // proxy below affects only the footer.
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");
        startLabels.setRefreshingLabel("正在玩命加载中...");
        startLabels.setReleaseLabel("放开以刷新");
 
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");
        endLabels.setRefreshingLabel("正在玩命加载中...");
        endLabels.setReleaseLabel("放开以刷新");
		
        // list is still null here, so getCount returns 0 until receive_data_json supplies data.
        adapter_one = new Adapter_One(mContext, list);
		mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
		
	}
	
	
	/**
	 * 用药计划接口
	 */
	private void pulldown_data(){
		// The request names the elderly user by the code stored under the key elderlyUserCode and
		// is signed with a timestamp string plus a signature derived from that timestamp.
		String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
		String timestr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timestr);
		
		// The window runs from today to 30 days later, both as yyyy-MM-dd; Calendar.add rolls the
		// month and year over, so a start late in December gives an end date in the next year's
		// January.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");              
		Calendar cal2=Calendar.getInstance(); 
		String starttime = sdf.format(cal2.getTime());
		cal2.add(Calendar.DATE, +30); 
		String endtime = sdf.format(cal2.getTime());
		
		JSONObject jObject = new JSONObject();
    	// JSONObject.put throws only for a null key or a non-finite number, so the catch just logs
    	// and the request is still sent with whatever fields were added.
    	try {
    		jObject.put("timeStr", timestr);
    		jObject.put("sign", sign);
    		jObject.put("userCode", userCode);
    		jObject.put("startTime", starttime);
    		jObject.put("endTime", endtime);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	// Stays false until the reply arrives; receive_data_json sets it back to true.
    	clickEnable = false;
    	String urlString = MyCommon.getHttpUrl("MedicationScheduling/ElderlyListApp");
    	// The tag 1 passed here is the value receive_data_json checks to recognise this reply.
    	com_post_data_json(urlString, jObject, 1);
    	
	}

	/**
	 * If the reply has no "list" array, the catch keeps the old rows. onRefreshComplete and
	 * clickEnable have already run by then, so the refresh still ends.
	 */
	@Override
	protected void receive_data_json(Object cls, int method_type){

		if(method_type == 1){
			try {
				// The flag and the refresh animation are restored before parsing, so both recover
				// even when parsing throws.
				clickEnable = true;
				mPullRefreshListView.onRefreshComplete();
				JSONObject jsonObject = (JSONObject)cls;
				// The reply's array replaces the previous one entirely, and no earlier rows are
				// kept alongside it.
				list = jsonObject.getJSONArray("list");
				
				adapter_one.updateListView(list);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
	
	
	/**
	 * Adapter over a JSONArray of schedule entries; it keeps the array reference it was last given
	 * and reads rows straight from it in each getView.
	 */
	public class Adapter_One extends BaseAdapter{  
		
		private LayoutInflater mInflater; 
		private JSONArray jsonArray;
        /**
         * Declaring two view types makes ListView keep a separate recycle pool for each, although
         * getItemViewType returns 0 for every position.
         */
        final int VIEW_TYPE = 2;  
        final int TYPE_1 = 0;  
        final int TYPE_2 = 1;  
        
        public Adapter_One(Context context, JSONArray jsonArray) {   
            this.mInflater = LayoutInflater.from(context);   
            this.jsonArray = jsonArray;
        }
		
		public int getCount() {  
            if(jsonArray==null)
            	return 0;
            return jsonArray.length();  
        }  

        /**
         * Returns null rather than throwing when there is no data or the position is out of range,
         * because JSONArray.get throws for a bad index.
         */
        public Object getItem(int position) {  
        	try {
				if(jsonArray==null) return null;
				else
					return jsonArray.get(position);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}  
         }  

        public long getItemId(int position) {   
            return position;  
        }  
  
  
        @Override  
        public int getItemViewType(int position) {  
        	// Every row is type 0 (TYPE_1), so getView always inflates or reuses a ViewHolder.
        	return 0;
        }  
  
        @Override  
        public int getViewTypeCount() {  
            return VIEW_TYPE;  
        }  
  
        public View getView(final int position, View convertView, ViewGroup parent) {  
  
            int type = getItemViewType(position);  
            ViewHolder holder = null;
            ViewHolder_right holder_right = null;  
            
            // A recycled convertView carries its ViewHolder in its tag, so the child lookups
            // happen only when a row is first inflated.
            if(convertView == null){  
                switch (type) {  
                case TYPE_1:  
                	holder = new ViewHolder(); 
                	convertView = mInflater.inflate(R.layout.activity_medication_plan_lv_item, null);  
                    
                    holder.ll_out = (LinearLayout)convertView.findViewById(R.id.ll_out);  
                    holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);  
                    holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);  
                    holder.ll_morning = (LinearLayout) convertView.findViewById(R.id.ll_morning);  
                    holder.tv_morning = (TextView) convertView.findViewById(R.id.tv_morning);  
                    holder.ll_noon = (LinearLayout) convertView.findViewById(R.id.ll_noon);  
                    holder.tv_noon = (TextView) convertView.findViewById(R.id.tv_noon);  
                    holder.ll_night = (LinearLayout) convertView.findViewById(R.id.ll_night);  
                    holder.tv_night = (TextView) convertView.findViewById(R.id.tv_night);  
                    
                    convertView.setTag(holder);  
                    break;  
                case TYPE_2:  
                	holder_right = new ViewHolder_right(); 
                	convertView = mInflater.inflate(R.layout.activity_medication_plan_lv_item, null);  
                   
                    convertView.setTag(holder_right);  
                    break;  
                }  
            }else{  
                switch (type) {  
                case TYPE_1:  
                	holder = (ViewHolder) convertView.getTag();  
                    break;  
                case TYPE_2:  
                	holder_right = (ViewHolder_right) convertView.getTag();  
                    break;  
                }  
            }  
            
            if(type==TYPE_1){
            	// The row is cleared and every section hidden before parsing because the view may
            	// be recycled from another entry; a parse failure partway through then leaves the
            	// later parts blank or hidden rather than showing the previous entry's data.
            	holder.tv_name.setText("");
            	holder.tv_time.setText("");
            	holder.ll_morning.setVisibility(View.GONE);
            	holder.ll_noon.setVisibility(View.GONE);
            	holder.ll_night.setVisibility(View.GONE);
            	try {
            		JSONObject jsonObjectTmp = (JSONObject) jsonArray.get(position);
                	String time = jsonObjectTmp.getString("time");
                	String elderlyName = jsonObjectTmp.getString("elderlyName");
                	String elderlyCode = jsonObjectTmp.getString("elderlyCode");
                	String medicationSchedulingCode = jsonObjectTmp.getString("medicationSchedulingCode");
                	
                	holder.tv_name.setText(elderlyName);
                	// dealDateFormat's result is cut to its first 10 characters; if it is shorter,
                	// substring throws, the time stays blank and all three sections stay hidden.
                	holder.tv_time.setText(MyCommon.dealDateFormat(time).substring(0,10));
                	
                	JSONObject morningDTO = jsonObjectTmp.getJSONObject("medicationSchedulingMorningDTO");
                	String medicationSchedulingMorningCode = morningDTO.getString("medicationSchedulingMorningCode");
                	JSONArray medicationSchedulingMorningItemList = morningDTO.getJSONArray("medicationSchedulingMorningItemList");
                	boolean hadUse = morningDTO.getBoolean("hadUse");
                	// Group names are appended after the label with no separator, so groups A and
                	// B give the label followed by AB.
                	String name = "早晨用药：";
                	for(int j=0;j<medicationSchedulingMorningItemList.length();j++){
                		name += medicationSchedulingMorningItemList.getJSONObject(j).getString("medicationGroupName");
                	}
                	holder.tv_morning.setText(name);
                	// A slot with an empty item list stays hidden even though its label text was
                	// set.
                	if(medicationSchedulingMorningItemList.length()==0)
                		holder.ll_morning.setVisibility(View.GONE);
                	else
                		holder.ll_morning.setVisibility(View.VISIBLE);
                	
                	
                	
                	// Noon and night repeat the morning steps with their own keys; each slot
                	// object and its item list must be present, or getJSONObject or getJSONArray
                	// throws and the later slots stay hidden.
                	JSONObject noonDTO = jsonObjectTmp.getJSONObject("medicationSchedulingNoonDTO");
                	String medicationSchedulingNoonCode = noonDTO.getString("medicationSchedulingNoonCode");
                	JSONArray medicationSchedulingNoonItemList = noonDTO.getJSONArray("medicationSchedulingNoonItemList");
                	boolean hadUse_noon = noonDTO.getBoolean("hadUse");
                	String name_noon = "中午用药：";
                	for(int j=0;j<medicationSchedulingNoonItemList.length();j++){
                		name_noon += medicationSchedulingNoonItemList.getJSONObject(j).getString("medicationGroupName");
                	}
                	holder.tv_noon.setText(name_noon);
                	if(medicationSchedulingNoonItemList.length()==0)
                		holder.ll_noon.setVisibility(View.GONE);
                	else
                		holder.ll_noon.setVisibility(View.VISIBLE);
                	
                	
                	
                	JSONObject nightDTO = jsonObjectTmp.getJSONObject("medicationSchedulingNightDTO");
                	String medicationSchedulingNightCode = nightDTO.getString("medicationSchedulingNightCode");
                	JSONArray medicationSchedulingNightItemList = nightDTO.getJSONArray("medicationSchedulingNightItemList");
                	boolean hadUse_night = nightDTO.getBoolean("hadUse");
                	String name_night = "晚上用药组：";
                	for(int j=0;j<medicationSchedulingNightItemList.length();j++){
                		name_night += medicationSchedulingNightItemList.getJSONObject(j).getString("medicationGroupName");
                	}
                	holder.tv_night.setText(name_night);
                	if(medicationSchedulingNightItemList.length()==0)
                		holder.ll_night.setVisibility(View.GONE);
                	else
                		holder.ll_night.setVisibility(View.VISIBLE);
                	
                	
            	} catch (Exception e) {
    				e.printStackTrace();
    			}
            }
            

    		return convertView;  
          }

        /**
         * Replaces the held array reference and asks the list to redraw; passing null makes
         * getCount return 0, which brings back the empty view.
         */
        public void updateListView(JSONArray jsonArray) {
        	this.jsonArray = jsonArray;
			//更新适配器的数据  
			this.notifyDataSetChanged();  
		}		

       /**
        * Caches the child views of one inflated row so that rebinding avoids repeated findViewById
        * calls.
        */
       public class ViewHolder{
    	   public TextView tv_name;
           public TextView tv_time;
           public LinearLayout ll_morning;
           public TextView tv_morning;
           public LinearLayout ll_noon;
           public TextView tv_noon;
           public LinearLayout ll_night;
           public TextView tv_night;
           public LinearLayout ll_out;
      }  
  
    public class ViewHolder_right  {  
  
    }  

	}
	
}
