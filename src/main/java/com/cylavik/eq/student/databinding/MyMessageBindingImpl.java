/*
 * Concrete binding for my_message that fills fifteen slots: the root, the view holding the search
 * include, two included bindings and eleven views found by id. It keeps two dirty bits. Bit 0 is
 * set when the included search binding reports a whole-binding change, and bit 1 is set by
 * invalidateAll. executeBindings clears both bits and then runs each included binding in turn.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all fan out to both included bindings,
 * so the nested layouts follow the same rebind cycle as this one.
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

public class MyMessageBindingImpl extends MyMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen matches the array size given to mapBindings. setIncludes(0, ...) says the root
        // in slot 0 holds include_page_top, whose binding lands in slot 2. setIncludes(1, ...)
        // says slot 1 holds include_search_item, bound into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {2},
            new int[] {R.layout.include_page_top});
        sIncludes.setIncludes(1, 
            new String[] {"include_search_item"},
            new int[] {3},
            new int[] {R.layout.include_search_item});
        // Slots 4 to 14 are filled by id lookup, and a view whose id is not listed is not
        // captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unread_tab, 4);
        sViewsWithIds.put(R.id.unread_text, 5);
        sViewsWithIds.put(R.id.unread_count, 6);
        sViewsWithIds.put(R.id.unread_line, 7);
        sViewsWithIds.put(R.id.read_tab, 8);
        sViewsWithIds.put(R.id.read_text, 9);
        sViewsWithIds.put(R.id.read_line, 10);
        sViewsWithIds.put(R.id.unread_area, 11);
        sViewsWithIds.put(R.id.unread_message, 12);
        sViewsWithIds.put(R.id.read_all, 13);
        sViewsWithIds.put(R.id.read_message, 14);
    }
    /**
     * Kept private, unlike searchReadMessage, so code holding the base type cannot reach this
     * binding.
     */
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding includePageTop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyMessageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MyMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, which onFieldChange maps
        // to the search include. Arguments follow the base constructor's order, not slot order;
        // readAll, for example, comes from slot 13.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.cylavik.eq.student.databinding.IncludeSearchItemBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.includePageTop = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[2];
        // Makes this binding the container of the page-top include. The search include is
        // registered the same way in the base constructor.
        setContainedBinding(this.includePageTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // readArea is slot 1, the view holding the search include, and its tag is cleared like the
        // root's.
        this.readArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, since bit 0 is left for changes reported by the search include.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated before requestRebind, so the scheduled pass finds them
        // dirty and executes them too.
        includePageTop.invalidateAll();
        searchReadMessage.invalidateAll();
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
        if (searchReadMessage.hasPendingBindings()) {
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
        searchReadMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other id yields false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchReadMessage((com.cylavik.eq.student.databinding.IncludeSearchItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchReadMessage(com.cylavik.eq.student.databinding.IncludeSearchItemBinding SearchReadMessage, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change (BR._all) marks bit 0 and returns true. Any specific
            // property id from the search include falls through to false.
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
            // Flags are cleared under the lock before the children run, so a change arriving
            // during the pass sets a fresh bit for another pass.
            mDirtyFlags = 0;
        }
        // Page-top runs before the search item, and each call executes that child's pending
        // bindings.
        executeBindingsOn(includePageTop);
        executeBindingsOn(searchReadMessage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchReadMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
