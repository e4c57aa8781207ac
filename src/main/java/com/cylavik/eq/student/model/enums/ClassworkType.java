/*
 * Assignment categories: classroom (1), unit (2) and course (3), converted through GsonEnum.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 作业类别 */
public enum ClassworkType implements GsonEnum<ClassworkType> {
    未知(-99),
    课堂作业(1),
    单元作业(2),
    课程作业(3);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    ClassworkType(int value) {
        this.value = value;
    }

    /**
     * Codes outside 1 to 3 resolve to 未知 rather than to a default category.
     */
    @Override
    public ClassworkType valueOf(int value) {
        for (ClassworkType e : ClassworkType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
