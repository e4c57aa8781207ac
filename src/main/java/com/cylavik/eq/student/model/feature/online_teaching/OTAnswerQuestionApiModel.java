/*
 * Bundles a paper shard used while answering: a shard count, a timestamp, begin and current times,
 * the answers as a JSON string and the list of question shards, plus the answer record and the
 * sub-question page to resume on. Every member is a plain field with a getter and setter, and no
 * value is derived or checked here.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OTAnswerQuestionApiModel implements Serializable {

    /**
     * 考卷分片对象
     * <p>
     * 计数值
     */
    private int shardCount;
    /**
     * 考卷分片对象
     * <p>
     * 时间戳
     */
    private long timestamp;
    /**
     * 考卷分片对象
     * <p>
     * 开始时间
     */
    private Date beginTime;
    /**
     * 考卷分片对象
     * <p>
     * 当前时间
     */
    private Date nowTime;
    /**
     * 考卷分片对象
     * <p>
     * 答案集合（json序列化）
     */
    private String answerImages;
    /**
     * 考卷分片对象
     * <p>
     * 试题分片对象集合
     */
    private List<OTQuestionModel> questionList;
    /**
     * 答题信息
     */
    private int answerID;
    /**
     * 当前子题目预览页索引值
     */
    private int curQuestionID;

    /**
     * Primitive ints default to 0, so an unset answer id or page index reads as 0.
     */
    public int getAnswerID() {
        return answerID;
    }

    public void setAnswerID(int answerID) {
        this.answerID = answerID;
    }

    public int getCurQuestionID() {
        return curQuestionID;
    }

    public void setCurQuestionID(int curQuestionID) {
        this.curQuestionID = curQuestionID;
    }

    public int getShardCount() {
        return shardCount;
    }

    public void setShardCount(int shardCount) {
        this.shardCount = shardCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The stored Date is returned as is, so changing it through the caller also changes this
     * object.
     */
    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public Date getNowTime() {
        return nowTime;
    }

    public void setNowTime(Date nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * Kept as raw JSON text; decoding it is left to whoever reads it.
     */
    public String getAnswerImages() {
        return answerImages;
    }

    public void setAnswerImages(String answerImages) {
        this.answerImages = answerImages;
    }

    /**
     * Returns the held list itself, so edits made to it are seen here.
     */
    public List<OTQuestionModel> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<OTQuestionModel> questionList) {
        this.questionList = questionList;
    }
}
