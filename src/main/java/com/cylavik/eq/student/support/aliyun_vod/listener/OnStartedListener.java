/*
 * Called when the player state becomes started, by both player wrappers.
 */
package com.cylavik.eq.student.support.aliyun_vod.listener;

/**
 * 开始播放
 */
public interface OnStartedListener {
    void onStart();
}
