/*
 * Adds nothing to mJsonRequest; its constructor passes every argument straight to the superclass.
 */
package com.brivavan.shop.common;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 与mJsonRequest相同的json请求
 */
public class MyJsonRequest extends mJsonRequest {

    public MyJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
