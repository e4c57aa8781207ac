/*
 * Declares the two public views of the mc_course_detail layout, a RecyclerView and an included
 * course item binding, along with static factories that inflate or bind that layout through
 * ViewDataBinding. The subclass finds the views and passes them to the protected constructor. The
 * constructor registers includeMyCourse as a contained binding, so its rebinding is driven by this
 * binding.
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
 * Holds the views of mc_course_detail; every field is set once in the constructor.
 */
public abstract class McCourseDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView courseContent;
    @NonNull
    public final com.cylavik.eq.student.databinding.MyCourseItemBinding includeMyCourse;

    protected McCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView courseContent
        , com.cylavik.eq.student.databinding.MyCourseItemBinding includeMyCourse
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseContent = courseContent;
        this.includeMyCourse = includeMyCourse;
        // setContainedBinding makes this binding the include's parent, so the include's pending
        // bindings run within this binding's pass.
        setContainedBinding(this.includeMyCourse);
    }
    @NonNull
    public static McCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static McCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.mc_course_detail. When attachToRoot is false, a non-null root only
        // supplies layout parameters.
        return ViewDataBinding.<McCourseDetailBinding>inflateInternal(inflater, R.layout.mc_course_detail, root, attachToRoot, component);
    }
    @NonNull
    public static McCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static McCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<McCourseDetailBinding>inflateInternal(inflater, R.layout.mc_course_detail, null, false, component);
    }
    public static McCourseDetailBinding bind(@NonNull View view) {
        // Binds a view already inflated from mc_course_detail, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static McCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (McCourseDetailBinding)bind(component, view, R.layout.mc_course_detail);
    }
}
