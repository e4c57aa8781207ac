/*
 * Gives typed access to the ot_classwork_detail layout: an included question-top binding, a
 * RecyclerView and a submit Button. Instances come from inflating that layout or from wrapping a
 * view that is already inflated. The non-deprecated inflate and bind overloads add the default
 * binding component and call the deprecated ones. Those give the layout id to ViewDataBinding,
 * which creates the concrete subclass.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class OtClassworkDetailBinding extends ViewDataBinding {
  @NonNull
  public final OtClassworkQuestionTopBinding includeClassworkTop;

  @NonNull
  public final RecyclerView questionAnswer;

  @NonNull
  public final Button submit;

  protected OtClassworkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OtClassworkQuestionTopBinding includeClassworkTop, RecyclerView questionAnswer,
      Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeClassworkTop = includeClassworkTop;
    // Links the included question-top binding as a child, so its rebinds are run through this
    // binding rather than scheduled on their own.
    setContainedBinding(this.includeClassworkTop);
    this.questionAnswer = questionAnswer;
    this.submit = submit;
  }

  @NonNull
  public static OtClassworkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtClassworkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<OtClassworkDetailBinding>inflateInternal(inflater, R.layout.ot_classwork_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OtClassworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtClassworkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // in a hierarchy.
    return ViewDataBinding.<OtClassworkDetailBinding>inflateInternal(inflater, R.layout.ot_classwork_detail, null, false, component);
  }

  @NonNull
  public static OtClassworkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtClassworkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds for the view, and the
    // result is cast to this type.
    return (OtClassworkDetailBinding)bind(component, view, R.layout.ot_classwork_detail);
  }
}
