/*
 * Holds one record from the detail list of EPJoinedApiModel. It ties a project's ID, title and
 * time span to a semester, to the credit, score and work time recorded for it, and to an
 * ExtraProjectStatus.
 */
package com.cylavik.eq.student.model.feature.extra_project;

import com.cylavik.eq.student.model.enums.ExtraProjectStatus;

import java.io.Serializable;
import java.util.Date;

/**
 * 第二课堂活动 已报名记录
 */

public class EPJoinedDetailModel implements Serializable {

    /**
     * SemesterID is the only semester key in this record and has the same form as the SemesterID
     * of EPJoinedSemesterModel.
     */
    private String SemesterID;
    /**
     * A primitive int, so an unset ID reads as 0 rather than null.
     */
    private int ExtraProjectID;
    private String ProjectTitle;
    private Date ProjectStartTime;
    private Date ProjectEndTime;
    /**
     * Credit, Score and WorkTime are boxed Double and can be null, so unboxing one into a double
     * without a check throws NullPointerException.
     */
    private Double Credit;
    private Double Score;
    private Double WorkTime;
    /**
     * Status stays null until setStatus is called.
     */
    private ExtraProjectStatus Status;

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String semesterID) {
        SemesterID = semesterID;
    }

    public int getExtraProjectID() {
        return ExtraProjectID;
    }

    public void setExtraProjectID(int extraProjectID) {
        ExtraProjectID = extraProjectID;
    }

    public ExtraProjectStatus getStatus() {
        return Status;
    }

    public void setStatus(ExtraProjectStatus joinStatus) {
        this.Status = joinStatus;
    }

    public String getProjectTitle() {
        return ProjectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        ProjectTitle = projectTitle;
    }

    public Date getProjectStartTime() {
        return ProjectStartTime;
    }

    public void setProjectStartTime(Date projectStartTime) {
        ProjectStartTime = projectStartTime;
    }

    public Date getProjectEndTime() {
        return ProjectEndTime;
    }

    public void setProjectEndTime(Date projectEndTime) {
        ProjectEndTime = projectEndTime;
    }

    public Double getCredit() {
        return Credit;
    }

    public void setCredit(Double credit) {
        Credit = credit;
    }

    public Double getScore() {
        return Score;
    }

    public void setScore(Double score) {
        Score = score;
    }

    public Double getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(Double workTime) {
        WorkTime = workTime;
    }
}
