/*
 * Models one student question in a course together with the teacher's answer. The plain fields are
 * filled from server data, and three lazily built lists are added for display. The ask and answer
 * image lists are parsed from their JSON strings, sorted with CommonUtils, numbered from 1 and
 * given full paths made from App.getFileUploadPath() and the stored folder path. The audio list is
 * parsed from the answer attachment JSON. Each list is built on the first call to its getter and
 * then kept, so the JSON and folder fields must be set before any of those getters runs.
 */
package com.cylavik.eq.student.model.feature.my_course;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.assist.AudioModel;
import com.cylavik.eq.student.model.base.AttachmentSetDtlModel;
import com.cylavik.eq.student.model.base.ImageGalleryDtlModel;
import com.cylavik.eq.student.model.enums.AnswerQuestionStatus;
import com.cylavik.eq.student.model.enums.AskQuestionStatus;
import com.cylavik.eq.student.model.enums.UploadStatus;
import com.cylavik.eq.student.model.enums.VisibleFlag;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The capitalized fields map straight through their accessors, while the three lowercase list
 * fields are derived caches that have no setters.
 */
public class AskQuestionModel implements Serializable {
    //提问-问题ID
    private int AskQuestionID;

    //提问-编号
    private int AskQuestionNo;

    //提问-问题内容说明
    private String QuestionContent;

    //课程ID
    private int CourseID;

    //学期ID
    private String SemesterID;

    //教学单元ID
    private Integer SyllabusTeachUnitID;

    //提问者-教学班级ID
    private int TeachClassID;

    //提问者-教学班级名称
    private String TeachClassName;


    //**********提问者信息*************/
    //提问者-用户ID，即提问人
    private int AskUserID;

    //提问者-姓名，即提问人
    private String AskUserName;

    //提问者-学号，即提问人
    private String StudentNUM;

    //提问者-用户照片，即提问人
    private String AskUserPhoto;

    //提问-创建时间
    private Date AskCreateTime;

    //提问-提交时间，即提问时间
    private Date AskSubmitTime;

    //*************提问者信息-End********/

    //**********提问问题资源*************/
    //提问-图像画廊ID
    private int AskImageGalleryID;

    //提问-图像文件夹路径
    private String AskImageFolderPath;

    //提问-图片组文件路径json
    private String AskImageJson;

    //**********提问问题资源-End*************/

    //**********解答信息*************/
    //解答-问题区ID
    private int AnswerQuestionID;

    //解答-问题内容即解答
    private String AnswerContent;

    //解答-解答者用户ID，即解答人
    private int AnswerUserID;

    //解答-解答者名称，即解答人
    private String AnswerUserName;

    //解答-解答者用户照片，即解答人
    private String AnswerUserPhoto;

    //解答-创建时间
    private Date AnswerCreateTime;

    //解答-提交时间
    private Date AnswerSubmitTime;

    //************解答信息-End**********/

    //**********解答问题资源*************/
    //解答-图像画廊ID
    private int AnswerImageGalleryID;

    //解答-图像文件夹路径
    private String AnswerImageFolderPath;

    //解答-图片组文件路径json
    private String AnswerImageJson;

    //解答-问题附件JSON
    private String AnswerAttachmentJson;

    //*************解答问题资源-End****************/

    //问题可见标志
    private VisibleFlag VisibleFlag;

    //提问状态
    private AskQuestionStatus AskStatus;

    //回答状态
    private AnswerQuestionStatus AnswerStatus;

    /**
     * Cache for getAskImageList; null means not built yet, and once set it is returned as is even
     * if AskImageJson changes later.
     */
    private List<ImageModel> askImageList;

    /**
     * Cache for getAnswerImageList, built from AnswerImageJson and AnswerImageFolderPath on first
     * access.
     */
    private List<ImageModel> answerImageList;

    /**
     * Cache for getAnswerAudioList, built from AnswerAttachmentJson on first access.
     */
    private List<AudioModel> answerAudioList;

    public int getAskQuestionID() {
        return AskQuestionID;
    }

    public void setAskQuestionID(int askQuestionID) {
        AskQuestionID = askQuestionID;
    }

    public int getAskQuestionNo() {
        return AskQuestionNo;
    }

    public void setAskQuestionNo(int askQuestionNo) {
        AskQuestionNo = askQuestionNo;
    }

    public String getQuestionContent() {
        return QuestionContent;
    }

    public void setQuestionContent(String questionContent) {
        QuestionContent = questionContent;
    }

    public int getCourseID() {
        return CourseID;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String semesterID) {
        SemesterID = semesterID;
    }

