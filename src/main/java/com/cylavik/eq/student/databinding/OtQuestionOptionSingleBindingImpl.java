/*
 * Concrete binding for the single option layout. Views are located by id, the included image
 * layout by include slot, and one dirty-flag word holds the bits named in the closing flag map.
 * Invalidation, pending checks, the lifecycle owner and execution are each passed on to the
 * included image binding. A whole-binding change from that include sets bit 0x1. A rebind writes
 * nothing to this layout's own views: it clears the flags, then runs the include's bindings.
 */
package com.cylavik.eq.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public class OtQuestionOptionSingleBindingImpl extends OtQuestionOptionSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, include 1, option area 2, option 3. The include sits inside the view
        // at index 0, the root.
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

    public OtQuestionOptionSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings populates the four-slot array and builds the include's binding for slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OtQuestionOptionSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field. Slot 0 is the included image binding, handled in onFieldChange.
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
                // Plain assignment of 0x2 drops any pending 0x1, because 0x2 alone already forces
                // a full rebind.
                mDirtyFlags = 0x2L;
        }
        // Called before requestRebind, so the include is dirty too when this binding's pass
        // reaches executeBindingsOn.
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
        // Unfinished work in the include makes this binding report pending as well.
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
        // Hands the same owner to the include, so both follow one lifecycle.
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
                    // OR preserves other bits. For example, 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // true lets the base class schedule a rebind for this binding. Any other field id
            // returns false and is ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before the work means a change that lands mid-pass sets new
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        // This layout has no expressions, so running the include's pending bindings is the entire
        // pass.
        executeBindingsOn(optionImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionImage
        flag 1 (0x2L): null
    flag mapping end*/
}
