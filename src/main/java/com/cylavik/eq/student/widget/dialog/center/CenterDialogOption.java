/*
 * Collects display settings for a centered dialog through chained setters and, in create, turns
 * them into views on the inflated layout. Each setter only records a field and returns this;
 * nothing touches views until create runs. create checks that content was supplied, fills the
 * title, content and three buttons from the recorded fields, wires each button to optionally
 * dismiss the dialog and then notify its listener, and finally hands off to the base option. Calls
 * made later override earlier ones, so noTitle followed by title shows the title again.
 */
package com.cylavik.eq.student.widget.dialog.center;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.dialog.base.BaseDialog;
import com.cylavik.eq.student.widget.dialog.base.BaseDialogOption;
import com.cylavik.eq.student.widget.dialog.base.OnClickListener;

/**
 * The first type argument makes inherited chained setters return this subclass; the second ties
 * the option to the CenterDialog builder.
 */
public class CenterDialogOption extends BaseDialogOption<CenterDialogOption, CenterDialog.Builder> {
    protected boolean mHasTitle = true;
    protected CharSequence mTitleStr;
    /**
     * A value of -1 for any color or size field means leave the layout's own styling; opaque white
     * is also the int -1, so passing it is treated as unset.
     */
    protected int mTitleColor = -1;
    protected int mTitleSize = -1;
    /**
     * Content is on by default, so create fails unless message or customView is called, or
     * noContent turns it off.
     */
    protected boolean mHasContent = true;
    protected CharSequence mMessageStr;
    protected View mCustomView;
    protected boolean mHasButton = true;
    protected boolean mHasBtnCancel = true;
    /**
     * Each close flag decides whether a tap dismisses the dialog before the listener runs; all
     * three default to true.
     */
    protected boolean mBtnCancelClose = true;
    protected CharSequence mBtnCancelStr;
    protected int mBtnCancelColor = -1;
    protected int mBtnCancelSize = -1;
    protected OnClickListener mBtnCancelListener;
    /**
     * The neutral button starts hidden and appears only through btnNeutral, unlike cancel and
     * confirm, which show by default.
     */
    protected boolean mHasBtnNeutral = false;
    protected boolean mBtnNeutralClose = true;
    protected CharSequence mBtnNeutralStr;
    protected int mBtnNeutralColor = -1;
    protected int mBtnNeutralSize = -1;
    protected OnClickListener mBtnNeutralListener;
    protected boolean mHasBtnConfirm = true;
    protected boolean mBtnConfirmClose = true;
    protected CharSequence mBtnConfirmStr;
    protected int mBtnConfirmColor = -1;
    protected int mBtnConfirmSize = -1;
    protected OnClickListener mBtnConfirmListener;

    /**
     * Package-private, so instances are made only by code in this package such as the builder.
     */
    CenterDialogOption(Context context, CenterDialog.Builder builder) {
        super(context, builder);
    }

    public CenterDialogOption noTitle() {
        this.mHasTitle = false;
        return this;
    }

    public CenterDialogOption title(CharSequence title) {
        // The -1 goes to the color overload, which forwards -1 again as size, leaving both color
        // and size at the layout defaults.
        return this.title(title, -1);
    }

    public CenterDialogOption titleRes(CharSequence title, @ColorRes int color) {
        // Resolves the color resource to an ARGB int now, using the option's context, so the
        // resource must exist at call time.
        return this.title(title, ContextCompat.getColor(this.mContext, color), -1);
    }

    public CenterDialogOption title(CharSequence title, @ColorInt int color) {
        return this.title(title, color, -1);
    }

    /**
     * Sets mHasTitle back to true, which undoes an earlier noTitle.
     */
    public CenterDialogOption title(CharSequence title, @ColorInt int color, int size) {
        this.mHasTitle = true;
        this.mTitleStr = title;
        this.mTitleColor = color;
        this.mTitleSize = size;
        return this;
    }

    public CenterDialogOption noContent() {
        this.mHasContent = false;
        return this;
    }

    public CenterDialogOption message(CharSequence message) {
        this.mHasContent = true;
        this.mMessageStr = message;
        return this;
    }

    /**
     * Setting both message and customView is allowed, but create shows the custom view only while
     * the message is null.
     */
    public CenterDialogOption customView(View view) {
        this.mHasContent = true;
        this.mCustomView = view;
        return this;
    }

    /**
     * Hides the whole button row; a later btnCancel, btnNeutral or btnConfirm switches it back on,
     * while the single-field setters such as btnCancelStr do not.
     */
    public CenterDialogOption noButton() {
        this.mHasButton = false;
        return this;
    }

    public CenterDialogOption noBtnCancel() {
        this.mHasBtnCancel = false;
        return this;
    }

    public CenterDialogOption btnCancelClose(boolean isClose) {
        this.mBtnCancelClose = isClose;
        return this;
    }

