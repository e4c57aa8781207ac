/*
 * Binds the cq_quiz_record layout without exposing any child views. The class holds no fields, so
 * it only offers static factories that inflate the layout or attach to an inflated view. Each
 * overload without a component argument reads DataBindingUtil's default component and forwards to
 * the overload that takes one. Those overloads call into ViewDataBinding to build the concrete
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
 * Holds the views of cq_quiz_record; every field is set once in the constructor.
 */
public abstract class CqQuizRecordBinding extends ViewDataBinding {

    /**
     * Has no view parameters, so a subclass passes only the component, the root and the local
     * field count.
     */
    protected CqQuizRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static CqQuizRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root or only takes layout
        // parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CqQuizRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CqQuizRecordBinding>inflateInternal(inflater, R.layout.cq_quiz_record, root, attachToRoot, component);
    }
    @NonNull
    public static CqQuizRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CqQuizRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view stays detached.
        return ViewDataBinding.<CqQuizRecordBinding>inflateInternal(inflater, R.layout.cq_quiz_record, null, false, component);
    }
    public static CqQuizRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CqQuizRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an already inflated view instead of inflating; the cast narrows ViewDataBinding's
        // general result to this type.
        return (CqQuizRecordBinding)bind(component, view, R.layout.cq_quiz_record);
    }
}
