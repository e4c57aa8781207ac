/*
 * Gender codes: male (1) and female (2).
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 性别 */
public enum Sex implements GsonEnum<Sex> {
    未知(-99),
    男(1),
    女(2);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    Sex(int value) {
        this.value = value;
    }

    /**
     * A code of 0 or any other unmatched value returns 未知.
     */
    @Override
    public Sex valueOf(int value) {
        for (Sex e : Sex.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