    /**
     * Boxed, so the unit can be absent; callers must handle null here rather than expect a 0
     * default.
     */
    public Integer getSyllabusTeachUnitID() {
        return SyllabusTeachUnitID;
    }

    public void setSyllabusTeachUnitID(Integer syllabusTeachUnitID) {
        SyllabusTeachUnitID = syllabusTeachUnitID;
    }

    public int getTeachClassID() {
        return TeachClassID;
    }

    public void setTeachClassID(int teachClassID) {
        TeachClassID = teachClassID;
    }

    public String getTeachClassName() {
        return TeachClassName;
    }

    public void setTeachClassName(String teachClassName) {
        TeachClassName = teachClassName;
    }

    public int getAskUserID() {
        return AskUserID;
    }

    public void setAskUserID(int askUserID) {
        AskUserID = askUserID;
    }

    public String getAskUserName() {
        return AskUserName;
    }

    public void setAskUserName(String askUserName) {
        AskUserName = askUserName;
    }

    public String getStudentNUM() {
        return StudentNUM;
    }

    public void setStudentNUM(String studentNUM) {
        StudentNUM = studentNUM;
    }

    public String getAskUserPhoto() {
        return AskUserPhoto;
    }

    public void setAskUserPhoto(String askUserPhoto) {
        AskUserPhoto = askUserPhoto;
    }

    public Date getAskCreateTime() {
        return AskCreateTime;
    }

    public void setAskCreateTime(Date askCreateTime) {
        AskCreateTime = askCreateTime;
    }

    public Date getAskSubmitTime() {
        return AskSubmitTime;
    }

    public void setAskSubmitTime(Date askSubmitTime) {
        AskSubmitTime = askSubmitTime;
    }

    public int getAskImageGalleryID() {
        return AskImageGalleryID;
    }

    public void setAskImageGalleryID(int askImageGalleryID) {
        AskImageGalleryID = askImageGalleryID;
    }

    public String getAskImageFolderPath() {
        return AskImageFolderPath;
    }

    public void setAskImageFolderPath(String askImageFolderPath) {
        AskImageFolderPath = askImageFolderPath;
    }

    public String getAskImageJson() {
        return AskImageJson;
    }

    public void setAskImageJson(String askImageJson) {
        AskImageJson = askImageJson;
    }

    public int getAnswerQuestionID() {
        return AnswerQuestionID;
    }

    public void setAnswerQuestionID(int answerQuestionID) {
        AnswerQuestionID = answerQuestionID;
    }

    public String getAnswerContent() {
        return AnswerContent;
    }

    public void setAnswerContent(String answerContent) {
        AnswerContent = answerContent;
    }

    public int getAnswerUserID() {
        return AnswerUserID;
    }

    public void setAnswerUserID(int answerUserID) {
        AnswerUserID = answerUserID;
    }

    public String getAnswerUserName() {
        return AnswerUserName;
    }

    public void setAnswerUserName(String answerUserName) {
        AnswerUserName = answerUserName;
    }

    public String getAnswerUserPhoto() {
        return AnswerUserPhoto;
    }

    public void setAnswerUserPhoto(String answerUserPhoto) {
        AnswerUserPhoto = answerUserPhoto;
    }

    public Date getAnswerCreateTime() {
        return AnswerCreateTime;
    }

    public void setAnswerCreateTime(Date answerCreateTime) {
        AnswerCreateTime = answerCreateTime;
    }

    public Date getAnswerSubmitTime() {
        return AnswerSubmitTime;
    }

    public void setAnswerSubmitTime(Date answerSubmitTime) {
        AnswerSubmitTime = answerSubmitTime;
    }

    public int getAnswerImageGalleryID() {
        return AnswerImageGalleryID;
    }

    public void setAnswerImageGalleryID(int answerImageGalleryID) {
        AnswerImageGalleryID = answerImageGalleryID;
    }

    public String getAnswerImageFolderPath() {
        return AnswerImageFolderPath;
    }

    public void setAnswerImageFolderPath(String answerImageFolderPath) {
        AnswerImageFolderPath = answerImageFolderPath;
    }

    public String getAnswerImageJson() {
        return AnswerImageJson;
    }

    public void setAnswerImageJson(String answerImageJson) {
        AnswerImageJson = answerImageJson;
    }

    public String getAnswerAttachmentJson() {
        return AnswerAttachmentJson;
    }

    public void setAnswerAttachmentJson(String answerAttachmentJson) {
        AnswerAttachmentJson = answerAttachmentJson;
    }

    public VisibleFlag getVisibleFlag() {
        return VisibleFlag;
    }

    public void setVisibleFlag(VisibleFlag visibleFlag) {
        VisibleFlag = visibleFlag;
    }

