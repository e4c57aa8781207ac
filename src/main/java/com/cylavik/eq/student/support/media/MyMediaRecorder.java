/*
 * Records microphone audio to a new AAC file in the audio cache directory and reports progress to
 * an OnStateUpdateListener. startRecord configures and starts a fresh MediaRecorder, requests
 * audio focus and starts a Handler loop. The loop reports a decibel level and the elapsed time
 * every 100 ms until the recorder is released. A recording ends through stopRecord, cancelRecord,
 * the two-minute limit or a loss of focus. stopRecord keeps the file unless the recording is under
 * one second, while cancelRecord always deletes it. Every end path runs releaseRecord, which drops
 * focus and nulls the recorder, and that null also ends the level loop.
 */
package com.cylavik.eq.student.support.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

import com.cylavik.eq.student.util.FileUtil;
import com.cylavik.eq.student.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class MyMediaRecorder {

    private static final String TAG = MyMediaRecorder.class.getSimpleName();

    /**
     * Milliseconds between two level reports.
     */
    private static final int UPDATE_SPACE = 100;

    private Context mContext;

    private OnStateUpdateListener mListener;

    /**
     * Built with the constructing thread's looper, so level updates run on that thread.
     */
    private Handler mHandler = new Handler();

    private Runnable mUpdateMicVolumeTimer = new Runnable() {
        @Override
        public void run() {
            updateMicVolume();
        }
    };

    private MediaRecorder mRecorder;

    /**
     * Target of the current or last recording; it is kept after release so onStop can hand it over
     * and the delete paths can remove it.
     */
    private File mRecordFile;

    /**
     * Wall-clock start in milliseconds, the base for every reported duration.
     */
    private long mRecordStart;

    private boolean mAudioFocus;

    private AudioManager.OnAudioFocusChangeListener mAFChangeListener;

    private AudioManager mAudioManager;

    public MyMediaRecorder(Context context, OnStateUpdateListener listener) {
        this.mContext = context;
        this.mAudioFocus = false;
        this.mListener = listener;

        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mAFChangeListener = new AFChangeListener();
    }

    /**
     * The setters follow MediaRecorder's required order: source, then output format, then encoder
     * and file, all before prepare. The settings are 44.1 kHz, 96 kbps and a cap of 120000 ms,
     * which is two minutes.
     */
    public void startRecord() {
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mRecorder.setAudioSamplingRate(44100);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setAudioEncodingBitRate(96000);
        mRecorder.setMaxDuration(120000);
        // The name mixes a fixed prefix with a random UUID, so each recording gets its own file.
        mRecordFile = new File(FileUtil.getAudioCacheDir(mContext),
                FileUtil.newAudioName("nursing-", UUID.randomUUID().toString()));
        mRecorder.setOutputFile(mRecordFile.getAbsolutePath());
        mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder recorder, int what, int extra) {
                // Reaching the cap goes through the normal stop path, so the two-minute file is
                // kept and reported.
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    ToastUtil.tip(mContext, "最长录制两分钟的音频！");
                    stopRecord();
                }
            }
        });

        try {
            mRecorder.prepare();
            mRecorder.start();
            mRecordStart = System.currentTimeMillis();

            requestAudioFocus();

            mListener.onStart();

            updateMicVolume();
        } catch (IOException | RuntimeException ex) {
            // If prepare or start throws, onStart has not fired; the recorder is released, onFail
            // is reported and the partial file is deleted.
            Log.e(TAG, "startRecord: ", ex);

            releaseRecord();

            mListener.onFail(ex);

            deleteRecordFile();
        }
    }

    public void stopRecord() {
        if (mRecorder == null) {
            return;
        }

        try {
            // Measured before stop, so the time spent stopping is not counted.
            long duration = System.currentTimeMillis() - mRecordStart;
            mRecorder.stop();

            releaseRecord();

            mListener.onStop(mRecordFile, duration);

            // Recordings under 1000 ms are reported and then deleted. For example, a stop after
            // 800 ms calls onStop(file, 800), and the file is gone once onStop returns.
            if (duration < 1000L) {
                deleteRecordFile();
            }
        } catch (Exception exception) {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured; the
            // file is then deleted and only onFail is reported.
            Log.e(TAG, "startRecord: ", exception);

            releaseRecord();

            mListener.onFail(exception);

            deleteRecordFile();
        }
    }

    /**
     * Works like stopRecord, but the file is deleted whether stop succeeds or fails, and the
     * listener gets onCancel instead of onStop.
     */
    public void cancelRecord() {
        if (mRecorder == null) {
            return;
        }

        try {
            mRecorder.stop();

            releaseRecord();

            mListener.onCancel();
        } catch (Exception exception) {
            Log.e(TAG, "startRecord: ", exception);

            releaseRecord();

            mListener.onFail(exception);
        }

        deleteRecordFile();
    }

    /**
     * getMaxAmplitude gives the peak since the previous call, and 20·log10 turns it into decibels
     * relative to 1. For example, 1000 gives 60 and 32767 gives about 90.3, while 0 or 1 give 0.
     * The null check ends the loop once the recorder is released.
     */
    private void updateMicVolume() {
        if (mRecorder == null) {
            return;
        }

        double volume;

        double amplitude = mRecorder.getMaxAmplitude();

        if (amplitude > 1) {
            volume = 20 * Math.log10(amplitude);
        } else {
            volume = 0;
        }

        mListener.onUpdate(volume, System.currentTimeMillis() - mRecordStart);

        // Rescheduling happens only here, so a single chain keeps running for as long as the
        // recorder exists.
        mHandler.postDelayed(mUpdateMicVolumeTimer, UPDATE_SPACE);
    }

    /**
     * Focus is dropped first, then the recorder is reset and released; nulling it turns later stop
     * and cancel calls into no-ops and stops the level loop.
     */
    private void releaseRecord() {
        abandonAudioFocus();

        if (mRecorder != null) {
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void deleteRecordFile() {
        // Does nothing when no file was created or it was already removed.
        if (mRecordFile != null && mRecordFile.exists()) {
            mRecordFile.delete();
        }
    }

    private void requestAudioFocus() {
        Log.v(TAG, "requestAudioFocus mAudioFocus = " + mAudioFocus);
        if (!mAudioFocus) {
            // Request audio focus while recording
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
     * Every kind of focus loss ends recording through stopRecord, which keeps the file if it is at
     * least one second long; gains only set the flag.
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
                    stopRecord();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    mAudioFocus = false;
                    stopRecord();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.i(TAG, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                    mAudioFocus = false;
                    stopRecord();
                    break;
                default:
                    Log.i(TAG, "AudioFocusChange focus = " + focus);
            }
        }
    }

    /**
     * onFail can arrive after onStart. The file passed to onStop may be deleted right after the
     * call returns when the duration is under 1000 ms.
     */
    public interface OnStateUpdateListener {
        void onStart();

        void onUpdate(double mic_value, long duration);

        void onStop(File file, long duration);

        void onCancel();

        void onFail(Throwable error);
    }

}
