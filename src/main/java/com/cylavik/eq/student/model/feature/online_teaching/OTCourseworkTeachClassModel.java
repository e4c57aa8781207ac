/*
 * Links a coursework paper to a teaching class through its own link id, holding only the three ids
 * with plain accessors.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import java.io.Serializable;

public class OTCourseworkTeachClassModel implements Serializable {
    /**
     * Int ids default to 0 when unset.
     */
    private int CourseworkTeachClassID;
    private int ExamID;
    private int TeachClassID;

    public int getCourseworkTeachClassID() {
        return CourseworkTeachClassID;
    }

    public void setCourseworkTeachClassID(int courseworkTeachClassID) {
        CourseworkTeachClassID = courseworkTeachClassID;
    }

    public int getExamID() {
        return ExamID;
    }

    public void setExamID(int examID) {
        ExamID = examID;
    }

    public int getTeachClassID() {
        return TeachClassID;
    }

    public void setTeachClassID(int teachClassID) {
        TeachClassID = teachClassID;
    }
}
