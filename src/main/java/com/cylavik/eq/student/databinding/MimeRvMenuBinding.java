/*
 * Exposes the three views of the mime_rv_menu layout: the drawee icon, the name text and the root
 * LinearLayout menuZone. The static factories either inflate that layout or attach to an existing
 * view from it. Those without a component pass DataBindingUtil.getDefaultComponent() to the
 * component-taking versions, which alone call into ViewDataBinding.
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

public abstract class MimeRvMenuBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView menuIcon;

  @NonNull
  public final TextView menuName;

  /**
   * Holds the layout's root view, which is slot 0 in MimeRvMenuBindingImpl, rather than a view
   * looked up by id.
   */
  @NonNull
  public final LinearLayout menuZone;

  /**
   * Subclasses pass views in icon, name, root order; MimeRvMenuBindingImpl uses 0 observable
   * fields.
   */
  protected MimeRvMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView menuIcon, TextView menuName, LinearLayout menuZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuIcon = menuIcon;
    this.menuName = menuName;
    this.menuZone = menuZone;
  }

  @NonNull
  public static MimeRvMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MimeRvMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<MimeRvMenuBinding>inflateInternal(inflater, R.layout.mime_rv_menu, root, attachToRoot, component);
  }

  @NonNull
  public static MimeRvMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MimeRvMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MimeRvMenuBinding>inflateInternal(inflater, R.layout.mime_rv_menu, null, false, component);
  }

  @NonNull
  public static MimeRvMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MimeRvMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the base bind returns for R.layout.mime_rv_menu.
    return (MimeRvMenuBinding)bind(component, view, R.layout.mime_rv_menu);
  }
}
