/*
 * Base class for RecyclerView dividers, configured through a self-typed Builder so chained calls
 * keep subclass methods. The constructor copies the builder's settings and fixes the thickness.
 * For each item, hasDivider decides from the adapter position, the last-item rule and the
 * VisibilityProvider. getItemOffsets then reserves space through the subclass's setItemOffsets, or
 * zero. onDraw fills the subclass's getDividerBound rectangle with the drawable, or with the
 * colour paint.
 */
package com.cylavik.eq.student.support.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可配置的列表分割线：drawable或纯色（都不设时只留间距），可隐藏指定位置，默认不画最后一项
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 返回true时隐藏该位置下方的分割线
     */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    /**
     * When both a drawable and a colour are set, onDraw uses the drawable.
     */
    protected final Drawable mDrawable;
    protected final Paint mPaint;
    protected final int mSize;
    private final VisibilityProvider mVisibilityProvider;
    private final boolean mShowLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        mDrawable = builder.mDrawable;
        // A separate flag is kept so that colour 0 (transparent) still counts as set.
        if (builder.mColorSet) {
            mPaint = new Paint();
            mPaint.setColor(builder.mColor);
        } else {
            mPaint = null;
        }
        // Thickness order: an explicit size (0 allowed), then the drawable's intrinsic height,
        // then 1px. For example, no size with a drawable of height 2 gives 2, and colour only
        // gives 1.
        if (builder.mSize >= 0) {
            mSize = builder.mSize;
        } else if (mDrawable != null && mDrawable.getIntrinsicHeight() > 0) {
            mSize = mDrawable.getIntrinsicHeight();
        } else {
            mSize = 1;
        }
        mVisibilityProvider = builder.mVisibilityProvider;
        mShowLastDivider = builder.mShowLastDivider;
    }

    /**
     * 分割线在该项下方占的区域
     */
    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    private boolean hasDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return false;
        }
        // With 5 items, position 4 has no divider unless showLastDivider was called. With 0 items,
        // every position fails this check.
        if (!mShowLastDivider && position >= adapter.getItemCount() - 1) {
            return false;
        }
        return !mVisibilityProvider.shouldHideDivider(position, parent);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets from getItemOffsets still apply, so with neither drawable nor colour the divider
        // becomes plain spacing.
        if (mDrawable == null && mPaint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Views that are being removed report NO_POSITION, which hasDivider rejects.
            int position = parent.getChildAdapterPosition(child);
            if (!hasDivider(position, parent)) {
                continue;
            }
            Rect bound = getDividerBound(position, parent, child);
            if (mDrawable != null) {
                mDrawable.setBounds(bound);
                mDrawable.draw(c);
            } else {
                c.drawRect(bound, mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(position, parent)) {
            setItemOffsets(outRect, position, parent);
        } else {
            // Positions without a divider get no space, which keeps the layout consistent with
            // onDraw.
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * The unchecked (T) casts hold when each subclass declares itself as T, as
     * HorizontalDividerItemDecoration.Builder does.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context mContext;
        private Drawable mDrawable;
        private int mColor;
        private boolean mColorSet;
        /**
         * -1 marks "no size given" so the constructor can fall back to the drawable height or 1px.
         */
        private int mSize = -1;
        /**
         * By default no position is hidden.
         */
        private VisibilityProvider mVisibilityProvider = (position, parent) -> false;
        private boolean mShowLastDivider;

        public Builder(Context context) {
            mContext = context;
        }

        public T color(@ColorInt int color) {
            mColor = color;
            mColorSet = true;
            return (T) this;
        }

        public T drawable(@DrawableRes int id) {
            // The drawable is loaded right away through the builder's context.
            mDrawable = ContextCompat.getDrawable(mContext, id);
            return (T) this;
        }

        /**
         * 分割线高度（px）
         */
        public T size(int size) {
            mSize = size;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            mVisibilityProvider = provider;
            return (T) this;
        }

        public T showLastDivider() {
            mShowLastDivider = true;
            return (T) this;
        }
    }
}
