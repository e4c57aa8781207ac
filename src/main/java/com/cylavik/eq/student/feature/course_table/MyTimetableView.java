/*
 * Timetable widget that keeps its own current week in realCurWeek in place of the base class's,
 * and reports every change to the week-changed listener.
 */
package com.cylavik.eq.student.feature.course_table;

import android.content.Context;
import android.util.AttributeSet;

import com.cylavik.eq.student.util.DateUtil;
import com.zhuangfei.timetable.TimetableView;

import java.util.Date;

public class MyTimetableView extends TimetableView {

    private int realCurWeek;

    public MyTimetableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int curWeek() {
        return realCurWeek;
    }

    @Override
    public TimetableView curWeek(int newWeek) {
        realCurWeek = newWeek;
        onWeekChangedListener().onWeekChanged(realCurWeek);
        return this;
    }

    @Override
    public TimetableView curWeek(String curWeekStr) {
        // The string form derives the week from the weeks elapsed between the parsed date and
        // today.
        realCurWeek = DateUtil.getConsumingWeeks(DateUtil.parseNormalDate(curWeekStr), new Date());
        onWeekChangedListener().onWeekChanged(realCurWeek);
        return this;
    }

}
