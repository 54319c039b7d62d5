/*
 * Shows the watch's geofence screen, built around the first fence the server returns.
 * pulldown_data asks for the fences of the stored elderly user code, and receive_data_json either
 * fills the name and alert switch from element 0 or shows the empty-state layout. Adding or
 * editing opens WatchWeiLanSetActivity with the fence fields as string extras. That screen sends
 * the update_weilan_list broadcast, which the receiver here turns into a fresh pulldown_data.
 * Toggling the switch and confirming deletion post with tags 2 and 3, and the handled responses
 * for both trigger another list reload.
 */
package com.brivavan.shop.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.CustomDialog;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class WatchWeiLanActivity extends BaseActivity
{

    private LinearLayout ll_have;
    private LinearLayout ll_have_no;
    private TextView tv_name;
    private Switch s_alert;
    private TextView tv_add;
    private TextView tv_delete;
    /**
     * Holds the last fetched fences, and every action reads only element 0. It starts empty, so a
     * click before the first response calls getJSONObject(0) on an empty array, which throws and
     * is caught.
     */
    private JSONArray list = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wei_lan);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_weilan_list");
        // Registered here and unregistered in onDestroy, so the receiver does not outlive the
        // activity. The receiver field is already set because instance initializers run before
        // onCreate.
        registerReceiver(mBroadcastReceiver, intentFilter);

        bind_var();
    }

    @Override
    public void onDestroy()
    {
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Reloads the list whenever the set screen reports a successful add or edit through the
     * update_weilan_list action.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (action.equals("update_weilan_list"))
            {
                pulldown_data();
            }

        }
    };


    /**
     * Wires the listeners and the header before the first pulldown_data, so every view is bound by
     * the time a response updates it.
     */
    protected void bind_var()
    {
        ll_have = findViewById(R.id.ll_have);
        ll_have_no = findViewById(R.id.ll_have_no);
        tv_name = findViewById(R.id.tv_name);
        s_alert = findViewById(R.id.s_alert);
        tv_add = findViewById(R.id.tv_add);
        tv_delete = findViewById(R.id.tv_delete);
        bind_event();

        base_set_mothod();

        pulldown_data();
    }


    private void bind_event()
    {
        tv_name.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Passes the stored fence values through as strings, and the set screen parses
                    // lat, lon and distance back into numbers. If any of these keys is missing,
                    // getString throws, the exception is caught, and nothing opens.
                    JSONObject object = list.getJSONObject(0);
                    Intent MyIntent = new Intent(mContext, WatchWeiLanSetActivity.class);
                    MyIntent.putExtra("type", "edit");
                    MyIntent.putExtra("lat", object.getString("lat"));
                    MyIntent.putExtra("lon", object.getString("lon"));
                    MyIntent.putExtra("address", object.getString("address"));
                    MyIntent.putExtra("distance", object.getString("distance"));
                    MyIntent.putExtra("alertType", object.getString("alertType"));
                    MyIntent.putExtra("deviceXiaodouFenceCode", object.getString("deviceXiaodouFenceCode"));
                    startActivity(MyIntent);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

        s_alert.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    JSONObject object = list.getJSONObject(0);

                    String timestr = MyCommon.getTimestr();
                    String sign = MyCommon.getSignTest(timestr);

                    JSONObject sendata = new JSONObject();
                    try
                    {
                        sendata.put("timeStr", timestr);
                        sendata.put("sign", sign);
                        sendata.put("deviceXiaodouFenceCode", object.getString("deviceXiaodouFenceCode"));
                        // By the time onClick runs, isChecked already reflects the new state.
                        // Checked sends in and unchecked sends out, which mirrors how
                        // receive_data_json maps in to a checked switch.
                        String alertType = "in";
                        if (!s_alert.isChecked())
                        {
                            alertType = "out";
                        }
                        sendata.put("alertType", alertType);

                    } catch (Exception e)
                    {
                        Log.e("getData", e.getMessage());
                    }
                    String url = MyCommon.getDeviceUrl("DeviceXiaodou/FenceEditAlertType");
                    // Tag 2 makes the response reload the list, which sets the switch again from
                    // what the server returns.
                    com_post_data_json(url, sendata, 2);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

        tv_add.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A new fence starts at lat 0, which the set screen treats as having no position
                // yet, so it skips its initial drawing. The radius defaults to 100 m and the alert
                // type to in.
                Intent MyIntent = new Intent(mContext, WatchWeiLanSetActivity.class);
                MyIntent.putExtra("type", "add");
                MyIntent.putExtra("lat", "0");
                MyIntent.putExtra("lon", "0");
                MyIntent.putExtra("address", "");
                MyIntent.putExtra("distance", "100");
                MyIntent.putExtra("alertType", "in");
                MyIntent.putExtra("deviceXiaodouFenceCode", "");
                startActivity(MyIntent);
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage("确认删除围栏吗?");
                // The deletion runs only from the confirm button; cancel just closes the dialog.
                builder.setPositiveButton("确认",
                        new DialogInterface.OnClickListener()
                        {

                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                delete_do();
                            }
                        })

                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener()
                                {

                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        dialog.dismiss();
                                    }
                                });
                builder.create().show();
            }
        });


    }


    private void base_set_mothod()
    {
        ImageButton btBack = findViewById(R.id.headerBack);
        btBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        TextView tvTitle = findViewById(R.id.headerTitle);
        tvTitle.setText("电子围栏");
    }

    /**
     * Signs the request with the current time string and asks for the fences of the elderly user
     * code stored for mContext. Tag 1 routes the reply to the list branch of receive_data_json.
     */
    private void pulldown_data()
    {

        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);
        JSONObject sendata = new JSONObject();
        try
        {
            sendata.put("timeStr", timestr);
            sendata.put("sign", sign);
            sendata.put("userCode", userCode);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Lowered while the request is pending and raised again in receive_data_json.
        clickEnable = false;
        String url = MyCommon.getDeviceUrl("DeviceXiaodou/ListFence");
        com_post_data_json(url, sendata, 1);
    }


    private void delete_do()
    {

        MyCommon.get_elderly_codename(mContext, "elderlyUserCode");

        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);

        JSONObject sendata = new JSONObject();
        try
        {
            sendata.put("timeStr", timestr);
            sendata.put("sign", sign);

            // Deletes the fence at index 0, the same one whose address is shown in tv_name.
            JSONObject object = list.getJSONObject(0);
            sendata.put("deviceXiaodouFenceCode", object.getString("deviceXiaodouFenceCode"));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        clickEnable = false;
        String url = MyCommon.getDeviceUrl("DeviceXiaodou/FenceDelete");
        com_post_data_json(url, sendata, 3);
    }


    /**
     * Dispatches on the tag given to com_post_data_json: 1 is the list load, 2 the alert change
     * and 3 the deletion.
     */
    @Override
    protected void receive_data_json(Object object, int type)
    {

        if (type == 1)
        {
            try
            {
                clickEnable = true;
                JSONObject object2 = (JSONObject) object;

                // If the key is missing, getJSONArray throws before the assignment, so list keeps
                // its previous contents.
                list = object2.getJSONArray("listDeviceXiaodouFence");
                if (list.length() > 0)
                {
                    ll_have.setVisibility(View.VISIBLE);
                    ll_have_no.setVisibility(View.GONE);

                    JSONObject object1 = list.getJSONObject(0);
                    String addressText = object1.getString("address");
                    tv_name.setText(addressText);

                    String _alertType = object1.getString("alertType");
                    // Any value other than in, including out, leaves the switch off.
                    if (_alertType.equals("in"))
                    {
                        s_alert.setChecked(true);
                    } else
                    {
                        s_alert.setChecked(false);
                    }
                } else
                {
                    ll_have.setVisibility(View.GONE);
                    ll_have_no.setVisibility(View.VISIBLE);

                }


            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        if (type == 2)
        {
            try
            {
                clickEnable = true;
                JSONObject object2 = (JSONObject) object;
                // After a change or a deletion, the screen fetches the list again instead of
                // updating list locally.
                pulldown_data();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        if (type == 3)
        {
            try
            {
                clickEnable = true;
                JSONObject object2 = (JSONObject) object;
                pulldown_data();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }


}
