/*
 * Lists the student's course scores for one semester, optionally filtered by course name. initData
 * loads the semester list, chooses a default semester and requests the score list; a search action
 * and a semester change repeat that request with a loading indicator. Results fill a
 * BaseQuickAdapter whose empty view is switched between a no-data view and a load-error view with
 * a reload button. Rows whose score is published open a detail page, but only when
 * App.canViewCourseScoreDetail allows it.
 */
package com.cylavik.eq.student.feature.intelligent_teaching;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.CommonSelectSearchListBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.enums.ScoreStatus;
import com.cylavik.eq.student.model.feature.common.SemesterModel;
import com.cylavik.eq.student.model.feature.intelligent_teaching.TeachClassStudentModel;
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

public class CourseScoreActivity extends BaseActivity {

    private final static Class<CourseScoreActivity> mClass = CourseScoreActivity.class;

    /**
     * Inflated without a parent in initView and attached later as the adapter's empty view.
     */
    private View vNoData;
    private View vLoadError;

    private CommonSelectSearchListBinding binding;

    private SemesterModel currentSemester;
    private List<SemesterModel> semesterList;
    private BottomWheelDialog semesterDialog;

    /**
     * Null or empty means no filter; the value is sent as the searchContent parameter on every
     * list request, even when null.
     */
    private String searchContent;

    private BaseQuickAdapter<TeachClassStudentModel, BaseViewHolder> courseScoreAdapter;

    @Override
    protected void beforeInit() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.common_select_search_list);

        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle();

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.openSoftKeyboardChange();
        binding.includeSelectSearch.selectIcon.setExpand(true);
        binding.includeSelectSearch.searchText.setHint("课程名称");

        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);

        binding.list.setLayoutManager(new LinearLayoutManager(mThis));
        binding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider()
                .build());
        courseScoreAdapter = new BaseQuickAdapter<TeachClassStudentModel, BaseViewHolder>(R.layout.course_score_rv_course) {
            @Override
            protected void convert(BaseViewHolder helper, TeachClassStudentModel item) {
                ITUtils.bindCourseScore(mContext, helper.itemView, item, true);
                // BaseQuickAdapter's setGone shows the right-hand indicator only when the detail
                // page may open, using the same permission and published-status test as the click
                // listener.
                helper.setGone(R.id.item_right, App.canViewCourseScoreDetail() && ScoreStatus.已发布.equals(item.getScoreStatus()));
            }
        };
        courseScoreAdapter.bindToRecyclerView(binding.list);
    }

    @Override
    protected void initEvent() {
        binding.includeSelectSearch.selectInfo.setOnClickListener(view -> showChooseSemesterDialog());

        binding.includeSelectSearch.searchText.setOnEditorActionListener((view, actionId, event) -> {
            // Only the keyboard's search action triggers a query; returning false leaves the event
            // unconsumed.
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                searchContent = view.getText().toString();
                mThis.hideSoftKeyboard();
                getCourseScoreList(true);
            }
            return false;
        });

        // Reload reruns the list request for the current semester and search text.
        vLoadError.findViewById(R.id.reload).setOnClickListener(view -> getCourseScoreList(true));

        // The permission is checked once here, so without it no click listener is attached at all.
        if (App.canViewCourseScoreDetail()) {
            courseScoreAdapter.setOnItemClickListener((adapter, view, position) -> {
                TeachClassStudentModel item = courseScoreAdapter.getItem(position);
                // Rows whose score is not yet published ignore taps.
                if (ScoreStatus.已发布.equals(item.getScoreStatus())) {
                    CourseScoreDetailActivity.startActivity(mThis, item);
                }
            });
        }
    }

    @Override
    protected void initData() {
        getSemesterList();
    }

    @Override
    protected void afterInit() {

    }

    private void showChooseSemesterDialog() {
        // The list is null until the semester request succeeds, so taps before then do nothing.
        if (semesterList == null) {
            return;
        }
        // The dialog is built once and reused, so defaultSelection is taken from currentSemester
        // at the first opening only.
        if (semesterDialog == null) {
            semesterDialog = new BottomWheelDialog.Builder<SemesterModel>(mThis)
                    .beginOption()
                    .title("选择学期")
                    .btnConfirmIcon((dialog, pos, data) -> {
                        currentSemester = data;
                        binding.includeSelectSearch.selectText.setText(CommonUtils.getShowSemester(currentSemester));
                        // Changing semester clears the search box and the stored filter, so the
                        // new semester is first listed unfiltered.
                        binding.includeSelectSearch.searchText.setText(null);
                        searchContent = null;
                        getCourseScoreList(true);
                    })
                    .wheelOption()
                    .data(semesterList, model -> CommonUtils.getShowSemester(model))
                    .defaultSelection(semesterList.indexOf(currentSemester))
                    .endOption()
                    .create();
        }
        semesterDialog.show();
    }

    private void getSemesterList() {
        mThis.loading();
        new ApiRequest<List<SemesterModel>>() {
        }.requestTag(getRequestTag())
                .headers()
                .response((code, msg, data) -> {
                    if (CommonFunction.checkResultSilently(mThis, code, msg)) {
                        if (data.isEmpty()) {
                            mThis.loadError("您暂未在任何学期！");
                        } else {
                            this.semesterList = data;
                            // Unlike the assessment screen, this uses the two-argument overload
                            // with 1 to pick the default semester.
                            currentSemester = CommonUtils.getCurrentSemester(data, 1);
                            binding.includeSelectSearch.selectText.setText(CommonUtils.getShowSemester(currentSemester));
                            // Passing false keeps the loading indicator already started by this
                            // method; the list response ends it.
                            getCourseScoreList(false);
                        }
                    } else {
                        mThis.loadError(msg);
                    }
                })
                .get(Urls.GET_MY_SEMESTER_LIST);
    }

    private void getCourseScoreList(boolean isChangeSemester) {
        Map<String, Object> params = new HashMap<>();
        params.put("semesterID", currentSemester.getSemesterID());
        params.put("searchContent", searchContent);

        // The first load is already covered by getSemesterList's loading indicator, so only later
        // requests start their own.
        if (isChangeSemester) {
            mThis.loading();
        }
        new ApiRequest<List<TeachClassStudentModel>>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, msg, data) -> {
                    // Progress ends before the result check, so success and failure both clear the
                    // indicator.
                    mThis.endProgress();
                    if (CommonFunction.checkResult(mThis, code, msg, false)) {
                        if (data.isEmpty()) {
                            TextView vNoDataText = vNoData.findViewById(R.id.no_data_text);
                            // The empty message depends on the filter: without search text it
                            // reads 暂无数据 (no data), with search text 没有找到结果 (no results found).
                            vNoDataText.setText(StringUtil.isStringEmpty(searchContent) ? "暂无数据" : "没有找到结果");
                            courseScoreAdapter.setEmptyView(vNoData);
                            // Clearing the data makes the adapter show the empty view just set.
                            courseScoreAdapter.setNewData(null);
                        } else {
                            courseScoreAdapter.setNewData(data);
                        }
                    } else {
                        // On failure, the error view with its reload button replaces any earlier
                        // rows.
                        courseScoreAdapter.setEmptyView(vLoadError);
                        courseScoreAdapter.setNewData(null);
                    }
                })
                .get(Urls.GET_COURSE_SCORE_LIST);
    }
}
