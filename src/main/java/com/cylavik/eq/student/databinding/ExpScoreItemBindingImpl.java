/*
 * Builds ExpScoreItemBinding from an inflated exp_score_item tree by looking up seven child views
 * by id into an eight-slot array, with the root in slot 0. With no variables or observed fields,
 * the dirty flag only tracks whether a pass is outstanding: invalidateAll sets bit 0x1, and
 * executeBindings clears it without touching any view.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public class ExpScoreItemBindingImpl extends ExpScoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: root 0; ids 1 to 7.
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings fills, and the constructor reads
        // the same indexes; for example, course_name goes to slot 6, and bindings[6] becomes
        // courseName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exp_project_name, 1);
        sViewsWithIds.put(R.id.exam_way_info, 2);
        sViewsWithIds.put(R.id.exam_way_icon, 3);
        sViewsWithIds.put(R.id.exam_way_text, 4);
        sViewsWithIds.put(R.id.exam_type, 5);
        sViewsWithIds.put(R.id.course_name, 6);
        sViewsWithIds.put(R.id.score, 7);
    }

    public ExpScoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed up means no fields are observed, so onFieldChange has nothing to handle.
     */
    private ExpScoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            );
        // The root is both bindings[0] and the includeExpScoreItem field; its mapping tag is
        // cleared here.
        this.includeExpScoreItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called on the nested item by ExpScoreDetailBindingImpl.invalidateAll; 0x1 is the only flag
     * bit this class uses.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply, so a pass only resets the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
