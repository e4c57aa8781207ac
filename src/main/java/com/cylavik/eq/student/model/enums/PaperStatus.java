/*
 * Paper states keyed by int codes 0 to 5, with a code lookup that falls back to 未知.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 试卷状态 */
public enum PaperStatus implements GsonEnum<PaperStatus> {
    未知(-99),
    已作废(0),
    待发布(1),
    已发布(2),
    已使用(3),
    已批阅(4),
    已公布成绩(5);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    PaperStatus(int value) {
        this.value = value;
    }

    @Override
    public PaperStatus valueOf(int value) {
        for (PaperStatus paperStatus : PaperStatus.values()) {
            if (value == paperStatus.value) {
                return paperStatus;
            }
        }

        return 未知;
    }
}
