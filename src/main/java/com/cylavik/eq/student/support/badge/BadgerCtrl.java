/*
 * Sets the app icon's badge count by choosing a Badger for the current home launcher on first use.
 * The choice and the app's launch component are then cached in static fields. applyCount calls
 * initBadger lazily. initBadger finds the launch activity's component and the default home
 * activity's package, then checks that package against each known Badger's supported launchers,
 * falling back to DefaultBadger. Every failure, including a missing launch activity, is logged and
 * returned as false.
 */
package com.cylavik.eq.student.support.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.cylavik.eq.student.support.badge.impl.DefaultBadger;
import com.cylavik.eq.student.support.badge.impl.HuaweiHomeBadger;

import java.util.Arrays;
import java.util.List;

/**
 * 桌面图标角标设置：按当前桌面选择Badger，识别不了时用默认广播方式
 */
public final class BadgerCtrl {

    private static final String TAG = "BadgerCtrl";

    /**
     * 已知桌面的实现，都不匹配时用DefaultBadger
     */
    private static final List<Badger> BADGERS = Arrays.<Badger>asList(new HuaweiHomeBadger());

    /**
     * Set only by initBadger and never cleared, so the launcher chosen on first use stays for the
     * life of the process.
     */
    private static Badger sBadger;
    private static ComponentName sComponentName;

    private BadgerCtrl() {
    }

    /**
     * 设置角标数字（0为清除），失败时返回false
     */
    public static boolean applyCount(Context context, int badgeCount) {
        try {
            // initBadger runs only while sBadger is null. When it returns false, sBadger stays
            // null, so the next applyCount call tries again.
            if (sBadger == null && !initBadger(context)) {
                throw new BadgeException("No launcher activity for " + context.getPackageName());
            }
            sBadger.executeBadge(context, sComponentName, badgeCount);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "Unable to apply badge count " + badgeCount + ": " + e.getMessage());
            return false;
        }
    }

    private static boolean initBadger(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
        // Without a launch activity there is no component to put in the badge request, so no
        // badger is chosen.
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return false;
        }
        sComponentName = launchIntent.getComponent();

        Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo home = pm.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // When the home intent resolves to nothing, launcher stays null, no entry in BADGERS can
        // match, and DefaultBadger is used.
        String launcher = home == null || home.activityInfo == null ? null : home.activityInfo.packageName;
        for (Badger badger : BADGERS) {
            if (launcher != null && badger.getSupportLaunchers().contains(launcher)) {
                sBadger = badger;
                return true;
            }
        }
        sBadger = new DefaultBadger();
        return true;
    }
}
