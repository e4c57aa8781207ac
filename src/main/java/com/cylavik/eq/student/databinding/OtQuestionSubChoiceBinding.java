/*
 * Exposes the ot_question_sub_choice layout through one public field, the RecyclerView subChoice.
 * The inflate overloads create the layout, and the bind overloads wrap a view already inflated
 * from it. Overloads that omit the component pass DataBindingUtil's default one, and the concrete
 * subclass maps the views.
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

public abstract class OtQuestionSubChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView subChoice;

  protected OtQuestionSubChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView subChoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subChoice = subChoice;
  }

  @NonNull
  public static OtQuestionSubChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtQuestionSubChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<OtQuestionSubChoiceBinding>inflateInternal(inflater, R.layout.ot_question_sub_choice, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionSubChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtQuestionSubChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves layout attributes on the layout's root view without a container to
    // resolve them against.
    return ViewDataBinding.<OtQuestionSubChoiceBinding>inflateInternal(inflater, R.layout.ot_question_sub_choice, null, false, component);
  }

  public static OtQuestionSubChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtQuestionSubChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id selects the binding type created, so the cast matches.
    return (OtQuestionSubChoiceBinding)bind(component, view, R.layout.ot_question_sub_choice);
  }
}
