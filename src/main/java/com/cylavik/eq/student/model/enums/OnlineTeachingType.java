/*
 * Online teaching types keyed by int codes 1 to 6, with 未知 (-99) returned by the lookup for any
 * other code.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 线上教学类型 */
public enum OnlineTeachingType implements GsonEnum<OnlineTeachingType> {
    未知(-99),
    单题练习(1),
    单元练习(2),
    模拟考试(3),
    模拟资格考试(4),
    错题练习(5),
    收藏练习(6);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    OnlineTeachingType(int value) {
        this.value = value;
    }

    @Override
    public OnlineTeachingType valueOf(int value) {
        for (OnlineTeachingType e : OnlineTeachingType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
