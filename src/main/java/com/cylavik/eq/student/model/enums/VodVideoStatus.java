/*
 * Video states keyed by int codes 1 to 8, used as VodVideoModel's Status, with a lookup that falls
 * back to 未知.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 视频状态 */
public enum VodVideoStatus implements GsonEnum<VodVideoStatus> {
    未知(-99),
    上传中(1),
    上传失败(2),
    上传完成(3),
    转码中(4),
    转码失败(5),
    审核中(6),
    屏蔽(7),
    正常(8);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    VodVideoStatus(int value) {
        this.value = value;
    }

    @Override
    public VodVideoStatus valueOf(int value) {
        for (VodVideoStatus e : VodVideoStatus.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
