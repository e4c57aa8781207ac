/*
 * Binds a layout whose root LinearLayout holds two included layouts (a page top and a search item)
 * and a RecyclerView, and feeds the search item its hint text. setSearchHint or setVariable stores
 * the hint, marks a bit in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits, pushes the resolved hint into the included search binding and then runs both
 * included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to
 * the two included bindings.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public class OtExerciseItemBindingImpl extends OtExerciseItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five view slots: 0 the root LinearLayout, 1 the search area, 2 and 3 the two
        // included bindings, and 4 the RecyclerView found by id. Each setIncludes call names the
        // parent slot an include sits under and the slot its binding fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {2},
            new int[] { R.layout.include_page_top});
        sIncludes.setIncludes(1, 
            new String[] {"include_search_item"},
            new int[] {3},
            new int[] { R.layout.include_search_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 4);
    }
    @NonNull
    private final IncludePageTopBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public OtExerciseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OtExerciseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included search binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (IncludeSearchItemBinding) bindings[3]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (IncludePageTopBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.searchArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 marks a full refresh, which on its own
                // makes executeBindings push the hint again, and it replaces the all-ones start
                // value when the constructor calls this.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        includeSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (includeSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the searchHint variable
        if (1 == variableId) {
            setSearchHint((String) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not taken; a
            // non-String value for id 1 throws ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchHint(@Nullable String SearchHint) {
        this.mSearchHint = SearchHint;
        synchronized(this) {
            // Bit 0x2 records a hint change; notifyPropertyChanged uses the same id that
            // setVariable checks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        includeSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSearch((IncludeSearchItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSearch(IncludeSearchItemBinding IncludeSearch, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        // Bit 0x1 lies outside the 0x6 mask, so this change alone reruns the
                        // included bindings without resending the hint.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringSearchHint = mSearchHint;
        boolean searchHintEqualsNull = false;
        String searchHintInclude = null;

        // The hint is resolved only when bit 0x2 or 0x4 is set. For example, a null hint yields
        // the fixed default text, while "Algebra" passes through unchanged.
        if ((dirtyFlags & 0x6L) != 0) {


                // null checks
                searchHintEqualsNull = (javaLangStringSearchHint) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(searchHintEqualsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // a missing hint falls back to the default course-name hint
                searchHintInclude = ((searchHintEqualsNull) ? ("课程名称") : (javaLangStringSearchHint));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeSearch.setSearchHint(searchHintInclude);
        }
        // The included bindings run on every pass, even when none of this binding's own bits were
        // set.
        executeBindingsOn(mboundView0);
        executeBindingsOn(includeSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
