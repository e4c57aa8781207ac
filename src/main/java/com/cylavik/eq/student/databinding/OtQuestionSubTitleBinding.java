/*
 * Gives typed access to the ot_question_sub_title layout: an included IncludeMultipleImageBinding
 * plus TextViews for the sub-question prompt and title. Static inflate and bind factories all
 * resolve to R.layout.ot_question_sub_title and pass through the default component unless one is
 * given. The included binding is registered as a contained binding when the object is built, and
 * the subclass relies on that to forward invalidation, pending checks and lifecycle owner to the
 * include.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class OtQuestionSubTitleBinding extends ViewDataBinding {
  @NonNull
  public final IncludeMultipleImageBinding subQuestionImage;

  @NonNull
  public final TextView subQuestionPrompt;

  @NonNull
  public final TextView subQuestionTitle;

  /**
   * The argument order is image, prompt, title; the subclass's casts must follow this order, or
   * views land in the wrong fields.
   */
  protected OtQuestionSubTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeMultipleImageBinding subQuestionImage, TextView subQuestionPrompt,
      TextView subQuestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subQuestionImage = subQuestionImage;
    // Marks this binding as the container of the include, so rebind requests from the include are
    // routed through this binding.
    setContainedBinding(this.subQuestionImage);
    this.subQuestionPrompt = subQuestionPrompt;
    this.subQuestionTitle = subQuestionTitle;
  }

  @NonNull
  public static OtQuestionSubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, matching the behaviour of the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionSubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; the result always wraps the
    // layout's root.
    return ViewDataBinding.<OtQuestionSubTitleBinding>inflateInternal(inflater, R.layout.ot_question_sub_title, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionSubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false mean the view is returned detached.
    return ViewDataBinding.<OtQuestionSubTitleBinding>inflateInternal(inflater, R.layout.ot_question_sub_title, null, false, component);
  }

  @NonNull
  public static OtQuestionSubTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionSubTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an ot_question_sub_title layout.
    return (OtQuestionSubTitleBinding)bind(component, view, R.layout.ot_question_sub_title);
  }
}
