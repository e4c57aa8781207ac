/*
 * Builds the assessment_score binding from an inflated tree. One mapBindings pass fills a 20-slot
 * array; the eighteen id'd views go to the parent constructor, slot 0 is kept as the root, and
 * slot 1 holds the binding of the included include_page_top layout. Invalidation, pending checks,
 * lifecycle owner and execution are each forwarded to that included binding. This binding has no
 * variables or observed fields of its own, and its dirty word only records that a pass is due.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public class AssessmentScoreBindingImpl extends AssessmentScoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 20 slots: root 0; includes 1; ids 2 to 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Index 0 places the include directly under the root view; the include name, slot 1 and
        // its layout id are matched by position across the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {1},
            new int[] {R.layout.include_page_top});
        // Maps each view id to its slot in the bindings array; a view whose id is not listed gets
        // no slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_info, 2);
        sViewsWithIds.put(R.id.select_text, 3);
        sViewsWithIds.put(R.id.select_icon, 4);
        sViewsWithIds.put(R.id.no_assess_info, 5);
        sViewsWithIds.put(R.id.assess_info, 6);
        sViewsWithIds.put(R.id.major, 7);
        sViewsWithIds.put(R.id.grade, 8);
        sViewsWithIds.put(R.id.student_org, 9);
        sViewsWithIds.put(R.id.weighting_score, 10);
        sViewsWithIds.put(R.id.extension_score, 11);
        sViewsWithIds.put(R.id.comprehensive_score, 12);
        sViewsWithIds.put(R.id.major_grade_rank, 13);
        sViewsWithIds.put(R.id.major_grade_student_qty, 14);
        sViewsWithIds.put(R.id.assess_result, 15);
        sViewsWithIds.put(R.id.assess_level, 16);
        sViewsWithIds.put(R.id.assess_rank, 17);
        sViewsWithIds.put(R.id.assess_student_qty, 18);
        sViewsWithIds.put(R.id.no_assess, 19);
    }
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding includePageTop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AssessmentScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AssessmentScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's alphabetical parameter list, for example
        // assessInfo is slot 6 yet comes first; the 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[5]
            , (com.cylavik.eq.student.widget.MyImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then records this binding
        // on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.includePageTop = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[1];
        // Makes this binding the container of the include, so the include's rebind requests run
        // through this binding's pass.
        setContainedBinding(this.includePageTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the include as well, so one call refreshes the whole screen.
        includePageTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the include keeps its own flags and lock.
        if (includePageTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePageTop.setLifecycleOwner(lifecycleOwner);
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
        // Runs the include's pending work within this pass, after the local flags are cleared.
        executeBindingsOn(includePageTop);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
