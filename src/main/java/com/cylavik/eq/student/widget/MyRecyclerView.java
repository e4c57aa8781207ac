/*
 * RecyclerView whose height can be capped. The cap comes from android:maxHeight or setMaxHeight,
 * and onMeasure swaps in an AT_MOST height spec whenever it is positive.
 */
package com.cylavik.eq.student.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public class MyRecyclerView extends RecyclerView {
    /**
     * 0 means no cap; the one-argument constructor leaves it at 0.
     */
    private int mMaxHeight;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyRecyclerView);
        // getLayoutDimension also accepts match_parent or wrap_content as negative codes; those
        // are not above 0, so they leave the height uncapped.
        mMaxHeight = ta.getLayoutDimension(R.styleable.MyRecyclerView_android_maxHeight, mMaxHeight);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Replaces the parent's height spec entirely. With a cap of 600 the list is at most 600 px
        // tall, and a shorter list keeps its own height.
        heightSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * No new layout is requested here; the cap applies at the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
    }
}
