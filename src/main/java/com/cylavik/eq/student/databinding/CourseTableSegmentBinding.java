/*
 * Gives typed access to the SegmentedGroup and two RadioButtons of the course_table_segment
 * layout. It also offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * calls ViewDataBinding to build the concrete binding, whose subclass hands the three views to the
 * protected constructor.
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

/**
 * Holds the views of course_table_segment; every field is set once in the constructor.
 */
public abstract class CourseTableSegmentBinding extends ViewDataBinding {
    @NonNull
    public final info.hoang8f.android.segmented.SegmentedGroup segment;
    @NonNull
    public final android.widget.RadioButton segmentSemester;
    @NonNull
    public final android.widget.RadioButton segmentWeek;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it; the concrete subclass passes 0, so nothing is observed.
     */
    protected CourseTableSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , info.hoang8f.android.segmented.SegmentedGroup segment
        , android.widget.RadioButton segmentSemester
        , android.widget.RadioButton segmentWeek
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.segment = segment;
        this.segmentSemester = segmentSemester;
        this.segmentWeek = segmentWeek;
    }
    @NonNull
    public static CourseTableSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseTableSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CourseTableSegmentBinding>inflateInternal(inflater, R.layout.course_table_segment, root, attachToRoot, component);
    }
    @NonNull
    public static CourseTableSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseTableSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the inflated view detached, with no parent layout
        // parameters.
        return ViewDataBinding.<CourseTableSegmentBinding>inflateInternal(inflater, R.layout.course_table_segment, null, false, component);
    }
    public static CourseTableSegmentBinding bind(@NonNull View view) {
        // Does not inflate anything; it returns the binding for a view that already holds the
        // course_table_segment layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CourseTableSegmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CourseTableSegmentBinding)bind(component, view, R.layout.course_table_segment);
    }
}
