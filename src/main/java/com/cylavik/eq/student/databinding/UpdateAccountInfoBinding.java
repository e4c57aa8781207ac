/*
 * Holds typed references to the thirteen id-bearing views of the update_account_info layout and
 * provides static entry points that produce them. The inflate overloads create the view tree from
 * that layout, and bind attaches to a view tree that already exists. Both paths end in the data
 * binding library, which creates the binding object and passes each view to the protected
 * constructor. Overloads without a component argument use the default component from
 * DataBindingUtil.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

/**
 * Instances come only from inflate or bind. Every field is final, so each one refers to the same
 * widget for the whole life of the binding.
 */
public abstract class UpdateAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText loginName;

  @NonNull
  public final TextView loginNameReadonly;

  @NonNull
  public final TextView loginNameRequired;

  @NonNull
  public final TextView loginNameTip;

  @NonNull
  public final TextView phoneRequired;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView userNum;

  @NonNull
  public final TextView userNumRequired;

  @NonNull
  public final EditText userPhone;

  @NonNull
  public final Button verify;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final TextView verifyCodeRequired;

  @NonNull
  public final TextView verifyCodeText;

  /**
   * _localFieldCount is the number of observable fields a subclass watches, and it is forwarded to
   * ViewDataBinding. Each view argument is stored unchanged, so a subclass must pass the views in
   * exactly this parameter order or the fields would point at the wrong widgets.
   */
  protected UpdateAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText loginName, TextView loginNameReadonly, TextView loginNameRequired,
      TextView loginNameTip, TextView phoneRequired, TextView phoneText, TextView userNum,
      TextView userNumRequired, EditText userPhone, Button verify, EditText verifyCode,
      TextView verifyCodeRequired, TextView verifyCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginName = loginName;
    this.loginNameReadonly = loginNameReadonly;
    this.loginNameRequired = loginNameRequired;
    this.loginNameTip = loginNameTip;
    this.phoneRequired = phoneRequired;
    this.phoneText = phoneText;
    this.userNum = userNum;
    this.userNumRequired = userNumRequired;
    this.userPhone = userPhone;
    this.verify = verify;
    this.verifyCode = verifyCode;
    this.verifyCodeRequired = verifyCodeRequired;
    this.verifyCodeText = verifyCodeText;
  }

  @NonNull
  public static UpdateAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both overloads reach
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters, as with LayoutInflater.
    return ViewDataBinding.<UpdateAccountInfoBinding>inflateInternal(inflater, R.layout.update_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdateAccountInfoBinding>inflateInternal(inflater, R.layout.update_account_info, null, false, component);
  }

  /**
   * Expects the root view of a tree inflated from update_account_info, because the result is cast
   * to this type.
   */
  public static UpdateAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpdateAccountInfoBinding)bind(component, view, R.layout.update_account_info);
  }
}
