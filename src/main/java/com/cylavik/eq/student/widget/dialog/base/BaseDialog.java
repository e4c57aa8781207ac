/*
 * Dialog built from a builder's state that defers building its views to the option's create at
 * onCreate time, so the builder's option must exist before this dialog is created.
 */
package com.cylavik.eq.student.widget.dialog.base;

import android.app.Dialog;
import android.os.Bundle;

public class BaseDialog extends Dialog {

    protected final Mode mMode;

    protected final BaseDialogOption mDialogOption;

    protected BaseDialog(BaseBuilder builder) {
        super(builder.mContext, builder.mThemeResId);
        this.mMode = builder.mMode;
        this.mDialogOption = builder.mDialogOption;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogOption.create(this);
    }

    @Override
    public void show() {
        // Repeat calls are ignored while the dialog is visible.
        if(super.isShowing())   return;

        super.show();
    }
}
