// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's callers.
package com.aliyun.player;

import android.content.Context;

/**
 * No decoder and no VOD server here: the player made by this factory plays on a clock. A source
 * lasts knownDurationMs when that is set (> 0), otherwise NOMINAL_DURATION_MS (60 s).
 */
public final class AliPlayerFactory {
    public static final long NOMINAL_DURATION_MS = 60_000;
    /** Duration given to sources prepared from now on; 0 means NOMINAL_DURATION_MS. */
    public static volatile long knownDurationMs;

    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new ClockAliPlayer();
    }
}
