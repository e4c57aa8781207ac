/*
 * Base type for the menu item layout, exposing a SimpleDraweeView icon, a TextView name and a
 * LinearLayout zone as final fields. The inflate overloads resolve through
 * ViewDataBinding.inflateInternal with R.layout.common_menu, and the bind overloads resolve
 * through the library's bind with that id. The forms without a component use
 * DataBindingUtil.getDefaultComponent(). Subclasses choose which inflated views fill the three
 * fields.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CommonMenuBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView menuIcon;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final LinearLayout menuZone;

  /**
   * The shown subclass passes its layout root as menuZone, so this field can be the root rather
   * than a child view.
   */
  protected CommonMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView menuIcon, TextView menuName, LinearLayout menuZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuIcon = menuIcon;
    this.menuName = menuName;
    this.menuZone = menuZone;
  }

  @NonNull
  public static CommonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonMenuBinding>inflateInternal(inflater, R.layout.common_menu, root, attachToRoot, component);
  }

  @NonNull
  public static CommonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonMenuBinding>inflateInternal(inflater, R.layout.common_menu, null, false, component);
  }

  @NonNull
  public static CommonMenuBinding bind(@NonNull View view) {
    // This uses the default component, which is null unless the app sets one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonMenuBinding)bind(component, view, R.layout.common_menu);
  }
}
