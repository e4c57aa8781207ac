/*
 * Sets the badge through a launcher ContentProvider call named "change_badge", passing package,
 * class and count in a Bundle. getSupportLaunchers returns the single launcher package that
 * BadgerCtrl compares against the default home package to choose this badger.
 */
package com.cylavik.eq.student.support.badge.impl;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.cylavik.eq.student.support.badge.BadgeException;
import com.cylavik.eq.student.support.badge.Badger;

import java.util.Collections;
import java.util.List;

/**
 * 华为桌面：通过桌面的ContentProvider设置角标
 */
public class HuaweiHomeBadger implements Badger {

    private static final Uri BADGE_URI = Uri.parse("content://com.huawei.android.launcher.settings/badge/");

    @Override
    public void executeBadge(Context context, ComponentName componentName, int badgeCount)
            throws BadgeException {
        Bundle extras = new Bundle();
        extras.putString("package", componentName.getPackageName());
        extras.putString("class", componentName.getClassName());
        extras.putInt("badgenumber", badgeCount);
        try {
            // The call's returned Bundle is not read, so only a thrown exception marks failure.
            context.getContentResolver().call(BADGE_URI, "change_badge", null, extras);
        } catch (RuntimeException e) {
            // Wrapping the runtime failure, with its cause kept, lets applyCount log it and return
            // false.
            throw new BadgeException("Huawei launcher refused badge", e);
        }
    }

    @Override
    public List<String> getSupportLaunchers() {
        return Collections.singletonList("com.huawei.android.launcher");
    }
}
