/*
 * Holds the details of an update: version code and name, a ModifyContent text, an update status, a
 * download URL, a file size and a FileMd5 string. It is a serializable bean without checks.
 */
package com.cylavik.eq.student.model.base;

import com.cylavik.eq.student.model.enums.VersionUpdateStatus;

import java.io.Serializable;

public class VersionUpdateModel implements Serializable {
    /**
     * An int, so versions can be compared numerically rather than by their names.
     */
    private int VersionCode;
    private String VersionName;
    private String ModifyContent;
    private VersionUpdateStatus UpdateStatus;
    private String DownloadUrl;
    /**
     * A long, so sizes beyond the int range fit. This class sets no unit.
     */
    private long FileSize;
    /**
     * Stored as a String. This class neither computes nor compares it.
     */
    private String FileMd5;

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

    public String getModifyContent() {
        return ModifyContent;
    }

    public void setModifyContent(String modifyContent) {
        ModifyContent = modifyContent;
    }

    public VersionUpdateStatus getUpdateStatus() {
        return UpdateStatus;
    }

    public void setUpdateStatus(VersionUpdateStatus updateStatus) {
        UpdateStatus = updateStatus;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public long getFileSize() {
        return FileSize;
    }

    public void setFileSize(long fileSize) {
        FileSize = fileSize;
    }

    public String getFileMd5() {
        return FileMd5;
    }

    public void setFileMd5(String fileMd5) {
        FileMd5 = fileMd5;
    }
}
