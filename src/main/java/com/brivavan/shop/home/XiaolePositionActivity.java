/*
 * Shows a single device location on a Tencent map. onCreate reads the user code from the
 * application object and calls init, which sets a wide starting view and sends a signed POST
 * through a Volley queue that this activity owns. When the response has error 0, receive_data_json
 * parses the lat/lon strings, zooms the camera there and drops a default marker; any other error
 * shows the server message or the Volley error as a toast. The queue is stopped in onDestroy.
 */
package com.brivavan.shop.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.brivavan.shop.R;
import com.brivavan.shop.common.CustomLoading;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.mJsonRequest;
import com.brivavan.shop.myApplication.MyApplication;

import org.json.JSONObject;

/**
 * Extends FragmentActivity directly, so it carries its own request and response methods instead of
 * inheriting them.
 */
public class XiaolePositionActivity extends FragmentActivity {

    private TencentMap tencentMap;
    private RequestQueue mainQueue;
    private String userCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaole_position);
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.mainColor));
        // A queue private to this screen, so stopping it in onDestroy affects only these requests.
        mainQueue = Volley.newRequestQueue(this);
        LinearLayout ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getUserCode must already hold a value here, because getData puts it straight into the
        // request body.
        MyApplication myApplication = (MyApplication) this.getApplication();
        userCode = myApplication.getUserCode();
        init();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers before the activity is torn down.
        mainQueue.stop();
        super.onDestroy();
    }

    /**
     * Must run after setContentView, since it looks up the map fragment declared in the layout;
     * the map has to exist before getData, because the response handler moves its camera.
     */
    protected void init() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.frag_map);
        //获取腾讯地图实例并设置中心点
        tencentMap = mapFragment.getMap();
        // The starting view, at zoom 3, is shown until the position response moves the camera to
        // zoom 15.
        LatLng mapCenter = new LatLng(34.611524, 105.058565);
        CameraPosition cameraPosition = new CameraPosition(mapCenter, 3F, 0F, 0F);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        tencentMap.moveCamera(cameraUpdate);

        UiSettings uiSettings = tencentMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);

        // Reset on each init; only addMarker sets it to true.
        isMarkerAdded = false;
        getData();
    }

    private boolean isMarkerAdded ;

    /**
     * Sets up marker behaviour. The info-window listener is set twice with empty bodies, a click
     * hides the marker's info window, and dragging writes the stage of the drag into the marker's
     * snippet.
     */
    protected void addMarker() {

        isMarkerAdded = true;
        tencentMap.setOnInfoWindowClickListener(new TencentMap.OnInfoWindowClickListener() {//点击infowindow
            @Override
            public void onInfoWindowClick(Marker marker) { }
            //回调infowindow的坐标、长宽、布局id 可用于引导用户可点击
            @Override
            public void onInfoWindowClickLocation(int i, int i1, int i2, int i3) { }
        });
        tencentMap.setOnInfoWindowClickListener(new TencentMap.OnInfoWindowClickListener() {
            //点击infowindow
            @Override
            public void onInfoWindowClick(Marker marker) {
            }

            @Override
            public void onInfoWindowClickLocation(int i, int i1, int i2, int i3) {
            }
        });



        // Returning false leaves the click unconsumed, so the map's own marker-click handling
        // still runs after the info window is hidden.
        tencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.hideInfoWindow();
                return false;//true表示处理此点击事件，false跳转
            }
        });

        tencentMap.setOnMarkerDragListener(new TencentMap.OnMarkerDragListener() {//拖动标注
            @Override
            public void onMarkerDragStart(Marker marker) {
                marker.setSnippet("drag start");
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                marker.setSnippet("drag end");
            }

            @Override
            public void onMarkerDrag(Marker marker) {
                marker.setSnippet("dragging");
            }
        });
    }

    /**
     * Signs the current time string and posts it with the user code; the result comes back to
     * receive_data_json with code 1.
     */
    private void getData() {
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject param = new JSONObject();
        try {
            param.put("timeStr", timeStr);
            param.put("sign", sign);
            param.put("userCode", userCode);
        } catch (Exception e) {
            Log.e("getData", e.getMessage());
        }
        com_post_data_json(MyCommon.getDeviceUrl("DeviceXiaodou/Positioning"), param, 1);

    }

    /**
     * 接口发送方法
     *
     * @param httpurl    接口地址
     * @param object     参数
     * @param suitButton 请求标识，回传给 receive_data_json
     */
    protected void com_post_data_json(final String httpurl, final JSONObject object, final int suitButton) {//网络通讯

        Log.e(httpurl, object.toString());

        // Shows a loading indicator; both the success and error listeners dismiss it, so every
        // completed request removes it.
        CustomLoading.init(this, true).show_rect_text();

        JsonRequest<JSONObject> jsonObjectRequest = new mJsonRequest(Request.Method.POST, httpurl, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.e(httpurl, "response -> " + response);

                        CustomLoading.dis();

                        try {
                            // Only error 0 passes "data" on; any other code shows the server's
                            // "message" as a toast. A missing key or parse error is only logged,
                            // after the loading indicator is already gone.
                            if (response.getInt("error") == 0) {
                                receive_data_json(response.get("data"), suitButton);
                            } else {
                                Toast.makeText(XiaolePositionActivity.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Log.e(httpurl, e.getMessage());
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts land here, and the toast shows the Volley error's
                // own message.
                Log.e(httpurl, error.getMessage(), error);
                CustomLoading.dis();
                Toast.makeText(XiaolePositionActivity.this, error.getMessage() , Toast.LENGTH_SHORT).show();
            }
        });

        // 设置请求超时时间

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // The retry policy set just above allows 500 × 1000 = 500,000 ms (500 s) for the first
        // attempt, with Volley's default retry count and backoff multiplier.
        mainQueue.add(jsonObjectRequest);
    }

    /**
     * 接口请求返回
     * @param data       返回数据
     * @param suitButton 请求标识
     */
    protected void receive_data_json(Object data, int suitButton) {
        // Code 1 is the positioning request; other codes are ignored.
        if (suitButton == 1) {
            try {
                JSONObject object = (JSONObject) data;
                // lat and lon arrive as strings; a missing or non-numeric value throws, is caught
                // below, and leaves the map at the starting view.
                Double lat = Double.parseDouble(object.getString("lat"));
                Double lon = Double.parseDouble(object.getString("lon"));
                //定位居中到当前位置
                LatLng location = new LatLng(lat, lon);
                // Zoom 15 centres closely on the reported point, replacing the zoom-3 start view.
                CameraPosition cameraPosition = new CameraPosition(location, 15F, 0F, 0F);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                tencentMap.moveCamera(cameraUpdate);
                //标记定位点
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(new LatLng(lat, lon))
                        .icon(BitmapDescriptorFactory.defaultMarker())
                        .title("经纬度")
                        .snippet("Lon:" + lon + ",Lat:" + lat);
                // Each successful response adds another marker. The snippet holds the parsed
                // numbers, for example "Lon:105.0,Lat:34.6".
                tencentMap.addMarker(markerOptions);
            } catch (Exception e) {
                Log.e("receive_data_json", e.getMessage());
            }
        }
    }

}
