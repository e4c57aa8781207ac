/*
 * Holds one scoring detail under a coursework scoring item: its id, name, full marks and the score
 * given.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import java.io.Serializable;

public class OTCourseworkExamItemDtlModel implements Serializable {
    private int CourseworkExamItemDID;
    private String ExamItemDtlName;
    private double DetailFullScore;
    /**
     * Boxed Double, so it stays null until a score is set, while DetailFullScore is a primitive
     * that reads 0.0 when unset.
     */
    private Double Score;

    public int getCourseworkExamItemDID() {
        return CourseworkExamItemDID;
    }

    public void setCourseworkExamItemDID(int courseworkExamItemDID) {
        CourseworkExamItemDID = courseworkExamItemDID;
    }

    public String getExamItemDtlName() {
        return ExamItemDtlName;
    }

    public void setExamItemDtlName(String examItemDtlName) {
        ExamItemDtlName = examItemDtlName;
    }

    public double getDetailFullScore() {
        return DetailFullScore;
    }

    public void setDetailFullScore(double detailFullScore) {
        DetailFullScore = detailFullScore;
    }

    public Double getScore() {
        return Score;
    }

    public void setScore(Double score) {
        Score = score;
    }
}
