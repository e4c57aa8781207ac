/*
 * Holds one static Toast; each call cancels the last one before creating a short one from the
 * application context, which keeps no activity reference.
 */
package com.cylavik.eq.student.support.aliyun_vod.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 复用同一个Toast，连续提示时新内容立即替换旧内容
 */
public class FixedToastUtils {

    private static Toast sToast;

    public static void show(Context context, String message) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
