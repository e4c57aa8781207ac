/*
 * Sign-in business kinds; only 学工项目 (1) exists, and it is passed when starting screen-cast sign-in
 * for an extra project.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 签到业务类型 */
public enum SignInBusinessType implements GsonEnum<SignInBusinessType> {
    未知(-99),
    学工项目(1);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    SignInBusinessType(int value) {
        this.value = value;
    }

    /**
     * Every code except 1 resolves to 未知.
     */
    @Override
    public SignInBusinessType valueOf(int value) {
        for (SignInBusinessType e : SignInBusinessType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
