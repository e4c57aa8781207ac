/*
 * Provides the static factories for the exam_item_rv_title binding, which exposes no child views.
 * Overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads that take one. Those call ViewDataBinding to inflate exam_item_rv_title
 * or to find the binding of a view already inflated from it.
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
 * Holds the views of exam_item_rv_title; every field is set once in the constructor.
 */
public abstract class ExamItemRvTitleBinding extends ViewDataBinding {

    /**
     * No view parameters, so subclasses pass only the component, the root and the local field
     * count.
     */
    protected ExamItemRvTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ExamItemRvTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false only takes root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamItemRvTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExamItemRvTitleBinding>inflateInternal(inflater, R.layout.exam_item_rv_title, root, attachToRoot, component);
    }
    @NonNull
    public static ExamItemRvTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamItemRvTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the inflated view detached.
        return ViewDataBinding.<ExamItemRvTitleBinding>inflateInternal(inflater, R.layout.exam_item_rv_title, null, false, component);
    }
    public static ExamItemRvTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExamItemRvTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view instead of inflating, and narrows the general result with a cast.
        return (ExamItemRvTitleBinding)bind(component, view, R.layout.exam_item_rv_title);
    }
}
