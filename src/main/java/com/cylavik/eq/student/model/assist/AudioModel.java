/*
 * Holds one audio attachment, either a local recording or an uploaded on-demand audio item, as a
 * Serializable bean. It stores its identity, file path, duration, size, whether it is local,
 * whether it can play, and its upload status.
 */
package com.cylavik.eq.student.model.assist;

import com.cylavik.eq.student.model.enums.UploadStatus;

import java.io.Serializable;

/**
 * 音频附件（本地录音或已上传的点播音频）
 */
public class AudioModel implements Serializable {
    /**
     * Only a setter exists, so the id can be written but no getter shown here reads it back.
     */
    private int id;
    //阿里云点播视频ID
    private String videoId;
    private String name;
    //本地文件路径
    private String path;
    //时长（秒）
    private Double duration;
    /**
     * A primitive long, so it defaults to 0 until set, whereas duration is a boxed Double and can
     * stay null.
     */
    private long size;
    /**
     * True for a recording that exists only on the device; used alongside path and uploadStatus to
     * tell local items from uploaded ones.
     */
    private boolean local;
    private boolean canPlay;
    /**
     * Null until assigned, because the enum field has no default value.
     */
    private UploadStatus uploadStatus;

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public UploadStatus getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(UploadStatus uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
