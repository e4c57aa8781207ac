/*
 * Centered dialog with caller-supplied content. Its Builder places the dialog in the center and
 * creates one CenterCustomDialogOption on the first beginOption() call, reusing it after that.
 * create() builds a new dialog from the builder.
 */
package com.cylavik.eq.student.widget.dialog.center;

import android.content.Context;
import android.os.Bundle;

import com.cylavik.eq.student.widget.dialog.base.BaseBuilder;
import com.cylavik.eq.student.widget.dialog.base.BaseDialog;

public class CenterCustomDialog extends BaseDialog {
    protected CenterCustomDialog(Builder builder) {
        super(builder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static class Builder extends BaseBuilder<Builder, CenterCustomDialogOption> {
        public Builder(Context context) {
            super(context);

            center(); //居中显示
        }

        @Override
        public CenterCustomDialogOption beginOption() {
            if (mDialogOption == null) mDialogOption = new CenterCustomDialogOption(mContext, this);

            return mDialogOption;
        }

        /**
         * Each create() call builds a new dialog, and all of them share this builder's single
         * option.
         */
        public CenterCustomDialog create() {
            return new CenterCustomDialog(this);
        }
    }
}
