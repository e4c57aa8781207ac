package com.cylavik.eq.student.support.request.okhttp;

import okhttp3.OkHttpClient;

public final class OkHttpClientUtil {

    public static OkHttpClient getOkHttpClient() {
        // OkHttp's defaults check server certificates against the system's trust store, and host names.
        return new OkHttpClient();
    }
}
