/*
 * Binds the coursework detail layout by mapping its inflated view tree into 20 slots. The named
 * views and three of the nested bindings go to the parent class; the page-top binding and the bare
 * containers stay in private fields. It holds no variables, so its only work is relaying
 * invalidation, pending-binding checks, lifecycle owners and binding passes to four nested
 * bindings. Whole-binding changes reported by answerImage, includeClassworkTop and commentImage
 * set bits in mDirtyFlags. executeBindings clears those bits and then runs each nested binding in
 * turn.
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

public class OtCourseworkDetailBindingImpl extends OtCourseworkDetailBinding  {

    /**
     * Describes four include tags. Each setIncludes call gives the parent slot, the include's
     * layout name, the slot its binding fills and its layout resource, so slots 7 to 10 hold
     * nested bindings rather than views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 20 here matches the slot count given to mapBindings: slots 0 to 6 are tagged views,
        // 7 to 10 are includes and 11 to 19 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {7},
            new int[] {R.layout.include_page_top});
        sIncludes.setIncludes(1, 
            new String[] {"ot_classwork_question_top"},
            new int[] {8},
            new int[] {R.layout.ot_classwork_question_top});
        sIncludes.setIncludes(3, 
            new String[] {"include_multiple_image"},
            new int[] {9},
            new int[] {R.layout.include_multiple_image});
        // The same layout is included a second time, under the parent in slot 5, so slots 9 and 10
        // are two separate IncludeMultipleImageBinding instances.
        sIncludes.setIncludes(5, 
            new String[] {"include_multiple_image"},
            new int[] {10},
            new int[] {R.layout.include_multiple_image});
        // Views that have an id but no tag are found by resource id and placed in slots 11 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description_area, 11);
        sViewsWithIds.put(R.id.description, 12);
        sViewsWithIds.put(R.id.coursework_attachment_area, 13);
        sViewsWithIds.put(R.id.coursework_attachment, 14);
        sViewsWithIds.put(R.id.exam_item, 15);
        sViewsWithIds.put(R.id.answer_content, 16);
        sViewsWithIds.put(R.id.answer_attachment_area, 17);
        sViewsWithIds.put(R.id.answer_attachment, 18);
        sViewsWithIds.put(R.id.comment_content, 19);
    }
    /**
     * The page-top binding from slot 7 is not handed to the parent and has no local field index.
     * Its changes set no dirty bit here, yet it is still invalidated, checked and executed with
     * the others.
     */
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * mapBindings walks root and fills a 20-slot array using the include and id tables, and the
     * private constructor then reads fixed indices from it.
     */
    public OtCourseworkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OtCourseworkDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one index for each nested binding watched in
        // onFieldChange. Arguments follow the parent's alphabetical parameter order, not slot
        // order; for example slot 18 comes before slot 17.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.cylavik.eq.student.databinding.OtClassworkQuestionTopBinding) bindings[8]
            );
        // Tags on the captured views in slots 0 to 6 are cleared once each view has been read into
        // a field.
        this.answerArea.setTag(null);
        this.commentArea.setTag(null);
        this.mboundView0 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag records this binding on the root view, so a later bind on the same root can
        // find it.
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x8, so the first pass is scheduled for
        // the whole binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which belongs to no single field and only marks the whole binding
                // dirty. Assigning it also drops any of bits 0 to 2 that were already set.
                mDirtyFlags = 0x8L;
        }
        // Nested bindings are invalidated too, so a full rebind reaches every include and not just
        // this level.
        mboundView0.invalidateAll();
        includeClassworkTop.invalidateAll();
        answerImage.invalidateAll();
        commentImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then each nested binding in order; the
        // method returns on the first one that still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (includeClassworkTop.hasPendingBindings()) {
            return true;
        }
        if (answerImage.hasPendingBindings()) {
            return true;
        }
        if (commentImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: any id and value are ignored, and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to all four nested bindings as well as this one, so they share
        // one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        includeClassworkTop.setLifecycleOwner(lifecycleOwner);
        answerImage.setLifecycleOwner(lifecycleOwner);
        commentImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Indices 0, 1 and 2 come from the count of 3 given in the constructor. Any other id
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAnswerImage((com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) object, fieldId);
            case 1 :
                return onChangeIncludeClassworkTop((com.cylavik.eq.student.databinding.OtClassworkQuestionTopBinding) object, fieldId);
            case 2 :
                return onChangeCommentImage((com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnswerImage(com.cylavik.eq.student.databinding.IncludeMultipleImageBinding AnswerImage, int fieldId) {
        // Only a whole-binding change (BR._all) sets the bit; any other field id returns false.
        // For example, an answerImage change followed by a commentImage change leaves mDirtyFlags
        // at 0x1 | 0x4 = 0x5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeClassworkTop(com.cylavik.eq.student.databinding.OtClassworkQuestionTopBinding IncludeClassworkTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentImage(com.cylavik.eq.student.databinding.IncludeMultipleImageBinding CommentImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested passes run, so a change reported
            // during a pass sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work now rather than waiting for
        // its own scheduled pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(includeClassworkTop);
        executeBindingsOn(answerImage);
        executeBindingsOn(commentImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answerImage
        flag 1 (0x2L): includeClassworkTop
        flag 2 (0x4L): commentImage
        flag 3 (0x8L): null
    flag mapping end*/
}
