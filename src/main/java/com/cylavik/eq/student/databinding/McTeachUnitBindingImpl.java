/*
 * Binds the mc_teach_unit layout, which has no variables and no tracked fields; its only moving
 * part is the included page top binding. The constructor hands the ten views located by id to the
 * superclass and keeps the include privately as a contained binding. The refresh and pending-check
 * methods use a single dirty bit, 0x1, and every refresh path also reaches includePageTop.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public class McTeachUnitBindingImpl extends McTeachUnitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 slots: root 0; includes 1; ids 2 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root's only include, include_page_top, is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {1},
            new int[] {R.layout.include_page_top});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 11 follow the order below. For example, material_other is slot 11, which the
        // constructor passes first as materialOther.
        sViewsWithIds.put(R.id.module_unit, 2);
        sViewsWithIds.put(R.id.module_unit_name, 3);
        sViewsWithIds.put(R.id.unit_info, 4);
        sViewsWithIds.put(R.id.unit_classwork, 5);
        sViewsWithIds.put(R.id.unit_question, 6);
        sViewsWithIds.put(R.id.unit_practice, 7);
        sViewsWithIds.put(R.id.material_word, 8);
        sViewsWithIds.put(R.id.material_ppt, 9);
        sViewsWithIds.put(R.id.material_video, 10);
        sViewsWithIds.put(R.id.material_other, 11);
    }
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding includePageTop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public McTeachUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private McTeachUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 leaves onFieldChange no ids to handle, so it returns false. The ten
        // views follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includePageTop = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[1];
        setContainedBinding(this.includePageTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit: with no variables or tracked fields, it just marks a full
                // refresh.
                mDirtyFlags = 0x1L;
        }
        includePageTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts as pending for the whole layout.
        if (includePageTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include observes with the same lifecycle as this binding.
        includePageTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in this layout is bound from the flags, so they are reset and only the
            // include is rebound.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includePageTop);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
