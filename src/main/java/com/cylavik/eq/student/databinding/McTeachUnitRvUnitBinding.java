/*
 * Gives typed access to the single unitName text view of the mc_teach_unit_rv_unit layout and
 * creates a binding by inflating that layout or by attaching to an existing view inflated from it.
 * Overloads without a component forward with DataBindingUtil.getDefaultComponent(), so only the
 * component-taking ones reach ViewDataBinding. McTeachUnitRvUnitBindingImpl supplies the looked-up
 * view to the protected constructor.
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
 * Holds the views of mc_teach_unit_rv_unit; every field is set once in the constructor.
 */
public abstract class McTeachUnitRvUnitBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView unitName;

    /**
     * McTeachUnitRvUnitBindingImpl passes 0 for _localFieldCount, as this layout has no observed
     * fields.
     */
    protected McTeachUnitRvUnitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView unitName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unitName = unitName;
    }
    @NonNull
    public static McTeachUnitRvUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static McTeachUnitRvUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false leaves the new view unattached, with root only supplying layout
        // parameters.
        return ViewDataBinding.<McTeachUnitRvUnitBinding>inflateInternal(inflater, R.layout.mc_teach_unit_rv_unit, root, attachToRoot, component);
    }
    @NonNull
    public static McTeachUnitRvUnitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static McTeachUnitRvUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<McTeachUnitRvUnitBinding>inflateInternal(inflater, R.layout.mc_teach_unit_rv_unit, null, false, component);
    }
    public static McTeachUnitRvUnitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static McTeachUnitRvUnitBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general ViewDataBinding that the base bind returns for this layout id.
        return (McTeachUnitRvUnitBinding)bind(component, view, R.layout.mc_teach_unit_rv_unit);
    }
}
