/*
 * Builds the concrete binding for the question-edit layout and keeps two included bindings, the
 * page top and the multiple-image one, in step with it. Construction maps the tree into seven
 * slots and ends with invalidateAll. Later invalidation, pending checks, lifecycle owner changes
 * and execution each act on this binding and then on both included ones. mDirtyFlags is read and
 * written under the object's lock. It holds bit 1 for a full rebind and bit 0 for a whole-object
 * change in the image binding.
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

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class McAskQuestionEditBindingImpl extends McAskQuestionEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 hosts include_page_top, whose binding lands in slot 2. The view in
        // slot 1 hosts include_multiple_image, which lands in slot 3. The ids below fill slots 4
        // to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {2},
            new int[] {com.cylavik.eq.student.R.layout.include_page_top});
        sIncludes.setIncludes(1, 
            new String[] {"include_multiple_image"},
            new int[] {3},
            new int[] {com.cylavik.eq.student.R.layout.include_multiple_image});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_content, 4);
        sViewsWithIds.put(R.id.temp_save, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }
    // views
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;

    public McAskQuestionEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private McAskQuestionEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: submit is slot 6 and tempSave is slot 5,
        // matching the ids registered above.
        super(bindingComponent, root, 1
            , (com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[2];
        // The superclass has no field for the page-top binding, so this is the only place where it
        // is tied to this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 1 drops any pending bit 0, which is harmless because a full rebind
                // also covers the image binding.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        // multipleImage is the superclass field; it is invalidated alongside the private page-top
        // binding.
        multipleImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in either included binding counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (multipleImage.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner, so any lifecycle-aware data they observe
        // follows this binding's lifecycle.
        multipleImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The only observed slot holds the image binding, and this cast relies on that.
                return onChangeMultipleImage((com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMultipleImage(com.cylavik.eq.student.databinding.IncludeMultipleImageBinding MultipleImage, int fieldId) {
        // Only whole-object changes mark this binding dirty. Returning true lets the base class
        // schedule a rebind, and OR keeps a pending full-rebind bit.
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
        synchronized(this) {
            // No view here takes a bound value, so the pass only resets flags and then runs both
            // included bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
        executeBindingsOn(multipleImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MultipleImage
        flag 1 (0x2L): null
    flag mapping end*/
}
