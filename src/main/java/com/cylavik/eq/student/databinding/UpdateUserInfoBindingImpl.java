/*
 * Concrete binding for the update_user_info layout: it finds every view once, gives the views to
 * the abstract parent, and keeps an included page-top binding in step. The static include and id
 * tables are passed to mapBindings, which fills a 19-slot array that the private constructor casts
 * into the parent's fields. Nothing is bound from variables or observable fields, so mDirtyFlags
 * only marks a pending full rebind. Invalidation, pending checks, the lifecycle owner and
 * execution are each forwarded to the included binding.
 */
package com.cylavik.eq.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UpdateUserInfoBindingImpl extends UpdateUserInfoBinding  {

    /**
     * Slot 0, the root LinearLayout, contains one include of include_page_top, and that include's
     * binding lands in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots: 0 holds the root, 1 holds the include, and 2 to 18 hold the seventeen views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {1},
            new int[] {com.cylavik.eq.student.R.layout.include_page_top});
        // Maps each view id to its slot, and mapBindings stores the view carrying that id in that
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylavik.eq.student.R.id.photo_required, 2);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.user_header, 3);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.user_name_required, 4);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.user_name_readonly, 5);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.user_name, 6);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.user_num_required, 7);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.user_num, 8);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.sex_required, 9);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.user_sex_readonly, 10);
        // The RadioGroup takes slot 11, and its two buttons follow in slots 12 and 13.
        sViewsWithIds.put(com.cylavik.eq.student.R.id.user_sex, 11);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.sex_male, 12);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.sex_female, 13);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.idcard_required, 14);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.user_idcard_readonly, 15);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.user_idcard, 16);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.email_required, 17);
        sViewsWithIds.put(com.cylavik.eq.student.R.id.user_email, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Held so that invalidation, pending checks, the lifecycle owner and execution also reach the
     * included binding.
     */
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView01;

    public UpdateUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private UpdateUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the parent's
        // parameter order, not slot order: for example, slot 17 (email_required) becomes
        // emailRequired, slot 13 (sex_female) becomes sexFemale, and slot 12 (sex_male) becomes
        // sexMale.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (com.cylavik.eq.student.widget.MyRadioButton) bindings[13]
            , (com.cylavik.eq.student.widget.MyRadioButton) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[18]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag below then ties root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[1];
        // Registers the include as a child, so its rebinds run through this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is requested.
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
        // No observable fields are registered, so no change here requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the work runs, so an invalidateAll during execution
            // marks the binding pending again. The only work is running the included binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
