/*
 * Implements the question-title binding. mapBindings fills a six-slot array with the root
 * LinearLayout, the included image binding and four views, and the constructor reorders them into
 * the parent's field order. invalidateAll sets dirty bit 0x2, and an all-fields change reported by
 * the include sets 0x1. executeBindings clears both bits and runs the include's pending bindings.
 * Invalidation, pending checks and lifecycle owner are all forwarded to the include.
 */
package com.cylavik.eq.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class OtQuestionTitleBindingImpl extends OtQuestionTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 6 covers slots 0 to 5; the include under the root at slot 0 is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_multiple_image"},
            new int[] {1},
            new int[] {R.layout.include_multiple_image});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the ids as listed: title 2, result 3, edit 4, prompt 5.
        sViewsWithIds.put(R.id.question_title, 2);
        sViewsWithIds.put(R.id.question_result, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.question_prompt, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OtQuestionTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OtQuestionTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the parent's parameters: bindings[4] is edit, [1] the
        // image, [5] the prompt, [3] the result and [2] the title. The 1 is one observed field,
        // the image at localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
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
                // Assignment replaces any 0x1 bit left by an include change with the
                // full-invalidate bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so both bindings refresh in one pass.
        questionImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while the include has work, even when its own flags are
        // zero.
        if (questionImage.hasPendingBindings()) {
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
        // Passes the same owner to the include, so both bindings observe the same lifecycle.
        questionImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionImage((com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionImage(com.cylavik.eq.student.databinding.IncludeMultipleImageBinding QuestionImage, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true; other field ids are ignored and return
        // false.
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
            // Flags are cleared before the include executes, so any change raised during that call
            // marks this binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(questionImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
