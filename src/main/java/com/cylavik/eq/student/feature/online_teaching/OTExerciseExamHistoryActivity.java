/*
 * Shows a paged, searchable history of submitted mock or mock-qualification exams, and opens a
 * detail screen for the tapped record. The OnlineTeachingType from the Intent decides three
 * things: the page title, whether a course subtitle and course-name search are offered, and which
 * OnlineTeachingDAL history endpoint getExamHistoryList calls. The pageIndex field records the
 * last requested page. The search action, the reload button and initData restart at page 1 through
 * setPageIndex, load-more asks for the next page, and a failed later page rolls the field back.
 * Each response either replaces the list (page 1) or appends to it, then tells the adapter whether
 * more remains.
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
import com.cylavik.eq.student.data.remote.OnlineTeachingDAL;
import com.cylavik.eq.student.databinding.OtExerciseItemBinding;
import com.cylavik.eq.student.model.base.ResultListModel;
import com.cylavik.eq.student.model.enums.OnlineTeachingType;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.volley.VolleyUtil;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OTExerciseExamHistoryActivity extends BaseActivity {

    private static final Class<OTExerciseExamHistoryActivity> mClass = OTExerciseExamHistoryActivity.class;
    private static final String ARG_COURSE_ID = "course_id";
    private OtExerciseItemBinding binding;

    private int courseID;
    private OnlineTeachingType type;
    private String semesterID;

    private BaseQuickAdapter<OTExerciseModel, BaseViewHolder> examAdapter;
    private View vNoData, vLoadError;
    private int pageIndex;
    private String searchContent;

    /**
     * Opens the history without a course. -100 matches the default that beforeInit uses, and it
     * makes initEvent offer course-name search for a mock exam history. The semester id stays
     * null.
     */
    public static void startActivity(BaseActivity activity, OnlineTeachingType type) {
        startActivity(activity, -100, type, null);
    }

    public static void startActivity(BaseActivity activity, int courseID, OnlineTeachingType type, String semesterID) {
        Intent data = new Intent(activity, mClass);
        activity.setMenuToIntent(data);
        data.putExtra(ARG_COURSE_ID, courseID);
        data.putExtra("type", type);
        data.putExtra("semester_id", semesterID);
        activity.startActivity(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise_item);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent data = getIntent();
        courseID = data.getIntExtra(ARG_COURSE_ID, -100);
        type = (OnlineTeachingType) data.getSerializableExtra("type");
        semesterID = data.getStringExtra("semester_id");
        // Mock exam types get the 模拟考试记录 (mock exam records) title; any other type gets 模拟资格考试记录
        // (mock qualification exam records).
        String title = OTUtils.isSimulateExam(type) ? "模拟考试记录" : "模拟资格考试记录";
        super.setPageTitle(title);
    }

    @Override
    protected void initView() {
        super.openSoftKeyboardChange();
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);

        binding.item.setLayoutManager(new LinearLayoutManager(mThis));
        binding.item.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider()
                .build());

        examAdapter = new BaseQuickAdapter<OTExerciseModel, BaseViewHolder>(R.layout.ot_exercise_exam_history_rv_exam) {
            @Override
            protected void convert(BaseViewHolder helper, OTExerciseModel item) {
                // Each row is described by an ExerciseExamTitleModel and drawn by
                // OTUtils.bindExerciseExamTitle. Qualification exams get no course subtitle.
                OTUtils.ExerciseExamTitleModel model = new OTUtils.ExerciseExamTitleModel();
                model.mainTitle = item.getPaperName();
                model.subTitle = OTUtils.isQualifyExam(type) ? null : String.format("课程：%s", item.getCourseName());
                model.isExam = true;
                model.isReviewed = true;
                model.startTime = item.getExamBeginTime();
                model.endTime = item.getExamEndTime();
                // Duration in whole seconds, so both the begin and end times must be non-null.
                // Example: begin 10:00:00 and end 10:45:30 give 2730.
                model.consumingTime = (model.endTime.getTime() - model.startTime.getTime()) / 1000;
                model.totalScore = item.getFullScore();
                model.showGotScore = true;
                model.gotScore = item.getScore();

                OTUtils.bindExerciseExamTitle(mContext, helper.itemView, model);
            }
        };
        examAdapter.bindToRecyclerView(binding.item);
    }

    @Override
    protected void initEvent() {
        // Only a mock exam history opened without a course (courseID -100) can be searched by
        // course name. A qualification exam history or a single-course history searches paper
        // names only.
        String searchHint = OTUtils.isQualifyExam(type) ? "试卷名称" : (courseID == -100 ? "课程名称/试卷名称" : "试卷名称");
        binding.setSearchHint(searchHint);
        binding.includeSearch.searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                // The query is kept in a field because getExamHistoryList sends it with every
                // page, including later load-more pages, until the next search.
                searchContent = v.getText().toString();
                getExamHistoryList(setPageIndex(1));
                mThis.hideSoftKeyboard();
            }
            // Returning false leaves the event unconsumed, so default editor handling still runs.
            return false;
        });

        vLoadError.findViewById(R.id.reload).setOnClickListener(v -> getExamHistoryList(setPageIndex(1)));

        examAdapter.setOnItemClickListener((adapter, view, position) -> {
            OTExerciseModel item = (OTExerciseModel) adapter.getItem(position);
            OTExerciseExamDetailActivity.startActivity(mThis, item.getAnswerID(), type);
        });
        // Load-more moves pageIndex forward before the request; if that page fails, the callback
        // moves it back.
        examAdapter.setOnLoadMoreListener(() -> getExamHistoryList(setPageIndex(pageIndex + 1)), binding.item);
    }

    @Override
    protected void initData() {
        getExamHistoryList(setPageIndex(1));
    }

    @Override
    protected void afterInit() {

    }

    /**
     * Stores the page in the field and returns it, so one call both updates pageIndex and supplies
     * the request argument.
     */
    private int setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return pageIndex;
    }

    /**
     * The parameter pageIndex shadows the field. The callback reads the parameter, so each
     * response is judged by the page it asked for, even if the field has changed since.
     */
    private void getExamHistoryList(int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseID", courseID);
        params.put("semesterID", semesterID);
        params.put("pageIndex", pageIndex);
        params.put("searchContent", searchContent);

        // Only first-page requests show the full-screen loading indicator; later pages rely on the
        // adapter's load-more footer.
        if (pageIndex == 1) {
            mThis.loading();
        }

        VolleyUtil.ResultList<ResultListModel<OTExerciseModel>> callback = new VolleyUtil.ResultList<ResultListModel<OTExerciseModel>>() {
            @Override
            public void callBack(int code, String msg, ResultListModel<OTExerciseModel> result) {
                if (pageIndex == 1) {
                    mThis.endProgress();
                }
                if (CommonFunction.checkResult(mThis, code, msg, false)) {
                    int totalCount = result.getTotalCount();
                    List<OTExerciseModel> list = result.getList();
                    // A total of zero shows vNoData with 暂无数据 (no data) when there is no query, or
                    // 没有找到结果 (no results found) after a search.
                    if (totalCount <= 0) {
                        ((TextView) vNoData.findViewById(R.id.no_data_text)).setText(StringUtil.isStringEmpty(searchContent) ? "暂无数据" : "没有找到结果");
                        examAdapter.setEmptyView(vNoData);
                        examAdapter.setNewData(null);
                    } else {
                        //重新搜索或刷新时
                        if (pageIndex == 1) {
                            // Page 1 clears the old rows before appending, so a new search or a
                            // reload starts the list afresh; later pages are appended.
                            examAdapter.setNewData(null);
                        }
                        examAdapter.addData(list);

                        // Load-more stays on while the server total exceeds the rows held.
                        // Example: a total of 25 with 20 rows keeps it on, and a third page that
                        // brings the count to 25 ends it. Passing true to loadMoreEnd hides the
                        // end footer.
                        if (totalCount > examAdapter.getData().size())
                            examAdapter.loadMoreComplete();
                        else
                            examAdapter.loadMoreEnd(true);
                    }
                } else {
                    //重新搜索或刷新时
                    if (pageIndex == 1) {
                        examAdapter.setEmptyView(vLoadError);
                        examAdapter.setNewData(null);
                    } else {
                        //加载更多
                        setPageIndex(pageIndex - 1);
                        examAdapter.loadMoreFail();
                    }
                }
            }
        };
        // Mock exam types read the mock paper history; every other type reads the qualifying paper
        // history.
        if (OTUtils.isSimulateExam(type))
            OnlineTeachingDAL.getSimulatePaperHistoryList(getRequestTag(), getMenuStr(), params, callback);
        else
            OnlineTeachingDAL.getQualifyingPaperHistoryList(getRequestTag(), getMenuStr(), params, callback);
    }
}
