/*
 * Exposes three TextViews of the exp_score_rv_item layout: itemDtlName, fullScore and gotScore.
 * The concrete subclass locates them and passes them to the constructor. The static inflate and
 * bind overloads reach that subclass through ViewDataBinding with R.layout.exp_score_rv_item, and
 * the overloads without a component use DataBindingUtil's default.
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
 * Holds the views of exp_score_rv_item; every field is set once in the constructor.
 */
public abstract class ExpScoreRvItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView fullScore;
    @NonNull
    public final android.widget.TextView gotScore;
    @NonNull
    public final android.widget.TextView itemDtlName;

    /**
     * All three arguments are TextViews, so the order fullScore, gotScore, itemDtlName must match
     * what the subclass passes; a swap would still compile.
     */
    protected ExpScoreRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView fullScore
        , android.widget.TextView gotScore
        , android.widget.TextView itemDtlName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullScore = fullScore;
        this.gotScore = gotScore;
        this.itemDtlName = itemDtlName;
    }
    /**
     * root may be null; attachToRoot decides whether the row is added to it.
     */
    @NonNull
    public static ExpScoreRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExpScoreRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExpScoreRvItemBinding>inflateInternal(inflater, R.layout.exp_score_rv_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static ExpScoreRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExpScoreRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ExpScoreRvItemBinding>inflateInternal(inflater, R.layout.exp_score_rv_item, null, false, component);
    }
    /**
     * Wraps an existing exp_score_rv_item root view.
     */
    public static ExpScoreRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExpScoreRvItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ExpScoreRvItemBinding)bind(component, view, R.layout.exp_score_rv_item);
    }
}
