/*
 * Holds typed references into the ot_question_sub_input layout: an answer TextView, the
 * LinearLayout around the answer, the binding of an included image layout, and a MyEditText. The
 * inflate overloads create the layout, and the bind overloads wrap a view already inflated from
 * it. Overloads without a component use DataBindingUtil's default component. The concrete subclass
 * finds the views and runs the rebinds.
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

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.widget.MyEditText;

public abstract class OtQuestionSubInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView subAnswer;

  @NonNull
  public final LinearLayout subAnswerArea;

  /**
   * subImage is a nested binding for the included image layout, not a View, so its views are
   * reached through it.
   */
  @NonNull
  public final IncludeMultipleImageBinding subImage;

  @NonNull
  public final MyEditText subText;

  protected OtQuestionSubInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subAnswer, LinearLayout subAnswerArea, IncludeMultipleImageBinding subImage,
      MyEditText subText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subAnswer = subAnswer;
    this.subAnswerArea = subAnswerArea;
    this.subImage = subImage;
    // Only subImage is linked as a contained binding, because the other three fields are plain
    // views. Its rebind requests are routed through this binding.
    setContainedBinding(this.subImage);
    this.subText = subText;
  }

  @NonNull
  public static OtQuestionSubInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtQuestionSubInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root provides only layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<OtQuestionSubInputBinding>inflateInternal(inflater, R.layout.ot_question_sub_input, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionSubInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtQuestionSubInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout attributes on the layout's root view are not resolved against a
    // container.
    return ViewDataBinding.<OtQuestionSubInputBinding>inflateInternal(inflater, R.layout.ot_question_sub_input, null, false, component);
  }

  public static OtQuestionSubInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtQuestionSubInputBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout's id selects the binding type that is built, which is what makes the cast hold.
    return (OtQuestionSubInputBinding)bind(component, view, R.layout.ot_question_sub_input);
  }
}
