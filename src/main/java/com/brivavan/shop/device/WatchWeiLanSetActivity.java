/*
 * Lets the user place or move one circular fence on a map and then save it. onCreate reads the
 * fence fields passed as string extras and presets the radius bar and the address field. init then
 * attaches the map, so after each camera move the map center becomes the fence position and is
 * redrawn as a marker plus a circle of mRadius metres. Submitting posts either a new fence or an
 * edit through a request queue owned by this screen. A successful reply broadcasts
 * update_weilan_list so the list screen reloads, and then this screen closes.
 */
package com.brivavan.shop.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.brivavan.shop.R;
import com.brivavan.shop.common.CustomLoading;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.mJsonRequest;
import com.brivavan.shop.myApplication.MyApplication;

import org.json.JSONObject;

public class WatchWeiLanSetActivity extends FragmentActivity
{
    private TencentMap tencentMap;
    /**
     * Fence radius in metres; the seek bar drives it, and it is sent as distance.
     */
    private int mRadius = 0;
    private TextView startTextView;
    private SeekBar seekBar;
    private Button btn_submit;
    private EditText et_address;
    private String type;
    private String deviceXiaodouFenceCode;
    private String userCode;
    private String lat;
    private String lon;
    /**
     * The latitude as it was received, kept so init can tell a new fence (lat "0") from a stored
     * one even after lat starts tracking the camera.
     */
    private String latOld;
    private String distance;
    private String address;
    private String alertType;
    private RequestQueue mainQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wei_lan_set2);
        Window localWindow =getWindow();
        localWindow.setStatusBarColor(getResources().getColor(R.color.mainColor));

        mainQueue = Volley.newRequestQueue(this);

        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        latOld = lat;
        distance = getIntent().getStringExtra("distance");
        // The distance extra may carry decimals and the cast truncates them, so "150.7" becomes
        // 150. A missing or non-numeric extra throws here.
        mRadius = (int)Double.parseDouble(distance);

        type = getIntent().getStringExtra("type");
        deviceXiaodouFenceCode = getIntent().getStringExtra("deviceXiaodouFenceCode");
        address = getIntent().getStringExtra("address");
        alertType = getIntent().getStringExtra("alertType");

        et_address = findViewById(R.id.et_address);
        startTextView = findViewById(R.id.startJuLi);
        seekBar = findViewById(R.id.seekBar);
        btn_submit = findViewById(R.id.btn_submit);
        startTextView.setText(String.valueOf(mRadius) + "m");
        // This is set before the listener below is attached, so it does not trigger
        // onProgressChanged while tencentMap is still unassigned.
        seekBar.setProgress(mRadius);

        et_address.setText(address);

        LinearLayout ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b)
            {
                mRadius = i;
                startTextView.setText(String.valueOf(i) + "m");
                // Clears the old marker and circle, then redraws them at the current lat/lon with
                // the new radius.
                tencentMap.clearAllOverlays();
                draw();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String _address = et_address.getText().toString().trim();
                // A blank address, after trimming, stops the submission with a toast.
                if(_address.equals(""))
                {
                    Toast.makeText(WatchWeiLanSetActivity.this, "请输入地点", Toast.LENGTH_SHORT).show();
                    return;
                }

                // type comes from the caller; any value other than add or edit makes the button do
                // nothing.
                if(type.equals("add"))
                {
                    add();
                }
                if(type.equals("edit"))
                {
                    edit();
                }

            }
        });

        MyApplication myApplication = (MyApplication) getApplication();
        userCode = myApplication.getUserCode();

        init();
    }

    @Override
    protected void onDestroy()
    {
        // Stops the queue this screen created in onCreate, so it does not keep dispatching after
        // the activity is gone.
        mainQueue.stop();
        super.onDestroy();
    }


    /**
     * Puts a marker and a radius circle at the current lat/lon, then centers the camera there at
     * zoom 13. Both strings must parse as doubles.
     */
    private void draw()
    {
        // 创建一个marker
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                .icon(BitmapDescriptorFactory.defaultMarker())
                .title("经纬度")
                .snippet("Lat:" + lat + "," + "Lon:" + lon);
        tencentMap.addMarker(markerOptions);

        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        CircleOptions circleOptions = new CircleOptions()
                .center(latLng)
                .radius(mRadius)
                .strokeColor(Color.BLACK)
                .strokeWidth(2.0f)
                .clickable(false)
                .visible(true)
                .zIndex(2);

        tencentMap.addCircle(circleOptions);


        tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)), 13.0f));


    }


    protected void init()
    {


        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.frag_map);
        // The map comes from the fragment declared in the layout, so init must run after
        // setContentView.
        tencentMap = mapFragment.getMap();

        //设置初始中心点和缩放级别
        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(34.611524, 105.058565), 3f, 0f, 0f)));
        //不显示默认缩放按钮
        tencentMap.getUiSettings().setZoomControlsEnabled(false);

        tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener()
        {
            @Override
            public void onCameraChange(CameraPosition cameraPosition)
            {


            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition)
            {
                // The camera target becomes the fence position, so the user picks the point by
                // moving the map, not the marker. The coordinates are kept as strings for the
                // request bodies.
                LatLng latLng = cameraPosition.target;
                lat = latLng.latitude + "";
                lon = latLng.longitude + "";

                // Old overlays are removed first so that only one marker and one circle remain.
                tencentMap.clearAllOverlays();


                // 创建一个marker
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                        .icon(BitmapDescriptorFactory.defaultMarker())
                        .title("经纬度")
                        .snippet("Lat:" + lat + "," + "Lon:" + lon);
                tencentMap.addMarker(markerOptions);

                CircleOptions circleOptions = new CircleOptions()
                        .center(latLng)
                        .radius(mRadius)
                        .strokeColor(Color.BLACK)
                        .strokeWidth(2.0f)
                        .clickable(false)
                        .visible(true)
                        .zIndex(2);

                tencentMap.addCircle(circleOptions);

            }
        });

        // 将marker添加到地图
        if (!latOld.equals("0"))
        {
            draw();
        }


    }


    /**
     * Creates a fence for the user code taken from the application object. It sends the alert type
     * received from the caller, because this screen has no control for it. Tag 1.
     */
    private void add()
    {
        String _address = et_address.getText().toString().trim();
        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);

        JSONObject sendata = new JSONObject();
        try
        {
            sendata.put("timeStr", timestr);
            sendata.put("sign", sign);
            sendata.put("userCode", userCode);
            sendata.put("lon", lon);
            sendata.put("lat", lat);
            sendata.put("address", _address);
            sendata.put("distance", mRadius);
            sendata.put("alertType", alertType);

        } catch (Exception e)
        {
            Log.e("getData", e.getMessage());
        }
        String url = MyCommon.getDeviceUrl("DeviceXiaodou/FenceAdd");
        com_post_data_json(url, sendata, 1);
    }

    /**
     * Updates the address, position and radius of the fence code passed in. The alert type is not
     * sent; the list screen changes it. Tag 2.
     */
    private void edit()
    {
        String _address = et_address.getText().toString().trim();
        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);

        JSONObject sendata = new JSONObject();
        try
        {
            sendata.put("timeStr", timestr);
            sendata.put("sign", sign);
            sendata.put("deviceXiaodouFenceCode", deviceXiaodouFenceCode);
            sendata.put("lon", lon);
            sendata.put("lat", lat);
            sendata.put("address", _address);
            sendata.put("distance", mRadius);

        } catch (Exception e)
        {
            Log.e("getData", e.getMessage());
        }
        String url = MyCommon.getDeviceUrl("DeviceXiaodou/FenceEditAddress");
        com_post_data_json(url, sendata, 2);
    }

    /**
     * Posts jsonObject to httpurl on mainQueue. Only when the error field is 0 is the data field
     * handed to receive_data_json, with which as the type; otherwise the server's message is shown
     * as a toast.
     */
    protected void com_post_data_json(final String httpurl, JSONObject jsonObject, final int which)
    {
        Log.e(httpurl, jsonObject.toString());


        // Dismissed in the listeners once a response or an error arrives.
        CustomLoading.init(WatchWeiLanSetActivity.this, true).show_rect_text();

        JsonRequest<JSONObject> jsonRequest = new mJsonRequest(Request.Method.POST, httpurl, jsonObject, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                Log.e(httpurl, "response -> " + response);

                CustomLoading.dis();
                try
                {
                    int error = response.getInt("error");
                    if (error == 0)
                    {
                        receive_data_json(response.get("data"), which);
                    } else
                    {
                        Toast.makeText(WatchWeiLanSetActivity.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e)
                {
                    Log.e(httpurl, e.getMessage());
                }

            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.e(httpurl, error.getMessage(), error);
                CustomLoading.dis();
                Toast.makeText(WatchWeiLanSetActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        // Volley retry policy: a 500000 ms initial timeout and at most one retry.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                1, 1.0f));
        mainQueue.add(jsonRequest);
    }


    /**
     * Both tags end the same way: the list screen is told to reload, then this screen closes.
     */
    protected void receive_data_json(Object object, int type)
    {
        if (type == 1)
        {
            try
            {
                // If data is not a JSON object, the cast throws, nothing is broadcast, and the
                // screen stays open.
                JSONObject object2 = (JSONObject) object;

                Intent intent = new Intent("update_weilan_list");
                sendBroadcast(intent);

                finish();
            } catch (Exception e)
            {
                Log.e("receive_data_json", e.getMessage());
            }

        }

        if (type == 2)
        {
            try
            {
                JSONObject object2 = (JSONObject) object;
                Intent intent = new Intent("update_weilan_list");
                sendBroadcast(intent);

                finish();
            } catch (Exception e)
            {
                Log.e("receive_data_json", e.getMessage());
            }

        }


    }


}
