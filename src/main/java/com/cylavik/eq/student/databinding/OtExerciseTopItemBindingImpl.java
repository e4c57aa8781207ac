/*
 * Concrete binding for ot_exercise_top_item. It maps thirteen view ids to slots, hands the located
 * views to the parent constructor and keeps one dirty bit. The layout has no variables, includes
 * or observed fields, so executeBindings only clears that bit.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public class OtExerciseTopItemBindingImpl extends OtExerciseTopItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 are assigned by id and slot 0 is the root LinearLayout, so mapBindings is
        // asked for 14 slots. Adding a view needs both a new slot and a matching count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_title, 1);
        sViewsWithIds.put(R.id.sub_title, 2);
        sViewsWithIds.put(R.id.exam_area, 3);
        sViewsWithIds.put(R.id.exam_time, 4);
        sViewsWithIds.put(R.id.time_score_area, 5);
        sViewsWithIds.put(R.id.time_area, 6);
        sViewsWithIds.put(R.id.remain_time_area, 7);
        sViewsWithIds.put(R.id.remain_time, 8);
        sViewsWithIds.put(R.id.consuming_time_area, 9);
        sViewsWithIds.put(R.id.consuming_time, 10);
        sViewsWithIds.put(R.id.score_area, 11);
        sViewsWithIds.put(R.id.score_total, 12);
        sViewsWithIds.put(R.id.score_got, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public OtExerciseTopItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OtExerciseTopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with the map. For example, the first argument, consumingTime,
        // reads slot 10, where R.id.consuming_time was put, and the last, timeScoreArea, reads
        // slot 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once the root is located, leaving the tag free for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full refresh and replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        // Any id is accepted and nothing is stored.
        return true;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
