/*
 * Binds a layout made of a page-top include, a select-search include and a list. It declares no
 * variables, so its work is finding these views and keeping the two child bindings in step. The
 * public constructor maps the view tree into a four-slot array through mapBindings, guided by
 * sIncludes and sViewsWithIds, then passes the slots to the base class and the fields.
 * mDirtyFlags, guarded by this, records pending work: invalidateAll and
 * onChangeIncludeSelectSearch set bits, and executeBindings clears them and rebinds both children,
 * which also receive the lifecycle owner.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class CommonSelectSearchListBindingImpl extends CommonSelectSearchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 and 2 are the included bindings, and 3 is the
        // list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit under slot 0, and the three arrays are read by position: the page-top
        // include goes to slot 1 and the select-search include to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top", "include_select_search"},
            new int[] {1, 2},
            new int[] {R.layout.include_page_top, R.layout.include_select_search});
        sViewsWithIds = new SparseIntArray();
        // The list has no binding expression, so it is found by id alone and stored in slot 3.
        sViewsWithIds.put(R.id.list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView1;

    public CommonSelectSearchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonSelectSearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is reserved, and its index 0 is the one that onFieldChange sends to
        // the select-search child.
        super(bindingComponent, root, 1
            , (com.cylavik.eq.student.databinding.IncludeSelectSearchBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Called last so that every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit, separate from 0x1, which marks a change in the
                // select-search child; the assignment replaces any earlier bits.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full refresh reaches their views and not only
        // this root.
        mboundView1.invalidateAll();
        includeSelectSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (includeSelectSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so the id and value are ignored and true comes back for any
        // input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        includeSelectSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSelectSearch((com.cylavik.eq.student.databinding.IncludeSelectSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSelectSearch(com.cylavik.eq.student.databinding.IncludeSelectSearchBinding IncludeSelectSearch, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks this binding dirty; any other field id is reported
            // as unhandled.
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
            // Flags are cleared before the children run, so a change raised while they bind sets
            // fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(includeSelectSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
