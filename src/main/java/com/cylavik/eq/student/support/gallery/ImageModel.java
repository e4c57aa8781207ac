/*
 * Serializable state for one gallery image: id, name, local and remote paths, upload status, and
 * read-only and download flags. The convenience constructors set the status from what is known:
 * Not_Upload when only a local path is given, and Upload_Succeed when a remote path is added.
 * GalleryAdapter reads the status checks and the read-only flag to choose overlays, and
 * GalleryViewer sets both flags and uses the id to detect duplicates. The empty Add subclass marks
 * the add tile.
 */
package com.cylavik.eq.student.support.gallery;

import android.text.TextUtils;

import com.cylavik.eq.student.model.enums.UploadStatus;

import java.io.Serializable;

/**
 * Gallery展示Model
 *
 */

public class ImageModel implements Serializable {

    /**
     * Used by GalleryViewer as the key for skipping images that are picked again.
     */
    private long id;
    private String name;
    private String localPath;
    private String remotePath;
    /**
     * Null after the no-argument constructor, in which case both status checks return false.
     */
    private UploadStatus uploadStatus;
    private boolean isReadOnly;
    private boolean canDownload;

    /**
     * Carries no data and serves as a type tag, checked with instanceof by the adapter and the
     * viewer.
     */
    public static class Add extends ImageModel {
    }

    public ImageModel() {
    }

    public ImageModel(long id, String name, String localPath) {
        // A local-only image starts with no remote path and a Not_Upload status.
        this(id, name, localPath, null, UploadStatus.Not_Upload);
    }

    public ImageModel(long id, String name, String localPath, String remotePath) {
        // Supplying a remote path marks the image as already uploaded.
        this(id, name, localPath, remotePath, UploadStatus.Upload_Succeed);
    }

    public ImageModel(long id, String name, String localPath, String remotePath, UploadStatus uploadStatus) {
        this.id = id;
        this.name = name;
        this.localPath = localPath;
        this.remotePath = remotePath;
        this.uploadStatus = uploadStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public UploadStatus getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(UploadStatus uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    public void setReadOnly(boolean readOnly) {
        isReadOnly = readOnly;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    /**
     * Null and empty strings both count as no path.
     */
    public boolean hasLocalPath() {
        return !TextUtils.isEmpty(this.localPath);
    }

    public boolean hasRemotePath() {
        return !TextUtils.isEmpty(this.remotePath);
    }

    /**
     * Calls equals on the constant, so a null status gives false rather than throwing.
     */
    public boolean isUploading() {
        return UploadStatus.Uploading.equals(this.uploadStatus);
    }

    public boolean isUploadFailed() {
        return UploadStatus.Upload_Failed.equals(this.uploadStatus);
    }
}
