/*
 * Gives typed access to the views of the include_semester layout: a RelativeLayout, an ImageView
 * and a TextView. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.include_semester, and each bind overload ends in ViewDataBinding.bind with the same id.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The three
 * view fields are final and set once by the constructor.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class IncludeSemesterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout semesterArea;

  @NonNull
  public final ImageView semesterIcon;

  @NonNull
  public final TextView semesterText;

  /**
   * Takes views already found by a subclass; _localFieldCount tells the base class how many
   * observable fields to track, which is zero in IncludeSemesterBindingImpl.
   */
  protected IncludeSemesterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout semesterArea, ImageView semesterIcon, TextView semesterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.semesterArea = semesterArea;
    this.semesterIcon = semesterIcon;
    this.semesterText = semesterText;
  }

  @NonNull
  public static IncludeSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeSemesterBinding>inflateInternal(inflater, R.layout.include_semester, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSemesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<IncludeSemesterBinding>inflateInternal(inflater, R.layout.include_semester, null, false, component);
  }

  @NonNull
  public static IncludeSemesterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSemesterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for the view belongs to R.layout.include_semester.
    return (IncludeSemesterBinding)bind(component, view, R.layout.include_semester);
  }
}
