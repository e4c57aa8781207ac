/*
 * Concrete binding for ot_classwork_detail. One pass fills a five-slot array with the root, two
 * included bindings (page-top and question-top) and the two views that have ids. The question-top
 * binding is also watched as local field 0, so a full change inside it marks this binding dirty.
 * Invalidation, pending checks, the lifecycle owner and execution go to both included bindings,
 * with page-top first. The layout declares no variables of its own.
 */
package com.cylavik.eq.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class OtClassworkDetailBindingImpl extends OtClassworkDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 include_page_top, 2 ot_classwork_question_top, 3 question_answer
        // and 4 submit; both includes are direct children of the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top", "ot_classwork_question_top"},
            new int[] {1, 2},
            new int[] {R.layout.include_page_top, R.layout.ot_classwork_question_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.question_answer, 3);
        sViewsWithIds.put(R.id.submit, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView1;

    public OtClassworkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OtClassworkDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included question-top binding,
        // which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.cylavik.eq.student.databinding.OtClassworkQuestionTopBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so the first frame shows bound values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 marks a change reported by the
                // question-top include. For example, invalidateAll gives 0x2, a later _all change
                // makes it 0x3, and executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        includeClassworkTop.invalidateAll();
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
        // A pending rebind in either include counts as pending here, even when this binding's
        // flags are zero.
        if (includeClassworkTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, since the layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        includeClassworkTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the question-top include registered in the constructor; any other id is
        // not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeClassworkTop((com.cylavik.eq.student.databinding.OtClassworkQuestionTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeClassworkTop(com.cylavik.eq.student.databinding.OtClassworkQuestionTopBinding IncludeClassworkTop, int fieldId) {
        // Only a whole-object change (BR._all) sets the flag and returns true; a change to a
        // single field of the include is left for that include to handle.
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
            // Flags are cleared under the lock before the children run, so an invalidation that
            // arrives during execution is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        // The children run in the same order they are invalidated: page-top first, then
        // question-top.
        executeBindingsOn(includeClassworkTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
