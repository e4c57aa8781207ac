/*
 * Work submission states keyed by integer codes 1 to 4, converted through GsonEnum.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 作答状态 */
public enum AnswerStatus implements GsonEnum<AnswerStatus> {
    未知(-99),
    暂存(1),
    已交卷(2),
    已批阅(3),
    重做(4);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    AnswerStatus(int value) {
        this.value = value;
    }

    /**
     * Unmatched codes, for example 0 or 5, fall back to 未知 instead of throwing or returning null.
     */
    @Override
    public AnswerStatus valueOf(int value) {
        for (AnswerStatus e : AnswerStatus.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
