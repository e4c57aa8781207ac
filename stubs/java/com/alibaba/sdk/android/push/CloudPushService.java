// Stand-in for Aliyun push (com.alibaba.sdk.android.push), written from the app's callers.
package com.alibaba.sdk.android.push;

import android.content.Context;

/** Local push service: registers and keeps aliases on the device; no message ever arrives. */
public interface CloudPushService {
    void setLogLevel(int level);

    void register(Context context, CommonCallback callback);

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);

    /** Answers onSuccess with the bound aliases joined by ",". */
    void listAliases(CommonCallback callback);

    String getDeviceId();
}
