/*
 * Wraps one row of an expandable list built on AbstractExpandableItem: a semester header, a detail
 * record or an expand row. Each constructor fixes itemType and sets only its own payload, leaving
 * the other payload fields null or false, and every row keeps the semesterID it was built with.
 */
package com.cylavik.eq.student.model.feature.extra_project;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

/**
 * 组装后 第二课堂活动 已报名的 实体对象
 */

public class EPJoinedModel extends AbstractExpandableItem<EPJoinedModel> {

    public static final int TYPE_SEMESTER = 1;
    public static final int TYPE_DETAIL = 2;
    public static final int TYPE_EXPAND = 3;

    /**
     * itemType and semesterID are final, so a row's kind and semester cannot change after
     * construction; only the payload setters can change it.
     */
    private final int itemType;
    private final String semesterID;

    private EPJoinedSemesterModel semester;
    private EPJoinedDetailModel detail;
    private boolean expand;

    public int getItemType() {
        return itemType;
    }

    public String getSemesterID() {
        return semesterID;
    }

    public EPJoinedSemesterModel getSemester() {
        return semester;
    }

    public void setSemester(EPJoinedSemesterModel semester) {
        this.semester = semester;
    }

    public EPJoinedDetailModel getDetail() {
        return detail;
    }

    public void setDetail(EPJoinedDetailModel detail) {
        this.detail = detail;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public int getLevel() {
        // Semester rows sit at level 0 and detail rows at level 1, while TYPE_EXPAND falls to the
        // default and gets -1.
        switch (itemType) {
            case TYPE_SEMESTER:
                return 0;
            case TYPE_DETAIL:
                return 1;
            default:
                return -1;
        }
    }

    public EPJoinedModel(String semesterID, EPJoinedSemesterModel semester) {
        this.itemType = TYPE_SEMESTER;
        this.semesterID = semesterID;
        this.semester = semester;
    }

    public EPJoinedModel(String semesterID, EPJoinedDetailModel detail) {
        this.itemType = TYPE_DETAIL;
        this.semesterID = semesterID;
        this.detail = detail;
    }

    /**
     * Among the constructors only this one sets expand; the other two leave it false until
     * setExpand is called.
     */
    public EPJoinedModel(String semesterID, boolean expand) {
        this.itemType = TYPE_EXPAND;
        this.semesterID = semesterID;
        this.expand = expand;
    }
}
