/*
 * Watches the decor view's global layouts to infer whether the soft keyboard is showing. Each pass
 * compares the decor height with the visible window frame and reports a shown flag and the height
 * difference to the listener.
 */
package com.cylavik.eq.student.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘帮助类
 * 1、监听键盘的打开与关闭
 *
 */
public final class SoftKeyboardUtil {

    public interface OnSoftKeyboardChangeListener {

        /**
         * 键盘是否显示
         *
         * @param keyboardShow   键盘是否显示
         * @param keyboardHeight 键盘高度
         */
        void onSoftKeyboardChange(boolean keyboardShow, int keyboardHeight);
    }

    /**
     * 软键盘监听器
     *
     * @param activity 活动
     * @param listener 检测键盘隐藏显示的监听器
     */
    public static void observeSoftKeyboard(Activity activity, OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int previousKeyboardHeight = -1;
            boolean isHide = false;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHight = rect.bottom - rect.top;
                int height = decorView.getHeight();
                // Example: decor 1920, visible 1000 gives 920 and ratio 0.52, so shown. Visible
                // 1800 gives 0.94, so hidden, yet 120 is still reported.
                int keyboardHeight = height - displayHight;
                if (previousKeyboardHeight != keyboardHeight) {
                    // 可见区域高度与根视图高度之比大于0.8时视为软键盘隐藏，否则为显示
                    isHide = ((double) displayHight / height) > 0.8;
                }
                previousKeyboardHeight = height;
                // Runs on every layout pass, so the listener can get repeated identical values.
                listener.onSoftKeyboardChange(!isHide, keyboardHeight);
            }
        });
    }
}
