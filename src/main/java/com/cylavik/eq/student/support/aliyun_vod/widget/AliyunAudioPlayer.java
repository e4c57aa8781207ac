/*
 * Wraps one AliPlayer, created on the application context with no display attached. The player's
 * state callback is owned here: it copies each new state into mPlayerState, which isPlaying reads,
 * and calls the started or stopped listener. Prepared, completion and error listeners go straight
 * to the player. The call order is setAuthInfo, then start once prepared, and onDestroy last,
 * after which the final player field is released and cannot be replaced.
 */
package com.cylavik.eq.student.support.aliyun_vod.widget;

import android.content.Context;
import android.util.Log;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.VidAuth;
import com.cylavik.eq.student.support.aliyun_vod.listener.OnStartedListener;
import com.cylavik.eq.student.support.aliyun_vod.listener.OnStoppedListener;

/**
 * 阿里云点播的纯音频播放（无画面）
 */
public class AliyunAudioPlayer {

    private static final String TAG = "AliyunAudioPlayer";

    private final AliPlayer mPlayer;
    /**
     * Last state reported by the player callback; idle until the first report, and set back to
     * idle by onDestroy.
     */
    private int mPlayerState = IPlayer.idle;
    private boolean mNativeLog;
    private OnStartedListener mOnStartedListener;
    private OnStoppedListener mOnStoppedListener;

    public AliyunAudioPlayer(Context context) {
        mPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        // The started and stopped listeners are read inside the callback, so they may be set
        // before or after setAuthInfo.
        mPlayer.setOnStateChangedListener(newState -> {
            mPlayerState = newState;
            if (mNativeLog) {
                Log.d(TAG, "state: " + newState);
            }
            if (newState == IPlayer.started && mOnStartedListener != null) {
                mOnStartedListener.onStart();
            } else if (newState == IPlayer.stopped && mOnStoppedListener != null) {
                mOnStoppedListener.onStop();
            }
        });
    }

    /**
     * 边播边缓存
     *
     * @param maxDuration 最长缓存时长（秒）
     * @param maxSize     最大缓存大小（MB）
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        CacheConfig config = new CacheConfig();
        config.mEnable = enable;
        config.mDir = saveDir;
        config.mMaxDurationS = maxDuration;
        // The MB limit arrives as a long and is cast to int for CacheConfig.
        config.mMaxSizeMB = (int) maxSize;
        mPlayer.setCacheConfig(config);
    }

    /**
     * Only decides whether state changes are written to logcat under TAG.
     */
    public void enableNativeLog(boolean enable) {
        mNativeLog = enable;
    }

    /**
     * 设置点播鉴权源并开始准备，准备好后回调OnPreparedListener
     */
    public void setAuthInfo(VidAuth vidAuth) {
        // Stopping first ends any earlier source before the new one is set; prepare then loads it.
        mPlayer.stop();
        mPlayer.setDataSource(vidAuth);
        mPlayer.prepare();
    }

    public void start() {
        mPlayer.start();
    }

    /**
     * Reads the copied state rather than querying the player, so it reflects the last state
     * callback.
     */
    public boolean isPlaying() {
        return mPlayerState == IPlayer.started;
    }

    public void onStop() {
        mPlayer.stop();
    }

    public void onDestroy() {
        mPlayer.stop();
        mPlayer.release();
        mPlayerState = IPlayer.idle;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mPlayer.setOnPreparedListener(listener);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mPlayer.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mPlayer.setOnErrorListener(listener);
    }

    public void setOnStartedListener(OnStartedListener listener) {
        mOnStartedListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }
}
