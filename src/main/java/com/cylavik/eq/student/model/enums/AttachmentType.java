/*
 * Attachment kinds, each tied to an int code, with a lookup from a code back to its constant.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 附件类型 */
public enum  AttachmentType implements GsonEnum<AttachmentType> {
    未知(-99),
    Txt(1),
    Excel(2),
    Word(3),
    PPT(4),
    PDF(5),
    ZIP(6),
    RAR(7),
    其他(8),
    Video(9),
    Audio(10);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    AttachmentType(int value) {
        this.value = value;
    }

    @Override
    public AttachmentType valueOf(int value) {
        for (AttachmentType e : AttachmentType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
