/*
 * Owns one AliPlayer that renders into a full-size SurfaceView with a ControlView and a tip
 * TextView stacked above it, and watches the network while attached to a window. Every player
 * callback is installed once in initPlayer; each one updates the controls or the tip first and
 * then forwards to a listener field set through the public setters. Screen mode follows the device
 * orientation: the full-screen button and the back key only request an orientation, and
 * onConfigurationChanged records the new mode. Brightness is only tracked and reported.
 */
package com.cylavik.eq.student.support.aliyun_vod.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.cylavik.eq.student.support.aliyun_vod.listener.OnChangeQualityListener;
import com.cylavik.eq.student.support.aliyun_vod.listener.OnStartedListener;
import com.cylavik.eq.student.support.aliyun_vod.listener.OnStoppedListener;
import com.cylavik.eq.student.support.aliyun_vod.theme.Theme;
import com.cylavik.eq.student.support.aliyun_vod.utils.NetWatchdog;
import com.cylavik.eq.student.support.aliyun_vod.view.control.ControlView;
import com.cylavik.eq.student.support.aliyun_vod.view.more.SpeedValue;
import com.cylavik.eq.student.util.FileUtil;

/**
 * 阿里云点播播放器控件：画面、控制层（播放/暂停、进度、标题、全屏切换、更多）、提示层；
 * 点击画面显示/隐藏控制层，左半边上下滑动调节亮度（0~255）
 */
public class AliyunVodPlayerView extends FrameLayout {

    private static final String TAG = "AliyunVodPlayerView";

    /**
     * 播放器上可点击的功能视图类型（本控件目前没有这类按钮）
     */
    public enum PlayViewType {
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    public interface OnSeekStartListener {
        void onSeekStart(int position);
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public interface OnOrientationChangeListener {
        /**
         * @param fromFull 切换前是否为横屏全屏
         */
        void orientationChange(boolean fromFull, AliyunScreenMode currentMode);
    }

    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    private final AliPlayer mPlayer;
    private final ControlView mControlView;
    private final TextView mTipView;
    private final GestureDetector mGestureDetector;
    private final NetWatchdog mNetWatchdog;

    /**
     * Last state from the player's state callback; isPlaying, the play button and onStop all read
     * it.
     */
    private int mPlayerState = IPlayer.idle;
    private SpeedValue mCurrentSpeed = SpeedValue.One;
    /**
     * 0-255; starts at 0 until setScreenBrightness is called, so a drag before that starts from 0.
     */
    private int mScreenBrightness;
    /**
     * Set from the orientation at construction and changed only in onConfigurationChanged.
     */
    private AliyunScreenMode mScreenMode;
    /**
     * True while the user drags the seek bar, so position reports do not move the thumb under the
     * finger.
     */
    private boolean mSeeking;
    /**
     * Set only when onStop paused active playback, so onResume restarts that and leaves a user's
     * own pause alone.
     */
    private boolean mPausedByStop;
    private boolean mNativeLog;

    /**
     * These listener fields are read when each callback fires and may be null.
     */
    private IPlayer.OnPreparedListener mOnPreparedListener;
    private IPlayer.OnCompletionListener mOnCompletionListener;
    private IPlayer.OnErrorListener mOnErrorListener;
    private IPlayer.OnInfoListener mOnInfoListener;
    private IPlayer.OnRenderingStartListener mOnFirstFrameStartListener;
    private IPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private OnStartedListener mOnStartedListener;
    private OnStoppedListener mOnStoppedListener;
    private OnChangeQualityListener mOnChangeQualityListener;
    private OnPlayerViewClickListener mOnPlayerViewClickListener;
    private OnScreenBrightnessListener mOnScreenBrightnessListener;
    private OnSeekStartListener mOnSeekStartListener;
    private OnPlayStateBtnClickListener mOnPlayStateBtnClickListener;
    private NetConnectedListener mNetConnectedListener;
    private OnOrientationChangeListener mOrientationChangeListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        // Taken from the current configuration, so an activity recreated after a rotation starts
        // in the matching mode.
        mScreenMode = modeOf(getResources().getConfiguration());
        mPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());

