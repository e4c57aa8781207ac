/*
 * Holds a course the student is taking: course, class and teacher text, a score status and a
 * nullable final score, plus a weekly schedule stored as JSON. getShowWeekInfo is the only public
 * view of that schedule. It has the private getWeekList parse WeekJsonStr into WeekModel entries
 * once, then joins them through StringUtil.join with " / " as the separator.
 */
package com.cylavik.eq.student.model.feature.my_course;

import com.cylavik.eq.student.model.enums.ScoreStatus;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class LearningCourseModel implements Serializable {
    //课程ID
    private int CourseID;
    //课程名称
    private String CourseName;
    //课程代码
    private String CourseCode;
    //教学班ID
    private int TeachClassID;
    //教学班名称
    private String TeachClassName;
    //自定义周次分配信息
    private String WeekJsonStr;
    //老师列表
    private String Teachers;

    //成绩状态
    private ScoreStatus ScoreStatus;
    //成绩
    private Double FinalScore;

    //===========扩展(view)属性==================
    //自定义周次模型
    private List<WeekModel> weekList;
    //===========扩展(view)属性-End===============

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

    public int getTeachClassID() {
        return TeachClassID;
    }

    public void setTeachClassID(int teachClassID) {
        TeachClassID = teachClassID;
    }

    public String getTeachClassName() {
        return TeachClassName;
    }

    public void setTeachClassName(String teachClassName) {
        TeachClassName = teachClassName;
    }

    public String getWeekJsonStr() {
        return WeekJsonStr;
    }

    public void setWeekJsonStr(String weekJsonStr) {
        WeekJsonStr = weekJsonStr;
    }

    public String getTeachers() {
        return Teachers;
    }

    public void setTeachers(String teachers) {
        Teachers = teachers;
    }

    public com.cylavik.eq.student.model.enums.ScoreStatus getScoreStatus() {
        return ScoreStatus;
    }

    public void setScoreStatus(com.cylavik.eq.student.model.enums.ScoreStatus scoreStatus) {
        ScoreStatus = scoreStatus;
    }

    /**
     * Boxed Double, so a missing score is null rather than 0.0.
     */
    public Double getFinalScore() {
        return FinalScore;
    }

    public void setFinalScore(Double finalScore) {
        FinalScore = finalScore;
    }

    private List<WeekModel> getWeekList() {
        // Parsed once and cached; if WeekJsonStr is null or holds JSON null, Gson returns null,
        // nothing is cached, and the next call parses again.
        if (null == weekList) {
            weekList = GsonUtil.getGson().fromJson(WeekJsonStr, new TypeToken<List<WeekModel>>() {
            }.getType());
        }
        return weekList;
    }

    public String getShowWeekInfo() {
        // StringUtil.join decides how each WeekModel becomes text and what an empty or null list
        // yields.
        return StringUtil.join(" / ", getWeekList());
    }
}
