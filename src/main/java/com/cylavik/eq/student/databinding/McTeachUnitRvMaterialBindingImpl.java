/*
 * Builds the concrete binding for mc_teach_unit_rv_material. The public constructor walks the view
 * tree once with mapBindings, filling a slot array from the id table set up in the static block.
 * The private constructor then hands those slots to McTeachUnitRvMaterialBinding in that class's
 * parameter order. The layout has no variables or observed fields, so the dirty flag only records
 * that a rebind was requested, and executeBindings just clears it.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public class McTeachUnitRvMaterialBindingImpl extends McTeachUnitRvMaterialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots: root 0; ids 1 to 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot number decides the array index; learning_status gets 4, so bindings[4] becomes
        // the learningStatus argument below.
        sViewsWithIds.put(R.id.material_icon, 1);
        sViewsWithIds.put(R.id.material_name, 2);
        sViewsWithIds.put(R.id.must_read, 3);
        sViewsWithIds.put(R.id.learning_status, 4);
        sViewsWithIds.put(R.id.quote_time, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public McTeachUnitRvMaterialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is computed here and chained through this(...) because the parent constructor
        // needs the views before any field of this class can be set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private McTeachUnitRvMaterialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; it keeps hasPendingBindings true until the
                // executeBindings run that requestRebind schedules clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
