/*
 * Holds typed references to the views of R.layout.main and offers static ways to get them, either
 * by inflating that layout or by attaching to a view tree already inflated from it. Each factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and the
 * object that comes back is the concrete subclass that filled the fields. Callers then read the
 * public final view fields directly. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which is null unless one was registered.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

/**
 * Subclasses hand each view found in the inflated tree to the protected constructor, which sets
 * every field exactly once.
 */
public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView feedback;

  @NonNull
  public final ImageView instruction;

  @NonNull
  public final RelativeLayout mainTop;

  @NonNull
  public final RecyclerView menuCard;

  @NonNull
  public final ImageView message;

  @NonNull
  public final ImageView mine;

  @NonNull
  public final ImageView qrcodeCapture;

  @NonNull
  public final TextView unreadMessageCount;

  @NonNull
  public final TextView userName;

  /**
   * _localFieldCount sizes the base class's table of observed objects; MainBindingImpl passes 0
   * because it observes nothing.
   */
  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView feedback, ImageView instruction, RelativeLayout mainTop, RecyclerView menuCard,
      ImageView message, ImageView mine, ImageView qrcodeCapture, TextView unreadMessageCount,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedback = feedback;
    this.instruction = instruction;
    this.mainTop = mainTop;
    this.menuCard = menuCard;
    this.message = message;
    this.mine = mine;
    this.qrcodeCapture = qrcodeCapture;
    this.unreadMessageCount = unreadMessageCount;
    this.userName = userName;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with LayoutInflater, attachToParent true adds the new root to parent, while false uses
    // parent only to supply layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.main, parent, attachToParent, component);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.main, null, false, component);
  }

  @NonNull
  public static MainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static MainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.main; the layout id decides which binding class is built,
    // so the cast fails for a view from any other layout.
    return (MainBinding)bind(component, view, R.layout.main);
  }
}
