/*
 * Declares the ten views of the mc_teach_unit layout that callers reach directly, with static
 * factories that inflate or bind that layout through ViewDataBinding. The fields are four
 * RecyclerViews, a LinearLayout, a TextView and four plain Views, all passed in by the concrete
 * subclass after it has located them. None of these fields is an include, so the constructor
 * registers no contained binding. The page top include of this layout stays private to the
 * subclass.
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
 * Holds the views of mc_teach_unit; every field is set once in the constructor.
 */
public abstract class McTeachUnitBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView materialOther;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView materialPpt;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView materialVideo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView materialWord;
    @NonNull
    public final android.widget.LinearLayout moduleUnit;
    @NonNull
    public final android.widget.TextView moduleUnitName;
    /**
     * The four unit views are typed only as View, so callers can rely only on View methods such as
     * click listeners.
     */
    @NonNull
    public final android.view.View unitClasswork;
    @NonNull
    public final android.view.View unitInfo;
    @NonNull
    public final android.view.View unitPractice;
    @NonNull
    public final android.view.View unitQuestion;

    /**
     * The parameters are in field order, alphabetical by name. The subclass maps each one to its
     * slot, so any reordering here must be mirrored in its super call.
     */
    protected McTeachUnitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView materialOther
        , androidx.recyclerview.widget.RecyclerView materialPpt
        , androidx.recyclerview.widget.RecyclerView materialVideo
        , androidx.recyclerview.widget.RecyclerView materialWord
        , android.widget.LinearLayout moduleUnit
        , android.widget.TextView moduleUnitName
        , android.view.View unitClasswork
        , android.view.View unitInfo
        , android.view.View unitPractice
        , android.view.View unitQuestion
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.materialOther = materialOther;
        this.materialPpt = materialPpt;
        this.materialVideo = materialVideo;
        this.materialWord = materialWord;
        this.moduleUnit = moduleUnit;
        this.moduleUnitName = moduleUnitName;
        this.unitClasswork = unitClasswork;
        this.unitInfo = unitInfo;
        this.unitPractice = unitPractice;
        this.unitQuestion = unitQuestion;
    }
    @NonNull
    public static McTeachUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static McTeachUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.mc_teach_unit. When attachToRoot is false, a non-null root only
        // supplies layout parameters.
        return ViewDataBinding.<McTeachUnitBinding>inflateInternal(inflater, R.layout.mc_teach_unit, root, attachToRoot, component);
    }
    @NonNull
    public static McTeachUnitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static McTeachUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<McTeachUnitBinding>inflateInternal(inflater, R.layout.mc_teach_unit, null, false, component);
    }
    public static McTeachUnitBinding bind(@NonNull View view) {
        // For a view already inflated from mc_teach_unit, using the default component set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static McTeachUnitBinding bind(@NonNull View view, @Nullable Object component) {
        return (McTeachUnitBinding)bind(component, view, R.layout.mc_teach_unit);
    }
}
