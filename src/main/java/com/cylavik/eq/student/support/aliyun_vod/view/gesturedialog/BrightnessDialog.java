/*
 * Static helper that reads the current brightness on a 0-255 scale.
 */
package com.cylavik.eq.student.support.aliyun_vod.view.gesturedialog;

import android.app.Activity;
import android.provider.Settings;

/**
 * 亮度（0~255）
 */
public class BrightnessDialog {

    /**
     * 页面当前亮度：页面未单独设置时取系统亮度
     */
    public static int getActivityBrightness(Activity activity) {
        float windowBrightness = activity.getWindow().getAttributes().screenBrightness;
        // A negative screenBrightness means the window has no override of its own; 0.5 gives 127
        // because the cast truncates.
        if (windowBrightness >= 0) {
            return (int) (windowBrightness * 255);
        }
        // Falls back to 127 when the system setting cannot be read.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127);
    }
}
