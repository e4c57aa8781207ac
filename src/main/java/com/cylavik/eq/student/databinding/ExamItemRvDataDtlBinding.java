/*
 * Gives typed access to the fullScore, itemDtlName and score TextViews of exam_item_rv_data_dtl.
 * It also provides the static factories that inflate that layout or bind to a view already
 * inflated from it. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads that take one, which delegate to
 * ViewDataBinding. The concrete subclass supplies the three views to the protected constructor.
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
 * Holds the views of exam_item_rv_data_dtl; every field is set once in the constructor.
 */
public abstract class ExamItemRvDataDtlBinding extends ViewDataBinding {
    /**
     * TextView with id full_score; this binding only holds the reference and never sets its text.
     */
    @NonNull
    public final android.widget.TextView fullScore;
    @NonNull
    public final android.widget.TextView itemDtlName;
    @NonNull
    public final android.widget.TextView score;

    /**
     * The three views arrive as fullScore, itemDtlName, score; the subclass fills them from slots
     * 2, 1 and 3 in that order.
     */
    protected ExamItemRvDataDtlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView fullScore
        , android.widget.TextView itemDtlName
        , android.widget.TextView score
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullScore = fullScore;
        this.itemDtlName = itemDtlName;
        this.score = score;
    }
    @NonNull
    public static ExamItemRvDataDtlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamItemRvDataDtlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExamItemRvDataDtlBinding>inflateInternal(inflater, R.layout.exam_item_rv_data_dtl, root, attachToRoot, component);
    }
    @NonNull
    public static ExamItemRvDataDtlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExamItemRvDataDtlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false keep the inflated view detached.
        return ViewDataBinding.<ExamItemRvDataDtlBinding>inflateInternal(inflater, R.layout.exam_item_rv_data_dtl, null, false, component);
    }
    public static ExamItemRvDataDtlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExamItemRvDataDtlBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding of a view already inflated from exam_item_rv_data_dtl, without
        // inflating.
        return (ExamItemRvDataDtlBinding)bind(component, view, R.layout.exam_item_rv_data_dtl);
    }
}
