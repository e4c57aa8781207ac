/*
 * Resizes the activity's content view by hand while the soft keyboard is shown. On each layout
 * pass, a global layout listener compares the visible window frame with the root view height. It
 * then either shrinks the first child of the content frame to the visible bottom or restores its
 * original height. recoverChildOfContent puts the original height back when the page is left.
 */
package com.cylavik.eq.student.support.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/透明状态栏时adjustResize不生效（Android issue 5497）的处理：
 * 软键盘弹出时把内容布局的高度缩到可见区域，收起时恢复
 */
public class AndroidBug5497Workaround {

    /**
     * First child of android.R.id.content; its layout params are changed in place.
     */
    private final View mChildOfContent;
    private final ViewGroup.LayoutParams mLayoutParams;
    /**
     * Height as read from the layout params at setup, which may be a constant such as MATCH_PARENT
     * rather than pixels. It is restored when the keyboard hides.
     */
    private final int mOriginalHeight;
    /**
     * Visible bottom seen at the last resize. It starts at 0 so that the first layout always runs
     * the check.
     */
    private int mVisibleBottomPrevious;

    public static AndroidBug5497Workaround assistActivity(Activity activity) {
        return new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = mChildOfContent.getLayoutParams();
        mOriginalHeight = mLayoutParams.height;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(visible);
        int visibleBottom = visible.bottom;
        // The requestLayout below triggers another global layout, and this early return ends that
        // round instead of resizing again.
        if (visibleBottom == mVisibleBottomPrevious) {
            return;
        }
        int fullHeight = mChildOfContent.getRootView().getHeight();
        // 被遮住超过四分之一屏时认为软键盘弹出，内容高度缩到可见区域底部
        if (fullHeight - visibleBottom > fullHeight / 4) {
            int[] location = new int[2];
            mChildOfContent.getLocationOnScreen(location);
            // Example: root height 2000 px and visible bottom 1200 means 800 px are hidden, which
            // is more than 500. With the child's top at 80 on screen, its height becomes 1120.
            mLayoutParams.height = visibleBottom - location[1];
        } else {
            mLayoutParams.height = mOriginalHeight;
        }
        mChildOfContent.requestLayout();
        mVisibleBottomPrevious = visibleBottom;
    }

    /**
     * 恢复内容布局原来的高度（离开页面时调用，避免软键盘未收起时留下缩小的布局）
     */
    public void recoverChildOfContent() {
        mLayoutParams.height = mOriginalHeight;
        mChildOfContent.requestLayout();
        // Reset so that the next layout pass resizes again instead of being skipped as unchanged.
        mVisibleBottomPrevious = 0;
    }
}
