// Stand-in for Aliyun push (com.alibaba.sdk.android.push), written from the app's callers.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

/** Vendor channel registrar: no vendor push service exists here, so it registers nothing. */
public final class VivoRegister {
    private VivoRegister() {
    }

    /** @return whether the vendor channel was registered (never, here) */
    public static boolean register(Context context) {
        return false;
    }
}
