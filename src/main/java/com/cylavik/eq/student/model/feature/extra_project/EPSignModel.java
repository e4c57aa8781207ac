/*
 * Stores three values exactly as set, with no checks: a QR code string, a long timestamp and a
 * joined count.
 */
package com.cylavik.eq.student.model.feature.extra_project;

import java.io.Serializable;

/**
 * 签到接口返回模型
 */

public class EPSignModel implements Serializable {

    private String qrcodeStr;
    /**
     * timeStamp and joinedCount are primitives, so an unset value reads as 0.
     */
    private long timeStamp;
    private int joinedCount;

    public String getQrcodeStr() {
        return qrcodeStr;
    }

    public void setQrcodeStr(String qrcodeStr) {
        this.qrcodeStr = qrcodeStr;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getJoinedCount() {
        return joinedCount;
    }

    public void setJoinedCount(int joinedCount) {
        this.joinedCount = joinedCount;
    }
}
