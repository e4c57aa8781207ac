/*
 * Draws one week row of calendar cells, raising each day's number and its highlight circle so that
 * a scheme dot fits below them. onPreviewHook derives the circle radius from the cell size. The
 * draw callbacks receive no y, so every vertical position is measured from the top of this row's
 * own view.
 */
package com.cylavik.eq.student.support.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.util.ConvertUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class ApplySupplementWeekView extends WeekView {

    /**
     * Computed in onPreviewHook before drawing; the draw callbacks use it for both circles and for
     * the dot position.
     */
    private int mSelectedRadius;
    private int mCalendarPaddingVertical;
    private int mPointPaddingTop;
    private int mPointRadius;
    private Paint mCurDayPaint;

    public ApplySupplementWeekView(Context context) {
        super(context);

        mCalendarPaddingVertical = ConvertUtil.dp2px(context, 2);
        mPointPaddingTop = ConvertUtil.dp2px(context, 2);
        mPointRadius = ConvertUtil.dp2px(context, 3);

        mCurDayPaint = new Paint();
        mCurDayPaint.setAntiAlias(true);
        mCurDayPaint.setStyle(Paint.Style.FILL);
        mCurDayPaint.setColor(ContextCompat.getColor(context, R.color.color_main_42));

        mCurDayTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mSchemePaint.setStrokeWidth(0);
        mSchemePaint.setTextAlign(Paint.Align.CENTER);

        // A software layer is needed for the BlurMaskFilter glow on the selection paint to render.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        // With 2 px per dp, a 90 by 80 cell leaves 80 - 8 - 12 - 4 = 56, so the radius is min(90,
        // 56) / 2 = 28.
        mSelectedRadius = Math.min(mItemWidth, mItemHeight - mCalendarPaddingVertical * 2 - mPointRadius * 2 - mPointPaddingTop) / 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int centerX = x + mItemWidth / 2;
        // In that 80 px row the circle center sits 40 - (6 + 2) = 32 from the row top.
        float centerY = mItemHeight / 2 - (mPointRadius + mPointPaddingTop / 2);
        canvas.drawCircle(centerX, centerY, mSelectedRadius, mSelectedPaint);
        return hasScheme;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int centerX = x + mItemWidth / 2;
        // The dot center is 40 + 28 + 2 = 70. That is one 4 px gap below the circle's bottom at
        // 60, and the dot ends at 76, inside the 80 px row.
        float centerY = mItemHeight / 2 + (mSelectedRadius + mPointPaddingTop / 2);
        canvas.drawCircle(centerX, centerY, mPointRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int centerX = x + mItemWidth / 2;
        float centerY = mItemHeight / 2;
        float offsetY = mPointRadius + mPointPaddingTop / 2;
        // An unselected today gets a filled circle that matches the selection circle's size and
        // position.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(centerX, centerY - offsetY, mSelectedRadius, mCurDayPaint);
        }
        // The baseline moves up by the same offset, so the number stays centered in the circle.
        float baselineY = mTextBaseLine - offsetY;
        String text = String.valueOf(calendar.getDay());
        Paint textPaint;
        if (isSelected) {
            textPaint = mSelectTextPaint;
        } else if (calendar.isCurrentDay()) {
            textPaint = mCurDayTextPaint;
        } else {
            textPaint = mCurMonthTextPaint;
        }
        canvas.drawText(text, centerX, baselineY, textPaint);
    }
}
