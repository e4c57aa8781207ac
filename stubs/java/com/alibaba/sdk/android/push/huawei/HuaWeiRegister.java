// Stand-in for Aliyun push (com.alibaba.sdk.android.push), written from the app's callers.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

/** Vendor channel registrar: no vendor push service exists here, so it registers nothing. */
public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    /** @return whether the vendor channel was registered (never, here) */
    public static boolean register(Application application) {
        return false;
    }
}
