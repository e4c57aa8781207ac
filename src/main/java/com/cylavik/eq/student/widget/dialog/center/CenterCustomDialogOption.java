/*
 * Option for a centered dialog whose whole content comes from the caller through the base
 * contentView(). create() requires that content to exist, then gives an optional CustomInterface
 * the dialog and that view so it can wire up the children before the base option builds the
 * dialog.
 */
package com.cylavik.eq.student.widget.dialog.center;

import android.content.Context;
import android.view.View;

import com.cylavik.eq.student.widget.dialog.base.BaseDialog;
import com.cylavik.eq.student.widget.dialog.base.BaseDialogOption;

public class CenterCustomDialogOption extends BaseDialogOption<CenterCustomDialogOption, CenterCustomDialog.Builder> {
    //region 自定义扩展接口
    public interface CustomInterface {
        void custom(BaseDialog dialog, View custom);
    }
    protected CustomInterface mCustomInterface;
    //endregion

    CenterCustomDialogOption(Context context, CenterCustomDialog.Builder builder) {
        super(context, builder);
    }

    public CenterCustomDialogOption customInterface(CustomInterface customInterface) {
        mCustomInterface = customInterface;
        return this;
    }

    /**
     * 应用配置，构建对话框
     **/
    @Override
    public void create(BaseDialog dialog) {
        /** 内容检查 **/
        checkParams();

        /** 自定义 Dialog 接口 **/
        if (mCustomInterface != null) {
            // The callback runs before super.create, so any change it makes to the content view is
            // in place when the base builds the dialog.
            mCustomInterface.custom(dialog, mContentView);
        }

        super.create(dialog);
    }

    private void checkParams() {
        if (mContentView == null) {
            // Thrown when contentView() was not called before create().
            throw new RuntimeException("The content need be set by 'contentView()' before 'create()'...");
        }
    }
}
