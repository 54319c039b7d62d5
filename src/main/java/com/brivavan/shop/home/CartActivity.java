/*
 * Shows the current user's shopping cart, grouped by business with the goods of each listed
 * beneath, and lets the user change quantities, delete goods, reschedule a business's appointment
 * time or go on to confirmation. onCreate binds views, builds the time picker, then asks the
 * server for the cart. Every request goes through com_post_data_json with an action tag from 1 to
 * 4, and receive_data_json branches on that tag. A full cart reply (tag 1) rebuilds the list
 * adapter and the total, and each change reply (tags 2 to 4) just fetches the cart again, so the
 * screen always reflects the server's state. The picker and the list rows share the
 * cartBusinessCode_out field to know which business a chosen time belongs to.
 */
package com.brivavan.shop.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.CustomDialog;
import com.brivavan.shop.common.MyCommon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Cart screen whose state is the last cart reply: all_price gates the submit button and
 * cartBusinessCode_out links a row's time label to the picker callback.
 */
public class CartActivity extends BaseActivity {
    private Adapter_One adapter_one;
    private ListView lv_main;
    private TextView tv_empty;

    TextView tv_price;
    Button btn_submit;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

        // Views must be bound before getCart, because the reply writes to tv_price and lv_main.
        bind_var();
        createTimePicker();
        getCart();
    }
    /**
     * One picker instance reused for every business row; which row it edits is decided by
     * cartBusinessCode_out at the moment it is shown.
     */
    TimePickerView pvTime;

    private void createTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Seconds are dropped by the pattern, e.g. a pick of 14:30 gives "2024-05-01
                // 14:30"-style text sent as planTime.
                String str = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                // cartBusinessCode_out was set by the row's tv_plan_time click just before
                // pvTime.show(), so the time goes to that business.
                planTimeChange(cartBusinessCode_out, str);
                pvTime.dismiss();

            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setSubCalSize(16)//确定和取消文字大小
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分，不显示秒
                .isCenterLabel(false)
                .build();
        // Formatting now to minutes and parsing it back truncates seconds, e.g. 10:15:42 becomes
        // 10:15:00; if parsing ever failed, the calendar simply keeps the current instant.
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm");
            String nowTime = simpleDateFormat.format(new Date());
            calendar.setTime(simpleDateFormat.parse(nowTime));
        } catch (ParseException e) {
        }
        // The picker opens on the current minute.
        pvTime.setDate(calendar);

    }

    /**
     * Finds the views, then wires the submit listener and the header; lv_main must be found before
     * base_set_mothod sets its empty view.
     */
    private void bind_var() {
        lv_main = (ListView) findViewById(R.id.lv_main);
        tv_price = (TextView) findViewById(R.id.tv_price);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        tv_empty = (TextView) findViewById(R.id.tv_empty);


        bind_event();
        base_set_mothod();
    }

    private void bind_event() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // all_price starts at 0 and is only raised by a successful cart reply, so
                    // tapping submit before the cart loads, or with a zero total, shows the
                    // empty-cart message instead of opening confirmation.
                    if(all_price<=0){
                        show_msg("购物车为空，不能提交");
                    }else{
                        startActivity(new Intent(mContext, CartConfirmActivity.class));
                    }
            }
        });
    }

    /**
     * Shows tv_empty whenever the adapter reports zero rows, e.g. before the first reply or when
     * listCartBusinessDTO is empty.
     */
    private void base_set_mothod() {
        lv_main.setEmptyView(tv_empty);
        ImageButton backButton = (ImageButton) findViewById(R.id.headerBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle); // 标题
        headerTitle.setText("购物车");
    }

    /**
     * Requests the whole cart with tag 1; it is also the refresh step after every successful
     * change, since change replies carry nothing this screen reads.
     */
    private void getCart() {
        String timeStr = MyCommon.getTimestr();
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");


        JSONObject json = new JSONObject();
        try {
            json.put("timeStr", timeStr);
            // The signature is derived only from the timestamp just taken, so timeStr and sign
            // must come from the same getTimestr call.
            json.put("sign", MyCommon.getSign(timeStr));
            json.put("userCode", userCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tag 1 selects the branch in receive_data_json that rebuilds the list and total.
        com_post_data_json(MyCommon.getHttpUrl("AppCare/Cart"), json, 1);
    }
    /**
     * Sends the new absolute quantity for one cart line, not a delta; the row's +/- buttons
     * compute it from the displayed number.
     */
    private void numberChange(String cartGoodsCode,int number) {
        String timeStr = MyCommon.getTimestr();
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");


        JSONObject json = new JSONObject();
        try {
            json.put("timeStr", timeStr);
            json.put("sign", MyCommon.getSign(timeStr));
            json.put("userCode", userCode);
            json.put("cartGoodsCode", cartGoodsCode);
            json.put("number", number);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tag 2: the reply only triggers a full cart reload.
        com_post_data_json(MyCommon.getHttpUrl("AppCare/CartNumberChange"), json, 2);
    }

    /**
     * Sets the appointment time for a whole business group; planTime is the "yyyy-MM-dd HH:mm"
     * text from the picker.
     */
    private void planTimeChange(String cartBusinessCode,String planTime) {
        String timeStr = MyCommon.getTimestr();
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");


        JSONObject json = new JSONObject();
        try {
            json.put("timeStr", timeStr);
            json.put("sign", MyCommon.getSign(timeStr));
            json.put("userCode", userCode);
            json.put("cartBusinessCode", cartBusinessCode);
            json.put("planTime", planTime);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tag 4: the reply only triggers a full cart reload.
        com_post_data_json(MyCommon.getHttpUrl("AppCare/CartPlanTimeChange2"), json, 4);
    }

    /**
     * Removes one cart line by its cartGoodsCode, called only after the row's confirmation dialog
     * is accepted.
     */
    private void itemDelete(String cartGoodsCode) {
        String timeStr = MyCommon.getTimestr();
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");


        JSONObject json = new JSONObject();
        try {
            json.put("timeStr", timeStr);
            json.put("sign", MyCommon.getSign(timeStr));
            json.put("userCode", userCode);
            json.put("cartGoodsCode", cartGoodsCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tag 3: the reply only triggers a full cart reload.
        com_post_data_json(MyCommon.getHttpUrl("AppCare/CartItemDelete"), json, 3);
    }
    /**
     * Cart total from the last successful tag 1 reply; stays at its previous value if parsing
     * fails.
     */
    double all_price = 0;
    /**
     * Business code of the row whose time label was tapped last; read by the picker callback.
     */
    String cartBusinessCode_out = "";
    /**
     * Dispatches server replies by the tag given to com_post_data_json; any parse error is only
     * printed, leaving the screen as it was.
     */
    @Override
    protected void receive_data_json(Object objData, int actType) {
        // Expects {cartDTO:{price, listCartBusinessDTO:[...]}}; a missing key throws before
        // tv_price and all_price change, so the old total stays.
        if (actType == 1) {
            try {
                clickEnable = true;
                JSONObject object = (JSONObject) objData;
                JSONObject cartDTO=object.getJSONObject("cartDTO");
                double price=cartDTO.getDouble("price");
                JSONArray jsonArray=cartDTO.getJSONArray("listCartBusinessDTO");

                tv_price.setText(MyCommon.formatTwo(price));
                all_price=price;
                // A new adapter is made on every reload, which also resets the list's scroll
                // position.
                adapter_one = new Adapter_One(CartActivity.this, jsonArray);
                lv_main.setAdapter(adapter_one);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Quantity changed: reload the cart so totals and counts come from the server.
        if (actType == 2) {
            try {
                clickEnable = true;
                JSONObject object = (JSONObject) objData;
                getCart();



            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Line deleted: reload the cart, which may leave a business group, or the whole list,
        // empty.
        if (actType == 3) {
            try {
                clickEnable = true;
                JSONObject object = (JSONObject) objData;
                getCart();



            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Appointment time changed: reload the cart to show the new planTime.
        if (actType == 4) {
            try {
                clickEnable = true;
                JSONObject object = (JSONObject) objData;
                getCart();



            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * ======================================================================================================
     * <p>
     * adapter
     * <p>
     * <p>
     * ======================================================================================================
     */
    public class Adapter_One extends BaseAdapter {

        /**
         * One element per business: cartBusinessCode, businessName, planTime, price and
         * listCartGoodsDTO.
         */
        private JSONArray jsonArray2;

        /**
         * Two view types are declared, but getItemViewType returns TYPE_1 for every position, so
         * only ViewHolder rows are built.
         */
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;
        private LayoutInflater mInflater;

        public Adapter_One(Context context, JSONArray jsonArray2) {
            mInflater = LayoutInflater.from(context);
            this.jsonArray2 = jsonArray2;
        }

        // 每个convert view都会调用此方法，获得当前所需要的view样式
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }


        @Override
        public int getCount() {
            // A null array is treated as an empty list, which makes the empty view show.
            return jsonArray2 == null ? 0 : jsonArray2.length();
        }

        @Override
        public Object getItem(int position) {
            try {
                // Returns null both for a null array and for an index outside the array.
                return jsonArray2 == null ? null : jsonArray2.get(position);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds one business card: the header, a freshly inflated sub-view per goods line with
         * its own listeners, the plan time and the group total.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            ViewHolder_right holder_right = null;
            //获取到当前的类型
            int type = getItemViewType(position);

            // Recycled rows keep their holder in the tag, so findViewById runs only when a row is
            // first inflated.
            if (convertView == null) {
                if (type == TYPE_1) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.activity_cart_lv_item, null);


                    holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);

                    holder.tv_business_name = (TextView) convertView.findViewById(R.id.tv_business_name);
                    holder.ll_goods_out = (LinearLayout) convertView.findViewById(R.id.ll_goods_out);

                    holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                    holder.tv_plan_time = (TextView) convertView.findViewById(R.id.tv_plan_time);


                    convertView.setTag(holder);
                } else if (type == TYPE_2) {
                    holder_right = new ViewHolder_right();
                    convertView = mInflater.inflate(R.layout.activity_cart_lv_item, null);

                    convertView.setTag(holder_right);
                }
            } else {
                if (type == TYPE_1) {
                    holder = (ViewHolder) convertView.getTag();
                } else if (type == TYPE_2) {
                    holder_right = (ViewHolder_right) convertView.getTag();

                }
            }

            // Bind the data efficiently with the holder.
            if (type == TYPE_1) {

                try {
                    // Any missing field aborts binding of this row after the exception is printed,
                    // and the recycled view may still show the previous business's data.
                    JSONObject object = (JSONObject) jsonArray2.get(position);

                    final String cartBusinessCode = object.getString("cartBusinessCode");
                    String businessName = object.getString("businessName");
                    String planTime = object.getString("planTime");
                    double price = object.getDouble("price");
                    JSONArray jsonArray = object.getJSONArray("listCartGoodsDTO");

                    holder.tv_business_name.setText(businessName);

                    // Recycled rows still hold the goods of the business they showed before;
                    // without clearing, goods would pile up across rows.
                    holder.ll_goods_out.removeAllViews();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String goodsHead = jsonObject.getString("goodsHead");
                        String goodsName = jsonObject.getString("goodsName");
                        String number = jsonObject.getString("number");
                        final String cartGoodsCode = jsonObject.getString("cartGoodsCode");
                        JSONObject cartGoodsPriceDTO = jsonObject.getJSONObject("cartGoodsPriceDTO");
                        String price_goods = cartGoodsPriceDTO.getString("price");

                        // Goods sub-views are inflated fresh each bind and are not recycled, so
                        // each carries listeners bound to its own cartGoodsCode.
                        View view = mInflater.inflate(R.layout.activity_cart_lv_item_sub, null);


                        //头像
                        ImageView headImg = (ImageView) view.findViewById(R.id.iv_headImg);
                        // The image address is the shared image prefix followed by the goodsHead
                        // path from the reply.
                        Glide.with(CartActivity.this.mContext).load(MyCommon.getImgApi + goodsHead).into(headImg);

                        //goodsName
                        TextView tv_goodsName = (TextView) view.findViewById(R.id.tv_goodsName);
                        tv_goodsName.setText(goodsName);
                        //price
                        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
                        tv_price.setText(MyCommon.getMoneyFH() + price_goods);
                        //number
                        final TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
                        tv_number.setText(number);

                        Button btn_sub = (Button) view.findViewById(R.id.btn_sub);
                        Button btn_add = (Button) view.findViewById(R.id.btn_add);
                        Button btn_del = (Button) view.findViewById(R.id.btn_del);

                        btn_sub.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Quantity never goes below 1: 3 sends 2, but 1 still sends a
                                // request with 1, which only reloads the cart.
                                int number=Integer.parseInt(tv_number.getText().toString());
                                if(number>1){
                                    number=number-1;
                                }
                                // tv_number is not updated locally; the new count appears only
                                // after the reload triggered by the tag 2 reply.
                                numberChange(cartGoodsCode,number);

                            }
                        });
                        btn_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Adds one to the displayed count with no upper bound, e.g. 2
                                // sends 3; the server reply decides what is kept.
                                int number=Integer.parseInt(tv_number.getText().toString());
                                number=number+1;
                                numberChange(cartGoodsCode,number);
                            }
                        });
                        // Deletion only proceeds through the dialog's positive button; cancelling
                        // just closes the dialog.
                        btn_del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 删除前确认
                                new CustomDialog.Builder(mContext)
                                        .setTitle("提示")
                                        .setMessage("确认删除吗?")
                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                itemDelete(cartGoodsCode);
                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                            }
                        });

                        holder.ll_goods_out.addView(view);
                    }


                    // planTime from the reply is reformatted to minute precision for display.
                    holder.tv_plan_time.setText("预约时间：" + MyCommon.dealDateFormatMin(planTime));


                    holder.tv_price.setText("总价：" + MyCommon.formatTwo(price));

                    // The listener is set anew on each bind, so a recycled row always reschedules
                    // the business it currently shows.
                    holder.tv_plan_time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Must be stored before show(), because the picker's onTimeSelect
                            // reads this field rather than receiving the code.
                            cartBusinessCode_out = cartBusinessCode;
                            pvTime.show();
                        }
                    });

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return convertView;
        }

        /**
         * Holds the header, goods container, total and time label of a business card; ll_goods_out
         * is refilled on every bind.
         */
        public class ViewHolder {
            public LinearLayout ll_item;
            public TextView tv_business_name;
            public LinearLayout ll_goods_out;
            public TextView tv_price;
            public TextView tv_plan_time;
        }

        public class ViewHolder_right {


        }

        /**
         * Swaps the data in place and redraws, keeping the same adapter instead of building a new
         * one.
         */
        public void updateListView(JSONArray jsonArray2) {
            this.jsonArray2 = jsonArray2;
            notifyDataSetChanged();
        }
    }


}
