/*
 * Gives typed access to the sign_in layout views. These are six TextViews code1 to code6, an
 * errorMessage TextView and the inputCode EditText. Static inflate and bind factories all resolve
 * to R.layout.sign_in with the default component unless one is given. The layout's
 * include_page_top is not exposed as a field here; SignInBindingImpl holds it privately and
 * forwards to it.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class SignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView code1;

  @NonNull
  public final TextView code2;

  @NonNull
  public final TextView code3;

  @NonNull
  public final TextView code4;

  @NonNull
  public final TextView code5;

  @NonNull
  public final TextView code6;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final EditText inputCode;

  /**
   * The six code views come first, then errorMessage and inputCode; the subclass casts its slots
   * in exactly this order.
   */
  protected SignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView code1, TextView code2, TextView code3, TextView code4, TextView code5,
      TextView code6, TextView errorMessage, EditText inputCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
    this.errorMessage = errorMessage;
    this.inputCode = inputCode;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, matching the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; the binding wraps the layout's
    // root either way.
    return ViewDataBinding.<SignInBinding>inflateInternal(inflater, R.layout.sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return the view detached from any hierarchy.
    return ViewDataBinding.<SignInBinding>inflateInternal(inflater, R.layout.sign_in, null, false, component);
  }

  @NonNull
  public static SignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a sign_in layout.
    return (SignInBinding)bind(component, view, R.layout.sign_in);
  }
}
