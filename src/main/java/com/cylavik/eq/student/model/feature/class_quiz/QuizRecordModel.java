/*
 * Serializable bean of twelve fields (six int identifiers, a Date, a double point value and four
 * strings), each reached through a getter and setter pair with no checks or logic.
 */
package com.cylavik.eq.student.model.feature.class_quiz;

import java.io.Serializable;
import java.util.Date;

public class QuizRecordModel implements Serializable {
    /**
     * Unset int fields read as 0, so a missing identifier cannot be told apart from 0.
     */
    private int QuizRecordID;
    private int SyllabusQuizID;
    private int TeachClassID;
    private int TeacherID;
    private int StudentID;
    /**
     * getQuizTime hands back the stored Date itself, so changing that Date changes this record
     * too; setQuizTime likewise keeps the caller's object.
     */
    private Date QuizTime;
    /**
     * Primitive double defaulting to 0.0, so an unset value looks the same as zero points.
     */
    private double QuizPoint;
    private String UserName;
    private String StudentNUM;
    private String QuizName;
    /**
     * QuizGroupModel's record constructor takes its courseID as a separate argument rather than
     * reading this field.
     */
    private int CourseID;
    private String CourseName;

    public int getQuizRecordID() {
        return QuizRecordID;
    }

    public void setQuizRecordID(int quizRecordID) {
        QuizRecordID = quizRecordID;
    }

    public int getSyllabusQuizID() {
        return SyllabusQuizID;
    }

    public void setSyllabusQuizID(int syllabusQuizID) {
        SyllabusQuizID = syllabusQuizID;
    }

    public int getTeachClassID() {
        return TeachClassID;
    }

    public void setTeachClassID(int teachClassID) {
        TeachClassID = teachClassID;
    }

    public int getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(int teacherID) {
        TeacherID = teacherID;
    }

    public int getStudentID() {
        return StudentID;
    }

    public void setStudentID(int studentID) {
        StudentID = studentID;
    }

    public Date getQuizTime() {
        return QuizTime;
    }

    public void setQuizTime(Date quizTime) {
        QuizTime = quizTime;
    }

    public double getQuizPoint() {
        return QuizPoint;
    }

    public void setQuizPoint(double quizPoint) {
        QuizPoint = quizPoint;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getStudentNUM() {
        return StudentNUM;
    }

    public void setStudentNUM(String studentNUM) {
        StudentNUM = studentNUM;
    }

    public String getQuizName() {
        return QuizName;
    }

    public void setQuizName(String quizName) {
        QuizName = quizName;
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
}
