/*
 * Base fragment that builds its view through two abstract steps and sends JSON POST requests.
 * onCreateView sets mContext to the host activity, creates the Volley queue if there is none, then
 * calls bindLayout and passes the result to bind_var. Three send methods share post_json and
 * differ in whether the loading box shows and which callback gets "data": receive_data or
 * receive_data_json. onDestroy stops and drops the queue, so requests belong between onCreateView
 * and onDestroy.
 */
package com.brivavan.shop;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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
 * Fragment基类：bindLayout返回布局，bind_var绑定控件；json请求及其回调
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    /**
     * Not read in this class; it is kept for subclasses.
     */
    protected boolean clickEnable = true;
    private RequestQueue mainQueue;

    //返回页面布局
    protected abstract View bindLayout(LayoutInflater inflater);

    //绑定控件
    protected abstract void bind_var(View rootView);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // onCreateView can run again for the same fragment when its view is rebuilt; the null
        // check keeps one queue per fragment instance.
        if (mainQueue == null) {
            mainQueue = Volley.newRequestQueue(mContext);
        }
        // bind_var receives exactly the view bindLayout returned, which is also what this fragment
        // shows.
        View rootView = bindLayout(inflater);
        bind_var(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (mainQueue != null) {
            mainQueue.stop();
            // Nulling the queue lets a later onCreateView on this instance build a fresh one
            // instead of reusing a stopped queue.
            mainQueue = null;
        }
        super.onDestroy();
    }

    protected void show_msg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    //请求服务器，显示加载框，成功时data交给receive_data
    protected void com_post_data(String httpurl, JSONObject jsonObject, int which) {
        post_json(httpurl, jsonObject, which, true, false);
    }

    //请求服务器，不显示加载框
    protected void com_post_data_hidden(String httpurl, JSONObject jsonObject, int which) {
        post_json(httpurl, jsonObject, which, false, false);
    }

    //请求服务器，显示加载框，成功时data交给receive_data_json
    protected void com_post_data_json(String httpurl, JSONObject jsonObject, int which) {
        post_json(httpurl, jsonObject, which, true, true);
    }

    /**
     * The json flag only selects the callback; both receive the same response.get("data") object.
     * With loading false, the box is neither opened nor closed, so another request's box stays up.
     */
    private void post_json(final String httpurl, JSONObject jsonObject, final int which, final boolean loading, final boolean json) {
        Log.e(httpurl, jsonObject.toString());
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
                        // For {"error":0,"data":[...]}, com_post_data_json reaches
                        // receive_data_json and com_post_data reaches receive_data. A missing
                        // error or data key throws and is only logged.
                        if (json) {
                            receive_data_json(response.get("data"), which);
                        } else {
                            receive_data(response.get("data"), which);
                        }
                    } else {
                        Toast.makeText(mContext, response.getString("message"), Toast.LENGTH_SHORT).show();
                        // The reply can arrive after the fragment's view is gone, making getView()
                        // null. Null is then passed, and end_refresh does nothing.
                        BaseActivity.end_refresh(getView() == null ? null : getView().findViewById(R.id.pull_refresh_list));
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
                BaseActivity.end_refresh(getView() == null ? null : getView().findViewById(R.id.pull_refresh_list));
            }
        });
        // 500 s timeout with one retry, which Volley runs at double the timeout because of the 1.0
        // multiplier.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        // Throws when mainQueue is null, that is before onCreateView or after onDestroy.
        mainQueue.add(jsonRequest);
    }

    //请求成功的回调
    protected void receive_data(Object data, int which) {
    }

    protected void receive_data_json(Object data, int which) {
    }
}
