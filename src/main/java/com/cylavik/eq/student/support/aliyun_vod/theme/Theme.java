/*
 * Colours as ARGB ints; AliyunVodPlayerView.setTheme tints the control seek bar with getColor().
 */
package com.cylavik.eq.student.support.aliyun_vod.theme;

/**
 * 播放器控件主题色
 */
public enum Theme {
    Blue(0xFF00BFFF);

    private final int color;

    Theme(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