    public AskQuestionStatus getAskStatus() {
        return AskStatus;
    }

    public void setAskStatus(AskQuestionStatus askStatus) {
        AskStatus = askStatus;
    }

    public AnswerQuestionStatus getAnswerStatus() {
        return AnswerStatus;
    }

    public void setAnswerStatus(AnswerQuestionStatus answerStatus) {
        AnswerStatus = answerStatus;
    }

    public List<ImageModel> getAskImageList(){
        // Built only once: any non-null list, including an empty one, is returned directly on
        // later calls.
        if (null == askImageList) {
            askImageList = new ArrayList<>();

            // With no image JSON the result stays an empty list, never null.
            if (StringUtil.isStringNotEmpty(AskImageJson)) {
                // The path prefix is the upload root followed by the ask folder path, and each
                // image name is appended to it below, e.g. root + folder + a.jpg.
                String filePath = App.getFileUploadPath() + AskImageFolderPath;
                // The TypeToken passes the generic List<ImageGalleryDtlModel> type to Gson, which
                // a plain class literal cannot express.
                List<ImageGalleryDtlModel> imageList =
                        GsonUtil.getGson().fromJson(AskImageJson, new TypeToken<List<ImageGalleryDtlModel>>(){}.getType());

                //排序
                CommonUtils.sortImageGalleryDtlList(imageList);
                String fileName = "";
                int id;
                // Ids come from the position after sorting, so they follow the sorted order and
                // not the JSON order: for sorted names a.jpg and b.jpg the models get ids 1 and 2,
                // with paths ending in a.jpg and b.jpg.
                for (int i = 0; i < imageList.size(); i++) {
                    fileName = imageList.get(i).getImageName();
                    //id从1开始
                    id = i + 1;
                    //添加
                    askImageList.add(new ImageModel(id, fileName, null, filePath + fileName));
                }
            }
        }
        return askImageList;
    }

    public List<ImageModel> getAnswerImageList(){
        // Same lazy build as getAskImageList but from the answer-side JSON; the two lists share no
        // state.
        if (null == answerImageList) {
            answerImageList = new ArrayList<>();

            //添加图片
            if (StringUtil.isStringNotEmpty(AnswerImageJson)) {
                // Answer images are resolved under AnswerImageFolderPath, not the ask folder.
                String filePath = App.getFileUploadPath() + AnswerImageFolderPath;
                List<ImageGalleryDtlModel> imageList =
                        GsonUtil.getGson().fromJson(AnswerImageJson, new TypeToken<List<ImageGalleryDtlModel>>(){}.getType());

                //排序
                CommonUtils.sortImageGalleryDtlList(imageList);
                String fileName = "";
                int id;
                // Numbering restarts at 1 for answer images, independent of the ask list.
                for (int i = 0; i < imageList.size(); i++) {
                    fileName = imageList.get(i).getImageName();
                    //id从1开始
                    id = i + 1;
                    //添加
                    answerImageList.add(new ImageModel(id, fileName, null, filePath + fileName));
                }
            }
        }
        return answerImageList;
    }

    public List<AudioModel> getAnswerAudioList() {
        // Built once, and an empty list is cached too, so changes to AnswerAttachmentJson after
        // the first call are not seen.
        if (null == answerAudioList) {
            answerAudioList = new ArrayList<>();

            //添加音频
            if (StringUtil.isStringNotEmpty(AnswerAttachmentJson)) {
                // Each attachment detail becomes one AudioModel in JSON order; unlike the image
                // lists, there is no sorting step.
                List<AttachmentSetDtlModel> audioList = GsonUtil.getGson().fromJson(AnswerAttachmentJson,
                        new TypeToken<List<AttachmentSetDtlModel>>(){}.getType());

                AttachmentSetDtlModel detail;
                AudioModel audio;
                for (int i = 0; i < audioList.size(); i++) {
                    detail = audioList.get(i);

                    audio = new AudioModel();
                    // The model id takes the detail's VodVideoID, while VideoID goes into a
                    // separate field, so the two identifiers stay apart.
                    audio.setId(detail.getVodVideoID());
                    audio.setVideoId(detail.getVideoID());
                    audio.setName(detail.getTitle());
                    audio.setDuration(detail.getDuration());
                    audio.setSize(audio.getSize());
                    // These flags mark every entry as remote, already uploaded and playable,
                    // whatever the detail contains.
                    audio.setLocal(false);
                    audio.setUploadStatus(UploadStatus.Upload_Succeed);
                    audio.setCanPlay(true);

                    answerAudioList.add(audio);
                }
            }
        }
        return answerAudioList;
    }

}
