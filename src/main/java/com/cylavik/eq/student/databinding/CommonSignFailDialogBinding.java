/*
 * Gives typed access to the close and tip text views of the common_sign_fail_dialog layout. The
 * static factories all end in ViewDataBinding.inflateInternal or bind with that layout id. The
 * overloads without a component fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class CommonSignFailDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView tip;

  /**
   * The subclass finds the views and hands them in here; the base keeps them as final public
   * fields.
   */
  protected CommonSignFailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.tip = tip;
  }

  @NonNull
  public static CommonSignFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSignFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root, if given,
    // only informs the layout.
    return ViewDataBinding.<CommonSignFailDialogBinding>inflateInternal(inflater, R.layout.common_sign_fail_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CommonSignFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSignFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<CommonSignFailDialogBinding>inflateInternal(inflater, R.layout.common_sign_fail_dialog, null, false, component);
  }

  @NonNull
  public static CommonSignFailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSignFailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this dialog layout.
    return (CommonSignFailDialogBinding)bind(component, view, R.layout.common_sign_fail_dialog);
  }
}
