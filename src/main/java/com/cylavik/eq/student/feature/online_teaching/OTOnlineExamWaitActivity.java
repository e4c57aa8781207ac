/*
 * Counts down to the start of an exam and then opens the answer screen with the exam and its
 * questions. The exam travels as a Serializable extra, the question list as Gson JSON and the
 * remaining time as an int. initData shows the exam details and starts a CommonCountDownTimer,
 * whose ticks and finish are posted through a static Handler that holds the activity weakly.
 * afterInit fetches the questions only when none were passed in. On finish, the handler starts
 * OTOnlineExamAnswerActivity with whatever questionList holds at that moment and closes this
 * screen; onDestroy cancels the timer.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.OtExerciseCountDownBinding;
import com.cylavik.eq.student.model.feature.online_teaching.OTExamQuestionApiModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.support.timer.CommonCountDownTimer;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.DateUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：考前倒计时界面，倒计时结束后进入在线考试作答界面
 * <p>
 * 未传入试题列表时，在此界面请求考试试题。
 */

public class OTOnlineExamWaitActivity extends BaseActivity{
    private static final String ARG_EXAM = "exam";
    private static final String ARG_REMAINING_TIME = "remaining_time";
    private static final String ARG_QUESTION_LIST = "question_list";

    private static final int MSG_COUNT_DOWN_TICK = 1;
    private static final int MSG_COUNT_DOWN_FINISH = 2;

    private static final Class<OTOnlineExamWaitActivity> mClass = OTOnlineExamWaitActivity.class;

    private OtExerciseCountDownBinding binding;
    private OTExerciseModel exam;   // 某次考试
    private List<OTQuestionModel> questionList; // 某次考试的试题列表
    /**
     * Passed straight to the timer as its duration; it defaults to 1 when the extra is missing.
     */
    private int remainingTime;  // 距离考试开始的时间差
    private CommonCountDownTimer timer;
    private MyHandler handler;

    /**
     * 有时会不知道具体的 question 试题集合
     */
    public static void startActivity(BaseActivity activity, OTExerciseModel exam, int remainingTime) {
        // Passing a null list makes this screen fetch the questions itself in afterInit.
        startActivity(activity, exam, null, remainingTime);
    }

    public static void startActivity(BaseActivity activity, OTExerciseModel exam, List<OTQuestionModel> questionList, int remainingTime) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_EXAM, exam);
        // Gson turns a null list into the JSON text "null", which beforeInit reads back as null.
        intent.putExtra(ARG_QUESTION_LIST, GsonUtil.getGson().toJson(questionList));
        intent.putExtra(ARG_REMAINING_TIME, remainingTime);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise_count_down);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setTransPageTop();
        super.setPageTitle("考前倒计时");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        exam = (OTExerciseModel) intent.getSerializableExtra(ARG_EXAM);
        // A missing list comes back as null here, and that null is what makes afterInit request
        // the questions.
        questionList = GsonUtil.getGson().fromJson(intent.getStringExtra(ARG_QUESTION_LIST), new TypeToken<List<OTQuestionModel>>(){}.getType());
        remainingTime = intent.getIntExtra(ARG_REMAINING_TIME, 1);
        // The timer callbacks post to this handler, which uses the looper of the thread that
        // creates it, so the view updates in handleMessage run there.
        handler = new MyHandler(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        binding.examName.setText(exam.getPaperName());
        binding.examTime.setText(DateUtil.formatNormalDateTime(exam.getExamTime()));
        if (StringUtil.isStringNotEmpty(exam.getDescription())){
            binding.descriptionArea.setVisibility(View.VISIBLE);
            binding.description.setText(exam.getDescription());
        }
        startTimer(remainingTime);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void afterInit() {
        // Questions passed in by the caller are used as they are, with no request made.
        if (questionList == null){
            getQuestionList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks; any message already queued still reaches the handler,
        // which checks whether the activity is still reachable through its weak reference.
        stopTimer();
    }

    private void startTimer(int countDownTime) {
        // The timer is built only once, so a second call restarts the existing timer with its
        // original duration and ignores the new argument.
        if (timer == null) {
            timer = new CommonCountDownTimer(countDownTime, 1000) {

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
        if (timer == null) return;
        timer.cancel();
        // Clearing the field lets a later startTimer build a fresh timer.
        timer = null;
    }

    /**
     * 拿考试的题目
     */
    private void getQuestionList(){
        Map<String, Object> params = new HashMap<>();
        params.put("examID", exam.getExamID());
        params.put("type", 1);  // 1、题目

        new ApiRequest<OTExamQuestionApiModel>(){}.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((status, msg, data) -> {
                    // On failure questionList stays null; if the countdown ends before this
                    // response arrives, the answer screen receives a null list.
                    if (CommonFunction.checkResultSilently(mThis, status, msg)){
                        questionList = data.getQuestionList();
                    }
                }).get(Urls.GET_QUESTION_OR_ANSWER_FOR_ONLINE_EXAM);
    }

    /**
     * Being static and holding only a WeakReference, the handler does not keep a closed activity
     * alive through queued messages, and handleMessage returns early once the activity is gone.
     */
    private static class MyHandler extends Handler {
        private WeakReference<OTOnlineExamWaitActivity> activityWR;

        private MyHandler(OTOnlineExamWaitActivity activity){
            super();
            activityWR = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OTOnlineExamWaitActivity activity = activityWR.get();
            if (activity == null) return;

            switch (msg.what){
                case MSG_COUNT_DOWN_TICK:
                    // obtainMessage boxed the tick value into a Long, which is unboxed here.
                    long millisUntilFinished = (long) msg.obj;
                    activity.binding.time.setText(DateUtil.formatHMS(millisUntilFinished, true));
                    break;
                case MSG_COUNT_DOWN_FINISH:
                    ToastUtil.tip(activity, "考试开始！");
                    OTOnlineExamAnswerActivity.startActivity(activity, activity.exam, activity.questionList, false);
                    activity.finish();
                    break;
            }
        }
    }

}