    public CenterDialogOption btnCancelStr(CharSequence text) {
        this.mBtnCancelStr = text;
        return this;
    }

    public CenterDialogOption btnCancelColorRes(@ColorRes int color) {
        return this.btnCancelColor(ContextCompat.getColor(this.mContext, color));
    }

    public CenterDialogOption btnCancelColor(@ColorInt int color) {
        this.mBtnCancelColor = color;
        return this;
    }

    public CenterDialogOption btnCancelSize(int size) {
        this.mBtnCancelSize = size;
        return this;
    }

    public CenterDialogOption btnCancelListener(OnClickListener l) {
        this.mBtnCancelListener = l;
        return this;
    }

    /**
     * Sets every cancel field at once and forces the button row and cancel button visible; pass -1
     * for color or size to keep the layout defaults, and null for no listener.
     */
    public CenterDialogOption btnCancel(CharSequence text, @ColorInt int color, int size, OnClickListener l) {
        this.mHasBtnCancel = true;
        this.mHasButton = true;
        this.mBtnCancelStr = text;
        this.mBtnCancelColor = color;
        this.mBtnCancelSize = size;
        this.mBtnCancelListener = l;
        return this;
    }

    public CenterDialogOption noBtnNeutral() {
        this.mHasBtnNeutral = false;
        return this;
    }

    public CenterDialogOption btnNeutralClose(boolean isClose) {
        this.mBtnNeutralClose = isClose;
        return this;
    }

    public CenterDialogOption btnNeutralStr(CharSequence text) {
        this.mBtnNeutralStr = text;
        return this;
    }

    public CenterDialogOption btnNeutralColorRes(@ColorRes int color) {
        return this.btnNeutralColor(ContextCompat.getColor(this.mContext, color));
    }

    public CenterDialogOption btnNeutralColor(@ColorInt int color) {
        this.mBtnNeutralColor = color;
        return this;
    }

    public CenterDialogOption btnNeutralSize(int size) {
        this.mBtnNeutralSize = size;
        return this;
    }

    public CenterDialogOption btnNeutralListener(OnClickListener l) {
        this.mBtnNeutralListener = l;
        return this;
    }

    /**
     * Unlike btnNeutralStr and the other single-field setters, this is the one call that makes the
     * neutral button visible.
     */
    public CenterDialogOption btnNeutral(CharSequence text, @ColorInt int color, int size, OnClickListener l) {
        this.mHasBtnNeutral = true;
        this.mHasButton = true;
        this.mBtnNeutralStr = text;
        this.mBtnNeutralColor = color;
        this.mBtnNeutralSize = size;
        this.mBtnNeutralListener = l;
        return this;
    }

    public CenterDialogOption noBtnConfirm() {
        this.mHasBtnConfirm = false;
        return this;
    }

    public CenterDialogOption btnConfirmClose(boolean isClose) {
        this.mBtnConfirmClose = isClose;
        return this;
    }

    public CenterDialogOption btnConfirmStr(CharSequence text) {
        this.mBtnConfirmStr = text;
        return this;
    }

    public CenterDialogOption btnConfirmColorRes(@ColorRes int color) {
        return this.btnConfirmColor(ContextCompat.getColor(this.mContext, color));
    }

    public CenterDialogOption btnConfirmColor(@ColorInt int color) {
        this.mBtnConfirmColor = color;
        return this;
    }

    public CenterDialogOption btnConfirmSize(int size) {
        this.mBtnConfirmSize = size;
        return this;
    }

    public CenterDialogOption btnConfirmListener(OnClickListener l) {
        this.mBtnConfirmListener = l;
        return this;
    }

    public CenterDialogOption btnConfirm(CharSequence text, @ColorInt int color, int size, OnClickListener l) {
        this.mHasBtnConfirm = true;
        this.mHasButton = true;
        this.mBtnConfirmStr = text;
        this.mBtnConfirmColor = color;
        this.mBtnConfirmSize = size;
        this.mBtnConfirmListener = l;
        return this;
    }

