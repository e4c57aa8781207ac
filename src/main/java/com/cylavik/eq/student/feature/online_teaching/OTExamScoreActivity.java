/*
 * Lists exam and paper scores in one of two modes, chosen by the course ID extra. With a real ID
 * it shows one course's papers for the semester passed in. With -100 it first loads the student's
 * semesters, picks the current one, and lets the user switch semesters through a bottom wheel
 * dialog. Both modes share getExamList, which sends the selected semester, course ID and search
 * keyword and fills one adapter, switching its empty view between a no-data page and a reload
 * page. currentSemester must be set before getExamList runs, either from the intent or from the
 * semester list response.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.data.remote.OnlineTeachingDAL;
import com.cylavik.eq.student.databinding.CommonSelectSearchListBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.feature.common.SemesterModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.dialog.bottom.BottomWheelDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试成绩、试卷成绩列表页面
 */
public class OTExamScoreActivity extends BaseActivity {

    private static final String ARG_SEMESTER = "semester";
    /**
     * The launcher stores an int under this key. beforeInit reads it with -100 as the default, and
     * that -100 marks the all-courses mode throughout the class.
     */
    private static final String ARG_COURSE_ID = "course_id";

    private static final Class<OTExamScoreActivity> mClass = OTExamScoreActivity.class;

    private SemesterModel currentSemester;//当前学期
    private int courseID;
    private String searchContent;//搜索关键字
    private List<SemesterModel> semesterList;//学期列表
    private CommonSelectSearchListBinding binding;
    private BottomWheelDialog semesterDialog;//选择学期面板

    private View vNoData;//缺省页面
    private View vLoadError;

