/*
 * Sends a Volley request with optional headers and, for POST, form parameters whose values are
 * turned into strings, then reads the reply body as UTF-8 JSON into an ApiResult. The body is
 * first parsed without the payload type. The payload is then re-serialized and parsed again with
 * the Type given to the constructor, so T is filled at runtime despite erasure. Gson syntax errors
 * become a Volley ParseError for the error listener, and a parsed result goes to the success
 * listener through deliverResponse.
 */
package com.cylavik.eq.student.support.volley;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cylavik.eq.student.model.base.ApiResult;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest2<T> extends Request<ApiResult<T>> {
    private static final String TAG = GsonRequest.class.getSimpleName();
    /**
     * Runtime description of T; when null, the result payload is left unset.
     */
    private Type mType;
    private Response.Listener<ApiResult<T>> mListener;
    /**
     * 请求参数
     */
    private Map<String, Object> mParams;
    /**
     * 请求头
     */
    private Map<String, String> mHeaders;

    public GsonRequest2(Type type, int method, String url, Map<String, String> headers, Map<String, Object> params,
                        Response.Listener<ApiResult<T>> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        mType = type;
        mListener = listener;
        mHeaders = headers;
        mParams = params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null header map is replaced by an empty one rather than passed on.
        return mHeaders == null ? Collections.<String, String>emptyMap() : mHeaders;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // GET sends no body parameters. POST sends mParams as strings, or none when mParams is
        // null. Any other method uses the base class's parameters.
        switch (getMethod()) {
            case Method.GET:
                return null;
            case Method.POST:
                return mParams == null ? null : formatPostParamsType(mParams);
            default:
                return super.getParams();
        }
    }

    @Override
    protected Response<ApiResult<T>> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, StandardCharsets.UTF_8);
            ApiResult<?> result = GsonUtil.getGson().fromJson(json, ApiResult.class);
            // Only status and message are copied here; the payload is added below only when mType
            // is known.
            ApiResult<T> finalResult = new ApiResult<>(result.getStatus(), result.getMessage());
            if (mType != null) {
                // Example: a payload {"id":3} is written back to the JSON text {"id":3} and read
                // with mType, so it ends as an instance of T instead of whatever the untyped parse
                // produced.
                finalResult.setResult(GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(result.getResult()), mType));
            }
            return Response.success(finalResult, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "parseNetworkResponse: ", e);
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(ApiResult<T> response) {
        // Hands the parsed result to the listener given at construction, which must not be null.
        mListener.onResponse(response);
    }

    /**
     * Copies each entry, turning null values into empty strings and others into toString():
     * {page=2, q=null} becomes {page="2", q=""}. If iteration throws, the entries copied so far
     * are returned.
     */
    private static Map<String, String> formatPostParamsType(Map<String, Object> params) {
        Map<String, String> newParams = new HashMap<>();
        try {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                newParams.put(key, value == null ? "" : value.toString());
            }
        } catch (Exception e) {
            Log.e(TAG, "formatPostParamsType: ", e);
        }

        return newParams;
    }
}
