/*
 * Typed view holder for the course_table layout. Its views include a semester selector (the
 * changeSemester row with semester text and an expand icon), a week selector (the changeWeek row
 * with the date, week number and an expand icon), a separator view between the two, a has-course
 * check button and the timetable view. The fields are filled once through the protected
 * constructor and never reassigned. The static inflate and bind factories route to ViewDataBinding
 * with R.layout.course_table, using DataBindingUtil.getDefaultComponent() when the caller passes
 * no component.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class CourseTableBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout changeSemester;
    @NonNull
    public final android.widget.LinearLayout changeWeek;
    /**
     * courseTable is the timetable widget declared in the course_table feature package.
     */
    @NonNull
    public final com.cylavik.eq.student.feature.course_table.MyTimetableView courseTable;
    @NonNull
    public final com.cylavik.eq.student.widget.MyCheckBoxButton hasCourse;
    @NonNull
    public final android.widget.TextView semester;
    @NonNull
    public final com.cylavik.eq.student.widget.MyImageView semesterExpand;
    @NonNull
    public final android.view.View semesterWeekSeparator;
    @NonNull
    public final android.widget.TextView weekDate;
    @NonNull
    public final com.cylavik.eq.student.widget.MyImageView weekExpand;
    @NonNull
    public final android.widget.TextView weekNum;

    protected CourseTableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout changeSemester
        , android.widget.LinearLayout changeWeek
        , com.cylavik.eq.student.feature.course_table.MyTimetableView courseTable
        , com.cylavik.eq.student.widget.MyCheckBoxButton hasCourse
        , android.widget.TextView semester
        , com.cylavik.eq.student.widget.MyImageView semesterExpand
        , android.view.View semesterWeekSeparator
        , android.widget.TextView weekDate
        , com.cylavik.eq.student.widget.MyImageView weekExpand
        , android.widget.TextView weekNum
        ) {
        // The views are stored after the base constructor runs and in the order passed, so the
        // subclass must give them in this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeSemester = changeSemester;
        this.changeWeek = changeWeek;
        this.courseTable = courseTable;
        this.hasCourse = hasCourse;
        this.semester = semester;
        this.semesterExpand = semesterExpand;
        this.semesterWeekSeparator = semesterWeekSeparator;
        this.weekDate = weekDate;
        this.weekExpand = weekExpand;
        this.weekNum = weekNum;
    }
    @NonNull
    public static CourseTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates course_table; when attachToRoot is true and root is not null, the result is
        // added to root.
        return ViewDataBinding.<CourseTableBinding>inflateInternal(inflater, R.layout.course_table, root, attachToRoot, component);
    }
    @NonNull
    public static CourseTableBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false returns an unattached view that the caller places
        // itself.
        return ViewDataBinding.<CourseTableBinding>inflateInternal(inflater, R.layout.course_table, null, false, component);
    }
    public static CourseTableBinding bind(@NonNull View view) {
        // Binds an already inflated course_table view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CourseTableBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for the course_table layout id to this type.
        return (CourseTableBinding)bind(component, view, R.layout.course_table);
    }
}
