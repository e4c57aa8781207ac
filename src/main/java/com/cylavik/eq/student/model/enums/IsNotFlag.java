/*
 * A yes/no flag where 否 is 0 and 是 is 1, converted through GsonEnum.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 是否标志 */
public enum IsNotFlag implements GsonEnum<IsNotFlag> {
    未知(-99),
    否(0),
    是(1);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    IsNotFlag(int value) {
        this.value = value;
    }

    /**
     * Because 否 owns code 0, a zero value resolves to 否 rather than to 未知.
     */
    @Override
    public IsNotFlag valueOf(int value) {
        for (IsNotFlag e : IsNotFlag.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
