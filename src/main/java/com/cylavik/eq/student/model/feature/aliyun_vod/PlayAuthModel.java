/*
 * Read-only holder for a play-auth string and a cover URL; the class has getters but no setters
 * for either field.
 */
package com.cylavik.eq.student.model.feature.aliyun_vod;

import java.io.Serializable;

/**
 * 阿里云点播播放凭证
 */
public class PlayAuthModel implements Serializable {
    private String PlayAuth;
    private String CoverUrl;

    public String getPlayAuth() {
        return PlayAuth;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }
}
