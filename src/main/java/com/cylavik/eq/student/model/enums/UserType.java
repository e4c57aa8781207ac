/*
 * User roles, where 0 means unrestricted, 1 teacher and 2 student.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 用户类型 */
public enum UserType implements GsonEnum<UserType> {
    未知(-99),
    不限(0),
    教师(1),
    学生(2);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    UserType(int value) {
        this.value = value;
    }

    /**
     * Code 0 returns 不限, and only unmatched codes return 未知.
     */
    @Override
    public UserType valueOf(int value) {
        for (UserType e : UserType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
