/*
 * Gives typed access to the five views of the my_course_item layout, along with static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.my_course_item. The concrete subclass
 * then picks the views out of the inflated tree and hands them to the protected constructor.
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

public abstract class MyCourseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseTableInfo;

  /**
   * The subclass passes the inflated root itself here (slot 0 of its mapped array), not a child
   * found by id.
   */
  @NonNull
  public final LinearLayout includeMyCourseItem;

  @NonNull
  public final TextView teachClassName;

  @NonNull
  public final TextView teachers;

  /**
   * Only called by the subclass, which supplies views already cast from its mapped array.
   * _localFieldCount is the number of observable slots the base tracks, and the subclass passes
   * zero.
   */
  protected MyCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseName, TextView courseTableInfo, LinearLayout includeMyCourseItem,
      TextView teachClassName, TextView teachers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseName = courseName;
    this.courseTableInfo = courseTableInfo;
    this.includeMyCourseItem = includeMyCourseItem;
    this.teachClassName = teachClassName;
    this.teachers = teachers;
  }

  @NonNull
  public static MyCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which stays null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // added to it.
    return ViewDataBinding.<MyCourseItemBinding>inflateInternal(inflater, R.layout.my_course_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<MyCourseItemBinding>inflateInternal(inflater, R.layout.my_course_item, null, false, component);
  }

  public static MyCourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCourseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from my_course_item. The cast holds because
    // the layout id selects this binding type.
    return (MyCourseItemBinding)bind(component, view, R.layout.my_course_item);
  }
}
