/*
 * Base type for the count-down layout; it exposes no views, so callers reach only the root through
 * the library's getRoot. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.common_count_down, and both bind overloads end in the library's bind with that id. The
 * forms without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class CommonCountDownBinding extends ViewDataBinding {
  protected CommonCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, LayoutInflater has no parent to attach to and ignores attachToRoot.
    return ViewDataBinding.<CommonCountDownBinding>inflateInternal(inflater, R.layout.common_count_down, root, attachToRoot, component);
  }

  @NonNull
  public static CommonCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonCountDownBinding>inflateInternal(inflater, R.layout.common_count_down, null, false, component);
  }

  @NonNull
  public static CommonCountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library resolves this layout id to a subclass of this type.
    return (CommonCountDownBinding)bind(component, view, R.layout.common_count_down);
  }
}
