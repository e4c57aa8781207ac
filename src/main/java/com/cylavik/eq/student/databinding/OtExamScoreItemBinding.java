/*
 * Serves as the abstract base for the exam score item layout, holding its root LinearLayout, the
 * courseName, examName, examTime and sceneType text views and the itemRight image, with no nested
 * bindings. Its inflate and bind overloads all end at ViewDataBinding.inflateInternal or bind with
 * R.layout.ot_exam_score_item. The forms without a component supply DataBindingUtil's default.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class OtExamScoreItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView examName;

  @NonNull
  public final TextView examTime;

  @NonNull
  public final LinearLayout includeExamScoreItem;

  @NonNull
  public final ImageView itemRight;

  @NonNull
  public final TextView sceneType;

  protected OtExamScoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseName, TextView examName, TextView examTime, LinearLayout includeExamScoreItem,
      ImageView itemRight, TextView sceneType) {
    // The local field count comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The views are only stored; with no nested binding among them, nothing is registered as
    // contained.
    this.courseName = courseName;
    this.examName = examName;
    this.examTime = examTime;
    this.includeExamScoreItem = includeExamScoreItem;
    this.itemRight = itemRight;
    this.sceneType = sceneType;
  }

  @NonNull
  public static OtExamScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExamScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<OtExamScoreItemBinding>inflateInternal(inflater, R.layout.ot_exam_score_item, root, attachToRoot, component);
  }

  @NonNull
  public static OtExamScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExamScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the item view is returned unattached.
    return ViewDataBinding.<OtExamScoreItemBinding>inflateInternal(inflater, R.layout.ot_exam_score_item, null, false, component);
  }

  public static OtExamScoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtExamScoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from ot_exam_score_item.
    return (OtExamScoreItemBinding)bind(component, view, R.layout.ot_exam_score_item);
  }
}
