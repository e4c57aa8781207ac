/*
 * Helpers that rate a scan result's signal strength in bars and classify its security from the
 * capabilities string.
 */
package com.cylavik.eq.student.support.wifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

public class WifiUtil {

    /**
     * 默认4格信号强度
     *
     * @param result 扫描结果
     * @return 0 ~ 3
     */
    public static int getWifiSignalLevel(ScanResult result) {
        return WifiManager.calculateSignalLevel(result.level, 4);
    }

    /**
     * 自定义最大格数信号强度
     *
     * @param result    扫描结果
     * @param numLevels 最大格数
     */
    public static int getWifiSignalLevel(ScanResult result, int numLevels) {
        // calculateSignalLevel returns a level from 0 to numLevels - 1 for the RSSI in
        // result.level.
        return WifiManager.calculateSignalLevel(result.level, numLevels);
    }

    public static SecurityMode getSecurityMode(ScanResult result) {
        String capabilities = result.capabilities.toUpperCase();
        // WPA is tested first and matched as a substring, so capabilities naming WPA2, or naming
        // WEP as well, still give WPA. Anything with neither gives OPEN.
        if (capabilities.contains("WPA"))
            return SecurityMode.WPA;
        else if (capabilities.contains("WEP"))
            return SecurityMode.WEP;
        else
            return SecurityMode.OPEN;
    }
}
