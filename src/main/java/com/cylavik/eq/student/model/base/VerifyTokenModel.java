/*
 * Holds a token string with a user ID, a millisecond Timestamp and an Expires lifetime in seconds.
 * isExpired compares these against the device clock.
 */
package com.cylavik.eq.student.model.base;

import java.io.Serializable;

public class VerifyTokenModel implements Serializable {
    private int Uid;
    private String Token;
    private long Timestamp;
    private long Expires;

    public int getUid() {
        return Uid;
    }

    public void setUid(int uid) {
        Uid = uid;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }

    public long getExpires() {
        return Expires;
    }

    public void setExpires(long expires) {
        Expires = expires;
    }

    /**
     * 验证Token对象是否过期
     */
    public boolean isExpired(long frontTimeOffsets) {
        // Expires and the offset are in seconds and are scaled by 1000 to match the millisecond
        // values. Example: Timestamp 1,000,000, Expires 3600 and offset 60 give an expiry of
        // 4,600,000 ms, so the token counts as expired from 4,540,000 ms on, 60 seconds early. An
        // exact tie already counts as expired.
        return System.currentTimeMillis() + (frontTimeOffsets * 1000) >= this.Timestamp + (this.Expires * 1000);
    }
}
