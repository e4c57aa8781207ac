/*
 * Implements the sub-title binding. mapBindings fills a four-slot array: the root LinearLayout,
 * the included image binding and the two TextViews, and the constructor passes these to the
 * parent. Two dirty bits are used: invalidateAll sets 0x2, and an all-fields change reported by
 * the include sets 0x1. executeBindings clears both bits and then runs the include's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the include.
 */
package com.cylavik.eq.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class OtQuestionSubTitleBindingImpl extends OtQuestionSubTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 4 covers slots 0 to 3; the include_multiple_image layout sits under the root at
        // slot 0 and is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_multiple_image"},
            new int[] {1},
            new int[] {R.layout.include_multiple_image});
        sViewsWithIds = new android.util.SparseIntArray();
        // Title and prompt take slots 2 and 3, which the constructor casts in the order image (1),
        // prompt (3), title (2).
        sViewsWithIds.put(R.id.sub_question_title, 2);
        sViewsWithIds.put(R.id.sub_question_prompt, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OtQuestionSubTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OtQuestionSubTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field: localFieldId 0, the included image binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so bit 0x1 from an earlier include change is dropped and the
                // full-invalidate bit 0x2 takes its place.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so its views are refreshed in the same rebind.
        subQuestionImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are zero.
        if (subQuestionImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        subQuestionImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubQuestionImage((com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubQuestionImage(com.cylavik.eq.student.databinding.IncludeMultipleImageBinding SubQuestionImage, int fieldId) {
        // Only a BR._all notification marks this binding dirty and returns true; any other field
        // id returns false and asks for no rebind.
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
            // Clearing the flags before executing the include means a change raised during that
            // call sets the flags again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(subQuestionImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
