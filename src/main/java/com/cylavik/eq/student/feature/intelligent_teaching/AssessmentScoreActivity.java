/*
 * Shows the student's assessment score for a chosen semester. initData loads the semester list,
 * picks the current semester through CommonUtils and fetches that semester's score. Tapping the
 * selector opens a wheel dialog whose confirm callback stores the chosen semester and fetches
 * again. bindData switches between a no-information view and the score fields; within the score
 * fields it shows either the assessment result or a not-assessed notice, depending on the assess
 * flag.
 */
package com.cylavik.eq.student.feature.intelligent_teaching;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.AssessmentScoreBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.enums.EnumUtil;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.common.SemesterModel;
import com.cylavik.eq.student.model.feature.intelligent_teaching.AssessmentScoreModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.NumberUtil;
import com.cylavik.eq.student.widget.dialog.bottom.BottomWheelDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssessmentScoreActivity extends BaseActivity {

    private final static Class<AssessmentScoreActivity> mClass = AssessmentScoreActivity.class;

    private AssessmentScoreBinding binding;

    private SemesterModel currentSemester;
    private List<SemesterModel> semesterList;
    private BottomWheelDialog semesterDialog;

    @Override
    protected void beforeInit() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.assessment_score);

        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle();

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.openSoftKeyboardChange();
        binding.selectIcon.setExpand(true);
    }

    @Override
    protected void initEvent() {
        binding.selectInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseSemesterDialog();
            }
        });
    }

    @Override
    protected void initData() {
        getSemesterList();
    }

    @Override
    protected void afterInit() {

    }

    /**
     * A null result means there is no score for the semester, so only the no-information view is
     * shown.
     */
    private void bindData(AssessmentScoreModel data) {
        if (data == null) {
            binding.noAssessInfo.setVisibility(View.VISIBLE);
            binding.assessInfo.setVisibility(View.GONE);
            return;
        }
        binding.noAssessInfo.setVisibility(View.GONE);
        binding.assessInfo.setVisibility(View.VISIBLE);
        binding.major.setText(data.getMajorName());
        // Grade id is shown with the suffix 级, so an id of 2020 is shown as 2020级.
        binding.grade.setText(data.getGradeID() + "级");
        binding.studentOrg.setText(data.getStudentOrgName());
        binding.weightingScore.setText(NumberUtil.formatNumberNormal(data.getWeightingScore()));
        binding.extensionScore.setText(NumberUtil.formatNumberNormal(data.getExtensionScore()));
        binding.comprehensiveScore.setText(NumberUtil.formatNumberNormal(data.getComprehensiveScore()));
        binding.majorGradeRank.setText(data.getMajorGradeRank() + "");
        binding.majorGradeStudentQty.setText(data.getMajorGradeStudentQTY() + "");
        // Assessment level and rank are shown only when the flag equals IsNotFlag.是; any other
        // value, including null, shows the not-assessed notice.
        if (IsNotFlag.是.equals(data.getAssessFlag())) {
            binding.noAssess.setVisibility(View.GONE);
            binding.assessResult.setVisibility(View.VISIBLE);
            binding.assessLevel.setText(EnumUtil.getEnumName(data.getAssessLevel()));
            binding.assessRank.setText(data.getAssessRank() + "");
            binding.assessStudentQty.setText(data.getAssessStudentQTY() + "");
        } else {
            binding.noAssess.setVisibility(View.VISIBLE);
            binding.assessResult.setVisibility(View.GONE);
        }
    }

    private void showChooseSemesterDialog() {
        // The list is null until the semester request succeeds, so taps before then do nothing.
        if (semesterList == null) {
            return;
        }
        // The dialog is built once and reused, so defaultSelection is taken from currentSemester
        // at the first opening only.
        if (semesterDialog == null) {
            semesterDialog = new BottomWheelDialog.Builder<SemesterModel>(mThis)
                    .beginOption()
                    .title("选择学期")
                    .btnConfirmIcon((dialog, pos, data) -> {
                        currentSemester = data;
                        binding.selectText.setText(CommonUtils.getShowSemester(currentSemester));
                        getAssessmentScore(true);
                    })
                    .wheelOption()
                    .data(semesterList, model -> CommonUtils.getShowSemester(model))
                    .defaultSelection(semesterList.indexOf(currentSemester))
                    .endOption()
                    .create();
        }
        semesterDialog.show();
    }

    private void getSemesterList() {
        mThis.loading();
        new ApiRequest<List<SemesterModel>>() {
        }.requestTag(getRequestTag())
                .headers()
                .response((code, msg, data) -> {
                    // A failed list request replaces the page with the load-error state carrying
                    // the server message.
                    if (CommonFunction.checkResultSilently(mThis, code, msg)) {
                        // An empty list ends the flow here, and no score request is made.
                        if (data.isEmpty()) {
                            mThis.loadError("您暂未在任何学期！");
                        } else {
                            this.semesterList = data;
                            currentSemester = CommonUtils.getCurrentSemester(data);
                            binding.selectText.setText(CommonUtils.getShowSemester(currentSemester));
                            // Passing false keeps the loading indicator started at the top of this
                            // method instead of starting a second one; the score response ends it.
                            getAssessmentScore(false);
                        }
                    } else {
                        mThis.loadError(msg);
                    }
                })
                .get(Urls.GET_MY_SEMESTER_LIST);
    }

    private void getAssessmentScore(boolean isChangeSemester) {
        Map<String, Object> params = new HashMap<>();
        params.put("semesterID", currentSemester.getSemesterID());

        // Only a semester change needs its own loading indicator, because the first load is
        // already covered by getSemesterList.
        if (isChangeSemester) {
            mThis.loading();
        }
        new ApiRequest<AssessmentScoreModel>() {}.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, msg, data) -> {
                    // Progress ends before the result check, so both success and failure clear the
                    // indicator.
                    mThis.endProgress();
                    if (CommonFunction.checkResult(mThis, code, msg, false)) {
                        bindData(data);
                    }
                })
                .get(Urls.GET_ASSESSMENT_SCORE_DETAIL);
    }
}
