// Stand-in for haibin CalendarView, written from the app's callers.
package com.haibin.calendarview;

import java.io.Serializable;

/** One day of the calendar. */
public class Calendar implements Serializable {
    private final int year;
    private final int month;
    private final int day;
    private final boolean currentDay;

    /**
     * Package-private and built from dates; the library's Calendar has a public constructor and
     * setters.
     */
    Calendar(java.util.Calendar date, java.util.Calendar today) {
        year = date.get(java.util.Calendar.YEAR);
        month = date.get(java.util.Calendar.MONTH) + 1;
        day = date.get(java.util.Calendar.DAY_OF_MONTH);
        currentDay = year == today.get(java.util.Calendar.YEAR)
                && date.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR);
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }
}
