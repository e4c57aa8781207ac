/*
 * Declares the public surface of the ot_question_group layout binding. That surface is one
 * RecyclerView field, subQuestion, plus static factories that either inflate that layout or attach
 * to a view already inflated from it. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which does the actual work.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class OtQuestionGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView subQuestion;

  /**
   * _localFieldCount is handed straight to ViewDataBinding. subQuestion is the list view the
   * subclass takes from its mapped slots.
   */
  protected OtQuestionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView subQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subQuestion = subQuestion;
  }

  @NonNull
  public static OtQuestionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this factory can only produce a binding for
    // ot_question_group.
    return ViewDataBinding.<OtQuestionGroupBinding>inflateInternal(inflater, R.layout.ot_question_group, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, for the caller to
    // place.
    return ViewDataBinding.<OtQuestionGroupBinding>inflateInternal(inflater, R.layout.ot_question_group, null, false, component);
  }

  @NonNull
  public static OtQuestionGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for this view against the ot_question_group layout id and
    // casts it to this type.
    return (OtQuestionGroupBinding)bind(component, view, R.layout.ot_question_group);
  }
}
