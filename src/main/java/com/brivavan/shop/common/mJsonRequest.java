/*
 * Volley request that sends an optional JSONObject as the body text and turns the response bytes
 * into a JSONObject. The bytes are decoded with the charset named in the response headers, or
 * UTF-8 when none is named. Any failure in decoding or parsing comes back as a ParseError result,
 * not as a thrown exception.
 */
package com.brivavan.shop.common;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

/**
 * json请求：以json体post到服务器，返回的json按utf-8解析
 */
public class mJsonRequest extends JsonRequest<JSONObject> {

    public mJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A null body object is passed on as a null body, not as the text "null".
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Cache headers from the response are attached, so Volley's cache can keep the parsed
            // reply.
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
