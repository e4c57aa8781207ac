/*
 * Typed view holder for the course_score_item layout, a row with a course name, a total score,
 * teachers and a right-side image. Its root LinearLayout is exposed as includeCourseScoreItem.
 * CourseScoreDetailBinding holds one as its included child. Creation goes through the static
 * inflate and bind factories, which pass R.layout.course_score_item to ViewDataBinding, with the
 * default component where none is given.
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

public abstract class CourseScoreItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView courseName;
    @NonNull
    public final android.widget.LinearLayout includeCourseScoreItem;
    @NonNull
    public final android.widget.ImageView itemRight;
    @NonNull
    public final android.widget.TextView teachers;
    @NonNull
    public final android.widget.TextView totalScore;

    protected CourseScoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView courseName
        , android.widget.LinearLayout includeCourseScoreItem
        , android.widget.ImageView itemRight
        , android.widget.TextView teachers
        , android.widget.TextView totalScore
        ) {
        // The base constructor takes the component, the root and the count of observed local
        // fields. The view arguments are stored as-is, in the order the subclass passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.courseName = courseName;
        this.includeCourseScoreItem = includeCourseScoreItem;
        this.itemRight = itemRight;
        this.teachers = teachers;
        this.totalScore = totalScore;
    }
    @NonNull
    public static CourseScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and calls the component-taking overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates course_score_item into the optional parent, attaching only when attachToRoot is
        // true.
        return ViewDataBinding.<CourseScoreItemBinding>inflateInternal(inflater, R.layout.course_score_item, root, attachToRoot, component);
    }
    @NonNull
    public static CourseScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the returned root is free for the caller to
        // place, for example as a list row.
        return ViewDataBinding.<CourseScoreItemBinding>inflateInternal(inflater, R.layout.course_score_item, null, false, component);
    }
    public static CourseScoreItemBinding bind(@NonNull View view) {
        // Wraps an existing view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CourseScoreItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for the course_score_item layout id to this
        // type.
        return (CourseScoreItemBinding)bind(component, view, R.layout.course_score_item);
    }
}
