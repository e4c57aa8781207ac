/*
 * Exposes the reload TextView of the include_load_error layout. The static overloads inflate or
 * bind R.layout.include_load_error through ViewDataBinding and cast the result, and the shorter
 * ones supply DataBindingUtil's default component. The concrete subclass finds the view and passes
 * it to the constructor.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class IncludeLoadErrorBinding extends ViewDataBinding {
  /**
   * Found by the id reload; this binding sets no listener or text on it, so callers must set them.
   */
  @NonNull
  public final TextView reload;

  /**
   * The subclass passes the view found at slot 1.
   */
  protected IncludeLoadErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reload = reload;
  }

  /**
   * root may be null; attachToRoot decides whether the tree is added to it.
   */
  @NonNull
  public static IncludeLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the given component and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static IncludeLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeLoadErrorBinding>inflateInternal(inflater, R.layout.include_load_error, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent.
   */
  @NonNull
  public static IncludeLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeLoadErrorBinding>inflateInternal(inflater, R.layout.include_load_error, null, false, component);
  }

  /**
   * Wraps an existing include_load_error root.
   */
  @NonNull
  public static IncludeLoadErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLoadErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeLoadErrorBinding)bind(component, view, R.layout.include_load_error);
  }
}
