/*
 * Marking modes, where 0 means not configured and 1 to 4 are the active modes.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 评分方式 0未配置 1初评 2终评 3重修 */
public enum MarkType implements GsonEnum<MarkType> {
    未知(-99),
    未配置(0),
    初评(1),
    终评(2),
    重修(3),
    导入(4);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    MarkType(int value) {
        this.value = value;
    }

    /**
     * Code 0 returns 未配置; only codes that match no constant return 未知.
     */
    @Override
    public MarkType valueOf(int value) {
        for (MarkType e : MarkType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
