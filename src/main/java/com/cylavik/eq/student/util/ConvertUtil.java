/*
 * Converts sizes between dp, sp and px using the display metrics of the given context.
 */
package com.cylavik.eq.student.util;

import android.content.Context;

/**
 * 尺寸单位转换
 */
public final class ConvertUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds the result, e.g. 10 dp at density 2.75 is 27.5 and
        // becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity also includes the user's font scale setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
