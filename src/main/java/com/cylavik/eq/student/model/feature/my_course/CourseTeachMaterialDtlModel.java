/*
 * Extends an attachment-set detail with course material data: the material type, the unit link id,
 * the quote time, several IsNotFlag flags and the on-demand video JSON. getVideo turns that JSON
 * into an MCVideoModel and stamps it with this record's detail, set and unit link ids, so the
 * video can be traced back to its material. The parsed video is cached, so VodVideoJson and the
 * ids should be set before the first getVideo call.
 */
package com.cylavik.eq.student.model.feature.my_course;

import com.cylavik.eq.student.model.base.AttachmentSetDtlModel;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.MaterialType;
import com.cylavik.eq.student.support.json.GsonUtil;

import java.util.Date;

/**
 * The video field is a derived cache with no setter; every other field maps straight through its
 * accessor.
 */
public class CourseTeachMaterialDtlModel extends AttachmentSetDtlModel {
    //*************教材信息*****************/
    //教材资源集ID
    private int AttachmentSetID;

    //教材类型
    private MaterialType MaterialType;

    //课程-教学单元教材单元文件关联ID
    private int CourseTeachMaterialUnitID;

    //引用时间
    private Date QuoteTime;

    //点播视频-播放方式
    private IsNotFlag VodVideoPlayFlag;

    //点播视频JSON
    private String VodVideoJson;

    //必读标志
    private IsNotFlag MustReadFlag;

    //学习标记，即开始学习标记
    private IsNotFlag LearningFlag;

    //完成学习标志
    private IsNotFlag FinishedFlag;

    //视频
    private MCVideoModel video;
    //*************教材信息-End*****************/

    public int getAttachmentSetID() {
        return AttachmentSetID;
    }

    public void setAttachmentSetID(int attachmentSetID) {
        AttachmentSetID = attachmentSetID;
    }

    public com.cylavik.eq.student.model.enums.MaterialType getMaterialType() {
        return MaterialType;
    }

    public void setMaterialType(com.cylavik.eq.student.model.enums.MaterialType materialType) {
        MaterialType = materialType;
    }

    public int getCourseTeachMaterialUnitID() {
        return CourseTeachMaterialUnitID;
    }

    public void setCourseTeachMaterialUnitID(int courseTeachMaterialUnitID) {
        CourseTeachMaterialUnitID = courseTeachMaterialUnitID;
    }

    public Date getQuoteTime() {
        return QuoteTime;
    }

    public void setQuoteTime(Date quoteTime) {
        QuoteTime = quoteTime;
    }

    public IsNotFlag getVodVideoPlayFlag() {
        return VodVideoPlayFlag;
    }

    public void setVodVideoPlayFlag(IsNotFlag vodVideoPlayFlag) {
        VodVideoPlayFlag = vodVideoPlayFlag;
    }

    public String getVodVideoJson() {
        return VodVideoJson;
    }

    public void setVodVideoJson(String vodVideoJson) {
        VodVideoJson = vodVideoJson;
    }

    public IsNotFlag getMustReadFlag() {
        return MustReadFlag;
    }

    public void setMustReadFlag(IsNotFlag mustReadFlag) {
        MustReadFlag = mustReadFlag;
    }

    public IsNotFlag getLearningFlag() {
        return LearningFlag;
    }

    public void setLearningFlag(IsNotFlag learningFlag) {
        LearningFlag = learningFlag;
    }

    public IsNotFlag getFinishedFlag() {
        return FinishedFlag;
    }

    public void setFinishedFlag(IsNotFlag finishedFlag) {
        FinishedFlag = finishedFlag;
    }

    /**
     * Parses VodVideoJson on the first call and caches the video. Returns null when VodVideoJson
     * holds no JSON object.
     */
    public MCVideoModel getVideo() {
        if (null == video) {
            video = GsonUtil.getGson().fromJson(VodVideoJson, MCVideoModel.class);
            // A null parse result is not cached, so each later call parses VodVideoJson again.
            if (null == video) {
                return null;
            }

            // The ids are copied only at parse time, and they overwrite any ids the JSON carried;
            // changing AttachmentSetID or CourseTeachMaterialUnitID afterwards does not update the
            // cached video.
            video.setAttachmentSetDID(getAttachmentSetDID());
            video.setAttachmentSetID(AttachmentSetID);
            video.setCourseTeachMaterialUnitID(CourseTeachMaterialUnitID);
        }
        return video;
    }
}
