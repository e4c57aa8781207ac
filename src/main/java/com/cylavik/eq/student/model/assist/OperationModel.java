/*
 * Immutable pair of a drawable resource ID and a display name, fixed in the constructor and used
 * to describe one operation entry.
 */
package com.cylavik.eq.student.model.assist;

/**
 * 课程详情操作项（图标、名称）
 */
public class OperationModel {
    private int iconResId;
    private String name;

    public OperationModel(int iconResId, String name) {
        this.iconResId = iconResId;
        this.name = name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }
}
