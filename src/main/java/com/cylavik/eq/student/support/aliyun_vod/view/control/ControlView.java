package com.cylavik.eq.student.support.aliyun_vod.view.control;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cylavik.eq.student.support.aliyun_vod.widget.AliyunScreenMode;
import com.cylavik.eq.student.util.DateUtil;

/**
 * 播放控制层：顶部标题和“更多”，底部播放/暂停、进度、全屏切换（代码构建，无布局文件）
 */
public class ControlView extends FrameLayout {

    /**
     * 点击“更多”
     */
    public interface OnShowMoreClickListener {
        void showMore();
    }

    private final TextView mTitle;
    private final ImageView mPlay;
    private final TextView mPosition;
    private final SeekBar mSeekBar;
    private final TextView mFullScreen;
    private OnShowMoreClickListener mOnShowMoreClickListener;

    public ControlView(Context context) {
        super(context);
        // Sizes are in dp and converted to pixels for the current density.
        int padding = dp(8);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(padding, padding, padding, padding);
        // Semi-transparent black (alpha 0x66, about 40%) keeps white text readable over video.
        top.setBackgroundColor(0x66000000);
        mTitle = newText(context);
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 lets the title take all space left by the more button.
        top.addView(mTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageView more = new ImageView(context);
        more.setImageResource(android.R.drawable.ic_menu_more);
        more.setContentDescription("更多");
        // The listener is read at click time, so it can be set after construction. When it is
        // unset, the click does nothing.
        more.setOnClickListener(v -> {
            if (mOnShowMoreClickListener != null) {
                mOnShowMoreClickListener.showMore();
            }
        });
        top.addView(more, new LinearLayout.LayoutParams(dp(32), dp(32)));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(padding, padding, padding, padding);
        bottom.setBackgroundColor(0x66000000);
        mPlay = new ImageView(context);
        mPlay.setContentDescription("播放");
        bottom.addView(mPlay, new LinearLayout.LayoutParams(dp(32), dp(32)));
        mSeekBar = new SeekBar(context);
        bottom.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mPosition = newText(context);
        bottom.addView(mPosition);
        mFullScreen = newText(context);
        mFullScreen.setPadding(padding, 0, 0, 0);
        bottom.addView(mFullScreen);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Start with the play icon, zero progress and the small-screen label.
        setPlaying(false);
        setProgress(0, 0);
        setScreenMode(AliyunScreenMode.Small);
    }

    private TextView newText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return text;
    }

    private int dp(float dp) {
        // Truncated to int. For example, 8 dp at density 2.625 gives 21 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }

    public void setOnPlayClickListener(View.OnClickListener listener) {
        mPlay.setOnClickListener(listener);
    }

    public void setOnFullScreenClickListener(View.OnClickListener listener) {
        mFullScreen.setOnClickListener(listener);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        mSeekBar.setOnSeekBarChangeListener(listener);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setPlaying(boolean playing) {
        mPlay.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mPlay.setContentDescription(playing ? "暂停" : "播放");
    }

    /**
     * 更新进度（毫秒）；duration不变时只移动进度条
     */
    public void setProgress(long position, long duration) {
        // Milliseconds are cast to int, so values above about 24.8 days would overflow.
        if (mSeekBar.getMax() != (int) duration) {
            mSeekBar.setMax((int) duration);
        }
        mSeekBar.setProgress((int) position);
        showPosition(position, duration);
    }

    /**
     * 只更新时间文字（拖动进度条时）
     */
    public void showPosition(long position, long duration) {
        // Milliseconds become whole seconds by integer division. For example, 65400 ms is shown as
        // 65 s.
        mPosition.setText(DateUtil.formatHMS(position / 1000, false) + "/" + DateUtil.formatHMS(duration / 1000, false));
    }

    public void setScreenMode(AliyunScreenMode mode) {
        mFullScreen.setText(mode == AliyunScreenMode.Full ? "退出全屏" : "全屏");
    }

    public void setThemeColor(int color) {
        ColorStateList tint = ColorStateList.valueOf(color);
        // Tint lists require API 21 or newer.
        mSeekBar.setProgressTintList(tint);
        mSeekBar.setThumbTintList(tint);
    }
}
