/*
 * Exposes the views of the exp_score_detail layout to callers: a nested exp_score_item binding and
 * a RecyclerView. Every static inflate and bind method ends in ViewDataBinding, which builds the
 * concrete subclass, and that subclass's constructor fills the two final fields. The overloads
 * without a component pass DataBindingUtil's default component, so callers normally use those.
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
 * Holds the views of exp_score_detail; every field is set once in the constructor.
 */
public abstract class ExpScoreDetailBinding extends ViewDataBinding {
    /**
     * Binding of the exp_score_item layout nested inside this one; its views are reached through
     * that binding's own fields.
     */
    @NonNull
    public final com.cylavik.eq.student.databinding.ExpScoreItemBinding includeExpScore;
    /**
     * Shares the name score with a TextView in ExpScoreItemBinding, but this is a different view
     * in a different layout.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView score;

    /**
     * Receives views the subclass has already found; _localFieldCount is the number of observed
     * slots the base class reserves.
     */
    protected ExpScoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cylavik.eq.student.databinding.ExpScoreItemBinding includeExpScore
        , androidx.recyclerview.widget.RecyclerView score
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeExpScore = includeExpScore;
        // Links the nested binding to this one, so rebind requests raised by the child are
        // forwarded here rather than scheduled on their own.
        setContainedBinding(this.includeExpScore);
        this.score = score;
    }
    /**
     * root may be null; attachToRoot true adds the inflated tree to root, false only uses root, if
     * given, for layout params.
     */
    @NonNull
    public static ExpScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExpScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExpScoreDetailBinding>inflateInternal(inflater, R.layout.exp_score_detail, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and never attaches.
     */
    @NonNull
    public static ExpScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExpScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ExpScoreDetailBinding>inflateInternal(inflater, R.layout.exp_score_detail, null, false, component);
    }
    /**
     * Wraps a view already inflated from exp_score_detail, using the default component.
     */
    public static ExpScoreDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExpScoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ExpScoreDetailBinding)bind(component, view, R.layout.exp_score_detail);
    }
}
