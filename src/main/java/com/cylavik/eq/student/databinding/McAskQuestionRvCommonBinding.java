/*
 * Exposes typed fields for the views of R.layout.mc_ask_question_rv_common: TextViews, a
 * LinearLayout, two Fresco SimpleDraweeViews, and three included-layout bindings, two of the
 * multiple-image type and one of the multiple-audio type. The static inflate and bind overloads
 * get the concrete binding through ViewDataBinding with that layout id. The subclass's call to the
 * protected constructor stores every reference once and registers all three included bindings as
 * contained, so their rebinds are driven from this binding.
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

public abstract class McAskQuestionRvCommonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answerArea;

  /**
   * answerAudio, answerImage and askImage are bindings of included layouts rather than views;
   * their own views are reached through them.
   */
  @NonNull
  public final IncludeMultipleAudioBinding answerAudio;

  @NonNull
  public final TextView answerContent;

  @NonNull
  public final IncludeMultipleImageBinding answerImage;

  @NonNull
  public final TextView answerTime;

  @NonNull
  public final TextView answerUser;

  /**
   * The view type comes from the Fresco library; askUserHeader uses the same type.
   */
  @NonNull
  public final SimpleDraweeView answerUserHeader;

  @NonNull
  public final IncludeMultipleImageBinding askImage;

  @NonNull
  public final TextView askTime;

  @NonNull
  public final TextView askUser;

  @NonNull
  public final SimpleDraweeView askUserHeader;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final TextView questionNo;

  protected McAskQuestionRvCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout answerArea, IncludeMultipleAudioBinding answerAudio,
      TextView answerContent, IncludeMultipleImageBinding answerImage, TextView answerTime,
      TextView answerUser, SimpleDraweeView answerUserHeader,
      IncludeMultipleImageBinding askImage, TextView askTime, TextView askUser,
      SimpleDraweeView askUserHeader, TextView questionContent, TextView questionNo) {
    // _localFieldCount sizes the base class's table of observed objects; the subclass chooses how
    // many slots the included bindings take.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerArea = answerArea;
    this.answerAudio = answerAudio;
    // Each included binding is registered as contained right after it is assigned, so its rebind
    // requests go through this binding; the same follows for answerImage and askImage.
    setContainedBinding(this.answerAudio);
    this.answerContent = answerContent;
    this.answerImage = answerImage;
    setContainedBinding(this.answerImage);
    this.answerTime = answerTime;
    this.answerUser = answerUser;
    this.answerUserHeader = answerUserHeader;
    this.askImage = askImage;
    setContainedBinding(this.askImage);
    this.askTime = askTime;
    this.askUser = askUser;
    this.askUserHeader = askUserHeader;
    this.questionContent = questionContent;
    this.questionNo = questionNo;
  }

  @NonNull
  public static McAskQuestionRvCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters; with true, the root is
    // also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static McAskQuestionRvCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the row layout and returns the binding registered for that layout
    // id.
    return ViewDataBinding.<McAskQuestionRvCommonBinding>inflateInternal(inflater, R.layout.mc_ask_question_rv_common, parent, attachToParent, component);
  }

  @NonNull
  public static McAskQuestionRvCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static McAskQuestionRvCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root has no layout parameters until a container assigns them.
    return ViewDataBinding.<McAskQuestionRvCommonBinding>inflateInternal(inflater, R.layout.mc_ask_question_rv_common, null, false, component);
  }

  @NonNull
  public static McAskQuestionRvCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static McAskQuestionRvCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from mc_ask_question_rv_common, or the cast to this type fails.
    return (McAskQuestionRvCommonBinding)bind(component, view, R.layout.mc_ask_question_rv_common);
  }
}
