/*
 * Describes one attachment of a set by ID, name, type, full file path, creation time, creator name
 * and sort number. It extends VodVideoModel, so an attachment can be used wherever that type is
 * expected.
 */
package com.cylavik.eq.student.model.base;

import com.cylavik.eq.student.model.enums.AttachmentType;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AttachmentSetDtlModel extends VodVideoModel {
    private int AttachmentSetDID;
    private String AttachmentName;
    private AttachmentType AttachmentType;
    private String FileFullPath;
    /**
     * Stays null when the data has no creation time, so callers must allow for null.
     */
    private Date CreateTime;
    private String CreateUserName;
    /**
     * Gson reads the JSON key SortNUM into this field and writes SortNUM on output. A key spelled
     * SortNum is not matched, because key matching is case-sensitive.
     */
    @SerializedName("SortNUM")
    private int SortNum;

    public int getAttachmentSetDID() {
        return AttachmentSetDID;
    }

    public void setAttachmentSetDID(int attachmentSetDID) {
        AttachmentSetDID = attachmentSetDID;
    }

    public String getAttachmentName() {
        return AttachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        AttachmentName = attachmentName;
    }

    public AttachmentType getAttachmentType() {
        return AttachmentType;
    }

    public void setAttachmentType(AttachmentType attachmentType) {
        AttachmentType = attachmentType;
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
