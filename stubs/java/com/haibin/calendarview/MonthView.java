// Stand-in for haibin CalendarView, written from the app's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** This month's days, Sunday first, one row per week; today starts selected. */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar c = (java.util.Calendar) today.clone();
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // These leading cells stay null here, where the library by default fills them with days of
        // the previous month.
        for (int i = 1; i < c.get(java.util.Calendar.DAY_OF_WEEK); i++) mItems.add(null);
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            Calendar calendar = new Calendar(c, today);
            if (calendar.isCurrentDay()) mCurrentItem = mItems.size();
            mItems.add(calendar);
        }
    }

    @Override
    void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean drawScheme = hasScheme;
        if (isSelected) drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme);
        if (drawScheme) onDrawScheme(canvas, calendar, x, y);
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /** Returns whether the scheme is still drawn on this selected day. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
