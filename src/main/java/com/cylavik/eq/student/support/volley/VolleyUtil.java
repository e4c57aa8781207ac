/*
 * Builds GET and POST requests for the app's API and queues them under a caller-given tag. The
 * convenience overloads fill in null params, menu strings or headers and funnel into get(tag, url,
 * headers, apiResult) or post(tag, url, headers, params, apiResult), which set a retry policy and
 * enqueue. Success and failure both end in the same ApiResult.callBack, with failures first mapped
 * to an ApiResultModel by convertVolleyError. The commonApiResult adapters split that model into
 * status, message and typed data for a ResultList.
 */
package com.cylavik.eq.student.support.volley;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cylavik.eq.student.model.base.ApiResultModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.json.GsonUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * 网络请求(+)工具类
 */
public class VolleyUtil {
    private static final String TAG = VolleyUtil.class.getSimpleName();

    /**
     * Passes a null menu string, which still goes through CommonFunction.getHeader.
     */
    public static void get(String tag, String url, ApiResult apiResult) {
        get(tag, url, (String) null, apiResult);
    }

    public static void get(String tag, String url, String menuStr, ApiResult apiResult) {
        get(tag, url, CommonFunction.getHeader(menuStr), apiResult);
    }

    public static void getWithoutLogin(String tag, String url, ApiResult apiResult) {
        get(tag, url, (Map<String, String>) null, apiResult);
    }

    public static void get(String tag, String url, Map<String, String> headers, ApiResult apiResult) {
        // The callback is given to the request together with the nested error listener. A caller's
        // callBack therefore runs for both outcomes and must tell them apart by status.
        GsonRequest request = new GsonRequest(url, headers,
                apiResult::callBack, new ResponseErrorListener(apiResult));
        // DefaultRetryPolicy(20000, 0, 1f) means a 20 s timeout and no retries, so the backoff
        // multiplier never comes into play.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        VolleyRequestQueue.addRequest(request, tag);
    }

    public static void post(String tag, String url, ApiResult apiResult) {
        // Passes null params and, through the next overload, a null menu string.
        post(tag, url, null, apiResult);
    }

    public static void post(String tag, String url, Map<String, Object> params, ApiResult apiResult) {
        post(tag, url, (String) null, params, apiResult);
    }

    /**
     * The menu string is turned into headers by CommonFunction.getHeader. The WithoutLogin variants pass
     * null headers instead.
     */
    public static void post(String tag, String url, String menuStr, Map<String, Object> params, ApiResult apiResult) {
        post(tag, url, CommonFunction.getHeader(menuStr), params, apiResult);
    }

    public static void postWithoutLogin(String tag, String url, Map<String, Object> params, ApiResult apiResult) {
        post(tag, url, (Map<String, String>) null, params, apiResult);
    }

    public static void post(String tag, String url, Map<String, String> headers, Map<String, Object> params, ApiResult apiResult) {
        GsonRequest request = new GsonRequest(Request.Method.POST, url, headers, params,
                apiResult::callBack, new ResponseErrorListener(apiResult));
        // POST allows 30 s, 10 s more than GET, still with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        VolleyRequestQueue.addRequest(request, tag);
    }

    public static <T> ApiResult commonApiResult(ResultList<T> resultList) {
        // Ignores the payload: data is always null, and status and message pass through unchanged.
        return result -> resultList.callBack(result.getStatus(), result.getMessage(), null);
    }

    public static <T> ApiResult commonApiResult(Type type, ResultList<T> resultList) {
        return result -> {
            ApiResultModel resultModel = result;
            T data = null;
            try {
                // The payload is written back to JSON and read as type. For example, a map
                // {"id":3}, read with a type for a class holding id, becomes an instance of that
                // class.
                String json = GsonUtil.getGson().toJson(result.getResult());
                data = GsonUtil.getGson().fromJson(json, type);
            } catch (Exception e) {
                Log.e(TAG, "api: ", e);
                resultModel = ApiResultModel.ErrorResult();
            } finally {
                // Running this in finally makes resultList.callBack run once whether or not the
                // conversion succeeded.
                resultList.callBack(resultModel.getStatus(), resultModel.getMessage(), data);
            }
        };
    }

    /**
     * Null errors and failures other than timeouts and HTTP 401 get the default ErrorResult(). A
     * 401 uses its body text as the message.
     */
    private static ApiResultModel convertVolleyError(VolleyError error) {
        if (error == null) return ApiResultModel.ErrorResult();
        if (error instanceof TimeoutError) {
            return ApiResultModel.ErrorResult("请求超时，请重试！");
        } else {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                String errMsg = "网络异常，请检查你的网络连接是否正常，或反馈给相关人员！";
                // This preset network message survives only if decoding the body as UTF-8 throws.
                try {
                    errMsg = new String(networkResponse.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, "convertVolleyError: ", e);
                }
                return ApiResultModel.ErrorResult(errMsg);
            } else {
                return ApiResultModel.ErrorResult();
            }
        }
    }

    /**
     * Shares its name with the package's ResponseErrorListener, which it shadows inside
     * VolleyUtil. It reports failures through ApiResult.callBack instead of an ApiResponse.
     */
    private static class ResponseErrorListener implements Response.ErrorListener {
        private ApiResult apiResult;

        public ResponseErrorListener(ApiResult apiResult) {
            this.apiResult = apiResult;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            ApiResultModel resultModel = convertVolleyError(error);
            apiResult.callBack(resultModel);
        }
    }

    /**
     * A single callback that receives the model for both success and failure.
     */
    public interface ApiResult {
        void callBack(ApiResultModel resultModel);
    }

    /**
     * Receives the model split into its parts, with data already converted to T, or null.
     */
    public interface ResultList<T> {
        void callBack(int status, String message, T data);
    }
}
