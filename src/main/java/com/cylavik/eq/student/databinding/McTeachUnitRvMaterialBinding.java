/*
 * Gives typed access to the five views of the mc_teach_unit_rv_material layout and creates a
 * binding either by inflating that layout or by attaching to a view already inflated from it.
 * Every overload without a component argument forwards to its component-taking sibling with
 * DataBindingUtil.getDefaultComponent(), so only those siblings call into ViewDataBinding.
 * McTeachUnitRvMaterialBindingImpl looks the views up and passes them to the protected
 * constructor.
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
 * Holds the views of mc_teach_unit_rv_material; every field is set once in the constructor.
 */
public abstract class McTeachUnitRvMaterialBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView learningStatus;
    @NonNull
    public final android.widget.ImageView materialIcon;
    @NonNull
    public final android.widget.TextView materialName;
    @NonNull
    public final android.view.View mustRead;
    @NonNull
    public final android.widget.TextView quoteTime;

    /**
     * _localFieldCount tells the base class how many observable slots to track;
     * McTeachUnitRvMaterialBindingImpl passes 0 because this layout observes nothing.
     */
    protected McTeachUnitRvMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView learningStatus
        , android.widget.ImageView materialIcon
        , android.widget.TextView materialName
        , android.view.View mustRead
        , android.widget.TextView quoteTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.learningStatus = learningStatus;
        this.materialIcon = materialIcon;
        this.materialName = materialName;
        this.mustRead = mustRead;
        this.quoteTime = quoteTime;
    }
    @NonNull
    public static McTeachUnitRvMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only lends its layout parameters and the inflated view is
     * returned unattached; with true it is added to root.
     */
    @NonNull
    @Deprecated
    public static McTeachUnitRvMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<McTeachUnitRvMaterialBinding>inflateInternal(inflater, R.layout.mc_teach_unit_rv_material, root, attachToRoot, component);
    }
    @NonNull
    public static McTeachUnitRvMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    @Deprecated
    public static McTeachUnitRvMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<McTeachUnitRvMaterialBinding>inflateInternal(inflater, R.layout.mc_teach_unit_rv_material, null, false, component);
    }
    public static McTeachUnitRvMaterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static McTeachUnitRvMaterialBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding for the layout id, so the result is cast
        // to this type.
        return (McTeachUnitRvMaterialBinding)bind(component, view, R.layout.mc_teach_unit_rv_material);
    }
}
