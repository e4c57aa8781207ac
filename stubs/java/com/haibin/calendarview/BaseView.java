// Stand-in for haibin CalendarView, written from the app's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a grid of days (7 columns) through the hooks of MonthView/WeekView. The paints exist
 * before any subclass constructor runs. A tap selects the day under it.
 */
abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /** Days in grid order; null cells are blanks before the first day. */
    final List<Calendar> mItems = new ArrayList<>();
    int mCurrentItem = -1;

    BaseView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mCurDayTextPaint, mSelectTextPaint}) {
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(15 * density);
            p.setFakeBoldText(true);
        }
        mCurMonthTextPaint.setColor(Color.BLACK);
        mCurDayTextPaint.setColor(Color.RED);
        mSelectTextPaint.setColor(Color.WHITE);
        // Fixed colours and sizes here, where the library reads them from the CalendarView's
        // attributes.
        mSchemePaint.setColor(0xFF3F9FE0);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF3F9FE0);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
                int index = (int) (e.getY() / mItemHeight) * 7 + (int) (e.getX() / mItemWidth);
                if (index >= 0 && index < mItems.size() && mItems.get(index) != null) {
                    mCurrentItem = index;
                    invalidate();
                }
            }
            return true;
        });
    }

    protected void onPreviewHook() {
    }

    /** Draws one day at (x, y), the top-left of its cell. */
    abstract void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        int rows = Math.max(1, (mItems.size() + 6) / 7);
        mItemWidth = getWidth() / 7;
        // Cell height here is the view height split by rows, where the library uses a fixed item
        // height from its settings.
        mItemHeight = getHeight() / rows;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (calendar == null) continue;
            // 标记（scheme）由 CalendarView 提供，本应用没有 CalendarView，故无标记
            drawItem(canvas, calendar, (i % 7) * mItemWidth, (i / 7) * mItemHeight, false, i == mCurrentItem);
        }
    }
}
