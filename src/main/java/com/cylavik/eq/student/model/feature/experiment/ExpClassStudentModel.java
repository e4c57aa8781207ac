/*
 * Carries one student's record in an experiment class. It holds the class, course and project ids
 * and names, how the exam is held and scored, the score and make-up score, the mark type, the
 * score status and an answer id. Score, MakeUpScore and AnswerID are boxed, so null can mean no
 * value. The int ids default to 0 instead. All accessors store and return values as given.
 */
package com.cylavik.eq.student.model.feature.experiment;

import com.cylavik.eq.student.model.enums.ExpExamType;
import com.cylavik.eq.student.model.enums.ExpExamWay;
import com.cylavik.eq.student.model.enums.ExpProjectProperty;
import com.cylavik.eq.student.model.enums.MarkType;
import com.cylavik.eq.student.model.enums.ScoreStatus;

import java.io.Serializable;

/**
 * 实验班级
 */

public class ExpClassStudentModel implements Serializable {
    private int ExpClassID  ; //实验班级id
    private String ExpClassName ; //实验班级名称
    private int CourseID  ;  //课程ID
    private String CourseName ;  //课程名称
    private int ExpProjectID  ; //实验项目ID
    private String ExpProjectName ; //实验项目名称
    private ExpProjectProperty ExpProjectProperty;//实验属性
    private ExpExamType ExpExamType;//考试方式
    /**
     * These fields share their enum type's name; inside this class such a name in an expression
     * refers to the field, while in declarations it still names the type.
     */
    private ExpExamWay ExpExamWay;//成绩计算方式
    /**
     * Boxed Double, so code that unboxes it into a double must check for null first or it throws.
     */
    private Double Score ; //成绩
    /**
     * Also boxed and independent of Score; nothing here ties its presence to the score status
     * value.
     */
    private Double MakeUpScore ; //补考成绩
    private MarkType ExpMarkType; //评分方式 0未配置 1初评 2终评 3重修 用于区分普通成绩和终评成绩
    private ScoreStatus ScoreStatus;//成绩状态 0未录入 1已录入 2待补考 3已补考
    /**
     * Integer keeps "no answer" (null) distinct from an id of 0.
     */
    private Integer AnswerID; //答卷ID

    public int getExpClassID() {
        return ExpClassID;
    }

    public void setExpClassID(int expClassID) {
        ExpClassID = expClassID;
    }

    public String getExpClassName() {
        return ExpClassName;
    }

    public void setExpClassName(String expClassName) {
        ExpClassName = expClassName;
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

    public int getExpProjectID() {
        return ExpProjectID;
    }

    public void setExpProjectID(int expProjectID) {
        ExpProjectID = expProjectID;
    }

    public String getExpProjectName() {
        return ExpProjectName;
    }

    public void setExpProjectName(String expProjectName) {
        ExpProjectName = expProjectName;
    }

    public ExpProjectProperty getExpProjectProperty() {
        return ExpProjectProperty;
    }

    public void setExpProjectProperty(ExpProjectProperty expProjectProperty) {
        ExpProjectProperty = expProjectProperty;
    }

    public ExpExamType getExpExamType() {
        return ExpExamType;
    }

    public void setExpExamType(ExpExamType expExamType) {
        ExpExamType = expExamType;
    }

    public ExpExamWay getExpExamWay() {
        return ExpExamWay;
    }

    public void setExpExamWay(ExpExamWay expExamWay) {
        ExpExamWay = expExamWay;
    }

    public Double getScore() {
        return Score;
    }

    public void setScore(Double score) {
        Score = score;
    }

    public Double getMakeUpScore() {
        return MakeUpScore;
    }

    public void setMakeUpScore(Double makeUpScore) {
        MakeUpScore = makeUpScore;
    }

    public com.cylavik.eq.student.model.enums.ScoreStatus getScoreStatus() {
        return ScoreStatus;
    }

    public void setScoreStatus(com.cylavik.eq.student.model.enums.ScoreStatus scoreStatus) {
        ScoreStatus = scoreStatus;
    }

    public MarkType getExpMarkType() {
        return ExpMarkType;
    }

    public void setExpMarkType(MarkType expMarkType) {
        ExpMarkType = expMarkType;
    }

    public Integer getAnswerID() {
        return AnswerID;
    }

    public void setAnswerID(Integer answerID) {
        AnswerID = answerID;
    }
}
