/*
 * Binds the page list layout and drives the search area from searchHint. mapBindings fills five
 * slots: the root, an inner LinearLayout holding the search include, the page-top include, the
 * search include and the list. setSearchHint stores the hint, sets bit 0x2, notifies observers and
 * requests a rebind. executeBindings then shows or hides the inner layout and copies the hint into
 * mySearch, before running both includes' pending bindings. The dirty bits are 0x1 for a change in
 * the search include, 0x2 for a new hint and 0x4 for full invalidation.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class CommonPageListBindingImpl extends CommonPageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are two include groups: include_page_top sits under the root (slot 0) at slot 2,
        // and include_search_item sits under the inner layout (slot 1) at slot 3; list takes slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {2},
            new int[] {R.layout.include_page_top});
        sIncludes.setIncludes(1, 
            new String[] {"include_search_item"},
            new int[] {3},
            new int[] {R.layout.include_search_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView2;

    public CommonPageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonPageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count; localFieldId 0 is the search include, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.cylavik.eq.student.databinding.IncludeSearchItemBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and it falls inside the 0x6 mask, so a full
                // invalidation reapplies both the visibility and the hint.
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        // Both includes are invalidated, so their own views are redrawn on the next pass.
        mySearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mySearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the searchHint variable, the same id that notifyPropertyChanged uses; any other
        // id is rejected with false. A non-String value passed with id 1 throws
        // ClassCastException.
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
        // The flag is set under the lock because executeBindings reads and clears mDirtyFlags
        // under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners registered for property 1 are notified before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mySearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the search include, is watched; changes reported for any other id return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMySearch((com.cylavik.eq.student.databinding.IncludeSearchItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMySearch(com.cylavik.eq.student.databinding.IncludeSearchItemBinding MySearch, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1; a change to one specific property
            // of the include returns false and causes no rebind.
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
        // Flags are copied and cleared under the lock, so changes made during this pass mark a new
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchHint = mSearchHint;
        boolean searchHintEqualsNull = false;
        int searchHintEqualsNullViewGONEViewVISIBLE = 0;

        // This runs only when the hint was set (0x2) or everything was invalidated (0x4); a change
        // in the search include alone (0x1) skips it. For example, setSearchHint(null) gives flags
        // 0x2, so the null check is true and the inner layout becomes GONE, while
        // setSearchHint("Find") makes it VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                searchHintEqualsNull = (searchHint) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(searchHintEqualsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                searchHintEqualsNullViewGONEViewVISIBLE = ((searchHintEqualsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(searchHintEqualsNullViewGONEViewVISIBLE);
            // The hint is passed on even when null, so the include receives null while its
            // container is hidden.
            this.mySearch.setSearchHint(searchHint);
        }
        // The includes run after this binding's own updates, so mySearch already holds the new
        // hint in the same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mySearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
