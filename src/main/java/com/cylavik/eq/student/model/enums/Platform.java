/*
 * Platform kinds keyed by int codes 0 to 6, with a code lookup that falls back to 未知.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 平台类型 */
public enum Platform implements GsonEnum<Platform> {
    未知(-99),
    不限(0),
    WEB前端(1),
    WEB后台(2),
    移动WEB端(3),
    APP端(4),
    PC端(5),
    微信端(6);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    Platform(int value) {
        this.value = value;
    }

    @Override
    public Platform valueOf(int value) {
        for (Platform platform : Platform.values()) {
            if (value == platform.value) {
                return platform;
            }
        }

        return 未知;
    }
}
