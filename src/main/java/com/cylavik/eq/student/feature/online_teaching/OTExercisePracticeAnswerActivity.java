/*
 * Runs a practice session in which a student answers questions one per page in a horizontally
 * paged list, has each answer checked by the server and then submits the session. The launch
 * helpers pack a course model, a practice type and a semester id into the intent, and beforeInit
 * reads them back. initData then takes one of two loading paths: a single request for unit
 * practice, or a begin request followed by sequential shard requests for course practice. Both
 * paths end in bindData, which fills the adapter, the jump panel and the questionArray lookup
 * keyed by question id. currentQuestionID is the shared cursor read by the page listener, the
 * collect button, saveAnswer and jumpToNext.
 */
package com.cylavik.eq.student.feature.online_teaching;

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
import com.cylavik.eq.student.config.Urls;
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
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.support.volley.VolleyUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OTExercisePracticeAnswerActivity extends BaseActivity {
    private static final Class<OTExercisePracticeAnswerActivity> mClass = OTExercisePracticeAnswerActivity.class;
    private static final String TAG = mClass.getSimpleName();
    private static final String ARG_COURSE = "course";

    //跳转方法：单题练习
    public static void startActivity(BaseActivity activity, String semesterID, int courseID, String courseName) {
        // Only the course id and name are set and the unit fields stay unset, because this launch
        // uses type 单题练习.
        OTExerciseModel course = new OTExerciseModel();
        course.setCourseID(courseID);
        course.setCourseName(courseName);

        startActivity(activity, course, OnlineTeachingType.单题练习, semesterID);
    }

    //跳转方法：单元练习
    public static void startActivity(BaseActivity activity, String semesterID, int courseID, String courseName, int unitID, String unitName) {
        OTExerciseModel course = new OTExerciseModel();
        course.setCourseID(courseID);
        course.setCourseName(courseName);
        // The unit id set here is sent as unitID by getAnswerQuestionList when the type counts as
        // unit practice.
        course.setSyllabusTeachUnitID(unitID);
        course.setUnitName(unitName);

        startActivity(activity, course, OnlineTeachingType.单元练习, semesterID);
    }

    /**
     * The extra keys must match the ones read in beforeInit, which casts the course back from a
     * Serializable extra.
     */
    public static void startActivity(BaseActivity activity, OTExerciseModel course, OnlineTeachingType type, String semesterID) {
        Intent intent = new Intent(activity, mClass);
        // Pairs with super.getMenuFromIntent in onCreate; getMenuStr later supplies the request
        // headers.
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_COURSE, course);
        intent.putExtra("type", type);
        intent.putExtra("semester_id", semesterID);
        activity.startActivity(intent);
    }

    //答题器
    private QuestionAdapter answerQuestionAdapter;
    //面板
    private FragmentManager fragmentManager;
    /**
     * Jump panel: it is added hidden in initView and is toggled by the jumpQuestion button and the
     * mask.
     */
    private OTJumpQuestionFragment fragment;
    //网格布局管理器
    private PagerGridLayoutManager layoutManager;
    //练习的类型，单元练习或单题练习
    private OnlineTeachingType type;
    //学期id
    private String semesterID;
    //从跳转页获得的数据
    private OTExerciseModel course;
    //题列表
    private List<OTQuestionModel> questionList;
    //分片总数
    private int shardCount;
    //分片请求用的时间戳
    private long timestamp;
    //从题列表生成的题哈希表
    private SparseArray<OTQuestionModel> questionArray;
    //做的当前题号
    private int currentQuestionID;
    //答题编号
    private int answerID;
    //开始做题的时间
    private Date startTime;
    //对错题数量
    private int rightQty, wrongQty;
    //确认交卷对话框
    private CenterConfirmDialog dialogConfirmOver;
    //部分images
    Drawable notCollectDrawable;
    Drawable collectedDrawable;
    private Drawable expandDownDrawable;
    private Drawable expandUpDrawable;

    OtExerciseAnswerBinding binding;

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
        // These casts assume the extras were written by startActivity; without them course is
        // null, and both loading methods dereference it.
        course = (OTExerciseModel) intent.getSerializableExtra(ARG_COURSE);
        type = (OnlineTeachingType) intent.getSerializableExtra("type");
        semesterID = intent.getStringExtra("semester_id");
        notCollectDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_collect_no);
        collectedDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_collect_yes);
        expandUpDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_expand_up);
        expandDownDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_expand_down);
        super.setPageTitle(OTUtils.isUnitPractice(type) ? "单元题库" : "课程题库");
    }

    @Override
    protected void initView() {
        //面板
        fragment = OTJumpQuestionFragment.newInstance(OTJumpQuestionFragment.class);
        fragment.setCanShowError(true);
        fragmentManager = getSupportFragmentManager();
        // Adding and hiding in one transaction makes the panel exist, so it can take setQuestions
        // and the click listener, while it stays out of view until jumpQuestion shows it.
        fragmentManager.beginTransaction().add(R.id.panel_container, fragment).hide(fragment).commit();

        //答题器
        answerQuestionAdapter = new QuestionAdapter(QuestionAdapter.TYPE_ANSWER_QUESTION_EXERCISE);

        // One row by one column makes each page hold exactly one question. With the snap helper,
        // swipes stop on whole pages, so a page index equals the question's index in questionList.
        layoutManager = new PagerGridLayoutManager(1, 1, PagerGridLayoutManager.HORIZONTAL);
        binding.answerQuestion.setLayoutManager(layoutManager);
        answerQuestionAdapter.bindToRecyclerView(binding.answerQuestion);
        new PagerGridSnapHelper().attachToRecyclerView(binding.answerQuestion);
    }

    @Override
    protected void initEvent() {
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {

            // Stays false until a page size above zero is reported, so onPageSelect calls made
            // during setup, before questionList is filled, are ignored.
            private boolean canPager;

            @Override
            public void onPageSizeChanged(int pageSize) {
                //canPager防止初始化时乱调用
                if (pageSize > 0) {
                    canPager = true;
                }
            }

            @Override
            public void onPageSelect(int position) {
                // 选中第position个页面
                if (canPager) {
                    // With one item per page, position is the question's index in questionList.
                    OTQuestionModel question = questionList.get(position);
                    //将作答结果更新到答题器
                    question.setAnswerToLocalAndOption();
                    //重新渲染答题器
                    binding.answerQuestion.post(() -> answerQuestionAdapter.notifyDataSetChanged());

                    // This must be set before the two refreshes, because both look up
                    // questionArray by currentQuestionID.
                    currentQuestionID = question.getQuestionID();
                    //刷新收藏图标
                    refreshIsCollect();
                    //刷新当前题号
                    refreshCurrentQuestionNo();
                }
            }
        });

        answerQuestionAdapter.setQuestionListener(new QuestionAdapter.QuestionListener() {
            @Override
            public void onSave(OTQuestionModel question, int position) {
                //把选项作答保存到本地
                question.setLocalAnswerFromOption();
                //题是否已作答
                if (question.isAnswerLocaled()) {
                    // The option state is copied to local first, and the answered check reads
                    // local. saveAnswer then reads currentQuestionID, not the question argument,
                    // so it relies on the saved question being the current page.
                    question.setAnswerFromLocal();
                    //提交作答到后台
                    saveAnswer();
                } else {
                    //提示未作答
                    ToastUtil.warn(mThis, "请作答后再确认！");
                }
            }

            @Override
            public void onEdit(OTQuestionModel question, int position) {
            }
        });

        binding.collect.setOnClickListener(view -> {
            OTQuestionModel question = questionArray.get(currentQuestionID);
            // isCollect is true when the question is currently 否, so the request toggles the
            // state: 否 becomes collected and 是 becomes uncollected. The icon and the flag change
            // only in onSuccess, so a failure leaves both as they were.
            final boolean isCollect = IsNotFlag.否.equals(question.getFavoriteFlag());
            OTUtils.collectQuestion(mThis, getRequestTag(), getMenuStr(), currentQuestionID, isCollect, new OnRequestListener() {
                @Override
                public void onSuccess() {
                    binding.collectIcon.setImageDrawable(isCollect ? collectedDrawable : notCollectDrawable);
                    question.setFavoriteFlag(isCollect ? IsNotFlag.是 : IsNotFlag.否);
                }

                @Override
                public void onFail(int reason, String message) {
                }
            });
        });

        binding.mask.setOnClickListener(view -> hideFragmentAndMask());

        binding.jumpQuestion.setOnClickListener(view -> {
            // The button toggles the panel. Before showing it, the panel scrolls to the current
            // question so it opens at that item.
            if (fragment.isRealVisible()) {
                hideFragmentAndMask();
            } else {
                fragment.scrollToQuestion(currentQuestionID);
                binding.mask.setVisibility(View.VISIBLE);
                binding.jumpIcon.setImageDrawable(expandDownDrawable);
                fragmentManager.beginTransaction().show(fragment).commit();
            }
        });

        // The panel is closed first, then the list scrolls. currentQuestionID is not set here.
        fragment.setOnItemClickListener(question -> {
            hideFragmentAndMask();
            jumpToQuestion(question);
        });
    }

    @Override
    protected void initData() {
        // The list must start empty because the serial path appends every shard to it; the unit
        // path replaces it with the server list.
        questionList = new ArrayList<>();
        if (OTUtils.isUnitPractice(type)) {
            //获得单元题
            getAnswerQuestionList();
        } else {
            //开始课程按序分片练习
            beginSerialPractice();
        }
    }

    @Override
    protected void afterInit() {

    }

    @Override
    public void onBackPressed() {
        // isGuideShowing is set through the showGuide callback in bindData; while the guide shows,
        // back presses are ignored.
        if (isGuideShowing) {
            return;
        }

        //如果显示跳题面板则关闭
        if (fragment != null && fragment.isRealVisible()) {
            hideFragmentAndMask();
        } else {
            showDialogConfirmOver(false);
        }
    }

    @Override
    public void pageBack(View v) {
        // Unlike onBackPressed, this skips the panel check and always opens the confirm dialog.
        showDialogConfirmOver(false);
    }


    /**
     * finished is true only when the call comes from jumpToNext after the last question, and false
     * when the user leaves early. Any earlier dialog is dismissed first so only one shows, and
     * confirming runs finishExercise.
     */
    private void showDialogConfirmOver(boolean finished) {
        if (dialogConfirmOver != null && dialogConfirmOver.isShowing()) {
            dialogConfirmOver.dismiss();
        }

        dialogConfirmOver = OTUtils.createConfirmOverExerciseDialog(mThis, getConsumingTime(), rightQty, wrongQty, finished, dialog -> {
            finishExercise();
        });

        dialogConfirmOver.show();
    }

    /**
     * Returns 0 until loading has set startTime. The difference is cast to int before the
     * division, which truncates: 125,400 ms gives 125 seconds.
     */
    private int getConsumingTime() {
        if (startTime == null) {
            return 0;
        }
        //把相差毫秒转为秒
        return (int) (new Date().getTime() - startTime.getTime()) / 1000;
    }

    /**
     * Called only after a right answer. With 10 questions, index 9 opens the dialog with finished
     * true, while index 3 scrolls to index 4.
     */
    private void jumpToNext() {
        OTQuestionModel currentQuestion = questionArray.get(currentQuestionID);
        //找到在列表中的索引
        int index = questionList.indexOf(currentQuestion);

        //判断是否到最后一题，最后一题后就确认交卷
        if (index == questionList.size() - 1) {
            showDialogConfirmOver(true);
        } else {
            jumpToQuestion(questionList.get(index + 1));
        }
    }

    private void jumpToQuestion(OTQuestionModel question) {
        int index = questionList.indexOf(question);
        binding.answerQuestion.scrollToPosition(index);
    }

    /**
     * The guard keeps repeated calls, such as a mask tap followed by back, from committing extra
     * hide transactions or resetting the icon.
     */
    private void hideFragmentAndMask() {
        if (fragment.isRealVisible()) {
            fragmentManager.beginTransaction().hide(fragment).commit();
            binding.jumpIcon.setImageDrawable(expandUpDrawable);
            binding.mask.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Set through the showGuide callback in bindData.
     */
    private boolean isGuideShowing;

    /**
     * Precondition: questionList is non-empty, which both callers check before calling; get(0)
     * below would throw otherwise.
     */
    private void bindData() {
        //显示新手指引
        OTUtils.showGuide(mThis, show -> isGuideShowing = show, binding.jumpQuestion);

        //绑定考试标题头
        OTUtils.ExerciseExamTitleModel exerciseExamTitleModel = new OTUtils.ExerciseExamTitleModel();
        exerciseExamTitleModel.mainTitle = String.format("《%s》", course.getCourseName());
        // The subtitle is set only for unit practice and stays null for course practice.
        exerciseExamTitleModel.subTitle = OTUtils.isUnitPractice(type) ? String.format("教学单元：%s", course.getUnitName()) : null;
        OTUtils.bindExerciseExamTitle(mThis, binding.includeExerciseTop.exerciseTop, exerciseExamTitleModel);

        //从本地把作结果更新到答题卡显示
        OTUtils.setAnswerToLocalAndOption(questionList, true);
        //题填充答题器
        answerQuestionAdapter.replaceData(questionList);

        //列表生成哈希表
        questionArray = new SparseArray<>();

        for (OTQuestionModel question : questionList) {
            questionArray.put(question.getQuestionID(), question);
        }

        //获得第一题题号
        currentQuestionID = questionList.get(0).getQuestionID();

        //初始化收藏图标
        refreshIsCollect();

        //初始化当前题号
        refreshCurrentQuestionNo();

        //题目填充跳题面板
        fragment.setQuestions(questionList);
    }

    private void refreshIsCollect() {
        OTQuestionModel question = questionArray.get(currentQuestionID);
        binding.collectIcon.setImageDrawable(IsNotFlag.是.equals(question.getFavoriteFlag()) ? collectedDrawable : notCollectDrawable);
    }

    private void refreshCurrentQuestionNo() {
        OTQuestionModel question = questionArray.get(currentQuestionID);
        // Integer addition runs before string concatenation: index 2 of 20 questions shows "3/20".
        binding.currentQuestionNo.setText(questionList.indexOf(question) + 1 + "/" + questionList.size());
    }

    /**
     * Sends courseID, plus unitID when the type counts as unit practice. The server returns
     * answerID together with the whole question list in one response.
     */
    private void getAnswerQuestionList() {
        Map<String, Object> params = new HashMap<>();
        params.put("courseID", course.getCourseID());

        if (OTUtils.isUnitPractice(type)) {
            params.put("unitID", course.getSyllabusTeachUnitID());
        }

        mThis.loading();

        new ApiRequest<OTAnswerQuestionApiModel>() {
        }.requestTag(getRequestTag()).headers(getMenuStr()).params(params).response((code, message, result) -> {
            mThis.endProgress();
            if (CommonFunction.checkResultSilently(mThis, code, message)) {
                // startTime is set on any successful response, before the emptiness check.
                startTime = new Date();

                answerID = result.getAnswerID();
                // This replaces the empty list created in initData.
                questionList = result.getQuestionList();

                if (questionList.isEmpty()) {
                    mThis.loadError((OTUtils.isUnitPractice(type) ? "该单元" : "该课程") + "没有题可练习！");
                } else {
                    this.bindData();
                }
            } else {
                mThis.loadError(message);
            }
        }).get(OTUtils.isUnitPractice(type) ? Urls.GET_QUESTION_LIST_FOR_UNIT_PRACTICE : Urls.GET_QUESTION_LIST_FOR_SERIAL_PRACTICE);
    }

    /**
     * Opens a course practice session: the server returns answerID, shardCount and a timestamp,
     * and then shards are fetched one after another. The loading indicator stays on across these
     * requests and ends only on a failure, on zero shards or after the last shard.
     */
    private void beginSerialPractice() {
        Map<String, Object> params = new HashMap<>();
        params.put("courseID", course.getCourseID());
        params.put("semesterID", semesterID);

        mThis.loading();

        new ApiRequest<OTAnswerQuestionApiModel>() {
        }.requestTag(getRequestTag()).headers(getMenuStr()).params(params).response((code, message, result) -> {
            if (CommonFunction.checkResultSilently(mThis, code, message)) {
                answerID = result.getAnswerID();
                shardCount = result.getShardCount();
                timestamp = result.getTimestamp();

                if (shardCount == 0) {
                    mThis.endProgress();
                    mThis.loadError("该课程没有题可练习！");
                } else {
                    // The shard chain starts at offset 0.
                    getPageAnswerQuestionList(0);
                }
            } else {
                mThis.endProgress();
                mThis.loadError(message);
            }
        }).get(Urls.BEGIN_SERIAL_PRACTICE);
    }

    /**
     * Each successful response appends its questions and requests the next offset, all under the
     * same timestamp. With shardCount 3 the offsets are 0, 1 and 2; after offset 2, 3 < 3 is
     * false, so the chain binds the data. A failure on any shard stops the chain with loadError,
     * and questions already appended are never shown.
     */
    private void getPageAnswerQuestionList(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseID", course.getCourseID());
        params.put("timestamp", timestamp);
        params.put("offset", pageNo);

        new ApiRequest<List<OTQuestionModel>>() {
        }.requestTag(getRequestTag()).headers(getMenuStr()).params(params).response((code, message, result) -> {
            if (CommonFunction.checkResultSilently(mThis, code, message)) {
                questionList.addAll(result);

                if (pageNo + 1 < shardCount) {
                    getPageAnswerQuestionList(pageNo + 1);
                } else {
                    mThis.endProgress();

                    if (questionList.isEmpty()) {
                        mThis.loadError("该课程没有题可练习！");
                    } else {
                        // startTime is set only after every shard has arrived, so loading time is
                        // not counted.
                        startTime = new Date();
                        bindData();
                    }
                }
            } else {
                mThis.endProgress();
                mThis.loadError(message);
            }
        }).get(Urls.GET_PAGE_QUESTION_LIST_FOR_SERIAL_PRACTICE);
    }

    /**
     * Serializes the current question's answer and marks it 未同步 before the request; it becomes 已同步
     * only on success.
     */
    private void saveAnswer() {
        //获得当前题
        OTQuestionModel currentQuestion = questionArray.get(currentQuestionID);

        String answerJsonStr = currentQuestion.getOTAnswerJson(false);
        currentQuestion.setAnswerSyncStatus(SyncStatus.未同步);

        Map<String, Object> params = new HashMap<>();
        params.put("answerID", answerID);
        params.put("questionID", currentQuestionID);
        params.put("answerJsonStr", answerJsonStr);

        mThis.submitting();

        OnlineTeachingDAL.savePracticeAnswer(getRequestTag(), getMenuStr(), params, new VolleyUtil.ResultList<IsNotFlag>() {
            @Override
            public void callBack(int code, String message, IsNotFlag result) {
                mThis.endProgress();
                // For code -3 the last argument is false, and -3 is then shown through loadError.
                if (CommonFunction.checkResult(mThis, code, message, false, code != -3)) {
                    currentQuestion.setAnswerSyncStatus(SyncStatus.已同步);
                    // A right answer increments rightQty and moves on, while a wrong one
                    // increments wrongQty and stays on the page. The pre-increment updates the
                    // field and the label together: rightQty 4 shows "5".
                    currentQuestion.saveCannotAnswer(true);

                    if (currentQuestion.isAnswerRight()) {
                        binding.rightQty.setText(++rightQty + "");
                        jumpToNext();
                    } else {
                        binding.wrongQty.setText(++wrongQty + "");
                    }
                    answerQuestionAdapter.notifyDataSetChanged();
                } else if (code == -3) {
                    mThis.loadError(message);
                }
            }
        });
    }

    /**
     * Sends answerID with the device id. The page finishes on every callback because the
     * checkResult return value is ignored, so a failed submit also closes it.
     */
    private void finishExercise() {
        Map<String, Object> params = new HashMap<>();
        params.put("answerID", answerID);
        params.put("deviceCode", DeviceUtil.getDeviceId(mThis));

        mThis.submitting();
        OnlineTeachingDAL.finishPractice(getRequestTag(), getMenuStr(), params, new VolleyUtil.ResultList() {
            @Override
            public void callBack(int code, String message, Object result) {
                mThis.endProgress();
                CommonFunction.checkResult(mThis, code, message, false, code != -3);
                mThis.finish();
            }
        });
    }
}
