/*
 * Lifecycle states of an extra project: not started (1), in progress (2) and ended (3).
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 第二课堂活动状态 */
public enum ExtraProjectStatus implements GsonEnum<ExtraProjectStatus> {
    未知(-99),
    未开始(1),
    进行中(2),
    已结束(3);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    ExtraProjectStatus(int value) {
        this.value = value;
    }

    /**
     * Scans the constants in declaration order; for example 2 yields 进行中, and unmatched codes
     * yield 未知.
     */
    @Override
    public ExtraProjectStatus valueOf(int value) {
        for (ExtraProjectStatus e : ExtraProjectStatus.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
