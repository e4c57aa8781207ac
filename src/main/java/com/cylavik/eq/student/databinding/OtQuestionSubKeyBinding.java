/*
 * Gives typed access to the views of the ot_question_sub_key layout: a TextView subKey and the
 * LinearLayout subKeyArea that holds it. It also offers static factories that either inflate that
 * layout or attach to a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.ot_question_sub_key, and the subclass
 * works out which view goes into each field.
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

public abstract class OtQuestionSubKeyBinding extends ViewDataBinding {
  @NonNull
  public final TextView subKey;

  @NonNull
  public final LinearLayout subKeyArea;

  /**
   * The subclass finds both views before calling this constructor; _localFieldCount is passed up
   * unchanged so the base class can size its table of observed fields.
   */
  protected OtQuestionSubKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subKey, LinearLayout subKeyArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subKey = subKey;
    this.subKeyArea = subKeyArea;
  }

  @NonNull
  public static OtQuestionSubKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so callers that never set one get the same result as the
    // component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionSubKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true; either way the returned
    // binding wraps the layout's own root view.
    return ViewDataBinding.<OtQuestionSubKeyBinding>inflateInternal(inflater, R.layout.ot_question_sub_key, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionSubKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionSubKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<OtQuestionSubKeyBinding>inflateInternal(inflater, R.layout.ot_question_sub_key, null, false, component);
  }

  @NonNull
  public static OtQuestionSubKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionSubKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an ot_question_sub_key layout, because bind looks
    // up the binding class by that layout id.
    return (OtQuestionSubKeyBinding)bind(component, view, R.layout.ot_question_sub_key);
  }
}
