/*
 * Marks an experiment as required (1) or optional (2), converted from integer codes.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 实验属性 */
public enum ExpProjectProperty implements GsonEnum<ExpProjectProperty> {
    未知(-99),
    必做(1),
    选做(2);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    ExpProjectProperty(int value) {
        this.value = value;
    }

    /**
     * An unrecognized code returns 未知 (-99) instead of null.
     */
    @Override
    public ExpProjectProperty valueOf(int value) {
        for (ExpProjectProperty e : ExpProjectProperty.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
