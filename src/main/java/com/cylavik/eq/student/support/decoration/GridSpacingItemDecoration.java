/*
 * Gives grid items equal spacing by splitting each gap between neighbouring items' right and left
 * offsets, so every column loses the same width. The column is position % spanCount, which assumes
 * each item takes one span. With includeEdge the outer edges and the top of the first row also get
 * spacing, and every row gets bottom spacing.
 */
package com.cylavik.eq.student.support.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的等宽间距（px）；includeEdge为true时四周边缘也留间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mIncludeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this(spanCount, spacing, false);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // Leaves outRect untouched for views that have no adapter position.
            return;
        }
        // A spanCount of 0 throws ArithmeticException here.
        int column = position % mSpanCount;
        // 每列分到的左右间距之和相同，使各列宽度一致
        if (mIncludeEdge) {
            // spanCount 3 and spacing 12 give columns (left,right) of (12,4), (8,8) and (4,12).
            // Each column loses 16.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // spanCount 3 and spacing 12 give (0,8), (4,4) and (8,0). Each column loses 8, and the
            // outer edges stay flush.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            // Only rows after the first get top spacing, so the first row touches the top.
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
