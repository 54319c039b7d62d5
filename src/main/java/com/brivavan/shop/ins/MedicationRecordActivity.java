/*
 * Shows the selected elderly user's medication records page by page in a pull-to-refresh list that
 * accepts both pull-down and pull-up. onCreate and each pull-down reset paging to page 1 and
 * request with tag 1, and that reply replaces the list. A pull-up requests the next page with tag
 * 2, and that reply is appended to the same array. Whether a reply filled a whole page decides if
 * pageIndex advances or haveornot drops to 0, and haveornot decides whether a pull-up sends a
 * request or only ends the animation. The adapter renders each record with its time slot, time and
 * medication groups.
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

public class MedicationRecordActivity extends BaseActivity {

	private PullToRefreshListView mPullRefreshListView;
	private TextView tv_empty;
	
	private Adapter_One adapter_one;
	/**
	 * The rows shown so far: a tag-1 reply replaces this array and a tag-2 reply extends it in
	 * place.
	 */
	private JSONArray list;
	
	/**
	 * pageIndex is the next page to request, pageSize is the number of rows per page, and
	 * haveornot is 1 while more pages may exist and 0 once a short page has arrived.
	 */
	private int pageIndex;
	private int pageSize;
	private int haveornot;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medication_record);
		
		// bind_var must run first because the later steps use the view fields it fills.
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
		
		
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                
                // Setting haveornot back to 1 turns pull-up paging on again after a short page had
                // turned it off.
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
                
                // When haveornot is 0 no request is sent, and the footer animation is ended 50 ms
                // later through a Handler on the current thread.
                if(haveornot==1)
                	pullup_data();
                else{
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
		((TextView)findViewById(R.id.headerTitle)).setText("用药记录");
		
		pageIndex = 1;
		pageSize = 10;
		haveornot = 1;
		
		// BOTH enables the header and footer gestures, which lead to onPullDownToRefresh and
		// onPullUpToRefresh.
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
		
        // list is null at this point, so the adapter reports zero rows and tv_empty shows until a
        // reply arrives.
        adapter_one = new Adapter_One(mContext, list);
		mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
		
	}
	
	
	/**
	 * 用药记录分页接口
	 */
	private void pulldown_data(){
		// Sends the current pageIndex, which is 1 after onCreate or a pull-down; the request is
		// signed with a timestamp string and a signature derived from it.
		String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
		String timestr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timestr);
		
		JSONObject jObject = new JSONObject();
    	try {
    		jObject.put("timeStr", timestr);
    		jObject.put("sign", sign);
    		jObject.put("userCode", userCode);
    		jObject.put("pageIndex", pageIndex);
    		jObject.put("pageSize", pageSize);
    		
		} catch (Exception e) {
			e.printStackTrace();
		}
    	// Stays false until the reply arrives; both reply branches set it back to true.
    	clickEnable = false;
    	String urlString = MyCommon.getHttpUrl("MedicationRecord/ServePage");
    	com_post_data_json(urlString, jObject, 1);
    	
	}
	
	
	
	/**
	 * Sends the same request as pulldown_data plus a from field, posted with tag 2 so that its
	 * reply is appended instead of replacing the list.
	 */
	private void pullup_data(){
		String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
		String timestr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timestr);
		
		JSONObject jObject = new JSONObject();
    	try {
    		jObject.put("timeStr", timestr);
    		jObject.put("from", "table");
    		jObject.put("sign", sign);
    		jObject.put("userCode", userCode);
    		// pageIndex was already advanced by the previous full-page reply, so this asks for the
    		// page after the rows already shown.
    		jObject.put("pageIndex", pageIndex);
    		jObject.put("pageSize", pageSize);
    		
		} catch (Exception e) {
			e.printStackTrace();
		}
    	clickEnable = false;
    	String urlString = MyCommon.getHttpUrl("MedicationRecord/ServePage");
    	com_post_data_json(urlString, jObject, 2);
    	
	}
	
	

	@Override
	protected void receive_data_json(Object cls, int method_type){

		if(method_type == 1){
			try {
				clickEnable = true;
				JSONObject jsonObject = (JSONObject)cls;
				JSONObject pageInfo = jsonObject.getJSONObject("pageInfo");
				list = pageInfo.getJSONArray("list");
				// A page shorter than pageSize is treated as the last one. With pageSize 10, a
				// first reply of 10 rows moves pageIndex to 2, while a first reply of 3 rows sets
				// haveornot to 0.
				if(list.length()<pageSize)
					haveornot = 0;
				else{
					pageIndex++;
				}
				
				// The refresh ends both on success and in the catch, so a reply without pageInfo
				// or list still releases the header, and the old rows stay in that case.
				mPullRefreshListView.onRefreshComplete();
				adapter_one.updateListView(list);
			} catch (Exception e) {
				e.printStackTrace();
				mPullRefreshListView.onRefreshComplete();
			}
		}
		// Appends to the list set by an earlier type-1 reply, or to a new one if that failed.
		if(method_type == 2){
			try {
				clickEnable = true;
				JSONObject jsonObject = (JSONObject)cls;
				JSONObject pageInfo = jsonObject.getJSONObject("pageInfo");
				JSONArray list2 = pageInfo.getJSONArray("list");
				
				// Example with pageSize 10: after page 1 returned 10 rows, pageIndex is 2; if page
				// 2 returns 4 rows, haveornot becomes 0, pageIndex stays 2 and the list grows to
				// 14 rows.
				if(list2.length()<pageSize)
					haveornot = 0;
				else{
					pageIndex++;
				}
				
				if(list==null){
					list=new JSONArray();
				}
				// Rows are appended to the same JSONArray object that the adapter received
				// earlier, so updateListView here mostly triggers the redraw.
				for(int i=0;i<list2.length();i++){
					list.put(list2.get(i));
				}
				
				mPullRefreshListView.onRefreshComplete();
				adapter_one.updateListView(list);
			} catch (Exception e) {
				e.printStackTrace();
				mPullRefreshListView.onRefreshComplete();
			}
		}
		
	}
	
	
	
	/**
	 * Adapter over a JSONArray of medication records; it reads each row straight from the array
	 * reference it was last given.
	 */
	public class Adapter_One extends BaseAdapter{  
		
		private LayoutInflater mInflater; 
		private JSONArray jsonArray;
        /**
         * Two view types are declared for the recycle pools, but getItemViewType returns 0 for
         * every position, so every row uses ViewHolder.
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
         * Returns null instead of throwing when the array is missing or the index is out of range.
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
            
            // The ViewHolder is stored in the row's tag so that a recycled view is rebound without
            // new findViewById calls.
            if(convertView == null){  
                switch (type) {  
                case TYPE_1:  
                	holder = new ViewHolder(); 
                	convertView = mInflater.inflate(R.layout.activity_medication_record_lv_item, null);  
                    
                    holder.ll_out = (LinearLayout)convertView.findViewById(R.id.ll_out);  
                    holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);  
                    holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);  
                    holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);  
                    
                    convertView.setTag(holder);  
                    break;  
                case TYPE_2:  
                	holder_right = new ViewHolder_right(); 
                	convertView = mInflater.inflate(R.layout.activity_medication_record_lv_item, null);  
                   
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
            	try {
            		JSONObject jobectObject = (JSONObject)jsonArray.get(position);
                	String timeType = jobectObject.getString("timeType");
                	String createTime = jobectObject.getString("createTime");
                	String elderlyName = jobectObject.getString("elderlyName");
                	
                	
                	// The title is the elderly name followed by timeType in square brackets.
                	holder.tv_title.setText(elderlyName+"["+timeType+"]");
                	// The whole string from dealDateFormat is shown after the label, without
                	// truncation.
                	holder.tv_time.setText("用药时间："+MyCommon.dealDateFormat(createTime));
                	
                	// desc collects the groups of each slot whose marker character appears in
                	// timeType; a timeType with several markers lists several slots in morning,
                	// noon, night order, and one with none leaves desc empty.
                	String desc = "";
                	if(timeType.indexOf("早")!=-1){
                		JSONArray listMedicationSchedulingMorningItemDTO = jobectObject.getJSONArray("listMedicationSchedulingMorningItemDTO");
                		for(int i=0;i<listMedicationSchedulingMorningItemDTO.length();i++){
                			// Each group renders as its name, then square brackets holding each
                			// item name followed by a comma, then a full-width comma: a group G
                			// with items a and b gives G[a,b,]，.
                			desc += listMedicationSchedulingMorningItemDTO.getJSONObject(i).getString("medicationGroupName");
                			desc += "[";
                			JSONArray listMedicationItem = listMedicationSchedulingMorningItemDTO.getJSONObject(i).getJSONArray("listMedicationItem");
                			for(int j=0;j<listMedicationItem.length();j++){
                				desc += listMedicationItem.getJSONObject(j).getString("name")+",";
                			}
                			desc +="]，";
                		}
                	}
                	if(timeType.indexOf("中")!=-1){
                		// Noon and night repeat the morning format with their own list keys; if a
                		// marked slot's list key is missing, getJSONArray throws and the catch
                		// skips setting tv_desc.
                		JSONArray listMedicationSchedulingNoonItemDTO = jobectObject.getJSONArray("listMedicationSchedulingNoonItemDTO");
                		for(int i=0;i<listMedicationSchedulingNoonItemDTO.length();i++){
                			desc += listMedicationSchedulingNoonItemDTO.getJSONObject(i).getString("medicationGroupName");
                			desc += "[";
                			JSONArray listMedicationItem = listMedicationSchedulingNoonItemDTO.getJSONObject(i).getJSONArray("listMedicationItem");
                			for(int j=0;j<listMedicationItem.length();j++){
                				desc += listMedicationItem.getJSONObject(j).getString("name")+",";
                			}
                			desc +="]，";
                		}
                	}
                	if(timeType.indexOf("晚")!=-1){
                		JSONArray listMedicationSchedulingNightItemDTO = jobectObject.getJSONArray("listMedicationSchedulingNightItemDTO");
                		for(int i=0;i<listMedicationSchedulingNightItemDTO.length();i++){
                			desc += listMedicationSchedulingNightItemDTO.getJSONObject(i).getString("medicationGroupName");
                			desc += "[";
                			JSONArray listMedicationItem = listMedicationSchedulingNightItemDTO.getJSONObject(i).getJSONArray("listMedicationItem");
                			for(int j=0;j<listMedicationItem.length();j++){
                				desc += listMedicationItem.getJSONObject(j).getString("name")+",";
                			}
                			desc +="]，";
                		}
                	}
                	
                	
                	holder.tv_desc.setText(desc);
            	} 
    		
    			catch (Exception e) {
    				e.printStackTrace();
    			}
            }
            

    		return convertView;  
          }

        /**
         * Swaps the array reference and redraws; a null array gives zero rows and brings back the
         * empty view.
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
    	   public TextView tv_title;
           public TextView tv_desc;
           public TextView tv_time;
           public LinearLayout ll_out;
      }  
  
    public class ViewHolder_right  {  
  
    }  

	}
	
}
