/*
 * Describes one coursework paper: its exam id, name, description, teaching class, full marks and
 * the student's answer id, with plain accessors and no derived values.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import java.io.Serializable;

public class OTCourseworkModel implements Serializable {
    private int ExamID;
    private String CourseworkName;
    private String Description;
    /**
     * Also present in OTCourseworkTeachClassModel; nothing here keeps the two in step.
     */
    private int TeachClassID;
    private double FullScore;
    /**
     * Primitive int, so it reads 0 when no answer id was set.
     */
    private int AnswerID;

    public int getExamID() {
        return ExamID;
    }

    public void setExamID(int examID) {
        ExamID = examID;
    }

    public String getCourseworkName() {
        return CourseworkName;
    }

    public void setCourseworkName(String courseworkName) {
        CourseworkName = courseworkName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getTeachClassID() {
        return TeachClassID;
    }

    public void setTeachClassID(int teachClassID) {
        TeachClassID = teachClassID;
    }

    public double getFullScore() {
        return FullScore;
    }

    public void setFullScore(double fullScore) {
        FullScore = fullScore;
    }

    public int getAnswerID() {
        return AnswerID;
    }

    public void setAnswerID(int answerID) {
        AnswerID = answerID;
    }
}
