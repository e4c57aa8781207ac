/*
 * Holds one student's assessment result for a semester: identity and organisation fields, three
 * Double scores, two rank fields that each have a student count, an IsNotFlag flag and an
 * AssessLevel. Every field is set and read through plain accessors with no checks.
 */
package com.cylavik.eq.student.model.feature.intelligent_teaching;

import com.cylavik.eq.student.model.enums.AssessLevel;
import com.cylavik.eq.student.model.enums.IsNotFlag;

import java.io.Serializable;

/**
 * 考核成绩
 */

public class AssessmentScoreModel implements Serializable {

    /**
     * The int ID fields are primitives and read as 0 when unset, while SemesterID and GradeID are
     * Strings and read as null.
     */
    private int AssessmentScoreID ;
    private String SemesterID ;
    private int StudentID ;
    private int MajorID ;
    private String MajorName ;
    private String GradeID ;
    private int StudentOrgID ;
    private String StudentOrgName ;
    /**
     * WeightingScore, ExtensionScore and ComprehensiveScore are boxed Double and may be null;
     * nothing here derives one from the others.
     */
    private Double WeightingScore;
    private Double ExtensionScore;
    private Double ComprehensiveScore;
    /**
     * The rank and count fields are boxed Integer, so each may be null, and unboxing one into an
     * int without a check throws NullPointerException.
     */
    private Integer MajorGradeRank;
    private Integer MajorGradeStudentQTY;
    /**
     * AssessFlag is an enum reference and may be null.
     */
    private IsNotFlag AssessFlag;
    /**
     * AssessRank and AssessStudentQTY are set independently of MajorGradeRank and
     * MajorGradeStudentQTY, and no field is checked against another.
     */
    private Integer AssessRank;
    private Integer AssessStudentQTY ;
    /**
     * This field has the same simple name as its type. Inside this class, a qualified name
     * starting with AssessLevel resolves to the field, not the enum, so use the enum's full name
     * here to reach its constants.
     */
    private AssessLevel AssessLevel;

    public int getAssessmentScoreID() {
        return AssessmentScoreID;
    }

    public void setAssessmentScoreID(int assessmentScoreID) {
        AssessmentScoreID = assessmentScoreID;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String semesterID) {
        SemesterID = semesterID;
    }

    public int getStudentID() {
        return StudentID;
    }

    public void setStudentID(int studentID) {
        StudentID = studentID;
    }

    public int getMajorID() {
        return MajorID;
    }

    public void setMajorID(int majorID) {
        MajorID = majorID;
    }

    public String getMajorName() {
        return MajorName;
    }

    public void setMajorName(String majorName) {
        MajorName = majorName;
    }

    public String getGradeID() {
        return GradeID;
    }

    public void setGradeID(String gradeID) {
        GradeID = gradeID;
    }

    public int getStudentOrgID() {
        return StudentOrgID;
    }

    public void setStudentOrgID(int studentOrgID) {
        StudentOrgID = studentOrgID;
    }

    public String getStudentOrgName() {
        return StudentOrgName;
    }

    public void setStudentOrgName(String studentOrgName) {
        StudentOrgName = studentOrgName;
    }

    public Double getWeightingScore() {
        return WeightingScore;
    }

    public void setWeightingScore(Double weightingScore) {
        WeightingScore = weightingScore;
    }

    public Double getExtensionScore() {
        return ExtensionScore;
    }

    public void setExtensionScore(Double extensionScore) {
        ExtensionScore = extensionScore;
    }

    public Double getComprehensiveScore() {
        return ComprehensiveScore;
    }

    public void setComprehensiveScore(Double comprehensiveScore) {
        ComprehensiveScore = comprehensiveScore;
    }

    public Integer getMajorGradeRank() {
        return MajorGradeRank;
    }

    public void setMajorGradeRank(Integer majorGradeRank) {
        MajorGradeRank = majorGradeRank;
    }

    public Integer getMajorGradeStudentQTY() {
        return MajorGradeStudentQTY;
    }

    public void setMajorGradeStudentQTY(Integer majorGradeStudentQTY) {
        MajorGradeStudentQTY = majorGradeStudentQTY;
    }

    public IsNotFlag getAssessFlag() {
        return AssessFlag;
    }

    public void setAssessFlag(IsNotFlag assessFlag) {
        AssessFlag = assessFlag;
    }

    public Integer getAssessRank() {
        return AssessRank;
    }

    public void setAssessRank(Integer assessRank) {
        AssessRank = assessRank;
    }

    public Integer getAssessStudentQTY() {
        return AssessStudentQTY;
    }

    public void setAssessStudentQTY(Integer assessStudentQTY) {
        AssessStudentQTY = assessStudentQTY;
    }

    public AssessLevel getAssessLevel() {
        return AssessLevel;
    }

    public void setAssessLevel(AssessLevel assessLevel) {
        AssessLevel = assessLevel;
    }
}
