/*
 * Holds typed references into the ot_question_option_single layout: a MyCheckBoxButton, its
 * surrounding FrameLayout, and the binding of an included image layout. The inflate overloads
 * build the layout, and the bind overloads wrap a view already inflated from it. The overloads
 * that take no component use DataBindingUtil's default component. The concrete subclass does the
 * view lookup and the rebinds.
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

public abstract class OtQuestionOptionSingleBinding extends ViewDataBinding {
  @NonNull
  public final MyCheckBoxButton option;

  @NonNull
  public final FrameLayout optionArea;

  /**
   * optionImage is a nested binding for the included image layout rather than a View, so its views
   * are reached through it.
   */
  @NonNull
  public final IncludeMultipleImageBinding optionImage;

  protected OtQuestionOptionSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCheckBoxButton option, FrameLayout optionArea, IncludeMultipleImageBinding optionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.option = option;
    this.optionArea = optionArea;
    this.optionImage = optionImage;
    // Links the included binding to this one, so rebind requests raised inside it are routed
    // through this binding.
    setContainedBinding(this.optionImage);
  }

  @NonNull
  public static OtQuestionOptionSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtQuestionOptionSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the new view is
    // returned unattached.
    return ViewDataBinding.<OtQuestionOptionSingleBinding>inflateInternal(inflater, R.layout.ot_question_option_single, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionOptionSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtQuestionOptionSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout attributes on the layout's root view are not resolved against
    // any container.
    return ViewDataBinding.<OtQuestionOptionSingleBinding>inflateInternal(inflater, R.layout.ot_question_option_single, null, false, component);
  }

  public static OtQuestionOptionSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtQuestionOptionSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding type produced, which is why the cast holds.
    return (OtQuestionOptionSingleBinding)bind(component, view, R.layout.ot_question_option_single);
  }
}
