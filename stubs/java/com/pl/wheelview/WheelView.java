// Stand-in for pl WheelView, written from the app's callers.
package com.pl.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * A vertical wheel of strings: the centred row is the selection. Dragging or flinging settles on
 * a row and then reports it through {@link OnSelectListener#endSelect}.
 */
public class WheelView extends View {
    private static final int ITEM_NUMBER = 5;

    private final ArrayList<String> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final float mUnitHeight;
    private final float mNormalTextSize;
    private final float mSelectedTextSize;
    private VelocityTracker mVelocityTracker;
    private OnSelectListener mOnSelectListener;
    /** Scroll offset in px: row i is centred at offset i * unitHeight. */
    private float mOffset;
    private float mLastY;
    private int mLastReported = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mUnitHeight = 40 * density;
        mNormalTextSize = 14 * density;
        mSelectedTextSize = 17 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mScroller = new Scroller(context);
    }

    public void setData(ArrayList<String> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        mScroller.forceFinished(true);
        mOffset = 0;
        mLastReported = getSelected();
        requestLayout();
        invalidate();
    }

    /** Replaces the rows and keeps the selection, clamped to the new size. */
    public void refreshData(ArrayList<String> data) {
        int selected = getSelected();
        mData.clear();
        if (data != null) mData.addAll(data);
        mScroller.forceFinished(true);
        mOffset = Math.max(0, Math.min(selected, mData.size() - 1)) * mUnitHeight;
        mLastReported = getSelected();
        invalidate();
    }

    public void setDefault(int index) {
        if (index < 0 || index >= mData.size()) return;
        mScroller.forceFinished(true);
        mOffset = index * mUnitHeight;
        mLastReported = index;
        invalidate();
    }

    /** The centred row, or -1 when there are no rows. */
    public int getSelected() {
        if (mData.isEmpty()) return -1;
        return Math.max(0, Math.min(Math.round(mOffset / mUnitHeight), mData.size() - 1));
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mUnitHeight * ITEM_NUMBER) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - mUnitHeight / 2, getWidth(), centerY - mUnitHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mUnitHeight / 2, getWidth(), centerY + mUnitHeight / 2, mPaint);
        int selected = getSelected();
        for (int i = 0; i < mData.size(); i++) {
            float y = centerY + i * mUnitHeight - mOffset;
            if (y < -mUnitHeight || y > getHeight() + mUnitHeight) continue;
            boolean isSelected = i == selected;
            mPaint.setTextSize(isSelected ? mSelectedTextSize : mNormalTextSize);
            mPaint.setColor(isSelected ? Color.BLACK : 0xFF999999);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(mData.get(i), centerX, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty() || !isEnabled()) return false;
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                setOffset(mOffset + mLastY - event.getY());
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // 惯性滚动约 0.2 秒的距离，再对齐到整行
                int target = Math.round((mOffset - velocity * 0.2f) / mUnitHeight);
                target = Math.max(0, Math.min(target, mData.size() - 1));
                mScroller.startScroll(0, (int) mOffset, 0, (int) (target * mUnitHeight - mOffset), 300);
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.isFinished()) return;
        if (mScroller.computeScrollOffset()) {
            setOffset(mScroller.getCurrY());
            if (!mScroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        }
        mOffset = getSelected() * mUnitHeight;
        invalidate();
        if (mOnSelectListener != null && getSelected() >= 0) {
            mOnSelectListener.endSelect(getSelected(), mData.get(getSelected()));
        }
    }

    private void setOffset(float offset) {
        mOffset = Math.max(0, Math.min(offset, (mData.size() - 1) * mUnitHeight));
        int selected = getSelected();
        if (selected != mLastReported) {
            mLastReported = selected;
            if (mOnSelectListener != null) mOnSelectListener.selecting(selected, mData.get(selected));
        }
        invalidate();
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
