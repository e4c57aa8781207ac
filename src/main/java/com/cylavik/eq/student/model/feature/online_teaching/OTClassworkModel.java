/*
 * Describes one piece of classwork (homework, quiz or exam) as listed for a student: the paper,
 * its class, course and time window, scores and question progress, and the answer, review, overdue
 * and revoke flags. All fields are set and read through plain accessors; the one derived value is
 * isMarked, which checks the paper status and the review status together. Status, AnswerStatus and
 * ReviewStatus are held separately and nothing here keeps them in step.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import com.cylavik.eq.student.model.enums.AnswerStatus;
import com.cylavik.eq.student.model.enums.ClassworkStatus;
import com.cylavik.eq.student.model.enums.ClassworkType;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.ReviewStatus;

import java.io.Serializable;
import java.util.Date;

public class OTClassworkModel implements Serializable {
    /**
     * 考卷编号
     */
    private int ExamID;

    /**
     * 考卷名称
     */
    private String ClassworkName;

    /**
     * 考卷类别：作业、测验、考试
     */
    private ClassworkType ClassworkType;

    /**
     * 学期编号
     */
    private String SemesterID;

    /**
     * 教学班编号
     */
    private int TeachClassID;

    /**
     * 考卷状态：未开始、进行中、未交卷、已交卷、已批阅
     */
    private ClassworkStatus Status;
    /**
     * 课程名称
     */
    private String CourseName;

    /**
     * 开始时间
     */
    private Date StartTime;

    /**
     * 结束时间
     */
    private Date EndTime;

    /**
     * 满分
     */
    private double FullScore;

    /**
     * 试题总数量
     */
    private int AllQuestionCount;

    /**
     * 已作答试题数量
     */
    private int DoneQuestionCount;

    /**
     * 答题信息
     */
    private int AnswerID;

    /**
     * 当前子题目预览页索引值
     */
    private int CurQuestionID;

    /**
     * 实际得分
     */
    private double ActualScore;

    /**
     * 实际交卷时间
     */
    private Date ExamEndTime;

    /**
     * 作答状态：未交卷、已交卷、已批阅
     */
    private AnswerStatus AnswerStatus;

    /**
     * 批阅状态：未批阅，进行中，已批阅
     */
    private ReviewStatus ReviewStatus;

    /**
     * 超时标志
     */
    private IsNotFlag OverdueFlag;

    /**
     * 是否显示撤销
     */
    private IsNotFlag ShowRevoke;

    /**
     * 成绩可撤销标志
     */
    private IsNotFlag CanRevoke;

    public int getExamID() {
        return ExamID;
    }

    public void setExamID(int examID) {
        ExamID = examID;
    }

    public String getClassworkName() {
        return ClassworkName;
    }

    public void setClassworkName(String classworkName) {
        ClassworkName = classworkName;
    }

    /**
     * The field shares its name with its enum type, so inside this class the simple name in an
     * expression means the field.
     */
    public ClassworkType getClassworkType() {
        return ClassworkType;
    }

    public void setClassworkType(ClassworkType classworkType) {
        ClassworkType = classworkType;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String semesterID) {
        SemesterID = semesterID;
    }

    public int getTeachClassID() {
        return TeachClassID;
    }

    public void setTeachClassID(int teachClassID) {
        TeachClassID = teachClassID;
    }

    /**
     * Paper-level status; isMarked reads this one, not AnswerStatus.
     */
    public ClassworkStatus getStatus() {
        return Status;
    }

    public void setStatus(ClassworkStatus status) {
        Status = status;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    /**
     * Start and end Dates are stored and returned as references, with no check that start comes
     * before end.
     */
    public Date getStartTime() {
        return StartTime;
    }

    public void setStartTime(Date startTime) {
        StartTime = startTime;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date endTime) {
        EndTime = endTime;
    }

    public double getFullScore() {
        return FullScore;
    }

    public void setFullScore(double fullScore) {
        FullScore = fullScore;
    }

    /**
     * The total and done counts are independent; nothing keeps DoneQuestionCount at or below
     * AllQuestionCount.
     */
    public int getAllQuestionCount() {
        return AllQuestionCount;
    }

    public void setAllQuestionCount(int allQuestionCount) {
        AllQuestionCount = allQuestionCount;
    }

    public int getDoneQuestionCount() {
        return DoneQuestionCount;
    }

    public void setDoneQuestionCount(int doneQuestionCount) {
        DoneQuestionCount = doneQuestionCount;
    }

    public int getAnswerID() {
        return AnswerID;
    }

    public void setAnswerID(int answerID) {
        AnswerID = answerID;
    }

    /**
     * An int, so 0 when never set.
     */
    public int getCurQuestionID() {
        return CurQuestionID;
    }

    public void setCurQuestionID(int curQuestionID) {
        CurQuestionID = curQuestionID;
    }

    /**
     * Primitive double, so an unscored paper reads 0.0, the same as a real score of zero; check
     * isMarked before showing it.
     */
    public double getActualScore() {
        return ActualScore;
    }

    public void setActualScore(double actualScore) {
        ActualScore = actualScore;
    }

    public Date getExamEndTime() {
        return ExamEndTime;
    }

    public void setExamEndTime(Date examEndTime) {
        ExamEndTime = examEndTime;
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

    /**
     * Enum flags stay null when never set, so compare with the constant on the left, as isMarked
     * does, to avoid a NullPointerException.
     */
    public IsNotFlag getOverdueFlag() {
        return OverdueFlag;
    }

    public void setOverdueFlag(IsNotFlag overdueFlag) {
        OverdueFlag = overdueFlag;
    }

    public IsNotFlag getShowRevoke() {
        return ShowRevoke;
    }

    public void setShowRevoke(IsNotFlag showRevoke) {
        ShowRevoke = showRevoke;
    }

    public IsNotFlag getCanRevoke() {
        return CanRevoke;
    }

    public void setCanRevoke(IsNotFlag canRevoke) {
        CanRevoke = canRevoke;
    }

    /**
     * 是否已批阅
     *
     * @return true:是    false:否
     */
    public boolean isMarked() {
        // True only when Status is ClassworkStatus.已批阅 and ReviewStatus is ReviewStatus.已批阅; for
        // example Status 已批阅 with ReviewStatus still null gives false. Calling equals on the
        // constant makes a null field yield false rather than throw, and the fully qualified name
        // makes the enum type, not the field named ReviewStatus, the qualifier.
        return ClassworkStatus.已批阅.equals(Status) && com.cylavik.eq.student.model.enums.ReviewStatus.已批阅.equals(ReviewStatus);
    }
}
