/*
 * Contract for applying an icon badge count to a component and reporting which launchers an
 * implementation supports.
 */
package com.cylavik.eq.student.support.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {

    void executeBadge(Context context, ComponentName componentName, int badgeCount)
            throws BadgeException;

    List<String> getSupportLaunchers();

}
