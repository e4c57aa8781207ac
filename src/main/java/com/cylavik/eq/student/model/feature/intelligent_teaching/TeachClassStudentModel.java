/*
 * Holds one teaching-class row for a student: class and course IDs and names, total and final
 * scores, a single string of teacher names, and a ScoreStatus. The accessors store and return
 * values as set.
 */
package com.cylavik.eq.student.model.feature.intelligent_teaching;

import com.cylavik.eq.student.model.enums.ScoreStatus;

import java.io.Serializable;

/**
 * 智慧教学 学生成绩列表返回结果
 */

public class TeachClassStudentModel implements Serializable {

    private int TeachClassID;
    private String TeachClassName;
    private int CourseID;
    private String CourseName;
    /**
     * TotalScore and FinalScore are boxed Double and may be null, so check them before unboxing;
     * the IDs are int and read as 0 when unset.
     */
    private Double TotalScore;
    private Double FinalScore;
    private String TeacherNames;
    /**
     * This field shares its simple name with the enum type ScoreStatus. Inside this class that
     * name in an expression resolves to the field, so use the full type name to reach the enum's
     * constants.
     */
    private ScoreStatus ScoreStatus;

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

    public Double getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(Double totalScore) {
        TotalScore = totalScore;
    }

    public Double getFinalScore() {
        return FinalScore;
    }

    public void setFinalScore(Double finalScore) {
        FinalScore = finalScore;
    }

    public String getTeacherNames() {
        return TeacherNames;
    }

    public void setTeacherNames(String teacherNames) {
        TeacherNames = teacherNames;
    }

    public ScoreStatus getScoreStatus() {
        return ScoreStatus;
    }

    public void setScoreStatus(ScoreStatus scoreStatus) {
        ScoreStatus = scoreStatus;
    }
}
