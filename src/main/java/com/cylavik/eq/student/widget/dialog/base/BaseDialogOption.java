package com.cylavik.eq.student.widget.dialog.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import com.cylavik.eq.student.util.DeviceUtil;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Holds a content view and cancel flags, and on create applies them to the dialog window: the
 * flags, the content view at full width and wrapped height, gravity from the builder's mode, and a
 * height cap. endOption hands control back to the builder so chained calls can continue.
 */
public class BaseDialogOption<O extends BaseDialogOption<O, B>, B extends BaseBuilder> implements IOption<B> {

    protected  Context mContext;
    protected B mBuilder;

    protected View mContentView;

    protected boolean mCancelable = true;
    protected boolean mCanceledOnTouchOutside = false;

    public BaseDialogOption(Context context, B builder) {
        this.mContext = context;
        this.mBuilder = builder;
    }

    public O contentView(@LayoutRes int res) {
        // Inflating with a null root drops the layout root's own layout params; create later
        // supplies full-width, wrap-content params instead.
        return contentView(LayoutInflater.from(mContext).inflate(res, null));
    }

    public O contentView(View contentView) {
        this.mContentView = contentView;
        return (O) this;
    }

    public O cancelable(boolean cancelable) {
        this.mCancelable = cancelable;
        return (O) this;
    }

    public O canceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.mCanceledOnTouchOutside = canceledOnTouchOutside;
        return (O) this;
    }

    @Override
    public B endOption() {
        return mBuilder;
    }


    @Override
    public void create(BaseDialog dialog) {
        // Throws at dialog creation when no content view was set, before any window changes.
        checkContent();

        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);

        dialog.setContentView(mContentView, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        Window window = dialog.getWindow();

        // Reads the mode from the builder, not the dialog's copy; BOTTOM also makes the window
        // match parent width.
        switch (mBuilder.mMode) {
            case TOP:
                window.setGravity(Gravity.TOP);
                break;

            case CENTER:
                window.setGravity(Gravity.CENTER);
                break;

            case BOTTOM:
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(MATCH_PARENT, WRAP_CONTENT);
                break;

            default:break;
        }

        //限制Dialog高度不超过屏幕的60%
        mContentView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Runs on each layout of the content view and only ever lowers the window height: on a
            // 2000 px tall screen the cap is 1200, so content measuring 1500 sets the window
            // height to 1200, while content of 900 leaves it unchanged.
            double tarH = DeviceUtil.getScreenHeight(mContext) * 0.6;

            if(v.getHeight() > tarH) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.height = (int) tarH;
                window.setAttributes(params);
            }
        });
    }

    private void checkContent() {
        if (mContentView == null) {
            throw new RuntimeException("The content view must be set by 'contentView()' before 'create()'...");
        }
    }
}
