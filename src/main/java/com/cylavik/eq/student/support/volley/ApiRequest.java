/*
 * Sends a typed API call through Volley with optional token signing. Callers configure it with the
 * fluent setters, then call get or post, and the result arrives in the ApiResponse. By default the
 * access token is checked first. If it has expired, a nested request uses the refresh token, and
 * the call is signed and sent only after the new token is stored. A reply with status -105 repeats
 * the refresh and resends this same instance, reusing every field the setters filled.
 */
package com.cylavik.eq.student.support.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.cylavik.eq.student.App;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.model.assist.TokenModel;
import com.cylavik.eq.student.model.base.ApiResult;
import com.cylavik.eq.student.model.base.SignTokenHeaderModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.interfaces.CallbackFunction;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.util.CipherUtil;
import com.cylavik.eq.student.util.StringUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public abstract class ApiRequest<T> {

    /**
     * Values of mCarryToken; null means no SignInfo header is added.
     */
    private static final int ACCESS_TOKEN = 1;
    private static final int REFRESH_TOKEN = 2;

    // 请求标签
    private String mRequestTag;

    // 请求参数
    private Map<String, Object> mParams;
    // 请求头
    private Map<String, String> mHeaders;

    // 携带token的方式
    private Integer mCarryToken;

    // 请求方式
    private int mMethod;
    // 请求路径
    private String mUrl;

    // 转化类型
    private Type mType;
    private ApiResponse<T> mResponse;

    @SuppressWarnings("unchecked")
    public ApiRequest() {
        // The result type is read from the generic superclass, so callers create an anonymous
        // subclass such as new ApiRequest<TokenModel>() {}. Without one, mType stays null.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            mType = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        } else {
            mType = null;
        }

        mCarryToken = ACCESS_TOKEN;

        mHeaders = new HashMap<>();
        // UaMd5 is set here; headers passed later with the same key replace it.
        mHeaders.put("UaMd5", CipherUtil.md5(App.getDeviceId_2()));
    }

    public ApiRequest<T> requestTag(String tag) {
        mRequestTag = tag;
        return this;
    }

    public ApiRequest<T> withoutToken() {
        mCarryToken = null;
        return this;
    }

    private ApiRequest<T> carryRefreshToken() {
        mCarryToken = REFRESH_TOKEN;
        return this;
    }

    public ApiRequest<T> headers() {
        return headers((String) null);
    }

    public ApiRequest<T> headers(String menuStr) {
        return headers(CommonFunction.getHeader(menuStr));
    }

    /**
     * A null map throws NullPointerException from putAll.
     */
    public ApiRequest<T> headers(Map<String, String> headers) {
        mHeaders.putAll(headers);
        return this;
    }

    public ApiRequest<T> params(Map params) {
        mParams = params;
        return this;
    }

    /**
     * Must be set before sending, because both the success and error listeners call it.
     */
    public ApiRequest<T> response(ApiResponse<T> response) {
        mResponse = response;
        return this;
    }

    public void get(Urls.Url url) {
        request(Request.Method.GET, url);
    }

    public void post(Urls.Url url) {
        request(Request.Method.POST, url);
    }

    private void request(int method, Urls.Url url) {
        mMethod = method;
        mUrl = url.toString();

        // Without a token the call goes out at once. With the refresh token it is signed
        // synchronously. With the access token, sending may wait for a refresh.
        if (null == mCarryToken) {
            internalRequest();
        } else if (REFRESH_TOKEN == mCarryToken) {
            addSignToken(true);
            internalRequest();
        } else {
            checkRequestToken(() -> {
                addSignToken(false);
                internalRequest();
            });
        }
    }

    private void internalRequest() {
        final int timeoutMs;
        final boolean useGetUrl = Request.Method.GET == mMethod;

        final String requestUrl;
        if (useGetUrl) {
            // GET puts the params in the URL and gets 20 s. POST passes them to GsonRequest2 and
            // gets 30 s.
            requestUrl = StringUtil.appendUrlParams(mUrl, mParams);
            timeoutMs = 20 * 1000;
        } else {
            requestUrl = mUrl;
            timeoutMs = 30 * 1000;
        }

        // Each send builds a new request object, so a resend after a refresh carries the SignInfo
        // header replaced just before it.
        VolleyRequestQueue.addRequest(
                new GsonRequest2<>(
                        mType, mMethod, requestUrl,
                        mHeaders, mParams,
                        generateResponseListener(), new ResponseErrorListener(mResponse)
                ).setRetryPolicy(generateRetryPolicy(timeoutMs))
                , mRequestTag
        );
    }

    @SuppressWarnings("unchecked")
    private Response.Listener<ApiResult<T>> generateResponseListener() {
        return result -> {
            // -105：访问令牌已过期，刷新后重新请求（已退出登录则无令牌可刷新）
            if (-105 == result.getStatus() && App.isLogon()) {
                refreshAccessToken(() -> {
                    addSignToken(false);
                    internalRequest();
                });
            } else {
                // Any other status, including failures, goes straight to mResponse along with the
                // server's message.
                mResponse.response(result.getStatus(), result.getMessage(), result.getResult());
            }
        };
    }

    private RetryPolicy generateRetryPolicy(int timeoutMs) {
        // Zero retries with multiplier 1.0: each send is a single attempt bounded by timeoutMs.
        return new DefaultRetryPolicy(timeoutMs, 0, 1.0f);
    }

    private void checkRequestToken(CallbackFunction callback) {
        // If both tokens have expired, the user is logged out and the callback never runs, so the
        // request is not sent and mResponse hears nothing.
        if (checkTokenExpired(false)) {
            if (checkTokenExpired(true)) {
                CommonFunction.logout("登录信息过期，请先重新登录！");
            } else {
                refreshAccessToken(callback);
            }
        } else {
            callback.callback();
        }
    }

    private boolean checkTokenExpired(boolean checkRefreshToken) {
        if (checkRefreshToken) {
            // Both checks pass 60 to isExpired, and both need a logged-in user because
            // getLoginInfo() is dereferenced.
            return App.getLoginInfo().getVerifyToken().getRefreshToken().isExpired(60L);
        }

        return App.getLoginInfo().getVerifyToken().getAccessToken().isExpired(60L);
    }

    private void refreshAccessToken(CallbackFunction callback) {
        // The anonymous subclass fixes T as TokenModel for decoding. Carrying the refresh token
        // means it is signed and sent at once, without going through checkRequestToken again.
        new ApiRequest<TokenModel>() {
        }.requestTag(mRequestTag)
                .carryRefreshToken()
                .response((status, message, result) -> {
                    // -106：刷新令牌已过期（已退出登录则不再打开登录页）；1：成功
                    if (-106 == status) {
                        if (App.isLogon()) CommonFunction.logout("登录信息过期，请先重新登录！");
                    } else if (1 == status) {
                        App.setVerifyToken(result);
                        callback.callback();
                    }
                })
                .post(Urls.REFRESH_ACCESS_TOKEN);
    }

    private void addSignToken(boolean checkRefreshToken) {
        SignTokenHeaderModel signToken = convertSignToken(checkRefreshToken);
        // put replaces any earlier SignInfo, so a resend carries a fresh signature.
        mHeaders.put("SignInfo", GsonUtil.getGson().toJson(signToken));
    }

    private SignTokenHeaderModel convertSignToken(boolean checkRefreshToken) {
        final int uid = App.getLoginInfo().getUserID();
        // A new nonce and timestamp on every call make each signature differ, even for the same
        // token.
        final String nonce = StringUtil.random(6);
        final long timestamp = System.currentTimeMillis();

        final String token;
        if (checkRefreshToken) {
            token = App.getLoginInfo().getVerifyToken().getRefreshToken().getToken();
        } else {
            token = App.getLoginInfo().getVerifyToken().getAccessToken().getToken();
        }

        SignTokenHeaderModel signToken = new SignTokenHeaderModel();
        signToken.setUid(App.getLoginInfo().getUserID());
        signToken.setUaMd5(CipherUtil.md5(App.getDeviceId_2()));
        signToken.setNonce(nonce);
        signToken.setTimestamp(timestamp);
        // The signature is the md5 of uid, nonce, timestamp and the chosen token, joined with "_"
        // in that order.
        signToken.setSign(CipherUtil.md5(StringUtil.join("_", uid, nonce, timestamp, token)));

        return signToken;
    }
}
