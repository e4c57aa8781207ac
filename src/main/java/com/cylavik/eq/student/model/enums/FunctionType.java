/*
 * Tells a menu entry (1) apart from a function entry (2), using integer codes.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 功能类型 */
public enum FunctionType implements GsonEnum<FunctionType> {
    未知(-99),
    菜单(1),
    功能(2);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    FunctionType(int value) {
        this.value = value;
    }

    /**
     * Codes other than 1 and 2 map to 未知.
     */
    @Override
    public FunctionType valueOf(int value) {
        for (FunctionType e : FunctionType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
