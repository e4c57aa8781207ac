/*
 * Serves as the abstract base for the exam score detail layout, exposing the nested answer-image
 * and exam-score bindings plus the questionAnswer list. Its inflate and bind entry points all
 * resolve to R.layout.ot_exam_score_detail. The forms without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated forms, which do the work.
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

public abstract class OtExamScoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final IncludeMultipleImageBinding includeAnswerImage;

  @NonNull
  public final OtExamScoreItemBinding includeExamScore;

  @NonNull
  public final RecyclerView questionAnswer;

  protected OtExamScoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeMultipleImageBinding includeAnswerImage, OtExamScoreItemBinding includeExamScore,
      RecyclerView questionAnswer) {
    // The local field count is passed up unchanged; the subclass decides how many nested bindings
    // it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAnswerImage = includeAnswerImage;
    // Both nested bindings are registered as contained, while the RecyclerView is a plain view and
    // is only stored.
    setContainedBinding(this.includeAnswerImage);
    this.includeExamScore = includeExamScore;
    setContainedBinding(this.includeExamScore);
    this.questionAnswer = questionAnswer;
  }

  @NonNull
  public static OtExamScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExamScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is false,
    // root only supplies layout parameters and the view is left unattached.
    return ViewDataBinding.<OtExamScoreDetailBinding>inflateInternal(inflater, R.layout.ot_exam_score_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OtExamScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtExamScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view is created detached.
    return ViewDataBinding.<OtExamScoreDetailBinding>inflateInternal(inflater, R.layout.ot_exam_score_detail, null, false, component);
  }

  public static OtExamScoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtExamScoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ot_exam_score_detail, since the layout id is
    // what selects the binding class.
    return (OtExamScoreDetailBinding)bind(component, view, R.layout.ot_exam_score_detail);
  }
}
