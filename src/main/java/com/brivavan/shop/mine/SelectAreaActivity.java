/*
 * Lets the user pick a region by drilling down one level per screen. On creation it reads a parent
 * code and name path from the intent and posts a signed request for that parent's child areas. The
 * reply arrives in receive_data_json with tag 1. An empty list means the parent has no children,
 * so the code and path are broadcast as "update_area" and the screen closes. Otherwise Adapter_One
 * lists the children, and tapping one starts a new instance of this screen for that child while
 * finishing the current one.
 */
package com.brivavan.shop.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectAreaActivity extends BaseActivity {
    private ListView lv_main;
    private Adapter_One adapter_one;

    /**
     * parentCode selects whose children are requested; parentName is the comma-joined path of
     * names chosen so far, passed down and extended at each level.
     */
    String parentCode;
    String parentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        parentCode = getIntent().getStringExtra("parentCode");
        parentName = getIntent().getStringExtra("parentName");
        bind_var();
    }

    /**
     * The list view is looked up before getAreaList sends the request, so lv_main is assigned
     * before a reply can reach receive_data_json.
     */
    private void bind_var() {
        lv_main = findViewById(R.id.lv_main);
        bind_event();
        base_set_mothod();
        getAreaList();
    }

    private void base_set_mothod() {
        ImageButton headerBack = findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView headerTitle = findViewById(R.id.headerTitle);
        // Header title reads "Select region".
        headerTitle.setText("选择地区");
    }

    private void bind_event() {

    }

    /**
     * The body holds a timestamp, a signature that MyCommon.getSignTest derives from that
     * timestamp, and the parent code. Tag 1 tells receive_data_json which request a reply belongs
     * to. If a put throws, it is printed and the request is still sent.
     */
    private void getAreaList(){
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("timeStr",timeStr);
            jObj.put("sign",sign);
            jObj.put("parentAreaCode", parentCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        this.com_post_data_json(MyCommon.getHttpUrl("Area/List"), jObj, 1);
    }

    @Override
    protected void receive_data_json(Object obj, int tag) {
        // Only tag 1 is handled. A reply that is not a JSONArray fails the cast, is printed, and
        // leaves the list as it was.
        if(tag == 1){
            try {
                JSONArray  jsonArray = (JSONArray)obj;
                // No children means the current parent is the final choice. The broadcast carries
                // the full name path and that parent's code to whatever receiver listens for
                // "update_area".
                if(jsonArray.length() == 0){
                    Intent mIntent = new Intent("update_area");
                    mIntent.putExtra("areaNamePath", parentName);
                    mIntent.putExtra("areaCode", parentCode);
                    sendBroadcast(mIntent);
                    finish();
                } else {
                    // Each reply builds a fresh adapter rather than updating an existing one.
                    adapter_one = new Adapter_One(SelectAreaActivity.this, jsonArray);
                    lv_main.setAdapter(adapter_one);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Each element of the array is read as a JSON object with "name" and "areaCode" strings.
     */
    public class Adapter_One extends BaseAdapter {
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;

        private LayoutInflater mInflater;
        private JSONArray jsonArray2;

        public Adapter_One(Context context, JSONArray jsonArray) {
            // 根据context上下文加载布局，这里的是SelectAreaActivity本身
            this.mInflater = LayoutInflater.from(context);

            this.jsonArray2 = jsonArray;
        }

        @Override
        public int getCount() {
            // A null array is shown as an empty list.
            return jsonArray2 == null?0:jsonArray2.length();
        }

        @Override
        public Object getItem(int arg0) {
            try
            {
                // An index outside the array makes JSONArray.get throw; that is printed and null
                // is returned.
                return jsonArray2 == null ? null:jsonArray2.get(arg0);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public int getViewTypeCount() {
            // menu type count
            return VIEW_TYPE;
        }

        @Override
        public int getItemViewType(int position) {
            // current menu type
            return TYPE_1;
        }

        /**
         * A newly inflated row stores a ViewHolder as its tag, caching rl_item and tv_name. A
         * recycled convertView reuses that holder and skips the lookups.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            ViewHolder_right holder_right = null;
            int type = getItemViewType(position);

            if (convertView == null) {
                switch (type) {
                    case TYPE_1:
                        holder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.activity_select_area_lv_item, null);
                        holder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
                        holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                        convertView.setTag(holder);
                        break;
                    case TYPE_2:
                        holder_right = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.activity_select_area_lv_item, null);
                        convertView.setTag(holder_right);
                        break;
                }
            } else {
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
                    try
                    {
                        JSONObject jObj = (JSONObject)jsonArray2.get(position);
                        final String name = jObj.getString("name");
                        final String areaCode = jObj.getString("areaCode");
                        holder.tv_name.setText(name);
                        // The listener is set again on every bind, so a recycled row always opens
                        // the area now at this position. For example, with parentName "X", tapping
                        // "Y" opens the next level with parentCode set to Y's areaCode and
                        // parentName "X,Y".
                        holder.rl_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent2 = new Intent(mContext, SelectAreaActivity.class);
                                intent2.putExtra("parentCode", areaCode);
                                intent2.putExtra("parentName", parentName + "," + name);
                                startActivity(intent2);
                                // Finishing here keeps the chain of levels from piling up on the
                                // back stack.
                                finish();
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case TYPE_2:
                    break;
            }

            return convertView;
        }

        public void updateListView(JSONArray jsonArray) {
            this.jsonArray2 = jsonArray;
            notifyDataSetChanged();
        }

        /**
         * Holds the row's views so getView can fill a recycled row without calling findViewById
         * again.
         */
        public class ViewHolder
        {
            public RelativeLayout rl_item;
            public TextView tv_name;
        }

        public class ViewHolder_right
        {

        }

    }
}
