/*
 * Shows a centered dialog with a title, an optional description, a progress bar, a percent label
 * and a cancel button for a running download. The dialog is built on the first show() and then
 * reused. setProgress() does nothing until show() has run once, and each show() resets the bar to
 * 0. Pressing the cancel button shows a bottom toast and then calls the OnCancelListener set
 * through listener().
 */
package com.cylavik.eq.student.support.download;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterDialog;

public class DownloadPanel {
    private final Context mContext;
    private final String mTitle;
    private final String mDescription;
    /**
     * Read when the cancel button is pressed, not when the dialog is built, so a listener set
     * after show() still gets the call.
     */
    private OnCancelListener mListener;
    private CenterDialog mDialog;
    private ProgressBar mProgressBar;
    private TextView mProgressText;

    public DownloadPanel(final Context context, final String title) {
        this(context, title, null);
    }

    public DownloadPanel(final Context context, final String title, final String description) {
        this.mContext = context;
        this.mTitle = title;
        this.mDescription = description;
    }

    public DownloadPanel listener(final OnCancelListener listener) {
        this.mListener = listener;
        return this;
    }

    public void show() {
        if (mDialog == null) {
            initDialog();
        }
        // Resets the bar so a reused dialog never reopens at the previous percentage.
        setProgress(0);
        mDialog.show();
    }

    /**
     * Expects a percentage, and the label shows the number followed by "%", e.g. 42 gives "42%".
     * On API 24 and above the bar animates to the new value.
     */
    public void setProgress(final int progress) {
        if (mDialog == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mProgressBar.setProgress(progress, true);
        } else {
            mProgressBar.setProgress(progress);
        }
        mProgressText.setText(progress + "%");
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void initDialog() {
        final View views = LayoutInflater.from(mContext).inflate(R.layout.common_download_panel, null);
        mProgressBar = views.findViewById(R.id.progress_bar);
        mProgressText = views.findViewById(R.id.progress_text);
        ((TextView) views.findViewById(R.id.download_title)).setText(mTitle);
        // The description view is filled and made visible only when a description was given, so
        // the two-argument constructor, which passes null, skips this.
        if (!TextUtils.isEmpty(mDescription)) {
            views.findViewById(R.id.download_description).setVisibility(View.VISIBLE);
            ((TextView) views.findViewById(R.id.download_description)).setText(mDescription);
        }

        mDialog = new CenterDialog.Builder(mContext)
                .beginOption()
                .cancelable(false)
                .noTitle()
                .customView(views)
                .noBtnConfirm()
                .btnCancelStr("取消下载")
                .btnCancelColorRes(R.color.color_gray_white)
                .btnCancelListener(dialog -> {
                    ToastUtil.tipBottom(mContext, "已取消下载");
                    if (mListener != null) {
                        mListener.onCancel();
                    }
                })
                .endOption()
                .create();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
