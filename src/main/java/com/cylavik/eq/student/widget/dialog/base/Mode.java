package com.cylavik.eq.student.widget.dialog.base;

/**
 * Window gravity used by BaseDialogOption.create(). BOTTOM also widens the window to full width.
 */
public enum Mode {
    TOP,  // dialog从顶部弹出
    CENTER,  // dialog从中间弹出
    BOTTOM  // dialog从底部弹出
}
