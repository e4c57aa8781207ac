/*
 * Exposes the question layout's two views: a question list of the app's MyRecyclerView type and a
 * signal area container. Static factories either inflate ot_question or attach to a view that is
 * already inflated. The overloads without a component use DataBindingUtil's default component.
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

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.widget.MyRecyclerView;

public abstract class OtQuestionBinding extends ViewDataBinding {
  /**
   * Declared as MyRecyclerView, so the view behind this id must be that class or the subclass's
   * cast fails.
   */
  @NonNull
  public final MyRecyclerView question;

  @NonNull
  public final LinearLayout signalArea;

  protected OtQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRecyclerView question, LinearLayout signalArea) {
    // The base class reserves listener slots for the given number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.question = question;
    this.signalArea = signalArea;
  }

  @NonNull
  public static OtQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtQuestionBinding>inflateInternal(inflater, R.layout.ot_question, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<OtQuestionBinding>inflateInternal(inflater, R.layout.ot_question, null, false, component);
  }

  @NonNull
  public static OtQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout's resource id, so the view must
    // come from ot_question.
    return (OtQuestionBinding)bind(component, view, R.layout.ot_question);
  }
}
