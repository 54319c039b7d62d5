/*
 * Lets the user pick a device type from a list built locally and reports the choice back by
 * broadcast. bind_var finds the views, then bind_event attaches the pull-to-refresh listener,
 * base_set_mothod configures the list and creates adapter_one over the empty jsonArray, and
 * pulldown_data builds seven type entries and hands them to the adapter. Pulling down rebuilds the
 * same seven entries. Tapping a row's name broadcasts "update_device_type" with that row's
 * deviceType and name and closes the screen.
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
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceOWonTypeActivity extends BaseActivity
{
	private PullToRefreshListView mPullRefreshListView;
    /**
     * Shared with adapter_one only when the adapter is constructed; later arrays reach the adapter
     * through updateListView.
     */
    private JSONArray jsonArray = new JSONArray();
    private Adapter_One adapter_one;
    
    private TextView tv_empty;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_owon_type);
		
		bind_var();
	}
	
	protected void bind_var()
	{
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		
		tv_empty = (TextView) findViewById(R.id.tv_empty);
		
		bind_event();
		base_set_mothod();
		// Must come after base_set_mothod, because pulldown_data calls adapter_one.updateListView;
		// run earlier, the NullPointerException would be caught there and the list would stay
		// empty.
		pulldown_data();
	}
	
	private void bind_event() 
    {
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() 
        {
			@SuppressWarnings("deprecation")
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) 
            {
				String label = DateUtils.formatDateTime(mContext,System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				
				// The entries are built synchronously, so the list is already updated;
				// onRefreshComplete is posted 1000 ms later, so the indicator stays up for about a
				// second.
				pulldown_data();
				
				new Handler().postDelayed(new Runnable() 
                {
					@Override
					public void run() 
                    {
						mPullRefreshListView.onRefreshComplete();
                    }
                }, 1000);
            }

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) 
            {
				String label = DateUtils.formatDateTime(mContext,System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				
				// Loads nothing: only the label is stamped and the refresh ends after 50 ms.
				new Handler().postDelayed(new Runnable() 
                {
					@Override
					public void run() 
                    {
						mPullRefreshListView.onRefreshComplete();
                    }
                }, 50);
            }
        });
    }
	
	private void base_set_mothod()
	{
		// With PULL_FROM_START the library offers only the pull-down gesture, which calls
		// onPullDownToRefresh.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		
		// tv_empty is shown while the adapter reports zero items, for example before pulldown_data
		// has filled the list.
		mPullRefreshListView.setEmptyView(tv_empty);
		
		ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("正在下拉刷新...");
		startLabels.setRefreshingLabel("正在玩命加载中...");
		startLabels.setReleaseLabel("放开以刷新");
		
		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("正在上拉刷新...");
		endLabels.setRefreshingLabel("正在玩命加载中...");
		endLabels.setReleaseLabel("放开以刷新");
		
		// Created with the still empty array, so getCount is 0 until pulldown_data runs.
		adapter_one = new Adapter_One(mContext,jsonArray);
		mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
		
		ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
		headerBack.setOnClickListener(new View.OnClickListener() 
        {
             public void onClick(View v) 
             {
            	 finish();
             }
        });
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("设备类型");
	}
	
	private void pulldown_data() 
    {
		try
		{
			// A new array on every call instead of appending to the old one, so a second pull-down
			// still yields seven rows, not fourteen.
			jsonArray=new JSONArray();
			// Each entry has a name, a deviceType string from "1" to "7" and the same icon file;
			// getView reads only name and deviceType.
			JSONObject obj1=new JSONObject();
			obj1.put("name", "紧急按钮");
			obj1.put("deviceType", "1");
			obj1.put("icon", "watch.png");
			jsonArray.put(obj1);
			
			JSONObject obj2=new JSONObject();
			obj2.put("name", "人体探测器");
			obj2.put("deviceType", "2");
			obj2.put("icon", "watch.png");
			jsonArray.put(obj2);
			
			JSONObject obj3=new JSONObject();
			obj3.put("name", "门磁探测器");
			obj3.put("deviceType", "3");
			obj3.put("icon", "watch.png");
			jsonArray.put(obj3);
			
			JSONObject obj4=new JSONObject();
			obj4.put("name", "水浸探测器");
			obj4.put("deviceType", "4");
			obj4.put("icon", "watch.png");
			jsonArray.put(obj4);
			
			JSONObject obj5=new JSONObject();
			obj5.put("name", "可燃气探测器");
			obj5.put("deviceType", "5");
			obj5.put("icon", "watch.png");
			jsonArray.put(obj5);
			
			JSONObject obj6=new JSONObject();
			obj6.put("name", "一氧化碳探测器");
			obj6.put("deviceType", "6");
			obj6.put("icon", "watch.png");
			jsonArray.put(obj6);
			
			JSONObject obj7=new JSONObject();
			obj7.put("name", "烟温探测器");
			obj7.put("deviceType", "7");
			obj7.put("icon", "watch.png");
			jsonArray.put(obj7);
			
			// If any put throws, this call is skipped and the adapter keeps its previous array.
			adapter_one.updateListView(jsonArray);
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
    }
	
	/**
	 * Adapter over a JSONArray of type entries; each row inflates fragment_device_lv_item and
	 * binds only tv_name.
	 */
	public class Adapter_One extends BaseAdapter 
	{
		private LayoutInflater mInflater;
		/**
		 * VIEW_TYPE is what getViewTypeCount returns, and BaseAdapter requires every value from
		 * getItemViewType to lie between 0 and VIEW_TYPE - 1, which TYPE_1 and TYPE_2 do.
		 */
		final int VIEW_TYPE = 2;
	    final int TYPE_1 = 0;
	    final int TYPE_2 = 1;
	    private JSONArray jsonArray2=null;
	    
	    public Adapter_One(Context context,JSONArray jsonArray)
        {
	    	mInflater = LayoutInflater.from(context);
	        jsonArray2 = jsonArray;
        }
	    
	    @Override
	    public int getCount() 
	    {
	        // A null array counts as zero rows instead of throwing.
	        return jsonArray2==null?0:jsonArray2.length();
	    }
	    
	    @Override
        public Object getItem(int position) 
        {
        	try 
            {
        		// An index outside the array makes get throw a JSONException, which is caught and
        		// turned into null.
        		return jsonArray2==null?null:jsonArray2.get(position);
            } 
            catch (Exception e) 
            {
				e.printStackTrace();
	            return null;
			}
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }
        
        @Override
    	public int getViewTypeCount() 
    	{
    		return VIEW_TYPE;
    	}
        
        @Override
        public int getItemViewType(int position) 
        {
            // Every position gets TYPE_1, so getView takes the ViewHolder branches.
            return TYPE_1;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) 
        {
            final int type = getItemViewType(position);
            ViewHolder holder_left = null;
            ViewHolder_right holder_right = null;
            // A null convertView means there is no row to recycle, so a layout is inflated and its
            // holder stored in the tag; otherwise the holder is read back from the tag.
            if (convertView == null) 
            {
                switch (type) 
                {
                    case TYPE_1:
                        {
                         holder_left = new ViewHolder();
                          convertView = mInflater.inflate(R.layout.fragment_device_lv_item, null);
                          holder_left.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                          
                          convertView.setTag(holder_left);
                        }
                        break;
                    case TYPE_2:
                        {
                           holder_right = new ViewHolder_right();
                          convertView = mInflater.inflate(R.layout.fragment_device_lv_item, null);
                          
                          convertView.setTag(holder_right);
                        }
                        break;
                }
            } 
            else 
            {
                switch (type) 
                {
                    case TYPE_1:
                        holder_left = (ViewHolder) convertView.getTag();
                        break;
                    case TYPE_2:
                        holder_right = (ViewHolder_right) convertView.getTag();
                        break;
                }
            }
            
            switch (type)
            {
	            case TYPE_1:
	            {
	                try
	                {
	                	// If the element is not a JSONObject or lacks a key, the catch runs before
	                	// setText, and a recycled row keeps the text from its previous position.
	                	JSONObject obj = (JSONObject) jsonArray2.get(position);
			            final String name = obj.getString("name");
			            final String deviceType = obj.getString("deviceType");
			            
			            holder_left.tv_name.setText(name);
			            
			            // Set on every bind, not only after inflating, because a recycled row must
			            // capture the name and deviceType of its new position.
			            holder_left.tv_name.setOnClickListener(new View.OnClickListener() 
						{
							@Override
							public void onClick(View v) 
							{
								Intent intent = new Intent();
						        // Example: tapping the row built from obj3 broadcasts deviceType
						        // "3" with that row's name, and finish then closes the picker.
						        intent.setAction("update_device_type");
						        intent.putExtra("deviceType", deviceType);
						        intent.putExtra("deviceName", name);
						        sendBroadcast(intent);
						        finish();
							}
						});
			            
	                }
	                catch (Exception e)
	                {
	                    e.printStackTrace();
	                }
	            }
	            break;
	            case TYPE_2:
	            
	            break;
            }
            return convertView;
        }
        
        /**
         * Keeps the passed array by reference, without copying it, and asks the list to redraw.
         */
        public void updateListView(JSONArray jsonArray)
        {
           this.jsonArray2 = jsonArray;
           notifyDataSetChanged();
        }
        
        public class ViewHolder 
        {	
        	public TextView tv_name;
        }
        
        public class ViewHolder_right 
        {	

        }
    }
}
