// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's callers.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type {TYPE_VIDEO, TYPE_AUDIO, TYPE_SUBTITLE, TYPE_VOD}

    private final int index;
    private final Type mType;
    private final String vodDefinition;
    private final long vodFileSize;
    private final String vodPlayUrl;

    public TrackInfo(int index, Type type, String vodDefinition, long vodFileSize, String vodPlayUrl) {
        this.index = index;
        this.mType = type;
        this.vodDefinition = vodDefinition;
        this.vodFileSize = vodFileSize;
        this.vodPlayUrl = vodPlayUrl;
    }

    public int getIndex() {
        return index;
    }

    public Type getType() {
        return mType;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    /** Bytes; 0 when unknown (always for a VidAuth source, nothing is fetched). */
    public long getVodFileSize() {
        return vodFileSize;
    }

    public String getVodPlayUrl() {
        return vodPlayUrl;
    }
}
