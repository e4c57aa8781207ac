/*
 * Base type for the consent layout, exposing its TextView content and Button next as final fields
 * set once by the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.common_consent, and both bind overloads end in the library's bind with the same id. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). Subclasses supply
 * the views and the observed-field count.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class CommonConsentBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final Button next;

  protected CommonConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, Button next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.next = next;
  }

  @NonNull
  public static CommonConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets root supply layout parameters without the view
    // being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonConsentBinding>inflateInternal(inflater, R.layout.common_consent, root, attachToRoot, component);
  }

  @NonNull
  public static CommonConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<CommonConsentBinding>inflateInternal(inflater, R.layout.common_consent, null, false, component);
  }

  @NonNull
  public static CommonConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for this view and layout id, and it is cast to this type.
    return (CommonConsentBinding)bind(component, view, R.layout.common_consent);
  }
}
