/*
 * Base type for the gallery viewer layout, exposing a RecyclerView image, a LinearLayout count and
 * two TextViews, current and total. All four are final and set once by the constructor. The
 * inflate overloads lead to ViewDataBinding.inflateInternal with R.layout.common_gallery_viewer,
 * and the bind overloads lead to the library's bind with the same id. The forms without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class CommonGalleryViewerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout count;

  @NonNull
  public final TextView current;

  @NonNull
  public final RecyclerView image;

  @NonNull
  public final TextView total;

  /**
   * Parameters come in name order (count, current, image, total), not in view order, so a subclass
   * must pass its views in exactly this order.
   */
  protected CommonGalleryViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout count, TextView current, RecyclerView image, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.current = current;
    this.image = image;
    this.total = total;
  }

  @NonNull
  public static CommonGalleryViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonGalleryViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonGalleryViewerBinding>inflateInternal(inflater, R.layout.common_gallery_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static CommonGalleryViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonGalleryViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent yields a detached root, which the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.<CommonGalleryViewerBinding>inflateInternal(inflater, R.layout.common_gallery_viewer, null, false, component);
  }

  @NonNull
  public static CommonGalleryViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonGalleryViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonGalleryViewerBinding)bind(component, view, R.layout.common_gallery_viewer);
  }
}
