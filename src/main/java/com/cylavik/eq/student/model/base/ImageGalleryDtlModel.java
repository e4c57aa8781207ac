/*
 * Describes one image in a gallery by ID, name, full file path, creation time, creator name and
 * sort number. It is a serializable bean with plain accessors and no validation.
 */
package com.cylavik.eq.student.model.base;

import java.io.Serializable;
import java.util.Date;

public class ImageGalleryDtlModel implements Serializable {
    private int ImageGalleryDID;
    private String ImageName;
    private String FileFullPath;
    /**
     * Left null when the data has no value for it.
     */
    private Date CreateTime;
    private String CreateUserName;
    /**
     * Unlike AttachmentSetDtlModel, this field has no SerializedName annotation. With Gson's
     * default field naming it is read from a key spelled exactly SortNum.
     */
    private int SortNum;

    public int getImageGalleryDID() {
        return ImageGalleryDID;
    }

    public void setImageGalleryDID(int imageGalleryDID) {
        ImageGalleryDID = imageGalleryDID;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public String getFileFullPath() {
        return FileFullPath;
    }

    public void setFileFullPath(String fileFullPath) {
        FileFullPath = fileFullPath;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public int getSortNum() {
        return SortNum;
    }

    public void setSortNum(int sortNum) {
        SortNum = sortNum;
    }
}
