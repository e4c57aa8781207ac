/*
 * Exposes the views of the ot_classwork_answer layout. These are the answerQuestion list, the
 * question-number and image-count texts, the jump, preview and submit rows, a mask view, a panel
 * FrameLayout, and includeClassworkTop, which is the binding of an included layout. The
 * constructor stores the views and registers includeClassworkTop as a contained binding;
 * OtClassworkAnswerBindingImpl supplies all of them from its slot array. The static factories
 * inflate the layout or attach to an existing view, with the component-less ones forwarding
 * DataBindingUtil.getDefaultComponent() to the others.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class OtClassworkAnswerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView answerQuestion;

  @NonNull
  public final TextView currentQuestionNo;

  @NonNull
  public final TextView imageCount;

  /**
   * A child binding for the included ot_classwork_question_top layout;
   * OtClassworkAnswerBindingImpl forwards invalidation, pending checks and the lifecycle owner to
   * it.
   */
  @NonNull
  public final OtClassworkQuestionTopBinding includeClassworkTop;

  @NonNull
  public final ImageView jumpIcon;

  @NonNull
  public final LinearLayout jumpQuestion;

  @NonNull
  public final View mask;

  @NonNull
  public final FrameLayout panelContainer;

  @NonNull
  public final LinearLayout preview;

  @NonNull
  public final LinearLayout submit;

  @NonNull
  public final LinearLayout uploadImageCount;

  /**
   * OtClassworkAnswerBindingImpl passes localFieldCount 1, the slot its onFieldChange uses for
   * includeClassworkTop.
   */
  protected OtClassworkAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView answerQuestion, TextView currentQuestionNo, TextView imageCount,
      OtClassworkQuestionTopBinding includeClassworkTop, ImageView jumpIcon,
      LinearLayout jumpQuestion, View mask, FrameLayout panelContainer, LinearLayout preview,
      LinearLayout submit, LinearLayout uploadImageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerQuestion = answerQuestion;
    this.currentQuestionNo = currentQuestionNo;
    this.imageCount = imageCount;
    this.includeClassworkTop = includeClassworkTop;
    // Links the child to this binding so that its rebind requests go through this one.
    setContainedBinding(this.includeClassworkTop);
    this.jumpIcon = jumpIcon;
    this.jumpQuestion = jumpQuestion;
    this.mask = mask;
    this.panelContainer = panelContainer;
    this.preview = preview;
    this.submit = submit;
    this.uploadImageCount = uploadImageCount;
  }

  @NonNull
  public static OtClassworkAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtClassworkAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is returned
    // unattached.
    return ViewDataBinding.<OtClassworkAnswerBinding>inflateInternal(inflater, R.layout.ot_classwork_answer, root, attachToRoot, component);
  }

  @NonNull
  public static OtClassworkAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtClassworkAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<OtClassworkAnswerBinding>inflateInternal(inflater, R.layout.ot_classwork_answer, null, false, component);
  }

  @NonNull
  public static OtClassworkAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtClassworkAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the base bind returns for this layout id.
    return (OtClassworkAnswerBinding)bind(component, view, R.layout.ot_classwork_answer);
  }
}
