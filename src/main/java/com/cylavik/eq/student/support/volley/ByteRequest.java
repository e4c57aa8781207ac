/*
 * Fetches a URL by GET and hands the raw response bytes, wrapped by ApiResultModel.SuccessResult,
 * to the listener without decoding them. Every instance sends only the fixed Authorization-Token
 * header set in the constructor.
 */
package com.cylavik.eq.student.support.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cylavik.eq.student.model.base.ApiResultModel;

import java.util.HashMap;
import java.util.Map;

public class ByteRequest extends Request<ApiResultModel> {

    private Response.Listener<ApiResultModel> mListener;
    private Map<String, String> mHeader;

    public ByteRequest(String url, Response.Listener<ApiResultModel> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        mListener = listener;

        mHeader = new HashMap<>();
        mHeader.put("Authorization-Token","136,143,159,46,8,160,241,128,155,162,192,161,96,4,109,117,162,41,67,4,22,80,144,74,226,244,153,238,213,240,225,111,29,79,163,34,158,150,173,187,16,74,226,244,225,247,35,114,246,10,215,225,122,220,3,125,196,133,215,100,146,1,153,89,224,211,207,8,61,40,53,103,238,153,167,212,173,39,113,212,84,37,115,96,145,220,33,92,24,195,234,154,97,25,76,38,56,178,14,181,148,73,54,28,156,96,19,242,110,3,169,14,157,55,198,10,41,50,194,210,162,129,85,191,251,64,132,243");
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeader;
    }

    @Override
    protected Response<ApiResultModel> parseNetworkResponse(NetworkResponse response) {
        // Any response Volley passes here becomes a success. HttpHeaderParser takes the cache
        // lifetime from the response headers.
        return Response.success(ApiResultModel.SuccessResult(response.data), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(ApiResultModel response) {
        mListener.onResponse(response);
    }
}
