// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's callers.
package com.aliyun.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import java.io.File;

/**
 * Plays nothing: keeps a position that advances with SystemClock.uptimeMillis() times the speed
 * while started, reports InfoCode.CurrentPosition every 500 ms and completes at the end. All
 * listeners are called on the main thread.
 */
final class ClockAliPlayer implements AliPlayer {
    private static final long TICK_MS = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;

    private VidAuth vidAuth;
    private UrlSource urlSource;
    private MediaInfo mediaInfo;
    private int state = idle;
    private long duration;
    private long position;
    private long anchor;
    private boolean firstFrame;
    private float speed = 1f;
    private float volume = 1f;
    private boolean loop, autoPlay;
    private CacheConfig cacheConfig;

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnRenderingStartListener renderingStartListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnStateChangedListener stateChangedListener;

    @Override
    public void setDataSource(VidAuth source) {
        vidAuth = source;
        urlSource = null;
        setState(initalized);
    }

    @Override
    public void setDataSource(UrlSource source) {
        urlSource = source;
        vidAuth = null;
        setState(initalized);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void surfaceChanged() {
    }

    @Override
    public void prepare() {
        handler.removeCallbacks(tick);
        String problem = null;
        if (vidAuth == null && urlSource == null) {
            problem = "no data source";
        } else if (vidAuth != null && (TextUtils.isEmpty(vidAuth.getVid()) || TextUtils.isEmpty(vidAuth.getPlayAuth()))) {
            problem = "vid or playAuth is empty";
        } else if (urlSource != null && TextUtils.isEmpty(urlSource.getUri())) {
            problem = "url is empty";
        }
        if (problem != null) {
            String msg = problem;
            handler.post(() -> fail(ErrorCode.ERROR_DATASOURCE_EMPTY, msg));
            return;
        }
        long known = AliPlayerFactory.knownDurationMs;
        duration = known > 0 ? known : AliPlayerFactory.NOMINAL_DURATION_MS;
        position = 0;
        firstFrame = false;
        long size = 0;
        String id = null, title = null, cover, url = null;
        if (vidAuth != null) {
            id = vidAuth.getVid();
            cover = vidAuth.getCoverPath();
        } else {
            url = urlSource.getUri();
            title = urlSource.getTitle();
            cover = urlSource.getCoverPath();
            String path = url.startsWith("/") ? url : Uri.parse(url).getPath();
            // The track size is the length of a local file only; for a remote URL it stays 0,
            // because nothing is downloaded.
            if (path != null && new File(path).isFile()) size = new File(path).length();
        }
        mediaInfo = new MediaInfo(id, title, cover, (int) duration, new TrackInfo(0, TrackInfo.Type.TYPE_VOD, "OD", size, url));
        handler.post(() -> {
            if (state == idle) return;
            setState(prepared);
            if (preparedListener != null) preparedListener.onPrepared();
            if (autoPlay) {
                info(InfoCode.AutoPlayStart, 0);
                start();
            }
        });
    }

    @Override
    public void start() {
        if (state == completion) position = 0;
        if (state != prepared && state != paused && state != completion) return;
        anchor = SystemClock.uptimeMillis();
        setState(started);
        if (!firstFrame) {
            firstFrame = true;
            handler.post(() -> {
                if (renderingStartListener != null) renderingStartListener.onRenderingStart();
            });
        }
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    @Override
    public void pause() {
        if (state != started) return;
        position = getCurrentPosition();
        handler.removeCallbacks(tick);
        setState(paused);
    }

    @Override
    public void stop() {
        handler.removeCallbacks(tick);
        if (state == idle || state == stopped) return;
        position = 0;
        setState(stopped);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        preparedListener = null;
        completionListener = null;
        errorListener = null;
        infoListener = null;
        renderingStartListener = null;
        seekCompleteListener = null;
        stateChangedListener = null;
        vidAuth = null;
        urlSource = null;
        mediaInfo = null;
        state = idle;
    }

    @Override
    public void seekTo(long positionMs) {
        if (state != prepared && state != started && state != paused && state != completion) return;
        position = Math.max(0, Math.min(positionMs, duration));
        anchor = SystemClock.uptimeMillis();
        // 播放完成后拖动：停在新位置，start()从这里继续
        if (state == completion) setState(paused);
        handler.post(() -> {
            if (seekCompleteListener != null) seekCompleteListener.onSeekComplete();
            info(InfoCode.CurrentPosition, getCurrentPosition());
        });
    }

    @Override
    public long getDuration() {
        return mediaInfo == null ? 0 : duration;
    }

    @Override
    public long getCurrentPosition() {
        // The position is computed from the clock and speed, not from decoded media. For example,
        // at speed 2 it runs 1000 ms ahead for every 500 ms of uptime.
        if (state != started) return position;
        return Math.min(duration, position + (long) ((SystemClock.uptimeMillis() - anchor) * speed));
    }

    private void onTick() {
        if (state != started) return;
        long now = getCurrentPosition();
        info(InfoCode.CurrentPosition, now);
        if (now >= duration) {
            if (loop) {
                position = 0;
                anchor = SystemClock.uptimeMillis();
                info(InfoCode.LoopingStart, 0);
            } else {
                position = duration;
                setState(completion);
                if (completionListener != null) completionListener.onCompletion();
                return;
            }
        }
        long left = (long) Math.ceil((duration - getCurrentPosition()) / speed);
        handler.postDelayed(tick, Math.max(1, Math.min(TICK_MS, left)));
    }

    @Override
    public void setSpeed(float speed) {
        if (speed <= 0) return;
        position = getCurrentPosition();
        anchor = SystemClock.uptimeMillis();
        this.speed = speed;
        if (state == started) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(volume, 1f));
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setMute(boolean mute) {
        // 没有声音输出
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
        // 没有画面，缩放方式不起作用
    }

    @Override
    public void setCacheConfig(CacheConfig config) {
        // 没有下载，也就没有可缓存的数据
        cacheConfig = config;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    @Override
    public TrackInfo currentTrack(TrackInfo.Type type) {
        if (mediaInfo == null) return null;
        for (TrackInfo t : mediaInfo.getTrackInfos()) if (t.getType() == type) return t;
        return null;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        preparedListener = l;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        completionListener = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        errorListener = l;
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        infoListener = l;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        renderingStartListener = l;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        seekCompleteListener = l;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener l) {
        stateChangedListener = l;
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (stateChangedListener != null) stateChangedListener.onStateChanged(newState);
    }

    private void info(InfoCode code, long value) {
        if (infoListener == null) return;
        InfoBean bean = new InfoBean();
        bean.setCode(code);
        bean.setExtraValue(value);
        infoListener.onInfo(bean);
    }

    private void fail(ErrorCode code, String msg) {
        handler.removeCallbacks(tick);
        setState(error);
        if (errorListener != null) {
            ErrorInfo e = new ErrorInfo();
            e.setCode(code);
            e.setMsg(msg);
            errorListener.onError(e);
        }
    }
}
