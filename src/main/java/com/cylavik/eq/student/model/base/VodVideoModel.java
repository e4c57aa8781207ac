/*
 * Serializable bean holding one video's identifiers, text, cover, size, duration, status and
 * playback position, read and written only through getter and setter pairs, with no logic of its
 * own. Its Status field uses the VodVideoStatus enum, whose int codes line up with the states
 * listed beside that field.
 */
package com.cylavik.eq.student.model.base;

import com.cylavik.eq.student.model.enums.VodVideoStatus;

import java.io.Serializable;

public class VodVideoModel implements Serializable {
    private int         VodVideoID; //视频编号
    private String      VideoID; //视频标识符
    private String      Title; //视频名称
    private String      Description; //视频的描述
    private String      CoverImg; //视频封面
    private long        Sizes; //视频文件大小
    /**
     * Boxed Double, so it stays null until set, and unboxing it into a double while null throws
     * NullPointerException.
     */
    private Double      Duration; //视频时长
    /**
     * Null until set; EnumUtil.getEnumName turns a null status into an empty string rather than
     * failing.
     */
    private VodVideoStatus Status; // [int] 1 上传中，2 上传失败，3 上传完成，4 转码中，5 转码失败，6 审核中，7 屏蔽，8 正常
    /**
     * Starts at 0 when unset, like the other primitive fields.
     */
    private int         CurrentVideoTime; //视频播放时间

    public int getVodVideoID() {
        return VodVideoID;
    }

    public void setVodVideoID(int vodVideoID) {
        VodVideoID = vodVideoID;
    }

    public String getVideoID() {
        return VideoID;
    }

    public void setVideoID(String videoID) {
        VideoID = videoID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    public long getSizes() {
        return Sizes;
    }

    public void setSizes(long sizes) {
        Sizes = sizes;
    }

    public Double getDuration() {
        return Duration;
    }

    public void setDuration(Double duration) {
        Duration = duration;
    }

    public VodVideoStatus getStatus() {
        return Status;
    }

    public void setStatus(VodVideoStatus status) {
        Status = status;
    }

    public int getCurrentVideoTime() {
        return CurrentVideoTime;
    }

    public void setCurrentVideoTime(int currentVideoTime) {
        CurrentVideoTime = currentVideoTime;
    }
}
