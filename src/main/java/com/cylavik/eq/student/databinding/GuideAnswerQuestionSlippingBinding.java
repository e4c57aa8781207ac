/*
 * Types the guide_answer_question_slipping layout, which gives this binding no view fields, so it
 * offers only ViewDataBinding's own state, such as the root. The static methods inflate or bind
 * R.layout.guide_answer_question_slipping and cast the result, and the overloads without a
 * component use DataBindingUtil's default one.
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

public abstract class GuideAnswerQuestionSlippingBinding extends ViewDataBinding {
  /**
   * Takes no view arguments; only the base state is set.
   */
  protected GuideAnswerQuestionSlippingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root may be null; the tree is attached only when attachToRoot is true.
   */
  @NonNull
  public static GuideAnswerQuestionSlippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the given component and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static GuideAnswerQuestionSlippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideAnswerQuestionSlippingBinding>inflateInternal(inflater, R.layout.guide_answer_question_slipping, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent.
   */
  @NonNull
  public static GuideAnswerQuestionSlippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideAnswerQuestionSlippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuideAnswerQuestionSlippingBinding>inflateInternal(inflater, R.layout.guide_answer_question_slipping, null, false, component);
  }

  /**
   * Wraps a view that is the root of guide_answer_question_slipping.
   */
  @NonNull
  public static GuideAnswerQuestionSlippingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideAnswerQuestionSlippingBinding bind(@NonNull View view, @Nullable Object component) {
    return (GuideAnswerQuestionSlippingBinding)bind(component, view, R.layout.guide_answer_question_slipping);
  }
}
