/*
 * Takes its starting state from an AliyunShowMoreValue: the checked speed button and the voice bar
 * position. Every control forwards through a fixed handler that checks one listener field for null
 * at event time, so listeners may be set after construction, replaced, or left unset. Speed
 * choices are reported as raw radio-button ids, which callers compare with the R.id values in
 * SPEED_IDS.
 */
package com.cylavik.eq.student.support.aliyun_vod.view.more;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cylavik.eq.student.R;

/**
 * “更多”面板：下载、投屏、弹幕按钮，倍速选择，亮度（0~255）和音量（0~100）调节（代码构建，无布局文件）
 */
public class ShowMoreView extends LinearLayout {

    public interface OnDownloadButtonClickListener {
        void onDownloadClick();
    }

    public interface OnScreenCastButtonClickListener {
        void onScreenCastClick();
    }

    public interface OnBarrageButtonClickListener {
        void onBarrageClick();
    }

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    /**
     * Parallel to SPEED_TEXTS: index i pairs an id with its label, so both arrays must keep the
     * same length and order, since the loop below indexes both.
     */
    private static final int[] SPEED_IDS = {R.id.rb_speed_half, R.id.rb_speed_normal,
            R.id.rb_speed_onequartern, R.id.rb_speed_onehalf, R.id.rb_speed_twice};
    private static final String[] SPEED_TEXTS = {"0.5X", "正常", "1.25X", "1.5X", "2.0X"};

    private final SeekBar mLightSeek;
    private final SeekBar mVoiceSeek;
    private OnDownloadButtonClickListener mOnDownloadButtonClickListener;
    private OnScreenCastButtonClickListener mOnScreenCastButtonClickListener;
    private OnBarrageButtonClickListener mOnBarrageButtonClickListener;
    private OnSpeedCheckedChangedListener mOnSpeedCheckedChangedListener;
    private OnLightSeekChangeListener mOnLightSeekChangeListener;
    private OnVoiceSeekChangeListener mOnVoiceSeekChangeListener;

    public ShowMoreView(Context context, AliyunShowMoreValue value) {
        super(context);
        setOrientation(VERTICAL);
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0xE6202020);

        LinearLayout buttons = new LinearLayout(context);
        // Three equal-width text buttons, each given width 0 and weight 1; each Runnable reads its
        // listener field only when clicked.
        buttons.addView(newButton(context, "下载", () -> {
            if (mOnDownloadButtonClickListener != null) mOnDownloadButtonClickListener.onDownloadClick();
        }), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(newButton(context, "投屏", () -> {
            if (mOnScreenCastButtonClickListener != null) mOnScreenCastButtonClickListener.onScreenCastClick();
        }), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(newButton(context, "弹幕", () -> {
            if (mOnBarrageButtonClickListener != null) mOnBarrageButtonClickListener.onBarrageClick();
        }), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buttons);

        addView(newText(context, "倍速"));
        RadioGroup speedGroup = new RadioGroup(context);
        speedGroup.setOrientation(HORIZONTAL);
        for (int i = 0; i < SPEED_IDS.length; i++) {
            RadioButton button = new RadioButton(context);
            // Fixed resource ids let idOf and the callers of the speed listener match buttons to
            // speeds.
            button.setId(SPEED_IDS[i]);
            button.setText(SPEED_TEXTS[i]);
            button.setTextColor(Color.WHITE);
            speedGroup.addView(button);
        }
        // Checked before the change listener is attached, so the starting selection is not
        // reported as a change.
        speedGroup.check(idOf(value.getSpeed()));
        // Passes the group and the new checked id through unchanged; no SpeedValue is derived
        // here.
        speedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (mOnSpeedCheckedChangedListener != null) mOnSpeedCheckedChangedListener.onSpeedChanged(group, checkedId);
        });
        addView(speedGroup);

        addView(newText(context, "亮度"));
        mLightSeek = new SeekBar(context);
        // Max 255 matches the 0-255 brightness scale; value holds no brightness, so the bar stays
        // at 0 until setBrightness is called.
        mLightSeek.setMax(255);
        // Each SeekBar callback goes to the matching listener method, with onStartTrackingTouch
        // mapped to onStart and onStopTrackingTouch to onStop.
        mLightSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOnLightSeekChangeListener != null) mOnLightSeekChangeListener.onProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnLightSeekChangeListener != null) mOnLightSeekChangeListener.onStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnLightSeekChangeListener != null) mOnLightSeekChangeListener.onStop(seekBar);
            }
        });
        addView(mLightSeek);

        addView(newText(context, "音量"));
        mVoiceSeek = new SeekBar(context);
        // Max 100 makes the voice bar a percentage; the starting volume from value is used as is,
        // and SeekBar clamps anything outside 0-100.
        mVoiceSeek.setMax(100);
        mVoiceSeek.setProgress(value.getVolume());
        // Same relay as the brightness bar, sent to OnVoiceSeekChangeListener.
        mVoiceSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOnVoiceSeekChangeListener != null) mOnVoiceSeekChangeListener.onProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnVoiceSeekChangeListener != null) mOnVoiceSeekChangeListener.onStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnVoiceSeekChangeListener != null) mOnVoiceSeekChangeListener.onStop(seekBar);
            }
        });
        addView(mVoiceSeek);
    }

    /**
     * Maps a speed to its radio id; null and One both land on the normal button, so one button is
     * always checked.
     */
    private static int idOf(SpeedValue speed) {
        if (speed == null) {
            return R.id.rb_speed_normal;
        }
        switch (speed) {
            case Half:
                return R.id.rb_speed_half;
            case OneQuartern:
                return R.id.rb_speed_onequartern;
            case OneHalf:
                return R.id.rb_speed_onehalf;
            case Twice:
                return R.id.rb_speed_twice;
            default:
                return R.id.rb_speed_normal;
        }
    }

    private TextView newText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setPadding(0, dp(12), 0, dp(4));
        return view;
    }

    /**
     * A centred, clickable label; the click runs onClick, which the constructor wraps around a
     * listener field.
     */
    private TextView newButton(Context context, String text, Runnable onClick) {
        TextView view = newText(context, text);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /**
     * Same truncating dp-to-pixel conversion as ControlView: 16 dp at density 3.0 is 48 px.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 亮度（0~255）
     */
    public void setBrightness(int brightness) {
        // Uses the same 0-255 scale as AliyunVodPlayerView.getScreenBrightness and
        // BrightnessDialog.getActivityBrightness.
        mLightSeek.setProgress(brightness);
    }

    /**
     * 音量（0~1）
     */
    public void setVoiceVolume(float volume) {
        // Scales a 0-1 volume, as AliyunVodPlayerView.getCurrentVolume returns, to the 0-100 bar
        // and truncates: 0.356 gives 35, 1.0 gives 100.
        mVoiceSeek.setProgress((int) (volume * 100));
    }

    public void setOnDownloadButtonClickListener(OnDownloadButtonClickListener listener) {
        mOnDownloadButtonClickListener = listener;
    }

    public void setOnScreenCastButtonClickListener(OnScreenCastButtonClickListener listener) {
        mOnScreenCastButtonClickListener = listener;
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener listener) {
        mOnBarrageButtonClickListener = listener;
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        mOnSpeedCheckedChangedListener = listener;
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        mOnLightSeekChangeListener = listener;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        mOnVoiceSeekChangeListener = listener;
    }
}
