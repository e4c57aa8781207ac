/*
 * Builds a bottom dialog whose content is a wheel picker. wheelOption() inflates the control_wheel
 * layout on first use and wraps its WheelView in a BottomWheelOption, which callers fill with
 * data. The confirm-button overloads turn an OnWheelConfirmListener into the base click callback,
 * which reads the wheel's selected index and item when the button is pressed. create() requires
 * wheelOption() to have run first. It then hands the inflated view to customView, lets the wheel
 * option set itself up, and finishes with the base option.
 */
package com.cylavik.eq.student.widget.dialog.bottom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.widget.dialog.base.BaseDialog;
import com.cylavik.eq.student.widget.dialog.base.OnWheelConfirmListener;
import com.cylavik.eq.student.widget.dialog.base.WheelOption;
import com.pl.wheelview.WheelView;

public class BottomWheelDialogOption<T> extends BottomDialogOption<BottomWheelDialogOption<T>, BottomWheelDialog.Builder> {
    private View mView;
    private WheelView mWheelView;
    private BottomWheelOption<T> mWheelOption;

    BottomWheelDialogOption(Context context, BottomWheelDialog.Builder builder) {
        super(context, builder);
    }

    public BottomWheelOption<T> wheelOption() {
        if (mView == null) {
            // Inflated without a parent; the view is attached only later, when create passes it to
            // customView.
            mView = LayoutInflater.from(mContext).inflate(R.layout.control_wheel, null);
            mWheelView = mView.findViewById(R.id.wheel_view);
        }
        // Created once and reused, so repeated wheelOption() calls keep configuring the same wheel
        // and the same selection.
        if (mWheelOption == null) {
            mWheelOption = new BottomWheelOption<>(mContext, mBuilder, mWheelView);
        }
        return mWheelOption;
    }

    //region 自定义确认按钮（需在 BottomWheelDialog.created 之前 调用）
    public BottomWheelDialogOption<T> btnConfirm(OnWheelConfirmListener<T> listener) {
        return btnConfirm(null, listener);
    }

    public BottomWheelDialogOption<T> btnConfirm(CharSequence s, OnWheelConfirmListener<T> listener) {
        return btnConfirm(s, -1, listener);
    }

    public BottomWheelDialogOption<T> btnConfirmRes(CharSequence s, @ColorRes int resid, OnWheelConfirmListener<T> listener) {
        // The color resource is resolved at once with mContext, not at create time, so the full
        // overload receives a ready color value.
        return btnConfirm(s, ContextCompat.getColor(mContext, resid), listener);
    }

    public BottomWheelDialogOption<T> btnConfirm(CharSequence s, int colors, OnWheelConfirmListener<T> listener) {
        // The lambda reads mWheelOption at click time, so the listener gets whatever the wheel
        // shows at that moment; checkContent in create makes sure wheelOption() has run by then.
        return super.btnConfirm(s, colors, (d) -> listener.onWheelConfirm(d, mWheelOption.getSelected(), mWheelOption.getSelectedData()));
    }
    //endregion

    //region 自定义确认按钮（需在 BottomWheelDialog.created 之前 调用）
    public BottomWheelDialogOption<T> btnConfirmIcon(OnWheelConfirmListener<T> listener) {
        // -1 stands for "no icon id given" and is passed on unchanged to the base option.
        return btnConfirmIcon(-1, listener);
    }

    public BottomWheelDialogOption<T> btnConfirmIcon(int id, OnWheelConfirmListener<T> listener) {
        return super.btnConfirmIcon(id, (d) -> listener.onWheelConfirm(d, mWheelOption.getSelected(), mWheelOption.getSelectedData()));
    }
    //endregion

    @Override
    public void create(BaseDialog dialog) {
        /** 内容检查 **/
        checkContent();

        /** 外部设置通知 Option **/
        super.customView(mView);
        // The custom view and the wheel setup come before super.create, so both are in place when
        // the base option builds the dialog.
        mWheelOption.create(dialog);

        super.create(dialog);
    }

    private void checkContent() {
        if (mWheelView == null) {
            // Thrown when wheelOption() was never called, because then there is no view to show.
            throw new RuntimeException("The content need be set by 'wheelOption()' before 'create()'...");
        }
    }

    public static class BottomWheelOption<T> extends WheelOption<T, BottomWheelOption<T>, BottomWheelDialog.Builder> {
        BottomWheelOption(Context context, BottomWheelDialog.Builder builder, WheelView wheelView) {
            super(context, builder, wheelView);
        }
    }
}
