/*
 * App update decisions: no update (1), prompt to update (2) or force update (3).
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 版本更新状态 */
public enum VersionUpdateStatus implements GsonEnum<VersionUpdateStatus> {
    未知(-99),
    不更新(1),
    提示更新(2),
    强制更新(3);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    VersionUpdateStatus(int value) {
        this.value = value;
    }

    /**
     * An unknown code returns 未知 rather than one of the three update decisions.
     */
    @Override
    public VersionUpdateStatus valueOf(int value) {
        for (VersionUpdateStatus e : VersionUpdateStatus.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
