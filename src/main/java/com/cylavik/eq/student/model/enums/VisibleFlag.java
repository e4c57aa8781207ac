/*
 * Question visibility: public (1) or private (2).
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 问题可见标志 */
public enum VisibleFlag implements GsonEnum<VisibleFlag> {
    未知(-99),
    公开(1),
    私密(2);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    VisibleFlag(int value) {
        this.value = value;
    }

    /**
     * Any code other than 1 or 2 falls back to 未知.
     */
    @Override
    public VisibleFlag valueOf(int value) {
        for (VisibleFlag e : VisibleFlag.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
