package com.cylavik.eq.student.support.wifi;

/**
 * Coarse security class, derived by WifiUtil.getSecurityMode from the scan capabilities.
 */
public enum SecurityMode {
    /* 开放式 */
    OPEN,
    /* WEP */
    WEP,
    /* WPA */
    WPA
}
