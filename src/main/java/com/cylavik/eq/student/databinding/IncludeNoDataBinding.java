/*
 * Binding type for the no-data layout, which exposes no child views and no variables. Its only
 * role is to create or attach the binding. The inflate overloads inflate R.layout.include_no_data,
 * with or without a parent. The bind overloads take a view already inflated from that layout. The
 * non-deprecated forms only add DataBindingUtil's default component and forward.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class IncludeNoDataBinding extends ViewDataBinding {
  /**
   * Only the base class state is set up, because the layout exposes no view fields.
   */
  protected IncludeNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, if given, supplies layout params. The root joins the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<IncludeNoDataBinding>inflateInternal(inflater, R.layout.include_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached.
    return ViewDataBinding.<IncludeNoDataBinding>inflateInternal(inflater, R.layout.include_no_data, null, false, component);
  }

  @NonNull
  public static IncludeNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of include_no_data, and the looked-up binding is cast to
    // this type.
    return (IncludeNoDataBinding)bind(component, view, R.layout.include_no_data);
  }
}
