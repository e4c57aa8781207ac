/*
 * Represents one online-teaching question, or a question group whose parts sit in SubQuestionList.
 * It carries a stored answer, a locally edited answer, and lazily built views of the raw server
 * fields: blanks counted from the title, options parsed from ExtendJson, and image lists built
 * from pipe-separated names. Answers move in a cycle: setAnswerToLocalAndOption copies Answer into
 * localAnswer and marks options or blanks, callers edit those, setLocalAnswerFromOption rebuilds
 * localAnswer, and getOTAnswerJson or setAnswerFromLocal carry it onward. Multi-part answers use
 * the separator &|#, and most status checks recurse into sub-questions when GroupQuestionID is -1.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.model.enums.DifficultyLevel;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.QuestionType;
import com.cylavik.eq.student.model.enums.SyncStatus;
import com.cylavik.eq.student.model.enums.UploadStatus;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OTQuestionModel implements Serializable {
    /**
     * 试题ID
     */
    private int QuestionID;
    /**
     * 所属题组ID
     */
    private int GroupQuestionID;
    /**
     * 试题题干
     */
    private String QuestionTitle;
    /**
     * 试题类型
     */
    private QuestionType QuestionType;
    /**
     * 试题使用范围，如5个A选1课件习题
     */
    private String Prompt;
    /**
     * 难易程度
     */
    private DifficultyLevel DifficultyLevel;
    /**
     * 试题的图片ID
     */
    private Integer ImageGalleryID;
    /**
     * 排序号
     */
    private Integer SortNUM;
    /**
     * 作答答案
     */
    private String Answer;
    /**
     * 参考答案
     */
    private String ReferAnswer;
    /**
     * 分值
     */
    private double Score;
    /**
     * 实际分值
     */
    private Double ActualScore;
    /**
     * 选项（多个选项以json格式存储）
     */
    private String ExtendJson;
    /**
     * 收藏标记
     */
    private IsNotFlag FavoriteFlag;
    /**
     * 试题图片名称，多个以“|”分隔
     */
    private String QuestionImageNames;
    /**
     * 试题图片的服务器文件夹
     */
    private String QuestionFolderPath;
    /**
     * 答案细节图片ID
     */
    private Integer AnswerImageGalleryID;
    /**
     * 答案细节图片名称，多个以“|”分隔
     */
    private String AnswerDTLImageNames;
    /**
     * 答案细节图片的服务器文件夹
     */
    private String AnswerDTLFolderPath;
    /**
     * 子题列表
     */
    private List<OTQuestionModel> SubQuestionList;

    /**
     * 该试题要求数量
     */
    private int RequestNum;

    /**
     * 是否不会作答
     */
    private boolean cannotAnswer;

    /**
     * 本地保存的答案
     */
    private String localAnswer;

    /**
     * 填空题空格数量
     */
    private int blankCount;
    /**
     * 填空题空格列表
     */
    private List<OTBlankModel> blankList;
    /**
     * 填空题空格的答案
     */
    private List<OTBlankModel> blankKeyList;
    /**
     * 选择题选项列表
     */
    private List<OTOptionModel> optionList;
    /**
     * 试题图片列表
     */
    private List<ImageModel> questionImageList;
    /**
     * 答案图片列表
     */
    private List<ImageModel> answerImageList;

    /**
     * 数据同步状态
     */
    private SyncStatus answerSyncStatus;
    /**
     * Sync state of the answer images, kept apart from answerSyncStatus. The image sync checks
     * compare against it, so a null status counts as neither synced nor unsynced.
     */
    private SyncStatus imageSyncStatus;

    public int getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(int questionID) {
        QuestionID = questionID;
    }

    public int getGroupQuestionID() {
        return GroupQuestionID;
    }

    public void setGroupQuestionID(int groupQuestionID) {
        GroupQuestionID = groupQuestionID;
    }

    public String getQuestionTitle() {
        return QuestionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        QuestionTitle = questionTitle;
    }

    public QuestionType getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(QuestionType questionType) {
        QuestionType = questionType;
    }

    public String getPrompt() {
        return Prompt;
    }

    public void setPrompt(String prompt) {
        Prompt = prompt;
    }

    public DifficultyLevel getDifficultyLevel() {
        return DifficultyLevel;
    }

    public void setDifficultyLevel(DifficultyLevel difficultyLevel) {
        DifficultyLevel = difficultyLevel;
    }

    public Integer getImageGalleryID() {
        return ImageGalleryID;
    }

    public void setImageGalleryID(Integer imageGalleryID) {
        ImageGalleryID = imageGalleryID;
    }

    public Integer getSortNUM() {
        return SortNUM;
    }

    public void setSortNUM(Integer sortNUM) {
        SortNUM = sortNUM;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getReferAnswer() {
        return ReferAnswer;
    }

    public void setReferAnswer(String referAnswer) {
        ReferAnswer = referAnswer;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public Double getActualScore() {
        return ActualScore;
    }

    public void setActualScore(Double actualScore) {
        ActualScore = actualScore;
    }

    public String getExtendJson() {
        return ExtendJson;
    }

    public void setExtendJson(String extendJson) {
        ExtendJson = extendJson;
    }

    public IsNotFlag getFavoriteFlag() {
        return FavoriteFlag;
    }

    public void setFavoriteFlag(IsNotFlag favoriteFlag) {
        FavoriteFlag = favoriteFlag;
    }

    public String getQuestionImageNames() {
        return QuestionImageNames;
    }

    public void setQuestionImageNames(String questionImageNames) {
        QuestionImageNames = questionImageNames;
    }

    public String getQuestionFolderPath() {
        return QuestionFolderPath;
    }

    public void setQuestionFolderPath(String questionFolderPath) {
        QuestionFolderPath = questionFolderPath;
    }

    public Integer getAnswerImageGalleryID() {
        return AnswerImageGalleryID;
    }

    public void setAnswerImageGalleryID(Integer answerImageGalleryID) {
        AnswerImageGalleryID = answerImageGalleryID;
    }

    public String getAnswerDTLImageNames() {
        return AnswerDTLImageNames;
    }

    public void setAnswerDTLImageNames(String answerDTLImageNames) {
        AnswerDTLImageNames = answerDTLImageNames;
    }

    public String getAnswerDTLFolderPath() {
        return AnswerDTLFolderPath;
    }

    public void setAnswerDTLFolderPath(String answerDTLFolderPath) {
        AnswerDTLFolderPath = answerDTLFolderPath;
    }

    public void setSubQuestionList(List<OTQuestionModel> subQuestionList) {
        SubQuestionList = subQuestionList;
    }

    public List<OTQuestionModel> getSubQuestionList() {
        return SubQuestionList;
    }

    public int getRequestNum() {
        return RequestNum;
    }

    public void setRequestNum(int requestNum) {
        RequestNum = requestNum;
    }

    public boolean isCannotAnswer() {
        return cannotAnswer;
    }

    public void setCannotAnswer(boolean cannotAnswer) {
        this.cannotAnswer = cannotAnswer;
    }

    public String getLocalAnswer() {
        return localAnswer;
    }

    public void setLocalAnswer(String localAnswer) {
        this.localAnswer = localAnswer;
    }

    /**
     * Counts each run of three or more underscores in the title as one blank, so "A ___ and
     * ______" gives 2. The count is cached in blankCount, but a result of 0 is recomputed on every
     * call, because 0 also means "not yet counted".
     */
    private int getBlankCount() {
        if (blankCount == 0) {
            Matcher matcher = Pattern.compile("_{3,}").matcher(QuestionTitle);
            while (matcher.find()) {
                blankCount += 1;
            }
        }
        return blankCount;
    }

    /**
     * Creates one empty blank for each counted blank, tags it with this question's ID, and caches
     * the list. Positions follow the order of the underscore runs in the title.
     */
    public List<OTBlankModel> getBlankList() {
        if (blankList == null) {
            blankList = new ArrayList<>();
            int n = getBlankCount();
            for (int i = 0; i < n; ++i) {
                OTBlankModel blankModel = new OTBlankModel();
                blankModel.setQuestionID(QuestionID);
                blankList.add(blankModel);
            }
        }
        return blankList;
    }

    /**
     * Builds the reference answer for each blank by splitting ReferAnswer on &|#. If the number of
     * parts differs from the blank count, for example 3 blanks but "x&|#y", the method returns
     * null instead of a list.
     */
    public List<OTBlankModel> getBlankKeyList() {
        if (blankKeyList == null) {
            blankKeyList = new ArrayList<>();
            int n = getBlankCount();
            // The pipe is escaped so the pattern matches the literal separator &|#, which
            // StringUtil.join writes elsewhere in this class.
            List<String> list = StringUtil.split(ReferAnswer, "&\\|#");
            if (n != list.size()) {
                return null;
            }
            for (int i = 0; i < n; ++i) {
                OTBlankModel blankModel = new OTBlankModel();
                blankModel.setQuestionID(QuestionID);
                blankModel.setBlank(list.get(i));
                blankKeyList.add(blankModel);
            }
        }
        return blankKeyList;
    }

    /**
     * 题目选项，按字母顺序排列
     */
    public List<OTOptionModel> getOptionList() {
        // ExtendJson is parsed with Gson only on the first call, then sorted and cached. Because
        // the same option objects are returned on later calls, their selected flags persist
        // between calls.
        if (optionList == null) {
            Type type = new TypeToken<List<OTOptionModel>>() {
            }.getType();
            optionList = GsonUtil.getGson().fromJson(ExtendJson, type);
            // Sorts by string comparison of OptionNo, so options C, A, B become A, B, C.
            Collections.sort(optionList, (oModel, nModel) -> {
                // 升序
                return oModel.getOptionNo().compareTo(nModel.getOptionNo());
            });
        }
        return optionList;
    }

    /**
     * 试题图片列表
     */
    public List<ImageModel> getQuestionImageList() {
        // Uses the same lazy build as the option images: names are split on |, numbered from 1,
        // and given the path App.getFileUploadPath() plus QuestionFolderPath plus the name. The
        // list is cached after the first call.
        if (questionImageList == null) {
            questionImageList = new ArrayList<>();
            if (StringUtil.isStringNotEmpty(QuestionImageNames)) {
                String folderPath = App.getFileUploadPath() + QuestionFolderPath;
                List<String> fileNameList = StringUtil.split(QuestionImageNames, "\\|");
                for (int i = 0; i < fileNameList.size(); i++) {
                    String fileName = fileNameList.get(i);
                    questionImageList.add(new ImageModel(i + 1, fileName, null, folderPath + fileName));
                }
            }
        }
        return questionImageList;
    }

    /**
     * 答案图片列表
     */
    public List<ImageModel> getAnswerImageList() {
        // Built the same way from AnswerDTLImageNames and AnswerDTLFolderPath. The image checks,
        // the upload counter and getImageNames all read this cached list, so the upload states
        // they test live on these ImageModel objects.
        if (answerImageList == null) {
            answerImageList = new ArrayList<>();
            if (StringUtil.isStringNotEmpty(AnswerDTLImageNames)) {
                String folderPath = App.getFileUploadPath() + AnswerDTLFolderPath;
                List<String> fileNameList = StringUtil.split(AnswerDTLImageNames, "\\|");
                for (int i = 0; i < fileNameList.size(); i++) {
                    String fileName = fileNameList.get(i);
                    answerImageList.add(new ImageModel(i + 1, fileName, null, folderPath + fileName));
                }
            }
        }
        return answerImageList;
    }

    public SyncStatus getAnswerSyncStatus() {
        return answerSyncStatus;
    }

    public void setAnswerSyncStatus(SyncStatus answerSyncStatus) {
        this.answerSyncStatus = answerSyncStatus;
    }

    public SyncStatus getImageSyncStatus() {
        return imageSyncStatus;
    }

    public void setImageSyncStatus(SyncStatus imageSyncStatus) {
        this.imageSyncStatus = imageSyncStatus;
    }

    /**
     * 答案为未同步
     */
    public boolean isAnswerNotSync() {
        // Calling equals on the enum constant handles a null status, which makes both this check
        // and isAnswerSync return false.
        return SyncStatus.未同步.equals(answerSyncStatus);
    }

    /**
     * 答案为已同步
     */
    public boolean isAnswerSync() {
        return SyncStatus.已同步.equals(answerSyncStatus);
    }

    /**
     * 图片为未同步
     */
    public boolean isImageNotSync() {
        return SyncStatus.未同步.equals(imageSyncStatus);
    }

    /**
     * 图片为已同步
     */
    public boolean isImageSync() {
        return SyncStatus.已同步.equals(imageSyncStatus);
    }

    /**
     * 答案或图片只要有一个为未同步
     */
    public boolean isNotSync() {
        return isAnswerNotSync() || isImageNotSync();
    }

    /**
     * 只要有一题回答答案即为回答
     */
    public boolean isAnswerLocaled() {
        // A group counts as answered when any sub-question has a non-empty localAnswer. A single
        // question checks only its own localAnswer, not the saved Answer.
        if (isGroupQuestion()) {
            for (OTQuestionModel subQuestionModel : getSubQuestionList()) {
                if (subQuestionModel.isAnswerLocaled()) {
                    return true;
                }
            }
            return false;
        } else {
            return StringUtil.isStringNotEmpty(localAnswer);
        }
    }

    /**
     * 只要有一题回答图片即为回答
     */
    public boolean isImageLocaled() {
        if (isGroupQuestion()) {
            for (OTQuestionModel subQuestionModel : getSubQuestionList()) {
                if (subQuestionModel.isImageLocaled()) {
                    return true;
                }
            }
            return false;
        } else {
            // A single question counts as having images once its answer image list, built from
            // AnswerDTLImageNames, is non-empty.
            return !getAnswerImageList().isEmpty();
        }
    }

    /**
     * 只要答案或图片有任何一个回答即为回答
     */
    public boolean isLocaled() {
        if (isGroupQuestion()) {
            for (OTQuestionModel subQuestionModel : getSubQuestionList()) {
                if (subQuestionModel.isLocaled()) {
                    return true;
                }
            }
            return false;
        } else {
            return isAnswerLocaled() || isImageLocaled();
        }
    }

    /**
     * 判断答案是否保存
     *
     * @param checkAllQuestions 是否检查所有题目，true：所有题目都已保存；false：只要任何一个题目保存即可
     */
    public boolean isAnswerSaved(boolean checkAllQuestions) {
        // For groups, all-mode stops at the first sub-question that is not fully saved, and
        // any-mode stops at the first one with anything saved. If the loop finishes, the mode
        // value itself is the result, so an empty group returns checkAllQuestions.
        if (isGroupQuestion()) {
            for (OTQuestionModel subQuestionModel : getSubQuestionList()) {
                if (checkAllQuestions && !subQuestionModel.isAnswerSaved(true)) {
                    return false;
                } else if (!checkAllQuestions && subQuestionModel.isAnswerSaved(false)) {
                    return true;
                }
            }
            return checkAllQuestions;
        } else if (QuestionType.填空题.equals(QuestionType)) {
            if (StringUtil.isStringEmpty(Answer)) {
                return false;
            } else {
                // Splits the fill-in answer on &|# and checks one part per blank; the loop is
                // bounded by the blank count, not by the number of parts. With 2 blanks and Answer
                // "x&|#y", both parts are non-empty, so both modes return true.
                List<String> answerList = StringUtil.split(Answer, "&\\|#");
                int size = getBlankList().size();
                for (int i = 0; i < size; i++) {
                    if (checkAllQuestions && StringUtil.isStringEmpty(answerList.get(i))) {
                        return false;
                    } else if (!checkAllQuestions && StringUtil.isStringNotEmpty(answerList.get(i))) {
                        return true;
                    }
                }
                // Reaching this point means no part decided the result: every part was filled in
                // all-mode, or none was filled in any-mode.
                return checkAllQuestions;
            }
        } else {
            // For every other type the question counts as saved once Answer is non-empty, in
            // either mode.
            return StringUtil.isStringNotEmpty(Answer);
        }
    }

    public boolean isAnswerSaved() {
        return isAnswerSaved(false);
    }

    /**
     * 判断图片是否保存
     *
     * @param checkAllQuestions 是否检查所有题目，true：所有题目都已保存；false：只要任何一个题目保存即可
     * @param returnForZero     参数用于控制当答案图片数量为0时的布尔值
     */
    public boolean isImageSaved(boolean checkAllQuestions, boolean returnForZero) {
        // Walks the group the same way as isAnswerSaved and passes returnForZero down to each
        // sub-question.
        if (isGroupQuestion()) {
            for (OTQuestionModel subQuestionModel : getSubQuestionList()) {
                if (checkAllQuestions && !subQuestionModel.isImageSaved(true, returnForZero)) {
                    return false;
                } else if (!checkAllQuestions && subQuestionModel.isImageSaved(false, returnForZero)) {
                    return true;
                }
            }
            return checkAllQuestions;
        } else if (getAnswerImageList().isEmpty()) {
            return returnForZero;
        } else {
            // Every image must have the status UploadStatus.Upload_Succeed; a single image in any
            // other state makes the question unsaved.
            for (ImageModel answerImageModel : getAnswerImageList()) {
                if (!UploadStatus.Upload_Succeed.equals(answerImageModel.getUploadStatus())) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 默认当答案图片数量为0时，该布尔值为false
     */
    public boolean isImageSaved(boolean checkAllQuestions) {
        // Passes false for returnForZero, so a question with no answer images counts as not saved.
        return isImageSaved(checkAllQuestions, false);
    }

    /**
     * 判断答案和图片是否保存
     *
     * @param checkAllQuestions 是否检查所有题目，true：所有题目都已保存；false：只要任何一个题目保存即可
     */
    public boolean isSaved(boolean checkAllQuestions) {
        if (isGroupQuestion()) {
            for (OTQuestionModel subQuestionModel : getSubQuestionList()) {
                if (checkAllQuestions && !subQuestionModel.isSaved(true)) {
                    return false;
                } else if (!checkAllQuestions && subQuestionModel.isSaved(false)) {
                    return true;
                }
            }
            return checkAllQuestions;
        } else {
            // A single question is saved when either its answer text or its images are saved in
            // the given mode. Because images use the zero-image default of false, a question
            // without images depends on its text alone.
            return isAnswerSaved(checkAllQuestions) || isImageSaved(checkAllQuestions);
        }
    }

    /**
     * 图片未全部上传成功的数量，为0即全部上传成功
     */
    public int getNotUploadSuccessCount() {
        // Adds up the answer images whose status is not Upload_Succeed, on this question or on
        // each sub-question. For example, sub-questions with 1 and 2 pending images give 3.
        int count = 0;
        if (isGroupQuestion()) {
            for (OTQuestionModel subQuestionModel : getSubQuestionList()) {
                count += subQuestionModel.getNotUploadSuccessCount();
            }
        } else {
            for (ImageModel answerImageModel : getAnswerImageList()) {
                if (!UploadStatus.Upload_Succeed.equals(answerImageModel.getUploadStatus())) {
                    count += 1;
                }
            }
        }
        return count;
    }

    /**
     * 是否为题组
     */
    public boolean isGroupQuestion() {
        // A GroupQuestionID of -1 marks the parent of a group; every other value is treated as a
        // single question.
        return GroupQuestionID == -1;
    }

    /**
     * 将答案赋给本地答案和选项
     */
    public void setAnswerToLocalAndOption() {
        // A group only forwards the call to each sub-question; the parent's own answer fields are
        // left unchanged.
        if (isGroupQuestion()) {
            for (OTQuestionModel subQuestionModel : getSubQuestionList()) {
                subQuestionModel.setAnswerToLocalAndOption();
            }
        } else {
            localAnswer = Answer;
            List<String> answerList;
            // The answer is split only when Answer is non-empty. An unanswered question therefore
            // gets an empty list, and the switch below clears every option or blank.
            if (isAnswerSaved()) {
                answerList = StringUtil.split(Answer, "&\\|#");
            } else {
                answerList = new ArrayList<>();
            }
            int size;
            switch (QuestionType) {
                case 单选题:
                    for (OTOptionModel optionModel : getOptionList()) {
                        // Single choice: only the option whose OptionNo equals the whole Answer is
                        // selected. Answer "B" selects B and clears A, C and D.
                        optionModel.setSelected(isAnswerSaved() && Answer.equals(optionModel.getOptionNo()));
                    }
                    break;
                case 多选题:
                    for (OTOptionModel optionModel : getOptionList()) {
                        // Multiple choice: Answer "A&|#C" splits into A and C; those options are
                        // selected and the others are cleared.
                        optionModel.setSelected(isAnswerSaved() && answerList.contains(optionModel.getOptionNo()));
                    }
                    break;
                case 填空题:
                    size = getBlankList().size();
                    for (int i = 0; i < size; i++) {
                        // Blank i receives the i-th answer part in title order, or null when no
                        // answer is saved.
                        getBlankList().get(i).setBlank(isAnswerSaved() ? answerList.get(i) : null);
                    }
                    break;
            }
        }
    }

    /**
     * 将本地答案赋给答案
     */
    public void setAnswerFromLocal() {
        if (isGroupQuestion()) {
            for (OTQuestionModel subQuestionModel : getSubQuestionList()) {
                subQuestionModel.setAnswerFromLocal();
            }
        } else {
            // Copies the edited local answer back into Answer, which is the field that
            // isAnswerSaved, isAnswerRight and isAnswerChanged read.
            Answer = localAnswer;
        }
    }

    /**
     * 将本地答案从选项获取
     */
    public void setLocalAnswerFromOption() {
        if (isGroupQuestion()) {
            for (OTQuestionModel subQuestionModel : getSubQuestionList()) {
                subQuestionModel.setLocalAnswerFromOption();
            }
        } else {
            List<String> answerList = new ArrayList<>();
            boolean exists;
            switch (QuestionType) {
                case 单选题:
                    // 本题最多只能选中一个选项
                    for (OTOptionModel optionModel : getOptionList()) {
                        // Returns at the first selected option in sorted order, so if several
                        // options are flagged, only the earliest one is used.
                        if (optionModel.isSelected()) {
                            localAnswer = optionModel.getOptionNo();
                            return;
                        }
                    }
                    // With no selection, localAnswer becomes an empty string rather than null.
                    localAnswer = "";
                    break;
                case 多选题:
                    for (OTOptionModel optionModel : getOptionList()) {
                        if (optionModel.isSelected()) {
                            answerList.add(optionModel.getOptionNo());
                        }
                    }
                    // Selected option numbers are joined with &|# in sorted option order, so
                    // selecting A and C gives "A&|#C".
                    localAnswer = StringUtil.join("&|#", answerList);
                    break;
                case 填空题:
                    exists = false;
                    for (OTBlankModel blankModel : getBlankList()) {
                        if (StringUtil.isStringNotEmpty(blankModel.getBlank())) {
                            answerList.add(blankModel.getBlank());
                            exists = true;
                        } else {
                            answerList.add("");
                        }
                    }
                    // Empty blanks keep their position as an empty part, so the parts stay aligned
                    // with the blanks. If every blank is empty, the answer becomes "" and the
                    // question reads as unanswered.
                    localAnswer = exists ? StringUtil.join("&|#", answerList) : "";
                    break;
            }
        }
    }

    /**
     * 验证试题答案
     */
    public String validQuestionAnswer() {
        // Only fill-in questions are checked. A blank that contains the separator &|# would split
        // into extra parts when the answer is read back, so such input returns the error message;
        // null means the answer is valid.
        switch (QuestionType) {
            case 填空题:
                for (OTBlankModel blankModel : getBlankList()) {
                    if (StringUtil.isStringNotEmpty(blankModel.getBlank()) && blankModel.getBlank().contains("&|#")) {
                        return "答案不能包含特殊字符串：&|#";
                    }
                }
                break;
        }
        return null;
    }

    /**
     * 获取OT作答的Json格式答案
     */
    public String getOTAnswerJson(boolean appendImage) {
        // The parent's own answer always comes first; for a group, one entry per sub-question
        // follows in list order. The whole list is then serialized with Gson.
        List<OTAnswerModel> answerModels = new ArrayList<>();
        answerModels.add(getOTAnswer(appendImage));
        if (isGroupQuestion()) {
            for (OTQuestionModel subQuestion : getSubQuestionList()) {
                answerModels.add(subQuestion.getOTAnswer(appendImage));
            }
        }
        return GsonUtil.getGson().toJson(answerModels);
    }

    private OTAnswerModel getOTAnswer(boolean appendImage) {
        OTAnswerModel answerModel = new OTAnswerModel();
        answerModel.setQuestionID(QuestionID);
        // Uses localAnswer rather than Answer, so the JSON carries the current edits.
        answerModel.setAnswer(localAnswer);
        if (appendImage) {
            answerModel.setImageNames(getImageNames());
        }
        return answerModel;
    }

    /**
     * Joins the answer image names with a single pipe, the same separator the image name fields
     * are split on.
     */
    private String getImageNames() {
        List<String> fileNameList = new ArrayList<>();
        List<ImageModel> answerImageList = getAnswerImageList();
        for (ImageModel answerImageModel : answerImageList) {
            fileNameList.add(answerImageModel.getName());
        }
        return StringUtil.join("|", fileNameList);
    }

    /**
     * 保存不会作答标记
     */
    public void saveCannotAnswer(boolean cannotAnswer) {
        // Sets the flag on this question and, for a group, copies the same value to each
        // sub-question.
        setCannotAnswer(cannotAnswer);
        if (isGroupQuestion()) {
            for (OTQuestionModel subQuestionModel : getSubQuestionList()) {
                subQuestionModel.setCannotAnswer(cannotAnswer);
            }
        }
    }

    /**
     * A group is right only if every sub-question is right, so an empty group counts as right. A
     * single question with no saved answer is wrong.
     */
    public boolean isAnswerRight() {
        if (isGroupQuestion()) {
            for (OTQuestionModel subQuestionModel : getSubQuestionList()) {
                if (!subQuestionModel.isAnswerRight()) {
                    return false;
                }
            }
            return true;
        } else if (!isAnswerSaved()) {
            return false;
        } else {
            List<String> answerList = StringUtil.split(Answer, "&\\|#");
            List<String> referAnswerList = StringUtil.split(ReferAnswer, "&\\|#");
            switch (QuestionType) {
                case 多选题:
                    // Multiple choice compares the parts as sets in both directions, so "C&|#A"
                    // matches a reference of "A&|#C".
                    return answerList.containsAll(referAnswerList) && referAnswerList.containsAll(answerList);
                case 填空题:
                    int size = getBlankList().size();
                    for (int i = 0; i < size; i++) {
                        // Each blank must be non-empty and exactly equal to the reference part at
                        // the same position, including case and spaces.
                        if (!StringUtil.isStringEmpty(answerList.get(i)) && answerList.get(i).equals(referAnswerList.get(i))) {
                            continue;
                        } else {
                            return false;
                        }
                    }
                    return true;
                default:
                    // Every other type, such as single choice, compares the whole stored Answer
                    // string with ReferAnswer.
                    return Answer.equals(ReferAnswer);
            }
        }
    }

    /**
     * Detects local edits that differ from the saved answer; in a group, any changed sub-question
     * makes the whole group count as changed.
     */
    public boolean isAnswerChanged() {
        if (isGroupQuestion()) {
            for (OTQuestionModel subQuestionModel : getSubQuestionList()) {
                if (subQuestionModel.isAnswerChanged()) {
                    return true;
                }
            }
            return false;
        } else {
            // An empty saved answer counts as changed only if a local answer now exists. A
            // non-empty saved answer counts as changed whenever localAnswer differs from it,
            // including when localAnswer is null. If both are empty, the result is false.
            if (StringUtil.isStringEmpty(Answer) && StringUtil.isStringNotEmpty(localAnswer)) {
                return true;
            } else if (StringUtil.isStringNotEmpty(Answer) && !Answer.equals(localAnswer)) {
                return true;
            } else {
                return false;
            }
        }
    }
}
