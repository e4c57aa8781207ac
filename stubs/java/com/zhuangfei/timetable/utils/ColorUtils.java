// Stand-in for zhuangfei TimetableView, written from the app's callers.
package com.zhuangfei.timetable.utils;

public class ColorUtils {
    /** The colour's RGB with the given alpha (0..1). */
    public static int alphaColor(int color, float alpha) {
        int a = Math.max(0, Math.min(255, Math.round(alpha * 255)));
        return (a << 24) | (color & 0x00FFFFFF);
    }
}
