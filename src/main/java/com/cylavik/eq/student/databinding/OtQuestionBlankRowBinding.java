/*
 * Exposes one blank row's views: a name label, an input field of the app's MyEditText type and an
 * answer label. Static factories either inflate ot_question_blank_row or attach to a view that is
 * already inflated. The overloads without a component use DataBindingUtil's default component.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.widget.MyEditText;

public abstract class OtQuestionBlankRowBinding extends ViewDataBinding {
  /**
   * Answer label. The subclass maps it to slot 3.
   */
  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView name;

  /**
   * Declared as MyEditText, so the input view behind this id must be that class or the subclass's
   * cast fails.
   */
  @NonNull
  public final MyEditText text;

  protected OtQuestionBlankRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerText, TextView name, MyEditText text) {
    // The base class reserves listener slots for the given number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerText = answerText;
    this.name = name;
    this.text = text;
  }

  @NonNull
  public static OtQuestionBlankRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionBlankRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtQuestionBlankRowBinding>inflateInternal(inflater, R.layout.ot_question_blank_row, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionBlankRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionBlankRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row view is returned detached.
    return ViewDataBinding.<OtQuestionBlankRowBinding>inflateInternal(inflater, R.layout.ot_question_blank_row, null, false, component);
  }

  @NonNull
  public static OtQuestionBlankRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtQuestionBlankRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout's resource id, so the view must
    // come from ot_question_blank_row.
    return (OtQuestionBlankRowBinding)bind(component, view, R.layout.ot_question_blank_row);
  }
}
