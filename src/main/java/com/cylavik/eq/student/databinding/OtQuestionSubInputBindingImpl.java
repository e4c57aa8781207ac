/*
 * Binds a layout whose root LinearLayout holds three includes (sub title, multiple image and sub
 * key) and three id views: sub_text, sub_answer_area and sub_answer. The constructor maps seven
 * slots, passes the image include and the id views to the parent, and keeps the title and key
 * includes here. The image include is the one observed field. The dirty flag uses 0x1 for an image
 * change and 0x2 for invalidateAll, and each forwarding method visits title, image and key in that
 * order.
 */
package com.cylavik.eq.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class OtQuestionSubInputBindingImpl extends OtQuestionSubInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 to 3 are the includes in the order listed, and 4 to 6 are
        // the id views. The same count goes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"ot_question_sub_title", "include_multiple_image", "ot_question_sub_key"},
            new int[] {1, 2, 3},
            new int[] {R.layout.ot_question_sub_title, R.layout.include_multiple_image, R.layout.ot_question_sub_key});
        // sub_text lands in slot 4, sub_answer_area in 5 and sub_answer in 6, matching the casts
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sub_text, 4);
        sViewsWithIds.put(R.id.sub_answer_area, 5);
        sViewsWithIds.put(R.id.sub_answer, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.cylavik.eq.student.databinding.OtQuestionSubTitleBinding subTitleBinding;
    @Nullable
    private final com.cylavik.eq.student.databinding.OtQuestionSubKeyBinding subKeyBinding;

    public OtQuestionSubInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OtQuestionSubInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 declares one observed local field, index 0, which onFieldChange treats as
        // the image include.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) bindings[2]
            , (com.cylavik.eq.student.widget.MyEditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root view.
        this.mboundView0.setTag(null);
        this.subTitleBinding = (com.cylavik.eq.student.databinding.OtQuestionSubTitleBinding) bindings[1];
        // Contained bindings send their rebind requests through this binding.
        setContainedBinding(this.subTitleBinding);
        this.subKeyBinding = (com.cylavik.eq.student.databinding.OtQuestionSubKeyBinding) bindings[3];
        setContainedBinding(this.subKeyBinding);
        setRootTag(root);
        // This runs only after both local includes are assigned, since invalidateAll dereferences
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set outright to 0x2, which also drops any pending 0x1 from the image into the
                // full refresh.
                mDirtyFlags = 0x2L;
        }
        subTitleBinding.invalidateAll();
        // subImage is handled like the two locally held includes, in its layout position between
        // title and key.
        subImage.invalidateAll();
        subKeyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit pending, 0x1 or 0x2, returns true before any child is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subTitleBinding.hasPendingBindings()) {
            return true;
        }
        if (subImage.hasPendingBindings()) {
            return true;
        }
        if (subKeyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any id returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        subTitleBinding.setLifecycleOwner(lifecycleOwner);
        subImage.setLifecycleOwner(lifecycleOwner);
        subKeyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the image include, is handled; other indices return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubImage((com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubImage(com.cylavik.eq.student.databinding.IncludeMultipleImageBinding SubImage, int fieldId) {
        // A BR._all notice sets bit 0x1 and returns true so the framework schedules a rebind. For
        // example, flags of 0x2 become 0x3, and any other fieldId leaves them unchanged.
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
            // Both bits are cleared before the children run. No bit is read here, so an image
            // change and invalidateAll lead to the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(subTitleBinding);
        executeBindingsOn(subImage);
        executeBindingsOn(subKeyBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
