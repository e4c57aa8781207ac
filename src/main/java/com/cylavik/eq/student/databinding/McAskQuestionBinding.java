/*
 * Exposes typed fields for the views of R.layout.mc_ask_question: RecyclerViews,
 * SmartRefreshLayouts, a NestedScrollView, layouts, TextViews, two plain Views, and the binding of
 * an included search-item layout. The static inflate and bind overloads turn the layout, or an
 * already inflated view, into the concrete binding through ViewDataBinding using that layout id.
 * That subclass calls the protected constructor, which stores each reference once and registers
 * the included binding as contained, so its rebinding follows this one.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class McAskQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commonQuestion;

  @NonNull
  public final LinearLayout commonQuestionArea;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for myQuestionLine.
   */
  @NonNull
  public final View commonQuestionLine;

  @NonNull
  public final SmartRefreshLayout commonQuestionRefresh;

  @NonNull
  public final RelativeLayout commonQuestionTab;

  @NonNull
  public final TextView commonQuestionText;

  @NonNull
  public final LinearLayout moduleUnit;

  @NonNull
  public final TextView moduleUnitName;

  @NonNull
  public final NestedScrollView myQuestionArea;

  @NonNull
  public final View myQuestionLine;

  @NonNull
  public final SmartRefreshLayout myQuestionRefresh;

  @NonNull
  public final RelativeLayout myQuestionTab;

  @NonNull
  public final TextView myQuestionText;

  /**
   * Not a view but the binding of the included layout; reach its own views through it.
   */
  @NonNull
  public final IncludeSearchItemBinding searchCommonQuestion;

  @NonNull
  public final RecyclerView submitQuestion;

  @NonNull
  public final RecyclerView tempQuestion;

  protected McAskQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commonQuestion, LinearLayout commonQuestionArea, View commonQuestionLine,
      SmartRefreshLayout commonQuestionRefresh, RelativeLayout commonQuestionTab,
      TextView commonQuestionText, LinearLayout moduleUnit, TextView moduleUnitName,
      NestedScrollView myQuestionArea, View myQuestionLine, SmartRefreshLayout myQuestionRefresh,
      RelativeLayout myQuestionTab, TextView myQuestionText,
      IncludeSearchItemBinding searchCommonQuestion, RecyclerView submitQuestion,
      RecyclerView tempQuestion) {
    // _localFieldCount sizes the base class's table of observed objects; the subclass passes 1,
    // and slot 0 serves searchCommonQuestion.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonQuestion = commonQuestion;
    this.commonQuestionArea = commonQuestionArea;
    this.commonQuestionLine = commonQuestionLine;
    this.commonQuestionRefresh = commonQuestionRefresh;
    this.commonQuestionTab = commonQuestionTab;
    this.commonQuestionText = commonQuestionText;
    this.moduleUnit = moduleUnit;
    this.moduleUnitName = moduleUnitName;
    this.myQuestionArea = myQuestionArea;
    this.myQuestionLine = myQuestionLine;
    this.myQuestionRefresh = myQuestionRefresh;
    this.myQuestionTab = myQuestionTab;
    this.myQuestionText = myQuestionText;
    this.searchCommonQuestion = searchCommonQuestion;
    // Makes this binding the container of the included one. The included binding's rebind requests
    // then go through this binding instead of being scheduled on their own.
    setContainedBinding(this.searchCommonQuestion);
    this.submitQuestion = submitQuestion;
    this.tempQuestion = tempQuestion;
  }

  @NonNull
  public static McAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters; with true, the inflated
    // root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static McAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for this layout id.
    return ViewDataBinding.<McAskQuestionBinding>inflateInternal(inflater, R.layout.mc_ask_question, parent, attachToParent, component);
  }

  @NonNull
  public static McAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static McAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root receives no layout parameters at inflation.
    return ViewDataBinding.<McAskQuestionBinding>inflateInternal(inflater, R.layout.mc_ask_question, null, false, component);
  }

  @NonNull
  public static McAskQuestionBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless one was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static McAskQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from mc_ask_question, or the cast to this type
    // fails.
    return (McAskQuestionBinding)bind(component, view, R.layout.mc_ask_question);
  }
}
