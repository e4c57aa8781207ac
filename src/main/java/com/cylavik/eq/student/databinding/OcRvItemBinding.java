/*
 * Gives typed access to the five views of the oc_rv_item layout: a LinearLayout, a
 * SimpleDraweeView and three TextViews. It also serves as the nested detail binding inside
 * OcDetailBinding. The static factories either inflate R.layout.oc_rv_item or attach to a view
 * already inflated from it, and a subclass fills the protected constructor with the found views.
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

public abstract class OcRvItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout courseInfo;

  /**
   * Fresco's SimpleDraweeView; the image is loaded by whatever URI or controller callers set on
   * it.
   */
  @NonNull
  public final SimpleDraweeView coverImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView teachers;

  @NonNull
  public final TextView totalDuration;

  /**
   * Meant for a subclass that supplies views cast from the mapped tree. _localFieldCount sets how
   * many observable slots the base tracks.
   */
  protected OcRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout courseInfo, SimpleDraweeView coverImg, TextView name, TextView teachers,
      TextView totalDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseInfo = courseInfo;
    this.coverImg = coverImg;
    this.name = name;
    this.teachers = teachers;
    this.totalDuration = totalDuration;
  }

  @NonNull
  public static OcRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which stays null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OcRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // added to it.
    return ViewDataBinding.<OcRvItemBinding>inflateInternal(inflater, R.layout.oc_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static OcRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OcRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached from any
    // parent.
    return ViewDataBinding.<OcRvItemBinding>inflateInternal(inflater, R.layout.oc_rv_item, null, false, component);
  }

  public static OcRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OcRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from oc_rv_item. The layout id selects this
    // type, so the cast holds.
    return (OcRvItemBinding)bind(component, view, R.layout.oc_rv_item);
  }
}
