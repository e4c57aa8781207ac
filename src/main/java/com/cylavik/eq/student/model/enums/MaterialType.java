/*
 * Material kinds keyed by int codes 1 to 6, plus 未知 at -99 as the lookup's fallback.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 共享教案类型 */
public enum MaterialType implements GsonEnum<MaterialType> {
    // 1 文档(理论教案), 2 文档(实践教案), 3 文档(实验教案), 4 在线视频, 5 其他,6 课件ppt
    未知(-99),
    理论教案_Word(1),
    实践教案_Word(2),
    实验教案_Word(3),
    在线视频(4),
    其他资料(5),
    课件_PPT(6);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    MaterialType(int value) {
        this.value = value;
    }

    @Override
    public MaterialType valueOf(int value) {
        for (MaterialType e : MaterialType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
