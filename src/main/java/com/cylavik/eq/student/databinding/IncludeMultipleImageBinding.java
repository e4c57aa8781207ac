/*
 * Holds the three views of the multiple-image layout: an image RecyclerView, a caption TextView
 * and the root LinearLayout. Static inflate and bind overloads create or attach the binding. The
 * plain overloads supply DataBindingUtil's default component and forward to the deprecated ones.
 * Those call inflateInternal or bind with R.layout.include_multiple_image, which fixes the layout
 * this binding can represent.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class IncludeMultipleImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imiImage;

  @NonNull
  public final TextView imiText;

  @NonNull
  public final LinearLayout includeMultipleImage;

  /**
   * Called by the subclass after it has located the views. The field count is forwarded so the
   * base class can size its observable-field slots.
   */
  protected IncludeMultipleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imiImage, TextView imiText, LinearLayout includeMultipleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imiImage = imiImage;
    this.imiText = imiText;
    this.includeMultipleImage = includeMultipleImage;
  }

  @NonNull
  public static IncludeMultipleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, filling in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMultipleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the given parent or only takes
    // its layout params.
    return ViewDataBinding.<IncludeMultipleImageBinding>inflateInternal(inflater, R.layout.include_multiple_image, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMultipleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMultipleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root stays detached and takes no parent layout params.
    return ViewDataBinding.<IncludeMultipleImageBinding>inflateInternal(inflater, R.layout.include_multiple_image, null, false, component);
  }

  @NonNull
  public static IncludeMultipleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMultipleImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view expected to be the root of include_multiple_image and casts
    // it to this type.
    return (IncludeMultipleImageBinding)bind(component, view, R.layout.include_multiple_image);
  }
}
