/*
 * Experiment exam methods: checkpoint scoring (1) or training assignment (2).
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 实验考试方式 */
public enum ExpExamType implements GsonEnum<ExpExamType> {
    未知(-99),
    考核点评分(1),
    实验实训作业(2);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    ExpExamType(int value) {
        this.value = value;
    }

    /**
     * Any code other than 1 or 2 gives 未知.
     */
    @Override
    public ExpExamType valueOf(int value) {
        for (ExpExamType e : ExpExamType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
