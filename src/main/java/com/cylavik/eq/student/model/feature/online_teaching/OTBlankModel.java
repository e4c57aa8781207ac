/*
 * Holds one blank of a fill-in question: the question id, which this class can set but not read,
 * and the filled text, which it can both set and read.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import java.io.Serializable;

/**
 * 填空题的一个空
 */
public class OTBlankModel implements Serializable {
    /**
     * 试题ID
     */
    private int QuestionID;
    /**
     * 填写内容
     */
    private String Blank;

    public void setQuestionID(int questionID) {
        QuestionID = questionID;
    }

    public String getBlank() {
        return Blank;
    }

    public void setBlank(String blank) {
        Blank = blank;
    }
}
