/*
 * Pairs an int version code with a version name string. VersionResultModel holds two of these.
 */
package com.cylavik.eq.student.model.base;

import java.io.Serializable;

public class VersionModel implements Serializable {
    private int VersionCode;
    private String VersionName;

    public int getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }
}
