/*
 * Binds a row layout that exposes no variables; its only work is keeping three included child
 * bindings in step with itself. The root holds an image include and a tagged answer area, which
 * holds a second image include and an audio include. invalidateAll, hasPendingBindings and
 * setLifecycleOwner fan out to askImage, answerImage and answerAudio. onFieldChange turns a
 * whole-child change into one of three dirty bits, and executeBindings clears the flags and runs
 * each child.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class McAskQuestionRvCommonBindingImpl extends McAskQuestionRvCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: root 0; tagged 1; includes 2, 3, 4; ids 5 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 0, the root, contains one include_multiple_image, which is placed in slot 2 and
        // passed on as askImage.
        sIncludes.setIncludes(0, 
            new String[] {"include_multiple_image"},
            new int[] {2},
            new int[] {R.layout.include_multiple_image});
        // Slot 1, the answer area, contains two includes: the image include goes to slot 3
        // (answerImage) and the audio include to slot 4 (answerAudio).
        sIncludes.setIncludes(1, 
            new String[] {"include_multiple_image", "include_multiple_audio"},
            new int[] {3, 4},
            new int[] {R.layout.include_multiple_image, R.layout.include_multiple_audio});
        sViewsWithIds = new SparseIntArray();
        // The constructor casts each of these slots to a fixed type, so changing a view's class in
        // the layout also needs the matching cast changed.
        sViewsWithIds.put(R.id.ask_user_header, 5);
        sViewsWithIds.put(R.id.ask_user, 6);
        sViewsWithIds.put(R.id.question_no, 7);
        sViewsWithIds.put(R.id.ask_time, 8);
        sViewsWithIds.put(R.id.question_content, 9);
        sViewsWithIds.put(R.id.answer_user_header, 10);
        sViewsWithIds.put(R.id.answer_user, 11);
        sViewsWithIds.put(R.id.answer_time, 12);
        sViewsWithIds.put(R.id.answer_content, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public McAskQuestionRvCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private McAskQuestionRvCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves ids 0 to 2, which onFieldChange maps to askImage,
        // answerImage and answerAudio. The slots are passed in the superclass parameter order, not
        // slot order: the third argument is slot 13, the answer_content TextView.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (com.cylavik.eq.student.databinding.IncludeMultipleAudioBinding) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.answerArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, above the child bits 0x1, 0x2 and 0x4. Assigning it
                // replaces any child bits already set.
                mDirtyFlags = 0x8L;
        }
        askImage.invalidateAll();
        answerImage.invalidateAll();
        answerAudio.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each include, so a row still reports pending work
        // while any include has unbound changes.
        if (askImage.hasPendingBindings()) {
            return true;
        }
        if (answerImage.hasPendingBindings()) {
            return true;
        }
        if (answerAudio.hasPendingBindings()) {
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
        // The owner is forwarded so that all three includes observe LiveData with the same
        // lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        askImage.setLifecycleOwner(lifecycleOwner);
        answerImage.setLifecycleOwner(lifecycleOwner);
        answerAudio.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAskImage((com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) object, fieldId);
            case 1 :
                return onChangeAnswerImage((com.cylavik.eq.student.databinding.IncludeMultipleImageBinding) object, fieldId);
            case 2 :
                return onChangeAnswerAudio((com.cylavik.eq.student.databinding.IncludeMultipleAudioBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAskImage(com.cylavik.eq.student.databinding.IncludeMultipleImageBinding AskImage, int fieldId) {
        // Only a change of the whole child (BR._all) sets bit 0x1 and returns true. A change to a
        // single property of the include returns false here.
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
    private boolean onChangeAnswerAudio(com.cylavik.eq.student.databinding.IncludeMultipleAudioBinding AnswerAudio, int fieldId) {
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
            // The flags are cleared without being read, because no view of this row is bound from
            // them; only the includes do work below.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings as part of this pass, in the order ask image,
        // answer image, answer audio.
        executeBindingsOn(askImage);
        executeBindingsOn(answerImage);
        executeBindingsOn(answerAudio);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then assigns 0x8. After
     * construction, every read and write happens under the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
