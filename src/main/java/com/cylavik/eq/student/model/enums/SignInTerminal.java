/*
 * Where a sign-in was made: the phone (1) or the cast screen (2).
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 签到终端 */
public enum SignInTerminal implements GsonEnum<SignInTerminal> {
    未知(-99),
    手机端(1),
    投屏端(2);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    SignInTerminal(int value) {
        this.value = value;
    }

    /**
     * Unmatched codes give 未知 (-99) rather than null.
     */
    @Override
    public SignInTerminal valueOf(int value) {
        for (SignInTerminal e : SignInTerminal.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
