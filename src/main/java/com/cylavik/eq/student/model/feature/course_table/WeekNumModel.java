/*
 * Holds one week number and its weekday-to-date list, and builds an Android SparseArray keyed by
 * weekday so a date can be looked up directly.
 */
package com.cylavik.eq.student.model.feature.course_table;

import android.util.SparseArray;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 周次对应列表
 */

public class WeekNumModel implements Serializable {
    private int WeekNum  ; //周次
    private List<WeekDayModel> WeekDayList ;//周日对应年月日

    public int getWeekNum() {
        return WeekNum;
    }

    public void setWeekNum(int weekNum) {
        WeekNum = weekNum;
    }

    public List<WeekDayModel> getWeekDayList() {
        return WeekDayList;
    }

    public void setWeekDayList(List<WeekDayModel> weekDayList) {
        WeekDayList = weekDayList;
    }

    private SparseArray<Date> dateArray ;
    public SparseArray<Date> getDateArray() {
        // The array is built once, on the first call, and WeekDayList must be non-null at that
        // point. Later list changes are not reflected, and a repeated weekday keeps the date put
        // last.
        if (dateArray==null){
            dateArray=new SparseArray<>();
            for (WeekDayModel item:WeekDayList){
                dateArray.put(item.getWeekDay(),item.getDate());
            }
        }
        return dateArray;
    }
}
