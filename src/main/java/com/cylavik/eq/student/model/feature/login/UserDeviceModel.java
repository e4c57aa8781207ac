/*
 * Carries the device and app details sent with a login: the terminal as an int, and eight
 * free-form strings for the device name, version, description, brand and mode, the system name and
 * version, and the app version. Each accessor reads or writes a single field directly and
 * validates nothing. Null strings pass through unchanged, and an unset terminal reads as 0.
 */
package com.cylavik.eq.student.model.feature.login;

import java.io.Serializable;

/**用户上线设备
 */
public class UserDeviceModel implements Serializable {
    /* ==========登录参数=========== */
    //登录终端
    private int LoginTerminal;

    //设备-名称
    private String DeviceName;

    //设备-版本
    private String DeviceVersion;

    //设备-更多说明
    private String DeviceDesc;

    //设备-品牌
    private String DeviceBrand;

    //设备-型号
    private String DeviceMode;

    //系统-名称
    private String SystemName;

    //系统-版本
    private String SystemVersion;

    //应用版本
    private String AppVersion;

    /* ==========登录参数-End=========== */

    public int getLoginTerminal() {
        return LoginTerminal;
    }

    /**
     * The parameter differs from the capitalized field only in case, so this plain assignment
     * writes the field without needing this.
     */
    public void setLoginTerminal(int loginTerminal) {
        LoginTerminal = loginTerminal;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getDeviceVersion() {
        return DeviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        DeviceVersion = deviceVersion;
    }

    public String getDeviceDesc() {
        return DeviceDesc;
    }

    public void setDeviceDesc(String deviceDesc) {
        DeviceDesc = deviceDesc;
    }

    public String getDeviceBrand() {
        return DeviceBrand;
    }

    public void setDeviceBrand(String deviceBrand) {
        DeviceBrand = deviceBrand;
    }

    public String getDeviceMode() {
        return DeviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        DeviceMode = deviceMode;
    }

    public String getSystemName() {
        return SystemName;
    }

    public void setSystemName(String systemName) {
        SystemName = systemName;
    }

    public String getSystemVersion() {
        return SystemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        SystemVersion = systemVersion;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    /**
     * The app version is kept as given; no format or ordering of version strings is checked here.
     */
    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

}
