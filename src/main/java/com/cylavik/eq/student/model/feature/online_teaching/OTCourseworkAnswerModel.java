/*
 * Holds a student's answer to a coursework paper with its score, review state and teacher comment,
 * and turns the comment's image-gallery JSON into a numbered image list on first request. The list
 * is built once and cached in commentImageList; later calls return that same list, so
 * CommentImageGalleryJson must be set before getCommentImageList is first called.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.base.ImageGalleryDtlModel;
import com.cylavik.eq.student.model.enums.AnswerStatus;
import com.cylavik.eq.student.model.enums.ReviewStatus;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OTCourseworkAnswerModel implements Serializable {
    private int AnswerID;
    private int ExamID;
    private int TeachClassID;
    private Date ExamBeginTime;
    private Date ExamEndTime;
    /**
     * Boxed Double, so it stays null until set, distinct from 0.0.
     */
    private Double Score;
    private String AnswerContent;
    /**
     * Lazy cache filled by getCommentImageList; null means not yet built.
     */
    private List<ImageModel> commentImageList;
    private AnswerStatus AnswerStatus;
    private ReviewStatus ReviewStatus;
    private String CommentContent;
    private String CommentImageGalleryJson;

    public int getAnswerID() {
        return AnswerID;
    }

    public void setAnswerID(int answerID) {
        AnswerID = answerID;
    }

    public int getExamID() {
        return ExamID;
    }

    public void setExamID(int examID) {
        ExamID = examID;
    }

    public int getTeachClassID() {
        return TeachClassID;
    }

    public void setTeachClassID(int teachClassID) {
        TeachClassID = teachClassID;
    }

    public Date getExamBeginTime() {
        return ExamBeginTime;
    }

    public void setExamBeginTime(Date examBeginTime) {
        ExamBeginTime = examBeginTime;
    }

    public Date getExamEndTime() {
        return ExamEndTime;
    }

    public void setExamEndTime(Date examEndTime) {
        ExamEndTime = examEndTime;
    }

    public Double getScore() {
        return Score;
    }

    public void setScore(Double score) {
        Score = score;
    }

    public String getAnswerContent() {
        return AnswerContent;
    }

    public void setAnswerContent(String answerContent) {
        AnswerContent = answerContent;
    }

    public AnswerStatus getAnswerStatus() {
        return AnswerStatus;
    }

    public void setAnswerStatus(AnswerStatus answerStatus) {
        AnswerStatus = answerStatus;
    }

    public ReviewStatus getReviewStatus() {
        return ReviewStatus;
    }

    public void setReviewStatus(ReviewStatus reviewStatus) {
        ReviewStatus = reviewStatus;
    }

    public String getCommentContent() {
        return CommentContent;
    }

    public void setCommentContent(String commentContent) {
        CommentContent = commentContent;
    }

    public String getCommentImageGalleryJson() {
        return CommentImageGalleryJson;
    }

    /**
     * Does not clear commentImageList, so a list built earlier keeps the old images.
     */
    public void setCommentImageGalleryJson(String commentImageGalleryJson) {
        CommentImageGalleryJson = commentImageGalleryJson;
    }

    /**
     * 获取评语图库数据
     *
     * @return result
     */
    public List<ImageModel> getCommentImageList() {

        if (commentImageList == null) {
            commentImageList = new ArrayList<>();
            // Null or empty JSON leaves the cached list empty rather than null.
            if (StringUtil.isStringNotEmpty(CommentImageGalleryJson)) {
                // The TypeToken carries the generic List<ImageGalleryDtlModel> type so Gson builds
                // detail objects; if Gson throws on malformed JSON, the cache has already been set
                // to an empty list and later calls return it.
                List<ImageGalleryDtlModel> imageList = GsonUtil.getGson().fromJson(CommentImageGalleryJson, new TypeToken<List<ImageGalleryDtlModel>>() {
                }.getType());
                // The root folder is joined by plain concatenation, so a root "/up/" and path
                // "a/b.jpg" give "/up/a/b.jpg".
                String rootDir = App.getFileUploadPath();
                // Sorted before numbering, so the 1-based numbers follow this sort's order.
                CommonUtils.sortImageGalleryDtlList(imageList);
                for (int i = 0; i < imageList.size(); i++) {
                    ImageGalleryDtlModel item = imageList.get(i);
                    // i + 1 numbers the images from 1: three entries become 1, 2 and 3.
                    commentImageList.add(new ImageModel(i + 1, item.getImageName(), null, rootDir + item.getFileFullPath()));
                }
            }
        }
        return commentImageList;
    }

}
