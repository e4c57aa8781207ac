/*
 * Notification target kinds: an individual (1) or a group (2).
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 通知目标类型 */
public enum NotifyTargetType implements GsonEnum<NotifyTargetType> {
    未知(-99),
    个人(1),
    群组(2);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    NotifyTargetType(int value) {
        this.value = value;
    }

    /**
     * A code outside 1 and 2 yields 未知.
     */
    @Override
    public NotifyTargetType valueOf(int value) {
        for (NotifyTargetType e : NotifyTargetType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
