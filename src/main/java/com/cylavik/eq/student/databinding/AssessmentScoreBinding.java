/*
 * Exposes the views of the assessment_score layout as typed public fields: twelve text views,
 * three linear layouts, two plain views and one custom image view. The static inflate methods
 * create the layout and its binding together, and the bind methods wrap a tree inflated elsewhere.
 * Each overload without a component argument defers to a deprecated overload, passing
 * DataBindingUtil.getDefaultComponent(). That overload calls into ViewDataBinding with
 * R.layout.assessment_score.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

/**
 * Holds the views of assessment_score; every field is set once in the constructor.
 */
public abstract class AssessmentScoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout assessInfo;
    @NonNull
    public final android.widget.TextView assessLevel;
    @NonNull
    public final android.widget.TextView assessRank;
    @NonNull
    public final android.widget.LinearLayout assessResult;
    @NonNull
    public final android.widget.TextView assessStudentQty;
    @NonNull
    public final android.widget.TextView comprehensiveScore;
    @NonNull
    public final android.widget.TextView extensionScore;
    @NonNull
    public final android.widget.TextView grade;
    @NonNull
    public final android.widget.TextView major;
    @NonNull
    public final android.widget.TextView majorGradeRank;
    @NonNull
    public final android.widget.TextView majorGradeStudentQty;
    /**
     * Typed as plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final android.view.View noAssess;
    @NonNull
    public final android.view.View noAssessInfo;
    @NonNull
    public final com.cylavik.eq.student.widget.MyImageView selectIcon;
    @NonNull
    public final android.widget.LinearLayout selectInfo;
    @NonNull
    public final android.widget.TextView selectText;
    @NonNull
    public final android.widget.TextView studentOrg;
    @NonNull
    public final android.widget.TextView weightingScore;

    /**
     * Parameters are in alphabetical order of field name, not in the slot order the subclass finds
     * them in. A subclass must pass each view in this exact position, since swapping two adjacent
     * parameters of the same type, such as assessLevel and assessRank, still compiles but binds
     * each field to the other view.
     */
    protected AssessmentScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout assessInfo
        , android.widget.TextView assessLevel
        , android.widget.TextView assessRank
        , android.widget.LinearLayout assessResult
        , android.widget.TextView assessStudentQty
        , android.widget.TextView comprehensiveScore
        , android.widget.TextView extensionScore
        , android.widget.TextView grade
        , android.widget.TextView major
        , android.widget.TextView majorGradeRank
        , android.widget.TextView majorGradeStudentQty
        , android.view.View noAssess
        , android.view.View noAssessInfo
        , com.cylavik.eq.student.widget.MyImageView selectIcon
        , android.widget.LinearLayout selectInfo
        , android.widget.TextView selectText
        , android.widget.TextView studentOrg
        , android.widget.TextView weightingScore
        ) {
        // _localFieldCount sizes the parent's table of observed fields; the subclass passes 0, so
        // nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.assessInfo = assessInfo;
        this.assessLevel = assessLevel;
        this.assessRank = assessRank;
        this.assessResult = assessResult;
        this.assessStudentQty = assessStudentQty;
        this.comprehensiveScore = comprehensiveScore;
        this.extensionScore = extensionScore;
        this.grade = grade;
        this.major = major;
        this.majorGradeRank = majorGradeRank;
        this.majorGradeStudentQty = majorGradeStudentQty;
        this.noAssess = noAssess;
        this.noAssessInfo = noAssessInfo;
        this.selectIcon = selectIcon;
        this.selectInfo = selectInfo;
        this.selectText = selectText;
        this.studentOrg = studentOrg;
        this.weightingScore = weightingScore;
    }
    @NonNull
    public static AssessmentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the inflated tree to root; false uses root only to supply layout
     * params.
     */
    @NonNull
    @Deprecated
    public static AssessmentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AssessmentScoreBinding>inflateInternal(inflater, R.layout.assessment_score, root, attachToRoot, component);
    }
    @NonNull
    public static AssessmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AssessmentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the root gets no parent layout params and is returned unattached.
        return ViewDataBinding.<AssessmentScoreBinding>inflateInternal(inflater, R.layout.assessment_score, null, false, component);
    }
    /**
     * Expects view to be the root of a tree inflated from assessment_score; the parent's result is
     * cast to this type on that basis.
     */
    public static AssessmentScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AssessmentScoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (AssessmentScoreBinding)bind(component, view, R.layout.assessment_score);
    }
}
