/*
 * Holds one scoring item of a coursework paper with its id, name, full marks and the detail rows
 * under it.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import java.io.Serializable;
import java.util.List;

public class OTCourseworkExamItemModel implements Serializable {
    private int CourseworkExamItemID;
    private String ExamItemName;
    private double FullScore;
    /**
     * Held as given; nothing here sums the details or checks their full scores against FullScore.
     */
    private List<OTCourseworkExamItemDtlModel> ExamItemDtlList;

    public int getCourseworkExamItemID() {
        return CourseworkExamItemID;
    }

    public void setCourseworkExamItemID(int courseworkExamItemID) {
        CourseworkExamItemID = courseworkExamItemID;
    }

    public String getExamItemName() {
        return ExamItemName;
    }

    public void setExamItemName(String examItemName) {
        ExamItemName = examItemName;
    }

    public double getFullScore() {
        return FullScore;
    }

    public void setFullScore(double fullScore) {
        FullScore = fullScore;
    }

    /**
     * Returns the list itself, which is null if never set.
     */
    public List<OTCourseworkExamItemDtlModel> getExamItemDtlList() {
        return ExamItemDtlList;
    }

    public void setExamItemDtlList(List<OTCourseworkExamItemDtlModel> examItemDtlList) {
        ExamItemDtlList = examItemDtlList;
    }
}
