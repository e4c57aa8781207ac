/*
 * Holds typed references into the ot_question_option_multiple layout: a MyCheckBoxButton, the
 * FrameLayout around it, and the binding of an included image layout. The inflate overloads create
 * that layout, and the bind overloads wrap a view already inflated from it. Overloads without a
 * component argument fill in DataBindingUtil's default component. The concrete subclass locates
 * the views and runs the rebinds.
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
import com.cylavik.eq.student.widget.MyCheckBoxButton;

public abstract class OtQuestionOptionMultipleBinding extends ViewDataBinding {
  @NonNull
  public final MyCheckBoxButton option;

  @NonNull
  public final FrameLayout optionArea;

  /**
   * optionImage is itself a binding for the included image layout, not a View, so its views are
   * reached through it.
   */
  @NonNull
  public final IncludeMultipleImageBinding optionImage;

  protected OtQuestionOptionMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCheckBoxButton option, FrameLayout optionArea, IncludeMultipleImageBinding optionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.option = option;
    this.optionArea = optionArea;
    this.optionImage = optionImage;
    // Links the included binding to this one, so rebind requests it raises are routed through this
    // binding.
    setContainedBinding(this.optionImage);
  }

  @NonNull
  public static OtQuestionOptionMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtQuestionOptionMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<OtQuestionOptionMultipleBinding>inflateInternal(inflater, R.layout.ot_question_option_multiple, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionOptionMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtQuestionOptionMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout attributes on the layout's root view cannot be resolved against a
    // container.
    return ViewDataBinding.<OtQuestionOptionMultipleBinding>inflateInternal(inflater, R.layout.ot_question_option_multiple, null, false, component);
  }

  public static OtQuestionOptionMultipleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtQuestionOptionMultipleBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id selects the binding type, which is what lets the cast succeed.
    return (OtQuestionOptionMultipleBinding)bind(component, view, R.layout.ot_question_option_multiple);
  }
}
