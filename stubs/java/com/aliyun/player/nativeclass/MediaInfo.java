// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's callers.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaInfo {
    private final String mVideoId;
    private final String mTitle;
    private final String mCoverUrl;
    private final int mDuration;
    private final List<TrackInfo> mTrackInfos;

    public MediaInfo(String videoId, String title, String coverUrl, int durationMs, TrackInfo... tracks) {
        mVideoId = videoId;
        mTitle = title;
        mCoverUrl = coverUrl;
        mDuration = durationMs;
        List<TrackInfo> list = new ArrayList<>();
        Collections.addAll(list, tracks);
        mTrackInfos = list;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public int getDuration() {
        return mDuration;
    }

    public List<TrackInfo> getTrackInfos() {
        return mTrackInfos;
    }
}
