/*
 * Describes one course-table entry and derives display text and grid positions from its raw
 * fields. The first call to getClassPeriodList splits ClassPeriodStr and caches the result, and
 * the start, step and end getters all read that cached list. getWeekList likewise decodes
 * WeekBinary once into a cached list. Neither setter clears its cache, so ClassPeriodStr and
 * WeekBinary must be set before the first derived read.
 */
package com.cylavik.eq.student.model.feature.course_table;

import com.cylavik.eq.student.model.enums.EnumUtil;
import com.cylavik.eq.student.model.enums.ExpProjectProperty;
import com.cylavik.eq.student.model.enums.TClassType;
import com.cylavik.eq.student.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课表项
 */

public class CourseTableModel implements Serializable {
    private int CourseTableID;  //课表id
    /**
     * Only the teaching-class constant sends the show-name getters to the course and
     * teaching-class fields; every other value, null included, takes the other branch.
     */
    private TClassType tClassType;  //课表类型
    private int WeekDay;    //日期 1到7 周一到周日
    private String ClassPeriodStr;  //大节上课信息
    private String MajorName;   //专业名字
    private String GradeID; //班级ID
    private String CourseName;  //课程名字
    private String CourseCode;  //课程代码 教学安排表课程代码
    private String ExpProjectName;  //实验项目名字
    private ExpProjectProperty ExpProjectProperty;  //实验项目属性 见枚举说明
    private String TClassName;  //教学班级 教学安排表中教学班名称
    private String TeachClassName;  //上课班级
    private String ClassRoomName;   //教室名字
    private String ClassRoomNUM;    //教室代码
    private String TeacherName; //老师姓名
    private String AssistTeachers; //指导老师（辅导员工号列表，用","分隔）

    private String WeekBinary;  //课程周数 二进制表示
    private String WeekDesc;    //课程周数描述  二进制的具体描述
    private String WeekInfoStr; //课程周数信息 拼接二进制描述和周数描述


    public int getCourseTableID() {
        return CourseTableID;
    }

    public void setCourseTableID(int courseTableID) {
        CourseTableID = courseTableID;
    }

    public TClassType getTClassType() {
        return tClassType;
    }

    public void setTClassType(TClassType TClassType) {
        tClassType = TClassType;
    }

    public int getWeekDay() {
        return WeekDay;
    }

    public void setWeekDay(int weekDay) {
        WeekDay = weekDay;
    }

    public String getClassPeriodStr() {
        return ClassPeriodStr;
    }

    public void setClassPeriodStr(String classPeriodStr) {
        ClassPeriodStr = classPeriodStr;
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

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getExpProjectName() {
        return ExpProjectName;
    }

    public void setExpProjectName(String expProjectName) {
        ExpProjectName = expProjectName;
    }

    public ExpProjectProperty getExpProjectProperty() {
        return ExpProjectProperty;
    }

    public void setExpProjectProperty(ExpProjectProperty expProjectProperty) {
        ExpProjectProperty = expProjectProperty;
    }

    public String getTClassName() {
        return TClassName;
    }

    public void setTClassName(String TClassName) {
        this.TClassName = TClassName;
    }

    public String getTeachClassName() {
        return TeachClassName;
    }

    public void setTeachClassName(String teachClassName) {
        TeachClassName = teachClassName;
    }

    public String getClassRoomName() {
        return ClassRoomName;
    }

    public void setClassRoomName(String classRoomName) {
        ClassRoomName = classRoomName;
    }

    public String getClassRoomNUM() {
        return ClassRoomNUM;
    }

    public void setClassRoomNUM(String classRoomNUM) {
        ClassRoomNUM = classRoomNUM;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getAssistTeachers() {
        return AssistTeachers;
    }

    public void setAssistTeachers(String assistTeachers) {
        AssistTeachers = assistTeachers;
    }

    public String getWeekBinary() {
        return WeekBinary;
    }

    public void setWeekBinary(String weekBinary) {
        WeekBinary = weekBinary;
    }

    public String getWeekDesc() {
        return WeekDesc;
    }

    public void setWeekDesc(String weekDesc) {
        WeekDesc = weekDesc;
    }

    public String getWeekInfoStr() {
        return WeekInfoStr;
    }

    public void setWeekInfoStr(String weekInfoStr) {
        WeekInfoStr = weekInfoStr;
    }

    //详细大节信息
    private List<String> classPeriodList;

    /**
     * The first call splits ClassPeriodStr with StringUtil.split and keeps the result, so later
     * calls return the same list even after setClassPeriodStr.
     */
    public List<String> getClassPeriodList() {
        if (classPeriodList == null)
            classPeriodList = StringUtil.split(ClassPeriodStr);
        return classPeriodList;
    }

    //展示课程名称（课程或实验项目）
    public String getCourseShowName() {
        // For a teaching class, name "Physics" with code "PH101" gives "Physics(PH101)". Any other
        // type shows the project property's name in brackets before ExpProjectName. Inside this
        // class the name ExpProjectProperty in an expression means the field, so the field's value
        // is passed to EnumUtil.
        return TClassType.教学班.equals(tClassType)
                ? String.format("%s(%s)", CourseName, CourseCode)
                : String.format("[%s]%s", EnumUtil.getEnumName(ExpProjectProperty), ExpProjectName);

    }

    // 展示教室名称
    public String getClassroomShowName() {
        // This is plain concatenation, so a null part shows as the text "null", e.g. "Lab
        // 2(null)".
        return ClassRoomName + "(" + ClassRoomNUM + ")";
    }

    //展示上课班级（教学班或班级）
    public String getClassShowName() {
        // Other types put the teaching class in parentheses after the attending class, e.g. "Class
        // 1" and "TC-A" give "Class 1(TC-A)".
        return TClassType.教学班 == tClassType
                ? TClassName
                : TeachClassName + "(" + TClassName + ")";
    }

    //上课周次列表
    private List<Integer> weekNumList;

    /**
     * A list set here takes the place of the decoded weeks, because getWeekList decodes WeekBinary
     * only while this field is null.
     */
    public void setWeekNumList(List<Integer> weekNumList) {
        this.weekNumList = weekNumList;
    }

    //上课周次列表
    public List<Integer> getWeekList() {
        if (weekNumList == null) {
            weekNumList = new ArrayList<>();
            // Character i of WeekBinary stands for week i + 1, so "0110" yields [2, 3]. Any
            // character other than '1' is skipped, and WeekBinary must be non-null on the first
            // call.
            for (int i = 0; i < this.WeekBinary.length(); i++) {
                if (this.WeekBinary.charAt(i) == '1') {
                    this.weekNumList.add(i + 1);
                }
            }
        }
        return weekNumList;
    }

    /**
     * 课程上课的大节开始
     */
    public int getClassPeriodStart() {
        // Parses the first period in the list, so ["3","4"] gives 3. An empty list or non-numeric
        // text throws.
        return Integer.parseInt(getClassPeriodList().get(0));
    }

    /**
     * 课程占用课程节数
     */
    public int getClassPeriodStep() {
        // Counts the listed periods, so ["3","4"] spans 2. It does not compute end minus start
        // plus one, so gaps in the list are not counted.
        return getClassPeriodList().size();
    }

    /**
     * 课程上课的大节结束
     */
    public int getClassPeriodEnd() {
        // Parses the last period in the list, so ["3","4"] gives 4. A one-element list gives the
        // same value as getClassPeriodStart.
        return Integer.parseInt(getClassPeriodList().get(getClassPeriodList().size() - 1));
    }
}
