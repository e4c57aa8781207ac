// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's callers.
package com.aliyun.player;

public final class AliPlayerGlobalSettings {
    private static boolean sUseHttp2 = true;

    private AliPlayerGlobalSettings() {
    }

    public static void setUseHttp2(boolean use) {
        sUseHttp2 = use;
    }

    public static boolean isUseHttp2() {
        return sUseHttp2;
    }
}
