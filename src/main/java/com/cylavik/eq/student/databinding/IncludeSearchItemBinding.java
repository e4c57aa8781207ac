/*
 * Exposes the search layout's EditText and a bindable search-hint string. The hint has a getter
 * here, but its setter is left to a subclass. Static inflate overloads inflate
 * R.layout.include_search_item, and bind overloads wrap a view already inflated from it. The
 * non-deprecated forms only add DataBindingUtil's default component before forwarding.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class IncludeSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchText;

  /**
   * Bindable value read by getSearchHint. It starts null, and only the subclass setter assigns it.
   */
  @Bindable
  protected String mSearchHint;

  /**
   * Stores the EditText found by the subclass. The field count goes to the base class to size its
   * observable-field slots.
   */
  protected IncludeSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchText = searchText;
  }

  /**
   * Implemented by the concrete binding, which is responsible for storing the value in
   * mSearchHint.
   */
  public abstract void setSearchHint(@Nullable String searchHint);

  @Nullable
  public String getSearchHint() {
    // Returns whatever was last stored, or null if nothing has been stored.
    return mSearchHint;
  }

  @NonNull
  public static IncludeSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params. The root joins the parent only when attachToRoot is true.
    return ViewDataBinding.<IncludeSearchItemBinding>inflateInternal(inflater, R.layout.include_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, without a parent.
    return ViewDataBinding.<IncludeSearchItemBinding>inflateInternal(inflater, R.layout.include_search_item, null, false, component);
  }

  @NonNull
  public static IncludeSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of include_search_item, and the looked-up binding is
    // cast to this type.
    return (IncludeSearchItemBinding)bind(component, view, R.layout.include_search_item);
  }
}
