/*
 * Holds the view handles for the coursework detail layout and the static inflate and bind entry
 * points for R.layout.ot_coursework_detail. The handles are grouped into description, attachment,
 * question list, answer and comment areas. Three of them are nested bindings registered with
 * setContainedBinding, so the concrete subclass can pass invalidation, lifecycle and execution
 * down into them. The overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class OtCourseworkDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout answerArea;

    @NonNull
    public final TextView answerAttachment;

    @NonNull
    public final LinearLayout answerAttachmentArea;

    /**
     * This is a TextView, unlike the EditText of the same name in OtCourseworkAnswerBinding. Code
     * that handles both layouts must treat the two as different types.
     */
    @NonNull
    public final TextView answerContent;

    @NonNull
    public final IncludeMultipleImageBinding answerImage;

    @NonNull
    public final LinearLayout commentArea;

    @NonNull
    public final TextView commentContent;

    /**
     * A second instance of the same image-group binding type as answerImage. Each is a separate
     * nested binding with its own views.
     */
    @NonNull
    public final IncludeMultipleImageBinding commentImage;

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

    @NonNull
    public final OtClassworkQuestionTopBinding includeClassworkTop;

    /**
     * Fourteen handles in alphabetical order. Several share a type, so passing two of them in
     * swapped order would still compile but bind the wrong views.
     */
    protected OtCourseworkDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout answerArea, TextView answerAttachment,
            LinearLayout answerAttachmentArea, TextView answerContent,
            IncludeMultipleImageBinding answerImage, LinearLayout commentArea,
            TextView commentContent, IncludeMultipleImageBinding commentImage,
            TextView courseworkAttachment, LinearLayout courseworkAttachmentArea,
            TextView description, LinearLayout descriptionArea, RecyclerView examItem,
            OtClassworkQuestionTopBinding includeClassworkTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerArea = answerArea;
        this.answerAttachment = answerAttachment;
        this.answerAttachmentArea = answerAttachmentArea;
        this.answerContent = answerContent;
        this.answerImage = answerImage;
        // Each nested binding (answerImage, commentImage, includeClassworkTop) is registered as
        // soon as it is stored.
        setContainedBinding(this.answerImage);
        this.commentArea = commentArea;
        this.commentContent = commentContent;
        this.commentImage = commentImage;
        setContainedBinding(this.commentImage);
        this.courseworkAttachment = courseworkAttachment;
        this.courseworkAttachmentArea = courseworkAttachmentArea;
        this.description = description;
        this.descriptionArea = descriptionArea;
        this.examItem = examItem;
        this.includeClassworkTop = includeClassworkTop;
        setContainedBinding(this.includeClassworkTop);
    }

    @NonNull
    public static OtCourseworkDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OtCourseworkDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OtCourseworkDetailBinding>inflateInternal(inflater, R.layout.ot_coursework_detail, root, attachToRoot, component);
    }

    @NonNull
    public static OtCourseworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OtCourseworkDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and no attachment; the caller attaches the returned root.
        return ViewDataBinding.<OtCourseworkDetailBinding>inflateInternal(inflater, R.layout.ot_coursework_detail, null, false, component);
    }

    public static OtCourseworkDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtCourseworkDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view against this layout's id and casts the result to this type.
        return (OtCourseworkDetailBinding)bind(component, view, R.layout.ot_coursework_detail);
    }
}
