/*
 * Runs a practice session over one course's questions, taken from either the wrong-answer book or
 * the favorites list depending on the type extra. It loads the questions from the server and shows
 * them one per page in a horizontally paged RecyclerView. questionList keeps order and position,
 * questionArray finds a question by its ID, and currentQuestionID tracks the question on screen;
 * all three must stay in step. A saved answer is posted under the session's answerID, updates the
 * right or wrong count and, when right, moves to the next page. Removing a question deletes it on
 * the server first and then locally, and finishing reports RESULT_OK to the caller if anything was
 * removed.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.data.remote.OnlineTeachingDAL;
import com.cylavik.eq.student.databinding.OtExerciseAnswerBinding;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.OnlineTeachingType;
import com.cylavik.eq.student.model.enums.SyncStatus;
import com.cylavik.eq.student.model.feature.online_teaching.OTAnswerQuestionApiModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.interfaces.OnRequestListener;
import com.cylavik.eq.student.support.span.SpanUtil;
import com.cylavik.eq.student.support.volley.VolleyUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 错题练习和收藏试题练习
 */

public class OTExerciseBookAnswerActivity extends BaseActivity {

    /**
     * Serves both as the Intent target in startActivity and as the source of TAG.
     */
    private static final Class<OTExerciseBookAnswerActivity> mClass = OTExerciseBookAnswerActivity.class;
    private static final String TAG = mClass.getSimpleName();
    /**
     * Intent extra key for the serialized course; the type extra uses the literal key "type"
     * instead.
     */
    private static final String ARG_COURSE = "course";

    OtExerciseAnswerBinding binding;

    /**
     * Collect icons for the two favorite states, chosen from the question's favorite flag.
     */
    Drawable notCollectDrawable;
    Drawable collectedDrawable;
    private Drawable expandUpDrawable;
    private Drawable expandDownDrawable;
    private FragmentManager fragmentManager;
    /**
     * Jump-question panel, created hidden in initView and toggled by the jumpQuestion button and
     * the mask.
     */
    private OTJumpQuestionFragment fragment;

    /**
     * Holds the same question objects as questionArray, so any removal must be applied to both.
     */
    private List<OTQuestionModel> questionList;
    private SparseArray<OTQuestionModel> questionArray;
    /**
     * A question ID used as a key into questionArray, not a list index; positions are found with
     * indexOf.
     */
    private int currentQuestionID;

    private CenterConfirmDialog dialogConfirmOver;
    private CenterConfirmDialog dialogConfirmRemove;
    private CenterConfirmDialog dialogAutoOver;

    /**
     * Counts only answers the server accepted in this session; both counts are passed to the
     * finish-confirmation dialog.
     */
    private int rightQty;
    private int wrongQty;
    private PagerGridLayoutManager layoutManager;
    private QuestionAdapter answerQuestionAdapter;

    /**
     * Stays null until the question list loads successfully; showDialogConfirmOver uses that to
     * close at once, and getConsumingTime measures from it.
     */
    private Date startTime;
    /**
     * Session ID returned with the question list, sent with every saved answer and with
     * finishPractice.
     */
    private int answerID;
    /**
     * Set after any successful removal, so finishPage returns RESULT_OK and the caller can learn
     * the lists changed.
     */
    private boolean isRemoveOne;
    /**
     * Updated by the guide callback in bindData; while true, back presses are ignored.
     */
    private boolean isGuideShowing;

    private OTExerciseModel course;
    private OnlineTeachingType type;

    /**
     * Passes the course, the practice type and the current menu to the new page and starts it for
     * a result under requestCode.
     */
    public static void startActivity(BaseActivity currentActivity, int requestCode
            , OTExerciseModel course, OnlineTeachingType type) {
        Intent intent = new Intent(currentActivity, mClass);
        currentActivity.setMenuToIntent(intent);
        intent.putExtra(ARG_COURSE, course);
        intent.putExtra("type", type);
        currentActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * The layout is bound and the menu read from the intent before super.onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.settleSoftInput();
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise_answer);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        // Type decides the page title and every later branch between error-book and favorites
        // behaviour.
        course = (OTExerciseModel) intent.getSerializableExtra(ARG_COURSE);
        type = (OnlineTeachingType) intent.getSerializableExtra("type");

        notCollectDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_collect_no);
        collectedDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_collect_yes);
        expandUpDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_expand_up);
        expandDownDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_expand_down);
        super.setPageTitle(OTUtils.isErrorPractice(type)
                ? "错题练习"
                : "收藏试题");
    }

    @Override
    protected void initView() {
        fragment = OTJumpQuestionFragment.newInstance(OTJumpQuestionFragment.class);
        fragment.setCanShowError(true);
        fragmentManager = getSupportFragmentManager();
        // The panel is added and hidden in one transaction, so it exists for setQuestions and
        // scrollToQuestion but is not shown.
        fragmentManager.beginTransaction().add(R.id.panel_container, fragment).hide(fragment).commit();

        binding.remove.setVisibility(View.VISIBLE);
        // The collect button is offered only in error-book mode; in favorites mode the remove
        // button un-favorites instead.
        if (OTUtils.isFavoritePractice(type)) {
            binding.collect.setVisibility(View.GONE);
        }
        // One row by one column, paged horizontally, puts exactly one question on each page, and
        // the snap helper stops scrolling on page edges.
        layoutManager = new PagerGridLayoutManager(1, 1, PagerGridLayoutManager.HORIZONTAL);
        binding.answerQuestion.setLayoutManager(layoutManager);

        answerQuestionAdapter = new QuestionAdapter(QuestionAdapter.TYPE_ANSWER_QUESTION_EXERCISE);
        answerQuestionAdapter.bindToRecyclerView(binding.answerQuestion);

        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        // 绑定到 RecyclerView
        pageSnapHelper.attachToRecyclerView(binding.answerQuestion);
    }

    @Override
    protected void initEvent() {
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {

            // Stays false until a positive page size is reported, so page selections before the
            // data arrives do not index into questionList.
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
                    // Pages map one-to-one to list positions, so pageIndex is used directly as the
                    // list index.
                    final OTQuestionModel question = questionList.get(pageIndex);
                    question.setAnswerToLocalAndOption();
                    // Posted to the RecyclerView's queue, so the adapter refresh runs after this
                    // page callback returns.
                    binding.answerQuestion.post(() -> answerQuestionAdapter.notifyDataSetChanged());
                    currentQuestionID = question.getQuestionID();
                    if (OTUtils.isErrorPractice(type)) {
                        refreshIsCollect();
                    }
                    refreshCurrentQuestionNo();
                }
            }
        });

        answerQuestionAdapter.setQuestionListener(new QuestionAdapter.QuestionListener() {
            @Override
            public void onEdit(OTQuestionModel question, int pos) {

            }

            @Override
            public void onSave(OTQuestionModel question, int pos) {
                // Copies the selected options into the local answer; only a non-empty answer
                // becomes the question's answer and is sent.
                question.setLocalAnswerFromOption();
                if (question.isAnswerLocaled()) {
                    question.setAnswerFromLocal();
                    saveAnswer();
                } else {
                    ToastUtil.warn(mThis, "请作答后再确认！");
                }

            }
        });

        binding.collect.setOnClickListener(view -> {
            final OTQuestionModel question = questionArray.get(currentQuestionID);
            // A flag of 否 means not yet collected, so the click collects; any other value
            // un-collects.
            final boolean isNeedCollect = IsNotFlag.否.equals(question.getFavoriteFlag());
            OTUtils.collectQuestion(mThis
                    , getRequestTag(), getMenuStr()
                    , currentQuestionID, isNeedCollect
                    , new OnRequestListener() {
                        @Override
                        public void onSuccess() {
                            // Icon and flag change only after the server succeeds; a failure
                            // leaves both as they were.
                            binding.collectIcon.setImageDrawable(isNeedCollect
                                    ? collectedDrawable : notCollectDrawable);
                            question.setFavoriteFlag(isNeedCollect ? IsNotFlag.是 : IsNotFlag.否);
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
        });

        binding.remove.setOnClickListener(view -> {
            // The panel is closed before the dialog appears, so the two never show together.
            hideFragmentAndMask();
            showDialogConfirmRemove();
        });

        binding.mask.setOnClickListener(view -> hideFragmentAndMask());
        binding.jumpQuestion.setOnClickListener(view -> {
            if (fragment.isRealVisible()) {
                hideFragmentAndMask();
            } else {
                // The panel is scrolled to the current question before it is shown, and the icon
                // points down while it is open.
                fragment.scrollToQuestion(currentQuestionID);
                binding.mask.setVisibility(View.VISIBLE);
                binding.jumpIcon.setImageDrawable(expandDownDrawable);
                fragmentManager.beginTransaction().show(fragment).commit();

            }
        });
        // Picking a question in the panel closes it and pages to that question.
        fragment.setOnItemClickListener(question -> {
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
        // Back presses do nothing while the guide is showing; an open panel closes first, and only
        // then does the finish dialog appear.
        if (!isGuideShowing) {
            if (fragment != null && fragment.isRealVisible()) {
                hideFragmentAndMask();
            } else {
                showDialogConfirmOver(false);
            }
        }
    }

    @Override
    public void pageBack(View view) {
        showDialogConfirmOver(false);
    }

    private void showDialogConfirmRemove() {
        // Built once and reused, since its title and button depend only on type, which never
        // changes on this page.
        if (dialogConfirmRemove == null) {
            dialogConfirmRemove = new CenterConfirmDialog.Builder(mThis)
                    .beginOption()
                    .image(R.drawable.ico_question_exercise)
                    .title(OTUtils.isErrorPractice(type)
                            ? "确认要从错题本中移除当前试题吗？"
                            : "确认要取消收藏当前试题吗？")
                    .btnConfirmRes(OTUtils.isErrorPractice(type) ? "移除" : "取消收藏", R.color.color_tomato
                            , dialog -> removeQuestion())
                    .endOption()
                    .create();
        }
        dialogConfirmRemove.show();
    }

    /**
     * @param isAutoOver 是否是最后一题作答后系统确认完成
     */
    private void showDialogConfirmOver(boolean isAutoOver) {
        // Nothing has been loaded or answered yet, so the page simply closes.
        if (startTime == null) {
            finishPage();
            return;
        }
        // Rebuilt on each call because elapsed time and counts change; a dialog still showing is
        // dismissed first so two are never stacked.
        if (dialogConfirmOver != null && dialogConfirmOver.isShowing()) {
            dialogConfirmOver.dismiss();
        }

        dialogConfirmOver = OTUtils.createConfirmOverExerciseDialog(mThis, getConsumingTime()
                , rightQty, wrongQty
                , isAutoOver, dialog -> finishExercise());

        dialogConfirmOver.show();
    }

    /**
     * Shown when removal empties the list; it cannot be cancelled, and its button closes the page
     * without calling finishExercise.
     */
    private void showDialogAutoOver() {
        if (dialogAutoOver == null) {
            dialogAutoOver = new CenterConfirmDialog.Builder(mThis)
                    .beginOption()
                    .cancelable(false)
                    .image(R.drawable.ico_question_exercise)
                    .title("练习结束！")
                    .message(new SpanUtil(mThis)
                            .append(course.getCourseName())
                            .setForegroundColorRes(R.color.color_orange_red)
                            .append(" 已无试题可供练习！")
                            .create())
                    .noBtnCancel()
                    .btnConfirm("知道了", dialog -> finishPage())
                    .endOption()
                    .create();
        }
        dialogAutoOver.show();
    }

    private int getConsumingTime() {
        // The cast applies to the millisecond difference, then integer division truncates, so
        // 95,500 ms gives 95 seconds.
        return (int) (new Date().getTime() - startTime.getTime()) / 1000;
    }

    /**
     * Called only after a right answer; with 5 questions and the current one at index 4, the
     * auto-finish dialog opens instead of scrolling.
     */
    private void jumpToNext() {
        //自动跳转到下一题，如果是最后一题，则弹出练习结束确认对话框
        final OTQuestionModel question = questionArray.get(currentQuestionID);
        final int currentIndex = questionList.indexOf(question);
        if (currentIndex == questionList.size() - 1) {
            showDialogConfirmOver(true);
        } else {
            jumpToQuestion(questionList.get(currentIndex + 1));
        }
    }

    private void jumpToQuestion(OTQuestionModel question) {
        final int currentIndex = questionList.indexOf(question);
        // With one question per page, the list position is also the page to scroll to.
        binding.answerQuestion.scrollToPosition(currentIndex);
    }

    private void hideFragmentAndMask() {
        // Acts only while the panel is visible, so repeated calls from mask, back and remove are
        // harmless.
        if (fragment.isRealVisible()) {
            fragmentManager.beginTransaction().hide(fragment).commit();
            binding.jumpIcon.setImageDrawable(expandUpDrawable);
            binding.mask.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs after a successful load and expects at least one question, since the first one becomes
     * current.
     */
    private void bindData() {
        OTUtils.showGuide(mThis, isShowing -> isGuideShowing = isShowing, binding.jumpQuestion);

        final OTUtils.ExerciseExamTitleModel examTitle = new OTUtils.ExerciseExamTitleModel();
        examTitle.mainTitle = String.format("《%s》", course.getCourseName());
        OTUtils.bindExerciseExamTitle(mThis, binding.includeExerciseTop.exerciseTop, examTitle);

        OTUtils.setAnswerToLocalAndOption(questionList, true);
        answerQuestionAdapter.replaceData(questionList);
        // Rebuilt from the list so lookups by ID match the freshly loaded questions; a repeated ID
        // would keep the later question.
        questionArray = new SparseArray<>();
        for (OTQuestionModel question : questionList) {
            questionArray.put(question.getQuestionID(), question);
        }
        currentQuestionID = questionList.get(0).getQuestionID();

        if (OTUtils.isErrorPractice(type)) {
            refreshIsCollect();
        }
        refreshCurrentQuestionNo();
        // The panel gets the same list so its entries match the pages.
        fragment.setQuestions(questionList);
    }

    private void refreshIsCollect() {
        final OTQuestionModel question = questionArray.get(currentQuestionID);
        // Used only in error-book mode, where the collect button is visible.
        binding.collectIcon.setImageDrawable(IsNotFlag.是.equals(question.getFavoriteFlag()) ? collectedDrawable
                : notCollectDrawable);
    }

    private void refreshCurrentQuestionNo() {
        final OTQuestionModel question = questionArray.get(currentQuestionID);
        // Shows the 1-based position, e.g. the third of ten questions displays "3/10".
        binding.currentQuestionNo.setText((questionList.indexOf(question) + 1) + "/" + questionList.size());
    }

    /**
     * 移除一题后，删除本地数据
     */
    private void removeQuestionLocal() {
        // Index and isLast are taken before any removal, because removal shifts the positions that
        // follow.
        final OTQuestionModel question = questionArray.get(currentQuestionID);
        final int index = questionList.indexOf(question);
        final boolean isLast = index == questionList.size() - 1;

        // The question is removed from the adapter, the list, the ID map and the panel so all four
        // stay consistent.
        answerQuestionAdapter.remove(index);
        questionList.remove(question);
        questionArray.remove(currentQuestionID);
        fragment.removeQuestion(currentQuestionID);

        if (questionList.isEmpty()) {
            if (OTUtils.isErrorPractice(type)) {
                binding.collectIcon.setImageDrawable(notCollectDrawable);
            }
            binding.currentQuestionNo.setText("0/0");
            showDialogAutoOver();
        } else {
            // The next question slides into the freed index, so it becomes current unless the last
            // one was removed: with 5 questions, removing index 2 keeps index 2, while removing
            // index 4 moves to index 3.
            currentQuestionID = questionList.get(isLast ? index - 1 : index).getQuestionID();
            if (OTUtils.isErrorPractice(type)) {
                refreshIsCollect();
            }
            refreshCurrentQuestionNo();
        }


    }

    /**
     * 返回上一页
     */
    private void finishPage() {
        if (isRemoveOne) {
            mThis.setResult(Activity.RESULT_OK);
        }
        mThis.finish();
    }

    /**
     * 获取答题板
     */
    private void getAnswerQuestionList() {
        // Only the course ID is sent; the endpoint is chosen by type below.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("courseID", course.getCourseID());
        mThis.loading();

        VolleyUtil.ResultList<OTAnswerQuestionApiModel> listener = new VolleyUtil.ResultList<OTAnswerQuestionApiModel>() {
            @Override
            public void callBack(int status, String message, OTAnswerQuestionApiModel answerQuestion) {
                mThis.endProgress();
                if (CommonFunction.checkResultSilently(mThis, status, message)) {
                    // Timing starts when the questions arrive, not when the page opens.
                    startTime = new Date();
                    answerID = answerQuestion.getAnswerID();
                    questionList = answerQuestion.getQuestionList();
                    bindData();
                } else {
                    // On failure startTime stays null, so a later back press closes the page
                    // without a finish dialog.
                    mThis.loadError(message);
                }
            }
        };
        if (OTUtils.isErrorPractice(type)) {
            OnlineTeachingDAL.getQuestionListForErrorBook(getRequestTag(), getMenuStr(), paramMap, listener);
        } else {
            OnlineTeachingDAL.getQuestionListForFavorite(getRequestTag(), getMenuStr(), paramMap, listener);
        }
    }

    /**
     * 保存当前试题的答案，成功后计入答对或答错数量
     */
    private void saveAnswer() {
        // Marked unsynced before the request; it is set to synced only on success, so a failed
        // save stays unsynced.
        final OTQuestionModel question = questionArray.get(currentQuestionID);
        final String answer = question.getOTAnswerJson(false);
        question.setAnswerSyncStatus(SyncStatus.未同步);

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("answerID", answerID);
        paramMap.put("questionID", currentQuestionID);
        paramMap.put("answerJsonStr", answer);

        mThis.submitting();
        OnlineTeachingDAL.savePracticeAnswer(getRequestTag(), getMenuStr(), paramMap
                , new VolleyUtil.ResultList<IsNotFlag>() {
                    @Override
                    public void callBack(int status, String message, IsNotFlag o) {
                        mThis.endProgress();
                        // Status -3 is excluded from the normal check's final flag and instead
                        // shows the message through loadError.
                        if (CommonFunction.checkResult(mThis, status, message, false
                                , status != -3)) {
                            question.setAnswerSyncStatus(SyncStatus.已同步);
                            // After a successful save the question is flagged with
                            // saveCannotAnswer(true).
                            question.saveCannotAnswer(true);
                            // A right answer moves on to the next page, while a wrong answer stays
                            // on the same page with only the wrong count raised.
                            if (question.isAnswerRight()) {
                                binding.rightQty.setText(++rightQty + "");
                                jumpToNext();
                            } else {
                                binding.wrongQty.setText(++wrongQty + "");
                            }
                            answerQuestionAdapter.notifyDataSetChanged();
                        } else {
                            if (status == -3) {
                                mThis.loadError(message);
                            }
                        }
                    }
                });

    }

    /**
     * 结束练习
     */
    private void finishExercise() {
        // The session ID and this device's ID close the practice on the server.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("answerID", answerID);
        paramMap.put("deviceCode", DeviceUtil.getDeviceId(mThis));

        mThis.submitting();
        OnlineTeachingDAL.finishPractice(getRequestTag(), getMenuStr(), paramMap
                , new VolleyUtil.ResultList() {
                    @Override
                    public void callBack(int status, String message, Object o) {
                        mThis.endProgress();
                        CommonFunction.checkResult(mThis, status, message, false
                                , status != -3);
                        // The page closes whatever the result, once the result has been checked.
                        finishPage();
                    }
                });
    }

    /**
     * 移除收藏 或 错题本中的试题
     */
    private void removeQuestion() {
        // Removes the question currently on screen, using the endpoint that matches the practice
        // type.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("questionID", currentQuestionID);

        mThis.submitting();
        VolleyUtil.ResultList listener = new VolleyUtil.ResultList() {
            @Override
            public void callBack(int status, String message, Object o) {
                mThis.endProgress();
                // Local removal and the RESULT_OK flag happen only after the server confirms, so a
                // failed request leaves the list unchanged.
                if (CommonFunction.checkResult(mThis, status, message)) {
                    isRemoveOne = true;
                    removeQuestionLocal();
                }
            }
        };
        if (OTUtils.isErrorPractice(type)) {
            OnlineTeachingDAL.removeQuestionFromErrorBook(getRequestTag(), getMenuStr(), paramMap
                    , listener);
        } else {
            OnlineTeachingDAL.removeQuestionFromFavorite(getRequestTag(), getMenuStr(), paramMap, listener);
        }

    }
}
