/*
 * Question-asking states with codes 1 to 3, handled by GsonEnum conversion.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 提问状态 */
public enum AskQuestionStatus implements GsonEnum<AskQuestionStatus> {
    未知(-99),
    草稿(1),
    待回复(2),
    已回复(3);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    AskQuestionStatus(int value) {
        this.value = value;
    }

    /**
     * An instance method, so it can be called on any constant; an unknown code returns 未知.
     */
    @Override
    public AskQuestionStatus valueOf(int value) {
        for (AskQuestionStatus e : AskQuestionStatus.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
