/*
 * Sends the badge as a broadcast whose extras carry the count and the launch component's package
 * and class. Below Android 8.0 it sends a single implicit broadcast. From 8.0 on, it looks up the
 * receivers for each of two actions and sends an explicit copy to each receiver's package. If no
 * receiver exists it throws BadgeException, so applyCount returns false. Its launcher list is
 * empty, so it is never matched by launcher; BadgerCtrl creates it directly as the fallback.
 */
package com.cylavik.eq.student.support.badge.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.cylavik.eq.student.support.badge.BadgeException;
import com.cylavik.eq.student.support.badge.Badger;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用广播方式的角标设置（不识别的桌面都用它）
 */
public class DefaultBadger implements Badger {

    @Override
    public void executeBadge(Context context, ComponentName componentName, int badgeCount)
            throws BadgeException {
        Intent intent = new Intent(IntentConstants.DEFAULT_INTENT_ACTION);
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", componentName.getPackageName());
        intent.putExtra("badge_count_class_name", componentName.getClassName());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // This branch counts as success even if no receiver is listening.
            context.sendBroadcast(intent);
            return;
        }
        // 8.0起隐式广播不再送达静态注册的接收者，逐个发给能接收的桌面包
        boolean sent = false;
        for (String action : new String[]{IntentConstants.DEFAULT_INTENT_ACTION,
                IntentConstants.DEFAULT_OREO_INTENT_ACTION}) {
            // The shared intent's action changes on each pass, so the copies sent in this pass
            // carry that pass's action.
            intent.setAction(action);
            List<ResolveInfo> receivers =
                    context.getPackageManager().queryBroadcastReceivers(new Intent(action), 0);
            for (ResolveInfo info : receivers) {
                // A fresh copy per receiver keeps setPackage from affecting the shared intent used
                // for the next receiver and the next action.
                Intent explicit = new Intent(intent);
                explicit.setPackage(info.activityInfo.packageName);
                context.sendBroadcast(explicit);
                // A package that listens for both actions receives two broadcasts.
                sent = true;
            }
        }
        if (!sent) {
            throw new BadgeException("No receiver for badge broadcast");
        }
    }

    @Override
    public List<String> getSupportLaunchers() {
        return new ArrayList<>();
    }
}
