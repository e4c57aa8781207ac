// Stand-in for SmartRefreshLayout 1.x, written from the app's callers.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view. Pulling down while the content is at its top (by touch, or by nested
 * scrolling from a RecyclerView/NestedScrollView) reveals the header; releasing past the header
 * height refreshes until finishRefresh. Load more (pull up) is not built: the app turns it off.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    /** Kept for a footer; none is built while load more is off. */
    @SuppressWarnings("unused")
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private OnRefreshListener mRefreshListener;
    private boolean mRefreshing;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private int mSpinner;
    private float mPulled;
    private float mLastY;
    private boolean mDragging;
    private boolean mNestedInProgress;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeader();
    }

    private void ensureHeader() {
        if (mHeader != null) return;
        mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
        addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
        moveSpinner(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeader();
    }

    /** Pull-up load more is not built (see class comment), so there is nothing to switch. */
    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        // The library switches pull-up load more on or off with this flag; this stub ignores the
        // argument and always returns itself.
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || !isEnabled()) return false;
        ensureHeader();
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (!mRefreshing) return this;
        mRefreshing = false;
        int delay = mHeader.onFinish(this, success);
        postDelayed(() -> {
            if (!mRefreshing) animateSpinner(0);
        }, delay);
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        animateSpinner(mHeaderHeight);
        mHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 2);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    /** Header slides down from above; the content follows it. */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mHeader != null) {
            mHeader.getView().setTranslationY(spinner - mHeaderHeight);
            mHeader.onMoving(mDragging || mNestedInProgress, spinner / (float) mHeaderHeight, spinner, mHeaderHeight, mHeaderHeight * 2);
        }
        View content = content();
        if (content != null) content.setTranslationY(spinner);
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue()));
        mAnimator.start();
    }

    private void pullTo(float pulled) {
        mPulled = Math.max(0, pulled);
        moveSpinner(Math.min((int) (mPulled * DRAG_RATE), mHeaderHeight * 2));
    }

    private void release() {
        mPulled = 0;
        if (mSpinner >= mHeaderHeight) startRefresh();
        else if (mSpinner > 0) animateSpinner(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (mHeader == null || getChildAt(i) != mHeader.getView()) return getChildAt(i);
        }
        return null;
    }

    private boolean canPull() {
        View content = content();
        return isEnabled() && !mRefreshing && content != null && !content.canScrollVertically(-1);
    }

    //region * 触摸下拉
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mNestedInProgress) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && ev.getY() - mLastY > mTouchSlop && canPull()) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
            default:
                mDragging = false;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return isEnabled() && !mRefreshing;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && ev.getY() - mLastY > mTouchSlop && canPull()) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                if (mDragging) {
                    pullTo(mPulled + ev.getY() - mLastY);
                    mLastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
        }
        return false;
    }
    //endregion

    //region * 嵌套滚动下拉
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return isEnabled() && !mRefreshing && (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        mNestedInProgress = true;
        mPulled = 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (dy > 0 && mPulled > 0) {
            int c = (int) Math.min(dy, mPulled);
            pullTo(mPulled - c);
            consumed[1] = c;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed < 0 && !target.canScrollVertically(-1)) pullTo(mPulled - dyUnconsumed);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return mSpinner > 0;
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        mNestedInProgress = false;
        if (mPulled > 0) release();
    }
    //endregion
}
