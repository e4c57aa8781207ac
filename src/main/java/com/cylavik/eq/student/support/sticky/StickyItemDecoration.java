/*
 * Keeps a StickyHeadContainer in step with a RecyclerView as it scrolls. On every draw it tracks
 * the adapter and its change events, finds the header item at or above the first visible child,
 * and asks the container to bind it. It then measures how far the next visible header has pushed
 * into the container's height to slide the container up. With no adapter, no children or no
 * header, the container is hidden.
 */
package com.cylavik.eq.student.support.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分组头悬浮：找出第一个可见项所属的分组头交给StickyHeadContainer显示，
 * 下一个分组头到达时把悬浮头顶上去。只支持竖向LinearLayoutManager
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer mContainer;
    private final int mStickyHeadType;
    /**
     * The same container object, used through its listener interface.
     */
    private final OnStickyChangeListener mListener;

    private RecyclerView.Adapter<?> mAdapter;
    /**
     * Set by the observer or by an adapter swap, and consumed at the next bind. It forces a
     * refresh even when the header position is unchanged.
     */
    private boolean mDataChanged;

    /**
     * Every kind of adapter change only raises the flag; the real work waits for the next draw.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mDataChanged = true;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mDataChanged = true;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mDataChanged = true;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mDataChanged = true;
        }
    };

    /**
     * @param stickyHeadType 分组头的item类型（adapter.getItemViewType）
     */
    public StickyItemDecoration(StickyHeadContainer container, int stickyHeadType) {
        mContainer = container;
        mStickyHeadType = stickyHeadType;
        mListener = container;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // The adapter is checked on each draw, and the observer is moved so that change events
        // come from the adapter actually shown.
        if (adapter != mAdapter) {
            if (mAdapter != null) {
                mAdapter.unregisterAdapterDataObserver(mObserver);
            }
            mAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(mObserver);
            }
            mDataChanged = true;
        }
        if (adapter == null || !(parent.getLayoutManager() instanceof LinearLayoutManager)
                || parent.getChildCount() == 0) {
            mListener.onInVisible();
            return;
        }
        View firstChild = parent.getChildAt(0);
        int firstPos = parent.getChildAdapterPosition(firstChild);
        if (firstPos == RecyclerView.NO_POSITION) {
            // The child has no adapter position, so the container is left as it is for this frame.
            return;
        }
        // 第一个可见项及其之前最近的分组头
        int headPos = RecyclerView.NO_POSITION;
        // Searches downward from the first visible position, clamped to the last index in case the
        // item count dropped since layout.
        for (int pos = Math.min(firstPos, adapter.getItemCount() - 1); pos >= 0; pos--) {
            if (adapter.getItemViewType(pos) == mStickyHeadType) {
                headPos = pos;
                break;
            }
        }
        // No header exists at or above the first item, as when the list starts with plain items.
        if (headPos == RecyclerView.NO_POSITION) {
            mListener.onInVisible();
            return;
        }
        // Consuming the flag here gives one forced refresh per data change.
        mContainer.notifyDataChange(headPos, mDataChanged);
        mDataChanged = false;

        // 屏幕中下一个分组头接近顶部时，悬浮头随之上移
        int offset = 0;
        int containerHeight = mContainer.getHeight();
        // Only the first header after child 0 is checked. E.g. with container height 120 and that
        // header's top at 80 the offset is -40; a top of 120 or more gives 0.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && adapter.getItemViewType(pos) == mStickyHeadType) {
                int top = child.getTop();
                if (top < containerHeight) {
                    offset = Math.min(0, top - containerHeight);
                }
                break;
            }
        }
        // Called even with offset 0, so the container is made visible and any earlier shift is
        // undone.
        mListener.onScrollable(offset);
    }
}
