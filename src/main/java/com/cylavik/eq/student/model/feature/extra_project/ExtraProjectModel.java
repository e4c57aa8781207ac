/*
 * Holds one project's ID, title, theme name, form name and start and end times. It shares
 * ExtraProjectID, ProjectTitle and the two dates with EPJoinedDetailModel, but it has no semester,
 * credit, score or status.
 */
package com.cylavik.eq.student.model.feature.extra_project;

import java.io.Serializable;
import java.util.Date;

/**
 * 第二课堂活动实体类
 */

public class ExtraProjectModel implements Serializable {

    /**
     * A primitive int, so an unset ID reads as 0.
     */
    private int ExtraProjectID;
    private String ProjectTitle;
    private String ThemeName;
    private String ExtraFormName;
    /**
     * Both dates are java.util.Date objects and may be null. The getters return the stored object,
     * so changing it also changes this model.
     */
    private Date ProjectStartTime;
    private Date ProjectEndTime;

    public int getExtraProjectID() {
        return ExtraProjectID;
    }

    public void setExtraProjectID(int extraProjectID) {
        ExtraProjectID = extraProjectID;
    }

    public String getProjectTitle() {
        return ProjectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        ProjectTitle = projectTitle;
    }

    public String getThemeName() {
        return ThemeName;
    }

    public void setThemeName(String themeName) {
        ThemeName = themeName;
    }

    public String getExtraFormName() {
        return ExtraFormName;
    }

    public void setExtraFormName(String extraFormName) {
        ExtraFormName = extraFormName;
    }

    public Date getProjectStartTime() {
        return ProjectStartTime;
    }

    public void setProjectStartTime(Date projectStartTime) {
        ProjectStartTime = projectStartTime;
    }

    public Date getProjectEndTime() {
        return ProjectEndTime;
    }

    public void setProjectEndTime(Date projectEndTime) {
        ProjectEndTime = projectEndTime;
    }
}
