/*
 * Exposes the blank-filling question layout's views: a blank list, a key list and the key area
 * container. Static factories either inflate ot_question_blank or attach to a view that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component.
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

public abstract class OtQuestionBlankBinding extends ViewDataBinding {
  /**
   * List of the blanks to fill.
   */
  @NonNull
  public final RecyclerView blank;

  /**
   * Second list, placed inside keyArea according to the slot order of the subclass.
   */
  @NonNull
  public final RecyclerView blankKey;

  @NonNull
  public final LinearLayout keyArea;

  protected OtQuestionBlankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView blank, RecyclerView blankKey, LinearLayout keyArea) {
    // The base class reserves listener slots for the given number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.blank = blank;
    this.blankKey = blankKey;
    this.keyArea = keyArea;
  }

  @NonNull
  public static OtQuestionBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtQuestionBlankBinding>inflateInternal(inflater, R.layout.ot_question_blank, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached.
    return ViewDataBinding.<OtQuestionBlankBinding>inflateInternal(inflater, R.layout.ot_question_blank, null, false, component);
  }

  @NonNull
  public static OtQuestionBlankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionBlankBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout's resource id, so the view must
    // come from ot_question_blank.
    return (OtQuestionBlankBinding)bind(component, view, R.layout.ot_question_blank);
  }
}
