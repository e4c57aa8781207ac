/*
 * Gives typed access to the views of the include_select_search layout: a LinearLayout container, a
 * TextView and a MyImageView for the select row, plus an EditText with an ImageView beside it for
 * search. Every static inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.include_select_search, and both bind overloads end in ViewDataBinding.bind with the
 * same id. The object returned is therefore whatever concrete binding the data binding library
 * maps to that layout. The view fields are final and assigned once in the constructor.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.widget.MyImageView;

public abstract class IncludeSelectSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final MyImageView selectIcon;

  @NonNull
  public final LinearLayout selectInfo;

  @NonNull
  public final TextView selectText;

  /**
   * Called only by a subclass that has already located each view; _localFieldCount tells the base
   * class how many observable fields that subclass tracks.
   */
  protected IncludeSelectSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearSearch, EditText searchText, MyImageView selectIcon, LinearLayout selectInfo,
      TextView selectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearch = clearSearch;
    this.searchText = searchText;
    this.selectIcon = selectIcon;
    this.selectInfo = selectInfo;
    this.selectText = selectText;
  }

  @NonNull
  public static IncludeSelectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSelectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeSelectSearchBinding>inflateInternal(inflater, R.layout.include_select_search, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSelectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSelectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached tree, so no parent layout params are
    // applied to the root view and the caller must add it to a container.
    return ViewDataBinding.<IncludeSelectSearchBinding>inflateInternal(inflater, R.layout.include_select_search, null, false, component);
  }

  @NonNull
  public static IncludeSelectSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSelectSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library produces for this view belongs to
    // R.layout.include_select_search.
    return (IncludeSelectSearchBinding)bind(component, view, R.layout.include_select_search);
  }
}
