/*
 * Consent screen shown before an exam: it displays the exam's consent title and text and keeps the
 * confirm button disabled for App.getConsentTime() seconds. On entry afterInit checks whether the
 * exam has started and prefetches the question list into questionList, using type 3 once started
 * and 1 before. Confirming saves consent for the user and exam, then opens the answer screen with
 * the prefetched questions, or rechecks the start time and goes to the wait screen or fetches
 * started questions first. Countdown ticks from CommonCountDownTimer reach the button through
 * MyHandler.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.CommonConsentBinding;
import com.cylavik.eq.student.model.feature.online_teaching.OTExamQuestionApiModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.timer.CommonCountDownTimer;
import com.cylavik.eq.student.support.volley.ApiRequest;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OTOnlineExamBeforeActivity extends BaseActivity {
    private static final int MSG_COUNT_DOWN_TICK = 1;
    private static final int MSG_COUNT_DOWN_FINISH = 2;
    private static final Class<OTOnlineExamBeforeActivity> mClass = OTOnlineExamBeforeActivity.class;
    private static final String ARG_EXAM = "exam";
    private CommonConsentBinding binding;
    private OTExerciseModel exam;
    private List<OTQuestionModel> questionList;
    /**
     * Countdown length in seconds, read in beforeInit before initView shows it on the button.
     */
    private int consentTime;
    private MyHandler handler;
    private CommonCountDownTimer timer;
    /**
     * Set by afterInit's start check and by getBegunQuestionListAndStart; decides whether
     * confirming skips the second start-time check.
     */
    private boolean examHasBegun;

    public static void startActivity(final BaseActivity activity, final OTExerciseModel exam) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_EXAM, exam);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.common_consent);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("同意书");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        // Expects the exam extra put by startActivity; it is dereferenced right away for the
        // title.
        exam = (OTExerciseModel) intent.getSerializableExtra(ARG_EXAM);
        super.setPageTitle(exam.getExamBeforeTitle());
        handler = new MyHandler(this);
        consentTime = App.getConsentTime();
    }

    @Override
    protected void initView() {
        binding.next.setEnabled(false);
        binding.next.setText(String.format("已阅并同意（%s秒）", consentTime));
    }

    @Override
    protected void initEvent() {
        binding.next.setOnClickListener(view -> {
            CommonFunction.saveOnlineExamConsent(mLoginInfo.getUserID(), exam.getExamID());
            if (examHasBegun) {
                // Uses the questions prefetched with type 3, and finishes so back does not return
                // to the consent screen.
                OTOnlineExamAnswerActivity.startActivity(mThis, exam, questionList, true);
                mThis.finish();
            } else {
                mThis.loading();
                // Time may have passed since afterInit's check, so the start is checked again
                // before choosing the next screen.
                OTUtils.judgeOnlineExamRealBegin(getRequestTag(), exam.getExamTime(), remainSeconds -> {
                    mThis.endProgress();
                    if (remainSeconds > 0) {
                        // The wait screen gets the questions prefetched with type 1.
                        OTOnlineExamWaitActivity.startActivity(mThis, exam, questionList, remainSeconds);
                        mThis.finish();
                    } else {
                        getBegunQuestionListAndStart();
                    }
                });
            }
        });
    }

    /**
     * Fetches type 3 questions together with the server's begin time; on a failed response the
     * loading indicator is dismissed and the user stays on this screen.
     */
    private void getBegunQuestionListAndStart() {
        mThis.loading();
        Map<String, Object> params = new HashMap<>();
        params.put("examID", exam.getExamID());
        params.put("type", 3);
        new ApiRequest<OTExamQuestionApiModel>() {
        }
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, msg, model) -> {
                    mThis.endProgress();
                    if (CommonFunction.checkResultSilently(mThis, code, msg)) {
                        examHasBegun = true;
                        // The server begin time replaces the one set from examTime in the list
                        // screen.
                        exam.setExamBeginTime(model.getBeginTime());
                        questionList = model.getQuestionList();
                        OTOnlineExamAnswerActivity.startActivity(mThis, exam, questionList, true);
                        mThis.finish();
                    }
                })
                .get(Urls.GET_QUESTION_OR_ANSWER_FOR_ONLINE_EXAM);
    }

    @Override
    protected void initData() {
        binding.content.setText(exam.getExamBeforeContent());
        startTimer(consentTime);
    }

    @Override
    protected void afterInit() {
        // Runs the start check once on entry so the prefetch can ask for the right question type.
        OTUtils.judgeOnlineExamRealBegin(getRequestTag(), exam.getExamTime(), remainSeconds -> {
            examHasBegun = remainSeconds <= 0;
            // 获取题目列表（已开考时一并获取开考时间）
            getQuestionList();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and finish messages after the screen is gone.
        stopTimer();
    }

    /**
     * An existing timer is reused; total is in seconds with a 1000 ms interval.
     */
    private void startTimer(int total) {
        if (timer == null) {
            timer = new CommonCountDownTimer(total, 1000) {
                @Override
                protected void onTickTimer(final long remainSecond) {
                    // Ticks are posted through the handler and applied to the button in
                    // handleMessage.
                    handler.obtainMessage(MSG_COUNT_DOWN_TICK, remainSecond).sendToTarget();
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
        if (timer == null) return;
        timer.cancel();
        timer = null;
    }

    private void getQuestionList() {
        Map<String, Object> params = new HashMap<>();
        params.put("examID", exam.getExamID());
        // 3 requests questions for a started exam, 1 requests them before start.
        params.put("type", examHasBegun ? 3 : 1);
        new ApiRequest<OTExamQuestionApiModel>() {
        }
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, msg, model) -> {
                    if (CommonFunction.checkResultSilently(mThis, code, msg)) {
                        // Begin time is only taken from the response once the exam has started.
                        if (examHasBegun) exam.setExamBeginTime(model.getBeginTime());
                        questionList = model.getQuestionList();
                    }
                })
                .get(Urls.GET_QUESTION_OR_ANSWER_FOR_ONLINE_EXAM);
    }

    @SuppressLint("SetTextI18n")
    private static class MyHandler extends Handler {
        /**
         * Held weakly so queued countdown messages do not keep a destroyed activity alive;
         * handleMessage drops messages once it has been collected.
         */
        private WeakReference<OTOnlineExamBeforeActivity> activityWR;

        private MyHandler(OTOnlineExamBeforeActivity activity) {
            activityWR = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OTOnlineExamBeforeActivity activity = activityWR.get();
            if (activity == null) return;
            switch (msg.what) {
                case MSG_COUNT_DOWN_TICK:
                    long remainSecond = (long) msg.obj;
                    activity.binding.next.setText(String.format("已阅并同意（%s秒）", remainSecond));
                    break;
                case MSG_COUNT_DOWN_FINISH:
                    // The button stays disabled until the countdown ends.
                    activity.binding.next.setEnabled(true);
                    activity.binding.next.setText("已阅并同意");
                    break;
            }
        }
    }
}
