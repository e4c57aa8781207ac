/*
 * Exposes the exercise item layout's views, including an included search binding, and holds a
 * bindable search hint string. The setter is abstract, while the getter just returns the stored
 * field. The static factories inflate ot_exercise_item or attach to an inflated view, and by
 * default they use DataBindingUtil's default component.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class OtExerciseItemBinding extends ViewDataBinding {
  /**
   * Binding of the included search layout. The constructor registers it as contained so it follows
   * this binding's lifecycle.
   */
  @NonNull
  public final IncludeSearchItemBinding includeSearch;

  @NonNull
  public final RecyclerView item;

  @NonNull
  public final LinearLayout searchArea;

  @Bindable
  protected String mSearchHint;

  protected OtExerciseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSearchItemBinding includeSearch, RecyclerView item, LinearLayout searchArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSearch = includeSearch;
    // Linked immediately after assignment so the include is contained before the constructor
    // returns.
    setContainedBinding(this.includeSearch);
    this.item = item;
    this.searchArea = searchArea;
  }

  /**
   * getSearchHint reads mSearchHint, so an implementation has to store the value in that field for
   * the getter to return it.
   */
  public abstract void setSearchHint(@Nullable String searchHint);

  @Nullable
  public String getSearchHint() {
    // Returns null when no hint has been assigned.
    return mSearchHint;
  }

  @NonNull
  public static OtExerciseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExerciseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates ot_exercise_item and creates the binding for it. The component argument may be
    // null.
    return ViewDataBinding.<OtExerciseItemBinding>inflateInternal(inflater, R.layout.ot_exercise_item, root, attachToRoot, component);
  }

  @NonNull
  public static OtExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExerciseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OtExerciseItemBinding>inflateInternal(inflater, R.layout.ot_exercise_item, null, false, component);
  }

  @NonNull
  public static OtExerciseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExerciseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout's resource id, so the view must
    // come from ot_exercise_item.
    return (OtExerciseItemBinding)bind(component, view, R.layout.ot_exercise_item);
  }
}
