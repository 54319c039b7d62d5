/*
 * Shows a scrollable list of sleep-state records passed in by the launching screen as a JSON array
 * string under the "sbjSleepDurationList" extra. onCreate parses that string with json-lib.
 * putData turns each element into a map with a display label and a formatted time. MyAdapter binds
 * those maps to list rows by the same two keys. The header back button only finishes the activity.
 */
package com.brivavan.shop.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class MattressyjSleepReportDetailsActivity extends Activity {
	private ImageButton headerBack;
	private TextView headerTitle;
	private ListView lv_myListView;
	private String sbjSleepDurationList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sleep_details);
		headerBack = (ImageButton) findViewById(R.id.headerBack);		
		headerBack.setOnClickListener(clickListener);
		headerTitle=(TextView) findViewById(R.id.headerTitle);
		headerTitle.setText("睡眠详情");
		Intent intent = getIntent();
		sbjSleepDurationList = intent.getStringExtra("sbjSleepDurationList");
		
		JSONArray jsonArray = JSONArray.fromObject(sbjSleepDurationList);
		lv_myListView = (ListView) findViewById(R.id.lv_myListView);
		MyAdapter adapter = new MyAdapter(this, putData(jsonArray));
		lv_myListView.setAdapter(adapter);
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
        	switch(v.getId()) {
        	case R.id.headerBack:
        		finish();
        		break;
        	}
        }
    };
    
    /**
     * Builds one map per array element, in array order, so row N shows element N. Each map holds
     * the keys "sleepStatus" and "sendDateTime", which getView reads back, so a key renamed here
     * must be renamed there too.
     */
    public List<Map<String, Object>> putData(JSONArray jsonArray) {
    	List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    	
    	for (Object jsonObj : jsonArray) {
    		Map<String, Object> map = new HashMap<String, Object>();
    		// Each element is wrapped again with JSONObject.fromObject. getString throws if
    		// "sleepStatus" or "sendDateTime" is missing, and nothing here catches that, so
    		// onCreate fails.
    		JSONObject jobj = JSONObject.fromObject(jsonObj);
    		String sleepStatus = jobj.getString("sleepStatus");//0-在床,1-清醒,2-浅睡,3-深睡
    		String sleepStatus_ = "";
    		if (sleepStatus.equals("0")) {
    			sleepStatus_ = "在床";
    		} else if (sleepStatus.equals("1")) {
    			sleepStatus_ = "清醒";
    		} else if (sleepStatus.equals("2")) {
    			sleepStatus_ = "浅睡";
    		} else {
    			sleepStatus_ = "深睡";
    		}
    		map.put("sleepStatus", sleepStatus_);
    		String sendDateTime = jobj.getString("sendDateTime");
    		String formatTime = MyCommon.getFormatTime(sendDateTime);
    		map.put("sendDateTime", formatTime);
    		
    		list.add(map);
    	}
    	return list;
    }
    
    class MyAdapter extends BaseAdapter{

    	private LayoutInflater mInflater;
    	private List<Map<String, Object>> list;

    	public MyAdapter(Context context, List<Map<String, Object>> list) {
    		this.mInflater = LayoutInflater.from(context);
    		this.list = list;
    	}
    	
    	public int getCount() {
    		return list.size();
    	}

    	public Object getItem(int position) {
    		return list.get(position);
    	}

    	public long getItemId(int position) {
    		return position;
    	}

    	public View getView(int position, View convertView, ViewGroup parent) {
    		ViewHolder holder = null;

    		// A new row is inflated and its two TextViews are looked up once, then cached in the
    		// view's tag. A recycled convertView reuses that holder, so scrolling repeats no
    		// findViewById calls.
    		if (convertView == null) {
    			holder = new ViewHolder();

    			convertView = mInflater.inflate(R.layout.list_item, null);
    			holder.sleepStatus = (TextView) convertView.findViewById(R.id.tv_sleepStatus);
    			holder.sendDateTime = (TextView) convertView.findViewById(R.id.tv_sendDateTime);
    			convertView.setTag(holder);
    		} else {
    			holder = (ViewHolder) convertView.getTag();
    		}

    		// Both texts are set on every call, recycled or not, so a reused row never keeps the
    		// previous item's values.
    		holder.sleepStatus.setText((String) list.get(position).get("sleepStatus"));
    		holder.sendDateTime.setText((String) list.get(position).get("sendDateTime"));

    		return convertView;
    	}

    	public final class ViewHolder {
    		public TextView sleepStatus;
    		public TextView sendDateTime;
    	}
    }
}
