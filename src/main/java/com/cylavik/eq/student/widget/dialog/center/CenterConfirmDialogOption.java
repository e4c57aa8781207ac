/*
 * Collects settings for the centered confirm dialog through chained setters and applies them in
 * create(). create() inflates control_center_confirm_dialog as the base content view, then fills
 * or hides each part: the image, title, message, a no-more-tip checkbox, a custom view slot, and
 * up to three buttons with two dividers. Setters flip the show/hide flag fields. The title,
 * message and button overloads all lead into one full-argument method each, where -1 means keep
 * the layout's color or size and the *Res variants resolve a color resource first. Each button
 * dismisses the dialog after its optional listener runs.
 */
package com.cylavik.eq.student.widget.dialog.center;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.util.SharedPreferenceUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.dialog.base.BaseDialog;
import com.cylavik.eq.student.widget.dialog.base.BaseDialogOption;
import com.cylavik.eq.student.widget.dialog.base.OnClickListener;

public class CenterConfirmDialogOption extends BaseDialogOption<CenterConfirmDialogOption, CenterConfirmDialog.Builder> {
    /**
     * 标题
     **/
    protected boolean mHasTitle = true;
    protected CharSequence mTitleStr;
    /**
     * -1 marks "unset": create then leaves the layout's title color as it is. Every color and size
     * field below follows the same rule.
     */
    protected int mTitleColor = -1;
    protected int mTitleSize = -1;
    /**
     * 图片
     **/
    protected Drawable mImageDrawable;
    /**
     * 消息
     **/
    protected boolean mHasMessage = false;
    /**
     * Shown only after some message(...) overload has run, because mHasMessage starts false.
     */
    protected CharSequence mMessageStr;
    protected int mMessageColor = -1;
    protected int mMessageSize = -1;
    /**
     * 不再提示
     **/
    protected boolean mHasNoMoreTip = false;
    /**
     * Stays null unless noMoreTip(...) is called; create passes it, together with the checkbox
     * state, to SharedPreferenceUtil.savePreferenceBool.
     */
    protected String mNoMoreLabel;
    /**
     * 自定义
     **/
    protected View mCustomView;
    /**
     * 左右边框
     **/
    protected boolean mHasDividerLeft = true;
    /**
     * Starts false even though the confirm button starts visible, so the right divider appears
     * only after a btnConfirm overload has run. The left divider, by contrast, follows the cancel
     * button from the start.
     */
    protected boolean mHasDividerRight = false;
    /**
     * 三个按钮 文字、点击事件
     **/
    protected boolean mHasBtnCancel = true;
    /**
     * A null or empty label keeps the button text from the layout; the same holds for the neutral
     * and confirm labels.
     */
    protected CharSequence mBtnCancelStr;
    protected int mBtnCancelColor = -1;
    protected OnClickListener mBtnCancelListener;
    /**
     * The neutral button is hidden by default and has no divider flag of its own.
     */
    protected boolean mHasBtnNeutral = false;
    protected CharSequence mBtnNeutralStr;
    protected int mBtnNeutralColor = -1;
    protected OnClickListener mBtnNeutralListener;
    protected boolean mHasBtnConfirm = true;
    protected CharSequence mBtnConfirmStr;
    protected int mBtnConfirmColor = -1;
    protected OnClickListener mBtnConfirmListener;

    /**
     * Package-private: instances come from CenterConfirmDialog.Builder.beginOption().
     */
    CenterConfirmDialogOption(Context context, CenterConfirmDialog.Builder builder) {
        super(context, builder);
    }

    /**
     * 图片
     **/
    public CenterConfirmDialogOption image(Drawable drawable) {
        mImageDrawable = drawable;
        return this;
    }

    public CenterConfirmDialogOption image(int id) {
        // The drawable is resolved immediately with mContext and stored.
        mImageDrawable = ContextCompat.getDrawable(mContext, id);
        return this;
    }
    /**
     * 标题
     **/
    public CenterConfirmDialogOption noTitle() {
        mHasTitle = false;
        return this;
    }

    public CenterConfirmDialogOption title(CharSequence charSequence) {
        // Chain: title(s) calls title(s, -1), which calls title(s, -1, -1), so the color and size
        // stay at the layout defaults.
        return title(charSequence, -1);
    }

    public CenterConfirmDialogOption titleRes(CharSequence charSequence, @ColorRes int resid) {
        return titleRes(charSequence, resid, -1);
    }

    public CenterConfirmDialogOption title(CharSequence charSequence, int colors) {
        return title(charSequence, colors, -1);
    }

