/*
 * Carries one student's answer to one question: the question number, the answer text, and the
 * names and folder of any uploaded images, exposed through plain getters and setters for
 * serialization.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import java.io.Serializable;

/**
 * 答案
 */

public class OTAnswerModel implements Serializable {
    /**
     * 试题对象编号
     */
    private int QuestionID;
    /**
     * 学生答案
     */
    private String Answer;
    /**
     * 学生上传的图片名称
     */
    private String ImageNames;
    /**
     * 学生上传的图片的存储目录路径
     */
    private String FolderPath;

    /**
     * Primitive int, so an unset question number reads as 0.
     */
    public int getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(int questionID) {
        QuestionID = questionID;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getImageNames() {
        return ImageNames;
    }

    /**
     * Image names are held as one String; nothing here splits or checks them.
     */
    public void setImageNames(String imageNames) {
        ImageNames = imageNames;
    }

    public String getFolderPath() {
        return FolderPath;
    }

    public void setFolderPath(String folderPath) {
        FolderPath = folderPath;
    }
}
