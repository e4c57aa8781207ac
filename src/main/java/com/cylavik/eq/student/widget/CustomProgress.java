/*
 * Wraps a Dialog that shows a spinning image and an optional message line. The constructors
 * inflate the layout, load the rotation animation and set cancel rules. show() starts the spin and
 * hides the message when it is empty; dismiss() stops the spin and closes the dialog. The setters
 * return this so calls can be chained before show().
 */
package com.cylavik.eq.student.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavik.eq.student.R;

public class CustomProgress {

    private Context mContext;

    private Dialog customProgress = null;

    private View customProgressView;
    private Animation operatingAnim;

    private TextView txtMessage;
    private ImageView imgLoading;

    public CustomProgress(Context context) {
        this.mContext = context;
        // The one-argument form always uses the style without dim.
        this.customProgress = new Dialog(mContext, R.style.custom_progress_style);

        setCustomProgressView();
    }

    public CustomProgress(Context context, boolean hasDimAmount) {
        this.mContext = context;
        this.customProgress = new Dialog(mContext,
                hasDimAmount ? R.style.custom_progress_dim_style : R.style.custom_progress_style);

        setCustomProgressView();
    }

    private void setCustomProgressView() {
        customProgressView = LayoutInflater.from(mContext).inflate(R.layout.control_loading_progress, null);
        txtMessage = customProgressView.findViewById(R.id.message);
        imgLoading = customProgressView.findViewById(R.id.imgLoading);

        this.operatingAnim = AnimationUtils.loadAnimation(mContext,
                R.anim.rotate_customprogress);
        // A linear interpolator keeps the rotation speed constant, with no easing at the ends of
        // each turn.
        LinearInterpolator lin = new LinearInterpolator();
        this.operatingAnim.setInterpolator(lin);

        customProgress.addContentView(customProgressView,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        customProgress.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
            }

        });
        // By default the back key closes the dialog but a touch outside does not; the public
        // setters can change both.
        customProgress.setCancelable(true);
        customProgress.setCanceledOnTouchOutside(false);
    }

    public CustomProgress setCancelable(boolean flag) {
        customProgress.setCancelable(flag);
        return this;
    }

    public CustomProgress setCanceledOnTouchOutside(boolean cancel) {
        customProgress.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CustomProgress setMessage(CharSequence strMessage) {
        txtMessage.setText(strMessage);
        return this;
    }

    public void show() {
        imgLoading.startAnimation(operatingAnim);
        // Visibility is settled here from the current text, so a message should be set before
        // show(). Setting it after show() does not change whether the line is visible.
        if(txtMessage.getText().toString().equals(""))
            txtMessage.setVisibility(View.GONE);
        else
            txtMessage.setVisibility(View.VISIBLE);

        customProgress.show();
    }

    public void dismiss() {
        // The null and isShowing checks make repeated calls do nothing.
        if (customProgress != null && customProgress.isShowing()) {
            imgLoading.clearAnimation();
            customProgress.dismiss();
        }
    }

    public boolean isShowing() {
        return customProgress != null && customProgress.isShowing();
    }
}
