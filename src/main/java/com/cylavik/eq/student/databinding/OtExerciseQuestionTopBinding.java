/*
 * Declares the typed binding for the ot_exercise_question_top layout, exposing its FrameLayout as
 * exerciseTop, with static factories that inflate the layout or wrap a view that is already
 * inflated.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class OtExerciseQuestionTopBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout exerciseTop;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks;
   * the subclass supplies the FrameLayout it has already located.
   */
  protected OtExerciseQuestionTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout exerciseTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exerciseTop = exerciseTop;
  }

  @NonNull
  public static OtExerciseQuestionTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which is null unless the app
    // has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtExerciseQuestionTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtExerciseQuestionTopBinding>inflateInternal(inflater, R.layout.ot_exercise_question_top, root, attachToRoot, component);
  }

  @NonNull
  public static OtExerciseQuestionTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtExerciseQuestionTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the root's layout parameters are not applied and the view stays
    // unattached.
    return ViewDataBinding.<OtExerciseQuestionTopBinding>inflateInternal(inflater, R.layout.ot_exercise_question_top, null, false, component);
  }

  public static OtExerciseQuestionTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtExerciseQuestionTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against this layout's id and casts it to this type.
    return (OtExerciseQuestionTopBinding)bind(component, view, R.layout.ot_exercise_question_top);
  }
}
