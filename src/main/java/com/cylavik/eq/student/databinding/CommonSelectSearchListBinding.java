/*
 * Base type for the select-search list layout, exposing the nested IncludeSelectSearchBinding and
 * a RecyclerView list as final fields. The constructor registers the include as a contained
 * binding, so it rebinds through this one. The inflate overloads resolve through
 * ViewDataBinding.inflateInternal with R.layout.common_select_search_list, and the bind overloads
 * resolve through the library's bind with that id. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class CommonSelectSearchListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSelectSearchBinding includeSelectSearch;

  @NonNull
  public final RecyclerView list;

  protected CommonSelectSearchListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSelectSearchBinding includeSelectSearch, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSelectSearch = includeSelectSearch;
    // Registration must follow the assignment because it reads the field; calling it first would
    // pass null.
    setContainedBinding(this.includeSelectSearch);
    this.list = list;
  }

  @NonNull
  public static CommonSelectSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSelectSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, LayoutInflater ignores attachToRoot and the view stays unattached.
    return ViewDataBinding.<CommonSelectSearchListBinding>inflateInternal(inflater, R.layout.common_select_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommonSelectSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSelectSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonSelectSearchListBinding>inflateInternal(inflater, R.layout.common_select_search_list, null, false, component);
  }

  @NonNull
  public static CommonSelectSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSelectSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that the library finds or creates for this view and layout id, cast to
    // this type.
    return (CommonSelectSearchListBinding)bind(component, view, R.layout.common_select_search_list);
  }
}
