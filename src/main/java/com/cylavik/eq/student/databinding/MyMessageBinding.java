/*
 * Exposes typed fields for the views of the my_message layout: TextViews, two RelativeLayouts, two
 * plain Views, two RecyclerViews, a LinearLayout, a FrameLayout and an included search layout kept
 * as its own nested binding. The static inflate and bind factories go through ViewDataBinding with
 * R.layout.my_message. The subclass then fills the protected constructor with objects taken from
 * the mapped tree, and the constructor registers the nested binding as a child of this one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class MyMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView readAll;

  @NonNull
  public final LinearLayout readArea;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific method.
   */
  @NonNull
  public final View readLine;

  /**
   * Holds whatever adapter and layout manager callers set; this binding assigns neither.
   */
  @NonNull
  public final RecyclerView readMessage;

  @NonNull
  public final RelativeLayout readTab;

  @NonNull
  public final TextView readText;

  /**
   * A binding for the included search layout rather than a view, so its root view is reached
   * through getRoot().
   */
  @NonNull
  public final IncludeSearchItemBinding searchReadMessage;

  @NonNull
  public final FrameLayout unreadArea;

  @NonNull
  public final TextView unreadCount;

  @NonNull
  public final View unreadLine;

  @NonNull
  public final RecyclerView unreadMessage;

  @NonNull
  public final RelativeLayout unreadTab;

  @NonNull
  public final TextView unreadText;

  /**
   * Only called by the subclass with objects cast from its mapped array, passed in the order
   * declared here. _localFieldCount is the number of observable slots, one in the subclass.
   */
  protected MyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView readAll, LinearLayout readArea, View readLine, RecyclerView readMessage,
      RelativeLayout readTab, TextView readText, IncludeSearchItemBinding searchReadMessage,
      FrameLayout unreadArea, TextView unreadCount, View unreadLine, RecyclerView unreadMessage,
      RelativeLayout unreadTab, TextView unreadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readAll = readAll;
    this.readArea = readArea;
    this.readLine = readLine;
    this.readMessage = readMessage;
    this.readTab = readTab;
    this.readText = readText;
    this.searchReadMessage = searchReadMessage;
    // Marks this binding as the container of the search binding, so a rebind requested by the
    // child is scheduled through this one. It must come after the assignment because it reads the
    // field.
    setContainedBinding(this.searchReadMessage);
    this.unreadArea = unreadArea;
    this.unreadCount = unreadCount;
    this.unreadLine = unreadLine;
    this.unreadMessage = unreadMessage;
    this.unreadTab = unreadTab;
    this.unreadText = unreadText;
  }

  @NonNull
  public static MyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which stays null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // added to it.
    return ViewDataBinding.<MyMessageBinding>inflateInternal(inflater, R.layout.my_message, root, attachToRoot, component);
  }

  @NonNull
  public static MyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // layout params.
    return ViewDataBinding.<MyMessageBinding>inflateInternal(inflater, R.layout.my_message, null, false, component);
  }

  public static MyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from my_message. The layout id selects this
    // type, so the cast holds.
    return (MyMessageBinding)bind(component, view, R.layout.my_message);
  }
}
