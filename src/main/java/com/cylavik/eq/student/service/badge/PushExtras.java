/*
 * Serializable bundle of push notification extras: a notification ID, a group key and a target ID
 * kept as a string, each read and written through a plain getter and setter with no checks.
 */
package com.cylavik.eq.student.service.badge;

import java.io.Serializable;

public class PushExtras implements Serializable {

    private int notifyID;
    private String groupKey;
    private String targetIDStr;

    public int getNotifyID() {
        return notifyID;
    }

    public void setNotifyID(int notifyID) {
        this.notifyID = notifyID;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getTargetIDStr() {
        return targetIDStr;
    }

    public void setTargetIDStr(String targetIDStr) {
        this.targetIDStr = targetIDStr;
    }
}
