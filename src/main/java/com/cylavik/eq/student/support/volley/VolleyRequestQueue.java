/*
 * Holds one Volley RequestQueue for the app, created on first use from the App instance, and tags
 * every request so that a group can be cancelled together. An empty or null tag falls back to the
 * class's own TAG, which is also the default for both adding and cancelling.
 */
package com.cylavik.eq.student.support.volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cylavik.eq.student.App;
import com.cylavik.eq.student.util.StringUtil;

/**
 * 管理Volley请求队列
 */
public final class VolleyRequestQueue {
    private static final String TAG = VolleyRequestQueue.class.getSimpleName();
    private static RequestQueue requestQueue;
    private static final Object lock = new Object();

    private VolleyRequestQueue() {
    }

    public static void addRequest(Request request) {
        addRequest(request, TAG);
    }

    public static void addRequest(Request request, String tag) {
        request.setTag(StringUtil.isStringEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }

    public static void cancelRequest() {
        cancelRequest(TAG);
    }

    public static void cancelRequest(String tag) {
        getRequestQueue().cancelAll(StringUtil.isStringEmpty(tag) ? TAG : tag);
    }

    /**
     * Creation is checked again inside the lock, so two threads racing on first use build only one
     * queue.
     */
    private static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            synchronized (lock) {
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(App.getInstance());
                }
            }
        }
        return requestQueue;
    }
}
