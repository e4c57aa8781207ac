/*
 * Holds the sticky header view over a list and carries out what StickyItemDecoration decides. The
 * decoration calls notifyDataChange with the header's adapter position. Through the listener
 * interface it also calls onScrollable with a vertical offset, or onInVisible. The container
 * remembers the bound position, so DataCallback fires only when the position changes or a refresh
 * is forced.
 */
package com.cylavik.eq.student.support.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 悬浮头容器：覆盖在列表顶部，内容为一个头布局，由StickyItemDecoration控制显示、位置和数据
 */
public class StickyHeadContainer extends FrameLayout implements OnStickyChangeListener {

    /**
     * 悬浮头对应的列表位置改变时回调，用于刷新头布局的内容
     */
    public interface DataCallback {
        void onDataChange(int pos);
    }

    private DataCallback mDataCallback;
    /**
     * Position last sent to DataCallback. A value of -1 means none, so the next header shown
     * always triggers a refresh.
     */
    private int mDataPos = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    /**
     * 悬浮头改为显示pos处的分组头；force为true时即使位置未变也刷新（列表数据已变）
     */
    void notifyDataChange(int pos, boolean force) {
        if (pos == mDataPos && !force) {
            return;
        }
        mDataPos = pos;
        if (mDataCallback != null) {
            mDataCallback.onDataChange(pos);
        }
    }

    /**
     * 下一个分组头顶上来时随之上移（offsetY≤0）
     */
    @Override
    public void onScrollable(int offsetY) {
        // onDrawOver calls this on every frame, so the properties are set only when they differ.
        if (getTranslationY() != offsetY) {
            setTranslationY(offsetY);
        }
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onInVisible() {
        mDataPos = -1;
        if (getVisibility() == VISIBLE) {
            // INVISIBLE keeps the container laid out, so its height stays readable when the
            // decoration computes offsets.
            setVisibility(INVISIBLE);
        }
    }
}
