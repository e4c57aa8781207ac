/*
 * Fills in ExpScoreDetailBinding from a view tree and keeps it in step with its two nested
 * bindings. The static tables tell mapBindings where each view and include sits in a five-slot
 * array; the constructor casts those slots into fields and schedules a first pass. mDirtyFlags,
 * guarded by synchronized(this), records pending work: invalidateAll and onFieldChange set bits,
 * and executeBindings clears them and then rebinds the page-top and score-item children.
 * hasPendingBindings reports true while this binding or either child still has work.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class ExpScoreDetailBindingImpl extends ExpScoreDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: root 0; tagged 1; includes 2, 3; id 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include_page_top layout sits under the root view in slot 0, and its binding lands in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {2},
            new int[] {R.layout.include_page_top});
        // The exp_score_item layout sits under the tagged view in slot 1, and its binding lands in
        // slot 3, which the base class exposes as includeExpScore.
        sIncludes.setIncludes(1, 
            new String[] {"exp_score_item"},
            new int[] {3},
            new int[] {R.layout.exp_score_item});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by its id rather than by a tag; slot 4 becomes the score
        // field.
        sViewsWithIds.put(R.id.score, 4);
    }
    /**
     * Binding of the page-header include; the base class does not expose it, so only this class
     * invalidates and rebinds it.
     */
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding includePageTop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ExpScoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Indexes follow the static tables: bindings[3] is the exp_score_item binding and bindings[4]
     * the RecyclerView. The 1 passed up reserves one observed slot, which onFieldChange handles as
     * id 0.
     */
    private ExpScoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.cylavik.eq.student.databinding.ExpScoreItemBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, so it no longer carries a binding
        // marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.includePageTop = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[2];
        // Links the header binding so its rebind requests go through this binding, as the base
        // constructor does for includeExpScore.
        setContainedBinding(this.includePageTop);
        // Stores this binding on the root view, so binding the same view again returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Assigns bit 0x2, dropping any 0x1 bit, then invalidates both children before a single rebind
     * request, so all three are refreshed in the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includePageTop.invalidateAll();
        includeExpScore.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock, then each child outside it; any nonzero flag among the
     * three gives true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePageTop.hasPendingBindings()) {
            return true;
        }
        if (includeExpScore.hasPendingBindings()) {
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
        includeExpScore.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the nested score-item binding, is handled; any other id reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeExpScore((com.cylavik.eq.student.databinding.ExpScoreItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeExpScore(com.cylavik.eq.student.databinding.ExpScoreItemBinding IncludeExpScore, int fieldId) {
        // Only a change to all of the child's fields (BR._all) sets bit 0x1; a single-field change
        // returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags before the children rebind, so a bit set during their pass stays set for a
     * later pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings immediately, header first, then the score item.
        executeBindingsOn(includePageTop);
        executeBindingsOn(includeExpScore);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
