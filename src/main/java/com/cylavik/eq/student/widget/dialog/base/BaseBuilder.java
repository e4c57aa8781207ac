/*
 * Fluent builder holding the context, display mode, theme style and one lazily made option object,
 * which BaseDialog copies in its constructor. The generic B lets each setter return the concrete
 * builder type through an unchecked cast.
 */
package com.cylavik.eq.student.widget.dialog.base;

import android.content.Context;

import com.cylavik.eq.student.R;

public class BaseBuilder <B extends BaseBuilder, O extends BaseDialogOption> {
    protected Context mContext;
    protected Mode mMode;
    protected int mThemeResId;

    protected O mDialogOption;

    public BaseBuilder(Context context) {
        this.mContext = context;
    }

    /**
     * Sets mode and matching theme together; a later mode() or theme() call overrides either one.
     */
    protected B center(){
        mMode = Mode.CENTER;
        mThemeResId = R.style.Dialog_Common;
        return (B) this;
    }

    protected B bottom(){
        mMode = Mode.BOTTOM;
        mThemeResId = R.style.Dialog_Common_Bottom;
        return (B) this;
    }


    public B mode(Mode mode) {
        this.mMode = mode;
        return (B) this;
    }

    public B theme(int theme) {
        this.mThemeResId = theme;
        return (B) this;
    }

    //子类可覆盖此方法返回具体的DialogOption子类型
    public O beginOption() {
        if(mDialogOption == null) {
            mDialogOption = (O) new BaseDialogOption(mContext, this);
        }

        return mDialogOption;
    }
}
