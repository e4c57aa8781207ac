/*
 * Holds one week entry of a course timetable as a short label plus detail text, and renders both
 * as one display string.
 */
package com.cylavik.eq.student.model.feature.my_course;

import java.io.Serializable;

public class WeekModel implements Serializable {
    /**
     * 周别0101.周一、周二【第3-4节】
     */
    private String WeekInfoStr;

    /**
     * 周别简短名（"第1周"）或嵌入式课程标语（"考证"）
     */
    private String WeekDesc;

    public String getWeekInfoStr() {
        return WeekInfoStr;
    }

    public void setWeekInfoStr(String weekInfoStr) {
        WeekInfoStr = weekInfoStr;
    }

    public String getWeekDesc() {
        return WeekDesc;
    }

    public void setWeekDesc(String weekDesc) {
        WeekDesc = weekDesc;
    }

    @Override
    public String toString() {
        // Concatenates as WeekDesc【WeekInfoStr】, so "第1周" and "周一" give "第1周【周一】"; a null field
        // prints as "null".
        return WeekDesc + "【" + WeekInfoStr + "】";
    }
}
