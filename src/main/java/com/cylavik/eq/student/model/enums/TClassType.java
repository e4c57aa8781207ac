/*
 * Timetable class kinds: teaching class (1) or lab class (2).
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 课表类型 */
public enum TClassType implements GsonEnum<TClassType> {
    未知(-99),
    教学班(1),
    实验班(2);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    TClassType(int value) {
        this.value = value;
    }

    /**
     * A code other than 1 or 2 maps to 未知.
     */
    @Override
    public TClassType valueOf(int value) {
        for (TClassType e : TClassType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
