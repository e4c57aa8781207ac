/*
 * Exposes the choice question layout's single list of options, and offers static factories that
 * either inflate ot_question_choice or attach to a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component.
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

public abstract class OtQuestionChoiceBinding extends ViewDataBinding {
  /**
   * The list that holds the options.
   */
  @NonNull
  public final RecyclerView choice;

  protected OtQuestionChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView choice) {
    // The base class reserves listener slots for the given number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.choice = choice;
  }

  @NonNull
  public static OtQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtQuestionChoiceBinding>inflateInternal(inflater, R.layout.ot_question_choice, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached.
    return ViewDataBinding.<OtQuestionChoiceBinding>inflateInternal(inflater, R.layout.ot_question_choice, null, false, component);
  }

  @NonNull
  public static OtQuestionChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout's resource id, so the view must
    // come from ot_question_choice.
    return (OtQuestionChoiceBinding)bind(component, view, R.layout.ot_question_choice);
  }
}
