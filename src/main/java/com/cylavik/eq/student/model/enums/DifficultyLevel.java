/*
 * Difficulty levels whose code equals the star count, from One (1) to Five (5), exchanged as
 * integers through GsonEnum.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 难度等级（值即星数） */
public enum DifficultyLevel implements GsonEnum<DifficultyLevel> {
    未知(-99),
    One(1),
    Two(2),
    Three(3),
    Four(4),
    Five(5);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    DifficultyLevel(int value) {
        this.value = value;
    }

    /**
     * A star count of 0 or 6 matches no constant and yields 未知 (-99).
     */
    @Override
    public DifficultyLevel valueOf(int value) {
        for (DifficultyLevel e : DifficultyLevel.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
