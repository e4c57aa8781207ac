/*
 * Declares the handles for the classwork question header (three TextViews) and the static entry
 * points that inflate it or attach it to an existing view. Every inflate overload ends in
 * inflateInternal with R.layout.ot_classwork_question_top. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class OtClassworkQuestionTopBinding extends ViewDataBinding {
    @NonNull
    public final TextView classworkTitle;

    @NonNull
    public final TextView submitTime;

    @NonNull
    public final TextView time;

    /**
     * The handles are fixed at construction. The concrete subclass passes them in from its mapped
     * binding array.
     */
    protected OtClassworkQuestionTopBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView classworkTitle, TextView submitTime, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classworkTitle = classworkTitle;
        this.submitTime = submitTime;
        this.time = time;
    }

    @NonNull
    public static OtClassworkQuestionTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OtClassworkQuestionTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OtClassworkQuestionTopBinding>inflateInternal(inflater, R.layout.ot_classwork_question_top, root, attachToRoot, component);
    }

    @NonNull
    public static OtClassworkQuestionTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Has no parent parameter, so the view is inflated with a null root and not attached. Layout
     * params that a parent would supply are not applied.
     */
    @NonNull
    @Deprecated
    public static OtClassworkQuestionTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<OtClassworkQuestionTopBinding>inflateInternal(inflater, R.layout.ot_classwork_question_top, null, false, component);
    }

    public static OtClassworkQuestionTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtClassworkQuestionTopBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds using this layout's id, so the view is expected to come from
        // ot_classwork_question_top.
        return (OtClassworkQuestionTopBinding)bind(component, view, R.layout.ot_classwork_question_top);
    }
}
