/*
 * Whether experiment scores are computed per person (1) or per group (2).
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 成绩计算方式 */
public enum ExpExamWay implements GsonEnum<ExpExamWay> {
    未知(-99),
    按人(1),
    按组(2);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    ExpExamWay(int value) {
        this.value = value;
    }

    /**
     * A code that matches neither 1 nor 2 falls back to 未知.
     */
    @Override
    public ExpExamWay valueOf(int value) {
        for (ExpExamWay e : ExpExamWay.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
