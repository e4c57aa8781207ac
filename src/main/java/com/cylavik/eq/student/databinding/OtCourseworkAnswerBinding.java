/*
 * Holds the view handles for the coursework answer layout and the static inflate and bind entry
 * points for R.layout.ot_coursework_answer. Two of the handles are nested bindings, the question
 * header and the answer image group. The constructor stores each handle and registers both nested
 * bindings with setContainedBinding, so the concrete subclass can pass invalidation, lifecycle and
 * execution down into them. The overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class OtCourseworkAnswerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout answerArea;

    @NonNull
    public final EditText answerContent;

    /**
     * A nested binding rather than a view; its own views are reached through it.
     */
    @NonNull
    public final IncludeMultipleImageBinding answerImage;

    @NonNull
    public final TextView courseworkAttachment;

    @NonNull
    public final LinearLayout courseworkAttachmentArea;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout descriptionArea;

    @NonNull
    public final RecyclerView examItem;

    /**
     * Nested header binding, the same type OtCourseworkDetailBinding uses, holding the title and
     * time text views.
     */
    @NonNull
    public final OtClassworkQuestionTopBinding includeClassworkTop;

    @NonNull
    public final Button save;

    @NonNull
    public final Button submit;

    /**
     * Parameters come in alphabetical field order, not layout order. The subclass supplies each
     * one from its binding-array slot.
     */
    protected OtCourseworkAnswerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout answerArea, EditText answerContent,
            IncludeMultipleImageBinding answerImage, TextView courseworkAttachment,
            LinearLayout courseworkAttachmentArea, TextView description,
            LinearLayout descriptionArea, RecyclerView examItem,
            OtClassworkQuestionTopBinding includeClassworkTop, Button save, Button submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerArea = answerArea;
        this.answerContent = answerContent;
        this.answerImage = answerImage;
        // Registering the nested binding right after storing it lets this binding manage its
        // lifecycle and rebinds.
        setContainedBinding(this.answerImage);
        this.courseworkAttachment = courseworkAttachment;
        this.courseworkAttachmentArea = courseworkAttachmentArea;
        this.description = description;
        this.descriptionArea = descriptionArea;
        this.examItem = examItem;
        this.includeClassworkTop = includeClassworkTop;
        setContainedBinding(this.includeClassworkTop);
        this.save = save;
        this.submit = submit;
    }

    @NonNull
    public static OtCourseworkAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OtCourseworkAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OtCourseworkAnswerBinding>inflateInternal(inflater, R.layout.ot_coursework_answer, root, attachToRoot, component);
    }

    @NonNull
    public static OtCourseworkAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OtCourseworkAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.<OtCourseworkAnswerBinding>inflateInternal(inflater, R.layout.ot_coursework_answer, null, false, component);
    }

    public static OtCourseworkAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtCourseworkAnswerBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses this class's layout id and casts the returned binding to this abstract type.
        return (OtCourseworkAnswerBinding)bind(component, view, R.layout.ot_coursework_answer);
    }
}
