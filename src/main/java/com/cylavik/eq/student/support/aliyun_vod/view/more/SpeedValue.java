/*
 * Playback speeds with their multipliers; AliyunVodPlayerView.changeSpeed passes getSpeed() to the
 * player.
 */
package com.cylavik.eq.student.support.aliyun_vod.view.more;

/**
 * 播放倍速
 */
public enum SpeedValue {
    Half(0.5f), One(1.0f), OneQuartern(1.25f), OneHalf(1.5f), Twice(2.0f);

    private final float speed;

    SpeedValue(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }
}
