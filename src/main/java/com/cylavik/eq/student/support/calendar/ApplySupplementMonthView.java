/*
 * Renders month grid cells, raising each day's number and its highlight circle so that a scheme
 * dot fits below them. onPreviewHook derives one circle radius from the cell size. The draw
 * callbacks then share that radius and one upward offset, so the selection circle, the today
 * circle, the dot and the text stay aligned.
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
import com.haibin.calendarview.MonthView;

public class ApplySupplementMonthView extends MonthView {

    private int mPointRadius;
    private int mPointPaddingTop;
    /**
     * Set in onPreviewHook and read by every draw callback; it holds 0 until that hook has run.
     */
    private int mSelectedRadius;
    private int mCalendarPaddingVertical;
    private Paint mCurDayPaint;

    public ApplySupplementMonthView(Context context) {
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

        // BlurMaskFilter is not rendered by hardware-accelerated canvases on many Android
        // versions, so the view draws on a software layer for this glow.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        //将选中区域绘制为圆形
        mSelectedRadius = Math.min(mItemWidth,
                mItemHeight - mCalendarPaddingVertical * 2 - mPointRadius * 2 - mPointPaddingTop) / 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        //绘制选中区域圆心在item上部
        int centerX = x + mItemWidth / 2;
        // Lifted by the dot radius plus half the dot gap (integer division); in that 120 px cell
        // the center sits at y + 52 instead of y + 60.
        float centerY = y + mItemHeight / 2 - (mPointRadius + mPointPaddingTop / 2);
        canvas.drawCircle(centerX, centerY, mSelectedRadius, mSelectedPaint);
        // Returning hasScheme tells the base view whether to go on and draw the dot for this day.
        return hasScheme;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //绘制圆点圆心在选中区域下部
        int centerX = x + mItemWidth / 2;
        // In the same cell the dot center is y + 60 + 48 + 2 = y + 110, so the dot spans 104 to
        // 116 and stays inside the 120 px cell.
        float centerY = y + mItemHeight / 2 + (mSelectedRadius + mPointPaddingTop / 2);
        canvas.drawCircle(centerX, centerY, mPointRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        //文本与选中区域同样上移
        int centerX = x + mItemWidth / 2;
        float centerY = y + mItemHeight / 2;
        float offsetY = mPointRadius + mPointPaddingTop / 2;

        //绘制当天选中区域
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(centerX, centerY - offsetY, mSelectedRadius, mCurDayPaint);
        }

        // Subtracting the same offset from mTextBaseLine keeps the number centered in the raised
        // circle.
        float baselineY = y + mTextBaseLine - offsetY;
        String text = String.valueOf(calendar.getDay());
        Paint textPaint;
        // Selected beats today, which beats every other day.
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
