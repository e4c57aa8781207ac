/*
 * Shows a paged, searchable list of the student's online exam records for a semester, optionally
 * narrowed to one course. startActivity packs the semester and course ids into the intent, and
 * beforeInit reads them back; a course id of -100 means no course was given, and that also picks
 * the search hint. initView builds the empty and error views and the adapter that initEvent then
 * wires to search, reload, item clicks and load-more. Every request goes through
 * getExamHistoryList: its callback replaces the list for page 1, appends for later pages, and
 * rolls pageIndex back when a later page fails.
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
import com.cylavik.eq.student.model.enums.PaperStatus;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.volley.VolleyUtil;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：在线考试记录界面
 *
 */

public class OTOnlineExamHistoryActivity extends BaseActivity {
    private static final String ARG_SEMESTER_ID = "semester_id";
    private static final String ARG_COURSE_ID = "course_id";

    private static final Class<OTOnlineExamHistoryActivity> mClass = OTOnlineExamHistoryActivity.class;

    private OtExerciseItemBinding binding;
    private String semesterID;
    private int courseID;
    /**
     * Stays null until the user submits a search, and is sent with every request, including
     * load-more, so later pages keep the same filter.
     */
    private String searchContent;
    /**
     * Holds the page most recently requested; it is set through setPageIndex before each request
     * so load-more can compute the next page from it.
     */
    private int pageIndex;  // 搜索页号
    private BaseQuickAdapter<OTExerciseModel, BaseViewHolder> examAdapter;
    private View vNoData;   // 提示无数据的界面
    private View vLoadError;  // 提示网络错误的界面

