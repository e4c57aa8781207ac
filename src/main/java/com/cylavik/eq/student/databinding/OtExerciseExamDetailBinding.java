/*
 * Exposes the exam detail layout's views as public fields and offers static ways to obtain the
 * binding: inflate the layout, or attach to a view that is already inflated. Every factory ends in
 * inflateInternal or bind with the same layout resource, ot_exercise_exam_detail. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class OtExerciseExamDetailBinding extends ViewDataBinding {
  /**
   * Binding of the included question-top layout. The constructor registers it as contained so it
   * shares this binding's lifecycle owner.
   */
  @NonNull
  public final OtExerciseQuestionTopBinding includeExerciseTop;

  @NonNull
  public final RecyclerView questionAnswer;

  @NonNull
  public final LinearLayout submit;

  @NonNull
  public final LinearLayout sync;

  protected OtExerciseExamDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OtExerciseQuestionTopBinding includeExerciseTop, RecyclerView questionAnswer,
      LinearLayout submit, LinearLayout sync) {
    // The local field count tells the base class how many observed fields need listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeExerciseTop = includeExerciseTop;
    // Registered right after assignment so the include is linked before the subclass constructor
    // schedules any rebind.
    setContainedBinding(this.includeExerciseTop);
    this.questionAnswer = questionAnswer;
    this.submit = submit;
    this.sync = sync;
  }

  @NonNull
  public static OtExerciseExamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExerciseExamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtExerciseExamDetailBinding>inflateInternal(inflater, R.layout.ot_exercise_exam_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OtExerciseExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExerciseExamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<OtExerciseExamDetailBinding>inflateInternal(inflater, R.layout.ot_exercise_exam_detail, null, false, component);
  }

  @NonNull
  public static OtExerciseExamDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExerciseExamDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout's resource id, so the view must
    // come from ot_exercise_exam_detail.
    return (OtExerciseExamDetailBinding)bind(component, view, R.layout.ot_exercise_exam_detail);
  }
}
