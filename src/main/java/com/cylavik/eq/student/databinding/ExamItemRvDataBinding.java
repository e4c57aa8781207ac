/*
 * Gives typed access to the RecyclerView and TextView of the exam_item_rv_data layout. It also
 * provides the static factories that inflate that layout or bind to a view already inflated from
 * it. Overloads without a component argument fetch DataBindingUtil's default component and forward
 * to the deprecated overloads that take one, which call ViewDataBinding. The concrete subclass
 * passes the two views to the protected constructor in this parameter order.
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
 * Holds the views of exam_item_rv_data; every field is set once in the constructor.
 */
public abstract class ExamItemRvDataBinding extends ViewDataBinding {
    /**
     * RecyclerView with id exam_content; this binding only holds the reference and sets no adapter
     * on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView examContent;
    @NonNull
    public final android.widget.TextView examItemName;

    /**
     * Parameters come as examContent then examItemName, which is not their slot order in the
     * subclass, so callers must match by name, not index.
     */
    protected ExamItemRvDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView examContent
        , android.widget.TextView examItemName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.examContent = examContent;
        this.examItemName = examItemName;
    }
    @NonNull
    public static ExamItemRvDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false only takes root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamItemRvDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExamItemRvDataBinding>inflateInternal(inflater, R.layout.exam_item_rv_data, root, attachToRoot, component);
    }
    @NonNull
    public static ExamItemRvDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamItemRvDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the inflated view detached.
        return ViewDataBinding.<ExamItemRvDataBinding>inflateInternal(inflater, R.layout.exam_item_rv_data, null, false, component);
    }
    public static ExamItemRvDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExamItemRvDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view instead of inflating one.
        return (ExamItemRvDataBinding)bind(component, view, R.layout.exam_item_rv_data);
    }
}
