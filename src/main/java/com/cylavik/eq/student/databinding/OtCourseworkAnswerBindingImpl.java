/*
 * Concrete binding for the coursework answer layout. It declares no variables and pushes no
 * values. It maps views into a 16-slot array and then coordinates three nested bindings: a page
 * top, the question header and the answer image group. Only the header and the image group are
 * observed, as local fields 0 and 1, and a whole-binding change in either sets its dirty bit.
 * invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings each fan out to all
 * three nested bindings, so the whole tree rebinds together.
 */
package com.cylavik.eq.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class OtCourseworkAnswerBindingImpl extends OtCourseworkAnswerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 4 are the root and four LinearLayouts located by tag. Slots 5 to 7 hold the
        // included bindings, one each on views 0, 1 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {5},
            new int[] {com.cylavik.eq.student.R.layout.include_page_top});
        sIncludes.setIncludes(1, 
            new String[] {"ot_classwork_question_top"},
            new int[] {6},
            new int[] {com.cylavik.eq.student.R.layout.ot_classwork_question_top});
        sIncludes.setIncludes(3, 
            new String[] {"include_multiple_image"},
            new int[] {7},
            new int[] {com.cylavik.eq.student.R.layout.include_multiple_image});
        // Views found by id fill slots 8 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description_area, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.coursework_attachment_area, 10);
        sViewsWithIds.put(R.id.coursework_attachment, 11);
        sViewsWithIds.put(R.id.exam_item, 12);
        sViewsWithIds.put(R.id.answer_content, 13);
        sViewsWithIds.put(R.id.save, 14);
        sViewsWithIds.put(R.id.submit, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * The page-top binding is kept only to pass calls down. It is not observed, so its own changes
     * never set a flag here.
     */
    @Nullable
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView51;

    public OtCourseworkAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OtCourseworkAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 is includeClassworkTop and id 1 is answerImage, matching
        // the cases in onFieldChange. Slot 3 becomes answerArea, which also hosts the image
        // include.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.cylavik.eq.student.databinding.OtClassworkQuestionTopBinding) bindings[6]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            );
        // Clears the mapping tag on each slot that was found by tag rather than by id, before
        // setRootTag links this binding to root.
        this.answerArea.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView51 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[5];
        setContainedBinding(this.mboundView51);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. This binding has no values of its own, so the flag only
                // makes sure executeBindings runs and passes down to the children.
                mDirtyFlags = 0x4L;
        }
        mboundView51.invalidateAll();
        includeClassworkTop.invalidateAll();
        answerImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first hit, in order: own flags, page top, header, image group.
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (includeClassworkTop.hasPendingBindings()) {
            return true;
        }
        if (answerImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        includeClassworkTop.setLifecycleOwner(lifecycleOwner);
        answerImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Any other local field id is not handled and reports no change.
            case 0 :
                return onChangeIncludeClassworkTop((com.cylavik.eq.student.databinding.OtClassworkQuestionTopBinding) object, fieldId);
            case 1 :
                return onChangeAnswerImage((com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeClassworkTop(com.cylavik.eq.student.databinding.OtClassworkQuestionTopBinding IncludeClassworkTop, int fieldId) {
        // Only a whole-binding change (BR._all) dirties this binding. A single-field change inside
        // the nested binding returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnswerImage(com.cylavik.eq.student.databinding.IncludeMultipleImageBinding AnswerImage, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // Flags are cleared before the nested bindings run. A change raised while they execute
        // therefore sets a fresh bit instead of being wiped.
        executeBindingsOn(mboundView51);
        executeBindingsOn(includeClassworkTop);
        executeBindingsOn(answerImage);
    }
    // dirty flags: 0x1 includeClassworkTop, 0x2 answerImage, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
