/*
 * Gives callers typed access to the eight views of the exp_score_item layout: expProjectName, the
 * examWayInfo row with examWayIcon and examWayText, examType, courseName, score and the root
 * LinearLayout. Each static factory goes through ViewDataBinding's inflateInternal or bind with
 * R.layout.exp_score_item, which builds the concrete subclass. That subclass's constructor
 * supplies the views in the parameter order of the constructor below. No variables or observed
 * fields are declared, so the fields are plain view handles.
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
 * Holds the views of exp_score_item; every field is set once in the constructor.
 */
public abstract class ExpScoreItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView courseName;
    @NonNull
    public final android.widget.TextView examType;
    @NonNull
    public final android.widget.ImageView examWayIcon;
    @NonNull
    public final android.widget.LinearLayout examWayInfo;
    @NonNull
    public final android.widget.TextView examWayText;
    @NonNull
    public final android.widget.TextView expProjectName;
    /**
     * Root view of the layout, not a child; it is the one view the concrete class clears of its
     * tag.
     */
    @NonNull
    public final android.widget.LinearLayout includeExpScoreItem;
    /**
     * Same name as the RecyclerView field in ExpScoreDetailBinding, but a TextView here.
     */
    @NonNull
    public final android.widget.TextView score;

    /**
     * The views arrive in field order; six of them are TextViews, so swapping two would still
     * compile but would attach the wrong view to a field.
     */
    protected ExpScoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView courseName
        , android.widget.TextView examType
        , android.widget.ImageView examWayIcon
        , android.widget.LinearLayout examWayInfo
        , android.widget.TextView examWayText
        , android.widget.TextView expProjectName
        , android.widget.LinearLayout includeExpScoreItem
        , android.widget.TextView score
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseName = courseName;
        this.examType = examType;
        this.examWayIcon = examWayIcon;
        this.examWayInfo = examWayInfo;
        this.examWayText = examWayText;
        this.expProjectName = expProjectName;
        this.includeExpScoreItem = includeExpScoreItem;
        this.score = score;
    }
    /**
     * root may be null; the tree is added to root only when attachToRoot is true.
     */
    @NonNull
    public static ExpScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.exp_score_item through the given component and casts the result to this
     * type.
     */
    @NonNull
    @Deprecated
    public static ExpScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExpScoreItemBinding>inflateInternal(inflater, R.layout.exp_score_item, root, attachToRoot, component);
    }
    /**
     * Uses no parent, so the root's layout params are not resolved against one.
     */
    @NonNull
    public static ExpScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExpScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ExpScoreItemBinding>inflateInternal(inflater, R.layout.exp_score_item, null, false, component);
    }
    /**
     * Binds an existing exp_score_item root with the default component.
     */
    public static ExpScoreItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExpScoreItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ExpScoreItemBinding)bind(component, view, R.layout.exp_score_item);
    }
}
