/*
 * Describes one exam item of an experiment project: its id, name, full score and list of detail
 * rows. The detail class extends this one, so each element in the list is itself an exam item. The
 * list is stored and returned as given.
 */
package com.cylavik.eq.student.model.feature.experiment;

import java.io.Serializable;
import java.util.List;

/**
 * 实验项目考试项表
 */

public class ExpPjtExamItemModel implements Serializable {
    private int ExpPjtExamItemID ;//实验项目考试项ID
    private String ExamItemName ;//考试项名称
    /**
     * Primitive double, so an unset full score reads as 0.0, unlike the detail Score, which can be
     * null.
     */
    private double FullScore ;//满分
    private List<ExpPjtExamItemDtlModel> ExamItemDtlList ;//考试项明细列表

    public int getExpPjtExamItemID() {
        return ExpPjtExamItemID;
    }

    public void setExpPjtExamItemID(int expPjtExamItemID) {
        ExpPjtExamItemID = expPjtExamItemID;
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

    public List<ExpPjtExamItemDtlModel> getExamItemDtlList() {
        return ExamItemDtlList;
    }

    public void setExamItemDtlList(List<ExpPjtExamItemDtlModel> examItemDtlList) {
        ExamItemDtlList = examItemDtlList;
    }
}
