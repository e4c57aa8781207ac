/*
 * Typed view holder for the course_table_detail_rv_course layout, a course entry with courseArea
 * as a LinearLayout and nine TextViews. The TextViews cover class name and period, classroom,
 * course name and its area text, grade, major, teacher and week. The protected constructor stores
 * the views in the order of its parameters, so a subclass has to pass them in that order.
 * Instances are created through the static inflate and bind factories, which pass
 * R.layout.course_table_detail_rv_course to ViewDataBinding, with
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class CourseTableDetailRvCourseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView className;
    @NonNull
    public final android.widget.TextView classPeriod;
    @NonNull
    public final android.widget.TextView classroomName;
    @NonNull
    public final android.widget.LinearLayout courseArea;
    @NonNull
    public final android.widget.TextView courseName;
    @NonNull
    public final android.widget.TextView courseNameArea;
    @NonNull
    public final android.widget.TextView grade;
    @NonNull
    public final android.widget.TextView majorName;
    @NonNull
    public final android.widget.TextView teacherName;
    @NonNull
    public final android.widget.TextView week;

    protected CourseTableDetailRvCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView className
        , android.widget.TextView classPeriod
        , android.widget.TextView classroomName
        , android.widget.LinearLayout courseArea
        , android.widget.TextView courseName
        , android.widget.TextView courseNameArea
        , android.widget.TextView grade
        , android.widget.TextView majorName
        , android.widget.TextView teacherName
        , android.widget.TextView week
        ) {
        // The base class records the component, root and local field count; the fields below are
        // then set once and stay final.
        super(_bindingComponent, _root, _localFieldCount);
        this.className = className;
        this.classPeriod = classPeriod;
        this.classroomName = classroomName;
        this.courseArea = courseArea;
        this.courseName = courseName;
        this.courseNameArea = courseNameArea;
        this.grade = grade;
        this.majorName = majorName;
        this.teacherName = teacherName;
        this.week = week;
    }
    @NonNull
    public static CourseTableDetailRvCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseTableDetailRvCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the course entry layout into the optional parent, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<CourseTableDetailRvCourseBinding>inflateInternal(inflater, R.layout.course_table_detail_rv_course, root, attachToRoot, component);
    }
    @NonNull
    public static CourseTableDetailRvCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component and no parent, so the caller must attach the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseTableDetailRvCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false yields a detached view, for example to hand back as a
        // list item.
        return ViewDataBinding.<CourseTableDetailRvCourseBinding>inflateInternal(inflater, R.layout.course_table_detail_rv_course, null, false, component);
    }
    public static CourseTableDetailRvCourseBinding bind(@NonNull View view) {
        // Wraps an already inflated entry view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CourseTableDetailRvCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for the course_table_detail_rv_course layout id
        // to this type.
        return (CourseTableDetailRvCourseBinding)bind(component, view, R.layout.course_table_detail_rv_course);
    }
}
