/*
 * Holds one semester's totals of credit, score and work time, keyed by a SemesterID of the same
 * form as in EPJoinedDetailModel.
 */
package com.cylavik.eq.student.model.feature.extra_project;

import java.io.Serializable;

/**
 * 第二课堂活动 已报名记录 返回列表
 */

public class EPJoinedSemesterModel implements Serializable {

    private String SemesterID;
    /**
     * The totals are primitive double, so a missing value reads as 0.0, unlike the nullable Double
     * fields of EPJoinedDetailModel; nothing here computes them from detail records.
     */
    private double TotalCredit;
    private double TotalScore;
    private double TotalWorkTime;

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String semesterID) {
        SemesterID = semesterID;
    }

    public double getTotalCredit() {
        return TotalCredit;
    }

    public void setTotalCredit(double totalCredit) {
        TotalCredit = totalCredit;
    }

    public double getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(double totalScore) {
        TotalScore = totalScore;
    }

    public double getTotalWorkTime() {
        return TotalWorkTime;
    }

    public void setTotalWorkTime(double totalWorkTime) {
        TotalWorkTime = totalWorkTime;
    }
}
