/*
 * Holds one semester record as a serializable bean: its id, alias, enrolment year, begin and end
 * dates, and an enum flag marking whether it is the current semester. Every field is stored and
 * returned as given, with no checks, so each reads as null until its setter runs.
 */
package com.cylavik.eq.student.model.feature.common;

import com.cylavik.eq.student.model.enums.IsNotFlag;

import java.io.Serializable;
import java.util.Date;

/**
 * 学期
 */

public class SemesterModel implements Serializable {
    private String SemesterID;  //学期ID
    private String SemesterAliasName;   //学期别名
    private String EnrollYear;  //入学年份
    /**
     * The getters and setters pass this Date object itself, so a caller that changes a returned
     * Date also changes the stored one; nothing checks that BeginTime comes before EndTime.
     */
    private Date BeginTime;            //开始时间
    private Date EndTime;              //结束时间
    /**
     * Object enum field, so it stays null until set rather than holding a default constant.
     */
    private IsNotFlag CurrentFlag;      //是否是现学期

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String semesterID) {
        SemesterID = semesterID;
    }

    public String getSemesterAliasName() {
        return SemesterAliasName;
    }

    public void setSemesterAliasName(String semesterAliasName) {
        SemesterAliasName = semesterAliasName;
    }

    public String getEnrollYear() {
        return EnrollYear;
    }

    public void setEnrollYear(String enrollYear) {
        EnrollYear = enrollYear;
    }

    public Date getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(Date beginTime) {
        BeginTime = beginTime;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date endTime) {
        EndTime = endTime;
    }

    public IsNotFlag getCurrentFlag() {
        return CurrentFlag;
    }

    public void setCurrentFlag(IsNotFlag currentFlag) {
        CurrentFlag = currentFlag;
    }
}
