/*
 * Sets its window layout from the orientation at the moment show() runs, not at construction, so
 * one instance follows rotations between shows; it has no title bar and closes on an outside
 * touch.
 */
package com.cylavik.eq.student.support.aliyun_vod.choice;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * “更多”面板的对话框：竖屏时从底部显示，横屏时靠右占半屏
 */
public class AlivcShowMoreDialog extends Dialog {

    public AlivcShowMoreDialog(Context context) {
        super(context);
        // Called in the constructor so it comes before any content is set, which
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Attributes are changed only after super.show(); the transparent background leaves the
        // content view's own background as the only one visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        boolean landscape = getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        WindowManager.LayoutParams lp = window.getAttributes();
        if (landscape) {
            lp.gravity = Gravity.END;
            // Half of the current screen width in pixels: a 2400 px wide screen gives 1200.
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels / 2;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(lp);
    }
}
