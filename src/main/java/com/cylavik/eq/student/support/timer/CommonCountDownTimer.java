/*
 * Counts down in whole intervals and reports the remaining interval count rather than
 * milliseconds.
 */
package com.cylavik.eq.student.support.timer;

import android.os.CountDownTimer;

/**
 * 通用（带时间单位，单位为毫秒）
 *
 * 按构造时传入的时间间隔进行跳动，回调剩余的间隔数
 */
public abstract class CommonCountDownTimer extends CountDownTimer {

    public static final long MILLISECOND = 1;
    public static final long SECOND = 1000;
    public static final long MINUTE = 60000;

    private final long mTimeInterval;

    protected CommonCountDownTimer(long millisInFuture, long countDownInterval) {
        // The first argument is a number of intervals: (10, SECOND) runs 10000 ms and ticks every
        // 1000 ms.
        super(millisInFuture * countDownInterval, countDownInterval);

        mTimeInterval = countDownInterval;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds to the nearest interval. With a 1000 ms interval, 7400 ms left reports 7 and 7600
        // ms reports 8.
        onTickTimer(Math.round(millisUntilFinished / (double) mTimeInterval));
    }

    protected abstract void onTickTimer(long remainingIntervals);

    private @interface TimeIntervalDef {}
}
