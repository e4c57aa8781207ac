/*
 * Row model for an expandable list built on AbstractExpandableItem; each instance is a course row,
 * a quiz record row or an expand toggle row. The constructor overload chosen fixes that kind and
 * sets only its payload, leaving the rest null or false, and every kind keeps its courseID.
 * getLevel maps the kind to a nesting level.
 */
package com.cylavik.eq.student.model.feature.class_quiz;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

public class QuizGroupModel extends AbstractExpandableItem<QuizGroupModel> {
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_QUIZ = 2;
    public static final int TYPE_EXPAND = 3;

    private final int itemType;
    private final int courseID;
    private QuizCourseModel course;
    private QuizRecordModel quizRecord;
    /**
     * Private flag, separate from the base class's expanded state.
     */
    private boolean expand;

    public int getItemType() {
        return itemType;
    }

    public int getCourseID() {
        return courseID;
    }

    public QuizCourseModel getCourse() {
        return course;
    }

    public void setCourse(QuizCourseModel course) {
        this.course = course;
    }

    public QuizRecordModel getQuizRecord() {
        return quizRecord;
    }

    public void setQuizRecord(QuizRecordModel quizRecord) {
        this.quizRecord = quizRecord;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public int getLevel() {
        switch (itemType) {
            case TYPE_COURSE:
                return 0;
            case TYPE_QUIZ:
                return 1;
            default:
                // Toggle rows take -1, outside the course and quiz levels.
                return -1;
        }
    }

    /**
     * A bare null second argument matches both this and the record overload and does not compile,
     * so it needs a cast.
     */
    public QuizGroupModel(int courseID, QuizCourseModel course) {
        this.itemType = TYPE_COURSE;
        this.courseID = courseID;
        this.course = course;
    }

    public QuizGroupModel(int courseID, QuizRecordModel quizRecord) {
        this.itemType = TYPE_QUIZ;
        this.courseID = courseID;
        this.quizRecord = quizRecord;
    }

    public QuizGroupModel(int courseID, boolean expand) {
        this.itemType = TYPE_EXPAND;
        this.courseID = courseID;
        this.expand = expand;
    }
}
