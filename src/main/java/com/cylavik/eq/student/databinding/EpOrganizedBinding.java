/*
 * Supplies the static factories for the ep_organized binding, which exposes no child views of its
 * own. Overloads without a component argument read DataBindingUtil's default component and forward
 * to the deprecated ones. Those call ViewDataBinding to inflate ep_organized or to look up the
 * binding of a view already inflated from it.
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

public abstract class EpOrganizedBinding extends ViewDataBinding {
  /**
   * No view parameters; the subclass keeps its views in private fields.
   */
  protected EpOrganizedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EpOrganizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpOrganizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpOrganizedBinding>inflateInternal(inflater, R.layout.ep_organized, root, attachToRoot, component);
  }

  @NonNull
  public static EpOrganizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpOrganizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<EpOrganizedBinding>inflateInternal(inflater, R.layout.ep_organized, null, false, component);
  }

  @NonNull
  public static EpOrganizedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpOrganizedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view rather than inflating a new one, casting the result to this type.
    return (EpOrganizedBinding)bind(component, view, R.layout.ep_organized);
  }
}
