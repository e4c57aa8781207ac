/*
 * Subscription scenes for notifications: system (1) or course (2).
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 订阅场景 */
public enum NotifySubScene implements GsonEnum<NotifySubScene> {
    未知(-99),
    系统通知(1),
    课程通知(2);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    NotifySubScene(int value) {
        this.value = value;
    }

    /**
     * Unmatched codes fall back to 未知 (-99) rather than null.
     */
    @Override
    public NotifySubScene valueOf(int value) {
        for (NotifySubScene e : NotifySubScene.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
