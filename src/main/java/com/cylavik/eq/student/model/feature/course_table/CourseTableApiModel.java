/*
 * Bundles one course-table response: the weeks with their dates, the number of large periods to
 * draw, and the course entries placed on that grid. Both lists are stored and returned as given.
 */
package com.cylavik.eq.student.model.feature.course_table;

import java.io.Serializable;
import java.util.List;

/**
 * 课表
 */

public class CourseTableApiModel implements Serializable {
    private List<WeekNumModel> weekNumList; //周数列表
    /**
     * Primitive int, so it reads 0 if the setter is never called.
     */
    private int maxClassPeriod; //课表展示大节
    private List<CourseTableModel> courseTableList; //课表列表

    public List<WeekNumModel> getWeekNumList() {
        return weekNumList;
    }

    public void setWeekNumList(List<WeekNumModel> weekNumList) {
        this.weekNumList = weekNumList;
    }

    public int getMaxClassPeriod() {
        return maxClassPeriod;
    }

    public void setMaxClassPeriod(int maxClassPeriod) {
        this.maxClassPeriod = maxClassPeriod;
    }

    public List<CourseTableModel> getCourseTableList() {
        return courseTableList;
    }

    public void setCourseTableList(List<CourseTableModel> courseTableList) {
        this.courseTableList = courseTableList;
    }
}
