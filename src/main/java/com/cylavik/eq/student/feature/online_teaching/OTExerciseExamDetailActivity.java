/*
 * Shows a mock exam paper's questions in one of two modes. Preview mode starts via
 * startActivityForResult with the course, the caller's start time and its question list. It shows
 * a countdown computed from server time and a submit button, and returns the question ID to go
 * back to. Detail mode starts with only an answer ID, fetches the marked paper and shows begin/end
 * time, time spent and score. Countdown ticks and expiry reach the UI through MyHandler; expiry
 * submits automatically. A successful submit closes the page with -1 and, unless the server
 * answers with status -3, opens this page again in detail mode.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.data.remote.OnlineTeachingDAL;
import com.cylavik.eq.student.databinding.OtExerciseExamDetailBinding;
import com.cylavik.eq.student.model.enums.OnlineTeachingType;
import com.cylavik.eq.student.model.feature.online_teaching.OTExamQuestionApiModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.timer.CommonCountDownTimer;
import com.cylavik.eq.student.support.volley.VolleyUtil;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OTExerciseExamDetailActivity extends BaseActivity {
    private static final Class mClass = OTExerciseExamDetailActivity.class;

    private static final String ARG_ANSWER_ID = "answer_id";
    private static final String ARG_COURSE = "course";
    private static final String ARG_IS_PREVIEW = "is_preview";
    private static final String ARG_START_TIME = "start_time";
    private static final String ARG_QUESTION_LIST = "question_list";
    /**
     * Result key for the question the caller should scroll to; the value is -1 when the page
     * closed after submitting.
     */
    public static final String RESULT_QUESTION_ID = "question_id";

    /**
     * Message codes the countdown timer posts to MyHandler.
     */
    private static final int MSG_COUNT_DOWN_TICK = 1;
    private static final int MSG_COUNT_DOWN_FINISH = 2;

    private OtExerciseExamDetailBinding binding;

    private boolean isPreview;
    private OnlineTeachingType type;
    private int answerID;
    private OTExerciseModel course;
    /**
     * startTime is supplied only in preview mode. nowTime comes from the server and is refreshed
     * before each elapsed-time calculation, so getConsumingTime depends on a prior server-time
     * callback.
     */
    private Date startTime;
    private Date nowTime;

    private QuestionAdapter questionAnswerAdapter;
    private List<OTQuestionModel> questionList;

    private CenterConfirmDialog dialogAutoSubmit;
    private CenterConfirmDialog dialogConfirmSubmit;

    private CommonCountDownTimer timer;
    private MyHandler handler;

    /**
     * Preview entry. The caller's startTime becomes this page's startTime. The result carries the
     * question ID the caller should jump back to.
     */
    public static void startActivityForResult(BaseActivity activity, int requestCode, OTExerciseModel course, OnlineTeachingType type, Date startTime, List<OTQuestionModel> questionList) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_ANSWER_ID, course.getAnswerID());
        intent.putExtra(ARG_IS_PREVIEW, true);
        intent.putExtra(ARG_COURSE, course);
        intent.putExtra("type", type);
        intent.putExtra(ARG_START_TIME, startTime);
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putExtra(ARG_QUESTION_LIST, (ArrayList<OTQuestionModel>) questionList);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Detail entry: only the answer ID is sent; course and questions are fetched by
     * getAnswerDetail.
     */
    public static void startActivity(BaseActivity activity, int answerID, OnlineTeachingType type) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_ANSWER_ID, answerID);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise_exam_detail);
        setTransStatusBar();
        getMenuFromIntent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        // -1 stands for a missing answer ID.
        answerID = intent.getIntExtra(ARG_ANSWER_ID, -1);
        isPreview = intent.getBooleanExtra(ARG_IS_PREVIEW, false);
        course = (OTExerciseModel) intent.getSerializableExtra(ARG_COURSE);
        type = (OnlineTeachingType) intent.getSerializableExtra("type");
        startTime = (Date) intent.getSerializableExtra(ARG_START_TIME);
        // In detail mode course, startTime and questionList are null here; getAnswerDetail fills
        // course and questionList.
        questionList = (List<OTQuestionModel>) intent.getSerializableExtra(ARG_QUESTION_LIST);

        setPageTitle(isPreview ? "预览试卷" : "试卷详情");

        // The handler must exist before startTimer runs, because the timer's callbacks post to it.
        handler = new MyHandler(this);
    }

    @Override
    protected void initView() {
        binding.questionAnswer.setLayoutManager(new LinearLayoutManager(mThis));
        binding.questionAnswer.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .build());
        // The adapter mode decides how each question is rendered: editable preview answers versus
        // marked answer details.
        questionAnswerAdapter = new QuestionAdapter(isPreview ? QuestionAdapter.TYPE_PREVIEW_ANSWER : QuestionAdapter.TYPE_ANSWER_DETAIL_MARKED);
        questionAnswerAdapter.bindToRecyclerView(binding.questionAnswer);
    }

    @Override
    protected void initEvent() {
        questionAnswerAdapter.setQuestionListener(new QuestionAdapter.QuestionListener() {
            @Override
            public void onEdit(OTQuestionModel question, int position) {
                // Editing a question closes this page and hands its ID back, so the caller can
                // reopen that question.
                finishPage(question.getQuestionID());
            }

            @Override
            public void onSave(OTQuestionModel question, int position) {

            }
        });

        // Submitting is possible only in preview; bindData also makes the button visible only in
        // that mode.
        if (isPreview) {
            binding.submit.setOnClickListener(v -> showDialogConfirmSubmit());
        }
    }

    @Override
    protected void initData() {
        if (isPreview) {
            bindData();
        } else {
            getAnswerDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further tick and finish messages, so no auto-submit fires
        // after the page is gone.
        stopTimer();
    }

    @Override
    protected void afterInit() {

    }

    private void startTimer(long remainTime) {
        // The timer is built only once; a later call restarts the existing timer and ignores the
        // new remainTime.
        if (timer == null) {
            timer = new CommonCountDownTimer(remainTime, 1000) {
                @Override
                protected void onTickTimer(long millisUntilFinished) {
                    // Ticks go through the handler, so the title refresh runs on the handler's
                    // thread and is dropped once the activity has been collected.
                    handler.obtainMessage(MSG_COUNT_DOWN_TICK, millisUntilFinished).sendToTarget();
                }

                @Override
                public void onFinish() {
                    handler.sendEmptyMessage(MSG_COUNT_DOWN_FINISH);
                }
            };
        }

        timer.start();
    }

    private void stopTimer() {
        // stopTimer is safe to call when no timer exists. Nulling the field lets a later
        // startTimer build a fresh timer.
        if (timer == null) return;

        timer.cancel();
        timer = null;
    }

    private void bindData() {
        if (isPreview) {
            binding.submit.setVisibility(View.VISIBLE);
            // The title and countdown wait for the server time, because remaining time is measured
            // against it rather than the device clock.
            CommonFunction.getServerTime(getRequestTag(), serverTime -> {
                nowTime = serverTime;

                // The allowed time is completeTimes × 60 minus the seconds already used. For
                // example, 90 gives 5400; started 20 minutes before server time uses 1200, leaving
                // 4200.
                long remainTime = course.getCompleteTimes() * 60 - getConsumingTime();

                OTUtils.ExerciseExamTitleModel model = new OTUtils.ExerciseExamTitleModel();
                model.mainTitle = course.getPaperName();
                // Qualification exams show no course subtitle.
                model.subTitle = OTUtils.isQualifyExam(type) ? null : String.format("课程：%s", course.getCourseName());
                model.isExam = true;
                model.remainTime = remainTime;
                model.totalScore = course.getFullScore();

                OTUtils.bindExerciseExamTitle(mThis, binding.includeExerciseTop.exerciseTop, model);

                startTimer(remainTime);
            });
        } else {
            OTUtils.ExerciseExamTitleModel model = new OTUtils.ExerciseExamTitleModel();
            model.mainTitle = course.getPaperName();
            model.subTitle = OTUtils.isQualifyExam(type) ? null : String.format("课程：%s", course.getCourseName());
            model.isExam = true;
            model.isReviewed = true;
            model.startTime = course.getExamBeginTime();
            model.endTime = course.getExamEndTime();
            // Time spent is computed in whole seconds from the exam's begin and end times; a 45
            // min 30 s exam gives 2730.
            model.consumingTime = (model.endTime.getTime() - model.startTime.getTime()) / 1000;
            model.totalScore = course.getFullScore();
            model.gotScore = course.getScore();

            OTUtils.bindExerciseExamTitle(mThis, binding.includeExerciseTop.exerciseTop, model);
        }

        // This runs immediately in both modes, so in preview the questions appear before the
        // server-time callback fills the title.
        OTUtils.setAnswerToLocalAndOption(questionList);
        questionAnswerAdapter.replaceData(questionList);
    }

    private void showDialogConfirmSubmit() {
        // Server time is fetched again so the confirm dialog shows up-to-date time spent.
        CommonFunction.getServerTime(getRequestTag(), serverTime -> {
            nowTime = serverTime;

            showDialogConfirmSubmitInternal();
        });
    }

    private void showDialogConfirmSubmitInternal() {
        if (dialogConfirmSubmit != null && dialogConfirmSubmit.isShowing()) {
            dialogConfirmSubmit.dismiss();
        }

        // The dialog gets the counts of unanswered and unsynced answers. Confirming submits by
        // hand; the third callback jumps back to the first unanswered question.
        dialogConfirmSubmit = OTUtils.createConfirmSubmitExamDialog(mThis, false, getConsumingTime(), false, OTUtils.getNotCompleteAnswerCount(questionList), OTUtils.getNotSyncAnswerCount(questionList),
                dialog -> submitExam(true), null, dialog -> {
                    int notCompleteQuestionID = OTUtils.getFirstNotCompleteQuestionID(questionList);
                    // -1 means every question is answered, so the page stays open.
                    if (notCompleteQuestionID != -1) {
                        finishPage(notCompleteQuestionID);
                    }
                });

        dialogConfirmSubmit.show();
    }

    private void showDialogAutoSubmit(boolean hasDetail) {
        // The dialog is built only once, so its callback keeps the hasDetail value from the first
        // call.
        if (dialogAutoSubmit == null) {
            dialogAutoSubmit = OTUtils.createAutoSubmitExamDialog(mThis, dialog -> finishAndJumpToDetail(hasDetail));
        }

        dialogAutoSubmit.show();
    }

    private int getConsumingTime() {
        // The int cast applies to the millisecond difference before dividing by 1000; 20 minutes
        // gives 1,200,000 ms and returns 1200.
        return (int) (nowTime.getTime() - startTime.getTime()) / 1000;
    }

    private void finishPage(int questionID) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_QUESTION_ID, questionID);

        mThis.setResult(Activity.RESULT_OK, intent);
        mThis.finish();
    }

    private void finishAndJumpToDetail(boolean hasDetail) {
        // The caller always receives -1 first, and this page closes before the detail page opens.
        finishPage(-1);

        if (hasDetail) {
            // Reopens this activity in detail mode for the same answer ID, which fetches the
            // marked paper.
            startActivity(mThis, answerID, type);
        }
    }

    private void getAnswerDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("answerID", answerID);

        mThis.loading();
        OnlineTeachingDAL.getPagerAnswerDetail(getRequestTag(), getMenuStr(), params, new VolleyUtil.ResultList<OTExamQuestionApiModel<OTExerciseModel>>() {
            @Override
            public void callBack(int status, String msg, OTExamQuestionApiModel<OTExerciseModel> model) {
                mThis.endProgress();
                // A failed fetch shows the page's load-error state instead of a message.
                if (CommonFunction.checkResultSilently(mThis, status, msg)) {
                    course = model.getExam();
                    questionList = model.getQuestionList();

                    // bindData runs only after course and questionList are filled, because detail
                    // mode reads the exam times and scores from course.
                    bindData();
                } else {
                    mThis.loadError(msg);
                }
            }
        });
    }

    private void submitExam(boolean isByHand) {
        Map<String, Object> params = new HashMap<>();
        params.put("answerID", answerID);
        params.put("deviceCode", DeviceUtil.getDeviceId(mThis));

        // Only a manual submit shows progress; the automatic submit at countdown end runs without
        // it.
        if (isByHand) {
            mThis.submitting();
        }
        VolleyUtil.ResultList callback = new VolleyUtil.ResultList() {
            @Override
            public void callBack(int status, String msg, Object result) {
                if (isByHand) {
                    mThis.endProgress();
                }

                // Status -3 is treated as completion even when checkResult rejects it. In that
                // case no detail page is opened afterwards, because hasDetail is false.
                if (CommonFunction.checkResult(mThis, status, msg, isByHand, status != -3) || status == -3) {
                    if (isByHand) {
                        finishAndJumpToDetail(status == -3 ? false : true);
                    } else {
                        // An automatic submit goes through a dialog, and its confirm callback
                        // finishes the page the same way a manual submit does.
                        showDialogAutoSubmit(status == -3 ? false : true);
                    }
                }
            }
        };

        OnlineTeachingDAL.finishPractice(getRequestTag(), getMenuStr(), params, callback);
    }

    /**
     * The weak reference keeps pending timer messages from holding a finished activity; once it
     * has been collected, messages are ignored.
     */
    private static class MyHandler extends Handler {
        private WeakReference<OTExerciseExamDetailActivity> activityWR;

        private MyHandler(OTExerciseExamDetailActivity activity) {
            this.activityWR = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            OTExerciseExamDetailActivity activity = activityWR.get();
            if (activity == null) return;

            switch (msg.what) {
                case MSG_COUNT_DOWN_TICK:
                    // obj carries the boxed long remaining-time value passed from onTickTimer.
                    long millisRemain = (long) msg.obj;
                    OTUtils.refreshRemainTime(activity.binding.includeExerciseTop.exerciseTop, millisRemain);
                    break;
                case MSG_COUNT_DOWN_FINISH:
                    // Countdown expiry submits without user action and leads to the auto-submit
                    // dialog.
                    activity.submitExam(false);
                    break;
            }
        }
    }
}
