/*
 * Kinds of user-info change: password changed (1), password reset (2) or user locked (3).
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 用户信息变更类型（值与Redis消息文本比较） */
public enum NoticeUserInfoType implements GsonEnum<NoticeUserInfoType> {
    未知(-99),
    PwdChanged(1),
    PwdReset(2),
    UserLocked(3);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    NoticeUserInfoType(int value) {
        this.value = value;
    }

    /**
     * Scans for a matching code; for example 3 gives UserLocked, and anything else unmatched gives
     * 未知.
     */
    @Override
    public NoticeUserInfoType valueOf(int value) {
        for (NoticeUserInfoType e : NoticeUserInfoType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
