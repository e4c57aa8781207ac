/*
 * Exposes the views of the mine layout, including RecyclerView menuList and includeMineInfo, which
 * is the binding of an included layout. The constructor stores each view and registers
 * includeMineInfo as a contained binding before the remaining fields are set. MineBindingImpl
 * supplies all of them from its mapBindings slots. The static factories inflate the mine layout or
 * attach to an existing view, with the component-less overloads forwarding
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class MineBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView hostAddress;

  /**
   * A child binding rather than a view; MineBindingImpl forwards its pending state, invalidation
   * and lifecycle owner.
   */
  @NonNull
  public final IncludeMineInfoBinding includeMineInfo;

  @NonNull
  public final LinearLayout loadFunctionZone;

  @NonNull
  public final RecyclerView menuList;

  /**
   * The container that holds both included layouts, according to MineBindingImpl's include table.
   */
  @NonNull
  public final LinearLayout myPageTop;

  @NonNull
  public final TextView phoneImei;

  @NonNull
  public final ImageView phoneImeiRight;

  @NonNull
  public final LinearLayout phoneImeiZone;

  @NonNull
  public final TextView version;

  protected MineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appName, TextView hostAddress, IncludeMineInfoBinding includeMineInfo,
      LinearLayout loadFunctionZone, RecyclerView menuList, LinearLayout myPageTop,
      TextView phoneImei, ImageView phoneImeiRight, LinearLayout phoneImeiZone, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.hostAddress = hostAddress;
    this.includeMineInfo = includeMineInfo;
    // setContainedBinding links the child to this binding, so a rebind the child requests goes
    // through this binding instead of running on its own.
    setContainedBinding(this.includeMineInfo);
    this.loadFunctionZone = loadFunctionZone;
    this.menuList = menuList;
    this.myPageTop = myPageTop;
    this.phoneImei = phoneImei;
    this.phoneImeiRight = phoneImeiRight;
    this.phoneImeiZone = phoneImeiZone;
    this.version = version;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated mine view.
    return ViewDataBinding.<MineBinding>inflateInternal(inflater, R.layout.mine, root, attachToRoot, component);
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineBinding>inflateInternal(inflater, R.layout.mine, null, false, component);
  }

  @NonNull
  public static MineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the base bind returns for R.layout.mine.
    return (MineBinding)bind(component, view, R.layout.mine);
  }
}
