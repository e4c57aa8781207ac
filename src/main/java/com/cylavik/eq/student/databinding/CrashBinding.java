/*
 * Exposes the exit Button of the crash layout and provides the static factories that inflate that
 * layout or bind to a view already inflated from it. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those delegate to
 * ViewDataBinding, and the concrete subclass passes the button to the protected constructor.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class CrashBinding extends ViewDataBinding {
  /**
   * Reference to the Button with id exit, taken by the subclass constructor from slot 1 of the
   * mapped view array.
   */
  @NonNull
  public final Button exit;

  protected CrashBinding(Object _bindingComponent, View _root, int _localFieldCount, Button exit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exit = exit;
  }

  @NonNull
  public static CrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CrashBinding>inflateInternal(inflater, R.layout.crash, root, attachToRoot, component);
  }

  @NonNull
  public static CrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the result is detached.
    return ViewDataBinding.<CrashBinding>inflateInternal(inflater, R.layout.crash, null, false, component);
  }

  @NonNull
  public static CrashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CrashBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate; returns the binding for a view that already holds the crash layout, cast
    // to this type.
    return (CrashBinding)bind(component, view, R.layout.crash);
  }
}