    private BaseQuickAdapter<OTExerciseModel, BaseViewHolder> examAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is assigned before super.onCreate, so it already exists for any setup that
        // the base call starts.
        binding = DataBindingUtil.setContentView(this, R.layout.common_select_search_list);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle();
        super.onCreate(savedInstanceState);
    }

    public static void startActivity(BaseActivity activity, SemesterModel currentSemester, int courseID) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_SEMESTER, currentSemester);
        intent.putExtra(ARG_COURSE_ID, courseID);
        activity.startActivity(intent);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        currentSemester = ((SemesterModel) intent.getSerializableExtra(ARG_SEMESTER));
        // -100 is both the default for a missing extra and the mode flag, so a caller that passes
        // -100 explicitly also gets the all-courses mode.
        courseID = intent.getIntExtra(ARG_COURSE_ID, -100);
        if (courseID != -100) {
            super.setPageTitle("试卷成绩");
        }
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void initView() {
        super.openSoftKeyboardChange();

        // In course mode the caller fixes the semester, so the selector icon is hidden and the
        // search hint narrows to paper names only.
        if (courseID != -100) {
            binding.includeSelectSearch.selectIcon.setVisibility(View.GONE);
            binding.includeSelectSearch.searchText.setHint("试卷名称");
        } else {
            binding.includeSelectSearch.selectIcon.setExpand(true);
            binding.includeSelectSearch.searchText.setHint("课程名称/试卷名称");
        }

        // Both state views are inflated once and reused as the adapter's empty view, and
        // getExamList switches between them on each response.
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);

        binding.list.setLayoutManager(new LinearLayoutManager(mThis));

        //添加分割线
        binding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider()
                .build());

        examAdapter = new BaseQuickAdapter<OTExerciseModel, BaseViewHolder>(R.layout.ot_exam_score_rv_exam) {
            @Override
            protected void convert(BaseViewHolder helper, OTExerciseModel item) {
                // Row binding goes through the same OTUtils method that the detail page uses for
                // its header.
                OTUtils.bindExamScore(mContext, helper.itemView, item);
            }
        };
        examAdapter.bindToRecyclerView(binding.list);
    }

    @Override
    protected void initEvent() {
        // The semester picker is wired only in the all-courses mode, which matches the selector
        // icon being hidden in course mode.
        if (courseID == -100) {
            binding.includeSelectSearch.selectInfo.setOnClickListener(v -> showChooseSemesterDialog());
        }
        // Only the IME search action commits the keyword, so typed text does not reach
        // searchContent until then. Returning false leaves the event unconsumed.
        binding.includeSelectSearch.searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                searchContent = v.getText().toString();
                mThis.hideSoftKeyboard();
                getExamList(true);
            }
            return false;
        });
        // Reload repeats only the exam query, with the current semester and keyword; it does not
        // fetch the semester list again.
        vLoadError.findViewById(R.id.reload).
                setOnClickListener(v -> getExamList(true));
        examAdapter.setOnItemClickListener((adapter, view, position) -> {
            OTExerciseModel model = (OTExerciseModel) adapter.getItem(position);
            OTExamScoreDetailActivity.startActivity(mThis, model);
        });
    }

    @Override
    protected void initData() {
        // Course mode can query at once because currentSemester came from the intent. The other
        // mode must wait for getSemesterList to choose a semester first.
        if (courseID != -100) {
            binding.includeSelectSearch.selectText.setText(CommonUtils.getShowSemester(currentSemester));
            getExamList(true);
        } else {
            getSemesterList();
        }
    }

    /**
     * 选择学期
     */
    private void showChooseSemesterDialog() {
        // semesterList stays null until the semester request succeeds with a non-empty list, so
        // taps before that do nothing.
        if (semesterList == null) {
            return;
        }
        // The dialog is built only once. Its default selection comes from currentSemester at that
        // first build and is not recomputed when the dialog opens again.
        if (semesterDialog == null) {
            semesterDialog = new BottomWheelDialog.Builder<SemesterModel>(mThis)
                    .beginOption()
                    .title("选择学期")
                    .btnConfirmIcon((dialog, selectIndex, selectModel) -> {
                        currentSemester = selectModel;
                        binding.includeSelectSearch.selectText.setText(CommonUtils.getShowSemester(selectModel));
                        // Switching semester clears both the search box and searchContent, so the
                        // new semester's list loads without a filter.
                        binding.includeSelectSearch.searchText.setText(null);
                        searchContent = null;
                        getExamList(true);
                    })
                    .wheelOption()
                    .data(semesterList, semester -> CommonUtils.getShowSemester(semester))
                    .defaultSelection(semesterList.indexOf(currentSemester))
                    .endOption()
                    .create();
        }
        semesterDialog.show();
    }

    /**
     * 获取我的学期列表
     */
    private void getSemesterList() {
        // The loading state started here also covers the exam query that follows, which is why
        // that call passes false.
        mThis.loading();
        new ApiRequest<List<SemesterModel>>() {
        }.requestTag(getRequestTag())
                .headers()
                .response((code, msg, model) -> {
                    if (CommonFunction.checkResultSilently(mThis, code, msg)) {
                        // An empty semester list ends the flow on an error page and leaves
                        // semesterList null, so the picker never opens.
                        if (model.isEmpty()) {
                            mThis.loadError("您暂未在任何学期！");
                        } else {
                            semesterList = model;
                            currentSemester = CommonUtils.getCurrentSemester(model);
                            binding.includeSelectSearch.selectText.setText(CommonUtils.getShowSemester(currentSemester));
                            getExamList(false);
                        }
                    } else {
                        mThis.loadError(msg);
                    }
                })
                .get(Urls.GET_MY_SEMESTER_LIST);
    }

    /**
     * 获取考试成绩列表
     */
    private void getExamList(boolean isLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("semesterID", currentSemester.getSemesterID());
        // In the all-courses mode this sends -100 as courseID.
        params.put("courseID", courseID);
        // searchContent is null until the first search, and again after a semester change.
        params.put("searchContent", searchContent);

        if (isLoading) {
            mThis.loading();
        }
        OnlineTeachingDAL.getExamScoreList(getRequestTag(), getMenuStr(),
                params,
                ((code, msg, model) -> {
                    // endProgress runs before the result check, so the progress ends on both
                    // success and failure.
                    mThis.endProgress();
                    if (CommonFunction.checkResult(mThis, code, msg, false)) {
                        if (model.isEmpty()) {

                            TextView vNoDataText = vNoData.findViewById(R.id.no_data_text);
                            // The message depends on the keyword. A null or blank keyword means
                            // the semester has no records; otherwise the search matched nothing.
                            vNoDataText.setText(StringUtil.isStringEmpty(searchContent) ? "暂无数据" : "没有找到结果");
                            examAdapter.setEmptyView(vNoData);
                            // Passing null clears the rows, so the empty view set just above is
                            // the one shown.
                            examAdapter.setNewData(null);

                        } else {
                            examAdapter.setNewData(model);
                        }
                    } else {
                        // A failed result replaces the rows with the reload page, whose button
                        // calls getExamList(true) with the same semester and keyword.
                        examAdapter.setEmptyView(vLoadError);
                        examAdapter.setNewData(null);
                    }
                }));
    }
}
