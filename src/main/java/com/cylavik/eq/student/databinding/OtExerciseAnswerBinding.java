/*
 * Serves as the abstract base for the exercise answer layout. It exposes the answerQuestion list,
 * the collect, jumpQuestion, preview, remove, submit, resultArea and uploadImageCount containers,
 * and the rightQty, wrongQty, currentQuestionNo, imageCount and collectText texts. It also exposes
 * two icons, a mask view, a panel container and the nested exercise question top binding. Only
 * includeExerciseTop is a binding and registered as contained; everything else is stored as a
 * plain view. All inflate and bind overloads resolve to R.layout.ot_exercise_answer, and the
 * component-less forms pass DataBindingUtil's default component.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;

public abstract class OtExerciseAnswerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView answerQuestion;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView currentQuestionNo;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final OtExerciseQuestionTopBinding includeExerciseTop;

  @NonNull
  public final ImageView jumpIcon;

  @NonNull
  public final LinearLayout jumpQuestion;

  /**
   * Typed as a plain View, so no widget-specific methods are available through this field without
   * a cast.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final FrameLayout panelContainer;

  @NonNull
  public final LinearLayout preview;

  @NonNull
  public final LinearLayout remove;

  @NonNull
  public final LinearLayout resultArea;

  @NonNull
  public final TextView rightQty;

  @NonNull
  public final LinearLayout submit;

  @NonNull
  public final LinearLayout uploadImageCount;

  @NonNull
  public final TextView wrongQty;

  /**
   * The constructor takes eighteen views and bindings in alphabetical field order, not layout
   * order, so a subclass passing mapped slots must cast each one to the type given here.
   */
  protected OtExerciseAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView answerQuestion, LinearLayout collect, ImageView collectIcon,
      TextView collectText, TextView currentQuestionNo, TextView imageCount,
      OtExerciseQuestionTopBinding includeExerciseTop, ImageView jumpIcon,
      LinearLayout jumpQuestion, View mask, FrameLayout panelContainer, LinearLayout preview,
      LinearLayout remove, LinearLayout resultArea, TextView rightQty, LinearLayout submit,
      LinearLayout uploadImageCount, TextView wrongQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerQuestion = answerQuestion;
    this.collect = collect;
    this.collectIcon = collectIcon;
    this.collectText = collectText;
    this.currentQuestionNo = currentQuestionNo;
    this.imageCount = imageCount;
    this.includeExerciseTop = includeExerciseTop;
    // This is the single nested binding, so it is the only member registered as contained with
    // this binding.
    setContainedBinding(this.includeExerciseTop);
    this.jumpIcon = jumpIcon;
    this.jumpQuestion = jumpQuestion;
    this.mask = mask;
    this.panelContainer = panelContainer;
    this.preview = preview;
    this.remove = remove;
    this.resultArea = resultArea;
    this.rightQty = rightQty;
    this.submit = submit;
    this.uploadImageCount = uploadImageCount;
    this.wrongQty = wrongQty;
  }

  @NonNull
  public static OtExerciseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExerciseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // left detached.
    return ViewDataBinding.<OtExerciseAnswerBinding>inflateInternal(inflater, R.layout.ot_exercise_answer, root, attachToRoot, component);
  }

  @NonNull
  public static OtExerciseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExerciseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is created without being attached.
    return ViewDataBinding.<OtExerciseAnswerBinding>inflateInternal(inflater, R.layout.ot_exercise_answer, null, false, component);
  }

  public static OtExerciseAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtExerciseAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from ot_exercise_answer, since that layout id picks the
    // binding class.
    return (OtExerciseAnswerBinding)bind(component, view, R.layout.ot_exercise_answer);
  }
}
