/*
 * Volley request that decodes the response body as JSON into ApiResultModel and delivers it to the
 * listener. Headers start with a fixed Authorization-Token, then take the caller's map, which can
 * override it. Params travel as form fields only for POST. The shorter constructors default to GET
 * and to no headers or params.
 */
package com.cylavik.eq.student.support.volley;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cylavik.eq.student.model.base.ApiResultModel;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest extends Request<ApiResultModel> {
    private static final String TAG = "GsonRequest";

    private Response.Listener<ApiResultModel> mListener;
    private Map<String, String> mHeader;
    /**
     * Protected so subclasses can read the raw params; this class sends them only for POST.
     */
    protected Map<String, Object> mParams;
    private int mMethod;


    public GsonRequest(int method, String url, Map<String, String> headers, Map<String, Object> params, Response.Listener<ApiResultModel> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        mMethod = method;
        mListener = listener;

        mHeader = new HashMap<>();
        mHeader.put("Authorization-Token","136,143,159,46,8,160,241,128,155,162,192,161,96,4,109,117,162,41,67,4,22,80,144,74,226,244,153,238,213,240,225,111,29,79,163,34,158,150,173,187,16,74,226,244,225,247,35,114,246,10,215,225,122,220,3,125,196,133,215,100,146,1,153,89,224,211,207,8,61,40,53,103,238,153,167,212,173,39,113,212,84,37,115,96,145,220,33,92,24,195,234,154,97,25,76,38,56,178,14,181,148,73,54,28,156,96,19,242,110,3,169,14,157,55,198,10,41,50,194,210,162,129,85,191,251,64,132,243");
        // Caller headers are added last, so a caller value for Authorization-Token wins.
        if (headers != null) {
            mHeader.putAll(headers);
        }

        mParams = params;
    }

    public GsonRequest(String url, Map<String, String> headers, Response.Listener<ApiResultModel> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, headers, null, listener, errorListener);
    }

    public GsonRequest(int method, String url, Map<String, Object> params, Response.Listener<ApiResultModel> listener, Response.ErrorListener errorListener) {
        this(method, url, null, params, listener, errorListener);
    }

    public GsonRequest(String url, Response.Listener<ApiResultModel> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, null, null, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeader;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley builds the form body from this map. GET returns null, so its params are not sent
        // at all and must already be in the URL. Other methods get the base class result.
        switch (mMethod) {
            case Method.POST:
                // A null params map on POST gives no body parameters.
                return mParams != null ? formatPostParamsType(mParams) : null;
            case Method.GET:
                return null;
            default:
                return super.getParams();
        }
    }

    @Override
    protected Response<ApiResultModel> parseNetworkResponse(NetworkResponse response) {
        try {
            // Always decoded as UTF-8, whatever charset the response declares.
            String json = new String(response.data, "UTF-8");
            Gson gson = GsonUtil.getGson();

            return Response.success(gson.fromJson(json, ApiResultModel.class), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "parseNetworkResponse: ", e);
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "parseNetworkResponse: ", e);
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(ApiResultModel response) {
        mListener.onResponse(response);
    }

    private static Map<String, String> formatPostParamsType(Map<String, Object> params) {
        // Null values become empty strings and others use toString, so {page: 2, q: null} gives
        // {page: "2", q: ""}. If a conversion throws, the error is logged and the entries
        // converted so far are returned.
        Map<String, String> newParams = new HashMap<>();

        try {
            for (String key: params.keySet()) {
                Object o = params.get(key);
                newParams.put(key, o == null ? "" : o.toString());
            }
        } catch (Exception e) {
            Log.e(TAG, "formatPostParamsType: ", e);
        }

        return newParams;
    }

}
