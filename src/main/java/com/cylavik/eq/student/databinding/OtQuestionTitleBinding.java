/*
 * Gives typed access to the ot_question_title layout: an edit ImageView, an included
 * IncludeMultipleImageBinding, a prompt TextView, a result ImageView and a title TextView. Static
 * inflate and bind factories all resolve to R.layout.ot_question_title and use the default
 * component unless one is given. The included image binding is registered as contained when the
 * object is built, and the subclass relies on that to forward invalidation, pending checks and
 * lifecycle owner to it.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class OtQuestionTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView edit;

  @NonNull
  public final IncludeMultipleImageBinding questionImage;

  @NonNull
  public final TextView questionPrompt;

  @NonNull
  public final ImageView questionResult;

  @NonNull
  public final TextView questionTitle;

  /**
   * Arguments run in field order (edit, image, prompt, result, title); the subclass casts its slot
   * array in exactly this order.
   */
  protected OtQuestionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView edit, IncludeMultipleImageBinding questionImage, TextView questionPrompt,
      ImageView questionResult, TextView questionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.questionImage = questionImage;
    // Makes this binding the container of the include, so the include's rebind requests pass
    // through here.
    setContainedBinding(this.questionImage);
    this.questionPrompt = questionPrompt;
    this.questionResult = questionResult;
    this.questionTitle = questionTitle;
  }

  @NonNull
  public static OtQuestionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so it behaves the same as the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; the binding wraps the layout root
    // in both cases.
    return ViewDataBinding.<OtQuestionTitleBinding>inflateInternal(inflater, R.layout.ot_question_title, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and returns the view detached.
    return ViewDataBinding.<OtQuestionTitleBinding>inflateInternal(inflater, R.layout.ot_question_title, null, false, component);
  }

  @NonNull
  public static OtQuestionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an ot_question_title layout.
    return (OtQuestionTitleBinding)bind(component, view, R.layout.ot_question_title);
  }
}
