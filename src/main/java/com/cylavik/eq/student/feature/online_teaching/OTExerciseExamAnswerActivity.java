/*
 * Runs a timed mock or qualifying exam. It loads the questions from the server, shows them one per
 * page in a horizontally paged list, saves each answer when the student leaves a question, uploads
 * photo answers, and submits when the student confirms or the countdown ends. A -3 on load means
 * an unfinished attempt exists, and the student chooses to submit it or resume it. bindData then
 * starts the timer and builds questionArray, keyed by question ID. Preview, submit and back store
 * a callback in operationFunction that runs only after the shown question's save finishes, while
 * worker threads and network callbacks reach the UI through MyHandler.
 */
package com.cylavik.eq.student.feature.online_teaching;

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
import com.cylavik.eq.student.data.remote.OnlineTeachingDAL;
import com.cylavik.eq.student.databinding.OtExerciseAnswerBinding;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.OnlineTeachingType;
import com.cylavik.eq.student.model.enums.SyncStatus;
import com.cylavik.eq.student.model.enums.UploadStatus;
import com.cylavik.eq.student.model.feature.online_teaching.OTAnswerQuestionApiModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.gallery.GalleryUtil;
import com.cylavik.eq.student.support.gallery.GalleryViewer;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.support.gallery.OnGalleryChangedListener;
import com.cylavik.eq.student.support.interfaces.CallbackFunction;
import com.cylavik.eq.student.support.interfaces.OnRequestListener;
import com.cylavik.eq.student.support.timer.CommonCountDownTimer;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.support.volley.ApiResponse;
import com.cylavik.eq.student.support.volley.VolleyUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.ImageUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OTExerciseExamAnswerActivity extends BaseActivity {

    /**
     * Extra key for the serialized course; the "type" and "semester_id" keys are written as
     * literals in startActivity and beforeInit, so both places must keep the same strings.
     */
    private static final String ARG_COURSE = "course";

    /**
     * Message codes read by MyHandler.handleMessage; timer callbacks, worker threads and request
     * callbacks post them so UI work runs on the handler's looper thread. The values only need to
     * differ from each other.
     */
    private static final int MSG_COUNT_DOWN_TICK = 1;

    private static final int MSG_COUNT_DOWN_FINISH = 2;

    private static final int MSG_LOAD_ERROR = 3;

    private static final int MSG_TOAST_ERROR = 4;

    private static final int MSG_END_PROGRESS = 9;

    private static final String TAG = OTExerciseExamAnswerActivity.class.getSimpleName();

    private static final Class<OTExerciseExamAnswerActivity> mClass = OTExerciseExamAnswerActivity.class;

    /**
     * Copies the caller's menu onto the intent so getMenuFromIntent in onCreate can read it back;
     * the course travels as a Serializable extra and beforeInit casts it back to OTExerciseModel.
     */
    public static void startActivity(BaseActivity context, OTExerciseModel course, OnlineTeachingType type, String semesterID) {
        Intent intent = new Intent(context, mClass);
        context.setMenuToIntent(intent);
        intent.putExtra(ARG_COURSE, course);
        intent.putExtra("type", type);
        intent.putExtra("semester_id", semesterID);
        context.startActivity(intent);
    }

    OtExerciseAnswerBinding binding;

    private OTExerciseModel course;

    private OnlineTeachingType type;

    private String semesterID;

    /**
     * Page order: because each page holds one question, list index i is page i, and indexOf gives
     * both the scroll position and the shown question number.
     */
    private List<OTQuestionModel> questionList;

    /**
     * Maps question ID to the same model objects held in questionList. It stays null until
     * bindData runs, and back handling and saveAnswerAsync treat null as "questions not loaded
     * yet".
     */
    private SparseArray<OTQuestionModel> questionArray;

    /**
     * Server ID of this attempt, taken from the load response (including the -3 response); every
     * save and the final submit send it.
     */
    private int answerID;

    /**
     * Set only by getContinueQuestionList, so that bindData subtracts the time already spent from
     * the time limit.
     */
    private boolean isContinue;

    /**
     * Kept current by the callback passed to OTUtils.showGuide; while true, back presses are
     * ignored.
     */
    private boolean isGuideShowing;

    private QuestionAdapter answerQuestionAdapter;

    private PagerGridLayoutManager layoutManager;

    private OTJumpQuestionFragment fragment;

    private FragmentManager fragmentManager;

    private CenterConfirmDialog dialogConfirmSubmit;

    private CenterConfirmDialog dialogConfirmContinue;

    private CenterConfirmDialog dialogAutoSubmit;

    /**
     * Icons loaded once in beforeInit and swapped onto the collect and jump buttons as state
     * changes.
     */
    Drawable notCollectDrawable;

    Drawable collectedDrawable;

    private Drawable disabledCollectDrawable;

    private Drawable expandUpDrawable;

    private Drawable expandDownDrawable;

    /**
     * The single action waiting for the shown question's save to finish. A new saveCurrentAnswer
     * replaces any earlier one, and executeOperationFunction clears it before running it.
     */
    private CallbackFunction operationFunction;

    /**
     * ID of the question on screen; bindData replaces it with the first question's ID when it
     * matches no loaded question.
     */
    private int currentQuestionID;

    /**
     * Kept between the permission request and the grant so onGrantedPermissionResult can open this
     * viewer afterwards.
     */
    private GalleryViewer galleryViewer;

    /**
     * Server times: the elapsed seconds are nowTime minus startTime. nowTime is refreshed from the
     * server before each submit confirmation.
     */
    private Date startTime;

    private Date nowTime;

    /**
     * Created once by startTimer and set back to null by stopTimer, so a later startTimer builds a
     * fresh one.
     */
    private CommonCountDownTimer timer;

    private MyHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.settleSoftInput();
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise_answer);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1202 is the request code this screen passes to
        // OTExerciseExamDetailActivity.startActivityForResult. A result of -1 for question_id, or
        // no value at all because of the default, closes this screen; any other ID scrolls to that
        // question.
        if (1202 == requestCode && RESULT_OK == resultCode) {
            int questionID = data.getIntExtra("question_id", -1);
            if (questionID == -1) {
                finish();
            } else {
                OTQuestionModel question = questionArray.get(questionID);
                jumpToQuestion(question);
            }
        }
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        // Reads back the three extras written by startActivity.
        course = (OTExerciseModel) intent.getSerializableExtra(ARG_COURSE);
        type = (OnlineTeachingType) intent.getSerializableExtra("type");
        semesterID = intent.getStringExtra("semester_id");

        notCollectDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_collect_no);
        collectedDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_collect_yes);
        disabledCollectDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_collect_disabled);
        expandUpDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_expand_up);
        expandDownDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_expand_down);

        // The handler is built here, on the thread running beforeInit, so its messages are handled
        // on that thread's looper.
        handler = new MyHandler(this);

        // The page title depends only on whether OTUtils.isSimulateExam accepts the type.
        String title = OTUtils.isSimulateExam(type) ? "模拟考试" : "模拟资格考试";
        super.setPageTitle(title);
    }

    @Override
    protected void initView() {
        // The jump panel is added and hidden in one transaction, so scrollToQuestion and
        // setQuestions can reach it before the student first opens it.
        fragment = OTJumpQuestionFragment.newInstance(OTJumpQuestionFragment.class);
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.panel_container, fragment)
                .hide(fragment)
                .commit();

        binding.preview.setVisibility(View.VISIBLE);
        binding.submit.setVisibility(View.VISIBLE);
        binding.resultArea.setVisibility(View.GONE);

        // One row by one column with horizontal paging makes each page a single question, so
        // pageIndex in onPageSelect equals the index in questionList.
        layoutManager = new PagerGridLayoutManager(1, 1, PagerGridLayoutManager.HORIZONTAL);
        binding.answerQuestion.setLayoutManager(layoutManager);

        answerQuestionAdapter = new QuestionAdapter(QuestionAdapter.TYPE_ANSWER_QUESTION);
        // Adding images to a question with no gallery ID yet goes through saveAnswer in image
        // mode, which creates the gallery on the server and then uploads. Once the question has a
        // gallery ID, added images are uploaded to it directly.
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
            public void onGalleryReupload(ImageModel image, OTQuestionModel question) {
                List<ImageModel> list = Collections.singletonList(image);
                if (question.getAnswerImageGalleryID() == null) {
                    saveAnswer(currentQuestionID, question, list);
                } else {
                    uploadImageAsync(currentQuestionID, question.getAnswerImageGalleryID(), list);
                }
            }

            // An uploaded image with a remote path is deleted on the server, and an image that
            // never finished uploading only lowers the pending badge. An uploaded image without a
            // remote path triggers neither step.
            @Override
            public void onGalleryRemove(ImageModel galleryModel, OTQuestionModel question) {
                if (UploadStatus.Upload_Succeed.equals(galleryModel.getUploadStatus()) && StringUtil.isStringNotEmpty(galleryModel.getRemotePath())) {
                    deleteImage(question.getAnswerImageGalleryID(), galleryModel.getName());
                } else if (!UploadStatus.Upload_Succeed.equals(galleryModel.getUploadStatus())) {
                    refreshUploadImageCount();
                }
            }
        });
        // The viewer asking for camera and storage access is stored first, because the grant
        // arrives later through onGrantedPermissionResult, which opens it.
        answerQuestionAdapter.setPermissionGranter(galleryViewer -> {
            this.galleryViewer = galleryViewer;
            this.needPermission(2101, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        });
        answerQuestionAdapter.bindToRecyclerView(binding.answerQuestion);

        // Makes a fling settle on a whole page rather than stopping between two questions.
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(binding.answerQuestion);
    }

    @Override
    protected void initEvent() {
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {

            // Stays false until a non-zero page size is reported, so page selections that fire
            // before the questions are bound do not touch the empty list.
            private boolean canPager;

            @Override
            public void onPageSizeChanged(int pageSize) {
                if (pageSize > 0) {
                    canPager = true;
                }
            }

            @Override
            public void onPageSelect(int pageIndex) {
                if (canPager) {
                    // Saves the question being left while currentQuestionID still holds its ID;
                    // assigning the new ID first would save the newly shown question instead.
                    saveAnswerAsync(currentQuestionID);

                    OTQuestionModel currentQuestion = questionList.get(pageIndex);
                    // Loads the saved answer into the option state of the new page; the adapter
                    // refresh is posted so it runs after this page callback has returned.
                    currentQuestion.setAnswerToLocalAndOption();

                    binding.answerQuestion.post(() -> answerQuestionAdapter.notifyDataSetChanged());
                    currentQuestionID = currentQuestion.getQuestionID();
                    refreshIsCollect();
                    refreshCurrentQuestionNo();
                }
            }
        });

        // Subjective questions cannot be favorited. isSet is true when the flag is 否, so each tap
        // asks for the opposite state: 否 sends a set request and, on success, becomes 是 with the
        // collected icon. A failed request leaves the icon and flag unchanged.
        binding.collect.setOnClickListener(v -> {
            OTQuestionModel question = questionArray.get(currentQuestionID);
            if (OTUtils.isSubjectiveQuestion(question)) {
                return;
            }
            boolean isSet = IsNotFlag.否.equals(question.getFavoriteFlag());
            OTUtils.collectQuestion(mThis, getRequestTag(), getMenuStr(), currentQuestionID, isSet, new OnRequestListener() {
                @Override
                public void onSuccess() {
                    binding.collectIcon.setImageDrawable(isSet ? collectedDrawable : notCollectDrawable);
                    question.setFavoriteFlag(isSet ? IsNotFlag.是 : IsNotFlag.否);
                }

                @Override
                public void onFail(int code, String message) {

                }
            });
        });

        // Preview waits for the current answer to be saved, then opens the detail screen for
        // result 1202.
        binding.preview.setOnClickListener(v -> saveCurrentAnswer(() ->
                OTExerciseExamDetailActivity.startActivityForResult(mThis, 1202, course, type, startTime, questionList)));

        binding.submit.setOnClickListener(v -> saveCurrentAnswer(this::showDialogConfirmSubmit));

        binding.mask.setOnClickListener(v -> hideFragmentAndMask());

        // Toggles the jump panel. Before showing it, the panel is scrolled to the current
        // question, and the mask appears behind it so a tap outside closes it.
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

        // Saves the question being left before scrolling, for the same reason as in onPageSelect.
        fragment.setOnItemClickListener(question -> {
            saveAnswerAsync(currentQuestionID);
            hideFragmentAndMask();
            jumpToQuestion(question);
        });
    }

    @Override
    protected void initData() {
        getAnswerQuestionList();
    }

    @Override
    protected void afterInit() {

    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the guide is on screen. Before the questions are loaded it closes
        // this screen. Otherwise it closes the jump panel, or it saves the answer and then asks
        // for confirmation to submit.
        if (isGuideShowing) {
            return;
        }

        if (questionArray == null) {
            finish();
        } else if (fragment != null && fragment.isRealVisible()) {
            hideFragmentAndMask();
        } else {
            saveCurrentAnswer(this::showDialogConfirmSubmit);
        }
    }

    @Override
    public void pageBack(View view) {
        if (questionArray == null) {
            finish();
            return;
        }
        saveCurrentAnswer(this::showDialogConfirmSubmit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops any further tick or finish messages from being posted after
        // the screen is gone.
        stopTimer();
    }

    @Override
    protected void onGrantedPermissionResult(int requestCode) {
        // Runs for any granted request code and opens whichever viewer asked last.
        super.onGrantedPermissionResult(requestCode);
        if (galleryViewer != null) {
            galleryViewer.openGallery();
        }
    }

    /**
     * 开启倒计时
     *
     * @param remainTime 剩余时间
     */
    private void startTimer(long remainTime) {
        // remainTime is only read when the timer is created; if a timer already exists, it is
        // started again as it was built. Each tick and the finish are handed to the handler rather
        // than touching views here.
        if (timer == null) {
            timer = new CommonCountDownTimer(remainTime, 1000) {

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

    /**
     * 停止倒计时
     */
    private void stopTimer() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
    }

    private void showDialogConfirmContinue() {
        if (dialogConfirmContinue == null) {
            // Built once. The first action submits the unfinished attempt; the second resumes it
            // by loading its questions.
            dialogConfirmContinue = OTUtils.createConfirmContinueExamDialog(mThis,
                    dialog -> submitExam(true),
                    dialog -> getContinueQuestionList());
        }
        dialogConfirmContinue.show();
    }

    private void showDialogConfirmSubmit() {
        // Asks the server for the current time first, so the elapsed time shown in the dialog
        // comes from the server clock and not the device clock.
        CommonFunction.getServerTime(getRequestTag(), serverTime -> {
            nowTime = serverTime;
            showDialogConfirmSubmitInternal();
        });
    }

    private void showDialogConfirmSubmitInternal() {
        // A shown dialog is dismissed and rebuilt on every call, because the elapsed time and the
        // counts of incomplete and unsynced answers change between calls.
        if (dialogConfirmSubmit != null) {
            if (dialogConfirmSubmit.isShowing()) {
                dialogConfirmSubmit.dismiss();
            }
        }

        // The actions are submit, open the preview, or jump to the first incomplete question. When
        // getFirstNotCompleteQuestionID returns -1 there is none, and the dialog action does
        // nothing.
        dialogConfirmSubmit = OTUtils.createConfirmSubmitExamDialog(mThis, false, getConsumingTime(), true, OTUtils.getNotCompleteAnswerCount(questionList), OTUtils.getNotSyncAnswerCount(questionList),
                dialog -> submitExam(true),
                dialog -> OTExerciseExamDetailActivity.startActivityForResult(mThis, 1202, course, type, startTime, questionList),
                dialog -> {
                    int questionID = OTUtils.getFirstNotCompleteQuestionID(questionList);
                    if (questionID != -1) {
                        OTQuestionModel question = questionArray.get(questionID);
                        jumpToQuestion(question);
                    }
                });
        dialogConfirmSubmit.show();
    }

    private void showDialogAutoSubmit(boolean isQualify) {
        // Built once and shown after the timer forces a submit; its action closes the screen and,
        // for a qualifying result, opens the detail screen.
        if (dialogAutoSubmit == null) {
            dialogAutoSubmit = OTUtils.createAutoSubmitExamDialog(mThis, dialog -> finishAndJumpToDetail(isQualify));
        }
        dialogAutoSubmit.show();
    }

    private void finishAndJumpToDetail(boolean isQualify) {
        // finish only schedules closing the screen, so this activity can still start the detail
        // screen right after.
        mThis.finish();
        if (isQualify) {
            OTExerciseExamDetailActivity.startActivity(mThis, answerID, type);
        }
    }

    /**
     * 获取考试耗时
     *
     * @return 耗时（秒）
     */
    private int getConsumingTime() {
        // Example: a start of 10:00:00 and a now of 10:25:30 differ by 1,530,000 ms, giving 1530
        // seconds. It needs both times set, which happens in the load callbacks and in
        // showDialogConfirmSubmit.
        return (int) (nowTime.getTime() - startTime.getTime()) / 1000;
    }

    /**
     * 跳转到指定题目
     *
     * @param question 题目实体
     */
    private void jumpToQuestion(OTQuestionModel question) {
        // The list index is also the page index, because each page holds exactly one question.
        int index = questionList.indexOf(question);
        binding.answerQuestion.scrollToPosition(index);
    }

    private void hideFragmentAndMask() {
        // Does nothing when the panel is already hidden; otherwise it hides the panel and mask and
        // restores the up icon.
        if (fragment.isRealVisible()) {
            fragmentManager.beginTransaction()
                    .hide(fragment)
                    .commit();
            binding.jumpIcon.setImageDrawable(expandUpDrawable);
            binding.mask.setVisibility(View.INVISIBLE);
        }
    }

    private void bindData() {
        // The guide reports its own visibility through the callback, which keeps isGuideShowing
        // current for back handling.
        OTUtils.showGuide(mThis, isShowing -> isGuideShowing = isShowing, binding.jumpQuestion);

        OTUtils.ExerciseExamTitleModel title = new OTUtils.ExerciseExamTitleModel();
        title.mainTitle = course.getPaperName();
        // Qualifying exams show no course line under the paper name.
        title.subTitle = OTUtils.isQualifyExam(type) ? null : String.format("课程：%s", course.getCourseName());
        title.isExam = true;
        // The header shows the full limit; for example, getCompleteTimes of 90 gives 5400.
        title.remainTime = course.getCompleteTimes() * 60;
        title.totalScore = course.getFullScore();
        OTUtils.bindExerciseExamTitle(mThis, binding.includeExerciseTop.exerciseTop, title);

        // When resuming, the elapsed seconds are subtracted. Example: a 90 limit gives 5400; after
        // 1530 seconds already spent, 5400 - 1530 = 3870 is left. A fresh start uses the full
        // 5400.
        long remainTime = isContinue ? course.getCompleteTimes() * 60 - getConsumingTime() : course.getCompleteTimes() * 60;
        startTimer(remainTime);

        // Saved answers are put into the option state before the adapter gets the list, so the
        // first render already shows them.
        OTUtils.setAnswerToLocalAndOption(questionList, true);
        answerQuestionAdapter.replaceData(questionList);

        questionArray = new SparseArray<>();
        for (OTQuestionModel question : questionList) {
            questionArray.put(question.getQuestionID(), question);
        }

        // A resumed attempt keeps the server's current question. On a fresh start, or when that ID
        // is not in the list, the first question is used instead.
        if (questionArray.get(currentQuestionID) == null && !questionList.isEmpty()) {
            currentQuestionID = questionList.get(0).getQuestionID();
        }
        // Posted so the scroll happens after the adapter has taken the new data.
        binding.answerQuestion.post(() -> jumpToQuestion(questionArray.get(currentQuestionID)));
        refreshIsCollect();
        refreshCurrentQuestionNo();

        fragment.setQuestions(questionList);
    }

    /**
     * 刷新收藏图标显示
     */
    private void refreshIsCollect() {
        OTQuestionModel question = questionArray.get(currentQuestionID);

        // Subjective questions get the disabled icon and their label drops to 40% alpha; otherwise
        // the icon follows the favorite flag, where 是 means collected.
        binding.collectIcon.setImageDrawable(OTUtils.isSubjectiveQuestion(question) ? disabledCollectDrawable : IsNotFlag.是.equals(question.getFavoriteFlag()) ? collectedDrawable : notCollectDrawable);
        binding.collectText.setAlpha(OTUtils.isSubjectiveQuestion(question) ? 0.4f : 1f);
    }

    /**
     * 刷新当前题号显示
     */
    private void refreshCurrentQuestionNo() {
        OTQuestionModel question = questionArray.get(currentQuestionID);
        int index = questionList.indexOf(question);
        int count = questionList.size();
        // Example: the third question of 20 has index 2 and shows "3/20".
        binding.currentQuestionNo.setText((index + 1) + "/" + count);
    }

    /**
     * 刷新待上传图片数量显示
     */
    private void refreshUploadImageCount() {
        // The badge is hidden when every image has uploaded, and shows the count otherwise.
        int count = OTUtils.getNotUploadSuccessCount(questionList);
        if (count > 0) {
            binding.uploadImageCount.setVisibility(View.VISIBLE);
            binding.imageCount.setText(String.valueOf(count));
        } else {
            binding.uploadImageCount.setVisibility(View.GONE);
        }
    }

    private void saveCurrentAnswer(CallbackFunction function) {
        // The wrapper clears operationFunction when it runs, so the action cannot fire twice. It
        // replaces any action already waiting, and a null function still clears the slot.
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
        // The progress dialog is shown only when an action waits on this save; plain page-change
        // saves run without one.
        if (operationFunction != null) {
            mThis.showProgress("保存中...");
        }
        // Runs on a worker thread. It copies the options into the local answer, then saves only if
        // the answer is unsynced or changed; otherwise it releases any waiting action at once.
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
     * 获取考试试题列表
     */
    private void getAnswerQuestionList() {
        Map<String, Object> params = new HashMap<>();
        // Only mock exams send courseID, and they are also sent to a different endpoint below.
        if (OTUtils.isSimulateExam(type)) {
            params.put("courseID", course.getCourseID());
        }
        params.put("examID", course.getExamID());
        params.put("semesterID", semesterID);

        mThis.loading();
        VolleyUtil.ResultList<OTAnswerQuestionApiModel> callback = new VolleyUtil.ResultList<OTAnswerQuestionApiModel>() {
            @Override
            public void callBack(int code, String message, OTAnswerQuestionApiModel result) {
                mThis.endProgress();
                // Success binds the questions. -3 means an unfinished attempt exists; its answerID
                // is still read from the result so the student can submit it or resume it. Any
                // other code shows the load error.
                if (CommonFunction.checkResultSilently(mThis, code, message)) {
                    startTime = result.getBeginTime();
                    nowTime = result.getNowTime();
                    answerID = result.getAnswerID();
                    course.setAnswerID(answerID);
                    questionList = result.getQuestionList();
                    bindData();
                } else if (code == -3) {
                    answerID = result.getAnswerID();
                    course.setAnswerID(answerID);
                    showDialogConfirmContinue();
                } else {
                    mThis.loadError(message);
                }
            }
        };
        if (OTUtils.isSimulateExam(type)) {
            OnlineTeachingDAL.getQuestionListForSimulatePaper(getRequestTag(), getMenuStr(), params, callback);
        } else {
            OnlineTeachingDAL.getQuestionListForQualifyingPaper(getRequestTag(), getMenuStr(), params, callback);
        }
    }

    /**
     * 继续考试，获取试题列表
     */
    private void getContinueQuestionList() {
        Map<String, Object> params = new HashMap<>();
        // Sends the answerID of the unfinished attempt stored by the -3 branch of
        // getAnswerQuestionList.
        params.put("answerID", answerID);

        mThis.loading();
        OnlineTeachingDAL.getQuestionListForContinuePractice(getRequestTag(), getMenuStr(), params, new VolleyUtil.ResultList<OTAnswerQuestionApiModel>() {
            @Override
            public void callBack(int code, String message, OTAnswerQuestionApiModel result) {
                mThis.endProgress();
                if (CommonFunction.checkResultSilently(mThis, code, message)) {
                    // isContinue and the resume position must be set before bindData, which reads
                    // both.
                    isContinue = true;
                    currentQuestionID = result.getCurQuestionID();
                    startTime = result.getBeginTime();
                    nowTime = result.getNowTime();
                    questionList = result.getQuestionList();
                    bindData();
                } else {
                    mThis.loadError(message);
                }
            }
        });
    }

    /**
     * 保存答案
     *
     * @param questionID 题ID
     * @param question   题实体
     * @param images     没有上传的图集
     */
    private void saveAnswer(int questionID, OTQuestionModel question, List<ImageModel> images) {
        // Two modes: with a question and images it saves the image part of the answer and then
        // uploads the images; with nulls it saves the chosen answer only.
        boolean isImage = question != null;
        OTQuestionModel obtainQuestion = questionArray.get(questionID);
        String answerJson = obtainQuestion.getOTAnswerJson(isImage);
        if (isImage) {
            // The status is set to 未同步 before the request is sent, so the unsynced count in the
            // submit dialog includes a save still in flight.
            obtainQuestion.setImageSyncStatus(SyncStatus.未同步);
        } else {
            obtainQuestion.setAnswerSyncStatus(SyncStatus.未同步);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("answerID", answerID);
        params.put("questionID", questionID);
        params.put("dealImageFlag", (isImage ? IsNotFlag.是 : IsNotFlag.否).getValue());
        params.put("answerJsonStr", answerJson);

        new ApiRequest<String>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, data) -> {
                    // In answer mode, success sets the status to 已同步. In image mode, the gallery
                    // ID is read from the response, stored on the question so later additions skip
                    // this step, and then the images are uploaded.
                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        if (!isImage) {
                            obtainQuestion.setAnswerSyncStatus(SyncStatus.已同步);
                        }
                        if (isImage) {
                            int imageGalleryID = OTUtils.getImageGalleryIDFromJson(data, question.getQuestionID());
                            question.setAnswerImageGalleryID(imageGalleryID);
                            uploadImageAsync(questionID, imageGalleryID, images);
                        }
                    } else if (code == -3) {
                        // -3 ends in a load error, and -4 only shows the server message. Both go
                        // through the handler so the progress dialog closes and the UI work runs
                        // on its thread.
                        handler.obtainMessage(MSG_LOAD_ERROR, message).sendToTarget();
                    } else if (code == -4) {
                        handler.obtainMessage(MSG_TOAST_ERROR, message).sendToTarget();
                    } else {
                        // The toast uses a 1-based number: a question at index 4 is reported as
                        // 第5题. On an image failure, every image in this batch is also marked
                        // failed.
                        if (isImage) {
                            for (ImageModel image : images) {
                                image.setUploadStatus(UploadStatus.Upload_Failed);
                            }
                            binding.answerQuestion.post(() -> answerQuestionAdapter.notifyDataSetChanged());
                            handler.obtainMessage(MSG_TOAST_ERROR, "第" + (questionList.indexOf(obtainQuestion) + 1) + "题有图片上传失败！").sendToTarget();
                        } else {
                            handler.obtainMessage(MSG_TOAST_ERROR, "第" + (questionList.indexOf(obtainQuestion) + 1) + "题作答保存失败！").sendToTarget();
                        }
                    }
                    // Runs on every outcome of the shown question's save, including failure, so a
                    // pending preview or submit never waits on a failed save. The page-change save
                    // of the question left before does not run it.
                    if (questionID == currentQuestionID) {
                        executeOperationFunction();
                    }
                }).post(Urls.SAVE_PAPER_ANSWER);
    }

    /**
     * 上传图片
     *
     * @param imageGalleryID 保存答案接口返回的图集ID
     * @param images         图集
     */
    private void uploadImageAsync(int questionID, int imageGalleryID, List<ImageModel> images) {
        // One worker thread per image. Each image is compressed with a limit of 200 * 1024 =
        // 204,800 bytes, and fileSize is in KB by integer division, so 150,000 bytes gives 146.
        for (ImageModel image : images) {
            new Thread(() -> {
                // 压缩图片
                byte[] bytes = ImageUtil.encodeBitmapCompress(mThis, GalleryUtil.getLocalUri(image), 200 * 1024);

                // 文件大小
                double fileSize = bytes.length / 1024;
                String imageBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);

                Map<String, Object> params = new HashMap<>();
                params.put("imageGalleryID", imageGalleryID);
                params.put("fileName", image.getName());
                params.put("fileSize", fileSize);
                params.put("fileBase64", imageBase64);

                uploadImage(questionID, params, image);
            }).start();
        }
    }

    /**
     * 上传文件
     *
     * @param params       参数
     * @param image 直接对图集实体里的图片对象进行操作
     */
    private void uploadImage(int questionID, Map<String, Object> params, ImageModel image) {
        // The question's image status is set to 未同步 before the request, and the posted refresh
        // lets its page show that.
        OTQuestionModel question = questionArray.get(questionID);
        question.setImageSyncStatus(SyncStatus.未同步);
        binding.answerQuestion.post(() -> answerQuestionAdapter.notifyDataSetChanged());

        new ApiRequest<String>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, data) -> {
                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        // The remote path is the upload root, followed by the response data,
                        // followed by the file name.
                        image.setRemotePath(App.getFileUploadPath() + data + image.getName());
                        image.setUploadStatus(UploadStatus.Upload_Succeed);
                        refreshUploadImageCount();
                        // The image status becomes 已同步 only once isImageSaved(true, true) holds
                        // for the whole question, not just for this image.
                        if (question.isImageSaved(true, true)) {
                            question.setImageSyncStatus(SyncStatus.已同步);
                        }
                    } else {
                        image.setUploadStatus(UploadStatus.Upload_Failed);
                        handler.obtainMessage(MSG_TOAST_ERROR, "第" + (questionList.indexOf(question) + 1) + "题有图片上传失败！").sendToTarget();
                    }
                    // The page is refreshed on success and on failure alike, so each image's
                    // upload state is redrawn.
                    binding.answerQuestion.post(() -> answerQuestionAdapter.notifyDataSetChanged());
                }).post(Urls.UPLOAD_IMAGE);
    }

    /**
     * 删除图片
     *
     * @param imageGalleryID 图集ID
     * @param fileName       文件名
     */
    private void deleteImage(int imageGalleryID, String fileName) {
        Map<String, Object> params = new HashMap<>();
        params.put("imageGalleryID", imageGalleryID);
        params.put("fileName", fileName);

        new ApiRequest<Object>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response(new ApiResponse<Object>() {
                    @Override
                    public void response(int code, String message, Object data) {
                        // Only the result check runs; no local state or badge is changed here,
                        // since the adapter has already removed the image.
                        CommonFunction.checkResultSilently(mThis, code, message);
                    }
                }).post(Urls.DELETE_IMAGE);
    }

    private void executeOperationFunction() {
        // The action is copied and the field cleared before it runs, so it runs at most once even
        // when two saves finish together. It may be called from a worker thread, hence the handler
        // message and runOnUiThread.
        CallbackFunction function = operationFunction;
        if (function != null) {
            operationFunction = null;
            handler.sendEmptyMessage(MSG_END_PROGRESS);
            runOnUiThread(function::callback);
        }
    }

    private void submitExam(boolean isCommit) {
        Map<String, Object> params = new HashMap<>();
        params.put("answerID", answerID);
        params.put("deviceCode", DeviceUtil.getDeviceId(mThis));

        // isCommit is true for a submit by the student, which shows progress and passes it to
        // checkResult, and false for the timer-forced submit, which shows the auto-submit dialog
        // instead.
        if (isCommit) {
            mThis.submitting();
        }

        OnlineTeachingDAL.finishPractice(getRequestTag(), getMenuStr(), params, new VolleyUtil.ResultList<Object>() {
            @Override
            public void callBack(int code, String message, Object result) {
                if (isCommit) {
                    mThis.endProgress();
                }
                // -3 still counts as finished but not qualifying. For example, a -3 after a
                // student submit closes the screen without opening the detail screen, and after
                // the timer the dialog's action does the same.
                boolean isQualify = code != -3;
                if (CommonFunction.checkResult(mThis, code, message, isCommit, isQualify) || code == -3) {
                    if (isCommit) {
                        finishAndJumpToDetail(isQualify);
                    } else {
                        showDialogAutoSubmit(isQualify);
                    }
                }
            }
        });
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a destroyed
     * activity; messages that arrive after it is collected are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<OTExerciseExamAnswerActivity> activityWR;

        private MyHandler(OTExerciseExamAnswerActivity context) {
            activityWR = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OTExerciseExamAnswerActivity activity = activityWR.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_COUNT_DOWN_TICK:
                    // The tick posts its remaining time as a boxed long in msg.obj.
                    long millis = (long) msg.obj;
                    OTUtils.refreshRemainTime(activity.binding.includeExerciseTop.exerciseTop, millis);
                    break;
                case MSG_COUNT_DOWN_FINISH:
                    // When the countdown ends, the current answer is saved first, then the exam is
                    // submitted in automatic mode.
                    activity.saveCurrentAnswer(() -> activity.submitExam(false));
                    break;
                case MSG_LOAD_ERROR:
                    // The progress dialog is closed before the error is shown, so a waiting save's
                    // dialog does not stay on screen.
                    activity.endProgress();
                    activity.loadError((String) msg.obj);
                    break;
                case MSG_TOAST_ERROR:
                    activity.endProgress();
                    ToastUtil.error(activity, (String) msg.obj);
                    break;
                case MSG_END_PROGRESS:
                    activity.endProgress();
                    break;
            }
        }
    }
}
