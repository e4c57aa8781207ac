/*
 * Declares the views of the mc_ask_question_rv_submit layout and the static factories that produce
 * a binding for it. Each inflate or bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.mc_ask_question_rv_submit, which creates the concrete subclass. That subclass
 * locates the views and hands them to the protected constructor. The three includes, askImage,
 * answerImage and answerAudio, are registered as contained bindings, so their rebinding runs as
 * part of this binding's pass.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

/**
 * Holds the views of mc_ask_question_rv_submit; every field is set once in the constructor.
 */
public abstract class McAskQuestionRvSubmitBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout answerArea;
    @NonNull
    public final com.cylavik.eq.student.databinding.IncludeMultipleAudioBinding answerAudio;
    @NonNull
    public final android.widget.TextView answerContent;
    @NonNull
    public final com.cylavik.eq.student.databinding.IncludeMultipleImageBinding answerImage;
    @NonNull
    public final android.widget.TextView answerTime;
    @NonNull
    public final android.widget.TextView answerUser;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView answerUserHeader;
    @NonNull
    public final com.cylavik.eq.student.databinding.IncludeMultipleImageBinding askImage;
    @NonNull
    public final android.widget.TextView askTime;
    @NonNull
    public final android.widget.TextView questionContent;
    /**
     * Typed as a plain View, so callers can use only View methods such as setOnClickListener.
     */
    @NonNull
    public final android.view.View revoke;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
     * already cast from the subclass's slot array.
     */
    protected McAskQuestionRvSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout answerArea
        , com.cylavik.eq.student.databinding.IncludeMultipleAudioBinding answerAudio
        , android.widget.TextView answerContent
        , com.cylavik.eq.student.databinding.IncludeMultipleImageBinding answerImage
        , android.widget.TextView answerTime
        , android.widget.TextView answerUser
        , com.facebook.drawee.view.SimpleDraweeView answerUserHeader
        , com.cylavik.eq.student.databinding.IncludeMultipleImageBinding askImage
        , android.widget.TextView askTime
        , android.widget.TextView questionContent
        , android.view.View revoke
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerArea = answerArea;
        this.answerAudio = answerAudio;
        // setContainedBinding makes this binding the include's parent, so the include's pending
        // bindings run within this binding's pass.
        setContainedBinding(this.answerAudio);
        this.answerContent = answerContent;
        this.answerImage = answerImage;
        setContainedBinding(this.answerImage);
        this.answerTime = answerTime;
        this.answerUser = answerUser;
        this.answerUserHeader = answerUserHeader;
        this.askImage = askImage;
        setContainedBinding(this.askImage);
        this.askTime = askTime;
        this.questionContent = questionContent;
        this.revoke = revoke;
    }
    @NonNull
    public static McAskQuestionRvSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static McAskQuestionRvSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, root only supplies layout parameters
        // and the inflated row stays detached.
        return ViewDataBinding.<McAskQuestionRvSubmitBinding>inflateInternal(inflater, R.layout.mc_ask_question_rv_submit, root, attachToRoot, component);
    }
    @NonNull
    public static McAskQuestionRvSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static McAskQuestionRvSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<McAskQuestionRvSubmitBinding>inflateInternal(inflater, R.layout.mc_ask_question_rv_submit, null, false, component);
    }
    /**
     * For a view already inflated from this layout by other means; the view is bound with the
     * default component.
     */
    public static McAskQuestionRvSubmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static McAskQuestionRvSubmitBinding bind(@NonNull View view, @Nullable Object component) {
        return (McAskQuestionRvSubmitBinding)bind(component, view, R.layout.mc_ask_question_rv_submit);
    }
}
