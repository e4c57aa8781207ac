/*
 * Binds the sub choice layout: a LinearLayout root holding two included layouts, a sub title and a
 * sub key, plus a RecyclerView. The include bindings live in private fields, so outside code
 * reaches only the RecyclerView. There are no local fields, so this binding never reacts to
 * changes inside the includes through onFieldChange. Invalidation, pending checks, the lifecycle
 * owner and execution are still forwarded to both includes, title first and then key.
 */
package com.cylavik.eq.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public class OtQuestionSubChoiceBindingImpl extends OtQuestionSubChoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside the root at index 0. The arrays match by position:
        // ot_question_sub_title goes to slot 1 and ot_question_sub_key to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"ot_question_sub_title", "ot_question_sub_key"},
            new int[] {1, 2},
            new int[] {R.layout.ot_question_sub_title,
                R.layout.ot_question_sub_key});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView takes slot 3, so the bindings array below needs four entries.
        sViewsWithIds.put(R.id.sub_choice, 3);
    }
    // views
    private final OtQuestionSubTitleBinding subTitleBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final OtQuestionSubKeyBinding subKeyBinding;

    public OtQuestionSubChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OtQuestionSubChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the includes are linked as contained bindings but never watched as
        // fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.subTitleBinding = (OtQuestionSubTitleBinding) bindings[1];
        // Links the title include to this binding, so its rebind requests are routed through here.
        // The key include is linked the same way below.
        setContainedBinding(this.subTitleBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subKeyBinding = (OtQuestionSubKeyBinding) bindings[2];
        setContainedBinding(this.subKeyBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it stands for all of this binding's own work.
                mDirtyFlags = 0x1L;
        }
        // Both includes are invalidated before requestRebind, so the next pass refreshes them too.
        subTitleBinding.invalidateAll();
        subKeyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include makes this binding report pending.
        if (subTitleBinding.hasPendingBindings()) {
            return true;
        }
        if (subKeyBinding.hasPendingBindings()) {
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
        // Both includes receive the same owner as this binding.
        subTitleBinding.setLifecycleOwner(lifecycleOwner);
        subKeyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock first, so a change that arrives during the pass sets new bits
            // for the next one.
            mDirtyFlags = 0;
        }
        // The pass consists only of running the includes' bindings, title before key.
        executeBindingsOn(subTitleBinding);
        executeBindingsOn(subKeyBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
