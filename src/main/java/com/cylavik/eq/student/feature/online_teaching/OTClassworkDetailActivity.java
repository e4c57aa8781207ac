/*
 * Shows one classwork's questions and answers in a list, in one of three modes chosen from the
 * launching intent. A caller that already holds the classwork and its questions opens it for a
 * result in preview mode, which binds them at once and offers a submit button. Otherwise only an
 * answer id is passed, and the classwork and questions are fetched from the server and shown
 * read-only, as marked or unmarked. initView and initData rely on the fields that beforeInit reads
 * from the extras. Leaving through finishPage hands the caller a question id, or -1 after a
 * submit.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.data.remote.OnlineTeachingDAL;
import com.cylavik.eq.student.databinding.OtClassworkDetailBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.feature.online_teaching.OTClassworkModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTExamQuestionApiModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.volley.VolleyUtil;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.DateUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作业详情
 */
public class OTClassworkDetailActivity extends BaseActivity {

    private static final Class<OTClassworkDetailActivity> mClass = OTClassworkDetailActivity.class;

    /**
     * Result extra key set by finishPage: the id of the question the user chose to edit, or -1
     * when the page closes after submitting.
     */
    public static final String RESULT_QUESTION_ID = "question_id";  //回调参数：问题id

    /**
     * 启动 OTClassworkDetailActivity
     *
     * @param baseActivity baseActivity
     * @param requestCode  requestCode
     * @param classwork    classwork
     * @param questionList questionList
     */
    public static void startActivityForResult(BaseActivity baseActivity, int requestCode, OTClassworkModel classwork, List<OTQuestionModel> questionList) {
        Intent intent = new Intent(baseActivity, mClass);
        baseActivity.setMenuToIntent(intent);
        // Preview launch: the classwork and its questions travel as extras, so no request is made,
        // and the cast below requires the caller's list to be an ArrayList.
        intent.putExtra(ARG_ANSWER_ID, classwork.getAnswerID());
        intent.putExtra(ARG_IS_PREVIEW, true);
        intent.putExtra(ARG_CLASSWORK, classwork);
        intent.putExtra(ARG_QUESTION_LIST, (ArrayList) questionList);

        baseActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动 OTClassworkDetailActivity
     *
     * @param baseActivity baseActivity
     * @param answerID     answerID
     * @param isMarked     isMarked
     */
    public static void startActivity(BaseActivity baseActivity, int answerID, boolean isMarked) {
        // No classwork or question extras are added here, so isPreview reads as false and initData
        // fetches the data by answerID.
        Intent intent = new Intent(baseActivity, mClass);
        baseActivity.setMenuToIntent(intent);
        intent.putExtra(ARG_ANSWER_ID, answerID);
        intent.putExtra(ARG_IS_MARKED, isMarked);

        baseActivity.startActivity(intent);
    }

    private static final String ARG_ANSWER_ID = "answer_id";
    private static final String ARG_IS_PREVIEW = "is_preview";
    private static final String ARG_CLASSWORK = "classwork";
    private static final String ARG_QUESTION_LIST = "question_list";
    private static final String ARG_IS_MARKED = "is_marked";

    private OtClassworkDetailBinding binding;

    private int answerID; //作业答案id
    private boolean isPreview; //是否预览
    private OTClassworkModel classwork; //作业
    private List<OTQuestionModel> questionList; //作业问题列表
    private boolean isMarked; //是否是已批阅作业
    private QuestionAdapter questionAnswerAdapter;
    private CenterConfirmDialog dialogAutoSubmit;
    private CenterConfirmDialog dialogConfirmSubmit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.ot_classwork_detail);

        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        // Falls back to -1 when the extra is missing, and that value would then be sent as the
        // answerID request parameter.
        answerID = intent.getIntExtra(ARG_ANSWER_ID, -1);
        isPreview = intent.getBooleanExtra(ARG_IS_PREVIEW, false);
        classwork = (OTClassworkModel) intent.getSerializableExtra(ARG_CLASSWORK);
        questionList = (ArrayList<OTQuestionModel>) intent.getSerializableExtra(ARG_QUESTION_LIST);
        isMarked = intent.getBooleanExtra(ARG_IS_MARKED, false);
        //设置页面标题
        super.setPageTitle(isPreview ? "预览作业" : "作业详情");
    }

    @Override
    protected void initView() {
        //问题列表
        binding.questionAnswer.setLayoutManager(new LinearLayoutManager(mThis));
        binding.questionAnswer.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .build());
        //适配器类型：预览 2，已批阅 4，其他 3
        questionAnswerAdapter = new QuestionAdapter(isPreview ?
                QuestionAdapter.TYPE_PREVIEW_ANSWER :
                isMarked ? QuestionAdapter.TYPE_ANSWER_DETAIL_MARKED : QuestionAdapter.TYPE_ANSWER_DETAIL);
        questionAnswerAdapter.bindToRecyclerView(binding.questionAnswer);
    }

    @Override
    protected void initEvent() {
        // Editing a question closes this page and returns that question's id, so the caller can go
        // to it; onSave does nothing here.
        questionAnswerAdapter.setQuestionListener(new QuestionAdapter.QuestionListener() {
            @Override
            public void onEdit(OTQuestionModel question, int position) {
                finishPage(question.getQuestionID());
            }

            @Override
            public void onSave(OTQuestionModel question, int position) {

            }
        });

        // Only preview mode wires the submit button, and only in that mode does bindData make it
        // visible.
        if (isPreview) {
            //提交作业
            binding.submit.setOnClickListener(v -> {
                showDialogConfirmSubmit();
            });
        }
    }

    @Override
    protected void initData() {
        // Preview already has classwork and questionList from the intent, while the other modes
        // must load them before bindData can run.
        if (isPreview) {
            bindData();
        } else {
            getAnswerDetail();
        }
    }

    @Override
    protected void afterInit() {

    }

    /**
     * 显示自动提交成功的对话框
     */
    private void showDialogAutoSubmit() {
        // The dialog is built once and reused; confirming it closes the page with -1.
        if (dialogAutoSubmit == null) {
            //答案上传成功提醒框
            dialogAutoSubmit = OTUtils.createAutoSubmitClassworkDialog(mThis, (d) -> {
                finishPage(-1);
            });
        }
        dialogAutoSubmit.show();
    }

    /**
     * Needs classwork to be non-null; outside preview, the classwork's exam end time is shown as
     * the submission time.
     */
    private void bindData() {
        //绑定作业数据
        binding.includeClassworkTop.classworkTitle.setText(OTUtils.createClassworkTitle(mThis, classwork, isMarked));
        binding.includeClassworkTop.time.setText(CommonUtils.getShowStartAndEndDateMinute(classwork.getStartTime(), classwork.getEndTime()));
        if (isPreview) {
            binding.submit.setVisibility(View.VISIBLE);
        } else {
            binding.includeClassworkTop.submitTime.setText("提交时间：" + DateUtil.formatNormalDateTime(classwork.getExamEndTime()));
            binding.includeClassworkTop.submitTime.setVisibility(View.VISIBLE);
        }

        //绑定问题列表
        OTUtils.setAnswerToLocalAndOption(questionList);
        // The list first goes through OTUtils.setAnswerToLocalAndOption, and replaceData then
        // swaps out any rows shown earlier.
        questionAnswerAdapter.replaceData(questionList);
    }

    /**
     * 显示确认提交的对话框
     */
    private void showDialogConfirmSubmit() {
        // Built only once, so the incomplete and not-uploaded counts are taken from questionList
        // when the dialog is first shown and reused on later shows.
        if (dialogConfirmSubmit == null) {
            dialogConfirmSubmit = OTUtils.createSubmitClassworkDialog(mThis,
                    false,
                    OTUtils.getNotCompleteAnswerCount(questionList),
                    OTUtils.getNotUploadSuccessCount(questionList),
                    (d) -> {
                        // Confirming starts a manual submit, which shows progress and closes the
                        // page on success.
                        submitAnswer(true);
                    }, null);
        }
        dialogConfirmSubmit.show();
    }

    private void finishPage(int questionID) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_QUESTION_ID, questionID);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取作业详情
     */
    private void getAnswerDetail() {
        // On success the fetched exam and question list replace the fields before bindData runs,
        // and on failure the message is shown through loadError.
        Map<String, Object> params = new HashMap<>();
        params.put("answerID", answerID);
        mThis.loading();
        OnlineTeachingDAL.getClassworkQuestionList(getRequestTag(), getMenuStr(), params, new VolleyUtil.ResultList<OTExamQuestionApiModel<OTClassworkModel>>() {
            @Override
            public void callBack(int status, String msg, OTExamQuestionApiModel<OTClassworkModel> apiModel) {
                mThis.endProgress();
                if (CommonFunction.checkResultSilently(mThis, status, msg)) {
                    classwork = apiModel.getExam();
                    questionList = apiModel.getQuestionList();
                    bindData();
                } else {
                    mThis.loadError(msg);
                }
            }
        });
    }

    /**
     * 提交答案
     *
     * @param isManualSubmit isManualSubmit
     */
    private void submitAnswer(boolean isManualSubmit) {
        Map<String, Object> params = new HashMap<>();
        params.put("answerID", answerID);
        params.put("deviceCode", DeviceUtil.getDeviceId(mThis));

        // The progress indicator is only shown and cleared for a manual submit, so an automatic
        // submit runs without blocking the screen.
        if (isManualSubmit) {
            mThis.submitting();
        }
        OnlineTeachingDAL.submitClassworkAnswer(getRequestTag(), getMenuStr(), params, new VolleyUtil.ResultList() {
            @Override
            public void callBack(int status, String msg, Object data) {
                if (isManualSubmit) { //手动提交
                    mThis.endProgress();
                }

                // The last argument is false when status is -3; if the check fails with that
                // status, an error is shown whose action closes the page with -1.
                if (CommonFunction.checkResult(mThis, status, msg, isManualSubmit, status != -3)) {
                    if (isManualSubmit) { //手动提交
                        finishPage(-1);
                    } else { //自动提交
                        // After a successful automatic submit the user is told through a dialog,
                        // which closes the page when confirmed.
                        showDialogAutoSubmit();
                    }
                } else {
                    if (status == -3) {
                        mThis.loadError(msg, (d) -> finishPage(-1));
                    }
                }
            }
        });
    }
}