    public CenterConfirmDialogOption titleRes(CharSequence charSequence, @ColorRes int resid, int size) {
        // The @ColorRes id is turned into its color value here, before it reaches the full setter.
        return title(charSequence, ContextCompat.getColor(mContext, resid), size);
    }

    public CenterConfirmDialogOption title(CharSequence charSequence, int colors, int size) {
        // Any title call turns the title back on, undoing an earlier noTitle().
        mHasTitle = true;
        mTitleStr = charSequence;
        mTitleColor = colors;
        mTitleSize = size;
        return this;
    }
    /**
     * 消息
     **/
    public CenterConfirmDialogOption noMessage() {
        mHasMessage = false;
        return this;
    }

    public CenterConfirmDialogOption message(CharSequence charSequence) {
        return message(charSequence, -1);
    }

    public CenterConfirmDialogOption messageRes(CharSequence charSequence, @ColorRes int resid) {
        return messageRes(charSequence, resid, -1);
    }

    public CenterConfirmDialogOption message(CharSequence charSequence, int colors) {
        return message(charSequence, colors, -1);
    }

    public CenterConfirmDialogOption messageRes(CharSequence charSequence, @ColorRes int resid, int size) {
        return message(charSequence, ContextCompat.getColor(mContext, resid), size);
    }

    public CenterConfirmDialogOption message(CharSequence charSequence, int colors, int size) {
        // The full message(...) setter, which every message overload ends in, is the only place
        // that turns the message on.
        mHasMessage = true;
        mMessageStr = charSequence;
        mMessageColor = colors;
        mMessageSize = size;
        return this;
    }

    public CenterConfirmDialogOption noneNoMoreTip() {
        mHasNoMoreTip = false;
        return this;
    }

    public CenterConfirmDialogOption noMoreTip(String noMoreLabel) {
        // Turns the checkbox on and sets the label that create passes along with each
        // checked-state change.
        mHasNoMoreTip = true;
        mNoMoreLabel = noMoreLabel;
        return this;
    }
    /**
     * 自定义
     **/
    public CenterConfirmDialogOption custom(View view) {
        mCustomView = view;
        return this;
    }
    /**
     * 不显示取消按钮
     **/
    public CenterConfirmDialogOption noBtnCancel() {
        mHasBtnCancel = false;
        // Hiding cancel also hides the left divider; any btnCancel(...) call turns both back on.
        mHasDividerLeft = false;
        return this;
    }
    // 显示取消按钮 且 可编辑默认按钮文字
    public CenterConfirmDialogOption btnCancel(CharSequence charSequence) {
        return btnCancel(charSequence, -1);
    }

    public CenterConfirmDialogOption btnCancelRes(@ColorRes int resid) {
        // Null text keeps the layout's default label and changes only the color.
        return btnCancelRes(null, resid);
    }

    public CenterConfirmDialogOption btnCancel(int colors) {
        return btnCancel(null, colors);
    }

    public CenterConfirmDialogOption btnCancelRes(CharSequence charSequence, @ColorRes int resid) {
        return btnCancelRes(charSequence, resid, null);
    }

    public CenterConfirmDialogOption btnCancel(CharSequence charSequence, int colors) {
        return btnCancel(charSequence, colors, null);
    }
    // 显示取消按钮 且 可编辑默认按钮文字 以及 重写按钮点击事件
    public CenterConfirmDialogOption btnCancel(OnClickListener listener) {
        return btnCancel(null, listener);
    }

    public CenterConfirmDialogOption btnCancel(CharSequence charSequence, OnClickListener listener) {
        return btnCancel(charSequence, -1, listener);
    }

    public CenterConfirmDialogOption btnCancelRes(CharSequence charSequence, @ColorRes int resid, OnClickListener listener) {
        return btnCancel(charSequence, ContextCompat.getColor(mContext, resid), listener);
    }

    /**
     * A null listener still gives a working button, since the click handler dismisses the dialog
     * either way.
     */
    public CenterConfirmDialogOption btnCancel(CharSequence charSequence, int colors, OnClickListener listener) {
        mHasBtnCancel = true;
        mHasDividerLeft = true;
        mBtnCancelStr = charSequence;
        mBtnCancelColor = colors;
        mBtnCancelListener = listener;
        return this;
    }

