/*
 * Holds the link between a question and its image gallery entry: the question ID, a gallery ID
 * that may be null, and the file server folder path, all exposed through plain getters and
 * setters.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import java.io.Serializable;

public class OTGalleryModel implements Serializable {
    /**
     * 试题ID
     */
    private int QuestionID;
    /**
     * 图片库ID
     */
    private Integer ImageGalleryID;
    /**
     * 文件服务器文件夹
     */
    private String FolderPath;

    public int getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(int questionID) {
        QuestionID = questionID;
    }

    public Integer getImageGalleryID() {
        return ImageGalleryID;
    }

    public void setImageGalleryID(Integer imageGalleryID) {
        ImageGalleryID = imageGalleryID;
    }

    public String getFolderPath() {
        return FolderPath;
    }

    public void setFolderPath(String folderPath) {
        FolderPath = folderPath;
    }
}
