/*
 * Maps the server's integer codes for answer state to constants through GsonEnum. Codes 1 and 2
 * are the real states.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 回答状态 */
public enum AnswerQuestionStatus implements GsonEnum<AnswerQuestionStatus> {
    未知(-99),
    未回答(1),
    已回答(2);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    AnswerQuestionStatus(int value) {
        this.value = value;
    }

    /**
     * Scans every constant linearly; an unmatched code such as 3 returns 未知 (-99) rather than
     * null.
     */
    @Override
    public AnswerQuestionStatus valueOf(int value) {
        for (AnswerQuestionStatus e : AnswerQuestionStatus.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
