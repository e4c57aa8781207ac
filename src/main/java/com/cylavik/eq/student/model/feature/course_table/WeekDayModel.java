/*
 * Pairs a weekday number with its calendar date; WeekNumModel keys its date lookup by this
 * weekday.
 */
package com.cylavik.eq.student.model.feature.course_table;

import java.io.Serializable;
import java.util.Date;

/**
 * 周从周一到周日
 */

public class WeekDayModel implements Serializable {
    private int WeekDay ;  //日
    private Date Date;    //日期 年月日

    public int getWeekDay() {
        return WeekDay;
    }

    public void setWeekDay(int weekDay) {
        WeekDay = weekDay;
    }

    /**
     * The return type is written fully qualified, but it is the same type as the field.
     */
    public java.util.Date getDate() {
        return Date;
    }

    public void setDate(java.util.Date date) {
        Date = date;
    }
}
