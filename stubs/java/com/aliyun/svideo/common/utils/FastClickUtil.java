// Stand-in for the Aliyun svideo common utils (com.aliyun.svideo.common), written from the app's callers.
package com.aliyun.svideo.common.utils;

import android.os.SystemClock;

public final class FastClickUtil {
    private static final long MIN_INTERVAL_MS = 500;
    private static long sLastClick = Long.MIN_VALUE / 2;

    private FastClickUtil() {
    }

    /** True when called again within 500 ms of the previous call. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastClick < MIN_INTERVAL_MS;
        sLastClick = now;
        return fast;
    }
}
