/*
 * Callback for dialog buttons; receives the dialog the button belongs to.
 */
package com.cylavik.eq.student.widget.dialog.base;

public interface OnClickListener {

    void onClick(BaseDialog dialog);

}
