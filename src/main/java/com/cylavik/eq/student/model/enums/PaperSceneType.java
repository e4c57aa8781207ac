/*
 * Exam paper scenes: online (1) or offline (2).
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 试卷场景 */
public enum PaperSceneType implements GsonEnum<PaperSceneType> {
    未知(-99),
    在线考试(1),
    线下考试(2);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    PaperSceneType(int value) {
        this.value = value;
    }

    /**
     * Any other code maps to 未知.
     */
    @Override
    public PaperSceneType valueOf(int value) {
        for (PaperSceneType e : PaperSceneType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
