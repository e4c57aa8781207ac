/*
 * Score entry states in which 0 is a real state (not entered) and 4 means published.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 成绩状态 0未录入 1已录入 2待补考 3已补考 */
public enum ScoreStatus implements GsonEnum<ScoreStatus> {
    未知(-99),
    未录入(0),
    已录入(1),
    待补考(2),
    已补考(3),
    已发布(4);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    ScoreStatus(int value) {
        this.value = value;
    }

    /**
     * Code 0 returns 未录入; only codes that match no constant return 未知.
     */
    @Override
    public ScoreStatus valueOf(int value) {
        for (ScoreStatus e : ScoreStatus.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
