/*
 * Exposes typed fields for the oc_detail layout: four views found by id, two FrameLayouts, a
 * RecyclerView and a nested binding for the included oc_rv_item layout. The static inflate and
 * bind factories route through ViewDataBinding with R.layout.oc_detail. The subclass supplies the
 * mapped objects to the protected constructor, which stores them and registers the nested binding
 * as a child.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class OcDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseIntro;

  @NonNull
  public final TextView courseUnit;

  /**
   * Nested binding for the included oc_rv_item layout. Its views are reached through its own
   * fields, for example detail.name.
   */
  @NonNull
  public final OcRvItemBinding detail;

  @NonNull
  public final TextView intro;

  @NonNull
  public final FrameLayout introArea;

  @NonNull
  public final FrameLayout unitArea;

  /**
   * Holds whatever adapter and layout manager callers set; this binding assigns neither.
   */
  @NonNull
  public final RecyclerView unitVideo;

  /**
   * Only called by the subclass with objects cast from its mapped array, in the order declared
   * here. _localFieldCount is one in the subclass.
   */
  protected OcDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseIntro, TextView courseUnit, OcRvItemBinding detail, TextView intro,
      FrameLayout introArea, FrameLayout unitArea, RecyclerView unitVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseIntro = courseIntro;
    this.courseUnit = courseUnit;
    this.detail = detail;
    // Marks this binding as the container of detail, so a rebind the child requests is scheduled
    // through this one. It must follow the assignment because it reads the field.
    setContainedBinding(this.detail);
    this.intro = intro;
    this.introArea = introArea;
    this.unitArea = unitArea;
    this.unitVideo = unitVideo;
  }

  @NonNull
  public static OcDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which stays null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OcDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // added to it.
    return ViewDataBinding.<OcDetailBinding>inflateInternal(inflater, R.layout.oc_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached from any
    // parent.
    return ViewDataBinding.<OcDetailBinding>inflateInternal(inflater, R.layout.oc_detail, null, false, component);
  }

  public static OcDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OcDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from oc_detail. The layout id selects this
    // type, so the cast holds.
    return (OcDetailBinding)bind(component, view, R.layout.oc_detail);
  }
}
