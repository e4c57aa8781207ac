package com.cylavik.eq.student.widget.dialog.bottom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.dialog.base.BaseDialog;
import com.cylavik.eq.student.widget.dialog.base.BaseDialogOption;
import com.cylavik.eq.student.widget.dialog.base.OnClickListener;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Builds the bottom dialog layout: an optional title bar with a confirm control that is either
 * text or an icon, plus a caller-supplied view placed in the content area. create inflates a fixed
 * layout as the base content view, fills the title bar, inserts the custom view, then lets
 * BaseDialogOption apply the flags, gravity and height cap. The title shows by default, aligned
 * left; the confirm control stays off until a btnConfirm method is called.
 */
public class BottomDialogOption<O extends BottomDialogOption<O, B>, B extends BottomDialog.Builder> extends BaseDialogOption<O, B> {

    protected boolean mHasTitle = true;
    protected CharSequence mTitleStr;
    protected TitleLocation mTitleLocation = TitleLocation.LEFT;
    /**
     * -1 here and in the confirm fields below means not set, so the layout's own value is kept.
     */
    protected int mTitleColor = -1;
    protected int mTitleSize = -1;

    protected boolean mHasBtnConfirm = false;
    protected boolean mBtnConfirmIsIcon = false;
    protected CharSequence mBtnConfirmStr;
    protected int mBtnConfirmColor = -1;
    protected int mBtnConfirmIconRes = -1;
    protected OnClickListener mBtnConfirmListener;

    protected View mCustomView;//设置dialog content区域

    BottomDialogOption(Context context, B builder) {
        super(context, builder);
    }

    public O noTitle() {
        mHasTitle = false;
        return (O) this;
    }

    public O title(CharSequence titleStr) {
        // Passing -1 as the color keeps the layout's title color; any title(...) call also turns
        // the title back on after noTitle().
        return title(titleStr, -1);
    }

    public O titleRes(CharSequence titleStr, @ColorRes int colorRes) {
        return title(titleStr, ContextCompat.getColor(mContext, colorRes),-1);
    }

    public O title(CharSequence titleStr, @ColorInt int textColor) {
        return title(titleStr, textColor, -1);
    }

    //textSize：SP
    public O title(CharSequence titleStr, @ColorInt int textColor, int textSize) {
        // The size is applied with TextView.setTextSize(float), which reads it as SP; -1 keeps the
        // layout size.
        mHasTitle = true;
        mTitleStr = titleStr;
        mTitleColor = textColor;
        mTitleSize = textSize;

        return (O) this;
    }

    public O titleLocation(TitleLocation location) {
        mTitleLocation = location;
        return (O) this;
    }

    public O noBtnConfirm() {
        mHasBtnConfirm = false;
        return (O) this;
    }

    public O btnConfirm(OnClickListener listener) {
        return btnConfirm(null, listener);
    }

    public O btnConfirm(CharSequence str, OnClickListener listener) {
        return btnConfirm(str, -1, listener);
    }

    public O btnConfirmRes(CharSequence str, @ColorRes int colorRes, OnClickListener listener) {
        return btnConfirm(str, ContextCompat.getColor(mContext, colorRes), listener);
    }

    /**
     * Choosing a text confirm clears the icon choice; the last btnConfirm or btnConfirmIcon call
     * decides which control appears.
     */
    public O btnConfirm(CharSequence str, @ColorInt int color, OnClickListener listener) {
        mHasBtnConfirm = true;
        mBtnConfirmIsIcon = false;
        mBtnConfirmStr = str;
        mBtnConfirmColor = color;
        mBtnConfirmListener = listener;

        return (O) this;
    }

    public O btnConfirmIcon(OnClickListener listener) {
        return btnConfirmIcon(-1, listener);
    }

    /**
     * -1 as res keeps the icon set in the layout.
     */
    public O btnConfirmIcon(@DrawableRes int res, OnClickListener listener) {
        mHasBtnConfirm = true;
        mBtnConfirmIsIcon = true;
        mBtnConfirmIconRes = res;
        mBtnConfirmListener = listener;

        return (O) this;
    }

    public O customView(View view) {
        this.mCustomView = view;
        return (O) this;
    }

    @Override
    public void create(BaseDialog dialog) {
        checkContent();

        // Inflates the fixed bottom layout on every create and stores it as the content view,
        // replacing any view set earlier with contentView().
        super.contentView(R.layout.control_bottom_dialog);

        //初始化view
        View titleView = mContentView.findViewById(R.id.title_view);
        TextView textView = mContentView.findViewById(R.id.title);
        Button button = mContentView.findViewById(R.id.btn_confirm_text);
        ImageView icon = mContentView.findViewById(R.id.btn_confirm_icon);

        //配置view
        if(!mHasTitle) {
            // Hiding the whole title bar also hides the confirm control, since the confirm setup
            // below only runs when a title is shown.
            titleView.setVisibility(View.GONE);
        }
        else {
            textView.setText(mTitleStr);
            if(mTitleColor != -1)
                textView.setTextColor(mTitleColor);
            if(mTitleSize != -1)
                textView.setTextSize(mTitleSize);

            // Only CENTER changes gravity; LEFT keeps the layout's gravity.
            if(TitleLocation.CENTER.equals(mTitleLocation)) {
                textView.setGravity(Gravity.CENTER);
            }

            if(mHasBtnConfirm) {
                if(mBtnConfirmIsIcon) {
                    icon.setVisibility(View.VISIBLE);

                    if (mBtnConfirmIconRes != -1)
                        icon.setImageResource(mBtnConfirmIconRes);

                    // Both confirm controls dismiss first and then call the listener, the reverse
                    // of the order used by the button rows in ButtonOption.
                    icon.setOnClickListener(v -> {
                        dialog.dismiss();
                        if(mBtnConfirmListener != null)
                            mBtnConfirmListener.onClick(dialog);
                    });
                }
                else {
                    button.setVisibility(View.VISIBLE);

                    // Without non-empty text the layout's default label stays.
                    if (StringUtil.isStringNotEmpty(mBtnConfirmStr))
                        button.setText(mBtnConfirmStr);
                    if (mBtnConfirmColor != -1)
                        button.setTextColor(mBtnConfirmColor);

                    button.setOnClickListener(v -> {
                        dialog.dismiss();
                        if(mBtnConfirmListener != null)
                            mBtnConfirmListener.onClick(dialog);
                    });
                }
            }
        }

        RelativeLayout layout = mContentView.findViewById(R.id.content_view);
        // The custom view must not already have a parent, or addView throws.
        layout.addView(mCustomView, new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        // Runs last so the base step sets this inflated layout as the dialog content and applies
        // the window settings.
        super.create(dialog);
    }

    private void checkContent() {
        if(mCustomView == null) {
            throw new RuntimeException("The content need be set by 'customView()' before 'create()'...");
        }
    }

    /**
     * Title alignment choices; LEFT is the default.
     */
    public enum TitleLocation {
        LEFT,
        CENTER
    }
}
