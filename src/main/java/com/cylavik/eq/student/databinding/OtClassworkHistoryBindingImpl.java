/*
 * Binds a layout holding a page-top include and a search include above a RecyclerView, and
 * forwards one string variable, the search hint, into the search include. setSearchHint stores the
 * value, sets bit 0x2 and requests a rebind. executeBindings then snapshots and clears mDirtyFlags
 * under the lock and hands the hint to includeSearch, or a fixed default when the hint is null.
 * Only includeSearch is observed as a local field, but both includes receive invalidateAll, the
 * lifecycle owner and pending-binding checks from this binding.
 */
package com.cylavik.eq.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class OtClassworkHistoryBindingImpl extends OtClassworkHistoryBinding {

    /**
     * Include table for a 4-slot binding array: the root view in slot 0 hosts include_page_top in
     * slot 1 and include_search_item in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top", "include_search_item"},
            new int[] {1, 2},
            new int[] {com.cylavik.eq.student.R.layout.include_page_top,
                com.cylavik.eq.student.R.layout.include_search_item});
        // Only the RecyclerView is found by id, and it lands in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.classwork, 3);
    }
    @Nullable
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView1;

    public OtClassworkHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OtClassworkHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is includeSearch. Binding slots 3, 2 and 0 become
        // the RecyclerView, the search include and searchArea.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.cylavik.eq.student.databinding.IncludeSearchItemBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        // Clears the tag that mapBindings used to find the root view. setRootTag then links this
        // binding to root.
        this.searchArea.setTag(null);
        setRootTag(root);
        // Starting from a full rebind makes the first executeBindings push a hint even if
        // setSearchHint is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already covers the hint:
                // executeBindings tests mask 0x6.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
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
        if (mboundView1.hasPendingBindings()) {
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
        // Id 1 is the same id that notifyPropertyChanged uses for the hint. Any other id returns
        // false, and a non-String value fails the cast.
        if (1 == variableId) {
            setSearchHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchHint(@Nullable java.lang.String SearchHint) {
        this.mSearchHint = SearchHint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        includeSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSearch((com.cylavik.eq.student.databinding.IncludeSearchItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSearch(com.cylavik.eq.student.databinding.IncludeSearchItemBinding IncludeSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchHint = mSearchHint;
        java.lang.String searchHintJavaLangStringHint = null;
        boolean searchHintNull = false;

        // Mask 0x6 means the hint changed or a full rebind is due. For example, after
        // setSearchHint(null) the flags are 0x2, searchHint is null, and includeSearch gets the
        // default string. A change only in includeSearch (0x1) skips this block and leaves its
        // hint as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                searchHintNull = (searchHint) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(searchHintNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // fall back to the default hint when none is set
                searchHintJavaLangStringHint = ((searchHint) != (null)) ? searchHint : "作业/课程";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            includeSearch.setSearchHint(searchHintJavaLangStringHint);
        }
        // Children run after the hint is set, so includeSearch binds with the new value in the
        // same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(includeSearch);
    }
    // dirty flags: 0x1 includeSearch, 0x2 searchHint, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
