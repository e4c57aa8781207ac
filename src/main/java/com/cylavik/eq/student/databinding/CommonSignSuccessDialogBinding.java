/*
 * Exposes the close text view of the common_sign_success_dialog layout. The inflate and bind
 * overloads all route to ViewDataBinding.inflateInternal or bind with that layout id. When no
 * component is given, DataBindingUtil.getDefaultComponent() is filled in.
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

public abstract class CommonSignSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  /**
   * The subclass locates close and passes it in; the base keeps it final for callers.
   */
  protected CommonSignSuccessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }

  @NonNull
  public static CommonSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree joins root; when it is false, root only guides
    // layout.
    return ViewDataBinding.<CommonSignSuccessDialogBinding>inflateInternal(inflater, R.layout.common_sign_success_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CommonSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the caller is responsible for placing the view.
    return ViewDataBinding.<CommonSignSuccessDialogBinding>inflateInternal(inflater, R.layout.common_sign_success_dialog, null, false, component);
  }

  @NonNull
  public static CommonSignSuccessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSignSuccessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from the success dialog layout; the result is cast to this type.
    return (CommonSignSuccessDialogBinding)bind(component, view, R.layout.common_sign_success_dialog);
  }
}
