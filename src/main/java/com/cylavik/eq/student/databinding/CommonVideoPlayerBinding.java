/*
 * Holds typed references to three views of the common_video_player layout and provides static
 * factories that inflate that layout or attach to an existing copy of it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the same layout resource. bind ends in the
 * library's general bind, and its result is cast to this type. The overloads without a component
 * argument take one from DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * form.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.support.aliyun_vod.widget.AliyunVodPlayerView;

public abstract class CommonVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout myPageTop;

  @NonNull
  public final AliyunVodPlayerView player;

  @NonNull
  public final RecyclerView video;

  /**
   * The view arguments come from the array that the generated subclass maps, already cast to these
   * field types.
   */
  protected CommonVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout myPageTop, AliyunVodPlayerView player, RecyclerView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myPageTop = myPageTop;
    this.player = player;
    this.video = video;
  }

  @NonNull
  public static CommonVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<CommonVideoPlayerBinding>inflateInternal(inflater, R.layout.common_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static CommonVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<CommonVideoPlayerBinding>inflateInternal(inflater, R.layout.common_video_player, null, false, component);
  }

  @NonNull
  public static CommonVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a common_video_player layout; the cast narrows the
    // library's general binding type.
    return (CommonVideoPlayerBinding)bind(component, view, R.layout.common_video_player);
  }
}
