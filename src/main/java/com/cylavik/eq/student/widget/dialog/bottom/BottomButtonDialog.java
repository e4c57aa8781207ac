/*
 * Bottom dialog whose body is a list of buttons; its builder makes a BottomButtonDialogOption, so
 * callers reach buttonOption() through beginOption().
 */
package com.cylavik.eq.student.widget.dialog.bottom;

import android.content.Context;
import android.os.Bundle;

/**
 * 底部列表button选择dialog
 */

public class BottomButtonDialog extends BottomDialog {

    protected BottomButtonDialog(Builder builder) {
        super(builder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*配置参考BottomDialogOption，并增加底部列表按钮的配置*/
    public static class Builder extends BottomDialog.Builder<Builder, BottomButtonDialogOption> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public BottomButtonDialogOption beginOption() {
            // The option is made once per builder with its title centered by default; a later
            // titleLocation call can change that.
            if(mDialogOption == null) {
                mDialogOption = new BottomButtonDialogOption(mContext, this)
                        .titleLocation(BottomDialogOption.TitleLocation.CENTER);
            }
            return mDialogOption;
        }

        @Override
        public BottomButtonDialog create() {
            return new BottomButtonDialog(this);
        }
    }
}
