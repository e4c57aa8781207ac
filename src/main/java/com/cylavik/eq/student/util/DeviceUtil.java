/*
 * Static helpers that read facts about the device and the running app: the ANDROID_ID setting,
 * Build fields, display metrics, whether the GPS provider is on, and the app's own package info.
 * The methods keep no state, so each call queries the platform again. The two version getters
 * share one package lookup, which turns a failed lookup into an unchecked exception.
 */
package com.cylavik.eq.student.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息
 */
public final class DeviceUtil {

    /**
     * 设备标识（ANDROID_ID），提交答卷时作为deviceCode
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneDevice() {
        return Build.DEVICE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static boolean isXiaomi() {
        // This checks the manufacturer, not the brand, and ignores case, so "Xiaomi" and "XIAOMI"
        // both match. Because the literal is the receiver, a null MANUFACTURER gives false instead
        // of throwing.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isGpsOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // When the location service is missing, the method reports GPS as off instead of throwing.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask only for the basic package info of the running app's own package. The
            // checked NameNotFoundException is rethrown unchecked, so callers need no try block.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }
}
