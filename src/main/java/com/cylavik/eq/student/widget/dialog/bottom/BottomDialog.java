/*
 * Bottom-positioned dialog with a generic builder that subclasses extend to plug in their own
 * option type.
 */
package com.cylavik.eq.student.widget.dialog.bottom;

import android.content.Context;
import android.os.Bundle;

import com.cylavik.eq.student.widget.dialog.base.BaseBuilder;
import com.cylavik.eq.student.widget.dialog.base.BaseDialog;

/**
 * 底部dialog容器，支持标题栏和自定义Content内容
 */

public class BottomDialog extends BaseDialog {

    protected BottomDialog(Builder builder) {
        super(builder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static class Builder<B extends Builder, O extends BottomDialogOption<O, B>> extends BaseBuilder<B, O> {

        public Builder(Context context) {
            super(context);
            // Every bottom builder starts in BOTTOM mode with the bottom theme; mode() or theme()
            // can still override either afterwards.
            bottom();
        }

        @Override
        public O beginOption() {
            if(mDialogOption == null) {
                // Unchecked cast: a subclass needing another option type overrides this, as the
                // button and wheel builders do.
                mDialogOption = (O) new BottomDialogOption(mContext, this);
            }
            return (O) mDialogOption;
        }

        public BottomDialog create() {
            return new BottomDialog(this);
        }
    }
}
