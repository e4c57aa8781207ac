/*
 * Static screen helpers: the display width in pixels for the current orientation, and a model
 * check against a private set.
 */
package com.cylavik.eq.student.support.aliyun_vod.utils;

import android.content.Context;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

/**
 * 屏幕相关
 */
public class ScreenUtils {

    /**
     * 全屏/沉浸标志表现异常、不应设置的机型（Build.MODEL，小写）；目前没有已知机型
     */
    private static final Set<String> STRANGE_MODELS = new HashSet<>();

    /**
     * 屏幕宽度（px）
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Build.MODEL is lowercased before the lookup, so set entries must be lowercase; while the set
     * is empty, every model gives false.
     */
    public static boolean isStrangePhone() {
        return Build.MODEL != null && STRANGE_MODELS.contains(Build.MODEL.toLowerCase());
    }
}
