/*
 * Assessment grades from 优秀 (1) down to 不及格 (5); a lower code means a better grade.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 测评等级 */
public enum AssessLevel implements GsonEnum<AssessLevel> {
    未知(-99),
    优秀(1),
    良好(2),
    中等(3),
    及格(4),
    不及格(5);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    AssessLevel(int value) {
        this.value = value;
    }

    /**
     * A code outside 1 to 5 maps to 未知, which carries -99.
     */
    @Override
    public AssessLevel valueOf(int value) {
        for (AssessLevel e : AssessLevel.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
