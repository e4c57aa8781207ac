/*
 * Holds one examine item's ID, its name and its score.
 */
package com.cylavik.eq.student.model.feature.intelligent_teaching;

import java.io.Serializable;

/**
 * 智慧教学 学生成绩详细返回结果
 */

public class TeachClassStudentScoreModel implements Serializable {

    private int ExamineItemID;
    private String ExamineItemName;
    /**
     * Score is a boxed Double and may be null, while ExamineItemID is an int and reads as 0 when
     * unset.
     */
    private Double Score;

    public int getExamineItemID() {
        return ExamineItemID;
    }

    public void setExamineItemID(int examineItemID) {
        ExamineItemID = examineItemID;
    }

    public String getExamineItemName() {
        return ExamineItemName;
    }

    public void setExamineItemName(String examineItemName) {
        ExamineItemName = examineItemName;
    }

    public Double getScore() {
        return Score;
    }

    public void setScore(Double score) {
        Score = score;
    }
}
