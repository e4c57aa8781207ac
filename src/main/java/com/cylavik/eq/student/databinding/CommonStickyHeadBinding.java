/*
 * Exposes the head text view of the common_sticky_head layout. All inflate and bind overloads
 * forward to ViewDataBinding.inflateInternal or bind with that layout id. Where no component is
 * passed, DataBindingUtil.getDefaultComponent() is used.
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

public abstract class CommonStickyHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView head;

  /**
   * The head view is supplied by the subclass after mapping and stored as a final field.
   */
  protected CommonStickyHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView head) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
  }

  @NonNull
  public static CommonStickyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonStickyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root; otherwise root only informs sizing.
    return ViewDataBinding.<CommonStickyHeadBinding>inflateInternal(inflater, R.layout.common_sticky_head, root, attachToRoot, component);
  }

  @NonNull
  public static CommonStickyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonStickyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must add the returned root.
    return ViewDataBinding.<CommonStickyHeadBinding>inflateInternal(inflater, R.layout.common_sticky_head, null, false, component);
  }

  @NonNull
  public static CommonStickyHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonStickyHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from the sticky-head layout.
    return (CommonStickyHeadBinding)bind(component, view, R.layout.common_sticky_head);
  }
}
