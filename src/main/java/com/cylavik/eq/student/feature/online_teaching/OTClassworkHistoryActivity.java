/*
 * Lists the student's submitted classwork page by page, filtered by semester, course, teaching
 * unit and optional search text. Each row shows whether the work is marked and offers detail and
 * revoke actions. getClassworkHistoryList is the one loader: page 1 clears the list and shows a
 * progress indicator, later pages are appended through the adapter's load-more, and the pageIndex
 * field, kept through setPageIndex, records the page last asked for. Detail opens
 * OTCourseworkDetailActivity or OTClassworkDetailActivity according to the classwork type. Revoke
 * asks for confirmation, posts to one of two endpoints by type and reloads from page 1 on success.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.OtClassworkHistoryBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.base.ResultListModel;
import com.cylavik.eq.student.model.enums.ClassworkType;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.online_teaching.OTClassworkModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.DateUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作业历史列表
 */
public class OTClassworkHistoryActivity extends BaseActivity {
    private static final Class<OTClassworkHistoryActivity> mClass = OTClassworkHistoryActivity.class;

    /**
     * 启动 OTClassworkHistoryActivity
     *
     * @param baseActivity      baseActivity
     * @param semesterID        semesterID
     * @param courseID          courseID
     * @param unitID            unitID
     */
    public static void startActivity(BaseActivity baseActivity,
                                     String semesterID,
                                     int courseID,
                                     int unitID) {
        //设置Intent和启动Activity
        Intent intent = new Intent(baseActivity, mClass);
        // Copies the current menu into the intent; the new page reads it back with
        // getMenuFromIntent, and it is sent as request headers through getMenuStr.
        baseActivity.setMenuToIntent(intent); //设置菜单参数

        intent.putExtra(ARG_SEMESTER_ID, semesterID);
        intent.putExtra(ARG_COURSE_ID, courseID);
        intent.putExtra(ARG_UNIT_ID, unitID);

        baseActivity.startActivity(intent);
    }

    //intent相关字段
    private static final String ARG_SEMESTER_ID = "semester_id";
    private static final String ARG_COURSE_ID = "course_id";
    private static final String ARG_UNIT_ID = "syllabus_teachUnit_id";

    private OtClassworkHistoryBinding binding;
    /**
     * revokeDialog is rebuilt for each revoke because it captures that row's id, type and name,
     * while cannotRevokeDialog has fixed text and is built once.
     */
    private CenterConfirmDialog revokeDialog, cannotRevokeDialog;

    private String semesterID; //学期id
    private int courseID; //课程id
    private int syllabusTeachUnitID; //大纲单元id

    /**
     * Stays null until the first search action and is sent as-is, so the first load goes out with
     * a null searchContent parameter.
     */
    private String searchContent; //搜索内容
    /**
     * The page last requested; a failed load-more steps it back by one so the next attempt asks
     * for the same page again.
     */
    private int pageIndex; //页码索引

    private BaseQuickAdapter<OTClassworkModel, BaseViewHolder> classworkAdapter;

    /**
     * Resolved once in beforeInit, so convert does not look up resources for every row it binds.
     */
    private int notReviewTextColor , reviewedTextColor ;
    private Drawable notReviewBackground, reviewedBackground;

