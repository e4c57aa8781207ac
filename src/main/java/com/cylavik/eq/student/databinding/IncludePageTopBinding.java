/*
 * Holds the five views of the page-top bar: back, close and title TextViews, a right-side
 * LinearLayout, and the root RelativeLayout. Static inflate overloads inflate
 * R.layout.include_page_top, and bind overloads wrap a view already inflated from it. The
 * non-deprecated forms only add DataBindingUtil's default component before forwarding to the
 * deprecated ones that name the layout.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class IncludePageTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView pageBack;

  @NonNull
  public final TextView pageClose;

  @NonNull
  public final LinearLayout pageRight;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTop;

  /**
   * Receives the views the subclass has already cast. The field count is forwarded so the base
   * class can size its observable-field slots.
   */
  protected IncludePageTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pageBack, TextView pageClose, LinearLayout pageRight, TextView pageTitle,
      RelativeLayout pageTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageBack = pageBack;
    this.pageClose = pageClose;
    this.pageRight = pageRight;
    this.pageTitle = pageTitle;
    this.pageTop = pageTop;
  }

  @NonNull
  public static IncludePageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the parent. Otherwise the parent only lends
    // layout params.
    return ViewDataBinding.<IncludePageTopBinding>inflateInternal(inflater, R.layout.include_page_top, root, attachToRoot, component);
  }

  @NonNull
  public static IncludePageTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, without a parent.
    return ViewDataBinding.<IncludePageTopBinding>inflateInternal(inflater, R.layout.include_page_top, null, false, component);
  }

  @NonNull
  public static IncludePageTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePageTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of include_page_top, and the looked-up binding is cast
    // to this type.
    return (IncludePageTopBinding)bind(component, view, R.layout.include_page_top);
  }
}
