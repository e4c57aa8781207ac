/*
 * Carries server-side settings: a file server URL, several int flags, an exam consent time, a
 * semester format type and a video ratio. Every value is a plain field with a getter and setter.
 * The accessors are declared in a different order from the fields, which has no effect.
 */
package com.cylavik.eq.student.model.base;

import java.io.Serializable;

public class ServerConfigModel implements Serializable {
    private String FileServerUrl;
    /**
     * The flags are ints, not booleans, so callers compare them against specific values. When a
     * key is missing, Gson keeps the default 0 from the implicit no-argument constructor.
     */
    private int StudentModifyAccountFlag;
    /**
     * A double, so fractional values are kept. It defaults to 0.0 when not set.
     */
    private double CtmVideoReadOverTimeRatio;
    private int CourseScoreDetailFlag;
    private int EnableSsoLoginFlag;
    private int OnlineExamConsentTime;
    private int WebViewFlag;
    private int SemesterFormatType;

    public int getSemesterFormatType() {
        return SemesterFormatType;
    }

    public void setSemesterFormatType(int semesterFormatType) {
        SemesterFormatType = semesterFormatType;
    }

    public int getWebViewFlag() {
        return WebViewFlag;
    }

    public void setWebViewFlag(int webViewFlag) {
        WebViewFlag = webViewFlag;
    }

    public int getEnableSsoLoginFlag() {
        return EnableSsoLoginFlag;
    }

    public void setEnableSsoLoginFlag(int enableSsoLoginFlag) {
        EnableSsoLoginFlag = enableSsoLoginFlag;
    }

    public int getOnlineExamConsentTime() {
        return OnlineExamConsentTime;
    }

    public void setOnlineExamConsentTime(int onlineExamConsentTime) {
        OnlineExamConsentTime = onlineExamConsentTime;
    }

    public int getStudentModifyAccountFlag() {
        return StudentModifyAccountFlag;
    }

    public void setStudentModifyAccountFlag(int studentModifyAccountFlag) {
        StudentModifyAccountFlag = studentModifyAccountFlag;
    }

    public int getCourseScoreDetailFlag() {
        return CourseScoreDetailFlag;
    }

    public void setCourseScoreDetailFlag(int courseScoreDetailFlag) {
        CourseScoreDetailFlag = courseScoreDetailFlag;
    }

    public double getCtmVideoReadOverTimeRatio() {
        return CtmVideoReadOverTimeRatio;
    }

    public void setCtmVideoReadOverTimeRatio(double ctmVideoReadOverTimeRatio) {
        CtmVideoReadOverTimeRatio = ctmVideoReadOverTimeRatio;
    }

    public String getFileServerUrl() {
        return FileServerUrl;
    }

    public void setFileServerUrl(String fileServerUrl) {
        FileServerUrl = fileServerUrl;
    }
}
