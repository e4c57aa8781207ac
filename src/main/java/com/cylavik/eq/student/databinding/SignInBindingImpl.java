/*
 * Implements the sign-in binding. mapBindings fills a ten-slot array with the root, the
 * include_page_top binding and eight views, and the constructor passes the eight views to the
 * parent. The include is kept in a private field and registered as contained, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to it. A single dirty bit
 * 0x1 is set on invalidation and cleared when bindings run.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public class SignInBindingImpl extends SignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 10 covers slots 0 to 9: root 0, include_page_top 1, code1 to code6 at 2 to 7,
        // input_code 8, error_message 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {1},
            new int[] {R.layout.include_page_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code1, 2);
        sViewsWithIds.put(R.id.code2, 3);
        sViewsWithIds.put(R.id.code3, 4);
        sViewsWithIds.put(R.id.code4, 5);
        sViewsWithIds.put(R.id.code5, 6);
        sViewsWithIds.put(R.id.code6, 7);
        sViewsWithIds.put(R.id.input_code, 8);
        sViewsWithIds.put(R.id.error_message, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The page-top include is held privately rather than exposed as a field on SignInBinding.
     */
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView1;

    public SignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed field count is 0, so onFieldChange never marks anything dirty. The last two
        // casts swap slots: bindings[9] is errorMessage and bindings[8] is inputCode, matching the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[1];
        // Registers the include as contained, so its rebind requests route through this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit this binding uses, then invalidates the include so both
                // rebind together.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here, even when this binding's own flag is
        // clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every call returns true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared first; executeBindingsOn then runs whatever bindings the
            // page-top include has pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
