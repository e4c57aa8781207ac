/*
 * Declares the typed binding for the ot_exercise_top_item layout, exposing thirteen views:
 * mainTitle and subTitle, examArea and examTime, and a timeScoreArea group with the remain time,
 * consuming time and score views. Static factories inflate the layout or attach to an existing
 * view. The constructor takes views that are already located and stores them in final fields, so
 * they never change after construction.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public abstract class OtExerciseTopItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView consumingTime;

  @NonNull
  public final LinearLayout consumingTimeArea;

  @NonNull
  public final LinearLayout examArea;

  @NonNull
  public final TextView examTime;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final LinearLayout remainTimeArea;

  @NonNull
  public final LinearLayout scoreArea;

  @NonNull
  public final TextView scoreGot;

  @NonNull
  public final TextView scoreTotal;

  @NonNull
  public final TextView subTitle;

  /**
   * timeArea is the only FrameLayout among these views; every other container here is a
   * LinearLayout.
   */
  @NonNull
  public final FrameLayout timeArea;

  @NonNull
  public final LinearLayout timeScoreArea;

  /**
   * The parameters follow the alphabetical order of the field names, not layout order, so a
   * subclass must pass each located view in exactly this position.
   */
  protected OtExerciseTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView consumingTime, LinearLayout consumingTimeArea, LinearLayout examArea,
      TextView examTime, TextView mainTitle, TextView remainTime, LinearLayout remainTimeArea,
      LinearLayout scoreArea, TextView scoreGot, TextView scoreTotal, TextView subTitle,
      FrameLayout timeArea, LinearLayout timeScoreArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumingTime = consumingTime;
    this.consumingTimeArea = consumingTimeArea;
    this.examArea = examArea;
    this.examTime = examTime;
    this.mainTitle = mainTitle;
    this.remainTime = remainTime;
    this.remainTimeArea = remainTimeArea;
    this.scoreArea = scoreArea;
    this.scoreGot = scoreGot;
    this.scoreTotal = scoreTotal;
    this.subTitle = subTitle;
    this.timeArea = timeArea;
    this.timeScoreArea = timeScoreArea;
  }

  @NonNull
  public static OtExerciseTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtExerciseTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ot_exercise_top_item and returns its binding typed as this class;
    // attaching requires a non-null root.
    return ViewDataBinding.<OtExerciseTopItemBinding>inflateInternal(inflater, R.layout.ot_exercise_top_item, root, attachToRoot, component);
  }

  @NonNull
  public static OtExerciseTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtExerciseTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so nothing is attached and the root's layout parameters are not applied.
    return ViewDataBinding.<OtExerciseTopItemBinding>inflateInternal(inflater, R.layout.ot_exercise_top_item, null, false, component);
  }

  public static OtExerciseTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtExerciseTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view against this layout's id and casts the result to this type.
    return (OtExerciseTopItemBinding)bind(component, view, R.layout.ot_exercise_top_item);
  }
}
