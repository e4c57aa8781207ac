/*
 * Declares the public surface of the ot_question_judgment layout binding. It exposes two
 * MyCheckBoxButton fields, right and wrong, and static factories that inflate the layout or wrap a
 * view inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that calls into
 * ViewDataBinding.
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
import com.cylavik.eq.student.widget.MyCheckBoxButton;

public abstract class OtQuestionJudgmentBinding extends ViewDataBinding {
  @NonNull
  public final MyCheckBoxButton right;

  @NonNull
  public final MyCheckBoxButton wrong;

  /**
   * Stores the two buttons as given; the subclass takes them from mapped slots 4 and 5.
   */
  protected OtQuestionJudgmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCheckBoxButton right, MyCheckBoxButton wrong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.right = right;
    this.wrong = wrong;
  }

  @NonNull
  public static OtQuestionJudgmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionJudgmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. Either way, the binding is
    // returned.
    return ViewDataBinding.<OtQuestionJudgmentBinding>inflateInternal(inflater, R.layout.ot_question_judgment, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionJudgmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionJudgmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached.
    return ViewDataBinding.<OtQuestionJudgmentBinding>inflateInternal(inflater, R.layout.ot_question_judgment, null, false, component);
  }

  @NonNull
  public static OtQuestionJudgmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionJudgmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for this view against the ot_question_judgment layout id and
    // casts it to this type.
    return (OtQuestionJudgmentBinding)bind(component, view, R.layout.ot_question_judgment);
  }
}
