/*
 * Shows a meal-plan screen with a row of business names loaded from the server and a
 * pull-to-refresh list of daily menus for the chosen business, covering today plus fifteen days.
 * onCreate wires the views, then getBusinessList posts request 1. Its reply in receive_data_json
 * builds one clickable TextView per business and, if no business is chosen yet, picks the first
 * one and calls pulldown_data. pulldown_data posts request 2 with businessCode and the date range,
 * and that reply replaces the adapter's array. Tapping a name goes through mHandler, which stores
 * the new businessCode and reloads.
 */
package com.brivavan.shop.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class DishesActivity extends BaseActivity {

    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;
    private TextView tv_empty;
    private LinearLayout ll_businessName;
    /**
     * Collects every business TextView that receive_data_json creates, so set_tv_color can recolor
     * them; the list is raw, so each element is cast back to TextView.
     */
    private ArrayList arr_tv=new ArrayList();
    /**
     * Latest array of day entries; it starts empty, so the adapter built in base_set_mothod has
     * zero rows until reply 2 arrives.
     */
    private JSONArray jsonArray=new JSONArray();
    /**
     * An empty string means no business is chosen yet; receive_data_json tests for it to highlight
     * and load the first business.
     */
    private String businessCode="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind_var, because bind_var looks its views up by id.
        setContentView(R.layout.activity_dishes);
        //--返回键
        ImageButton imbtn_back= (ImageButton) this.findViewById(R.id.headerBack);
        imbtn_back.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                DishesActivity.this.finish();
            }
        });
        //--标题头
        TextView tv_top = (TextView) findViewById(R.id.headerTitle);
        tv_top.setText("配餐计划");
        //--bind vars
        this.bind_var();
    }

    /**
     * Order matters: views are found first, then listeners and the adapter are attached, and the
     * business request goes out last, so the adapter already exists when any reply reaches
     * receive_data_json.
     */
    protected void bind_var()
    {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        ll_businessName = (LinearLayout) findViewById(R.id.ll_businessName);
        bind_event();
        base_set_mothod();
        this.getBusinessList();
    }

    /**
     * A pull from the top stamps the current date and time on the header and reloads plans through
     * pulldown_data. The pull-up handler only updates its label and posts onRefreshComplete 50 ms
     * later, without fetching anything.
     */
    private void bind_event()
    {
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Do work to refresh the list here.
                pulldown_data();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Call onRefreshComplete when the list has been refreshed.
                        mPullRefreshListView.onRefreshComplete();
                    }
                }, 50);
            }
        });
    }

    private void base_set_mothod()
    {
        // PULL_FROM_START lets only the top header be dragged, so onPullDownToRefresh is the
        // handler these gestures reach; labels are still set for both ends.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //---------空数据布局--------//
        mPullRefreshListView.setEmptyView(tv_empty);

        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        startLabels.setReleaseLabel("放开以刷新");// 下拉达到一定距离时，显示的提示

        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy( false,true);
        endLabels.setPullLabel("正在上拉刷新...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        endLabels.setReleaseLabel("放开以刷新");// 上拉达到一定距离时，显示的提示

        // The adapter gets the current, still empty, jsonArray; later replies swap it through
        // updateListView rather than by building a new adapter.
        this.adapter_one=new Adapter_One(mContext,jsonArray);


        //----------------------------------------
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        actualListView.setAdapter(adapter_one);

    }

    /**
     * Posts a signed request for the business list: a timestamp, a signature derived from it, the
     * stored government code, and a fixed businessType of 3. If a put throws, the error is logged
     * and the request still goes out with the fields set so far.
     */
    private void getBusinessList()
    {
        //--获取当前时间戳
        String cur_time_str= MyCommon.getTimestr();
        String sign_test=MyCommon.getSignTest(cur_time_str);
        String government_code= MyCommon.get_gov_code(mContext);
        //--组织post数据
        JSONObject json_data=new JSONObject();
        try
        {
            json_data.put("timeStr",cur_time_str);
            json_data.put("sign",sign_test);
            json_data.put("governmentCode",government_code);
            json_data.put("businessType",3);
        }catch (Exception ex)
        {
            Log.e("init_data",ex.getMessage());
        }
        //--发送请求
        com_post_data_json(MyCommon.getHttpUrl("Business/GovList"),json_data,1);
    }

    /**
     * Builds a date window from today to fifteen days later, both as yyyy-MM-dd strings.
     * Calendar.add rolls over month and year ends, so a start near the end of a month gives an end
     * date in the next month.
     */
    private void pulldown_data()
    {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        String startTime = dft.format(beginDate);

        Calendar date = new GregorianCalendar();
        date.setTime(beginDate);
        date.add(Calendar.DATE, 15);
        String endTime = dft.format(date.getTime());

        //--获取当前时间戳
        String cur_time_str= MyCommon.getTimestr();
        String sign_test=MyCommon.getSignTest(cur_time_str);
        //--组织post数据
        JSONObject json_data=new JSONObject();
        try
        {
            json_data.put("timeStr",cur_time_str);
            json_data.put("sign",sign_test);
            // Sent as is; if called before any business is chosen, this is the empty string.
            json_data.put("businessCode",this.businessCode);
            json_data.put("startTime",startTime);
            json_data.put("endTime",endTime);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        //--发送请求
        clickEnable=false;
        com_post_data_json(MyCommon.getHttpUrl("DishesPlan/BusinessTimeList"),json_data,2);
    }

    /**
     * Dispatches on the tag passed to com_post_data_json: 1 means the business list arrived as a
     * JSONArray, and 2 means the day plans arrived as a JSONArray. Any parse or cast error in a
     * branch is caught and printed, and that branch stops where it failed.
     */
    @Override
    protected void receive_data_json(Object obj_json,int request_type)
    {
        if (request_type==1)
        {
            try
            {
                JSONArray json_array = (JSONArray) obj_json;
                // Row height is 50 scaled by the screen rate; for example, a rate of 2 gives a
                // height of 100.
                int h=(int)(50*MyCommon.getScreenRate(mContext));
                // Removing the old views first keeps a second business-list reply from stacking
                // duplicate names in the layout.
                this.ll_businessName.removeAllViews();
                for (int i=0;i<json_array.length();i++)
                {
                    JSONObject json_shop=(JSONObject) json_array.get(i);

                    // Declared final so the click listener below can capture this row's code and
                    // name.
                    final String code=json_shop.getString("businessCode");
                     final String name=json_shop.getString("name");
                    TextView textView=new TextView(mContext);
                    textView.setHeight(h);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(20,0,20,0);

                    // Highlight rule: while nothing is chosen, the first business is red;
                    // otherwise the one whose code equals businessCode is red. Every other name
                    // keeps the default color.
                    if (this.businessCode.equals(""))
                    {
                        if (i==0)
                        {
                          textView.setTextColor(Color.parseColor("#ff0000"));
                        }
                    }
                    if (code.equals(this.businessCode))
                    {
                        textView.setTextColor(Color.parseColor("#ff0000"));
                    }

                    textView.setText(name);
                    textView.setTextSize(16);
                    // The click posts a message carrying the code to mHandler, which changes
                    // businessCode and reloads. Recoloring happens right away through
                    // set_tv_color, matched by display name.
                    textView.setOnClickListener(new View.OnClickListener()
                    {
                        public void onClick(View v)
                        {
                            Message m= Message.obtain();
                            Bundle data=new Bundle();
                            data.putString("code",code);
                            data.putString("tag","business_item_click");
                            m.setData(data);
                            mHandler.sendMessage(m);
                            set_tv_color(name);
                        }
                    });
                    ll_businessName.addView(textView);
                    arr_tv.add(textView);
                }

                //--获取code
                if (json_array.length()>0)
                {
                    // Only the first non-empty reply, while businessCode is still empty, picks
                    // index 0 and loads its plans; later replies keep the current choice.
                    if (this.businessCode.equals(""))
                    {
                        JSONObject json_shop=(JSONObject) json_array.get(0);
                        this.businessCode=json_shop.getString("businessCode");
                        this.pulldown_data();
                    }
                 }

            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        if (request_type==2)
        {
            try
            {
                // Clicks are re-enabled and the refresh header is closed before the cast, so a
                // reply that is not a JSONArray still ends the spinner.
                this.clickEnable=true;
                mPullRefreshListView.onRefreshComplete();
                jsonArray = (JSONArray) obj_json;
                adapter_one.updateListView(jsonArray);
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Compares each stored TextView's text with txt: a match turns red (#ff0000) and every other
     * view turns black (#000000). Two businesses with the same name would both turn red.
     */
    private void set_tv_color(String txt)
    {
        Log.e("text",txt);
        for (int i=0;i<arr_tv.size();i++)
        {
            TextView tv_temp=(TextView) arr_tv.get(i);
            if(tv_temp.getText().equals(txt))
            {
                tv_temp.setTextColor(Color.parseColor("#ff0000"));
            }
            else
            {
                tv_temp.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    /*View click*/
    private Handler mHandler = new Handler()
    {
        // Only the business_item_click tag is acted on; it stores the tapped code and then fetches
        // that business's plans, and any other tag falls through the switch with no effect.
        @Override
        public void handleMessage(Message msg)
        {
            Bundle data = msg.getData();
            String tag=data.getString("tag");
            switch (tag)
            {
                case "business_item_click":
                    businessCode=data.getString("code");
                    pulldown_data();
                    break;
            }
        }
    };

    /*adapter--------------------------------------------------------*/
    public class Adapter_One extends BaseAdapter
    {
        /**
         * Two view types are declared, but getItemViewType returns TYPE_1 for every position, so
         * each row takes the ViewHolder path.
         */
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;
        private LayoutInflater mInflater;
        private JSONArray jsonArray2;

        public Adapter_One(Context context,JSONArray jsonArray2)
        {
            mInflater=LayoutInflater.from(context);
            this.jsonArray2=jsonArray2;
        }

        @Override
        public int getCount()
        {
            // A null array counts as zero rows, which lets the empty view show.
            return this.jsonArray2==null?0:this.jsonArray2.length();

        }

        @Override
        public Object getItem(int position)
        {
            try
            {
                // An index outside the array makes get throw; the exception is caught and null is
                // returned.
                return this.jsonArray2==null?null: this.jsonArray2.get(position);
            } catch (Exception e) {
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
        public int getItemViewType(int position)
        {
            return TYPE_1;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }


        /**
         * A new row inflates the item layout once and keeps its child views in a holder stored as
         * the view's tag. A recycled convertView reuses that holder, so the per-row work is only
         * the refill below.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            int type = getItemViewType(position);
            //--init vars
            ViewHolder holder = null;
            ViewHolder_right holder_right = null;
            if (convertView == null)
            {
                switch (type)
                {
                    case TYPE_1:
                        holder = new ViewHolder();
                        convertView = mInflater.inflate(R.layout.activity_dishes_lv_item, null);
                        holder.ll_out_morning = (LinearLayout) convertView.findViewById(R.id.ll_out_morning);
                        holder.ll_out_noon = (LinearLayout) convertView.findViewById(R.id.ll_out_noon);
                        holder.ll_out_night = (LinearLayout) convertView.findViewById(R.id.ll_out_night);
                        holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
                        convertView.setTag(holder);
                        break;
                    case TYPE_2:
                        holder_right = new ViewHolder_right();
                        convertView = mInflater.inflate(R.layout.activity_dishes_lv_item, null);
                        convertView.setTag(holder_right);
                        break;
                }
            } else
            {
                switch (type)
                {
                    case TYPE_1:
                        holder = (ViewHolder) convertView.getTag();
                        break;
                    case TYPE_2:
                        holder_right = (ViewHolder_right) convertView.getTag();
                        break;
                }
            }
            switch (type)
            {
                case TYPE_1:
                    try {
                        // Each row needs day, time and the three meal objects. A missing key
                        // throws and is caught below; the meal lists are cleared first, so a
                        // recycled row does not keep the dishes it showed before.
                        holder.ll_out_morning.removeAllViews();
                        holder.ll_out_noon.removeAllViews();
                        holder.ll_out_night.removeAllViews();
                        JSONObject object_temp = (JSONObject) this.jsonArray2.get(position);
                        String day = object_temp.getString("day");
                        String time = object_temp.getString("time");
                        // Keeps the first ten characters of dealDateFormat's result and appends
                        // the day in parentheses; a shorter result throws here, and the catch
                        // leaves the meal lists empty.
                        holder.tv_text.setText(MyCommon.dealDateFormat(time).substring(0, 10) + "(" + day + ")");
                        // Each meal object has its own item-list key. If any of the three is
                        // missing, the row gets no dishes at all, because all three lookups happen
                        // before the loops.
                        JSONArray listDishesPlanMorningItem = object_temp.getJSONObject("dishesPlanMorningDTO").getJSONArray("listDishesPlanMorningItem");
                        JSONArray listDishesPlanNoonItem = object_temp.getJSONObject("dishesPlanNoonDTO").getJSONArray("listDishesPlanNoonItem");
                        JSONArray listDishesPlanNightItem = object_temp.getJSONObject("dishesPlanNightDTO").getJSONArray("listDishesPlanNightItem");
                        //---上午------------------------
                        for (int i=0;i<listDishesPlanMorningItem.length();i++)
                        {
                            // Each dish inflates a separate sub-row whose TextView shows
                            // dishesName; rows are appended in array order.
                            JSONObject list_object=listDishesPlanMorningItem.getJSONObject(i);
                            String content=list_object.getString("dishesName");
                            View view=mInflater.inflate(R.layout.activity_dishes_lv_item_sub, null);
                            TextView tv_item=(TextView)view.findViewById(R.id.tv_text);
                            tv_item.setText(content);
                            holder.ll_out_morning.addView(view);
                        }
                        //---中午------------------------
                        for (int i=0;i<listDishesPlanNoonItem.length();i++)
                        {
                            JSONObject list_object=listDishesPlanNoonItem.getJSONObject(i);
                            String content=list_object.getString("dishesName");
                            View view=mInflater.inflate(R.layout.activity_dishes_lv_item_sub, null);
                            TextView tv_item=(TextView)view.findViewById(R.id.tv_text);
                            tv_item.setText(content);
                            holder.ll_out_noon.addView(view);

                        }
                        //---晚上------------------------
                        for (int i=0;i<listDishesPlanNightItem.length();i++)
                        {
                            JSONObject list_object=listDishesPlanNightItem.getJSONObject(i);
                            String content=list_object.getString("dishesName");
                            View view=mInflater.inflate(R.layout.activity_dishes_lv_item_sub, null);
                            TextView tv_item=(TextView)view.findViewById(R.id.tv_text);
                            tv_item.setText(content);
                            holder.ll_out_night.addView(view);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case TYPE_2:

                    break;
            }

            return convertView;
        }

        public class ViewHolder
        {
            public LinearLayout ll_out_morning;
            public LinearLayout ll_out_noon;
            public LinearLayout ll_out_night;
            public TextView tv_text;
        }
        public class ViewHolder_right
        {

        }

        /**
         * Replaces the held array, prints its length to standard output, and calls
         * notifyDataSetChanged so the ListView asks again for getCount and getView.
         */
        public void updateListView(JSONArray jsonArray)
        {
            this.jsonArray2=jsonArray;
            System.out.println(this.jsonArray2.length());
            this.notifyDataSetChanged();
        }
    }
}