    /**
     * 不显示中立按钮
     **/
    public CenterConfirmDialogOption noBtnNeutral() {
        // Only the button is hidden, because the neutral button has no divider flag.
        mHasBtnNeutral = false;
        return this;
    }
    // 显示中立按钮 且 可编辑默认按钮文字
    public CenterConfirmDialogOption btnNeutral(CharSequence charSequence) {
        return btnNeutral(charSequence, -1);
    }

    public CenterConfirmDialogOption btnNeutralRes(@ColorRes int resid) {
        return btnNeutralRes(null, resid);
    }

    public CenterConfirmDialogOption btnNeutral(int colors) {
        return btnNeutral(null, colors);
    }

    public CenterConfirmDialogOption btnNeutralRes(CharSequence charSequence, @ColorRes int resid) {
        return btnNeutralRes(charSequence, resid, null);
    }

    public CenterConfirmDialogOption btnNeutral(CharSequence charSequence, int colors) {
        return btnNeutral(charSequence, colors, null);
    }
    // 显示中立按钮 且 可编辑默认按钮文字 以及 重写按钮点击事件
    public CenterConfirmDialogOption btnNeutral(OnClickListener listener) {
        return btnNeutral(null, listener);
    }

    public CenterConfirmDialogOption btnNeutral(CharSequence charSequence, OnClickListener listener) {
        return btnNeutral(charSequence, -1, listener);
    }

    public CenterConfirmDialogOption btnNeutralRes(CharSequence charSequence, @ColorRes int resid, OnClickListener listener) {
        return btnNeutral(charSequence, ContextCompat.getColor(mContext, resid), listener);
    }

    public CenterConfirmDialogOption btnNeutral(CharSequence charSequence, int colors, OnClickListener listener) {
        mHasBtnNeutral = true;
        mBtnNeutralStr = charSequence;
        mBtnNeutralColor = colors;
        mBtnNeutralListener = listener;
        return this;
    }
    /**
     * 不显示确认按钮
     **/
    public CenterConfirmDialogOption noBtnConfirm() {
        mHasBtnConfirm = false;
        // Hiding confirm also hides the right divider; any btnConfirm(...) call turns both on.
        mHasDividerRight = false;
        return this;
    }
    // 显示确认按钮 且 可编辑默认按钮文字
    public CenterConfirmDialogOption btnConfirm(CharSequence charSequence) {
        return btnConfirm(charSequence, -1);
    }

    public CenterConfirmDialogOption btnConfirmRes(@ColorRes int resid) {
        return btnConfirmRes(null, resid);
    }

    public CenterConfirmDialogOption btnConfirm(int colors) {
        return btnConfirm(null, colors);
    }

    public CenterConfirmDialogOption btnConfirmRes(CharSequence charSequence, @ColorRes int resid) {
        return btnConfirmRes(charSequence, resid, null);
    }

    public CenterConfirmDialogOption btnConfirm(CharSequence charSequence, int colors) {
        return btnConfirm(charSequence, colors, null);
    }
    // 显示确认按钮 且 可编辑默认按钮文字 以及 重写按钮点击事件
    public CenterConfirmDialogOption btnConfirm(OnClickListener listener) {
        return btnConfirm(null, listener);
    }
    public CenterConfirmDialogOption btnConfirm(CharSequence charSequence, OnClickListener listener) {
        return btnConfirm(charSequence, -1, listener);
    }
    public CenterConfirmDialogOption btnConfirmRes(CharSequence charSequence, @ColorRes int resid, OnClickListener listener) {
        return btnConfirm(charSequence, ContextCompat.getColor(mContext, resid), listener);
    }
    public CenterConfirmDialogOption btnConfirm(CharSequence charSequence, int colors, OnClickListener listener) {
        mHasBtnConfirm = true;
        mHasDividerRight = true;
        mBtnConfirmStr = charSequence;
        mBtnConfirmColor = colors;
        mBtnConfirmListener = listener;
        return this;
    }

