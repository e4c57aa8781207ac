/*
 * Turns a Volley failure into an error ApiResult and passes its status, message and payload to the
 * ApiResponse given at construction.
 */
package com.cylavik.eq.student.support.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cylavik.eq.student.model.base.ApiResult;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public class ResponseErrorListener implements Response.ErrorListener {
    private static final String TAG = ResponseErrorListener.class.getSimpleName();
    private ApiResponse apiResponse;

    public ResponseErrorListener(ApiResponse apiResponse) {
        this.apiResponse = apiResponse;
    }

    /**
     * A timeout gets a fixed retry message. An HTTP 401 reply uses its body, decoded as UTF-8, as
     * the message. Every other failure, including one with no response at all, gets
     * ApiResult.error()'s default.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ApiResult<?> apiResult;
        if (error instanceof TimeoutError) {
            apiResult = ApiResult.error("请求超时，请重试！");
        } else {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                String errMsg = new String(networkResponse.data, StandardCharsets.UTF_8);
                apiResult = ApiResult.error(errMsg);
            } else {
                apiResult = ApiResult.error();
            }
        }
        // The result is flattened into three separate arguments for the callback.
        apiResponse.response(apiResult.getStatus(), apiResult.getMessage(), apiResult.getResult());
    }
}
