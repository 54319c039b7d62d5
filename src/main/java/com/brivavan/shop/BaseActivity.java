/*
 * Main base activity: it owns a Volley queue for its lifetime and registers itself with xj_AM's
 * screen manager on create, removing itself again on destroy. Requests come in two forms, with or
 * without the loading box, and both share post_json. On error 0, the reply's "data" is routed by
 * type: a string goes to receive_data_json1, and anything else to receive_data_json. Failures
 * toast and call the static end_refresh, which Base1Activity, Base2Activity and BaseFragment
 * reuse.
 */
package com.brivavan.shop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brivavan.shop.common.xj_AM;

import org.json.JSONObject;

/**
 * 页面基类：mContext、提示、json请求(com_post_data_json*)及其回调(receive_data_json*)
 */
public class BaseActivity extends Activity {
    protected Context mContext;
    /**
     * Not read here; subclasses such as GetPwdActivity clear it before a request and set it again
     * in their success callback.
     */
    protected boolean clickEnable = true;
    private RequestQueue mainQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mainQueue = Volley.newRequestQueue(this);
        // Popped again in onDestroy, so the manager holds this activity only while it is alive.
        xj_AM.getScreenManager().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainQueue.stop();
        xj_AM.getScreenManager().popActivity(this);
    }

    protected void show_msg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    //请求服务器，显示加载框
    protected void com_post_data_json(String httpurl, JSONObject jsonObject, int which) {
        post_json(httpurl, jsonObject, which, true);
    }

    //请求服务器，不显示加载框
    protected void com_post_data_json_hidden(String httpurl, JSONObject jsonObject, int which) {
        // Same as com_post_data_json but without the loading box, so the user is not blocked
        // during the request.
        post_json(httpurl, jsonObject, which, false);
    }

    /**
     * The loading flag is captured so the box is closed only by requests that opened it. A hidden
     * request therefore never closes a box another request is showing.
     */
    private void post_json(final String httpurl, JSONObject jsonObject, final int which, final boolean loading) {
        // 请求体含密码时不打印内容
        Log.e(httpurl, jsonObject.has("password") ? "(password hidden)" : jsonObject.toString());
        if (loading) {
            CustomLoading.init(mContext, true).show_rect_text();
        }
        JsonRequest<JSONObject> jsonRequest = new mJsonRequest(Request.Method.POST, httpurl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(httpurl, "response -> " + response);
                if (loading) {
                    CustomLoading.dis();
                }
                try {
                    if (response.getInt("error") == 0) {
                        // get throws when "data" is missing, and the catch then only logs, so no
                        // callback runs.
                        Object data = response.get("data");
                        //data不是json时交给receive_data_json1
                        if (data instanceof String) {
                            receive_data_json1((String) data, which);
                        } else {
                            receive_data_json(data, which);
                        }
                    } else {
                        Toast.makeText(mContext, response.getString("message"), Toast.LENGTH_SHORT).show();
                        end_refresh(findViewById(R.id.pull_refresh_list));
                    }
                } catch (Exception e) {
                    Log.e(httpurl, e.getMessage(), e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(httpurl, error.getMessage(), error);
                if (loading) {
                    CustomLoading.dis();
                }
                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
                end_refresh(findViewById(R.id.pull_refresh_list));
            }
        });
        // 500 s timeout with one retry, which Volley runs at double the timeout because of the 1.0
        // multiplier.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        mainQueue.add(jsonRequest);
    }

    //请求失败时结束列表(pull_refresh_list)的下拉/上拉刷新，各基类共用
    static void end_refresh(View list) {
        // A null view, or any view that is not a PullToRefreshBase, is left alone, so callers may
        // pass the result of findViewById directly.
        if (list instanceof PullToRefreshBase) {
            ((PullToRefreshBase<?>) list).onRefreshComplete();
        }
    }

    //请求成功的回调，data为返回的data(JSONObject或JSONArray)
    protected void receive_data_json(Object data, int which) {
    }

    //请求成功且data不是json时的回调
    protected void receive_data_json1(String data, int which) {
    }
}
