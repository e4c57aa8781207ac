/*
 * Device connectivity as a plain enum: no network, Wi-Fi or mobile data.
 */
package com.cylavik.eq.student.model.enums;

/** 网络状态 */
public enum NetStatus {
    NONE,
    WIFI,
    MOBILE;
}
