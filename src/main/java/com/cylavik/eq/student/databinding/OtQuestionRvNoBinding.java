/*
 * Exposes the ot_question_rv_no layout through one typed field, the TextView no. The inflate
 * overloads build the layout, and the bind overloads wrap an existing view from it. Overloads
 * without a component use DataBindingUtil's default component, and the concrete subclass maps the
 * view and handles rebinds.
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

public abstract class OtQuestionRvNoBinding extends ViewDataBinding {
  @NonNull
  public final TextView no;

  protected OtQuestionRvNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView no) {
    super(_bindingComponent, _root, _localFieldCount);
    this.no = no;
  }

  @NonNull
  public static OtQuestionRvNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtQuestionRvNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view comes back
    // unattached.
    return ViewDataBinding.<OtQuestionRvNoBinding>inflateInternal(inflater, R.layout.ot_question_rv_no, root, attachToRoot, component);
  }

  @NonNull
  public static OtQuestionRvNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtQuestionRvNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout attributes on the layout's root view are not applied against a
    // container.
    return ViewDataBinding.<OtQuestionRvNoBinding>inflateInternal(inflater, R.layout.ot_question_rv_no, null, false, component);
  }

  public static OtQuestionRvNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtQuestionRvNoBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout's id selects the binding type that is built, which is what the cast relies on.
    return (OtQuestionRvNoBinding)bind(component, view, R.layout.ot_question_rv_no);
  }
}
