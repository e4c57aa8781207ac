/*
 * Declares the typed binding for the ot_exercise_right_wrong layout, holding its two TextViews
 * rightQty and wrongQty. Static factories inflate the layout or attach to a view that is already
 * inflated.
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

public abstract class OtExerciseRightWrongBinding extends ViewDataBinding {
  @NonNull
  public final TextView rightQty;

  @NonNull
  public final TextView wrongQty;

  /**
   * Both TextViews arrive already located, so they are final and non-null for the binding's
   * lifetime.
   */
  protected OtExerciseRightWrongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rightQty, TextView wrongQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightQty = rightQty;
    this.wrongQty = wrongQty;
  }

  @NonNull
  public static OtExerciseRightWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtExerciseRightWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<OtExerciseRightWrongBinding>inflateInternal(inflater, R.layout.ot_exercise_right_wrong, root, attachToRoot, component);
  }

  @NonNull
  public static OtExerciseRightWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtExerciseRightWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach the view.
    return ViewDataBinding.<OtExerciseRightWrongBinding>inflateInternal(inflater, R.layout.ot_exercise_right_wrong, null, false, component);
  }

  public static OtExerciseRightWrongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtExerciseRightWrongBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding type to create for view before the cast.
    return (OtExerciseRightWrongBinding)bind(component, view, R.layout.ot_exercise_right_wrong);
  }
}
