/*
 * Gathers everything a coursework answer screen needs in one response: the coursework and its
 * class link, its attachments and scoring items, the student's answer with its images and
 * attachments, and whether submitting is allowed. Only getAnswerImagesList derives anything,
 * turning AnswerImageList into numbered display images once and caching them in answerImagesList.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.base.AttachmentSetDtlModel;
import com.cylavik.eq.student.model.base.ImageGalleryDtlModel;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.support.gallery.ImageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程作业考试
 */

public class OTCourseworkApiModel implements Serializable {

    private OTCourseworkModel CourseWork;
    private OTCourseworkTeachClassModel CourseWorkTeachClass;
    private List<AttachmentSetDtlModel> CourseworkAttachmentList;
    private List<OTCourseworkExamItemModel> ExamItemList;
    private OTCourseworkAnswerModel Answer;
    private List<ImageGalleryDtlModel> AnswerImageList;
    private List<AttachmentSetDtlModel> AnswerAttachmentList;
    /**
     * Enum flag, null until set.
     */
    private IsNotFlag CanSubmitFlag;
    /**
     * Cache for getAnswerImagesList, separate from AnswerImageList; null means not yet built.
     */
    private List<ImageModel> answerImagesList;

    public OTCourseworkModel getCourseWork() {
        return CourseWork;
    }

    public void setCourseWork(OTCourseworkModel courseWork) {
        CourseWork = courseWork;
    }

    public OTCourseworkTeachClassModel getCourseWorkTeachClass() {
        return CourseWorkTeachClass;
    }

    public void setCourseWorkTeachClass(OTCourseworkTeachClassModel courseWorkTeachClass) {
        CourseWorkTeachClass = courseWorkTeachClass;
    }

    public List<AttachmentSetDtlModel> getCourseworkAttachmentList() {
        return CourseworkAttachmentList;
    }

    public void setCourseworkAttachmentList(List<AttachmentSetDtlModel> courseworkAttachmentList) {
        CourseworkAttachmentList = courseworkAttachmentList;
    }

    public List<OTCourseworkExamItemModel> getExamItemList() {
        return ExamItemList;
    }

    public void setExamItemList(List<OTCourseworkExamItemModel> examItemList) {
        ExamItemList = examItemList;
    }

    public OTCourseworkAnswerModel getAnswer() {
        return Answer;
    }

    public void setAnswer(OTCourseworkAnswerModel answer) {
        Answer = answer;
    }

    public List<ImageGalleryDtlModel> getAnswerImageList() {
        return AnswerImageList;
    }

    /**
     * Does not clear answerImagesList, so images built earlier are still returned after a new list
     * is set.
     */
    public void setAnswerImageList(List<ImageGalleryDtlModel> answerImageList) {
        AnswerImageList = answerImageList;
    }

    public List<AttachmentSetDtlModel> getAnswerAttachmentList() {
        return AnswerAttachmentList;
    }

    public void setAnswerAttachmentList(List<AttachmentSetDtlModel> answerAttachmentList) {
        AnswerAttachmentList = answerAttachmentList;
    }

    public IsNotFlag getCanSubmitFlag() {
        return CanSubmitFlag;
    }

    public void setCanSubmitFlag(IsNotFlag canSubmitFlag) {
        CanSubmitFlag = canSubmitFlag;
    }

    /**
     * 获取答案图像集
     *
     * @return result
     */
    public List<ImageModel> getAnswerImagesList() {

        if (answerImagesList == null) {
            answerImagesList = new ArrayList<>();
            // A null AnswerImageList yields an empty cached list, not null.
            if (AnswerImageList != null) {
                // Each path is prefixed by plain concatenation, so "/up/" plus "a/b.jpg" gives
                // "/up/a/b.jpg".
                String rootDir = App.getFileUploadPath();
                // The field itself is handed to the sort, so the positions below follow the order
                // that call leaves it in.
                CommonUtils.sortImageGalleryDtlList(AnswerImageList);
                for (int i = 0; i < AnswerImageList.size(); i++) {
                    ImageGalleryDtlModel item = AnswerImageList.get(i);
                    // i + 1 gives 1-based numbers: the first sorted image is 1.
                    answerImagesList.add(new ImageModel(i + 1, item.getImageName(), null, rootDir + item.getFileFullPath()));
                }
            }
        }
        // The same list instance is returned after the first call, so changes callers make to it
        // persist.
        return answerImagesList;
    }

}
