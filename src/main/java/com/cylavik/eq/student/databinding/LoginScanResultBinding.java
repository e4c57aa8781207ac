/*
 * Gives typed access to the views of the login_scan_result layout: a RelativeLayout, an ImageView
 * and three TextViews, two of which are held in the cancel and confirm fields. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.login_scan_result, and every bind
 * overload ends in ViewDataBinding.bind with the same id. Callers therefore receive the concrete
 * binding the library maps to that layout.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class LoginScanResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  /**
   * The five view arguments follow field order, and three of them are TextView, so cancel, confirm
   * and message could be swapped without a compile error.
   */
  protected LoginScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, RelativeLayout content, ImageView icon, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.icon = icon;
    this.message = message;
  }

  @NonNull
  public static LoginScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginScanResultBinding>inflateInternal(inflater, R.layout.login_scan_result, root, attachToRoot, component);
  }

  @NonNull
  public static LoginScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree is detached and must be added to a
    // container by the caller.
    return ViewDataBinding.<LoginScanResultBinding>inflateInternal(inflater, R.layout.login_scan_result, null, false, component);
  }

  @NonNull
  public static LoginScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginScanResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to R.layout.login_scan_result.
    return (LoginScanResultBinding)bind(component, view, R.layout.login_scan_result);
  }
}
