/*
 * Two screen modes; AliyunVodPlayerView derives them from the orientation, with landscape meaning
 * Full.
 */
package com.cylavik.eq.student.support.aliyun_vod.widget;

/**
 * 播放器屏幕模式：竖屏小屏 / 横屏全屏
 */
public enum AliyunScreenMode {
    Small, Full
}
