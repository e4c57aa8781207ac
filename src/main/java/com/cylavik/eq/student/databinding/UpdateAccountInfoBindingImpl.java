/*
 * Concrete binding for the update_account_info layout: it finds every view once, hands the views
 * to the abstract parent, and keeps an included page-top binding in step. Two static tables drive
 * the lookup. The public constructor passes them to mapBindings, which fills a 15-slot array that
 * the private constructor casts into fields. No variables or observable fields are bound here, so
 * mDirtyFlags only records that a full rebind is pending. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also forward to the included binding.
 */
package com.cylavik.eq.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UpdateAccountInfoBindingImpl extends UpdateAccountInfoBinding  {

    /**
     * Slot 0, the root LinearLayout, contains one include of include_page_top, and that include's
     * binding is stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 slots: 0 holds the root, 1 holds the include, and 2 to 14 hold the thirteen views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {1},
            new int[] {com.cylavik.eq.student.R.layout.include_page_top});
        // Maps each view id to its slot in the bindings array, and mapBindings stores the view
        // carrying that id in that slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylavik.eq.student.R.id.login_name_required, 2);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.login_name, 3);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.login_name_readonly, 4);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.login_name_tip, 5);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.user_num_required, 6);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.user_num, 7);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.phone_required, 8);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.phone_text, 9);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.user_phone, 10);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.verify_code_required, 11);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.verify_code_text, 12);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.verify, 13);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.verify_code, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept so that invalidation, pending checks, the lifecycle owner and execution also reach the
     * included binding.
     */
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView01;

    public UpdateAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled 15-slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UpdateAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is watched. The slot order must match
        // the parent's parameters: for example, slot 3 (login_name) becomes loginName and slot 2
        // (login_name_required) becomes loginNameRequired.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag below then ties root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[1];
        // Registers the include as a child, so its rebinds are driven through this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Runs last, so every field above is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it replaces the all-ones starting value and marks a
                // full rebind as pending.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding's flag is set or the included binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the same lifecycle owner to the include, so both bindings follow one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change here never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the work runs, so an invalidateAll during execution
            // sets the flag again. The only work is running the included binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
