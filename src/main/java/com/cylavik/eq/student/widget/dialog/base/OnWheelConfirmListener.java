/*
 * Callback carrying the dialog, the chosen wheel position and the matching item.
 */
package com.cylavik.eq.student.widget.dialog.base;

public interface OnWheelConfirmListener<T> {

    void onWheelConfirm(BaseDialog dialog, int position, T newData);

}
