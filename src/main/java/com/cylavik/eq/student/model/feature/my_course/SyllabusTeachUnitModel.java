/*
 * Holds a teaching unit and its module, with their sort numbers and a release flag, and builds
 * display labels for them. The module and unit labels each pick one of three forms based on their
 * id, and getModuleUnitShowName joins the two.
 */
package com.cylavik.eq.student.model.feature.my_course;

import com.cylavik.eq.student.model.enums.IsNotFlag;

import java.io.Serializable;

public class SyllabusTeachUnitModel implements Serializable {
    //教学单元ID
    private int SyllabusTeachUnitID;

    //单元名称
    private String UnitName;

    //单元排序号
    private int SortNUM;

    //大纲教学模块ID
    private int SyllabusTeachModuleID;

    //模块名称
    private String ModuleName;

    //模块排序号
    private int ModuleSortNUM;

    //发布标志
    private IsNotFlag ReleaseFlag;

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

    public int getSortNUM() {
        return SortNUM;
    }

    public void setSortNUM(int sortNUM) {
        SortNUM = sortNUM;
    }

    public int getSyllabusTeachModuleID() {
        return SyllabusTeachModuleID;
    }

    public void setSyllabusTeachModuleID(int syllabusTeachModuleID) {
        SyllabusTeachModuleID = syllabusTeachModuleID;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public int getModuleSortNUM() {
        return ModuleSortNUM;
    }

    public void setModuleSortNUM(int moduleSortNUM) {
        ModuleSortNUM = moduleSortNUM;
    }

    public com.cylavik.eq.student.model.enums.IsNotFlag getReleaseFlag() {
        return ReleaseFlag;
    }

    public void setReleaseFlag(com.cylavik.eq.student.model.enums.IsNotFlag releaseFlag) {
        ReleaseFlag = releaseFlag;
    }

    /**
     * An id of 0 gives an empty label, -100 gives ModuleName as is, and any other id gives a
     * numbered label: ModuleSortNUM 2 with ModuleName Basics yields 模块2 Basics.
     */
    public String getModuleShowName() {
        String showName = "";
        if (SyllabusTeachModuleID == 0) {
            showName = "";
        }
        else if (SyllabusTeachModuleID == -100) {
            showName = ModuleName;
        }
        else {
            showName = String.format("模块%s %s", ModuleSortNUM, ModuleName);
        }
        return showName;
    }

    /**
     * Uses the same three cases, keyed on SyllabusTeachUnitID: SortNUM 4 with UnitName Loops
     * yields 第4单元 Loops.
     */
    public String getUnitShowName() {
        String showName = "";
        if (SyllabusTeachUnitID == 0) {
            showName = "";
        }
        else if (SyllabusTeachUnitID == -100) {
            showName = UnitName;
        }
        else {
            showName = String.format("第%s单元 %s", SortNUM, UnitName);
        }
        return showName;
    }

    /**
     * Drops the module part only when the module id is 0. With the module and unit above, the
     * result is 模块2 Basics - 第4单元 Loops. A unit id of 0 leaves the label ending in the " - "
     * separator.
     */
    public String getModuleUnitShowName(){
        if (SyllabusTeachModuleID == 0){
            return getUnitShowName();
        }else{
            return String.format("%s - %s", getModuleShowName(), getUnitShowName());
        }
    }

}
