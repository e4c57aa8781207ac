/*
 * Wraps one exam record of the caller's chosen type T with its question list, an answer id, a
 * begin time and a current time, and paging counts (total questions, total pages, page size). The
 * class has getters only, so nothing in it changes these values.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 考卷（作业/试卷）及其试题列表
 */
public class OTExamQuestionApiModel<T> implements Serializable {
    /**
     * 考卷信息
     */
    private T exam;
    /**
     * 试题集合
     */
    private List<OTQuestionModel> questionList;
    /**
     * 答题信息
     */
    private int answerID;
    /**
     * 开始时间
     */
    private Date beginTime;
    /**
     * 当前时间
     */
    private Date nowTime;
    /**
     * 试题总数量
     */
    private int totalQty;
    /**
     * 总页数
     */
    private int totalPage;
    /**
     * 每页数量
     */
    private int pageSize;

    public T getExam() {
        return exam;
    }

    public List<OTQuestionModel> getQuestionList() {
        return questionList;
    }

    public int getAnswerID() {
        return answerID;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public Date getNowTime() {
        return nowTime;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }
}
