/*
 * Exposes the fourteen views of the cast_screen_sign layout as typed public fields: eleven text
 * views, one button and two linear layouts. The inflate overloads create the layout and the
 * binding together, and the bind overloads wrap a tree already inflated from that layout. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to a deprecated twin,
 * which calls ViewDataBinding with R.layout.cast_screen_sign.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class CastScreenSignBinding extends ViewDataBinding {
  @NonNull
  public final TextView castCode1;

  @NonNull
  public final TextView castCode2;

  @NonNull
  public final TextView castCode3;

  @NonNull
  public final TextView castCode4;

  @NonNull
  public final TextView castScreenUrl;

  @NonNull
  public final Button over;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final TextView screenCode1;

  @NonNull
  public final TextView screenCode2;

  @NonNull
  public final TextView screenCode3;

  @NonNull
  public final TextView screenCode4;

  @NonNull
  public final LinearLayout showCastArea;

  @NonNull
  public final LinearLayout showCodeArea;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow alphabetical field order, so the four castCode and four screenCode views
   * form two runs of same-typed arguments. A subclass that swaps two of them still compiles but
   * binds each field to the other view.
   */
  protected CastScreenSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView castCode1, TextView castCode2, TextView castCode3, TextView castCode4,
      TextView castScreenUrl, Button over, TextView remainingTime, TextView screenCode1,
      TextView screenCode2, TextView screenCode3, TextView screenCode4, LinearLayout showCastArea,
      LinearLayout showCodeArea, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castCode1 = castCode1;
    this.castCode2 = castCode2;
    this.castCode3 = castCode3;
    this.castCode4 = castCode4;
    this.castScreenUrl = castScreenUrl;
    this.over = over;
    this.remainingTime = remainingTime;
    this.screenCode1 = screenCode1;
    this.screenCode2 = screenCode2;
    this.screenCode3 = screenCode3;
    this.screenCode4 = screenCode4;
    this.showCastArea = showCastArea;
    this.showCodeArea = showCodeArea;
    this.title = title;
  }

  @NonNull
  public static CastScreenSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CastScreenSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent inflates the layout and returns it as this type; attachToRoot true adds the tree
    // to root, while false uses root only to supply layout params.
    return ViewDataBinding.<CastScreenSignBinding>inflateInternal(inflater, R.layout.cast_screen_sign, root, attachToRoot, component);
  }

  @NonNull
  public static CastScreenSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CastScreenSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: no parent layout params, and the caller must add the returned root
    // itself.
    return ViewDataBinding.<CastScreenSignBinding>inflateInternal(inflater, R.layout.cast_screen_sign, null, false, component);
  }

  @NonNull
  public static CastScreenSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CastScreenSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a cast_screen_sign tree, matching the layout id passed.
    return (CastScreenSignBinding)bind(component, view, R.layout.cast_screen_sign);
  }
}