    /**
     * 应用配置，构建对话框
     **/
    @Override
    public void create(BaseDialog dialog) {
        /** 自定义参数 **/
        super.contentView(R.layout.control_center_confirm_dialog);
        // These lookups use mContentView, which the contentView call above has just filled from
        // the layout, so they must come after it.
        ImageView imageView = mContentView.findViewById(R.id.image);
        // With no image set, the ImageView is set to GONE, so it takes no space.
        if (mImageDrawable != null)
            imageView.setImageDrawable(mImageDrawable);
        else
            imageView.setVisibility(View.GONE);

        TextView titleView = mContentView.findViewById(R.id.title);
        if (!mHasTitle) {
            titleView.setVisibility(View.GONE);
        } else {
            // If the title is on but never set, mTitleStr is null and setText shows an empty
            // title.
            titleView.setText(mTitleStr);
            if (mTitleColor != -1)
                titleView.setTextColor(mTitleColor);
            // The size goes to TextView.setTextSize, whose default unit is sp, so a size of 18
            // gives 18sp text.
            if (mTitleSize != -1)
                titleView.setTextSize(mTitleSize);
        }
        TextView messageView = mContentView.findViewById(R.id.message);
        if (!mHasMessage) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(mMessageStr);
            if (mMessageColor != -1)
                messageView.setTextColor(mMessageColor);
            if (mMessageSize != -1)
                messageView.setTextSize(mMessageSize);
        }
        CheckBox noMoreTipView = mContentView.findViewById(R.id.no_more_tip);
        noMoreTipView.setVisibility(mHasNoMoreTip ? View.VISIBLE : View.GONE);
        // The listener is attached even when the checkbox is hidden. Each toggle passes
        // "No_More_Label", mNoMoreLabel and the new checked state to savePreferenceBool.
        noMoreTipView.setOnCheckedChangeListener((c, b) -> SharedPreferenceUtil.savePreferenceBool(mContext, "No_More_Label", mNoMoreLabel, b));
        ViewGroup customView = mContentView.findViewById(R.id.custom);
        // The custom view is added with WRAP_CONTENT in both directions; without one, the
        // container is set to GONE so it takes no space.
        if (mCustomView == null)
            customView.setVisibility(View.GONE);//隐藏该布局
        else
            customView.addView(mCustomView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View dividerLeftView = mContentView.findViewById(R.id.divider_left);
        View dividerRightView = mContentView.findViewById(R.id.divider_right);
        TextView btnCancelView = mContentView.findViewById(R.id.btn_cancel);
        TextView btnNeutralView = mContentView.findViewById(R.id.btn_neutral);
        TextView btnConfirmView = mContentView.findViewById(R.id.btn_confirm);
        // The two divider flags are set only by the cancel and confirm setters, so divider
        // visibility follows those calls and not the neutral button.
        dividerLeftView.setVisibility(mHasDividerLeft ? View.VISIBLE : View.GONE);
        dividerRightView.setVisibility(mHasDividerRight ? View.VISIBLE : View.GONE);
        if (!mHasBtnCancel) {
            btnCancelView.setVisibility(View.GONE);
        } else {
            // Only a non-empty label replaces the layout's text, so a null label keeps the
            // default.
            if (StringUtil.isStringNotEmpty(mBtnCancelStr))
                btnCancelView.setText(mBtnCancelStr);
            if (mBtnCancelColor != -1)
                btnCancelView.setTextColor(mBtnCancelColor);
            // A click runs the caller's listener first and then always dismisses, so a listener
            // cannot keep the dialog open.
            btnCancelView.setOnClickListener(v -> {
                if (mBtnCancelListener != null)
                    mBtnCancelListener.onClick(dialog);
                dialog.dismiss(); //取消按钮点击后会默认取消 Dialog
            });
        }
        if (!mHasBtnNeutral) {
            btnNeutralView.setVisibility(View.GONE);
        } else {
            if (StringUtil.isStringNotEmpty(mBtnNeutralStr))
                btnNeutralView.setText(mBtnNeutralStr);
            if (mBtnNeutralColor != -1)
                btnNeutralView.setTextColor(mBtnNeutralColor);
            // Same order as cancel: the optional listener runs, then the dialog is dismissed.
            btnNeutralView.setOnClickListener(v -> {
                if (mBtnNeutralListener != null)
                    mBtnNeutralListener.onClick(dialog);
                dialog.dismiss(); //中立按钮点击后会默认取消 Dialog
            });
        }
        if (!mHasBtnConfirm) {
            btnConfirmView.setVisibility(View.GONE);
        } else {
            if (StringUtil.isStringNotEmpty(mBtnConfirmStr))
                btnConfirmView.setText(mBtnConfirmStr);
            if (mBtnConfirmColor != -1)
                btnConfirmView.setTextColor(mBtnConfirmColor);
            // Same order again; the confirm listener receives the dialog before it is dismissed.
            btnConfirmView.setOnClickListener(v -> {
                if (mBtnConfirmListener != null)
                    mBtnConfirmListener.onClick(dialog);
                dialog.dismiss(); //确认按钮点击后默认会取消 Dialog
            });
        }
        // The base create runs last, after every view in the content layout has been configured.
        super.create(dialog);
    }
}
