/*
 * Exposes the expand image view and head text view of the common_sticky_head_expandable layout.
 * The inflate and bind overloads all pass that layout id to ViewDataBinding.inflateInternal or
 * bind. Forms without a component supply DataBindingUtil.getDefaultComponent().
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
import com.cylavik.eq.student.widget.MyImageView;

public abstract class CommonStickyHeadExpandableBinding extends ViewDataBinding {
  /**
   * Typed as MyImageView, so the matching element in the layout must be that class for the
   * subclass cast to succeed.
   */
  @NonNull
  public final MyImageView expand;

  @NonNull
  public final TextView head;

  /**
   * The subclass passes expand before head; the order matters because both arrive positionally.
   */
  protected CommonStickyHeadExpandableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyImageView expand, TextView head) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expand = expand;
    this.head = head;
  }

  @NonNull
  public static CommonStickyHeadExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonStickyHeadExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree joins root; otherwise root only guides layout.
    return ViewDataBinding.<CommonStickyHeadExpandableBinding>inflateInternal(inflater, R.layout.common_sticky_head_expandable, root, attachToRoot, component);
  }

  @NonNull
  public static CommonStickyHeadExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonStickyHeadExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the caller places the view.
    return ViewDataBinding.<CommonStickyHeadExpandableBinding>inflateInternal(inflater, R.layout.common_sticky_head_expandable, null, false, component);
  }

  @NonNull
  public static CommonStickyHeadExpandableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonStickyHeadExpandableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the expandable sticky-head layout.
    return (CommonStickyHeadExpandableBinding)bind(component, view, R.layout.common_sticky_head_expandable);
  }
}
