/*
 * Typed view holder for the course_score_detail layout: a RecyclerView, a final-score TextView,
 * and the nested binding of an included course_score_item layout. Instances come from the static
 * inflate and bind factories, and all of them reach ViewDataBinding with
 * R.layout.course_score_detail. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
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

public abstract class CourseScoreDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView examineItemScore;
    @NonNull
    public final android.widget.TextView finalScore;
    @NonNull
    public final com.cylavik.eq.student.databinding.CourseScoreItemBinding includeCourseScore;

    protected CourseScoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView examineItemScore
        , android.widget.TextView finalScore
        , com.cylavik.eq.student.databinding.CourseScoreItemBinding includeCourseScore
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.examineItemScore = examineItemScore;
        this.finalScore = finalScore;
        this.includeCourseScore = includeCourseScore;
        // Registers the included item binding as a child of this binding; the subclass also
        // forwards invalidation, pending checks and the lifecycle owner to it.
        setContainedBinding(this.includeCourseScore);
    }
    @NonNull
    public static CourseScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates course_score_detail under the given parent and binds it.
        // attachToRoot decides whether the inflated view is added to that parent, as with
        // LayoutInflater.
        return ViewDataBinding.<CourseScoreDetailBinding>inflateInternal(inflater, R.layout.course_score_detail, root, attachToRoot, component);
    }
    @NonNull
    public static CourseScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the inflated view is not attached anywhere,
        // and the caller must add it to a parent itself.
        return ViewDataBinding.<CourseScoreDetailBinding>inflateInternal(inflater, R.layout.course_score_detail, null, false, component);
    }
    public static CourseScoreDetailBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CourseScoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for the course_score_detail layout id to this
        // type.
        return (CourseScoreDetailBinding)bind(component, view, R.layout.course_score_detail);
    }
}
