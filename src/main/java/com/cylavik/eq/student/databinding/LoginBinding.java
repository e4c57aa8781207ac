/*
 * Gives typed access to the views of the login layout: thirty-three final view fields covering
 * TextViews, Buttons, EditTexts, LinearLayouts and a single FrameLayout. The object holds no logic
 * of its own. Callers obtain it through the inflate overloads, which pass R.layout.login to
 * ViewDataBinding.inflateInternal, or through the bind overloads, which pass the same id to
 * ViewDataBinding.bind, and then read or wire the fields directly. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView appFullName;

  @NonNull
  public final TextView appName;

  @NonNull
  public final Button back;

  @NonNull
  public final LinearLayout changePwdArea;

  @NonNull
  public final TextView changePwdTip;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView forgetPwd;

  /**
   * The only FrameLayout among the fields; every other container field is a LinearLayout.
   */
  @NonNull
  public final FrameLayout getBackPwdArea;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout loginArea;

  @NonNull
  public final TextView loginEq;

  @NonNull
  public final EditText loginName;

  @NonNull
  public final TextView loginSso;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final LinearLayout loginTop;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final EditText pwdConfirm;

  @NonNull
  public final EditText pwdNew;

  @NonNull
  public final LinearLayout setPwdArea;

  @NonNull
  public final Button setPwdBack;

  @NonNull
  public final EditText setPwdConfirm;

  @NonNull
  public final EditText setPwdNew;

  @NonNull
  public final Button setPwdSave;

  @NonNull
  public final TextView setPwdTip;

  @NonNull
  public final Button verify;

  @NonNull
  public final LinearLayout verifyArea;

  @NonNull
  public final Button verifyBack;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final Button verifyNext;

  @NonNull
  public final EditText verifyPhone;

  @NonNull
  public final TextView verifyTip;

  @NonNull
  public final TextView version;

  /**
   * The thirty-three view arguments are positional and follow the field order. Many neighbours
   * share a type, such as pwd, pwdConfirm and pwdNew, which are all EditText. A subclass that
   * passed two of these in the wrong order would still compile but would store each view under the
   * other's name.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appFullName, TextView appName, Button back, LinearLayout changePwdArea,
      TextView changePwdTip, Button confirm, TextView forgetPwd, FrameLayout getBackPwdArea,
      Button login, LinearLayout loginArea, TextView loginEq, EditText loginName, TextView loginSso,
      TextView loginTip, LinearLayout loginTitle, LinearLayout loginTop, EditText pwd,
      EditText pwdConfirm, EditText pwdNew, LinearLayout setPwdArea, Button setPwdBack,
      EditText setPwdConfirm, EditText setPwdNew, Button setPwdSave, TextView setPwdTip,
      Button verify, LinearLayout verifyArea, Button verifyBack, EditText verifyCode,
      Button verifyNext, EditText verifyPhone, TextView verifyTip, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appFullName = appFullName;
    this.appName = appName;
    this.back = back;
    this.changePwdArea = changePwdArea;
    this.changePwdTip = changePwdTip;
    this.confirm = confirm;
    this.forgetPwd = forgetPwd;
    this.getBackPwdArea = getBackPwdArea;
    this.login = login;
    this.loginArea = loginArea;
    this.loginEq = loginEq;
    this.loginName = loginName;
    this.loginSso = loginSso;
    this.loginTip = loginTip;
    this.loginTitle = loginTitle;
    this.loginTop = loginTop;
    this.pwd = pwd;
    this.pwdConfirm = pwdConfirm;
    this.pwdNew = pwdNew;
    this.setPwdArea = setPwdArea;
    this.setPwdBack = setPwdBack;
    this.setPwdConfirm = setPwdConfirm;
    this.setPwdNew = setPwdNew;
    this.setPwdSave = setPwdSave;
    this.setPwdTip = setPwdTip;
    this.verify = verify;
    this.verifyArea = verifyArea;
    this.verifyBack = verifyBack;
    this.verifyCode = verifyCode;
    this.verifyNext = verifyNext;
    this.verifyPhone = verifyPhone;
    this.verifyTip = verifyTip;
    this.version = version;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Equivalent to the four-argument form with the default binding component, so setting a
    // default component beforehand changes what every caller of this overload receives.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.login through the data binding library; with attachToRoot true the
    // inflated tree is added to root, otherwise root only supplies layout params.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, null, false, component);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View view) {
    // For a login layout already inflated by other means, attaches a binding to its root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library produces for this view belongs to R.layout.login.
    return (LoginBinding)bind(component, view, R.layout.login);
  }
}
