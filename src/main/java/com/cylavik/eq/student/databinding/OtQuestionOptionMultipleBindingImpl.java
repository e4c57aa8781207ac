/*
 * Concrete binding for the multiple option layout. It finds views by id, and the included image
 * layout by its include slot. One dirty-flag word carries the bits listed in the flag map at the
 * end. Invalidation, pending checks, the lifecycle owner and execution are each forwarded to the
 * included image binding. A whole-binding change reported for that include sets bit 0x1. A rebind
 * writes nothing to this layout's own views; it clears the flags and then runs the include's
 * bindings.
 */
package com.cylavik.eq.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public class OtQuestionOptionMultipleBindingImpl extends OtQuestionOptionMultipleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, include 1, option area 2, option 3. The include is declared inside
        // the view at index 0, the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_multiple_image"},
            new int[] {1},
            new int[] {R.layout.include_multiple_image});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.option_area, 2);
        sViewsWithIds.put(R.id.option, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OtQuestionOptionMultipleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four-slot array and creates the include's binding for slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OtQuestionOptionMultipleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field. Slot 0 is the included image binding, which onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (com.cylavik.eq.student.widget.MyCheckBoxButton) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing drops any pending 0x1, since 0x2 alone already
                // means every part must be redone.
                mDirtyFlags = 0x2L;
        }
        // Runs before requestRebind, so the include is also dirty when this binding's pass calls
        // executeBindingsOn.
        optionImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as this binding's own, so callers waiting for a
        // settled view see it.
        if (optionImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the include follows the same lifecycle as this binding.
        optionImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptionImage((com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionImage(com.cylavik.eq.student.databinding.IncludeMultipleImageBinding OptionImage, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps the other bits. For example, 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change affects this binding, so it can
            // schedule a rebind. Other field ids return false and are ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during the pass sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the whole pass consists of running the include's pending
        // bindings.
        executeBindingsOn(optionImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionImage
        flag 1 (0x2L): null
    flag mapping end*/
}
