/*
 * Stores an attendance ID, a late flag and a long timestamp exactly as set.
 */
package com.cylavik.eq.student.model.feature.intelligent_teaching;

import java.io.Serializable;

/**
 * 签到接口返回模型
 */

public class ITSignModel implements Serializable {

    private int tcAttendanceID;
    /**
     * lateFlag is an int rather than a boolean, and its values are not checked here. All three
     * fields read as 0 when unset.
     */
    private int lateFlag;
    private long timeStamp;

    public int getTcAttendanceID() {
        return tcAttendanceID;
    }

    public void setTcAttendanceID(int tcAttendanceID) {
        this.tcAttendanceID = tcAttendanceID;
    }

    public int getLateFlag() {
        return lateFlag;
    }

    public void setLateFlag(int lateFlag) {
        this.lateFlag = lateFlag;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
