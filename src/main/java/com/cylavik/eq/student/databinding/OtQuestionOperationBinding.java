/*
 * Declares the public surface of the ot_question_operation layout binding: a confirm Button and
 * the operation LinearLayout around it. Static factories inflate that layout or attach to a view
 * inflated from it. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls ViewDataBinding.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class OtQuestionOperationBinding extends ViewDataBinding {
  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout operation;

  protected OtQuestionOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirm, LinearLayout operation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.operation = operation;
  }

  @NonNull
  public static OtQuestionOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. Either way, the binding is
    // returned.
    return ViewDataBinding.<OtQuestionOperationBinding>inflateInternal(inflater, R.layout.ot_question_operation, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, for the caller to add.
    return ViewDataBinding.<OtQuestionOperationBinding>inflateInternal(inflater, R.layout.ot_question_operation, null, false, component);
  }

  @NonNull
  public static OtQuestionOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for this view against the ot_question_operation layout id and
    // casts it to this type.
    return (OtQuestionOperationBinding)bind(component, view, R.layout.ot_question_operation);
  }
}
