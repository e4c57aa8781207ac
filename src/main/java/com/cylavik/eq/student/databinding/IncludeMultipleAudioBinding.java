/*
 * Holds the three views of the multiple-audio layout: a RecyclerView, a TextView and the root
 * LinearLayout. Static entry points either inflate that layout or attach to a view already
 * inflated from it. The non-deprecated overloads only add the default binding component and
 * forward. Every path therefore ends in inflateInternal or bind with
 * R.layout.include_multiple_audio.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class IncludeMultipleAudioBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imaAudio;

  @NonNull
  public final TextView imaText;

  @NonNull
  public final LinearLayout includeMultipleAudio;

  /**
   * Receives views the subclass has already found. The local field count goes up unchanged and
   * sizes the base class's tracking of observable fields.
   */
  protected IncludeMultipleAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imaAudio, TextView imaText, LinearLayout includeMultipleAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imaAudio = imaAudio;
    this.imaText = imaText;
    this.includeMultipleAudio = includeMultipleAudio;
  }

  @NonNull
  public static IncludeMultipleAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, filling in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMultipleAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params for the inflated root. The root is added to the parent
    // only when attachToRoot is true.
    return ViewDataBinding.<IncludeMultipleAudioBinding>inflateInternal(inflater, R.layout.include_multiple_audio, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMultipleAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMultipleAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return ViewDataBinding.<IncludeMultipleAudioBinding>inflateInternal(inflater, R.layout.include_multiple_audio, null, false, component);
  }

  @NonNull
  public static IncludeMultipleAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMultipleAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from include_multiple_audio, and the looked-up
    // binding is cast to this type.
    return (IncludeMultipleAudioBinding)bind(component, view, R.layout.include_multiple_audio);
  }
}
