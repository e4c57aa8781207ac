/*
 * Gives typed access to eight views of the control_center_dialog layout: a title, a message and
 * its containers, and a button row with cancel, confirm and other buttons. The fields are set once
 * through the protected constructor, from views a generated subclass maps out of the inflated
 * layout. The inflate overloads all pass R.layout.control_center_dialog to
 * ViewDataBinding.inflateInternal. The bind overloads fetch a binding for an existing root. In
 * both cases, overloads without a component take DataBindingUtil.getDefaultComponent().
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class ControlCenterDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * A third button alongside cancel and confirm; it is a TextView like the other two.
   */
  @NonNull
  public final TextView btnOther;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleView;

  /**
   * The argument order must match what the subclass passes; the three button TextViews are
   * interchangeable to the compiler.
   */
  protected ControlCenterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, TextView btnOther, LinearLayout buttonView,
      RelativeLayout contentView, TextView message, TextView title, FrameLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnOther = btnOther;
    this.buttonView = buttonView;
    this.contentView = contentView;
    this.message = message;
    this.title = title;
    this.titleView = titleView;
  }

  @NonNull
  public static ControlCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which keeps callers away from the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates control_center_dialog; when attachToRoot is true, the result is also added to root.
    return ViewDataBinding.<ControlCenterDialogBinding>inflateInternal(inflater, R.layout.control_center_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ControlCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container and without attaching.
    return ViewDataBinding.<ControlCenterDialogBinding>inflateInternal(inflater, R.layout.control_center_dialog, null, false, component);
  }

  @NonNull
  public static ControlCenterDialogBinding bind(@NonNull View view) {
    // Binds an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlCenterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a control_center_dialog layout; the general binding the library
    // returns is cast to this type.
    return (ControlCenterDialogBinding)bind(component, view, R.layout.control_center_dialog);
  }
}
