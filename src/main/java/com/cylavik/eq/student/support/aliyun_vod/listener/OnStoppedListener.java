/*
 * Called when the player state becomes stopped, by both player wrappers.
 */
package com.cylavik.eq.student.support.aliyun_vod.listener;

/**
 * 停止播放
 */
public interface OnStoppedListener {
    void onStop();
}
