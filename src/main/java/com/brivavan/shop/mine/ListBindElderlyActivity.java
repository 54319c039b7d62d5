/*
 * Shows the elderly people bound to the signed-in user as a pull-to-refresh list and lets the user
 * pick one as current. pulldown_data reads userCode from the stored FrontUser data_str and posts a
 * signed request tagged 1. receive_data_json hands the returned list to Adapter_One. Each row
 * compares its elderlyUserCode with the code from get_elderly_codename to choose the selected or
 * unselected icon. Tapping a row goes through select_do, which asks for confirmation, rewrites the
 * stored data_str and redraws the rows.
 */
package com.brivavan.shop.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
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
import com.brivavan.shop.common.CustomDialog;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListBindElderlyActivity extends BaseActivity {
    private PullToRefreshListView mPullRefreshListView;
    private Adapter_One adapter_one;
    /**
     * Starts empty, so the list shows no rows until the first reply. The adapter keeps its own
     * reference, so reassigning this field alone changes nothing on screen; that is why
     * receive_data_json also calls updateListView.
     */
    private JSONArray jsonArray = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_bind_elderly);

        ((ImageButton) findViewById(R.id.headerBack)).setOnClickListener(clickListener);
        ((TextView) findViewById(R.id.headerTitle)).setText("已绑老人");

        // bind_var must run first because bind_event and base_set_mothod dereference
        // mPullRefreshListView. base_set_mothod creates adapter_one before pulldown_data runs, so
        // the adapter exists when the reply is handled.
        bind_var();
        bind_event();
        base_set_mothod();
        pulldown_data();
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.headerBack) {
                finish();
            }
        }
    };

    protected void bind_var() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
    }

    private void bind_event() {
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the header with the current date and time, abbreviated, as the
                // last-updated label before fetching again.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                pulldown_data();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Pull-up loads nothing; it only sets the label and ends the refresh indicator
                // after 50 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {// Call onRefreshComplete when the list has
                        // been refreshed.
                        mPullRefreshListView.onRefreshComplete();
                    }
                }, 50);
            }
        });
    }

    private void base_set_mothod() {
        // Only pulling down from the top of the list is enabled as a refresh gesture.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The (true, false) proxy targets only the header loading layout; the (false, true) proxy
        // below targets only the footer.
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(
                true, false);
        startLabels.setPullLabel("正在下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        startLabels.setReleaseLabel("放开以刷新");// 下来达到一定距离时，显示的提示

        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(
                false, true);
        endLabels.setPullLabel("正在上拉刷新...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        endLabels.setReleaseLabel("放开以刷新");// 上拉达到一定距离时，显示的提示
        adapter_one = new Adapter_One(mContext, jsonArray);
        mPullRefreshListView.getRefreshableView().setAdapter(adapter_one);
    }

    private void pulldown_data() {
        // If data_str is absent or lacks user.userCode, the exception is printed and userCode
        // stays empty, but the request is still sent.
        String data_str = MyCommon.get_sp(mContext, "FrontUser", "data_str");
        String userCode = "";
        try {
            JSONObject data = new JSONObject(data_str);
            JSONObject userDTO = data.getJSONObject("user");
            userCode = userDTO.getString("userCode");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // sign is derived from the same timeStr that is sent alongside it, so both must come from
        // this one call.
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject param = new JSONObject();
        try {
            param.put("timeStr", timeStr);
            param.put("sign", sign);
            param.put("userCode", userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // clickEnable is cleared while the request is out and set back when receive_data_json gets
        // request 1. The 1 passed here is what routes the reply to that branch.
        clickEnable = false;
        com_post_data_json(MyCommon.getHttpUrl("ElderlyChildrenRel/ListByChildrenUserCode"), param, 1);
    }

    @Override
    protected void receive_data_json(Object result, int num) {
        // Replies tagged with any other request number are ignored.
        if (num == 1) {
            try {
                clickEnable = true;
                JSONObject data = (JSONObject) result;
                // Each reply replaces the whole list; rows are never appended. A reply without
                // "list" throws here, keeping the old rows; the catch ends the refresh.
                jsonArray = data.getJSONArray("list");
                mPullRefreshListView.onRefreshComplete();
                adapter_one.updateListView(jsonArray);//更新界面


            } catch (Exception e) {
                e.printStackTrace();
                // The refresh indicator is ended on failure too, so a bad reply does not leave the
                // header stuck in its refreshing state.
                mPullRefreshListView.onRefreshComplete();
            }
        }
    }

    public class Adapter_One extends BaseAdapter {
        private LayoutInflater mInflater;
        /**
         * Declares two view types to the ListView, which keeps a recycling pool per type.
         * getItemViewType returns TYPE_1 for every position.
         */
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;
        private JSONArray jsonArray;

        public Adapter_One(Context context, JSONArray jsonArray) {
            super();
            this.mInflater = LayoutInflater.from(context);
            this.jsonArray = jsonArray;
        }

        /*
         *得到item的类型，事先定义好
         *
         */
        @Override
        public int getItemViewType(int position) {
            return TYPE_1;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;  //这里返回需要的类型个数
        }

        @Override
        public int getCount() {
            // A null array shows zero rows instead of throwing.
            return jsonArray == null ? 0 : jsonArray.length();
        }


        @Override
        public Object getItem(int position) {
            try {
                // An out-of-range position makes JSONArray.get throw, and the catch turns that
                // into a null result.
                return jsonArray != null ? jsonArray.get(position) : null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable when the whole list is
            // replaced.
            return position;
        }

        public class ViewHolder_right {
        }

        public class ViewHolder {
            public LinearLayout ll_item;
            public ImageView iv_select;
            public TextView tv_name;
            public TextView tv_rel;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            ViewHolder_right holder_rignt = null;
            int type = getItemViewType(position);
            // Child views are inflated and looked up only for a new row. A recycled convertView
            // carries its ViewHolder in its tag, so findViewById runs once per inflated view.
            if (convertView == null) {
                if (type == TYPE_1) {//这里是判断
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(
                            R.layout.activity_list_bind_elderly_lv_item, null);
                    holder.ll_item = (LinearLayout) convertView
                            .findViewById(R.id.ll_item);
                    holder.iv_select = (ImageView) convertView
                            .findViewById(R.id.iv_select);
                    holder.tv_rel = (TextView) convertView
                            .findViewById(R.id.tv_rel);
                    holder.tv_name = (TextView) convertView
                            .findViewById(R.id.tv_name);
                    convertView.setTag(holder);
                } else if (type == TYPE_2) {//这里是判断
                    holder_rignt = new ViewHolder_right();
                    convertView = mInflater.inflate(
                            R.layout.activity_list_bind_elderly_lv_item, null);
                    convertView.setTag(holder_rignt);
                }
            } else {
                if (type == TYPE_1) {
                    holder = (ViewHolder) convertView.getTag();
                } else if (type == TYPE_2) {
                    holder_rignt = (ViewHolder_right) convertView.getTag();
                }
            }
            if (type == TYPE_1) {
                try {
                    // A row lacking elderlyName, relationName or elderlyUserCode throws here
                    // before any view is set. A recycled view then keeps its previous row's text,
                    // icon and listener.
                    final JSONObject data = (JSONObject) jsonArray.get(position);
                    final String elderlyName = data.getString("elderlyName");
                    String relationName = data.getString("relationName");
                    final String elderlyUserCode = data.getString("elderlyUserCode");
                    // The icon is chosen on every bind by string comparison. If
                    // get_elderly_codename returns A1, the row whose elderlyUserCode is A1 gets
                    // the selected image and a row with B2 gets the unselected one.
                    String codename = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
                    if (codename.equals(elderlyUserCode)) {
                        Glide.with(mContext).load(R.mipmap.selected).into(holder.iv_select);
                    } else {
                        Glide.with(mContext).load(R.mipmap.unselected).into(holder.iv_select);
                    }
                    holder.tv_rel.setText(relationName);
                    holder.tv_name.setText(elderlyName);
                    // A new listener is set on every bind so the captured name and code match the
                    // row now shown, not the row the recycled view held before.
                    holder.ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            select_do(elderlyName, elderlyUserCode);
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return convertView;
        }

        public void updateListView(JSONArray jsonArray) {
            // Swaps in the new array reference rather than copying rows. notifyDataSetChanged then
            // makes the ListView call getCount and getView again.
            this.jsonArray = jsonArray;
            this.notifyDataSetChanged();
        }
    }


    /**
     * Writes elderlyName and elderlyUserCode into elderlyChildrenRelDTO of data_str, then redraws
     * the list so the checkmark moves to the chosen row.
     */
    protected void select_do(final String name, final String userCode) {
        // Nothing is written unless the user confirms; the cancel button only dismisses the
        // dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示")
                .setMessage("确认切换当前老人吗?")
                .setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    Context mContext = ListBindElderlyActivity.this.mContext;
                                    SharedPreferences settings = mContext
                                            .getSharedPreferences("FrontUser", MODE_PRIVATE);
                                    // With no stored data_str, the empty default fails to parse. A
                                    // stored object without elderlyChildrenRelDTO fails at
                                    // getJSONObject. Either way the catch logs and nothing is
                                    // saved.
                                    String data_str = settings.getString("data_str", "");
                                    JSONObject data = new JSONObject(data_str);
                                    JSONObject elderlyChildrenRelDTO = data.getJSONObject("elderlyChildrenRelDTO");
                                    elderlyChildrenRelDTO.put("elderlyName", name);
                                    elderlyChildrenRelDTO.put("elderlyUserCode", userCode);
                                    String newdataStr = data.toString();
                                    SharedPreferences.Editor editor = settings.edit();
                                    editor.putString("data_str", newdataStr);
                                    // commit writes synchronously, so the stored string is updated
                                    // before notifyDataSetChanged makes every visible row run its
                                    // icon comparison again.
                                    editor.commit();
                                    adapter_one.notifyDataSetChanged();
                                } catch (Exception e) {
                                    Log.e("111", "2222");
                                }
                            }
                        }
                )
                .setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
    }
}
