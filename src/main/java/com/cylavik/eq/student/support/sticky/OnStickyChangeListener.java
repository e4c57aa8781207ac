/*
 * Callback for a sticky item: it reports scroll offsets and when the item becomes invisible.
 */
package com.cylavik.eq.student.support.sticky;

/**
 * 粘性item改变的监听器
 */
public interface OnStickyChangeListener {

    void onScrollable(final int offsetY);

    /**
     * item 将不可见
     */
    void onInVisible();
}
