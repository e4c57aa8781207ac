/*
 * Gives typed access to the five views of the ot_exercise_count_down layout: the description text
 * and its area, the exam name, the exam time and the time text. The layout has no includes and no
 * variables. Instances come from inflating the layout or from wrapping a view that is already
 * inflated. The non-deprecated overloads add the default binding component and call the deprecated
 * ones, which give the layout id to ViewDataBinding so it can build the concrete subclass.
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

public abstract class OtExerciseCountDownBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionArea;

  @NonNull
  public final TextView examName;

  @NonNull
  public final TextView examTime;

  @NonNull
  public final TextView time;

  /**
   * Only stores the view references it is given; the concrete subclass resolves them from its
   * mapped view array and passes them in this order.
   */
  protected OtExerciseCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, LinearLayout descriptionArea, TextView examName, TextView examTime,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.descriptionArea = descriptionArea;
    this.examName = examName;
    this.examTime = examTime;
    this.time = time;
  }

  @NonNull
  public static OtExerciseCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExerciseCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<OtExerciseCountDownBinding>inflateInternal(inflater, R.layout.ot_exercise_count_down, root, attachToRoot, component);
  }

  @NonNull
  public static OtExerciseCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExerciseCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // in a hierarchy.
    return ViewDataBinding.<OtExerciseCountDownBinding>inflateInternal(inflater, R.layout.ot_exercise_count_down, null, false, component);
  }

  @NonNull
  public static OtExerciseCountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExerciseCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds for the view, and the
    // result is cast to this type.
    return (OtExerciseCountDownBinding)bind(component, view, R.layout.ot_exercise_count_down);
  }
}
