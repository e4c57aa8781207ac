/*
 * Binding type for the no-data layout that has no refresh wrapper. It exposes one TextView,
 * noDataText. Static inflate overloads inflate R.layout.include_no_data_no_refresh, and bind
 * overloads attach to a view already inflated from it. The non-deprecated forms only add
 * DataBindingUtil's default component before forwarding, so the layout id in the deprecated forms
 * decides which layout is used.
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

public abstract class IncludeNoDataNoRefreshBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDataText;

  /**
   * Stores the text view found by the subclass. The field count goes to the base class to size its
   * observable-field slots.
   */
  protected IncludeNoDataNoRefreshBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataText = noDataText;
  }

  @NonNull
  public static IncludeNoDataNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNoDataNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to the parent or only takes its layout
    // params.
    return ViewDataBinding.<IncludeNoDataNoRefreshBinding>inflateInternal(inflater, R.layout.include_no_data_no_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNoDataNoRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNoDataNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<IncludeNoDataNoRefreshBinding>inflateInternal(inflater, R.layout.include_no_data_no_refresh, null, false, component);
  }

  @NonNull
  public static IncludeNoDataNoRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNoDataNoRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of include_no_data_no_refresh, and the looked-up binding
    // is cast to this type.
    return (IncludeNoDataNoRefreshBinding)bind(component, view, R.layout.include_no_data_no_refresh);
  }
}
