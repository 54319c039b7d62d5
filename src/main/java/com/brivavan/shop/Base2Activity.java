/*
 * Base activity with the same request flow as Base1Activity, differing in the callback it reports
 * to. A POST goes through the queue built in onCreate, with the loading box shown. On error 0,
 * only a JSON-object "data" is passed with the which tag to receive_data_json1. Failures toast the
 * message and end refreshing on pull_refresh_list. show_msg gives subclasses a short toast, and
 * onDestroy stops the queue when it exists.
 */
package com.brivavan.shop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.brivavan.shop.common.CustomLoading;
import com.brivavan.shop.common.mJsonRequest;

import org.json.JSONObject;

/**
 * 页面基类2：json请求，返回的data为JSONObject
 */
public class Base2Activity extends Activity {
    protected Context mContext;
    protected boolean clickEnable = true;
    private RequestQueue mainQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mainQueue = Volley.newRequestQueue(this);
    }

    @Override
    protected void onDestroy() {
        // Skips stopping when the queue was never built, so onDestroy cannot throw here.
        if (mainQueue != null) {
            mainQueue.stop();
        }
        super.onDestroy();
    }

    protected void show_msg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    //请求服务器，成功时data交给receive_data_json1
    protected void com_post_data_json1(String httpurl, JSONObject jsonObject, int which) {
        post_json(httpurl, jsonObject, which);
    }

    //请求成功的回调
    protected void receive_data_json1(JSONObject data, int which) {
    }

    private void post_json(final String httpurl, JSONObject jsonObject, final int which) {
        // 请求体含密码时不打印内容
        Log.e(httpurl, jsonObject.has("password") ? "(password hidden)" : jsonObject.toString());
        // Opening a new loading box closes whatever box another request left open.
        CustomLoading.init(mContext, true).show_rect_text();
        JsonRequest<JSONObject> jsonRequest = new mJsonRequest(Request.Method.POST, httpurl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(httpurl, "response -> " + response);
                CustomLoading.dis();
                try {
                    // For {"error":0,"data":{...}} the callback runs. A missing error key or a
                    // non-object data throws into the catch below and is only logged.
                    if (response.getInt("error") == 0) {
                        receive_data_json1(response.getJSONObject("data"), which);
                    } else {
                        Toast.makeText(mContext, response.getString("message"), Toast.LENGTH_SHORT).show();
                        // end_refresh ignores a null or non-refreshing view, so layouts without
                        // pull_refresh_list are fine.
                        BaseActivity.end_refresh(findViewById(R.id.pull_refresh_list));
                    }
                } catch (Exception e) {
                    Log.e(httpurl, e.getMessage(), e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(httpurl, error.getMessage(), error);
                CustomLoading.dis();
                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
                BaseActivity.end_refresh(findViewById(R.id.pull_refresh_list));
            }
        });
        // 500 s timeout, one retry; the 1.0 multiplier makes Volley double the timeout for the
        // retry.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        mainQueue.add(jsonRequest);
    }
}
