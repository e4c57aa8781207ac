/*
 * Bottom dialog whose builder is typed by the wheel's data type T and makes a
 * BottomWheelDialogOption<T> once per builder.
 */
package com.cylavik.eq.student.widget.dialog.bottom;

import android.content.Context;
import android.os.Bundle;

public class BottomWheelDialog extends BottomDialog {
    protected BottomWheelDialog(Builder builder) {
        super(builder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public static class Builder<T> extends BottomDialog.Builder<Builder, BottomWheelDialogOption<T>> {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public BottomWheelDialogOption<T> beginOption() {
            // Created once and reused, so repeated beginOption calls configure the same option.
            if(mDialogOption == null) {
                mDialogOption = new BottomWheelDialogOption<>(mContext,this);
            }
            return (BottomWheelDialogOption<T>) mDialogOption;
        }

        @Override
        public BottomWheelDialog create() {
            // Builds the dialog from this builder's context, theme, mode and option.
            return new BottomWheelDialog(this);
        }
    }
}
