/*
 * Binds the blank-filling question layout, which includes a title layout and an operation layout.
 * The constructor maps six slots, passes the two lists and the key area to the superclass, and
 * keeps the root and both include bindings privately. With no variables or observed fields, one
 * dirty bit drives the cycle, and every step is forwarded to both includes in the same order:
 * title, then operation.
 */
package com.cylavik.eq.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.eq.student.R;

public class OtQuestionBlankBindingImpl extends OtQuestionBlankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the title include, 2 the operation include, and 3 to 5 the
        // views with ids. Both includes sit directly under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"ot_question_title", "ot_question_operation"},
            new int[] {1, 2},
            new int[] {R.layout.ot_question_title, R.layout.ot_question_operation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blank, 3);
        sViewsWithIds.put(R.id.key_area, 4);
        sViewsWithIds.put(R.id.blank_key, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.cylavik.eq.student.databinding.OtQuestionTitleBinding mboundView1;
    @Nullable
    private final com.cylavik.eq.student.databinding.OtQuestionOperationBinding mboundView2;

    public OtQuestionBlankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OtQuestionBlankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the blank list, slot 5 the key list and slot 4 the key area, in the
        // superclass's parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cylavik.eq.student.databinding.OtQuestionTitleBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.cylavik.eq.student.databinding.OtQuestionOperationBinding) bindings[2];
        // Each include is registered as contained right after assignment, so both are linked
        // before invalidateAll runs below.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Both includes are invalidated, so a full invalidation here also rebinds the title and
        // operation views.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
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
        // The method returns true as soon as either include reports pending work.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every id as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the owner, so their observers share this screen's lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The title include executes first, then the operation include.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