        SurfaceView surfaceView = new SurfaceView(context);
        // The player draws into the holder from creation until destruction; on destruction the
        // display is cleared because that surface can no longer be used.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                mPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                mPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                mPlayer.setDisplay(null);
            }
        });
        // Children stack in the order they are added: video, then controls, then the tip, which
        // covers both when visible.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mControlView = new ControlView(context);
        mControlView.setScreenMode(mScreenMode);
        addView(mControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setBackgroundColor(0xCC000000);
        mTipView.setGravity(Gravity.CENTER);
        mTipView.setVisibility(GONE);
        addView(mTipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Both run after the child views exist, since the handlers they install update
        // mControlView and mTipView.
        initControl();
        initPlayer();
        mGestureDetector = new GestureDetector(context, new GestureListener());
        // Network changes are passed on to NetConnectedListener only; the view itself neither
        // pauses nor resumes.
        mNetWatchdog = new NetWatchdog(context, new NetWatchdog.NetChangeListener() {
            @Override
            public void onNetConnected(boolean isReconnect) {
                if (mNetConnectedListener != null) mNetConnectedListener.onReNetConnected(isReconnect);
            }

            @Override
            public void onNetDisconnected() {
                if (mNetConnectedListener != null) mNetConnectedListener.onNetUnConnected();
            }
        });
    }

    private void initControl() {
        mControlView.setOnPlayClickListener(v -> {
            // Toggles on the copied state: started pauses, and any other state, idle included,
            // calls start.
            if (mPlayerState == IPlayer.started) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
            // Passes mPlayerState as read after the call; it changes only when the state callback
            // runs, so it can still hold the state from before the tap.
            if (mOnPlayStateBtnClickListener != null) mOnPlayStateBtnClickListener.onPlayBtnClick(mPlayerState);
        });
        // Requests the opposite mode; the button label changes only when the orientation change
        // arrives.
        mControlView.setOnFullScreenClickListener(v -> switchScreenMode(
                mScreenMode == AliyunScreenMode.Full ? AliyunScreenMode.Small : AliyunScreenMode.Full));
        mControlView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // During a drag only the time text follows the finger; the player seeks once, on
                // release.
                if (fromUser) mControlView.showPosition(progress, mPlayer.getDuration());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeeking = true;
                // Reports the thumb position, in milliseconds, at the moment the drag begins.
                if (mOnSeekStartListener != null) mOnSeekStartListener.onSeekStart(seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before seeking so that position reports move the thumb again.
                mSeeking = false;
                mPlayer.seekTo(seekBar.getProgress());
            }
        });
    }

    private void initPlayer() {
        mPlayer.setOnStateChangedListener(newState -> {
            mPlayerState = newState;
            if (mNativeLog) Log.d(TAG, "state: " + newState);
            // Drives the play/pause icon from every state change, so it matches the player even
            // when the change came from elsewhere.
            mControlView.setPlaying(newState == IPlayer.started);
            if (newState == IPlayer.started && mOnStartedListener != null) {
                mOnStartedListener.onStart();
            } else if (newState == IPlayer.stopped && mOnStoppedListener != null) {
                mOnStoppedListener.onStop();
            }
        });
        mPlayer.setOnPreparedListener(() -> {
            MediaInfo info = mPlayer.getMediaInfo();
            // Title is null when there is no media info; the seek bar max is set to the duration
            // here because the duration is unknown before prepare.
            mControlView.setTitle(info == null ? null : info.getTitle());
            mControlView.setProgress(0, mPlayer.getDuration());
            if (mOnPreparedListener != null) mOnPreparedListener.onPrepared();
        });
        mPlayer.setOnInfoListener(infoBean -> {
            // CurrentPosition events carry the position in milliseconds as their extra value and
            // are skipped while the user drags; every event still reaches mOnInfoListener.
            if (infoBean.getCode() == InfoCode.CurrentPosition && !mSeeking) {
                mControlView.setProgress(infoBean.getExtraValue(), mPlayer.getDuration());
            }
            if (mOnInfoListener != null) mOnInfoListener.onInfo(infoBean);
        });
        mPlayer.setOnCompletionListener(() -> {
            mControlView.setProgress(mPlayer.getDuration(), mPlayer.getDuration());
            if (mOnCompletionListener != null) mOnCompletionListener.onCompletion();
        });
        mPlayer.setOnErrorListener(errorInfo -> {
            // The error tip stays until it is tapped or until setAuthInfo or start hides it;
            // tapping it only hides it.
            showTip("播放出错：" + errorInfo.getMsg(), null);
            if (mOnErrorListener != null) mOnErrorListener.onError(errorInfo);
        });
        mPlayer.setOnRenderingStartListener(() -> {
            if (mOnFirstFrameStartListener != null) mOnFirstFrameStartListener.onRenderingStart();
        });
        mPlayer.setOnSeekCompleteListener(() -> {
            if (mOnSeekCompleteListener != null) mOnSeekCompleteListener.onSeekComplete();
        });
    }

    /**
     * 显示提示层；点击后隐藏并执行onClick（可为空）
     */
    private void showTip(String text, Runnable onClick) {
        mTipView.setText(text);
        mTipView.setVisibility(VISIBLE);
        // Each call replaces the click handler, so only the latest tip's action runs.
        mTipView.setOnClickListener(v -> {
            mTipView.setVisibility(GONE);
            if (onClick != null) onClick.run();
        });
    }

    private static AliyunScreenMode modeOf(Configuration config) {
        // Landscape maps to Full; portrait or any other orientation value maps to Small.
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE ? AliyunScreenMode.Full : AliyunScreenMode.Small;
    }

    private Activity getActivity() {
        Context context = getContext();
        // Walks the ContextWrapper chain until an Activity appears; outside any activity it
        // returns null, and switchScreenMode then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 全屏即横屏，小屏即竖屏；实际切换在屏幕方向改变后完成（onConfigurationChanged）
     */
    private void switchScreenMode(AliyunScreenMode mode) {
        Activity activity = getActivity();
        if (activity != null) {
            // Full asks for sensor landscape, so either landscape side is allowed; Small locks
            // portrait.
            activity.setRequestedOrientation(mode == AliyunScreenMode.Full
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a real change of mode is acted on; fromFull is read before mScreenMode is
        // overwritten, so the listener learns both the old and the new mode.
        AliyunScreenMode mode = modeOf(newConfig);
        if (mode != mScreenMode) {
            boolean fromFull = mScreenMode == AliyunScreenMode.Full;
            mScreenMode = mode;
            mControlView.setScreenMode(mode);
            if (mOrientationChangeListener != null) mOrientationChangeListener.orientationChange(fromFull, mode);
        }
    }

    /**
     * 全屏时返回键退出全屏并返回false（已处理），否则返回true交给页面处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mScreenMode == AliyunScreenMode.Full) {
            // Only requests portrait; the mode itself updates later in onConfigurationChanged.
            switchScreenMode(AliyunScreenMode.Small);
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onDown always returns true, so the detector claims each gesture and keeps receiving its
        // moves; anything it leaves unhandled falls to FrameLayout.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Brightness at the start of the current gesture; onScroll adds the total drag to it
         * instead of summing the distances of each event.
         */
        private int mStartBrightness;

        @Override
        public boolean onDown(MotionEvent e) {
            mStartBrightness = mScreenBrightness;
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            mControlView.setVisibility(mControlView.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Only drags that begin on the left half count; a missing start event or zero height
            // ends the scroll unhandled, the latter avoiding division by zero.
            if (e1 == null || e1.getX() > getWidth() / 2f || getHeight() == 0) {
                return false;
            }
            // Dragging up raises brightness, with a full-height swipe worth 255: at height 1000 px
            // and start 100, a 200 px upward drag adds 51 for 151, while an 800 px drag adds 204
            // and is clamped to 255.
            int brightness = mStartBrightness + (int) ((e1.getY() - e2.getY()) * 255 / getHeight());
            brightness = Math.max(0, Math.min(255, brightness));
            // The listener hears only changes, not every move event.
            if (brightness != mScreenBrightness) {
                mScreenBrightness = brightness;
                if (mOnScreenBrightnessListener != null) mOnScreenBrightnessListener.onScreenBrightness(brightness);
            }
            return true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Watching spans window attachment; onDestroy also stops it, which NetWatchdog tolerates
        // when already stopped.
        mNetWatchdog.startWatch();
    }

    @Override
    protected void onDetachedFromWindow() {
        mNetWatchdog.stopWatch();
        super.onDetachedFromWindow();
    }

    // ======================== 播放控制 ========================

    /**
     * 设置点播鉴权源并开始准备
     */
    public void setAuthInfo(VidAuth vidAuth) {
        // Clears any tip, stops the old source and zeroes the bar before loading, so nothing of
        // the previous video stays on screen while the new one prepares.
        mTipView.setVisibility(GONE);
        mPlayer.stop();
        mControlView.setProgress(0, 0);
        mPlayer.setDataSource(vidAuth);
        mPlayer.prepare();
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
        // The MB limit is cast from long to int.
        config.mMaxSizeMB = (int) maxSize;
        mPlayer.setCacheConfig(config);
    }

    public void setAutoPlay(boolean autoPlay) {
        mPlayer.setAutoPlay(autoPlay);
    }

    public void setTheme(Theme theme) {
        mControlView.setThemeColor(theme.getColor());
    }

    public void enableNativeLog() {
        mNativeLog = true;
    }

    public void start() {
        // Also dismisses any tip, which is how a tap on the mobile-network tip resumes playback.
        mTipView.setVisibility(GONE);
        mPlayer.start();
    }

    public void seekTo(int position) {
        // Milliseconds, the same unit as the seek bar's progress.
        mPlayer.seekTo(position);
    }

    public boolean isPlaying() {
        return mPlayerState == IPlayer.started;
    }

    public int getDuration() {
        // Duration in milliseconds, narrowed from long to int.
        return (int) mPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    public MediaInfo getMediaInfo() {
        return mPlayer.getMediaInfo();
    }

    /**
     * 当前清晰度的文件大小（字节，未知为0）
     */
    public long getCurrentTrackFileSize() {
        // Size of the current VOD track, or 0 when no track is selected; showNetChangeTipView
        // treats 0 as unknown.
        TrackInfo track = mPlayer.currentTrack(TrackInfo.Type.TYPE_VOD);
        return track == null ? 0 : track.getVodFileSize();
    }

    public void changeSpeed(SpeedValue speed) {
        // speed must not be null; it is kept so getCurrentSpeed can return it without querying the
        // player.
        mCurrentSpeed = speed;
        mPlayer.setSpeed(speed.getSpeed());
    }

    public SpeedValue getCurrentSpeed() {
        return mCurrentSpeed;
    }

    /**
     * 音量（0~1）
     */
    public float getCurrentVolume() {
        // Same 0-1 scale that ShowMoreView.setVoiceVolume takes: 0.6 shows there as 60.
        return mPlayer.getVolume();
    }

    public void setCurrentVolume(float volume) {
        mPlayer.setVolume(volume);
    }

    /**
     * 亮度（0~255），只记录，由页面设置到窗口
     */
    public int getScreenBrightness() {
        return mScreenBrightness;
    }

    public void setScreenBrightness(int screenBrightness) {
        mScreenBrightness = screenBrightness;
    }

    /**
     * 移动网络下不自动播放，提示视频大小，点击后继续播放
     */
    public void showNetChangeTipView(long fileSize) {
        // A size of 0 or less drops the size clause; a tap then hides the tip and calls start.
        String size = fileSize > 0 ? "，视频大小约" + FileUtil.formatFileSize(fileSize, 1) : "";
        showTip("当前为移动网络" + size + "\n点击继续播放", this::start);
    }

    public void onResume() {
        // Restarts only playback that onStop paused; the flag is cleared first, so a second
        // onResume does nothing.
        if (mPausedByStop) {
            mPausedByStop = false;
            mPlayer.start();
        }
    }

    /**
     * 页面不可见时暂停，onResume时恢复
     */
    public void onStop() {
        // Pauses only while playing, so a stopped or paused player is left alone and not flagged.
        if (mPlayerState == IPlayer.started) {
            mPlayer.pause();
            mPausedByStop = true;
        }
    }

    public void onDestroy() {
        // Stops watching, then stops and releases the player; mPlayer is final and never
        // recreated, so this view cannot play again afterwards.
        mNetWatchdog.stopWatch();
        mPlayer.stop();
        mPlayer.release();
        mPlayerState = IPlayer.idle;
    }

    // ======================== 监听 ========================

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        // Runs after the view's own prepared handler has set the title and the seek bar max.
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        // Receives every info event, including the CurrentPosition ones the view also uses for the
        // seek bar.
        mOnInfoListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnStartedListener(OnStartedListener listener) {
        mOnStartedListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    /**
     * 本控件只有一种清晰度，不会切换，监听不会被回调
     */
    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        mOnChangeQualityListener = listener;
    }

    /**
     * 本控件没有PlayViewType对应的按钮，监听不会被回调
     */
    public void setOnPlayerViewClickListener(OnPlayerViewClickListener listener) {
        mOnPlayerViewClickListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        // Called with each new 0-255 value from a left-half drag; this view does not change the
        // window brightness itself.
        mOnScreenBrightnessListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        mOnSeekStartListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        mOnPlayStateBtnClickListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        mNetConnectedListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        mOrientationChangeListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        // Handed to the control layer, whose more button calls it when tapped.
        mControlView.setOnShowMoreClickListener(listener);
    }
}
