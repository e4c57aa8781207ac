/*
 * Two public static fields shared across the process, the source type (VidAuth by default) and the
 * video id; any code may overwrite them.
 */
package com.cylavik.eq.student.support.aliyun_vod.constants;

/**
 * 当前播放源的类型和视频id（进程内共享）
 */
public class PlayParameter {

    public enum PlayType {
        Url, LocalSource, VidAuth
    }

    public static PlayType PLAY_PARAM_TYPE = PlayType.VidAuth;

    public static String PLAY_PARAM_VID = "";
}
