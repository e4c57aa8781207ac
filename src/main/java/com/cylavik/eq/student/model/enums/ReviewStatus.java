/*
 * Review progress states with codes 1 to 3, converted through GsonEnum.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 批阅状态：未批阅，进行中，已批阅 */
public enum ReviewStatus implements GsonEnum<ReviewStatus> {
    未知(-99),
    未批阅(1),
    进行中(2),
    已批阅(3);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    ReviewStatus(int value) {
        this.value = value;
    }

    /**
     * Linear lookup; for example 2 returns 进行中, and an unmatched code returns 未知.
     */
    @Override
    public ReviewStatus valueOf(int value) {
        for (ReviewStatus e : ReviewStatus.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
