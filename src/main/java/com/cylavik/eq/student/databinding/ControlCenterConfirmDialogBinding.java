/*
 * Exposes the ten views of the control_center_confirm_dialog layout: an image, a title, a message,
 * a no-more-tip check box, a custom container, three text buttons and two dividers. The protected
 * constructor is the only place the fields are set, and a generated subclass calls it with views
 * cast from its mapped array. The static inflate and bind methods create or attach a binding for
 * that layout through the library, with the default component unless one is passed.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class ControlCenterConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnNeutral;

  @NonNull
  public final LinearLayout custom;

  /**
   * Declared as a plain View, so no widget-specific calls are available on the divider without a
   * cast.
   */
  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final CheckBox noMoreTip;

  @NonNull
  public final TextView title;

  /**
   * The subclass must pass views in exactly this order. Several parameters share the TextView
   * type, so a mismatch would compile and bind the wrong view.
   */
  protected ControlCenterConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnConfirm, TextView btnNeutral,
      LinearLayout custom, View dividerLeft, View dividerRight, ImageView image, TextView message,
      CheckBox noMoreTip, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnNeutral = btnNeutral;
    this.custom = custom;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.image = image;
    this.message = message;
    this.noMoreTip = noMoreTip;
    this.title = title;
  }

  @NonNull
  public static ControlCenterConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and calls the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlCenterConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates control_center_confirm_dialog; root and attachToRoot behave as for a LayoutInflater
    // call.
    return ViewDataBinding.<ControlCenterConfirmDialogBinding>inflateInternal(inflater, R.layout.control_center_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ControlCenterConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlCenterConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller decides where the dialog view goes.
    return ViewDataBinding.<ControlCenterConfirmDialogBinding>inflateInternal(inflater, R.layout.control_center_confirm_dialog, null, false, component);
  }

  @NonNull
  public static ControlCenterConfirmDialogBinding bind(@NonNull View view) {
    // Attaches to an already inflated layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlCenterConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of control_center_confirm_dialog; the library's result is cast
    // to this type.
    return (ControlCenterConfirmDialogBinding)bind(component, view, R.layout.control_center_confirm_dialog);
  }
}
