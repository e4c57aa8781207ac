/*
 * Describes one course exercise paper for a student: the course and syllabus unit it belongs to,
 * the paper and its description, counts of questions, units and papers, scores, exam times, and
 * review, paper, scene and overdue status. A block of settings also holds the confirmation shown
 * before handing in the paper: whether it is on, a time, a title and content. Everything is a
 * plain field with accessors; the one derived value is isMarked, which needs the paper's results
 * published and its review finished.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.PaperSceneType;
import com.cylavik.eq.student.model.enums.PaperStatus;
import com.cylavik.eq.student.model.enums.ReviewStatus;

import java.io.Serializable;
import java.util.Date;

public class OTExerciseModel implements Serializable {

    /**
     * Primitive ints here read 0 when never set.
     */
    private int AnswerID;
    private int CourseID;
    private String CourseName;

    private String CourseCode;
    /**
     * 序时授课单元Id
     */
    private int SyllabusTeachUnitID;
    /**
     * Name of the unit identified by SyllabusTeachUnitID; the two are set separately and nothing
     * here checks that they match.
     */
    private String UnitName;
    private int ExamID;
    private String PaperName;
    private String Description;
    /**
     * 当前子题目预览页索引值
     */
    private int CurQuestionID;
    /**
     * 已提交次数
     */
    private int CompleteTimes;

    /**
     * 题数
     */
    private int QuestionQty;
    /**
     * 关联单元数
     */
    private int UnitQty;
    /**
     * 关联考卷数
     */
    private int PaperQty;

    /**
     * 满分
     */
    private double FullScore;

    /**
     * 得分
     */
    private Double Score;

    /**
     * 考試時間
     */
    private Date ExamTime;
    /**
     * 考試開始時間
     */
    private Date ExamBeginTime;
    /**
     * 考試結束時間
     */
    private Date ExamEndTime;
    /**
     * 测验试卷批阅状态
     */
    private ReviewStatus ReviewStatus;
    /**
     * 测验试卷状态
     */
    private PaperStatus ExamStatus;
    /**
     * 场景：可以正常操作（B）、未开始（L）、上机中（O）、已完成（F）、已批阅（M）、已公布（P）、提早离线（D）
     */
    private PaperSceneType SceneType;
    /**
     * 超时标志
     */
    private IsNotFlag OverdueFlag;

    //region "考卷参数设定"
    /**
     * 交卷前确认标志
     */
    private IsNotFlag ExamBeforeFlag;
    /**
     * 交卷前提示时间
     */
    private int ExamBeforeTime;
    /**
     * 交卷前提示标题
     */
    private String ExamBeforeTitle;
    /**
     * 交卷前提示内容
     */
    private String ExamBeforeContent;
    //endregion

    public OTExerciseModel() {
    }

    public int getAnswerID() {
        return AnswerID;
    }

    public void setAnswerID(int answerID) {
        AnswerID = answerID;
    }

    public int getCourseID() {
        return CourseID;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public int getSyllabusTeachUnitID() {
        return SyllabusTeachUnitID;
    }

    public void setSyllabusTeachUnitID(int syllabusTeachUnitID) {
        SyllabusTeachUnitID = syllabusTeachUnitID;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public int getExamID() {
        return ExamID;
    }

    public void setExamID(int examID) {
        ExamID = examID;
    }

    public String getPaperName() {
        return PaperName;
    }

    public void setPaperName(String paperName) {
        PaperName = paperName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getCurQuestionID() {
        return CurQuestionID;
    }

    public void setCurQuestionID(int curQuestionID) {
        CurQuestionID = curQuestionID;
    }

    /**
     * A plain count; nothing here increments it when a paper is handed in.
     */
    public int getCompleteTimes() {
        return CompleteTimes;
    }

    public void setCompleteTimes(int completeTimes) {
        CompleteTimes = completeTimes;
    }

    /**
     * The question, unit and paper counts are independent values set from outside.
     */
    public int getQuestionQty() {
        return QuestionQty;
    }

    public void setQuestionQty(int questionQty) {
        QuestionQty = questionQty;
    }

    public int getUnitQty() {
        return UnitQty;
    }

    public void setUnitQty(int unitQty) {
        UnitQty = unitQty;
    }

    public int getPaperQty() {
        return PaperQty;
    }

    public void setPaperQty(int paperQty) {
        PaperQty = paperQty;
    }

    public double getFullScore() {
        return FullScore;
    }

    public void setFullScore(double fullScore) {
        FullScore = fullScore;
    }

    /**
     * Boxed Double, so null until set, unlike FullScore which reads 0.0.
     */
    public Double getScore() {
        return Score;
    }

    public void setScore(Double score) {
        Score = score;
    }

    public Date getExamTime() {
        return ExamTime;
    }

    public void setExamTime(Date examTime) {
        ExamTime = examTime;
    }

    /**
     * The three Dates are stored and returned as references, with no ordering check between begin
     * and end.
     */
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

    public ReviewStatus getReviewStatus() {
        return ReviewStatus;
    }

    public void setReviewStatus(ReviewStatus reviewStatus) {
        ReviewStatus = reviewStatus;
    }

    /**
     * The field is named ExamStatus but holds a PaperStatus, which isMarked tests.
     */
    public PaperStatus getExamStatus() {
        return ExamStatus;
    }

    public void setExamStatus(PaperStatus examStatus) {
        ExamStatus = examStatus;
    }

    /**
     * Enum fields, SceneType included, stay null until set; compare with the constant first, as
     * isMarked does.
     */
    public PaperSceneType getSceneType() {
        return SceneType;
    }

    public void setSceneType(PaperSceneType sceneType) {
        SceneType = sceneType;
    }

    public IsNotFlag getOverdueFlag() {
        return OverdueFlag;
    }

    public void setOverdueFlag(IsNotFlag overdueFlag) {
        OverdueFlag = overdueFlag;
    }

    /**
     * Flag for the hand-in confirmation; the time, title and content below are separate fields and
     * nothing here ties them to the flag.
     */
    public IsNotFlag getExamBeforeFlag() {
        return ExamBeforeFlag;
    }

    public void setExamBeforeFlag(IsNotFlag examBeforeFlag) {
        ExamBeforeFlag = examBeforeFlag;
    }

    /**
     * Primitive int, 0 when unset.
     */
    public int getExamBeforeTime() {
        return ExamBeforeTime;
    }

    public void setExamBeforeTime(int examBeforeTime) {
        ExamBeforeTime = examBeforeTime;
    }

    public String getExamBeforeTitle() {
        return ExamBeforeTitle;
    }

    public void setExamBeforeTitle(String examBeforeTitle) {
        ExamBeforeTitle = examBeforeTitle;
    }

    public String getExamBeforeContent() {
        return ExamBeforeContent;
    }

    public void setExamBeforeContent(String examBeforeContent) {
        ExamBeforeContent = examBeforeContent;
    }

    /**
     * 是否已批阅
     *
     * @return true:是    false:否
     */
    public boolean isMarked() {
        // True only when ExamStatus is PaperStatus.已公布成绩 and ReviewStatus is ReviewStatus.已批阅; a
        // reviewed paper whose results are not yet published gives false. Constants sit on the
        // left so null fields give false, and the fully qualified name keeps the field named
        // ReviewStatus from being taken as the qualifier. This differs from
        // OTClassworkModel.isMarked, which tests ClassworkStatus instead.
        return PaperStatus.已公布成绩.equals(ExamStatus) && com.cylavik.eq.student.model.enums.ReviewStatus.已批阅.equals(ReviewStatus);
    }
}
