/*
 * Gives typed access to five views of the control_bottom_dialog layout: a title area, a confirm
 * button with its icon, and a content area. A concrete subclass fills the fields once, through the
 * protected constructor, from views mapped out of an inflated layout. The static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal with R.layout.control_bottom_dialog.
 * bind adopts a layout that is already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class ControlBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnConfirmIcon;

  @NonNull
  public final Button btnConfirmText;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * The parameter order is the contract the subclass follows when casting slots. Two
   * RelativeLayout parameters sit side by side, so swapping contentView and titleView would still
   * compile.
   */
  protected ControlBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnConfirmIcon, Button btnConfirmText, RelativeLayout contentView, TextView title,
      RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmIcon = btnConfirmIcon;
    this.btnConfirmText = btnConfirmText;
    this.contentView = contentView;
    this.title = title;
    this.titleView = titleView;
  }

  @NonNull
  public static ControlBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is only used for layout parameters.
    return ViewDataBinding.<ControlBottomDialogBinding>inflateInternal(inflater, R.layout.control_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ControlBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, leaving the caller to add the view.
    return ViewDataBinding.<ControlBottomDialogBinding>inflateInternal(inflater, R.layout.control_bottom_dialog, null, false, component);
  }

  @NonNull
  public static ControlBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a control_bottom_dialog layout; the cast narrows the library's
    // return type.
    return (ControlBottomDialogBinding)bind(component, view, R.layout.control_bottom_dialog);
  }
}
