/*
 * Video entry inside a course unit, adding the unit ID, material ID and sort number to the fields
 * inherited from VodVideoModel.
 */
package com.cylavik.eq.student.model.feature.open_course;

import com.cylavik.eq.student.model.base.VodVideoModel;

public class OCVideoModel extends VodVideoModel {

    /**
     * Filled in by OCUnitModel.getVideoList from its own CourseUnitID after parsing.
     */
    private int CourseUnitID;
    private int CourseUnitMaterialID;
    private int SortNUM;

    public int getCourseUnitID() {
        return CourseUnitID;
    }

    public void setCourseUnitID(int courseUnitID) {
        CourseUnitID = courseUnitID;
    }

    public int getCourseUnitMaterialID() {
        return CourseUnitMaterialID;
    }

    public void setCourseUnitMaterialID(int courseUnitMaterialID) {
        CourseUnitMaterialID = courseUnitMaterialID;
    }

    public int getSortNUM() {
        return SortNUM;
    }

    public void setSortNUM(int sortNUM) {
        SortNUM = sortNUM;
    }
}
