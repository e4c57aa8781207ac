/*
 * Builds the change_pwd binding from an 8-slot array filled by one walk of the tree. The root is
 * at 0, the layout holding both includes at 1, include_page_top at 2, include_mine_info at 3, and
 * the four id'd views at 4 to 7. Unlike the page-top include, include_mine_info is an observed
 * field (local field 0), and a change to all its properties sets bit 0x1 of the dirty word.
 * Invalidation, pending checks, lifecycle owner and execution are forwarded to both includes.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class ChangePwdBindingImpl extends ChangePwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Index 1 places both includes inside the view in slot 1 rather than directly under the
        // root; names, slots 2 and 3 and layout ids line up by array position.
        sIncludes.setIncludes(1, 
            new String[] {"include_page_top", "include_mine_info"},
            new int[] {2, 3},
            new int[] {R.layout.include_page_top, R.layout.include_mine_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pwd_old, 4);
        sViewsWithIds.put(R.id.pwd_new, 5);
        sViewsWithIds.put(R.id.pwd_confirm, 6);
        sViewsWithIds.put(R.id.save, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView2;

    public ChangePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChangePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, which is why onFieldChange handles localFieldId 0.
        super(bindingComponent, root, 1
            , (com.cylavik.eq.student.databinding.IncludeMineInfoBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has its plain tag cleared like the root, as it too was located during mapping.
        this.myPageTop.setTag(null);
        this.mboundView2 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and bit 0x1 is kept for changes in
                // include_mine_info. For example, the word is 0x2 after this call, becomes 0x3
                // after an _all change in the include, and is reset to 0 by executeBindings.
                mDirtyFlags = 0x2L;
        }
        mboundView2.invalidateAll();
        includeMineInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (includeMineInfo.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        includeMineInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMineInfo((com.cylavik.eq.student.databinding.IncludeMineInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMineInfo(com.cylavik.eq.student.databinding.IncludeMineInfoBinding IncludeMineInfo, int fieldId) {
        switch (fieldId) {
            // Only the catch-all id is handled; a change to a single property of the include
            // returns false and leaves the flags untouched.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView2);
        // Runs after the page-top include, so both nested bindings are current when this pass
        // returns.
        executeBindingsOn(includeMineInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
