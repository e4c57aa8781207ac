/*
 * Centered confirm dialog. Its Builder places the dialog in the center and creates one
 * CenterConfirmDialogOption on the first beginOption() call, reusing it after that. create() hands
 * the builder, with that option, to a new dialog.
 */
package com.cylavik.eq.student.widget.dialog.center;

import android.content.Context;
import android.os.Bundle;

import com.cylavik.eq.student.widget.dialog.base.BaseBuilder;
import com.cylavik.eq.student.widget.dialog.base.BaseDialog;

public class CenterConfirmDialog extends BaseDialog {
    protected CenterConfirmDialog(Builder builder) {
        super(builder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static class Builder extends BaseBuilder<Builder, CenterConfirmDialogOption> {
        public Builder(Context context) {
            super(context);

            center(); //居中显示
        }

        @Override
        public CenterConfirmDialogOption beginOption() {
            // Lazy creation keeps one option per builder, so every beginOption() call edits the
            // same settings.
            if (mDialogOption == null)
                mDialogOption = new CenterConfirmDialogOption(mContext, this);

            return mDialogOption;
        }

        public CenterConfirmDialog create() {
            return new CenterConfirmDialog(this);
        }
    }
}
