/*
 * Gives typed access to the views of the ot_classwork layout, a RecyclerView and a
 * StickyHeadContainer, and creates that binding either by inflating the layout or by wrapping a
 * view that is already inflated. The non-deprecated inflate and bind overloads supply the default
 * binding component and call their deprecated counterparts. Those pass the layout id to
 * ViewDataBinding, which creates the concrete subclass that resolves the two views.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.support.sticky.StickyHeadContainer;

public abstract class OtClassworkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView classwork;

  @NonNull
  public final StickyHeadContainer classworkHeadContainer;

  /**
   * Only stores the view references it is given; the subclass constructor looks them up in the
   * mapped view array before calling here.
   */
  protected OtClassworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView classwork, StickyHeadContainer classworkHeadContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classwork = classwork;
    this.classworkHeadContainer = classworkHeadContainer;
  }

  @NonNull
  public static OtClassworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtClassworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<OtClassworkBinding>inflateInternal(inflater, R.layout.ot_classwork, root, attachToRoot, component);
  }

  @NonNull
  public static OtClassworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtClassworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<OtClassworkBinding>inflateInternal(inflater, R.layout.ot_classwork, null, false, component);
  }

  @NonNull
  public static OtClassworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtClassworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view, and the
    // result is cast to this type.
    return (OtClassworkBinding)bind(component, view, R.layout.ot_classwork);
  }
}
