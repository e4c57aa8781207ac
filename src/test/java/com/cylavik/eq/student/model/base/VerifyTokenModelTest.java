/*
 * Checks VerifyTokenModel.isExpired against tokens built from a timestamp in ms and a lifetime in
 * seconds, trying several skews.
 */
package com.cylavik.eq.student.model.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylavik.eq.student.AppTestBase;

import org.junit.Test;

/** A token counts as expired 60 s (the skew the requests use) before Timestamp (ms) + Expires (s). */
public class VerifyTokenModelTest extends AppTestBase {

    @Test
    public void expiresAtTimestampPlusExpiresSecondsLessTheSkew() {
        long now = System.currentTimeMillis();
        assertFalse(token(now, 7200).isExpired(60L));
        // 7200 s lifetime issued 7200 s minus 65 s ago: 65 s remain, more than the 60 s skew, so
        // not expired.
        assertFalse(token(now - 7200 * 1000L + 65_000, 7200).isExpired(60L));
        // Only 55 s remain, less than the 60 s skew, so the token counts as expired; with skew 0
        // the same token is still valid.
        assertTrue(token(now - 7200 * 1000L + 55_000, 7200).isExpired(60L));
        assertFalse(token(now - 7200 * 1000L + 55_000, 7200).isExpired(0L));
        // A zero lifetime issued 1 s ago has already expired.
        assertTrue(token(now - 1000, 0).isExpired(0L));
    }

    private static VerifyTokenModel token(long timestamp, long expires) {
        VerifyTokenModel t = new VerifyTokenModel();
        t.setTimestamp(timestamp);
        t.setExpires(expires);
        return t;
    }
}
