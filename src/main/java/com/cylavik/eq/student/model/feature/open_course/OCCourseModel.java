/*
 * Plain serializable holder for one open course's details: numeric ID, name, code, introduction,
 * cover image, teachers and total duration, each read and written through a matching getter and
 * setter with no checks or side effects.
 */
package com.cylavik.eq.student.model.feature.open_course;

import java.io.Serializable;

//课程信息
public class OCCourseModel implements Serializable {

    /**
     * Starts at 0, so a course whose ID was never set reads back as ID 0 rather than failing.
     */
    private int CourseID = 0;
    private String CourseName;
    private String CourseCode;
    private String Introduction;
    private String CoverImg;
    private String Teachers;
    /**
     * Starts at 0.0 for the same reason; the value is stored as given, with no unit conversion or
     * range check.
     */
    private double TotalDuration = 0.0;//总时长

    public int getCourseID() {
        return CourseID;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    public String getTeachers() {
        return Teachers;
    }

    public void setTeachers(String teachers) {
        Teachers = teachers;
    }

    public double getTotalDuration() {
        return TotalDuration;
    }

    public void setTotalDuration(double totalDuration) {
        TotalDuration = totalDuration;
    }

}
