package com.cylavik.eq.student.support.guide;

/**
 * 引导页状态转换监听器
 *
 */

public interface OnGuideShowStatusChangeListener {
    /**
     * 状态转换
     *
     * @param isGuide true 为显示 false 为隐藏
     */
    void onShowStatusChange(boolean isGuide);
}
