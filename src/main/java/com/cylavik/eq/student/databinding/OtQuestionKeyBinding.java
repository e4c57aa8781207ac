/*
 * Declares the public surface of the ot_question_key layout binding: a key TextView and its
 * enclosing keyArea LinearLayout. Static factories inflate that layout or bind a view inflated
 * from it. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overload that does the work.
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

public abstract class OtQuestionKeyBinding extends ViewDataBinding {
  @NonNull
  public final TextView key;

  @NonNull
  public final LinearLayout keyArea;

  /**
   * The subclass passes slot 1 as key and slot 0, the layout root, as keyArea.
   */
  protected OtQuestionKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView key, LinearLayout keyArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.key = key;
    this.keyArea = keyArea;
  }

  @NonNull
  public static OtQuestionKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. Either way, the binding is
    // returned.
    return ViewDataBinding.<OtQuestionKeyBinding>inflateInternal(inflater, R.layout.ot_question_key, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached.
    return ViewDataBinding.<OtQuestionKeyBinding>inflateInternal(inflater, R.layout.ot_question_key, null, false, component);
  }

  @NonNull
  public static OtQuestionKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for this view against the ot_question_key layout id and casts
    // it to this type.
    return (OtQuestionKeyBinding)bind(component, view, R.layout.ot_question_key);
  }
}
