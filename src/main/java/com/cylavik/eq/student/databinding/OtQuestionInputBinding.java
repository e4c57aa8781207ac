/*
 * Declares the public surface of the ot_question_input layout binding. It exposes an answer
 * TextView inside an answerArea layout, an included multiple-image binding and a MyEditText for
 * entry. Static factories either inflate the layout or bind a view made from it. Overloads without
 * a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated overload
 * that does the work.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.widget.MyEditText;

public abstract class OtQuestionInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView answer;

  @NonNull
  public final LinearLayout answerArea;

  @NonNull
  public final IncludeMultipleImageBinding image;

  @NonNull
  public final MyEditText text;

  /**
   * The fields are stored in parameter order. The subclass supplies them from its mapped slots 7,
   * 6, 2 and 5.
   */
  protected OtQuestionInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answer, LinearLayout answerArea, IncludeMultipleImageBinding image,
      MyEditText text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.answerArea = answerArea;
    this.image = image;
    // image is an included binding, not a plain view, so it is marked as contained at once. Its
    // rebind requests then flow through this binding.
    setContainedBinding(this.image);
    this.text = text;
  }

  @NonNull
  public static OtQuestionInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. Either way, the binding is
    // returned.
    return ViewDataBinding.<OtQuestionInputBinding>inflateInternal(inflater, R.layout.ot_question_input, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached.
    return ViewDataBinding.<OtQuestionInputBinding>inflateInternal(inflater, R.layout.ot_question_input, null, false, component);
  }

  @NonNull
  public static OtQuestionInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for this view against the ot_question_input layout id and
    // casts it to this type.
    return (OtQuestionInputBinding)bind(component, view, R.layout.ot_question_input);
  }
}
