/*
 * Gives typed access to the four views of the oc_detail_rv_video layout: a SimpleDraweeView, two
 * TextViews and the LinearLayout root. The static factories either inflate
 * R.layout.oc_detail_rv_video or attach to a view already inflated from it, and the concrete
 * subclass passes the found views to the protected constructor.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class OcDetailRvVideoBinding extends ViewDataBinding {
  /**
   * Fresco's SimpleDraweeView; the image is loaded by whatever URI or controller callers set on
   * it.
   */
  @NonNull
  public final SimpleDraweeView coverImg;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes the inflated root itself here (slot 0), not a child found by id.
   */
  @NonNull
  public final LinearLayout videoInfo;

  /**
   * Only called by the subclass with views cast from its mapped array. _localFieldCount is zero
   * there, since nothing is observed.
   */
  protected OcDetailRvVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView coverImg, TextView duration, TextView title, LinearLayout videoInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImg = coverImg;
    this.duration = duration;
    this.title = title;
    this.videoInfo = videoInfo;
  }

  @NonNull
  public static OcDetailRvVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which stays null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OcDetailRvVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // added to it.
    return ViewDataBinding.<OcDetailRvVideoBinding>inflateInternal(inflater, R.layout.oc_detail_rv_video, root, attachToRoot, component);
  }

  @NonNull
  public static OcDetailRvVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OcDetailRvVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached from any
    // parent.
    return ViewDataBinding.<OcDetailRvVideoBinding>inflateInternal(inflater, R.layout.oc_detail_rv_video, null, false, component);
  }

  public static OcDetailRvVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OcDetailRvVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from oc_detail_rv_video. The layout id
    // selects this type, so the cast holds.
    return (OcDetailRvVideoBinding)bind(component, view, R.layout.oc_detail_rv_video);
  }
}
