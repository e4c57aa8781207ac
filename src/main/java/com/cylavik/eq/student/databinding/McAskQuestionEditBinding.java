/*
 * Exposes typed fields for R.layout.mc_ask_question_edit: an EditText, two Buttons and the binding
 * of an included multiple-image layout. The static inflate and bind overloads pass that layout id
 * to ViewDataBinding, which returns the concrete subclass. The subclass's call to the protected
 * constructor stores each reference once and registers the image binding as contained.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class McAskQuestionEditBinding extends ViewDataBinding {
  /**
   * The binding of the included layout, not a view; its views are reached through it.
   */
  @NonNull
  public final IncludeMultipleImageBinding multipleImage;

  @NonNull
  public final EditText questionContent;

  @NonNull
  public final Button submit;

  @NonNull
  public final Button tempSave;

  protected McAskQuestionEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeMultipleImageBinding multipleImage, EditText questionContent, Button submit,
      Button tempSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleImage = multipleImage;
    // Makes this binding the container of the image binding, so that binding's rebind requests go
    // through this one.
    setContainedBinding(this.multipleImage);
    this.questionContent = questionContent;
    this.submit = submit;
    this.tempSave = tempSave;
  }

  @NonNull
  public static McAskQuestionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent keeps LayoutInflater's meaning: false uses parent only for layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static McAskQuestionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<McAskQuestionEditBinding>inflateInternal(inflater, R.layout.mc_ask_question_edit, parent, attachToParent, component);
  }

  @NonNull
  public static McAskQuestionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static McAskQuestionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters at inflation.
    return ViewDataBinding.<McAskQuestionEditBinding>inflateInternal(inflater, R.layout.mc_ask_question_edit, null, false, component);
  }

  @NonNull
  public static McAskQuestionEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static McAskQuestionEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from mc_ask_question_edit, because the layout id decides which binding
    // class is produced.
    return (McAskQuestionEditBinding)bind(component, view, R.layout.mc_ask_question_edit);
  }
}
