/*
 * Extends the exam-item model with a detail id, a detail name and a nullable score, so each detail
 * also carries every parent field, including its own detail list. It is serializable through its
 * parent.
 */
package com.cylavik.eq.student.model.feature.experiment;

/**
 * 实验项目考试项明细表
 */

public class ExpPjtExamItemDtlModel extends ExpPjtExamItemModel {
    private int ExpPjtExamItemDID;//实验项目考试项明细ID
    private String ExamItemDTLName ; //考试项明细名称
    /**
     * Boxed Double; it stays null when no score was set.
     */
    private Double Score;//分数

    public int getExpPjtExamItemDID() {
        return ExpPjtExamItemDID;
    }

    public void setExpPjtExamItemDID(int expPjtExamItemDID) {
        ExpPjtExamItemDID = expPjtExamItemDID;
    }

    public String getExamItemDTLName() {
        return ExamItemDTLName;
    }

    public void setExamItemDTLName(String examItemDTLName) {
        ExamItemDTLName = examItemDTLName;
    }

    public Double getScore() {
        return Score;
    }

    public void setScore(Double score) {
        Score = score;
    }
}
