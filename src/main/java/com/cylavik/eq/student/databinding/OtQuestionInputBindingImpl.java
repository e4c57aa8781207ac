/*
 * Binds the ot_question_input layout. Its root LinearLayout holds four includes (title, multiple
 * image, key and operation) and three id-only views: the text field, the answer area and the
 * answer label. The constructor maps the tree into eight slots, passes the image include and the
 * id views to the parent, and keeps title, key and operation here. The image include is also the
 * one observed field, so the dirty flag has two bits: 0x1 is set when the image binding reports a
 * change, and 0x2 is set by invalidateAll. Invalidation, pending checks, lifecycle and execution
 * all walk the four includes in layout order.
 */
package com.cylavik.eq.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class OtQuestionInputBindingImpl extends OtQuestionInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 to 4 are the includes in the order listed, and 5 to 7 are
        // the id views. The number must match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"ot_question_title", "include_multiple_image", "ot_question_key", "ot_question_operation"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.ot_question_title, R.layout.include_multiple_image, R.layout.ot_question_key, R.layout.ot_question_operation});
        // text lands in slot 5, answer_area in 6 and answer in 7, matching the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.answer_area, 6);
        sViewsWithIds.put(R.id.answer, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.cylavik.eq.student.databinding.OtQuestionTitleBinding mboundView1;
    @Nullable
    private final com.cylavik.eq.student.databinding.OtQuestionKeyBinding mboundView3;
    @Nullable
    private final com.cylavik.eq.student.databinding.OtQuestionOperationBinding mboundView4;

    public OtQuestionInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OtQuestionInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 tells the parent there is one observable local field, index 0, which
        // onFieldChange treats as the image include.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) bindings[2]
            , (com.cylavik.eq.student.widget.MyEditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cylavik.eq.student.databinding.OtQuestionTitleBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView3 = (com.cylavik.eq.student.databinding.OtQuestionKeyBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.cylavik.eq.student.databinding.OtQuestionOperationBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // This runs after all includes are assigned, because invalidateAll touches each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 outright rather than with an OR, so a pending 0x1 from the image is
                // folded into the full refresh.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        // image is held by the parent class. It is invalidated in its layout position, between the
        // title and the key.
        image.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The combined flags are checked first. Either bit counts as pending, for example 0x1
            // after an image change or 0x2 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (image.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        image.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the image include. Any other index yields false, meaning no rebind is
        // asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(com.cylavik.eq.student.databinding.IncludeMultipleImageBinding Image, int fieldId) {
        // Only a whole-object notification equal to BR._all marks the image bit; any other fieldId
        // returns false. For example, flags of 0 become 0x1, and returning true lets the framework
        // request a rebind.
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
            // Both bits are cleared together before the children run. The flags are not otherwise
            // read here, so 0x1 and 0x2 lead to the same pass over the four includes.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(image);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
