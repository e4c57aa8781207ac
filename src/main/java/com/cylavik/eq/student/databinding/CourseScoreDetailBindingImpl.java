/*
 * Concrete binding for course_score_detail, a layout that includes two other layouts.
 * include_page_top is kept privately, and course_score_item is exposed through the superclass.
 * mapBindings fills a 6-slot array from both the include table and the id table, and the
 * constructor hands out the slots and registers both children. Invalidation, the pending check,
 * the lifecycle owner and execution are each forwarded to both children, so the page and its
 * includes rebind together. The only observed local field is the included item binding, tracked as
 * local field 0.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public class CourseScoreDetailBindingImpl extends CourseScoreDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 is the slot count. setIncludes(0, ...) puts include_page_top at slot 2 inside the view
        // in slot 0; setIncludes(1, ...) puts course_score_item at slot 3 inside the view in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {2},
            new int[] {R.layout.include_page_top});
        sIncludes.setIncludes(1, 
            new String[] {"course_score_item"},
            new int[] {3},
            new int[] {R.layout.course_score_item});
        sViewsWithIds = new SparseIntArray();
        // final_score goes to slot 4 and examine_item_score to slot 5, matching the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.final_score, 4);
        sViewsWithIds.put(R.id.examine_item_score, 5);
    }
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding includePageTop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public CourseScoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CourseScoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observed fields; its single entry, local field 0, is the
        // included course score item binding that onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.cylavik.eq.student.databinding.CourseScoreItemBinding) bindings[3]
            );
        this.includePageTop = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[2];
        // Registers the page-top binding as a child, as the superclass does for
        // includeCourseScore.
        setContainedBinding(this.includePageTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, while bit 0x1 is set when the included item
                // binding reports a change. Nothing here reads the bits apart, so any nonzero
                // value means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full invalidation also redraws both included
        // layouts.
        includePageTop.invalidateAll();
        includeCourseScore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after the lock is released; the binding counts as pending if it
        // or either child has work.
        if (includePageTop.hasPendingBindings()) {
            return true;
        }
        if (includeCourseScore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives both included layouts the same lifecycle owner as the page.
        includePageTop.setLifecycleOwner(lifecycleOwner);
        includeCourseScore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one declared, so every other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeCourseScore((com.cylavik.eq.student.databinding.CourseScoreItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeCourseScore(com.cylavik.eq.student.databinding.CourseScoreItemBinding IncludeCourseScore, int fieldId) {
        // field id 0 stands for a change of the whole binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting bit 0x1 reports to the base class that this
                    // binding became dirty.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings after clearing the parent's flags: page top first,
        // then the score item.
        executeBindingsOn(includePageTop);
        executeBindingsOn(includeCourseScore);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it.
        return true;
    }

    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