    /**
     * The course id is sent as an int extra, so callers without a course must pass the same -100
     * value that beforeInit uses as its default.
     */
    public static void startActivity(BaseActivity activity, String semesterID, int courseID) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_SEMESTER_ID, semesterID);
        intent.putExtra(ARG_COURSE_ID, courseID);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise_item);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("在线考试记录");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        semesterID = intent.getStringExtra(ARG_SEMESTER_ID);
        // -100 marks the no-course case; initEvent compares against it to choose between a
        // paper-only hint and a course-or-paper hint.
        courseID = intent.getIntExtra(ARG_COURSE_ID, -100);
    }

    @Override
    protected void initView() {
        super.openSoftKeyboardChange();

        // Both views are inflated without a parent because the adapter later installs one of them
        // as its empty view.
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);

        binding.item.setLayoutManager(new LinearLayoutManager(mThis));
        binding.item.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
            .drawable(R.drawable.x_line_horizontal)
            .margin(ConvertUtil.dp2px(mThis, 16))
            .showLastDivider()
            .build());
        (examAdapter = new BaseQuickAdapter<OTExerciseModel, BaseViewHolder>(R.layout.ot_exercise_exam_history_rv_exam) {

            @Override
            protected void convert(BaseViewHolder helper, OTExerciseModel item) {
                OTUtils.ExerciseExamTitleModel titleModel = new OTUtils.ExerciseExamTitleModel();
                titleModel.mainTitle = item.getPaperName();
                titleModel.subTitle = String.format("课程：%s", item.getCourseName());
                titleModel.isExam = true;
                titleModel.showReview = true;
                titleModel.isReviewed = item.isMarked();
                titleModel.startTime = item.getExamBeginTime();
                titleModel.endTime = item.getExamEndTime();
                // Duration in whole seconds, e.g. a begin of 09:00:00 and an end of 10:30:00 give
                // 5,400,000 ms / 1000 = 5400; both times must be non-null or this line throws.
                titleModel.consumingTime = (titleModel.endTime.getTime() - titleModel.startTime.getTime()) / 1000;
                titleModel.totalScore = item.getFullScore();
                titleModel.showGotScore = true;
                titleModel.gotScore = item.getScore();

                OTUtils.bindExerciseExamTitle(mContext, helper.itemView, titleModel);
            }
        }).bindToRecyclerView(binding.item);
    }

    @Override
    protected void initEvent() {
        if (courseID != -100){
            binding.setSearchHint("试卷名称");
        }else {
            binding.setSearchHint("课程名称/试卷名称");
        }
        // 搜索框
        binding.includeSearch.searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                searchContent = v.getText().toString();
                // A new search always restarts from page 1, so the callback clears the old results
                // before adding the new ones.
                getExamHistoryList(setPageIndex(1));
                mThis.hideSoftKeyboard();
            }

            // Returning false leaves the editor action unconsumed.
            return false;
        });

        // [重新加载]按钮，网络异常的显示界面
        vLoadError.findViewById(R.id.reload).setOnClickListener(v -> getExamHistoryList(setPageIndex(1)));
        // RecyclerView 中全部item
        examAdapter.setOnItemClickListener((adapter, view, position) -> {
            OTExerciseModel examModel = (OTExerciseModel) adapter.getItem(position);
            // Only exams whose status is 已公布成绩 open the detail screen; any other status only shows
            // a warning toast.
            if (PaperStatus.已公布成绩.equals(examModel.getExamStatus())){
                OTOnlineExamDetailActivity.startActivity(mThis, examModel.getAnswerID(), examModel.isMarked());
            }else {
                ToastUtil.warn(mThis, "请等待老师发布考试成绩！");
            }

        });
        // RecyclerView: 加载更多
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
     * Stores the page and returns it, so callers can record and request a page in a single
     * expression.
     */
    private int setPageIndex(int pageIndex){
        this.pageIndex = pageIndex;
        return pageIndex;
    }

    /**
     * 请求在线考试记录
     * @param pageIndex 获取页号
     */
    private void getExamHistoryList(int pageIndex){
        Map<String, Object> params = new HashMap<>();
        params.put("semesterID", semesterID);
        params.put("courseID", courseID);
        params.put("pageIndex", pageIndex);
        params.put("searchContent", searchContent);

        // 页号是1，展示加载提示
        if (pageIndex == 1){
            mThis.loading();
        }

        // The callback reads the pageIndex parameter rather than the field, so each response is
        // handled for the page it actually requested.
        VolleyUtil.ResultList<ResultListModel<OTExerciseModel>> callback = new VolleyUtil.ResultList<ResultListModel<OTExerciseModel>>(){

            @Override
            public void callBack(int status, String msg, ResultListModel<OTExerciseModel> model) {
                // 页号是1，结束加载提示
                if (pageIndex == 1){
                    mThis.endProgress();
                }
                if (CommonFunction.checkResult(mThis, status, msg, false) ){
                    int totalCount = model.getTotalCount();
                    List<OTExerciseModel> list = model.getList();
                    // A total of zero or less shows the no-data view, worded as no results when a
                    // search term is set and as no data otherwise, and then clears the list.
                    if (totalCount <= 0){
                        ((TextView) vNoData.findViewById(R.id.no_data_text)).setText(
                                StringUtil.isStringEmpty(searchContent) ? "暂无数据" : "没有找到结果"
                        );
                        examAdapter.setEmptyView(vNoData);
                        examAdapter.setNewData(null);
                        return;
                    }

                    // 第1页，先清空原有数据
                    if (pageIndex == 1){
                        // Page 1 replaces whatever was shown, whether from an earlier search or
                        // from the first load.
                        examAdapter.setNewData(null);
                    }
                    // 追加本页数据
                    examAdapter.addData(list);

                    // 设置加载结果
                    if (totalCount > examAdapter.getData().size()){
                        examAdapter.loadMoreComplete();
                    }else {
                        examAdapter.loadMoreEnd(true);
                    }

                } else {
                    // 加载失败，设置可以重新加载
                    if (pageIndex == 1){
                        // A first-page failure shows the error view, whose reload button retries
                        // page 1.
                        examAdapter.setEmptyView(vLoadError);
                        examAdapter.setNewData(null);
                    }else {
                        // Rolling back lets the next load-more ask for the same page again, e.g. a
                        // failed page 3 resets the field to 2, so the retry requests 3.
                        setPageIndex(pageIndex - 1);
                        examAdapter.loadMoreFail();
                    }
                }
            }
        };

        OnlineTeachingDAL.getOnlineExamHistoryList(getRequestTag(), getMenuStr(), params, callback);
    }
}
