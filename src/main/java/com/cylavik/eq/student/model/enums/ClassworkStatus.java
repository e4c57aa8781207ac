/*
 * Exam paper states with codes 1 to 5, following the order of the paper's lifecycle.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 考卷状态：未开始、进行中、未交卷、已交卷、已批阅 */
public enum ClassworkStatus implements GsonEnum<ClassworkStatus> {
    未知(-99),
    未开始(1),
    进行中(2),
    未交卷(3),
    已交卷(4),
    已批阅(5);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    ClassworkStatus(int value) {
        this.value = value;
    }

    /**
     * Linear search over values(); for example 4 returns 已交卷, and 6 returns 未知.
     */
    @Override
    public ClassworkStatus valueOf(int value) {
        for (ClassworkStatus e : ClassworkStatus.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
