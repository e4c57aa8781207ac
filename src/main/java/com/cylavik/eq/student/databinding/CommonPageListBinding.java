/*
 * Base type for the page list layout, exposing a RecyclerView list, the nested search binding
 * mySearch and a bindable searchHint string. The constructor registers mySearch as contained, so
 * its rebinds run through this binding. setSearchHint is left to subclasses, which store into
 * mSearchHint, and getSearchHint reads the value back. The inflate and bind overloads go to the
 * library with R.layout.common_page_list, and the forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class CommonPageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final IncludeSearchItemBinding mySearch;

  /**
   * Stays null until a setter runs; the shown subclass hides the container that holds the search
   * include while the hint is null.
   */
  @Bindable
  protected String mSearchHint;

  protected CommonPageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, IncludeSearchItemBinding mySearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.mySearch = mySearch;
    setContainedBinding(this.mySearch);
  }

  /**
   * Implementations must store the value in mSearchHint, because getSearchHint reads that field.
   */
  public abstract void setSearchHint(@Nullable String searchHint);

  @Nullable
  public String getSearchHint() {
    return mSearchHint;
  }

  @NonNull
  public static CommonPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonPageListBinding>inflateInternal(inflater, R.layout.common_page_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommonPageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonPageListBinding>inflateInternal(inflater, R.layout.common_page_list, null, false, component);
  }

  @NonNull
  public static CommonPageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonPageListBinding)bind(component, view, R.layout.common_page_list);
  }
}
