/*
 * Holds two VersionModel values, one in forceVersion and one in noForceVersion. Either may be null
 * until set, and nothing here compares them.
 */
package com.cylavik.eq.student.model.base;

import java.io.Serializable;

public class VersionResultModel implements Serializable {
    private VersionModel forceVersion;
    private VersionModel noForceVersion;

    public VersionModel getForceVersion() {
        return forceVersion;
    }

    public void setForceVersion(VersionModel forceVersion) {
        this.forceVersion = forceVersion;
    }

    public VersionModel getNoForceVersion() {
        return noForceVersion;
    }

    public void setNoForceVersion(VersionModel noForceVersion) {
        this.noForceVersion = noForceVersion;
    }
}
