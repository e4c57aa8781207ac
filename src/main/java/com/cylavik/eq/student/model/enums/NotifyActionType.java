/*
 * Notification action kinds: notice (1) or reminder (2), exchanged as integer codes.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 通知行为类型 */
public enum NotifyActionType implements GsonEnum<NotifyActionType> {
    未知(-99),
    通知(1),
    提醒(2);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    NotifyActionType(int value) {
        this.value = value;
    }

    /**
     * A code other than 1 or 2 resolves to 未知.
     */
    @Override
    public NotifyActionType valueOf(int value) {
        for (NotifyActionType e : NotifyActionType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
