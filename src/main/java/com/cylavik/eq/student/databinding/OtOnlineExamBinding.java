/*
 * Declares the typed binding for the ot_online_exam layout, holding a RecyclerView named
 * onlineExam and a StickyHeadContainer named onlineExamHeadContainer. Static factories inflate the
 * layout, with or without a parent, or attach to an existing view. The overloads without a
 * component argument fall back to the default component.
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

public abstract class OtOnlineExamBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView onlineExam;

  @NonNull
  public final StickyHeadContainer onlineExamHeadContainer;

  /**
   * Both views are located before construction and stored in final fields.
   */
  protected OtOnlineExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView onlineExam, StickyHeadContainer onlineExamHeadContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineExam = onlineExam;
    this.onlineExamHeadContainer = onlineExamHeadContainer;
  }

  @NonNull
  public static OtOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the inflated binding typed as this class; attaching requires a non-null root.
    return ViewDataBinding.<OtOnlineExamBinding>inflateInternal(inflater, R.layout.ot_online_exam, root, attachToRoot, component);
  }

  @NonNull
  public static OtOnlineExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view is left unattached.
    return ViewDataBinding.<OtOnlineExamBinding>inflateInternal(inflater, R.layout.ot_online_exam, null, false, component);
  }

  public static OtOnlineExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtOnlineExamBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id, then casts it to this type.
    return (OtOnlineExamBinding)bind(component, view, R.layout.ot_online_exam);
  }
}
