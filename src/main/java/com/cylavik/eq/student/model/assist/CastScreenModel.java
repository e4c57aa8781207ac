/*
 * Holds one cast-screen session as a serializable bean: a URL, a code, a title and a remaining
 * time. Each value is set and read through its own accessor, with no checks.
 */
package com.cylavik.eq.student.model.assist;

import java.io.Serializable;

public class CastScreenModel implements Serializable {
    private String castScreenUrl;
    private String castScreenCode;
    private String castScreenTitle;
    /**
     * The unit is not fixed here. The value defaults to 0 until set, and nothing in this class
     * counts it down.
     */
    private long remainingTime;

    public String getCastScreenUrl() {
        return castScreenUrl;
    }

    public void setCastScreenUrl(String castScreenUrl) {
        this.castScreenUrl = castScreenUrl;
    }

    public String getCastScreenCode() {
        return castScreenCode;
    }

    public void setCastScreenCode(String castScreenCode) {
        this.castScreenCode = castScreenCode;
    }

    public String getCastScreenTitle() {
        return castScreenTitle;
    }

    public void setCastScreenTitle(String castScreenTitle) {
        this.castScreenTitle = castScreenTitle;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }


}
