/*
 * Gives typed access to the single RecyclerView in the ot_exercise layout. Instances come from
 * inflating that layout or from wrapping a view that is already inflated. The non-deprecated
 * inflate and bind overloads add the default binding component and call the deprecated ones. Those
 * pass the layout id to ViewDataBinding, which builds the concrete subclass and resolves the list
 * view.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class OtExerciseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView exercise;

  /**
   * Only stores the list reference it is given; the subclass finds it in its mapped view array
   * first.
   */
  protected OtExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView exercise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exercise = exercise;
  }

  @NonNull
  public static OtExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<OtExerciseBinding>inflateInternal(inflater, R.layout.ot_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static OtExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<OtExerciseBinding>inflateInternal(inflater, R.layout.ot_exercise, null, false, component);
  }

  @NonNull
  public static OtExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view, and the
    // result is cast to this type.
    return (OtExerciseBinding)bind(component, view, R.layout.ot_exercise);
  }
}
