/*
 * Extends the on-demand video model with three int ids that tie a video to its course material:
 * the detail id, the set id and the unit link id. CourseTeachMaterialDtlModel.getVideo sets them
 * after parsing, so any values from the video JSON are overwritten.
 */
package com.cylavik.eq.student.model.feature.my_course;

import com.cylavik.eq.student.model.base.VodVideoModel;

public class MCVideoModel extends VodVideoModel {
    //课程资源集明细ID
    private int AttachmentSetDID;

    //资源集ID
    private int AttachmentSetID;

    //课程-教学单元教材单元文件关联ID
    private int CourseTeachMaterialUnitID;

    public int getAttachmentSetDID() {
        return AttachmentSetDID;
    }

    public void setAttachmentSetDID(int attachmentSetDID) {
        AttachmentSetDID = attachmentSetDID;
    }

    public int getAttachmentSetID() {
        return AttachmentSetID;
    }

    public void setAttachmentSetID(int attachmentSetID) {
        AttachmentSetID = attachmentSetID;
    }

    public int getCourseTeachMaterialUnitID() {
        return CourseTeachMaterialUnitID;
    }

    public void setCourseTeachMaterialUnitID(int courseTeachMaterialUnitID) {
        CourseTeachMaterialUnitID = courseTeachMaterialUnitID;
    }
}
