/*
 * Binds the exam score detail layout with seven slots: tagged views in 0 to 2, three nested
 * bindings in 3 to 5 and the question list in 6. It has no variables and forwards invalidation,
 * lifecycle owners and binding passes to the page-top, exam-score and answer-image bindings. Only
 * exam-score and answer-image are tracked local fields; their whole-binding changes set bits 0x1
 * and 0x2. executeBindings clears the flags before running all three nested passes.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class OtExamScoreDetailBindingImpl extends OtExamScoreDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three includes hang off parent slots 0, 1 and 2, and their bindings land in slots 3, 4
        // and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {3},
            new int[] {R.layout.include_page_top});
        sIncludes.setIncludes(1, 
            new String[] {"ot_exam_score_item"},
            new int[] {4},
            new int[] {R.layout.ot_exam_score_item});
        sIncludes.setIncludes(2, 
            new String[] {"include_multiple_image"},
            new int[] {5},
            new int[] {R.layout.include_multiple_image});
        // Only the question list is found by id, and it goes into slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_answer, 6);
    }
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 2 is the FrameLayout holding the answer-image include; it is kept so its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public OtExamScoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the highest slot index plus one, and mapBindings returns the array that the
        // private constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OtExamScoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives index 0 to includeExamScore and index 1 to includeAnswerImage,
        // which matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) bindings[5]
            , (com.cylavik.eq.student.databinding.OtExamScoreItemBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // The page-top binding in slot 3 is kept privately and registered as contained here,
        // because the parent does not take it.
        this.mboundView0 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This schedules the first full bind by replacing the all-ones initial flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the whole-binding bit with no field behind it. Bits 0x1 and 0x2
                // set earlier are dropped by this assignment.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        includeExamScore.invalidateAll();
        includeAnswerImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true on the first pending source found: own flags first, then page-top,
        // exam-score and answer-image in that order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (includeExamScore.hasPendingBindings()) {
            return true;
        }
        if (includeAnswerImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are ignored, and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        includeExamScore.setLifecycleOwner(lifecycleOwner);
        includeAnswerImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the exam-score include and index 1 is the answer image; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeExamScore((com.cylavik.eq.student.databinding.OtExamScoreItemBinding) object, fieldId);
            case 1 :
                return onChangeIncludeAnswerImage((com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeExamScore(com.cylavik.eq.student.databinding.OtExamScoreItemBinding IncludeExamScore, int fieldId) {
        // Only BR._all counts. If both includes report, mDirtyFlags becomes 0x1 | 0x2 = 0x3 until
        // the next executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAnswerImage(com.cylavik.eq.student.databinding.IncludeMultipleImageBinding IncludeAnswerImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the nested passes means a change raised during them leaves its bit
            // set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
        executeBindingsOn(includeExamScore);
        executeBindingsOn(includeAnswerImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeExamScore
        flag 1 (0x2L): includeAnswerImage
        flag 2 (0x4L): null
    flag mapping end*/
}