    //View
    private View vNoData, vLoadError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.ot_classwork_history);

        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("已提交作业");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        notReviewTextColor = ContextCompat.getColor(mThis, R.color.color_orange_red);
        reviewedTextColor = ContextCompat.getColor(mThis, R.color.color_lime_green);

        notReviewBackground = ContextCompat.getDrawable(mThis, R.drawable.x_bg_orange_red_20_radius_tl_br_6dp);
        reviewedBackground = ContextCompat.getDrawable(mThis, R.drawable.x_bg_lime_green_20_radius_tl_br_6dp);

        Intent intent = getIntent();
        semesterID = intent.getStringExtra(ARG_SEMESTER_ID);
        // -100 marks a missing extra; initEvent tests courseID against it, and the request sends
        // whatever value is held here.
        courseID = intent.getIntExtra(ARG_COURSE_ID, -100);
        syllabusTeachUnitID = intent.getIntExtra(ARG_UNIT_ID, -100);
    }

    @Override
    protected void initView() {
        // Inflated without a parent so the adapter can take them as its empty view: vNoData when
        // the total count is zero, and vLoadError when the first page fails.
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);

        //列表
        binding.classwork.setLayoutManager(new LinearLayoutManager(mThis));
        binding.classwork.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider()
                .build());
        classworkAdapter = new BaseQuickAdapter<OTClassworkModel, BaseViewHolder>(R.layout.ot_classwork_history_rv_classwork) {
            @Override
            protected void convert(BaseViewHolder helper, OTClassworkModel classwork) {
                // setGone shows the revoke button only when getShowRevoke is 是, and the revoke and
                // detail child views are registered so their clicks reach the item-child listener
                // in initEvent.
                helper.setText(R.id.title, OTUtils.createClassworkTitle(mContext, classwork, classwork.isMarked()))
                        .setText(R.id.time, CommonUtils.getShowStartAndEndDateMinute(classwork.getStartTime(), classwork.getEndTime()))
                        .setText(R.id.submit_time, "提交时间：" + DateUtil.formatNormalDateTime(classwork.getExamEndTime()))
                        .setGone(R.id.revoke, IsNotFlag.是.equals(classwork.getShowRevoke()))
                        .addOnClickListener(R.id.revoke)
                        .addOnClickListener(R.id.detail);

                // The status badge takes its text, colour and background from isMarked: lime green
                // for marked, orange red for not marked.
                TextView tvStatus = helper.getView(R.id.status);
                tvStatus.setText(classwork.isMarked() ? "已批阅" : "未批阅");
                tvStatus.setTextColor(classwork.isMarked() ? reviewedTextColor : notReviewTextColor);
                tvStatus.setBackground(classwork.isMarked() ? reviewedBackground : notReviewBackground);
            }
        };
        classworkAdapter.bindToRecyclerView(binding.classwork);
    }

    @Override
    protected void initEvent() {
        // The search hint is only set when a course id was supplied.
        if (courseID != -100) {
            binding.setSearchHint("作业");
        }
        //搜索事件
        binding.includeSearch.searchText.setOnEditorActionListener((v, actionId, event) -> {
            // A search stores the typed text and restarts from page 1; returning false leaves the
            // editor's default handling of the action in place.
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                searchContent = v.getText().toString();
                getClassworkHistoryList(setPageIndex(1));
            }
            return false;
        });

        //加载失败后，重新加载
        vLoadError.findViewById(R.id.reload).setOnClickListener(v -> {
            // The error view's reload button retries from page 1 with the current filters.
            getClassworkHistoryList(setPageIndex(1));
        });

        //列表点击事件
        classworkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OTClassworkModel classwork = (OTClassworkModel) adapter.getItem(position);

            //点击
            switch (view.getId()) {
                case R.id.detail: //点击详情
                    // Course classwork opens OTCourseworkDetailActivity with the whole model, and
                    // every other type opens OTClassworkDetailActivity by answer id and marked
                    // flag.
                    if (ClassworkType.课程作业.equals(classwork.getClassworkType())) {
                        OTCourseworkDetailActivity.startActivity(mThis, classwork);
                    } else {
                        OTClassworkDetailActivity.startActivity(mThis, classwork.getAnswerID(), classwork.isMarked());
                    }
                    break;
                case R.id.revoke: //点击撤回
                    //如果可以撤回
                    if (IsNotFlag.是.equals(classwork.getCanRevoke())) {
                        // Revoking needs getCanRevoke to be 是; the name is shortened with
                        // StringUtil.cutString to 20 for the confirmation title.
                        showRevokeConfirmDialog(classwork.getAnswerID(), classwork.getClassworkType(), StringUtil.cutString(classwork.getClassworkName(), 20, true));
                    } else {
                        showCannotRevokeDialog();
                    }
                    break;
            }
        });

        //作业列表滚动至底部，加载下一页
        classworkAdapter.setOnLoadMoreListener(() -> {
            // Sets the field to the next page before the request, so two load-more calls in a row
            // move it forward twice.
            getClassworkHistoryList(setPageIndex(pageIndex + 1));
        }, binding.classwork);
    }

    @Override
    protected void initData() {
        getClassworkHistoryList(setPageIndex(1));
    }

    @Override
    protected void afterInit() {

    }

    /**
     * 显示撤回作业的确认对话框
     */
    private void showRevokeConfirmDialog(int answerID, ClassworkType classworkType, String classworkName) {
        //若正在显示，先关闭
        if (revokeDialog != null && revokeDialog.isShowing()) {
            // Any revoke dialog still showing is dismissed before a new one is built for this row.
            revokeDialog.dismiss();
        }

        revokeDialog = new CenterConfirmDialog.Builder(mThis)
                .beginOption()
                .title("确认要撤回 " + classworkName + " 吗？")
                .btnConfirm((d) -> {
                    // The classwork type captured from the row picks which revoke endpoint is
                    // called.
                    if (ClassworkType.课程作业.equals(classworkType)) {
                        revokeCourseworkAnswer(answerID);
                    } else {
                        revokeClassworkAnswer(answerID);
                    }
                })
                .endOption()
                .create();

        revokeDialog.show();
    }

    /**
     * 显示不可撤回的对话框
     */
    private void showCannotRevokeDialog() {
        if (cannotRevokeDialog == null) {
            cannotRevokeDialog = new CenterConfirmDialog.Builder(mThis)
                    .beginOption()
                    .title("提示")
                    .message("作业正在批阅中，如有疑问，请联系老师！")
                    .noBtnConfirm()
                    .btnCancel(getText(R.string.btn_close))
                    .endOption()
                    .create();
        }
        cannotRevokeDialog.show();
    }

    /**
     * Stores the page and returns it, so callers can update the field and pass the value in one
     * expression.
     */
    private int setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return pageIndex;
    }

    /**
     * 获取提交的作业历史列表
     *
     * @param pageIndex pageIndex
     */
    private void getClassworkHistoryList(final int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("searchContent", searchContent);
        params.put("semesterID", semesterID);
        params.put("courseID", courseID);
        params.put("syllabusTeachUnitID", syllabusTeachUnitID);
        params.put("pageIndex", pageIndex);
        // Only the first page shows the full-screen progress indicator; later pages rely on the
        // adapter's load-more footer.
        if (pageIndex == 1) {
            mThis.loading();
        }
        new ApiRequest<ResultListModel<OTClassworkModel>>() {
        }
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, msg, model) -> {
                    if (pageIndex == 1) {
                        mThis.endProgress();
                    }

                    if (CommonFunction.checkResult(mThis, code, msg, false)) { //请求成功
                        int countAll = model.getTotalCount();
                        List<OTClassworkModel> list = model.getList();
                        // A total count of zero or less shows the no-data view and clears the
                        // list, whatever the page number.
                        if (countAll <= 0) { //没有数据
                            classworkAdapter.setEmptyView(vNoData);
                            classworkAdapter.setNewData(null);
                        } else { //有数据
                            // Page 1 clears the old rows before appending, so a new search or a
                            // reload replaces the list instead of adding to it.
                            if (pageIndex == 1) {
                                classworkAdapter.setNewData(null);
                            }
                            classworkAdapter.addData(list);

                            // For example, with a total of 25 and pages of 10, the list holds 10
                            // and then 20 rows, so loading continues; after page 3 it holds 25,
                            // and loadMoreEnd stops further requests.
                            if (countAll > classworkAdapter.getData().size()) { //列表数据 < 总条数
                                classworkAdapter.loadMoreComplete();
                            } else {
                                classworkAdapter.loadMoreEnd(true);
                            }
                        }
                    } else { //请求失败
                        //加载第一页出错
                        if (pageIndex == 1) {
                            // A failed first page swaps in the error view and clears the rows, so
                            // its reload button is what the user sees.
                            classworkAdapter.setEmptyView(vLoadError);
                            classworkAdapter.setNewData(null);
                        } else {
                            //加载更多出错
                            setPageIndex(pageIndex - 1);
                            classworkAdapter.loadMoreFail();
                        }
                    }
                }).get(Urls.GET_MY_WORK_HISTORY_LIST);
    }

    /**
     * 撤回作业答案
     *
     * @param answerID answerID
     */
    private void revokeClassworkAnswer(int answerID) {
        // Shows submitting progress while the revoke is posted; on success the list reloads from
        // page 1 so the row reflects its new state.
        Map<String, Object> params = new HashMap<>();
        params.put("answerID", answerID);
        mThis.submitting();
        new ApiRequest<Object>() {
        }
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, msg, model) -> {
                    mThis.endProgress();
                    if (CommonFunction.checkResult(mThis, code, msg)) {
                        getClassworkHistoryList(setPageIndex(1));
                    }
                }).post(Urls.REVOKE_CLASSWORK_ANSWER);
    }

    /**
     * 撤回课程作业答案
     * @param answerID answerID
     */
    private void revokeCourseworkAnswer(int answerID) {
        // Same flow as revokeClassworkAnswer, but it posts to the coursework revoke endpoint,
        // which is used for items of the course classwork type.
        Map<String, Object> params = new HashMap<>();
        params.put("answerID", answerID);
        mThis.submitting();
        new ApiRequest<Object>() {
        }
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, msg, model) -> {
                    mThis.endProgress();
                    if (CommonFunction.checkResult(mThis, code, msg)) {
                        getClassworkHistoryList(setPageIndex(1));
                    }
                }).post(Urls.REVOKE_COURSEWORK_ANSWER);
    }
}
