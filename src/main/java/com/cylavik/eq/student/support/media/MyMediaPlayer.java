/*
 * Plays a queue of audio file paths one after another with a single MediaPlayer and reports start,
 * stop and failure to an OnStateUpdateListener. addMedia fills the queue only while nothing is
 * playing, and startPlay hands off to play. play takes the head of the queue and prepares it
 * asynchronously. On completion it calls itself for the next entry until the queue is empty and
 * the player is released. Audio focus is requested once a track starts, and is given up whenever
 * the player is released. Losing focus stops playback, and because releasePlayer empties the
 * queue, a stop discards every remaining file.
 */
package com.cylavik.eq.student.support.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.cylavik.eq.student.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyMediaPlayer {

    private static final String TAG = MyMediaPlayer.class.getSimpleName();

    private Context mContext;

    private OnStateUpdateListener mListener;

    private MediaPlayer mPlayer;

    /**
     * Path most recently taken from the queue; it survives release so onStop can still report it
     * after the player is gone.
     */
    private String mPlayingMedia;

    /**
     * Pending paths in play order, where index 0 is played next; each release replaces it with an
     * empty list.
     */
    private List<String> mMediaList;

    /**
     * Whether focus is held, set both by our own requests and by focus-change callbacks, so
     * abandon is only sent when focus is actually held.
     */
    private boolean mAudioFocus;

    private AudioManager.OnAudioFocusChangeListener mAFChangeListener;

    private AudioManager mAudioManager;

    public MyMediaPlayer(Context context, OnStateUpdateListener listener) {
        this.mContext = context;
        this.mAudioFocus = false;
        this.mListener = listener;

        this.mMediaList = new ArrayList<>();

        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mAFChangeListener = new AFChangeListener();
    }

    /**
     * While a track is playing, the whole call is rejected through onFail and nothing is added;
     * otherwise paths are appended in order and duplicates are kept, so they play again.
     */
    public void addMedia(String... files) {
        if (isPlaying()) {
            mListener.onFail(new Throwable("正在播放中，不能添加新的媒体！"));
            return;
        }

        for (String file : files) {
            mMediaList.add(file);
        }
    }

    public void startPlay() {
        // An empty queue only shows a toast and fires no listener callback.
        if (mMediaList.size() == 0) {
            ToastUtil.tip(mContext, "无音频可播放！");
            return;
        }
        play();
    }

    /**
     * Does nothing when no player exists. On success the listener gets onStop for the last taken
     * path; if stop throws (MediaPlayer rejects stop in some states) the player is still released
     * and onStop is followed by onFail.
     */
    public void stopPlay() {
        if (mPlayer == null) {
            return;
        }

        try {
            mPlayer.stop();

            releasePlayer();

            mListener.onStop(mPlayingMedia);
        } catch (Exception exception) {
            Log.e(TAG, "stopPlay: ", exception);

            releasePlayer();

            mListener.onStop(mPlayingMedia);

            mListener.onFail(exception);
        }
    }

    /**
     * Returns false when no player exists and also while a track is still preparing, because
     * MediaPlayer only reports playing after start.
     */
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * Called by startPlay and again from each completion callback. For a queue of three files this
     * gives three onStart/onStop pairs, and the fourth call takes the empty-queue branch and
     * releases the player.
     */
    private void play() {
        if (mMediaList.size() == 0) {
            releasePlayer();
            return;
        }

        // One player is reused across tracks; reset returns it to the idle state, where
        // setDataSource is allowed.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }

        try {
            mPlayingMedia = mMediaList.get(0);
            mPlayer.reset();
            mPlayer.setDataSource(mPlayingMedia);
            // The path leaves the queue only after setDataSource accepted it; if that throws, the
            // catch releases the player, which clears the queue anyway.
            mMediaList.remove(mPlayingMedia);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // Playback starts before focus is requested, and a refused request is only
                    // logged, so the track plays without focus.
                    player.start();

                    requestAudioFocus();

                    mListener.onStart(mPlayingMedia);
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // Reports the finished file before advancing, because the next play call
                    // overwrites mPlayingMedia.
                    mListener.onStop(mPlayingMedia);
                    play();
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener and the queue does not advance.
                    ToastUtil.tip(mContext, "文件已丢失！");
                    String error = "播放错误！Error Type: " + what + ", Error Code: " + extra;
                    mListener.onFail(new Throwable(error));
                    Log.e(TAG, error);
                    return true;
                }
            });
            // Preparation runs in the background, and the prepared listener set above starts
            // playback.
            mPlayer.prepareAsync();
        } catch (IllegalStateException | IOException ex) {
            Log.e(TAG, "play: ", ex);
            releasePlayer();
            mListener.onFail(ex);
        }
    }

    /**
     * Gives up focus first, then frees the native player and empties the queue; it also works when
     * no player exists.
     */
    private void releasePlayer() {
        abandonAudioFocus();

        if (mPlayer != null) {
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }

        mMediaList = new ArrayList<>();
    }

    /**
     * Asks for exclusive transient focus only when none is held, so repeated starts after a grant
     * do nothing.
     */
    private void requestAudioFocus() {
        Log.v(TAG, "requestAudioFocus mAudioFocus = " + mAudioFocus);
        if (!mAudioFocus) {
            // Request audio focus for playback
            int result = mAudioManager.requestAudioFocus(mAFChangeListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request exclusive transient focus.
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocus = true;
            } else {
                Log.e(TAG, "AudioManager request Audio Focus result = " + result);
            }
        }
    }

    private void abandonAudioFocus() {
        Log.v(TAG, "abandonAudioFocus mAudioFocus = " + mAudioFocus);
        if (mAudioFocus) {
            mAudioManager.abandonAudioFocus(mAFChangeListener);
            mAudioFocus = false;
        }
    }

    /**
     * Any kind of focus loss stops playback, which also gives up focus and clears the queue; all
     * gain kinds only set the flag.
     */
    private class AFChangeListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focus) {
            switch (focus) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN");
                    mAudioFocus = true;
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                    mAudioFocus = true;
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                    mAudioFocus = true;
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE");
                    mAudioFocus = true;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS");
                    mAudioFocus = false;
                    stopPlay();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    stopPlay();
                    mAudioFocus = false;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                    stopPlay();
                    mAudioFocus = false;
                    break;
                default:
                    Log.i(TAG, "AudioFocusChange focus = " + focus);
            }
        }
    }

    /**
     * onFail can follow onStop for the same stop attempt, and a rejected addMedia reports only
     * onFail.
     */
    public interface OnStateUpdateListener {
        void onStart(String file);

        void onStop(String file);

        void onFail(Throwable error);
    }

}
