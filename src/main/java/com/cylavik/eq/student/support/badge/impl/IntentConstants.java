/*
 * Defines two broadcast intent action strings for badge count updates: a default one and one
 * scoped under the app's own package.
 */
package com.cylavik.eq.student.support.badge.impl;

public interface IntentConstants {
    String DEFAULT_INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";
    String DEFAULT_OREO_INTENT_ACTION = "com.cylavik.eq.student.support.badge.BADGE_COUNT_UPDATE";
}
