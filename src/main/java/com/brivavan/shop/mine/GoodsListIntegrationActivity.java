/*
 * Shows a paged list of goods that can be bought with points for the stored elderly user code,
 * loaded from Goods/PageByUserCodeAppJiFen ten rows at a time. onCreate sets the header, then
 * bind_var wires the pull-to-refresh listeners, attaches Adapter_One to the shared jsonArray and
 * requests page one. A pull-down resets paging and reloads page one, while a pull-up asks for
 * pageIndex only while haveornot is 1. Both replies arrive in receive_data_json, which replaces or
 * extends jsonArray, advances pageIndex or clears haveornot, stops the refresh indicator and hands
 * the array to the adapter. Tapping a row opens GoodsDetailIntegrationActivity with that row's
 * goodsCode.
 */
package com.brivavan.shop.mine;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsListIntegrationActivity extends BaseActivity {
	/**
	 * Rows shown by the adapter, replaced on a page-one reply and appended to on later pages. It
	 * starts empty so the adapter can be attached before any data arrives.
	 */
	private JSONArray jsonArray=new JSONArray();
	/**
	 * Paging state: pageIndex is the next 1-based page to request, pageSize is the rows per page,
	 * and haveornot stays 1 while more pages may exist and becomes 0 once a page comes back short.
	 * All three are 0 until pulldown_data sets them.
	 */
	private int pageIndex,pageSize,haveornot;
	private Adapter_One adapter_one;
	private PullToRefreshListView mPullRefreshListView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_list_integration);
		//返回
		ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
		headerBack.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}});
		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
		headerTitle.setText("积分商品");
		bind_var();
	}

	protected void bind_var() {
		mPullRefreshListView=(PullToRefreshListView)findViewById(R.id.pull_refresh_list);

		// Listeners and the adapter must be in place before the first request, because its reply
		// calls onRefreshComplete and adapter_one.updateListView.
		bind_event();

		base_set_mothod();
		
		pulldown_data();
	}

	private void bind_event() {
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 获取最后更新的时间
				String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				//分页动作从第一页开始
				pageIndex=1;
				pageSize=10;
				haveornot=1;
				pulldown_data();
			}

			/**
			 * 上拉加载
			 */
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// haveornot is 0 after a short page, for example 7 rows with a pageSize of 10, so
				// no request is sent.
				if(haveornot==1){
					pullup_data();
				}
				else{

					// With nothing to load, the pull-up indicator is still ended, by posting
					// onRefreshComplete to this thread 50 ms later instead of calling it inside
					// the listener.
					Handler handler=new Handler();
					final Runnable r = new Runnable() {
						public void run() {
							mPullRefreshListView.onRefreshComplete();
						}
					};
					handler.postDelayed(r, 50);
				}
			}
		});

	}
	private void base_set_mothod() {
		// BOTH enables pull-down at the top and pull-up at the bottom, which drive the two
		// listener callbacks above.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		ILoadingLayout startLabels = mPullRefreshListView    
				.getLoadingLayoutProxy(true, false);    
		startLabels.setPullLabel("正在下拉刷新...");// 刚下拉时，显示的提示    
		startLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时    
		startLabels.setReleaseLabel("放开以刷新");// 下拉达到一定距离时，显示的提示    

		ILoadingLayout endLabels = mPullRefreshListView    
				.getLoadingLayoutProxy(false, true);    
		endLabels.setPullLabel("正在上拉刷新...");// 刚上拉时，显示的提示    
		endLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时    
		endLabels.setReleaseLabel("放开以刷新");// 上拉达到一定距离时，显示的提示   

		// The adapter holds the same JSONArray object as jsonArray, so this empty list is what
		// shows until the first reply.
		adapter_one=new Adapter_One(mContext, jsonArray);

		mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
	}


	/**第一页下拉获取数据
	 * 
	 */
	private void pulldown_data() {
		//分页动作从第一页开始
		pageIndex=1;
		pageSize=10;
		haveornot=1;
		// The request names the user by the code stored under elderlyUserCode and signs timeStr. A
		// failed put only prints the stack trace, and the request is still sent.
		String userCode=MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
		String timeStr=MyCommon.getTimestr();
		String sign=MyCommon.getSignTest(timeStr);
		JSONObject json_param=new JSONObject();
		try {
			json_param.put("timeStr", timeStr);
			json_param.put("sign", sign);
			json_param.put("userCode", userCode);
			json_param.put("pageIndex", pageIndex);
			json_param.put("pageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		clickEnable=false;
		String url=MyCommon.getHttpUrl("Goods/PageByUserCodeAppJiFen");
		// Tag 1 matches the page-one branch of receive_data_json.
		com_post_data_json(url, json_param, 1);
	}

	/**上拉获取更多数据
	 * 
	 */
	private void pullup_data() {
		String userCode=MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
		String timeStr=MyCommon.getTimestr();
		String sign=MyCommon.getSignTest(timeStr);
		JSONObject json_param=new JSONObject();
		try {
			json_param.put("timeStr", timeStr);
			json_param.put("sign", sign);
			json_param.put("userCode", userCode);
			// pageIndex was already advanced by the previous reply, so after a full first page
			// this asks for page 2.
			json_param.put("pageIndex", pageIndex);
			json_param.put("pageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		clickEnable=false;
		String url=MyCommon.getHttpUrl("Goods/PageByUserCodeAppJiFen");
		// Sent with tag 3, the branch that appends rows instead of replacing them.
		com_post_data_json_hidden(url, json_param, 3);
	}


	@Override
	protected void receive_data_json(Object data,int biaoshi) {
		if(biaoshi==1){//第一页
			try {
				clickEnable=true;
				//jsonArray是获取当前页总数据
				jsonArray=((JSONObject) data).getJSONObject("pageInfo").getJSONArray("list");
				// A full page moves pageIndex on. A short one, such as 4 rows against a pageSize
				// of 10, marks the end so later pull-ups skip the request.
				if(jsonArray.length()<pageSize){
					haveornot=0;
				}
				else{
					pageIndex=pageIndex+1;
				}
				mPullRefreshListView.onRefreshComplete();
				adapter_one.updateListView(jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
				mPullRefreshListView.onRefreshComplete();
			}
		}
		if(biaoshi==3){//下一页
			try {
				clickEnable=true;
				JSONArray jsonArray_more=((JSONObject) data).getJSONObject("pageInfo").getJSONArray("list");
				if(jsonArray_more.length()<pageSize){
					haveornot=0;
				}
				else{
					pageIndex=pageIndex+1;
				}
				// Rows are appended to the array the adapter already holds, so 10 existing rows
				// plus 3 new ones give 13. If an exception stops the loop midway, the rows copied
				// so far stay, and pageIndex or haveornot has already been updated.
				for(int i=0;i<jsonArray_more.length();i++){
					jsonArray.put(jsonArray_more.get(i));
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
	 * 积分商品列表适配器
	 *
	 */
	public  class Adapter_One extends BaseAdapter { 
		/**
		 * Two view types are declared, but getItemViewType returns TYPE_1 for every position, so
		 * each row is built by the TYPE_1 branch.
		 */
		final int VIEW_TYPE = 2;
		final int TYPE_1 = 0;
		final int TYPE_2 = 1;
		private LayoutInflater mInflater;
		private JSONArray jsonArray2;
		public Adapter_One(Context context,JSONArray jasonArray) {
			this.mInflater = LayoutInflater.from(context);
			this.jsonArray2=jasonArray;
		}

		@Override
		public int getCount() {
			// A null array counts as zero rows.
			return jsonArray2==null? 0 : jsonArray2.length();
		}

		@Override
		public Object getItem(int i) {
			try {
				if(jsonArray2!=null){
					// An index past the end makes JSONArray.get throw; the exception is caught and
					// null is returned.
					return jsonArray2.get(i);
				}
				else{
					return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int type=getItemViewType(position);
			ViewHolder holder = null;
			ViewHolder_right holder_right=null;
			// A new row is inflated and its views are cached in a ViewHolder tag, and a recycled
			// row reads that tag instead of looking the views up again.
			if (convertView == null) {
				switch(type){
				case TYPE_1:
					holder = new ViewHolder();
					convertView = mInflater.inflate(R.layout.activity_goods_list_integration_lv_item, null);
					holder.ll_item=(LinearLayout)convertView.findViewById(R.id.ll_item);
					holder.iv_headImg=(ImageView)convertView.findViewById(R.id.iv_headImg);
					holder.tv_goodsName=(TextView)convertView.findViewById(R.id.tv_goodsName);
					holder.tv_price=(TextView)convertView.findViewById(R.id.tv_price);
					holder.tv_integration=(TextView)convertView.findViewById(R.id.tv_integration);
					convertView.setTag(holder);
					break;
				case TYPE_2:
					holder_right = new ViewHolder_right();
					convertView = mInflater.inflate(R.layout.activity_goods_list_integration_lv_item, null);
					convertView.setTag(holder_right);
					break;
				}
			}else {
				switch(type){
				case TYPE_1:
					holder = (ViewHolder) convertView.getTag();
					break;
				case TYPE_2:
					holder_right = (ViewHolder_right) convertView.getTag();
					break;
				}
			}

			if(type==TYPE_1)
			{	
				try {
					JSONObject jo=(JSONObject) jsonArray2.get(position);
					// The image URL is MyCommon.getImgApi followed by the head1 path.
					String headImg=MyCommon.getImgApi+jo.getString("head1");
					final String goodsName=jo.getString("name");
					final String goodsCode=jo.getString("goodsCode");
					final String unitPrice=jo.getString("price");
					Glide.with(mContext).load(headImg).into(holder.iv_headImg);
					holder.tv_goodsName.setText(goodsName);
					holder.tv_price.setText(MyCommon.getMoneyFH()+":"+unitPrice);
					// Points are the price times 1000, shown as a double: a price of "12.5" gives
					// "积分:12500.0". A missing key or a non-numeric price throws, and binding stops
					// at that step.
					double price=Double.parseDouble(unitPrice)*1000;
					holder.tv_integration.setText("积分:"+price);
					// The listener is set on every bind so that a recycled row opens the goodsCode
					// of its current position.
					holder.ll_item.setOnClickListener(new View.OnClickListener(){

						@Override
						public void onClick(View v) {
							Intent sendintent=new Intent(mContext,GoodsDetailIntegrationActivity.class);
							sendintent.putExtra("goodsCode", goodsCode);
							startActivity(sendintent);
						}});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return convertView;		
		}  


		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE;
		}
		@Override
		public int getItemViewType(int position) {
			return TYPE_1;
		}
		public class ViewHolder_right {
		}
		public final class ViewHolder {
			public LinearLayout ll_item;
			public ImageView iv_headImg;
			public TextView tv_goodsName,tv_price,tv_integration;
		}
		/**
		 * Swaps in the given array and redraws; receive_data_json passes the activity's jsonArray
		 * each time.
		 */
		public void updateListView(JSONArray jsonArray_update){  
			this.jsonArray2 = jsonArray_update;    
			notifyDataSetChanged();    

		}
	}
}
