/*
 * Question kinds keyed by int codes, with a lookup from a code back to its constant that falls
 * back to 未知.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 试题类型 */
public enum QuestionType implements GsonEnum<QuestionType> {
    未知(-99),
    填空题(1),
    判断题(2),
    单选题(3),
    多选题(5),
    名词解释(6),
    简答题(7),
    案例分析题(8),
    论述题(9);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    QuestionType(int value) {
        this.value = value;
    }

    @Override
    public QuestionType valueOf(int value) {
        for (QuestionType e : QuestionType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
