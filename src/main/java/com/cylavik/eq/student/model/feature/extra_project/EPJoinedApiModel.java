/*
 * Carries two lists side by side: per-semester summaries as EPJoinedSemesterModel and individual
 * records as EPJoinedDetailModel. The setters store the passed list references and the getters
 * return them, so either list may be null.
 */
package com.cylavik.eq.student.model.feature.extra_project;

import java.io.Serializable;
import java.util.List;

/**
 * 第二课堂活动 已报名的 返回列表
 */

public class EPJoinedApiModel implements Serializable {

    private List<EPJoinedSemesterModel> joinedList;
    private List<EPJoinedDetailModel> joinedDetailList;

    public List<EPJoinedSemesterModel> getJoinedList() {
        return joinedList;
    }

    public void setJoinedList(List<EPJoinedSemesterModel> joinedList) {
        this.joinedList = joinedList;
    }

    public List<EPJoinedDetailModel> getJoinedDetailList() {
        return joinedDetailList;
    }

    public void setJoinedDetailList(List<EPJoinedDetailModel> joinedDetailList) {
        this.joinedDetailList = joinedDetailList;
    }
}
