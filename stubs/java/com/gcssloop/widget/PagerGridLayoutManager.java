// Stand-in for gcssloop PagerGridLayoutManager, written from the app's callers.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns (row by row inside a page), pages side by side
 * horizontally. Reports the page count on layout and the selected page when it changes.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private final int mOnePageSize;
    private int mOffsetX;
    private int mPendingPage = -1;
    private int mLastPageCount = -1;
    private int mLastPageIndex = -1;
    private boolean mAllowContinuousScroll = true;
    private PageListener mPageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // Only horizontal paging is built here, and any other orientation throws; the library's
        // manager also accepts VERTICAL and then pages top to bottom.
        if (orientation != HORIZONTAL) throw new IllegalArgumentException("only HORIZONTAL paging");
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        mOnePageSize = mRows * mColumns;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    /** false: the page index is only reported once scrolling has stopped. */
    public void setAllowContinuousScroll(boolean allowContinuousScroll) {
        mAllowContinuousScroll = allowContinuousScroll;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int getTotalPageCount() {
        return (getItemCount() + mOnePageSize - 1) / mOnePageSize;
    }

    private int getMaxOffset() {
        return Math.max(0, (getTotalPageCount() - 1) * getPageWidth());
    }

    int getOffsetX() {
        return mOffsetX;
    }

    int getOnePageSize() {
        return mOnePageSize;
    }

    int getPageIndexByPosition(int position) {
        return position / mOnePageSize;
    }

    private int getPageIndexByOffset() {
        int width = getPageWidth();
        return width <= 0 ? 0 : Math.round(mOffsetX / (float) width);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) return;
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
        } else if (getPageWidth() > 0) {
            if (mPendingPage >= 0) {
                mOffsetX = mPendingPage * getPageWidth();
                mPendingPage = -1;
            }
            mOffsetX = Math.max(0, Math.min(mOffsetX, getMaxOffset()));
            fill(recycler);
        }
        int pageCount = getTotalPageCount();
        if (pageCount != mLastPageCount) {
            mLastPageCount = pageCount;
            if (mPageListener != null) mPageListener.onPageSizeChanged(pageCount);
        }
        setPageIndex(getPageIndexByOffset(), false);
    }

    /** Lays out the items of the pages that intersect the viewport. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int pageWidth = getPageWidth();
        int itemWidth = pageWidth / mColumns;
        int itemHeight = getPageHeight() / mRows;
        int firstPage = mOffsetX / pageWidth;
        int lastPage = (mOffsetX + pageWidth - 1) / pageWidth;
        Rect insets = new Rect();
        for (int page = firstPage; page <= lastPage; page++) {
            for (int i = 0; i < mOnePageSize; i++) {
                int position = page * mOnePageSize + i;
                if (position >= getItemCount()) break;
                int left = getPaddingLeft() + page * pageWidth - mOffsetX + (i % mColumns) * itemWidth;
                int top = getPaddingTop() + (i / mColumns) * itemHeight;
                View child = recycler.getViewForPosition(position);
                addView(child);
                calculateItemDecorationsForChild(child, insets);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int w = itemWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin;
                int h = itemHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin;
                child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, w), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, h), View.MeasureSpec.EXACTLY));
                layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight);
            }
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || getPageWidth() <= 0) return 0;
        int newOffset = Math.max(0, Math.min(mOffsetX + dx, getMaxOffset()));
        int consumed = newOffset - mOffsetX;
        mOffsetX = newOffset;
        fill(recycler);
        if (mAllowContinuousScroll) setPageIndex(getPageIndexByOffset(), true);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) setPageIndex(getPageIndexByOffset(), false);
    }

    private void setPageIndex(int pageIndex, boolean isScrolling) {
        if (pageIndex == mLastPageIndex) return;
        if (isScrolling && !mAllowContinuousScroll) return;
        mLastPageIndex = pageIndex;
        if (mPageListener != null) mPageListener.onPageSelect(pageIndex);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPage(getPageIndexByPosition(position));
    }

    public void scrollToPage(int pageIndex) {
        if (pageIndex < 0 || pageIndex >= getTotalPageCount()) return;
        if (getPageWidth() > 0) {
            mOffsetX = pageIndex * getPageWidth();
            setPageIndex(pageIndex, false);
        } else {
            // 尚未布局：页码在首次布局（页数回调之后）时报告
            mPendingPage = pageIndex;
        }
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(getPageIndexByPosition(position) * mOnePageSize);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int target = getPageIndexByPosition(targetPosition) * getPageWidth();
        return new PointF(Integer.signum(target - mOffsetX), 0);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOffsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getPageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return getTotalPageCount() * getPageWidth();
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
