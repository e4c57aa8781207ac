/*
 * Concrete binding for oc_detail that fills nine slots: the root, two included bindings placed
 * directly under it, and six views found by id. Bit 0 of the dirty flags is set when detail
 * reports a whole-binding change, and bit 1 is set by invalidateAll. executeBindings clears both
 * bits and then runs the page-top and detail bindings. Invalidation, pending checks and the
 * lifecycle owner are forwarded to both includes, so the nested layouts follow this binding's
 * rebind cycle.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class OcDetailBindingImpl extends OcDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. setIncludes(0, ...) puts both includes under the root in slot 0:
        // include_page_top into slot 1 and oc_rv_item into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top", "oc_rv_item"},
            new int[] {1, 2},
            new int[] {R.layout.include_page_top, R.layout.oc_rv_item});
        // Slots 3 to 8 are filled by id lookup, and a view whose id is not listed is not captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_unit, 3);
        sViewsWithIds.put(R.id.course_intro, 4);
        sViewsWithIds.put(R.id.unit_area, 5);
        sViewsWithIds.put(R.id.unit_video, 6);
        sViewsWithIds.put(R.id.intro_area, 7);
        sViewsWithIds.put(R.id.intro, 8);
    }
    /**
     * Kept private, so code holding the base type cannot reach this binding; only detail is
     * exposed.
     */
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding includePageTop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OcDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OcDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observable slot, index 0, used for detail. Arguments follow the base
        // constructor's order, not slot order, so courseIntro comes from slot 4 and courseUnit
        // from slot 3.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.cylavik.eq.student.databinding.OcRvItemBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.includePageTop = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[1];
        // Makes this binding the container of the page-top include, just as the base constructor
        // does for detail.
        setContainedBinding(this.includePageTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; no other mapped view needs it here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, since bit 0 is left for changes reported by detail.
                mDirtyFlags = 0x2L;
        }
        // Both children are invalidated before requestRebind, so the scheduled pass runs them as
        // well.
        includePageTop.invalidateAll();
        detail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. A pending child makes this binding report pending
        // even when its own flags are zero.
        if (includePageTop.hasPendingBindings()) {
            return true;
        }
        if (detail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes, so any LiveData they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includePageTop.setLifecycleOwner(lifecycleOwner);
        detail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other id yields false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((com.cylavik.eq.student.databinding.OcRvItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail(com.cylavik.eq.student.databinding.OcRvItemBinding Detail, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change from detail (BR._all) sets bit 0 and returns true. A
            // specific property id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the children run, so a change during the pass sets a
            // new bit for another pass.
            mDirtyFlags = 0;
        }
        // Page-top runs before detail, and each call executes that child's pending bindings.
        executeBindingsOn(includePageTop);
        executeBindingsOn(detail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
