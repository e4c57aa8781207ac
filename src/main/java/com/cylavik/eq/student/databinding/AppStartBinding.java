/*
 * Gives typed access to the two views of the app_start layout, an image and a text. The binding is
 * built either by inflating the layout or by binding a view already inflated from it. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, and the twin hands R.layout.app_start to ViewDataBinding, which returns the
 * concrete binding with both fields filled.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class AppStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRef;

  @NonNull
  public final TextView startIntro;

  /**
   * Stores the views found by the subclass; the fields are final, so the binding cannot be pointed
   * at other views later.
   */
  protected AppStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRef, TextView startIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRef = imgRef;
    this.startIntro = startIntro;
  }

  @NonNull
  public static AppStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppStartBinding>inflateInternal(inflater, R.layout.app_start, root, attachToRoot, component);
  }

  @NonNull
  public static AppStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // returned unattached; the caller must add it.
    return ViewDataBinding.<AppStartBinding>inflateInternal(inflater, R.layout.app_start, null, false, component);
  }

  @NonNull
  public static AppStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppStartBinding)bind(component, view, R.layout.app_start);
  }
}
