/*
 * Exposes six views of the include_mine_info layout: userHeader, userName, userNum, userSexImage,
 * updateInfo and the updateInfoZone layout. The static overloads inflate or bind
 * R.layout.include_mine_info through ViewDataBinding and cast the result, using the default
 * component where none is given. A subclass that finds the views must pass them in the
 * constructor's parameter order.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class IncludeMineInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView updateInfo;

  @NonNull
  public final LinearLayout updateInfoZone;

  /**
   * A Fresco drawee view; Fresco must be initialized before this layout is inflated, and images
   * are usually set by URI.
   */
  @NonNull
  public final SimpleDraweeView userHeader;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNum;

  @NonNull
  public final ImageView userSexImage;

  /**
   * Three parameters are TextViews (updateInfo, userName, userNum), so a swap among them would
   * still compile but would bind the wrong view.
   */
  protected IncludeMineInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView updateInfo, LinearLayout updateInfoZone, SimpleDraweeView userHeader,
      TextView userName, TextView userNum, ImageView userSexImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateInfo = updateInfo;
    this.updateInfoZone = updateInfoZone;
    this.userHeader = userHeader;
    this.userName = userName;
    this.userNum = userNum;
    this.userSexImage = userSexImage;
  }

  /**
   * root may be null; the tree is attached only when attachToRoot is true.
   */
  @NonNull
  public static IncludeMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the given component and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static IncludeMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMineInfoBinding>inflateInternal(inflater, R.layout.include_mine_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent.
   */
  @NonNull
  public static IncludeMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMineInfoBinding>inflateInternal(inflater, R.layout.include_mine_info, null, false, component);
  }

  /**
   * Wraps an existing include_mine_info root.
   */
  @NonNull
  public static IncludeMineInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMineInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeMineInfoBinding)bind(component, view, R.layout.include_mine_info);
  }
}
