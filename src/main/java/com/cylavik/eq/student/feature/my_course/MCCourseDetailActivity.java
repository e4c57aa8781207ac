/*
 * Shows one course of a semester and a list of ten course operations, each opening a native screen
 * or a web page. startActivity packs the semester, the course and the menu into the intent, and
 * beforeInit reads the two models back. initView builds the list and its adapter, initData binds
 * the course header and fills the list, and initEvent sends taps to operationEvent. The adapter's
 * binding and the click handling both read currentSemester and course, so these must be set before
 * items are bound or tapped.
 */
package com.cylavik.eq.student.feature.my_course;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.McCourseDetailBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.feature.common.TransWebViewActivity;
import com.cylavik.eq.student.feature.intelligent_teaching.CourseScoreDetailActivity;
import com.cylavik.eq.student.feature.online_teaching.OTClassworkActivity;
import com.cylavik.eq.student.feature.online_teaching.OTExamScoreActivity;
import com.cylavik.eq.student.feature.online_teaching.OTExerciseExamExamActivity;
import com.cylavik.eq.student.feature.online_teaching.OTExercisePracticeAnswerActivity;
import com.cylavik.eq.student.feature.online_teaching.OTOnlineExamActivity;
import com.cylavik.eq.student.model.assist.OperationModel;
import com.cylavik.eq.student.model.enums.ScoreStatus;
import com.cylavik.eq.student.model.feature.common.SemesterModel;
import com.cylavik.eq.student.model.feature.my_course.LearningCourseModel;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.NumberUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MCCourseDetailActivity extends BaseActivity {

    private final static String ARG_SEMESTER = "semester";
    private final static String ARG_COURSE = "course";

    /**
     * Both models travel as Serializable extras under the keys above and are read back with
     * getSerializableExtra in beforeInit. setMenuToIntent copies the caller's menu so that
     * getMenuFromIntent in onCreate can restore mMenu, which the web-page URLs below depend on.
     */
    public static void startActivity(BaseActivity activity, SemesterModel semester, LearningCourseModel course){
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_SEMESTER, semester);
        intent.putExtra(ARG_COURSE, course);
        activity.startActivity(intent);
    }

    private final static Class<MCCourseDetailActivity> mClass = MCCourseDetailActivity.class;

    private McCourseDetailBinding binding;

    private SemesterModel currentSemester;
    private LearningCourseModel course;

    private BaseQuickAdapter<OperationModel, BaseViewHolder> contentAdapter;
    /**
     * Built on the first tap of an unreleased score and reused on later taps.
     */
    private CenterConfirmDialog scoreNoneReleasedDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and menu are set up before super.onCreate because the init hooks below
        // use binding and mMenu.
        binding = DataBindingUtil.setContentView(this, R.layout.mc_course_detail);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("课程详情");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        // Neither extra is null-checked, and every branch of operationEvent dereferences course.
        // Most branches also dereference currentSemester, so both extras have to be supplied.
        currentSemester = (SemesterModel) intent.getSerializableExtra(ARG_SEMESTER);
        course = (LearningCourseModel) intent.getSerializableExtra(ARG_COURSE);
    }

    @Override
    protected void initView() {
        binding.courseContent.setLayoutManager(new LinearLayoutManager(mThis));
        // The divider margins are 48 dp and 16 dp, converted to pixels for the device.
        // showLastDivider draws a line under the final item too.
        binding.courseContent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 48), ConvertUtil.dp2px(mThis, 16))
                .showLastDivider()
                .build());
        contentAdapter = new BaseQuickAdapter<OperationModel, BaseViewHolder>(R.layout.mc_course_detail_rv_operation) {
            @Override
            protected void convert(BaseViewHolder helper, OperationModel item) {
                // Visibility is set on every bind because RecyclerView reuses item views;
                // only the score item shows the text and may hide the right arrow
                helper.setText(R.id.operation_name, item.getName())
                        .setImageResource(R.id.operation_icon, item.getIconResId())
                        .setGone(R.id.text, R.drawable.ico_my_course_score == item.getIconResId())
                        .setGone(R.id.item_right, true);
                if (R.drawable.ico_my_course_score == item.getIconResId()) {
                    // The arrow appears only when both checks pass. This matches the score tap in
                    // operationEvent, which opens the detail screen under the same condition.
                    helper.setGone(R.id.item_right, App.canViewCourseScoreDetail() && ScoreStatus.已发布.equals(course.getScoreStatus()));
                    // A released score shows the formatted final score followed by "分". Any other
                    // status shows "未发布".
                    helper.setText(R.id.text, ScoreStatus.已发布.equals(course.getScoreStatus()) ? NumberUtil.formatNumberNormal(course.getFinalScore()) + "分" : "未发布");
                }
            }
        };
        // bindToRecyclerView sets this adapter on the list, so no separate setAdapter call is
        // made.
        contentAdapter.bindToRecyclerView(binding.courseContent);
    }

    @Override
    protected void initEvent() {
        // The drawable id of the tapped item serves as the operation key, so each operation needs
        // its own icon.
        contentAdapter.setOnItemClickListener((adapter, view, position) -> {
            OperationModel operation = (OperationModel) adapter.getItem(position);
            operationEvent(operation.getIconResId());
        });
    }

    @Override
    protected void initData() {
        MCUtils.bindCourse(binding.includeMyCourse.includeMyCourseItem, this.course);
        // replaceData swaps in the full list of ten items. The score item is bound from the course
        // loaded in beforeInit.
        contentAdapter.replaceData(createOperation());
    }

    private List<OperationModel> createOperation() {
        // iconArray and textArray are parallel and are paired by index. For example, index 2 pairs
        // ico_my_course_score with "课程成绩". The loop runs to iconArray.length, so a shorter
        // textArray would throw ArrayIndexOutOfBoundsException. Reordering both arrays together
        // only changes the display order.
        int[] iconArray = new int[]{
                R.drawable.ico_my_course_material,
                R.drawable.ico_my_course_question,
                R.drawable.ico_my_course_score,
                R.drawable.ico_my_course_quiz,
                R.drawable.ico_my_course_notice,
                R.drawable.ico_my_course_classwork,
                R.drawable.ico_my_course_online_exam,
                R.drawable.ico_my_course_exam_score,
                R.drawable.ico_my_course_serial_practice,
                R.drawable.ico_my_course_simulate_exam,
        };
        String[] textArray = new String[]{
                "教学单元",
                "在线答疑",
                "课程成绩",
                "课堂提问",
                "通知公告",
                "课堂作业",
                "在线考试",
                "试卷成绩",
                "单题练习",
                "模拟考试",
        };
        List<OperationModel> operationDataList = new ArrayList<>();
        for (int index = 0; index < iconArray.length; index++) {
            operationDataList.add(new OperationModel(iconArray[index], textArray[index]));
        }
        return operationDataList;
    }

    private void operationEvent(int resId) {
        // Only the quiz and notice cases fill this map. The other web cases build their own map in
        // gotoWebView.
        Map<String, Object> params = new HashMap<>();
        // Switching on R.drawable values requires them to be compile-time constants. An id not
        // listed here, such as a new icon added to createOperation without a case, is silently
        // ignored.
        switch (resId) {
            case R.drawable.ico_my_course_material:
                MCTeachUnitActivity.startActivity(mThis, currentSemester.getSemesterID(), course);
                break;
            case R.drawable.ico_my_course_online_exam:
                // App.useWebView picks between a web page and a native activity. The same choice
                // is made for online exam, classwork, exam score, serial practice and simulated
                // exam.
                if (App.useWebView()) {
                    gotoWebView("在线考试", Urls.WEB_VIEW_URL_ONLINE_EXAM, currentSemester.getSemesterID(), course.getCourseID());
                } else {
                    OTOnlineExamActivity.startActivity(mThis, currentSemester.getSemesterID(), course.getCourseID());
                }
                break;
            case R.drawable.ico_my_course_question:
                MCAskQuestionActivity.startActivity(mThis, currentSemester.getSemesterID(), course);
                break;
            case R.drawable.ico_my_course_quiz:
                // The quiz page always opens as a web view, whatever useWebView returns, and is
                // keyed by semester and course.
                params.put("semesterID", currentSemester.getSemesterID());
                params.put("courseID", course.getCourseID());
                CommonUtils.redirectToWebViewUrl(mThis, Urls.WebViewUrl.STUDENT_QUIZ, "课堂提问", mMenu, params);
                break;
            case R.drawable.ico_my_course_notice:
                // Notices are looked up by teaching class rather than by semester and course.
                params.put("teachClassID", course.getTeachClassID());
                CommonUtils.redirectToWebViewUrl(mThis, Urls.WebViewUrl.NOTICE_REC, "通知公告", mMenu, params);
                break;
            case R.drawable.ico_my_course_score:
                // Unreleased scores show a notice; released ones open the detail screen only when
                // detail viewing is allowed.
                if (App.canViewCourseScoreDetail() && ScoreStatus.已发布.equals(course.getScoreStatus())) {
                    CourseScoreDetailActivity.startActivity(mThis, course.getTeachClassID(), course.getCourseName(), course.getTeachers(), course.getScoreStatus(), course.getFinalScore());
                } else if (!ScoreStatus.已发布.equals(course.getScoreStatus())) {
                    showScoreNoneReleasedDialog();
                }
                break;
            case R.drawable.ico_my_course_classwork:
                if (App.useWebView()) {
                    gotoWebView("课堂作业", Urls.WEB_VIEW_URL_CLASSWORK, currentSemester.getSemesterID(), course.getCourseID());
                } else {
                    OTClassworkActivity.startActivity(mThis, currentSemester.getSemesterID(), course.getCourseID());
                }
                break;
            case R.drawable.ico_my_course_exam_score:
                if (App.useWebView()) {
                    gotoWebView("试卷成绩", Urls.WEB_VIEW_URL_EXAM_SCORE, currentSemester.getSemesterID(), course.getCourseID());
                } else {
                    // Unlike the other native screens, this one receives the whole semester model
                    // instead of just its ID.
                    OTExamScoreActivity.startActivity(mThis, currentSemester, course.getCourseID());
                }
                break;
            case R.drawable.ico_my_course_serial_practice:
                if (App.useWebView()) {
                    gotoWebView("单题练习", Urls.WEB_VIEW_URL_SERIAL_PRACTICE, currentSemester.getSemesterID(), course.getCourseID());
                } else {
                    OTExercisePracticeAnswerActivity.startActivity(mThis, currentSemester.getSemesterID(), course.getCourseID(), course.getCourseName());
                }
                break;
            case R.drawable.ico_my_course_simulate_exam:
                if (App.useWebView()) {
                    gotoWebView("模拟考试", Urls.WEB_VIEW_URL_SIMULATE_PAPER, currentSemester.getSemesterID(), course.getCourseID());
                } else {
                    OTExerciseExamExamActivity.startActivity(mThis, currentSemester.getSemesterID(), course.getCourseID(), course.getCourseName());
                }
                break;
        }
    }

    private void gotoWebView(String title, Urls.Url url, String semesterID, int courseID) {
        Map<String, Object> params = new HashMap<>();
        params.put("semesterID", semesterID);
        params.put("courseID", courseID);
        // The URL object is turned into a string by concatenation, and the menu code is then
        // appended as an extra path segment. The semester and course IDs are added afterwards as
        // query parameters by appendUrlParams.
        String urlStr = url + "/" + CommonUtils.getMenuCode(mMenu);
        urlStr = StringUtil.appendUrlParams(urlStr, params);
        TransWebViewActivity.startActivity(mThis, title, urlStr);

    }

    private void showScoreNoneReleasedDialog() {
        if (scoreNoneReleasedDialog == null) {
            // The dialog has a title only, no message and no confirm button. The single close
            // button dismisses it.
            scoreNoneReleasedDialog = new CenterConfirmDialog.Builder(mThis)
                    .beginOption()
                    .title("该课程未发布成绩！")
                    .noMessage()
                    .noBtnConfirm()
                    .btnCancel(getString(R.string.btn_close))
                    .endOption()
                    .create();
        }
        scoreNoneReleasedDialog.show();
    }

    /**
     * Nothing runs after initialisation; all setup happens in the earlier hooks.
     */
    @Override
    protected void afterInit() {

    }
}
