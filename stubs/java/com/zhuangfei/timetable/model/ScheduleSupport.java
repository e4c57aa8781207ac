// Stand-in for zhuangfei TimetableView, written from the app's callers.
package com.zhuangfei.timetable.model;

public class ScheduleSupport {
    public static boolean isThisWeek(Schedule schedule, int curWeek) {
        return schedule.getWeekList() != null && schedule.getWeekList().contains(curWeek);
    }
}
