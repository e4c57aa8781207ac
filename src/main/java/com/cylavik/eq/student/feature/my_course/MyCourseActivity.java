/*
 * Shows the student's courses for one semester in a list, with a semester picker and a course-name
 * search box above it. initData loads the semester list, picks the current semester from it and
 * then loads that semester's courses. Choosing another semester, submitting a search or tapping
 * reload all call getCourseList again. That call reads the shared fields currentSemester and
 * searchContent, so it can only run after a semester has been set from a successful semester
 * response.
 */
package com.cylavik.eq.student.feature.my_course;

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
import com.cylavik.eq.student.databinding.CommonSelectSearchListBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.feature.common.SemesterModel;
import com.cylavik.eq.student.model.feature.my_course.LearningCourseModel;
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

public class MyCourseActivity extends BaseActivity {

    private static final Class<MyCourseActivity> mClass = MyCourseActivity.class;
    private static final String TAG = mClass.getSimpleName();

    private CommonSelectSearchListBinding binding;
    private BaseQuickAdapter<LearningCourseModel, BaseViewHolder> courseAdapter;
    private BottomWheelDialog semesterDialog;
    private List<SemesterModel> semesterList;

    private View vNoData;
    private View vLoadError;

    private SemesterModel currentSemester;
    private String searchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set through data binding first, so binding is already assigned when
        // the status bar, menu and title calls and super.onCreate run below it.
        binding = DataBindingUtil.setContentView(this, R.layout.common_select_search_list);
        super.setTransStatusBar();
        super.getMenuFromIntent();

        super.setPageTitle();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {

    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void initView() {
        super.openSoftKeyboardChange();

        // 选项行视图初始化
        binding.includeSelectSearch.selectIcon.setExpand(true);
        binding.includeSelectSearch.searchText.setHint("课程名称");

        // Both placeholder views are inflated without a parent and kept as fields, so
        // getCourseList can hand either one to the adapter as its empty view and initEvent can
        // wire the reload button.
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);

        // 列表视图初始化
        binding.list.setLayoutManager(new LinearLayoutManager(mThis));
        binding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider()
                .build());
        // Each row is filled by MCUtils.bindCourse; rows appear only once getCourseList supplies
        // data through setNewData.
        courseAdapter = new BaseQuickAdapter<LearningCourseModel, BaseViewHolder>(R.layout.my_course_rv_course) {
            @Override
            protected void convert(BaseViewHolder helper, LearningCourseModel item) {
                MCUtils.bindCourse(helper.itemView, item);
            }
        };
        courseAdapter.bindToRecyclerView(binding.list);
    }

    @Override
    protected void initEvent() {
        // 学期选择
        binding.includeSelectSearch.selectInfo.setOnClickListener(v -> showChooseSemesterDialog());
        // 搜索按钮
        binding.includeSelectSearch.searchText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs a query; returning false leaves the editor's
            // default action handling in place.
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                // The submitted text stays in searchContent, so later reloads keep filtering by it
                // until a semester change clears it.
                searchContent = v.getText().toString();
                mThis.hideSoftKeyboard();

                getCourseList(true);
            }
            return false;
        });

        // 重新加载
        vLoadError.findViewById(R.id.reload).setOnClickListener(v -> getCourseList(true));

        // 点击
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The currently selected semester is passed along with the tapped course.
            LearningCourseModel course = (LearningCourseModel) adapter.getItem(position);
            // 进入课程详情
            MCCourseDetailActivity.startActivity(mThis, currentSemester, course);
        });
    }

    @Override
    protected void initData() {

        // 获取学期列表
        getSemesterList();
    }

    private void showChooseSemesterDialog() {
        // semesterList stays null until the semester request returns a non-empty list, so taps
        // before that do nothing.
        if (null == this.semesterList) {
            return;
        }
        // The dialog is built once and then reused, so its default wheel position is computed from
        // currentSemester only at this first build.
        if (null == this.semesterDialog) {
            this.semesterDialog = new BottomWheelDialog.Builder<SemesterModel>(this.mThis)
                    .beginOption()
                    .title("选择学期")
                    .btnConfirmIcon((dialog, position, data) -> {
                        // Confirming a semester updates the label, clears both the search box and
                        // searchContent so the new semester's list is unfiltered, then reloads
                        // with the loading indicator.
                        this.currentSemester = data;
                        binding.includeSelectSearch.selectText.setText(CommonUtils.getShowSemester(data));

                        binding.includeSelectSearch.searchText.setText(null);
                        this.searchContent = null;

                        // 获取选课列表
                        getCourseList(true);
                    })
                    .wheelOption()
                    .data(semesterList, value -> CommonUtils.getShowSemester(value))
                    .defaultSelection(semesterList.indexOf(currentSemester))
                    .endOption()
                    .create();
        }

        this.semesterDialog.show();
    }

    private void getSemesterList() {
        // This loading indicator stays up through the first course request and is closed by
        // endProgress in that request's response.
        mThis.loading();
        new ApiRequest<List<SemesterModel>>() {
        }
                .requestTag(getRequestTag())
                .headers()
                .response((code, message, list) -> {
                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        // With an empty list no semester is chosen and no course request is made,
                        // so currentSemester stays null.
                        if (list.isEmpty()) {
                            mThis.loadError("您暂未在任何学期！");
                        } else {
                            this.semesterList = list;

                            // 获取当前学期
                            this.currentSemester = CommonUtils.getCurrentSemester(this.semesterList);
                            // false is passed because the indicator from getSemesterList is still
                            // showing.
                            binding.includeSelectSearch.selectText.setText(CommonUtils.getShowSemester(this.currentSemester));

                            // 获取选课列表
                            getCourseList(false);
                        }
                    } else {
                        // A failed semester request shows the server message through loadError
                        // instead of the list.
                        mThis.loadError(message);
                    }
                })
                .get(Urls.GET_MY_SEMESTER_LIST);
    }

    /**
     * Loads courses for currentSemester filtered by searchContent; isLoading decides whether a
     * fresh loading indicator is shown first. currentSemester must already be set, since it is
     * dereferenced for its ID.
     */
    private void getCourseList(boolean isLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("semesterID", currentSemester.getSemesterID());
        // searchContent is null at first and after a semester change, and it is put into the
        // parameters as is.
        params.put("searchContent", searchContent);

        if (isLoading) {
            mThis.loading();
        }

        new ApiRequest<List<LearningCourseModel>>() {
        }
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, courseList) -> {
                    // The indicator is closed on every response, whether it was opened here or by
                    // getSemesterList.
                    mThis.endProgress();

                    if (CommonFunction.checkResult(mThis, code, message, false)) {
                        // An empty result picks the placeholder text by search state: with no
                        // search text it shows 暂无数据, and after a search for 数学 that matches
                        // nothing it shows 没有找到结果.
                        if (courseList.isEmpty()) {
                            ((TextView) vNoData.findViewById(R.id.no_data_text))
                                    .setText(StringUtil.isStringEmpty(searchContent) ? "暂无数据" : "没有找到结果");
                            courseAdapter.setEmptyView(vNoData);
                            // Clearing the data after setting the empty view makes the adapter
                            // show that placeholder instead of stale rows.
                            courseAdapter.setNewData(null);
                        } else {
                            courseAdapter.setNewData(courseList);
                        }

                    } else {
                        // On failure the error view replaces the list, and its reload button
                        // reruns this request.
                        courseAdapter.setEmptyView(vLoadError);
                        courseAdapter.setNewData(null);
                    }
                })
                .get(Urls.GET_MY_LEARNING_COURSE_LIST);

    }
}
