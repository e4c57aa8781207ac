/*
 * Plain holder passed to ShowMoreView's constructor: speed chooses the checked radio button and
 * volume sets the voice bar's start; speed begins as One and volume as 0.
 */
package com.cylavik.eq.student.support.aliyun_vod.view.more;

/**
 * “更多”面板打开时的初始值
 */
public class AliyunShowMoreValue {

    private SpeedValue speed = SpeedValue.One;
    /**
     * 音量（0~100）
     */
    private int volume;

    public SpeedValue getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
