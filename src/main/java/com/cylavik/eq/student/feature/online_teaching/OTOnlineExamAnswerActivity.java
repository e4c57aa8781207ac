/*
 * Runs the screen where a student answers an online exam. Questions come either as JSON in the
 * launching intent or from a server request, and bindData then builds the id index, fills the
 * one-per-page list and the jump panel, and starts a countdown to the exam end time. Each answer
 * is saved to the server on a background thread when the student leaves a question. Preview,
 * submit and back first save the shown question and then run their follow-up through
 * operationFunction. Timer ticks and request errors reach the UI through a weakly held Handler,
 * and when the countdown ends the current answer is saved and the exam is submitted without
 * asking.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.OtExerciseAnswerBinding;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.SyncStatus;
import com.cylavik.eq.student.model.enums.UploadStatus;
import com.cylavik.eq.student.model.feature.online_teaching.OTExamQuestionApiModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.gallery.GalleryUtil;
import com.cylavik.eq.student.support.gallery.GalleryViewer;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.support.gallery.OnGalleryChangedListener;
import com.cylavik.eq.student.support.interfaces.CallbackFunction;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.support.span.SpanUtil;
import com.cylavik.eq.student.support.timer.CommonCountDownTimer;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.DateUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.ImageUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OTOnlineExamAnswerActivity extends BaseActivity {
    private static final Class<OTOnlineExamAnswerActivity> mClass = OTOnlineExamAnswerActivity.class;
    private static final String TAG = mClass.getSimpleName();

    /**
     * Intent extra keys written by startActivity and read back in beforeInit.
     */
    private static final String ARG_EXAM = "exam";
    private static final String ARG_QUESTION_LIST = "question_list";
    private static final String ARG_NEED_SERVER_TIME = "need_server_time";

    /**
     * Message codes for MyHandler; each one is handled in its handleMessage switch.
     */
    private static final int MSG_COUNT_DOWN_TICK = 1;
    private static final int MSG_COUNT_DOWN_FINISH = 2;
    private static final int MSG_LOAD_ERROR = 3;
    private static final int MSG_TOAST_ERROR = 4;
    private static final int MSG_AUTO_SUBMIT = 5;
    private static final int MSG_GET_QUESTION = 8;
    private static final int MSG_END_PROGRESS = 9;

    private OtExerciseAnswerBinding binding;
    private OTExerciseModel exam;
    private List<OTQuestionModel> questionList;
    /**
     * Index from question id to the same objects held in questionList. It stays null until
     * bindData runs, and several methods treat null as "questions not loaded yet".
     */
    private SparseArray<OTQuestionModel> questionArray;
    /**
     * Id of the question on the shown page. saveAnswer compares a finished save with it to decide
     * whether the waiting follow-up may run.
     */
    private int currentQuestionID;
    private QuestionAdapter answerQuestionAdapter;
    private PagerGridLayoutManager layoutManager;
    /**
     * Pending follow-up set by saveCurrentAnswer. executeOperationFunction clears it and runs it
     * once, and null means nothing is waiting.
     */
    private CallbackFunction operationFunction;
    private Drawable expandUpDrawable;
    private Drawable expandDownDrawable;
    private OTJumpQuestionFragment fragment;
    private FragmentManager fragmentManager;
    private GalleryViewer galleryViewer;
    private MyHandler handler;
    private int totalQty;
    /**
     * Paging counts from beginOnlineExam. currentPageIndex is the last page handed to
     * continueGetPageQuestion, and the handler fetches the page after it.
     */
    private int totalPage;
    private int pageSize;
    private int currentPageIndex;
    /**
     * Answer record id, set from server responses and from the auto-submit message payload.
     */
    private int answerID;
    /**
     * Server time snapshot, used for the remaining time in bindData and the consumed time in the
     * submit dialog.
     */
    private Date nowTime;
    private Date startTime;
    private CommonCountDownTimer timer;
    private boolean needServerTime;
    /**
     * Updated by the guide callback; back presses are ignored while it is true.
     */
    private boolean isGuideShowing;

    private CenterConfirmDialog dialogConfirmSubmit;
    private CenterConfirmDialog dialogAutoSubmit;

    /**
     * Passing a null list makes the new screen fetch its questions and server time from the server
     * in initData.
     */
    public static void startActivity(BaseActivity activity, OTExerciseModel exam) {
        startActivity(activity, exam, null, false);
    }

    public static void startActivity(BaseActivity activity, OTExerciseModel exam,
                                     List<OTQuestionModel> questionList,
                                     boolean needServerTime) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_EXAM, exam);
        // The list travels as a JSON string and Gson rebuilds it in beforeInit, so the new screen
        // works on its own objects.
        intent.putExtra(ARG_QUESTION_LIST, GsonUtil.getGson().toJson(questionList));
        intent.putExtra(ARG_NEED_SERVER_TIME, needServerTime);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.settleSoftInput();
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise_answer);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("在线考试");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1202 is the request code used to open the detail page. Results other than RESULT_OK
        // are ignored.
        if (1202 == requestCode && RESULT_OK == resultCode) {
            // A missing extra also reads as -1 and closes this screen. The value -2 means refresh
            // the list without moving to a question.
            int currentQuestionID = data.getIntExtra("question_id", -1);
            String syncQuestionListJson = data.getStringExtra("sync_question_list");
            List<OTQuestionModel> syncQuestionList = GsonUtil.getGson()
                    .fromJson(syncQuestionListJson,
                            new TypeToken<List<OTQuestionModel>>() {
                            }.getType());
            if (currentQuestionID == -1) {
                finish();
            } else {
                if (syncQuestionList != null && !syncQuestionList.isEmpty()) {
                    for (OTQuestionModel question : syncQuestionList) {
                        // Only the request counter and the sync status are copied back, so the
                        // local answers stay as they are. Keeping requestNum in step matters
                        // because saveAnswer marks a save synced only while its number is still
                        // the latest.
                        OTQuestionModel target = questionArray.get(question.getQuestionID());
                        target.setRequestNum(question.getRequestNum());
                        target.setAnswerSyncStatus(question.getAnswerSyncStatus());
                    }
                }
                answerQuestionAdapter.notifyDataSetChanged();
                if (currentQuestionID != -2) {
                    jumpToQuestion(questionArray.get(currentQuestionID));
                }
            }
        }
    }

    @Override
    protected void beforeInit() {
        // The handler is created here so it exists before any timer tick or request result is
        // posted to it.
        Intent intent = getIntent();
        exam = (OTExerciseModel) intent.getSerializableExtra(ARG_EXAM);
        String questionListJson = intent.getStringExtra(ARG_QUESTION_LIST);
        questionList = GsonUtil.getGson()
                .fromJson(questionListJson,
                        new TypeToken<List<OTQuestionModel>>() {
                        }.getType());
        needServerTime = intent.getBooleanExtra(ARG_NEED_SERVER_TIME, false);
        expandUpDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_expand_up);
        expandDownDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_expand_down);
        handler = new MyHandler(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = new Bundle();
        bundle.putInt(OTJumpQuestionFragment.ARG_TYPE, OTJumpQuestionFragment.TYPE_OT_ONLINE_EXAM);
        // The jump panel is added hidden once and then toggled with show/hide transactions, so its
        // state survives each toggle.
        fragment = OTJumpQuestionFragment.newInstance(OTJumpQuestionFragment.class, bundle);
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.panel_container, fragment)
                .hide(fragment)
                .commit();
        binding.collect.setVisibility(View.GONE);
        binding.preview.setVisibility(View.VISIBLE);
        binding.submit.setVisibility(View.VISIBLE);
        binding.resultArea.setVisibility(View.GONE);
        // One row and one column per page, with continuous scroll off. Together with the snap
        // helper, each swipe lands on exactly one question, so a page index equals a position in
        // questionList.
        layoutManager = new PagerGridLayoutManager(1, 1, PagerGridLayoutManager.HORIZONTAL);
        layoutManager.setAllowContinuousScroll(false);
        binding.answerQuestion.setLayoutManager(layoutManager);
        answerQuestionAdapter = new QuestionAdapter(QuestionAdapter.TYPE_ANSWER_QUESTION);
        answerQuestionAdapter.setGalleryChangedListener(new OnGalleryChangedListener<OTQuestionModel>() {
            @Override
            public void onGalleryAdd(List<ImageModel> images, OTQuestionModel question) {
                refreshUploadImageCount();
                if (question.getAnswerImageGalleryID() == null) {
                    saveAnswer(currentQuestionID, question, images);
                } else {
                    uploadImageAsync(currentQuestionID, question.getAnswerImageGalleryID(), images);
                }
            }

            @Override
            public void onGalleryRemove(ImageModel imageModel, OTQuestionModel item) {
                // Only images that finished uploading and have a remote path are deleted on the
                // server. Images that are not yet uploaded just change the pending count. Uploaded
                // images with an empty path cause no action.
                if (UploadStatus.Upload_Succeed.equals(imageModel.getUploadStatus())
                        && StringUtil.isStringNotEmpty(imageModel.getRemotePath())) {
                    deleteImage(item.getAnswerImageGalleryID(), imageModel.getName());
                } else if (!UploadStatus.Upload_Succeed.equals(imageModel.getUploadStatus())) {
                    refreshUploadImageCount();
                }
            }

            @Override
            public void onGalleryReupload(ImageModel image, OTQuestionModel question) {
                List<ImageModel> list = Collections.singletonList(image);
                if (question.getAnswerImageGalleryID() == null) {
                    saveAnswer(currentQuestionID, question, list);
                } else {
                    uploadImageAsync(currentQuestionID, question.getAnswerImageGalleryID(), list);
                }
            }
        });
        // The viewer is kept so onGrantedPermissionResult can open its gallery once request 2101
        // is granted.
        answerQuestionAdapter.setPermissionGranter(galleryViewer -> {
            this.galleryViewer = galleryViewer;
            needPermission(2101,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        answerQuestionAdapter.bindToRecyclerView(binding.answerQuestion);
        new PagerGridSnapHelper().attachToRecyclerView(binding.answerQuestion);
    }

    @Override
    protected void initEvent() {
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            // Stays false until the layout reports a page size above zero, so page selections
            // during the first layout do not trigger a save.
            private boolean canPager;

            @Override
            public void onPageSelect(int pageIndex) {
                if (canPager) {
                    // Saves the question being left while currentQuestionID still holds its id,
                    // and only then switches to the new page's question.
                    saveAnswerAsync(currentQuestionID);
                    OTQuestionModel question = questionList.get(pageIndex);
                    question.setAnswerToLocalAndOption();
                    // Posted so the adapter refresh runs after the pager callback, not during the
                    // scroll that fired it.
                    binding.answerQuestion.post(() -> answerQuestionAdapter.notifyDataSetChanged());
                    currentQuestionID = question.getQuestionID();
                    refreshCurrentQuestionNo();
                }
            }

            @Override
            public void onPageSizeChanged(int pageSize) {
                if (pageSize > 0) {
                    canPager = true;
                }
            }
        });
        // Saves first; the detail screen returns its result under request code 1202, which
        // onActivityResult handles.
        binding.preview.setOnClickListener(v -> saveCurrentAnswer(() ->
                OTOnlineExamDetailActivity.startActivityForResult(mThis, 1202, exam, questionList)));
        binding.submit.setOnClickListener(v -> saveCurrentAnswer(this::showDialogConfirmSubmit));
        binding.mask.setOnClickListener(v -> hideFragmentAndMask());
        // Toggles the jump panel, scrolling it to the current question before showing it together
        // with the mask and the down icon.
        binding.jumpQuestion.setOnClickListener(v -> {
            if (fragment.isRealVisible()) {
                hideFragmentAndMask();
            } else {
                fragment.scrollToQuestion(currentQuestionID);
                binding.mask.setVisibility(View.VISIBLE);
                binding.jumpIcon.setImageDrawable(expandDownDrawable);
                fragmentManager.beginTransaction()
                        .show(fragment)
                        .commit();
            }
        });
        // The question being left is saved before the panel closes and the list jumps to the
        // picked one.
        fragment.setOnItemClickListener(data -> {
            saveAnswerAsync(currentQuestionID);
            hideFragmentAndMask();
            jumpToQuestion(data);
        });
    }

    @Override
    protected void initData() {
        // The title shows the exam end time in a smaller second line.
        super.setPageTitle(new SpanUtil(mThis)
                .append("考试答题")
                .append(String.format("\n结束时间：%s",
                        DateUtil.formatTimeMinute(exam.getExamEndTime())))
                .setFontSize(11, true)
                .create());
        // Three start paths: no list fetches questions from the server, which also supplies the
        // current time. A list with needServerTime fetches only the server time. Otherwise the
        // exam's own time is used as now.
        if (questionList == null) {
            getQuestionList();
        } else {
            if (needServerTime) {
                getServerTime();
            } else {
                nowTime = exam.getExamTime();
                // Posted so bindData runs on a later main-loop pass, after the first layout of the
                // view the guide is anchored to.
                binding.jumpQuestion.post(this::bindData);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed while the guide is showing. Before the questions are loaded
        // back leaves at once. Otherwise an open jump panel is closed first, before leaving offers
        // to submit.
        if (!isGuideShowing) {
            if (questionArray == null) {
                finish();
            } else if (fragment != null && fragment.isRealVisible()) {
                hideFragmentAndMask();
            } else {
                saveCurrentAnswer(this::showDialogConfirmSubmit);
            }
        }
    }

    @Override
    public void pageBack(View v) {
        // Behaves like back, but without the guide and panel checks.
        if (questionArray == null) {
            finish();
            return;
        }
        saveCurrentAnswer(this::showDialogConfirmSubmit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no tick or finish message is posted after the screen is gone.
        stopTimer();
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void onGrantedPermissionResult(int requestCode) {
        super.onGrantedPermissionResult(requestCode);
        if (galleryViewer != null) {
            galleryViewer.openGallery();
        }
    }

    /**
     * An existing timer is reused. Ticks every 1000 ms, and each tick and the finish are forwarded
     * to the handler so the UI work runs on its thread. The value passed is the remaining seconds
     * computed in bindData.
     */
    private void startTimer(long remainTime) {
        if (timer == null) {
            timer = new CommonCountDownTimer(remainTime, 1000) {
                @Override
                protected void onTickTimer(long millisUntilFinished) {
                    handler.obtainMessage(MSG_COUNT_DOWN_TICK, millisUntilFinished)
                            .sendToTarget();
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
        if (timer == null) {
            return;
        }
        timer.cancel();
        // Cleared so a later startTimer builds a fresh timer.
        timer = null;
    }

    private void showDialogConfirmSubmit() {
        // Fetches the server time again so the consumed time shown in the dialog is current when
        // it opens.
        mThis.loading();
        CommonFunction.getServerTime(getRequestTag(), nowTime -> {
            mThis.endProgress();
            this.nowTime = nowTime;
            showDialogConfirmSubmitInternal();
        });
    }

    private void showDialogConfirmSubmitInternal() {
        // Any earlier confirm dialog is dismissed so only one is on screen. Its three actions are
        // submit, open the detail screen, and jump to the first unfinished question, where -1
        // means there is none.
        if (dialogConfirmSubmit != null
                && dialogConfirmSubmit.isShowing()) {
            dialogConfirmSubmit.dismiss();
        }
        dialogConfirmSubmit = OTUtils.createConfirmSubmitExamDialog(
                mThis, true, getConsumingTime(), true,
                OTUtils.getNotCompleteAnswerCount(questionList),
                OTUtils.getNotSyncAnswerCount(questionList),
                dialog -> submitExam(true),
                dialog -> OTOnlineExamDetailActivity.startActivityForResult(mThis, 1202, exam, questionList),
                dialog -> {
                    int questionID =
                            OTUtils.getFirstNotCompleteQuestionID(questionList);
                    if (questionID != -1) {
                        jumpToQuestion(questionArray.get(questionID));
                    }
                });
        dialogConfirmSubmit.show();
    }

    private void showDialogAutoSubmit() {
        // Built once and reused; its action leaves for the detail screen.
        if (dialogAutoSubmit == null) {
            dialogAutoSubmit = OTUtils.createAutoSubmitExamDialog(
                    mThis, dialog -> finishAndJumpToDetail());
        }
        dialogAutoSubmit.show();
    }

    private int getConsumingTime() {
        // Elapsed seconds from the exam start to nowTime, for example a start of 10:00:00 and a
        // now of 10:30:00 give 1,800,000 ms and so 1800. Requires bindData to have set startTime.
        return (int) (nowTime.getTime() - startTime.getTime()) / 1000;
    }

    private void jumpToQuestion(OTQuestionModel question) {
        // indexOf uses equals, so the target must be one of the list's own objects.
        int position = questionList.indexOf(question);
        binding.answerQuestion.scrollToPosition(position);
    }

    private void hideFragmentAndMask() {
        // Only when visible: restores the up icon and hides the mask, the reverse of the jump
        // button's show step.
        if (fragment.isRealVisible()) {
            fragmentManager.beginTransaction()
                    .hide(fragment)
                    .commit();
            binding.jumpIcon.setImageDrawable(expandUpDrawable);
            binding.mask.setVisibility(View.INVISIBLE);
        }
    }

    private void bindData() {
        OTUtils.showGuide(mThis, isGuideShowing -> this.isGuideShowing = isGuideShowing,
                binding.jumpQuestion);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(exam.getExamEndTime());
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(nowTime);
        // Remaining seconds to the end, for example an end of 11:00:00 and a now of 10:58:30 give
        // 90,000 ms and so 90. A now past the end gives a negative value.
        long remainTime = (endCalendar.getTimeInMillis() - nowCalendar.getTimeInMillis()) / 1000;
        OTUtils.ExerciseExamTitleModel titleModel = new OTUtils.ExerciseExamTitleModel();
        titleModel.mainTitle = exam.getPaperName();
        titleModel.subTitle = String.format("课程：%s", exam.getCourseName());
        titleModel.isExam = true;
        titleModel.remainTime = remainTime;
        titleModel.totalScore = exam.getFullScore();
        OTUtils.bindExerciseExamTitle(mThis, binding.includeExerciseTop.exerciseTop, titleModel);
        // Taken from the exam after getQuestionList may have replaced it with the server's begin
        // time.
        startTime = exam.getExamBeginTime();
        startTimer(remainTime);
        OTUtils.setAnswerToLocalAndOption(questionList, true);
        answerQuestionAdapter.replaceData(questionList);
        fragment.setQuestions(questionList);
        // The index is rebuilt from scratch so it points at the current list objects.
        questionArray = new SparseArray<>();
        for (OTQuestionModel question : questionList) {
            questionArray.put(question.getQuestionID(), question);
        }
        // Requires a non-empty list; the first question becomes current.
        currentQuestionID = questionList.get(0).getQuestionID();
        refreshCurrentQuestionNo();
    }

    private void receivedPageQuestion(List<OTQuestionModel> pageQuestionList, int pageIndex) {
        OTUtils.setAnswerToLocalAndOption(pageQuestionList);
        int size = pageQuestionList.size();
        // Pages are 1-based, so page 3 with a size of 10 fills slots 20 to 29. The list must
        // already hold that many entries, because set does not grow it.
        int offsetSum = (pageIndex - 1) * pageSize;
        for (int i = 0; i < size; i++) {
            questionList.set(offsetSum + i, pageQuestionList.get(i));
        }
        // The page's objects replace the old ones, so the id index and both views are rebuilt to
        // point at them.
        questionArray = new SparseArray<>();
        for (OTQuestionModel question : questionList) {
            questionArray.put(question.getQuestionID(), question);
        }
        answerQuestionAdapter.replaceData(questionList);
        fragment.setQuestions(questionList);
    }

    private void continueGetPageQuestion(int pageIndex) {
        currentPageIndex = pageIndex;
        // Stops once the given page reaches totalPage. For example, with 3 pages, page 1 leads to
        // page 2, page 2 leads to page 3, and page 3 stops.
        if (pageIndex >= totalPage) {
            return;
        }
        // A random delay of 0 to 3000 ms before the handler asks for the next page.
        int delay = (int) (Math.random() * 3000);
        handler.sendEmptyMessageDelayed(MSG_GET_QUESTION, delay);
    }

    private void refreshCurrentQuestionNo() {
        OTQuestionModel question = questionArray.get(currentQuestionID);
        // Shows the 1-based position over the total, for example "3/20".
        binding.currentQuestionNo.setText(String.format("%s/%s",
                questionList.indexOf(question) + 1, questionList.size()));
    }

    private void refreshUploadImageCount() {
        // Counts images across all questions that have not uploaded successfully, and hides the
        // badge when none remain.
        int size = OTUtils.getNotUploadSuccessCount(questionList);
        if (size > 0) {
            binding.uploadImageCount.setVisibility(View.VISIBLE);
            binding.imageCount.setText(String.valueOf(size));
        } else {
            binding.uploadImageCount.setVisibility(View.GONE);
        }
    }

    private void saveCurrentAnswer(CallbackFunction function) {
        // The wrapper clears itself before running, so the follow-up runs once. A newer call
        // replaces any follow-up still waiting.
        operationFunction = () -> {
            operationFunction = null;
            if (function != null) {
                function.callback();
            }
        };
        saveAnswerAsync(currentQuestionID);
    }

    private void saveAnswerAsync(int questionID) {
        // Before the questions are loaded nothing can be saved, so a waiting preview or submit
        // is dropped.
        if (questionArray == null) {
            operationFunction = null;
            return;
        }
        // The progress shows only when a follow-up waits on this save; plain page-change saves run
        // silently.
        if (operationFunction != null) {
            mThis.showProgress("保存中...");
        }
        // On a worker thread, the chosen options are copied into the local answer. The answer is
        // sent only if it is still unsynced or has changed, and otherwise the waiting follow-up
        // runs at once.
        new Thread(() -> {
            OTQuestionModel question = questionArray.get(questionID);
            question.setLocalAnswerFromOption();
            if (question.isAnswerNotSync() || question.isAnswerChanged()) {
                question.setAnswerFromLocal();
                saveAnswer(questionID, null, null);
            } else {
                executeOperationFunction();
            }
        }).start();
    }

    /**
     * A non-null question selects image mode: the server is told to handle images, the image sync
     * status is reset, and the response's payload is read as the gallery id. In answer mode, only
     * the answer sync status is reset.
     */
    private void saveAnswer(int questionID, OTQuestionModel question,
                            List<ImageModel> imageList) {
        boolean isUploadImage = question != null;
        OTQuestionModel realQuestion = questionArray.get(questionID);
        String answerJsonStr = realQuestion.getOTAnswerJson(isUploadImage);
        if (isUploadImage) {
            realQuestion.setImageSyncStatus(SyncStatus.未同步);
        } else {
            realQuestion.setAnswerSyncStatus(SyncStatus.未同步);
        }
        // Each call bumps the question's counter. A response marks the answer synced only if no
        // later save started. For example, if save 5 returns after save 6 was sent, 5 differs from
        // 6 and the status stays unsynced until 6 returns.
        int requestNum = realQuestion.getRequestNum() + 1;
        realQuestion.setRequestNum(requestNum);
        Map<String, Object> params = new HashMap<>();
        params.put("requestNum", requestNum);
        params.put("examID", exam.getExamID());
        params.put("questionID", questionID);
        params.put("dealImageFlag", (isUploadImage ? IsNotFlag.是 : IsNotFlag.否).getValue());
        params.put("answerJsonStr", answerJsonStr);
        params.put("deviceCode", DeviceUtil.getDeviceId(mThis));
        new ApiRequest<String>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, messageStr, imageGalleryIDStr) -> {
                    if (CommonFunction.checkResultSilently(mThis, code, messageStr)) {
                        if (requestNum == realQuestion.getRequestNum() && !isUploadImage) {
                            realQuestion.setAnswerSyncStatus(SyncStatus.已同步);
                        }
                        if (isUploadImage) {
                            int imageGalleryID = OTUtils.getImageGalleryIDFromJson(imageGalleryIDStr,
                                    question.getQuestionID());
                            question.setAnswerImageGalleryID(imageGalleryID);
                            uploadImageAsync(questionID, imageGalleryID, imageList);
                        }
                    } else {
                        // Code -3 ends the screen with a load error and stops the timer. Code -4
                        // shows a toast. Code -5 passes the payload as the answer id for an
                        // automatic submit. Other failures mark the images failed in image mode,
                        // or show a save-failed toast in answer mode unless the code is -11.
                        if (code == -3) {
                            handler.obtainMessage(MSG_LOAD_ERROR, messageStr).sendToTarget();
                        } else if (code == -4) {
                            handler.obtainMessage(MSG_TOAST_ERROR, messageStr).sendToTarget();
                        } else if (code == -5) {
                            handler.obtainMessage(MSG_AUTO_SUBMIT, imageGalleryIDStr).sendToTarget();
                        } else {
                            if (isUploadImage) {
                                for (ImageModel model : imageList) {
                                    model.setUploadStatus(UploadStatus.Upload_Failed);
                                }
                                binding.answerQuestion.post(() -> answerQuestionAdapter.notifyDataSetChanged());
                                handler.obtainMessage(MSG_TOAST_ERROR,
                                        String.format("第%s题有图片上传失败！",
                                                questionList.indexOf(realQuestion) + 1)).sendToTarget();
                            } else if (code != -11) {
                                handler.obtainMessage(MSG_TOAST_ERROR,
                                        String.format("第%s题作答保存失败！",
                                                questionList.indexOf(realQuestion) + 1)).sendToTarget();
                            }
                        }
                    }
                    // The follow-up runs whatever the outcome of the shown question's save, so
                    // submit or preview is never blocked by a failed save. The page-change save of
                    // the question left before does not run it.
                    if (questionID == currentQuestionID) {
                        executeOperationFunction();
                    }
                })
                .post(Urls.SAVE_ONLINE_EXAM_ANSWER);
    }

    /**
     * One thread per image. Each image is compressed with a 200 × 1024 byte limit and sent as
     * Base64.
     */
    private void uploadImageAsync(int questionID, int imageGalleryID, List<ImageModel> imageList) {
        for (ImageModel image : imageList) {
            new Thread(() -> {
                byte[] bytes = ImageUtil.encodeBitmapCompress(mThis,
                        GalleryUtil.getLocalUri(image),
                        200 * 1024L);
                // Integer division gives whole kilobytes, for example 150,000 bytes gives 146.
                double size = bytes.length / 1024;
                String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                Map<String, Object> params = new HashMap<>();
                params.put("imageGalleryID", imageGalleryID);
                params.put("fileName", image.getName());
                params.put("fileSize", size);
                params.put("fileBase64", base64);
                uploadImage(questionID, params, image);
            }).start();
        }
    }

    private void uploadImage(int questionID, Map<String, Object> params, ImageModel image) {
        // The question's image sync status is reset for every upload. It is set to synced again
        // only when isImageSaved(true, true) holds after a success.
        OTQuestionModel question = questionArray.get(questionID);
        question.setImageSyncStatus(SyncStatus.未同步);
        binding.answerQuestion.post(() -> answerQuestionAdapter.notifyDataSetChanged());
        new ApiRequest<String>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, remotePath) -> {
                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        // The full remote path joins the upload base path, the returned folder and
                        // the file name.
                        image.setRemotePath(App.getFileUploadPath() + remotePath + image.getName());
                        image.setUploadStatus(UploadStatus.Upload_Succeed);
                        refreshUploadImageCount();
                        if (question.isImageSaved(true, true)) {
                            question.setImageSyncStatus(SyncStatus.已同步);
                        }
                    } else {
                        image.setUploadStatus(UploadStatus.Upload_Failed);
                        handler.obtainMessage(MSG_TOAST_ERROR,
                                String.format("第%s题有图片上传失败！",
                                        questionList.indexOf(question) + 1)).sendToTarget();
                    }
                    binding.answerQuestion.post(() -> answerQuestionAdapter.notifyDataSetChanged());
                })
                .post(Urls.UPLOAD_IMAGE);
    }

    /**
     * The server result is only checked silently; the local gallery is not changed here.
     */
    private void deleteImage(int imageGalleryID, String fileName) {
        Map<String, Object> params = new HashMap<>();
        params.put("imageGalleryID", imageGalleryID);
        params.put("fileName", fileName);
        new ApiRequest<Object>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, o) -> CommonFunction.checkResultSilently(mThis, code, message))
                .post(Urls.DELETE_IMAGE);
    }

    private void executeOperationFunction() {
        // The function is read and cleared first so it runs once. Because this can be called from
        // a worker thread, ending the progress goes through the handler and the callback runs on
        // the UI thread.
        CallbackFunction function = operationFunction;
        if (function != null) {
            operationFunction = null;
            handler.sendEmptyMessage(MSG_END_PROGRESS);
            runOnUiThread(function::callback);
        }
    }

    /**
     * checkResult true is the student's own submit: progress and result messages are shown, then
     * the detail screen opens. False is the timer's automatic submit: it runs quietly and shows
     * the auto-submit dialog instead. The timer stops on success in both cases.
     */
    private void submitExam(boolean checkResult) {
        Map<String, Object> params = new HashMap<>();
        params.put("examID", exam.getExamID());
        params.put("deviceCode", DeviceUtil.getDeviceId(mThis));
        if (checkResult) {
            mThis.submitting();
        }
        new ApiRequest<Integer>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, answerID) -> {
                    if (checkResult) {
                        mThis.endProgress();
                    }
                    if (CommonFunction.checkResult(mThis, code, message, checkResult)) {
                        stopTimer();
                        this.answerID = answerID;
                        if (checkResult) {
                            finishAndJumpToDetail();
                        }
                        else {
                            showDialogAutoSubmit();
                        }
                    }
                })
                .post(Urls.SUBMIT_ONLINE_EXAM_ANSWER);
    }

    private void finishAndJumpToDetail() {
        mThis.finish();
        OTOnlineExamDetailActivity.startActivity(mThis, exam, questionList);
    }

    /**
     * Type 2 asks the server for the questions. The response supplies the answer id, the server
     * time and an optional begin time that replaces the exam's.
     */
    private void getQuestionList() {
        Map<String, Object> params = new HashMap<>();
        params.put("examID", exam.getExamID());
        params.put("type", 2);
        mThis.loading();
        new ApiRequest<OTExamQuestionApiModel>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, apiModel) -> {
                    mThis.endProgress();
                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        answerID = apiModel.getAnswerID();
                        nowTime = apiModel.getNowTime();
                        if (apiModel.getBeginTime() != null) {
                            exam.setExamBeginTime(apiModel.getBeginTime());
                        }
                        questionList = apiModel.getQuestionList();
                        bindData();
                    } else {
                        mThis.loadError(message);
                    }
                })
                .get(Urls.GET_QUESTION_OR_ANSWER_FOR_ONLINE_EXAM);
    }

    private void getServerTime() {
        mThis.loading();
        CommonFunction.getServerTime(getRequestTag(), nowTime -> {
            mThis.endProgress();
            this.nowTime = nowTime;
            // bindData needs nowTime, so it runs only after the server time arrives.
            bindData();
        });
    }

    /**
     * Records the exam and the paging counts from the server and hands off to
     * continueGetPageQuestion. On code -3 the response still carries an answer id, and the
     * auto-submit dialog is shown.
     */
    private void beginOnlineExam() {
        Map<String, Object> params = new HashMap<>();
        params.put("examID", exam.getExamID());
        mThis.loading();
        new ApiRequest<OTExamQuestionApiModel<OTExerciseModel>>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, apiModel) -> {
                    mThis.endProgress();
                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        answerID = apiModel.getAnswerID();
                        exam = apiModel.getExam();
                        nowTime = apiModel.getNowTime();
                        totalQty = apiModel.getTotalQty();
                        totalPage = apiModel.getTotalPage();
                        pageSize = apiModel.getPageSize();
                        continueGetPageQuestion(1);
                    } else if (code == -3) {
                        answerID = apiModel.getAnswerID();
                        showDialogAutoSubmit();
                    } else {
                        mThis.loadError(message);
                    }
                })
                .get(Urls.BEGIN_ONLINE_EXAM);
    }

    private void getPageQuestionList(int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("answerID", answerID);
        params.put("pageIndex", pageIndex);
        new ApiRequest<List<OTQuestionModel>>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, pageQuestionList) -> {
                    // Each successful page is merged into the list and then schedules the next
                    // page. A failure ends loading with an error and fetches no further pages.
                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        receivedPageQuestion(pageQuestionList, pageIndex);
                        continueGetPageQuestion(pageIndex);
                    } else {
                        mThis.loadError(message);
                    }
                })
                .get(Urls.GET_PAGE_QUESTION_LIST_FOR_ONLINE_EXAM);
    }

    /**
     * Holds the activity weakly so queued messages do not keep a destroyed screen alive; messages
     * that arrive after it is collected are dropped. It is created in beforeInit, so it handles
     * messages on that thread's looper.
     */
    private static class MyHandler extends Handler {
        private WeakReference<OTOnlineExamAnswerActivity> activityWR;

        private MyHandler(OTOnlineExamAnswerActivity activity) {
            activityWR = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OTOnlineExamAnswerActivity activity = activityWR.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_END_PROGRESS:
                    activity.endProgress();
                    break;
                case MSG_COUNT_DOWN_TICK:
                    // The payload is the value the timer passed; the one-minute warning fires only
                    // when it equals exactly 60.
                    long time = (long) msg.obj;
                    OTUtils.refreshRemainTime(activity.binding.includeExerciseTop.exerciseTop, time);
                    if (time == 60L) {
                        ToastUtil.tipBottomLong(activity, "考试还剩1分钟，请抓紧时间！");
                    }
                    break;
                case MSG_COUNT_DOWN_FINISH:
                    // When time runs out, the shown answer is saved first and then the exam is
                    // submitted without confirmation.
                    activity.saveCurrentAnswer(() -> activity.submitExam(false));
                    break;
                case MSG_LOAD_ERROR:
                    activity.endProgress();
                    activity.stopTimer();
                    activity.loadError((String) msg.obj);
                    break;
                case MSG_TOAST_ERROR:
                    activity.endProgress();
                    ToastUtil.error(activity, (String) msg.obj);
                    break;
                case MSG_AUTO_SUBMIT:
                    // The payload is the server's string from a -5 save result, parsed as the
                    // answer id.
                    activity.answerID = Integer.parseInt((String) msg.obj);
                    activity.showDialogAutoSubmit();
                    break;
                case MSG_GET_QUESTION:
                    activity.getPageQuestionList(activity.currentPageIndex + 1);
                    break;
                default:
                    break;
            }
        }
    }
}
