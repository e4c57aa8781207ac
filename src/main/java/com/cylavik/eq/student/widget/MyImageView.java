/*
 * ImageView with an expand flag that is exposed as the state_expand drawable state, so a
 * state-list drawable can change with it. The flag starts from an XML attribute and changes
 * through setExpand, which refreshes the drawable state.
 */
package com.cylavik.eq.student.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cylavik.eq.student.R;

public class MyImageView extends AppCompatImageView {

    private final static int[] STATE_EXPAND = {R.attr.state_expand};

    private boolean isExpand = false;

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_expand.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isExpand) {
            mergeDrawableStates(drawableState, STATE_EXPAND);
        }
        return drawableState;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.MyImageView);
        // The starting value comes from the attribute and is false when it is absent.
        isExpand = styles.getBoolean(R.styleable.MyImageView_state_expand, false);
        styles.recycle();
    }

    public void setExpand(boolean isExpand) {
        // The drawable state is refreshed only when the flag changes.
        if (this.isExpand != isExpand) {
            this.isExpand = isExpand;
            refreshDrawableState();
        }
    }

    public boolean isExpand() {
        return isExpand;
    }
}
