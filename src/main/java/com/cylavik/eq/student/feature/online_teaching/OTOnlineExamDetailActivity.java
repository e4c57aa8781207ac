/*
 * Shows an online exam's questions and answers in one of three modes, chosen from Intent extras in
 * beforeInit: a timed preview with sync and submit, a read-only view built from a passed list
 * without times, or a view loaded from the server by answer ID. initView picks the adapter type
 * and buttons, and initData either binds the passed list at once or fetches the detail first and
 * then binds. In preview, a countdown timer posts messages to a static Handler, which refreshes
 * the remaining time and submits automatically when the countdown ends. Unsynced answers are
 * posted one request per question. Every exit through finishPage returns a question ID plus a JSON
 * list of the questions synced on this page.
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
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.OtExerciseExamDetailBinding;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.SyncStatus;
import com.cylavik.eq.student.model.feature.online_teaching.OTExamQuestionApiModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.support.timer.CommonCountDownTimer;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OTOnlineExamDetailActivity extends BaseActivity {
    private static final Class<OTOnlineExamDetailActivity> mClass = OTOnlineExamDetailActivity.class;
    private static final String ARG_IS_PREVIEW = "is_preview";
    private static final String ARG_IS_MARKED = "is_marked";
    private static final String ARG_ANSWER_ID = "answer_id";
    private static final String ARG_EXAM = "exam";
    private static final String ARG_NOT_SHOW_TIME = "not_show_time";
    private static final String ARG_QUESTION_LIST = "question_list";

    /**
     * finishPage always puts both keys. The question ID is -1 after a submit or a forced close, -2
     * on back navigation after syncs, and otherwise the question the caller should open for
     * editing.
     */
    public static final String RESULT_QUESTION_ID = "question_id";
    public static final String RESULT_SYNC_QUESTION_LIST = "sync_question_list";

    private static final int MSG_COUNT_DOWN_TICK = 1;
    private static final int MSG_COUNT_DOWN_FINISH = 2;

    private OtExerciseExamDetailBinding binding;
    private QuestionAdapter questionAnswerAdapter;

    private CommonCountDownTimer timer;
    private MyHandler handler;

    /**
     * Counts the requests still outstanding in the current sync round; when it reaches zero,
     * isSyncing is cleared so the sync button works again.
     */
    private int oneRoundSyncQty;
    /**
     * Set only in preview, from the unsynced count at launch; each accepted sync lowers it, and at
     * zero the sync button is hidden.
     */
    private int notSyncQty;
    private boolean isSyncing;

    private CenterConfirmDialog dialogConfirmSubmit;
    private CenterConfirmDialog dialogAutoSubmit;

    /**
     * Latest server time, which is refreshed before the title is built and before each submit
     * dialog; startTime is the exam's begin time, used to compute elapsed seconds.
     */
    private Date nowTime;
    private Date startTime;

    private boolean isPreview;
    private boolean notShowTime;
    private boolean isMarked;
    private int answerID;
    private OTExerciseModel exam;
    private List<OTQuestionModel> questionList;
    private List<OTQuestionModel> syncQuestionList;

    /**
     * Becomes true after any answer syncs, so back navigation returns a -2 result instead of
     * leaving with no result.
     */
    private boolean isSyncQtyChanged;

    /**
     * Preview launch, which returns a result. The list must already be an ArrayList, because the
     * cast throws otherwise and the extra needs it to be Serializable.
     */
    public static void startActivityForResult(BaseActivity from, int requestCode, OTExerciseModel exam, List<OTQuestionModel> questionList) {
        Intent intent = new Intent(from, mClass);
        from.setMenuToIntent(intent);
        intent.putExtra(ARG_ANSWER_ID, exam.getAnswerID());
        intent.putExtra(ARG_IS_PREVIEW, true);
        intent.putExtra(ARG_EXAM, exam);
        intent.putExtra(ARG_QUESTION_LIST, (ArrayList<OTQuestionModel>) questionList);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Read-only launch from in-memory data with the exam times hidden; finishAndJumpToDetail uses
     * it right after a submit.
     */
    public static void startActivity(BaseActivity from, OTExerciseModel exam, List<OTQuestionModel> questionList) {
        Intent intent = new Intent(from, mClass);
        from.setMenuToIntent(intent);
        intent.putExtra(ARG_ANSWER_ID, exam.getAnswerID());
        intent.putExtra(ARG_NOT_SHOW_TIME, true);
        intent.putExtra(ARG_EXAM, exam);
        intent.putExtra(ARG_QUESTION_LIST, (ArrayList<OTQuestionModel>) questionList);
        from.startActivity(intent);
    }

    /**
     * Launch by answer ID alone; with no question list extra, initData fetches the exam and
     * questions from the server.
     */
    public static void startActivity(BaseActivity from, int answerID, boolean isMarked) {
        Intent intent = new Intent(from, mClass);
        from.setMenuToIntent(intent);
        intent.putExtra(ARG_ANSWER_ID, answerID);
        intent.putExtra(ARG_IS_MARKED, isMarked);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise_exam_detail);

        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        // Stays -1 when no extra was given; only getAnswerDetail sends it.
        answerID = intent.getIntExtra(ARG_ANSWER_ID, -1);
        isPreview = intent.getBooleanExtra(ARG_IS_PREVIEW, false);
        notShowTime = intent.getBooleanExtra(ARG_NOT_SHOW_TIME, false);
        exam = (OTExerciseModel) intent.getSerializableExtra(ARG_EXAM);
        questionList = (List<OTQuestionModel>) intent.getSerializableExtra(ARG_QUESTION_LIST);
        isMarked = intent.getBooleanExtra(ARG_IS_MARKED, false);

        // Only preview tracks sync state. Unsynced questions are moved to the top so the student
        // sees first what still needs saving.
        if (isPreview) {
            notSyncQty = OTUtils.getNotSyncAnswerCount(questionList);
            startTime = exam.getExamBeginTime();
            syncQuestionList = new ArrayList<>();

            resortQuestion(true);
        }

        super.setPageTitle(isPreview ? "预览考试" : "考试详情");
        handler = new MyHandler(this);
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected void initView() {
        binding.questionAnswer.setLayoutManager(new LinearLayoutManager(mThis));
        binding.questionAnswer.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .build());

        // Preview takes precedence over the marked flag; otherwise a marked exam gets the marked
        // detail layout.
        questionAnswerAdapter = new QuestionAdapter(isPreview ? QuestionAdapter.TYPE_PREVIEW_ANSWER : (isMarked ? QuestionAdapter.TYPE_ANSWER_DETAIL_MARKED : QuestionAdapter.TYPE_ANSWER_DETAIL));
        questionAnswerAdapter.bindToRecyclerView(binding.questionAnswer);
        if (isPreview) {
            binding.submit.setVisibility(View.VISIBLE);
        }
        // notSyncQty is only set in preview, so the sync button never shows in the other modes.
        if (notSyncQty > 0) {
            binding.sync.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvent() {
        questionAnswerAdapter.setQuestionListener(new QuestionAdapter.QuestionListener() {
            @Override
            public void onEdit(OTQuestionModel item, int position) {
                // Editing is not done on this page; it returns the question ID so the caller can
                // open that question.
                finishPage(item.getQuestionID());
            }

            @Override
            public void onSave(OTQuestionModel item, int position) {
            }
        });
        binding.submit.setOnClickListener(view -> showDialogConfirmSubmit());
        binding.sync.setOnClickListener(view -> {
            // Blocks a second round while requests from the first are still outstanding; the flag
            // is cleared in syncQuestion or in the last response.
            if (!isSyncing) {
                isSyncing = true;
                syncQuestion();
            }
        });
    }

    @Override
    protected void initData() {
        // questionList is null only in the launch by answer ID.
        if (questionList != null) {
            bindData();
        } else {
            getAnswerDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling and nulling the timer stops further ticks and auto-submit messages after the
        // page is gone.
        stopTimer();
    }

    @Override
    public void onBackPressed() {
        // -2 tells the caller that some answers were synced here and that its copy is out of date.
        if (isSyncQtyChanged) {
            finishPage(-2);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void pageBack(View view) {
        if (isSyncQtyChanged) {
            finishPage(-2);
        } else {
            super.pageBack(view);
        }
    }

    /**
     * The timer is built once and reused, so a second call restarts the same instance. Ticks and
     * finish go through the handler rather than touching views directly.
     */
    private void startTimer(long remainSecond) {
        if (timer == null) {
            timer = new CommonCountDownTimer(remainSecond, 1000) {
                @Override
                protected void onTickTimer(long millisUntilFinished) {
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
        // Setting the timer to null lets a later startTimer build a new one.
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
    }

    // With subGroup, unsynced questions come first; otherwise order by sort number only.
    private void resortQuestion(boolean subGroup) {
        Collections.sort(questionList, (o1, o2) -> {
            // Grouping applies only when at least one of the pair is synced; two unsynced
            // questions fall through to their sort numbers. For example, sort numbers 3
            // (unsynced), 1 (synced) and 2 (unsynced) end up ordered 2, 3, 1.
            if (subGroup && (!o1.isNotSync() || !o2.isNotSync())) {
                if (o1.isNotSync()) {
                    return -1;
                }
                if (o2.isNotSync()) {
                    return 1;
                }
            }
            return o1.getSortNUM() - o2.getSortNUM();
        });
    }

    private void bindData() {
        if (isPreview) {
            mThis.loading();
            // The remaining time comes from server time, not the device clock, and the timer
            // starts only once that reply arrives.
            CommonFunction.getServerTime(getRequestTag(), serverTime -> {
                mThis.endProgress();

                nowTime = serverTime;
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(exam.getExamEndTime());
                Calendar nowCalendar = Calendar.getInstance();
                nowCalendar.setTime(nowTime);
                // Whole seconds left; for example, an end at 10:30:00 with a server time of
                // 10:00:00 gives 1800. The value is negative once the end time has passed.
                long remainTime = (endCalendar.getTimeInMillis() - nowCalendar.getTimeInMillis()) / 1000;

                OTUtils.ExerciseExamTitleModel titleModel = new OTUtils.ExerciseExamTitleModel();
                titleModel.mainTitle = exam.getPaperName();
                titleModel.subTitle = String.format("课程：%s", exam.getCourseName());
                titleModel.isExam = true;
                titleModel.remainTime = remainTime;
                titleModel.totalScore = exam.getFullScore();
                OTUtils.bindExerciseExamTitle(mThis, binding.includeExerciseTop.exerciseTop, titleModel);

                startTimer(remainTime);
            });
        } else {
            OTUtils.ExerciseExamTitleModel titleModel = new OTUtils.ExerciseExamTitleModel();
            titleModel.mainTitle = exam.getPaperName();
            titleModel.subTitle = String.format("课程：%s", exam.getCourseName());
            titleModel.isExam = true;
            titleModel.isReviewed = isMarked;
            if (!notShowTime) {
                titleModel.startTime = exam.getExamBeginTime();
                titleModel.endTime = exam.getExamEndTime();
                // Span of the exam window in seconds, not the student's own time; for example, a
                // begin at 9:00 and an end at 10:30 give 5400.
                titleModel.consumingTime = (titleModel.endTime.getTime() - titleModel.startTime.getTime()) / 1000;
            }
            titleModel.totalScore = exam.getFullScore();
            titleModel.gotScore = exam.getScore();
            OTUtils.bindExerciseExamTitle(mThis, binding.includeExerciseTop.exerciseTop, titleModel);
        }

        // In preview this runs before the server-time reply, because the callback above is
        // asynchronous, so the questions appear before the title and timer.
        OTUtils.setAnswerToLocalAndOption(questionList);
        questionAnswerAdapter.replaceData(questionList);
    }

    private void showDialogConfirmSubmit() {
        mThis.loading();
        // Server time is fetched again so the elapsed time and counts shown in the dialog are
        // current.
        CommonFunction.getServerTime(getRequestTag(), serverTime -> {
            mThis.endProgress();

            nowTime = serverTime;
            showDialogConfirmSubmitInternal();
        });
    }

    private void showDialogConfirmSubmitInternal() {
        // Any earlier dialog is dismissed because a new one is always built with fresh counts.
        if (dialogConfirmSubmit != null && dialogConfirmSubmit.isShowing()) {
            dialogConfirmSubmit.dismiss();
        }
        dialogConfirmSubmit = OTUtils.createConfirmSubmitExamDialog(
                mThis,
                true,
                getConsumingTime(),
                false,
                OTUtils.getNotCompleteAnswerCount(questionList),
                OTUtils.getNotSyncAnswerCount(questionList),
                dialog -> submitExam(true),
                null,
                dialog -> {
                    // Jumps back to the first incomplete question; -1 means none was found, so the
                    // dialog just closes.
                    int questionID = OTUtils.getFirstNotCompleteQuestionID(questionList);
                    if (questionID != -1) {
                        finishPage(questionID);
                    }
                }
        );
        dialogConfirmSubmit.show();
    }

    private void showDialogAutoSubmit() {
        // Created once and reused; confirming it closes this page and opens the read-only detail.
        if (dialogAutoSubmit == null) {
            dialogAutoSubmit = OTUtils.createAutoSubmitExamDialog(mThis, dialog -> finishAndJumpToDetail());
        }
        dialogAutoSubmit.show();
    }

    private int getConsumingTime() {
        // Elapsed seconds from exam begin to the latest server time; for example, a difference of
        // 2,700,000 ms gives 2700.
        return (int) (nowTime.getTime() - startTime.getTime()) / 1000;
    }

    private void finishPage(int questionID) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_QUESTION_ID, questionID);
        // Outside preview syncQuestionList is never created, so the JSON written is Gson's output
        // for null.
        intent.putExtra(RESULT_SYNC_QUESTION_LIST, GsonUtil.getGson().toJson(syncQuestionList));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void finishAndJumpToDetail() {
        // The result is set before the detail page opens. The list is re-sorted by sort number
        // only, so the read-only view drops the unsynced-first grouping.
        finishPage(-1);

        resortQuestion(false);
        OTOnlineExamDetailActivity.startActivity(mThis, exam, questionList);
    }

    private void syncQuestion() {
        // Every request is fired without waiting for earlier ones; oneRoundSyncQty counts them and
        // each response lowers it again.
        oneRoundSyncQty = 0;
        for (OTQuestionModel question : questionList) {
            if (!question.isNotSync()) {
                continue;
            }
            // contains keeps a question listed once even if it is sent in several rounds, so the
            // returned JSON has no duplicates.
            if (!syncQuestionList.contains(question)) {
                syncQuestionList.add(question);
            }
            oneRoundSyncQty++;
            syncAnswer(question);
        }
        // If nothing was unsynced, no response will arrive to clear isSyncing, so it is cleared
        // here.
        if (oneRoundSyncQty <= 0) {
            isSyncing = false;
        }
    }

    private void syncAnswer(OTQuestionModel question) {
        String answerJson = question.getOTAnswerJson(false);
        // Each send raises the question's request number. A response marks the answer synced only
        // if its number is still the latest; for example, a reply for 3 that arrives after 4 was
        // sent is ignored.
        int requestNum = question.getRequestNum() + 1;
        question.setRequestNum(requestNum);

        Map<String, Object> params = new HashMap<>();
        params.put("requestNum", requestNum);
        params.put("examID", exam.getExamID());
        params.put("questionID", question.getQuestionID());
        params.put("dealImageFlag", IsNotFlag.否.getValue());
        params.put("answerJsonStr", answerJson);
        params.put("deviceCode", DeviceUtil.getDeviceId(mThis));

        new ApiRequest<String>() {
        }
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, result) -> {
                            // The count drops before the result is checked, so failed requests end
                            // the round too.
                            oneRoundSyncQty--;
                            if (oneRoundSyncQty <= 0) {
                                isSyncing = false;
                            }

                            if (CommonFunction.checkResultSilently(mThis, code, message)) {
                                if (requestNum == question.getRequestNum()) {
                                    question.setAnswerSyncStatus(SyncStatus.已同步);
                                    questionAnswerAdapter.notifyItemChanged(questionList.indexOf(question));

                                    // Only accepted answers lower the count. When it reaches zero,
                                    // one success toast is shown and the sync button is hidden.
                                    notSyncQty--;
                                    if (notSyncQty <= 0) {
                                        ToastUtil.success(mThis, "同步成功！");
                                        binding.sync.setVisibility(View.GONE);
                                    }

                                    isSyncQtyChanged = true;
                                }
                            } else {
                                // Codes -3, -4, -5 and -11 get special handling. -3 returns -1 and
                                // shows a load error, -4 shows the server message, -5 opens the
                                // auto-submit dialog, -11 is silent, and any other code names the
                                // question's sort number in an error toast.
                                if (code == -3) {
                                    finishPage(-1);
                                    mThis.loadError(message);
                                } else if (code == -4) {
                                    ToastUtil.error(mThis, message);
                                } else if (code == -5) {
                                    showDialogAutoSubmit();
                                } else if (code != -11) {
                                    ToastUtil.error(mThis, String.format("第%s题同步失败！", question.getSortNUM()));
                                }
                            }
                        }
                )
                .post(Urls.SAVE_ONLINE_EXAM_ANSWER);
    }

    private void getAnswerDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("answerID", answerID);

        mThis.loading();
        new ApiRequest<OTExamQuestionApiModel<OTExerciseModel>>() {
        }
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, result) -> {
                    mThis.endProgress();

                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        // The exam, marked flag and list are all replaced from the reply before
                        // binding, which then uses the non-preview title branch.
                        exam = result.getExam();
                        isMarked = exam.isMarked();
                        questionList = result.getQuestionList();

                        bindData();
                    } else {
                        mThis.loadError(message);
                    }
                })
                .get(Urls.GET_PAPER_ANSWER_DETAIL);
    }

    /**
     * manual is true from the confirm dialog, which shows progress and lets checkResult report
     * errors; it is false from the countdown finish. A successful manual submit goes straight to
     * the detail page, while the automatic one shows the auto-submit dialog first.
     */
    private void submitExam(boolean manual) {
        Map<String, Object> params = new HashMap<>();
        params.put("examID", exam.getExamID());
        params.put("deviceCode", DeviceUtil.getDeviceId(mThis));

        if (manual) {
            mThis.submitting();
        }

        new ApiRequest<Integer>() {
        }
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, result) -> {
                    if (manual) {
                        mThis.endProgress();
                    }

                    if (CommonFunction.checkResult(mThis, code, message, manual)) {
                        // The server's returned ID replaces answerID.
                        answerID = result;
                        if (manual) {
                            finishAndJumpToDetail();
                        } else {
                            showDialogAutoSubmit();
                        }
                    }
                })
                .post(Urls.SUBMIT_ONLINE_EXAM_ANSWER);
    }

    /**
     * Static, with a weak reference, so pending timer messages do not keep a finished activity
     * alive; messages for a collected activity are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<OTOnlineExamDetailActivity> activityWR;

        private MyHandler(OTOnlineExamDetailActivity activity) {
            activityWR = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            OTOnlineExamDetailActivity activity = activityWR.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case MSG_COUNT_DOWN_TICK:
                    // obj is the boxed long that onTickTimer passed to obtainMessage.
                    long millisUntilFinished = (Long) msg.obj;
                    OTUtils.refreshRemainTime(activity.binding.includeExerciseTop.exerciseTop, millisUntilFinished);

                    break;
                case MSG_COUNT_DOWN_FINISH:
                    // Countdown end triggers the non-manual submit path, with no progress
                    // indicator.
                    activity.submitExam(false);
                    break;
            }
        }
    }
}
