/*
 * Exposes the change_pwd views as typed fields: three edit texts, a button, a linear layout and
 * the binding of an included include_mine_info layout. The inflate and bind overloads all reach
 * ViewDataBinding with R.layout.change_pwd. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class ChangePwdBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final IncludeMineInfoBinding includeMineInfo;

  @NonNull
  public final LinearLayout myPageTop;

  @NonNull
  public final EditText pwdConfirm;

  @NonNull
  public final EditText pwdNew;

  @NonNull
  public final EditText pwdOld;

  @NonNull
  public final Button save;

  protected ChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeMineInfoBinding includeMineInfo, LinearLayout myPageTop, EditText pwdConfirm,
      EditText pwdNew, EditText pwdOld, Button save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeMineInfo = includeMineInfo;
    // Ties the included binding to this one as its container as soon as the field is stored, so
    // its rebinds run through this binding.
    setContainedBinding(this.includeMineInfo);
    this.myPageTop = myPageTop;
    this.pwdConfirm = pwdConfirm;
    this.pwdNew = pwdNew;
    this.pwdOld = pwdOld;
    this.save = save;
  }

  @NonNull
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only to supply layout params.
    return ViewDataBinding.<ChangePwdBinding>inflateInternal(inflater, R.layout.change_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ChangePwdBinding>inflateInternal(inflater, R.layout.change_pwd, null, false, component);
  }

  @NonNull
  public static ChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangePwdBinding)bind(component, view, R.layout.change_pwd);
  }
}
