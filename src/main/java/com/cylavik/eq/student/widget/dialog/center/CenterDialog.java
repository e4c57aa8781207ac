/*
 * Plain centered dialog. Its Builder places the dialog in the center and creates one
 * CenterDialogOption on the first beginOption() call, reusing it after that. Each create() call
 * builds a new dialog from the builder.
 */
package com.cylavik.eq.student.widget.dialog.center;

import android.content.Context;
import android.os.Bundle;

import com.cylavik.eq.student.widget.dialog.base.BaseBuilder;
import com.cylavik.eq.student.widget.dialog.base.BaseDialog;

public class CenterDialog extends BaseDialog {
    protected CenterDialog(Builder builder) {
        super(builder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static class Builder extends BaseBuilder<Builder, CenterDialogOption> {
        public Builder(Context context) {
            super(context);

            center(); //居中显示
        }

        @Override
        public CenterDialogOption beginOption() {
            // Created once per builder, so later beginOption() calls return the same settings
            // object.
            if (mDialogOption == null) mDialogOption = new CenterDialogOption(mContext, this);

            return mDialogOption;
        }

        public CenterDialog create() {
            return new CenterDialog(this);
        }
    }
}