    @Override
    public void create(final BaseDialog dialog) {
        // Runs before inflation so a missing-content setup throws before any view is built.
        this.checkParams();

        // The lookups below read mContentView, so the layout must be set here first.
        super.contentView(R.layout.control_center_dialog);
        // 标题
        View mTitleViewLayout = mContentView.findViewById(R.id.title_view);
        TextView mTitleTextView = mContentView.findViewById(R.id.title);
        if (!this.mHasTitle) {
            mTitleViewLayout.setVisibility(View.GONE);
        } else {
            mTitleTextView.setText(this.mTitleStr);
            if (this.mTitleColor != -1) {
                mTitleTextView.setTextColor(this.mTitleColor);
            }
            if (this.mTitleSize != -1) {
                // TextView.setTextSize(float) treats the value as scaled pixels, so a size of 16
                // becomes 16sp.
                mTitleTextView.setTextSize(this.mTitleSize);
            }
        }
        // 内容
        RelativeLayout mContentTextViewParent = mContentView.findViewById(R.id.content_view);
        TextView mContentTextView = mContentView.findViewById(R.id.message);
        if (!this.mHasContent) {
            mContentTextViewParent.setVisibility(View.GONE);
        } else {
            // A non-null message wins even when empty: with message "" and a custom view,
            // checkParams passes, the empty text is shown and the custom view is never added.
            if (this.mMessageStr != null) {
                mContentTextView.setText(this.mMessageStr);
            } else {
                mContentTextView.setVisibility(View.GONE);
                // The custom view fills the content area's width and wraps its height; adding a
                // view that already has a parent makes addView throw.
                mContentTextViewParent.addView(this.mCustomView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // 按钮
        View mButtonViewLayout = mContentView.findViewById(R.id.button_view);
        TextView mCancelBtnView = mContentView.findViewById(R.id.btn_cancel);
        TextView mNeutralBtnView = mContentView.findViewById(R.id.btn_other);
        TextView mConfirmBtnView = mContentView.findViewById(R.id.btn_confirm);
        // With the row hidden, none of the individual button settings or listeners below are
        // applied.
        if (!this.mHasButton) {
            mButtonViewLayout.setVisibility(View.GONE);
        } else {
            if (!this.mHasBtnCancel) {
                mCancelBtnView.setVisibility(View.GONE);
            } else {
                // An empty or null label leaves whatever text the layout gives the cancel button.
                if (StringUtil.isStringNotEmpty(this.mBtnCancelStr)) {
                    mCancelBtnView.setText(this.mBtnCancelStr);
                }
                if (this.mBtnCancelColor != -1) {
                    mCancelBtnView.setTextColor(this.mBtnCancelColor);
                }
                if (this.mBtnCancelSize != -1) {
                    mCancelBtnView.setTextSize(this.mBtnCancelSize);
                }
                // The lambda reads the close flag and listener from this option when tapped, not
                // when create runs, so later setter calls still change what a tap does.
                mCancelBtnView.setOnClickListener(v -> {
                    // Dismissal happens before the listener, so the listener receives a dialog
                    // that is already dismissing; with the close flag false the listener decides
                    // whether to close.
                    if (mBtnCancelClose) {
                        dialog.dismiss();
                    }
                    if (mBtnCancelListener != null) {
                        mBtnCancelListener.onClick(dialog);
                    }
                });
            }
            if (!this.mHasBtnNeutral) {
                mNeutralBtnView.setVisibility(View.GONE);
            } else {
                // Same rule as cancel: only a non-empty label replaces the layout's text.
                if (com.cylavik.eq.student.util.StringUtil.isStringNotEmpty(this.mBtnNeutralStr)) {
                    mNeutralBtnView.setText(this.mBtnNeutralStr);
                }
                if (this.mBtnNeutralColor != -1) {
                    mNeutralBtnView.setTextColor(this.mBtnNeutralColor);
                }
                if (this.mBtnNeutralSize != -1) {
                    mNeutralBtnView.setTextSize(this.mBtnNeutralSize);
                }
                // Neutral taps follow the same dismiss-then-notify order as cancel, controlled by
                // mBtnNeutralClose.
                mNeutralBtnView.setOnClickListener(v -> {
                    if (mBtnNeutralClose) {
                        dialog.dismiss();
                    }
                    if (mBtnNeutralListener != null) {
                        mBtnNeutralListener.onClick(dialog);
                    }
                });
            }
            if (!this.mHasBtnConfirm) {
                mConfirmBtnView.setVisibility(View.GONE);
            } else {
                if (com.cylavik.eq.student.util.StringUtil.isStringNotEmpty(this.mBtnConfirmStr)) {
                    mConfirmBtnView.setText(this.mBtnConfirmStr);
                }
                if (this.mBtnConfirmColor != -1) {
                    mConfirmBtnView.setTextColor(this.mBtnConfirmColor);
                }
                if (this.mBtnConfirmSize != -1) {
                    mConfirmBtnView.setTextSize(this.mBtnConfirmSize);
                }
                // Confirm taps follow the same order; a caller that must validate input before
                // closing sets btnConfirmClose(false) and dismisses from its listener.
                mConfirmBtnView.setOnClickListener(v -> {
                    if (mBtnConfirmClose) {
                        dialog.dismiss();
                    }
                    if (mBtnConfirmListener != null) {
                        mBtnConfirmListener.onClick(dialog);
                    }
                });
            }
        }
        // Runs last so the base option works with views that are already fully configured.
        super.create(dialog);
    }

    private void checkParams() {
        // Fails only when content is enabled and neither a custom view nor a non-empty message
        // exists; for example noContent, or customView with no message, both pass.
        if (this.mHasContent && this.mCustomView == null && StringUtil.isStringEmpty(mMessageStr)) {
            throw new RuntimeException("The content need be set by 'customView()' or 'message()' before 'create()'...");
        }
    }
}
