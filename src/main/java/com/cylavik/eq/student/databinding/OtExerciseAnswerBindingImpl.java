/*
 * Concrete binding for ot_exercise_answer. One pass over the view tree fills a twenty-slot array:
 * the root, two included bindings (page-top and exercise question-top) and seventeen views with
 * ids. These are then handed to the superclass constructor. The question-top include is observed
 * as local field 0, so a full change inside it marks this binding dirty. Invalidation, pending
 * checks, the lifecycle owner and execution are passed to both includes, page-top first. The
 * layout declares no variables, so binding work here consists only of running the includes.
 */
package com.cylavik.eq.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class OtExerciseAnswerBindingImpl extends OtExerciseAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 include_page_top and 2 ot_exercise_question_top; slots 3 to 19
        // come from the id table below, so the array size must stay at 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top", "ot_exercise_question_top"},
            new int[] {1, 2},
            new int[] {R.layout.include_page_top, R.layout.ot_exercise_question_top});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot. Adding a view with an id means adding an entry
        // here, raising the array size in both places and passing the new slot to the superclass
        // constructor.
        sViewsWithIds.put(R.id.result_area, 3);
        sViewsWithIds.put(R.id.right_qty, 4);
        sViewsWithIds.put(R.id.wrong_qty, 5);
        sViewsWithIds.put(R.id.answer_question, 6);
        sViewsWithIds.put(R.id.upload_image_count, 7);
        sViewsWithIds.put(R.id.image_count, 8);
        sViewsWithIds.put(R.id.mask, 9);
        sViewsWithIds.put(R.id.panel_container, 10);
        sViewsWithIds.put(R.id.collect, 11);
        sViewsWithIds.put(R.id.collect_icon, 12);
        sViewsWithIds.put(R.id.collect_text, 13);
        sViewsWithIds.put(R.id.remove, 14);
        sViewsWithIds.put(R.id.jump_question, 15);
        sViewsWithIds.put(R.id.jump_icon, 16);
        sViewsWithIds.put(R.id.current_question_no, 17);
        sViewsWithIds.put(R.id.preview, 18);
        sViewsWithIds.put(R.id.submit, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView1;

    public OtExerciseAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 passed to mapBindings must match the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OtExerciseAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order. For
        // example, slot 6 (answer_question) comes first and slot 2 (the question-top include) is
        // seventh, so each cast must line up with the parameter it fills. A local field count of 1
        // reserves field id 0 for the include.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (com.cylavik.eq.student.databinding.OtExerciseQuestionTopBinding) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[1];
        // Links the page-top include as a child, so its rebinds run inside this binding's pass.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so the first frame shows bound values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 marks a change reported by the
                // question-top include. For example, invalidateAll gives 0x2, a later _all change
                // gives 0x3, and executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        includeExerciseTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are zero.
        if (includeExerciseTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, because the layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so any LiveData they observe follows this binding's
        // lifecycle.
        includeExerciseTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field id 0 is the question-top include; any other id is not observed and returns
            // false.
            case 0 :
                return onChangeIncludeExerciseTop((com.cylavik.eq.student.databinding.OtExerciseQuestionTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeExerciseTop(com.cylavik.eq.student.databinding.OtExerciseQuestionTopBinding IncludeExerciseTop, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to one
        // field is left for the include to rebind itself.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so an invalidation that
            // arrives mid-pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        // The children run in the same order they are invalidated: page-top first, then
        // question-top.
        executeBindingsOn(includeExerciseTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
