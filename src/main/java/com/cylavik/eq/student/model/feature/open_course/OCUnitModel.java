/*
 * Serializable holder for one course unit, whose materials arrive as a JSON string and are turned
 * into video models only when first asked for. Calling getVideoList parses MaterialJson with the
 * shared Gson instance, caches the list, and stamps every parsed video with this unit's
 * CourseUnitID.
 */
package com.cylavik.eq.student.model.feature.open_course;

import com.cylavik.eq.student.support.json.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//单元
public class OCUnitModel implements Serializable {

    private int CourseID;
    private int CourseUnitID;

    private String UnitName;
    /**
     * Raw JSON array of video entries; it is read only once, so calling setMaterialJson after
     * getVideoList has run leaves the cached list unchanged.
     */
    private String MaterialJson;
    private int SortNUM;

    /**
     * Stays null until getVideoList builds it, and is never rebuilt after that.
     */
    private List<OCVideoModel> videoList;

    public int getCourseID() {
        return CourseID;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public int getCourseUnitID() {
        return CourseUnitID;
    }

    public void setCourseUnitID(int courseUnitID) {
        CourseUnitID = courseUnitID;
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

    public String getMaterialJson() {
        return MaterialJson;
    }

    public void setMaterialJson(String materialJson) {
        MaterialJson = materialJson;
    }

    public List<OCVideoModel> getVideoList() {

        // Parsing happens only on the first call; later calls return the same list instance, so
        // edits made to it by callers persist.
        if (videoList == null) {
            videoList = GsonUtil.getGson().fromJson(MaterialJson,
                    new TypeToken<List<OCVideoModel>>() {
                    }.getType());
            // Gson returns null for null JSON input, and substituting an empty list means callers
            // never receive null.
            if (videoList == null) {
                videoList = new ArrayList<>();
            }
            // Each video gets the owning unit's ID, overwriting any value parsed from the JSON, so
            // a video can later be traced back to its unit.
            for (OCVideoModel model : videoList) {
                model.setCourseUnitID(CourseUnitID);
            }
        }
        return videoList;
    }
}
