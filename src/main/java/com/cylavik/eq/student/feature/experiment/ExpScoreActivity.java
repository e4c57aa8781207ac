/*
 * Lists the student's experiment scores for one semester, optionally filtered by a search text,
 * and routes a tapped score to the right detail view. initData loads the semester list, picks the
 * current semester, then chains into getExpScoreList. Picking another semester in the wheel
 * dialog, pressing search on the keyboard, or tapping reload also calls getExpScoreList.
 * currentSemester and searchContent are the shared state that every score request reads, and
 * currentSemester is set only once the semester list has arrived.
 */
package com.cylavik.eq.student.feature.experiment;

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
import com.cylavik.eq.student.feature.common.TransWebViewActivity;
import com.cylavik.eq.student.feature.online_teaching.OTClassworkDetailActivity;
import com.cylavik.eq.student.model.enums.ExpExamType;
import com.cylavik.eq.student.model.enums.MarkType;
import com.cylavik.eq.student.model.enums.ScoreStatus;
import com.cylavik.eq.student.model.feature.common.SemesterModel;
import com.cylavik.eq.student.model.feature.experiment.ExpClassStudentModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.dialog.bottom.BottomWheelDialog;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpScoreActivity extends BaseActivity {

    private static final Class<ExpScoreActivity> mClass = ExpScoreActivity.class;

    // 当前选择的学期、所有学期列表
    private SemesterModel currentSemester;
    private List<SemesterModel> semesterList;

    // 查询内容、选择学期对话框
    private String searchContent;
    private BottomWheelDialog semesterDialog;

    // 布局View
    private CommonSelectSearchListBinding binding;
    private View vNoData;
    private View vLoadError;

    private BaseQuickAdapter<ExpClassStudentModel, BaseViewHolder> expScoreAdapter;

    private CenterConfirmDialog cannotViewDetailDialog;
    private CenterConfirmDialog noneClassworkAnswerDialog;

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
        binding.includeSelectSearch.searchText.setHint("课程名称/实验名称");

        // 提示View
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);

        // 初始化List
        binding.list.setLayoutManager(new LinearLayoutManager(mThis));
        // 给列表添加分割线
        binding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider()
                .build());

        // 绑定适配器
        expScoreAdapter = new BaseQuickAdapter<ExpClassStudentModel, BaseViewHolder>(R.layout.exp_score_rv_exp_pjt) {
            @Override
            protected void convert(BaseViewHolder holder, ExpClassStudentModel exp) {
                // The same binder fills the header of the detail screen, so list rows and that
                // header show a score identically.
                ExpUtils.bindExpScore(mContext, holder.itemView, exp);
            }
        };
        expScoreAdapter.bindToRecyclerView(binding.list);
    }

    @Override
    protected void initEvent() {
        // 出现学期选择对话框
        binding.includeSelectSearch.selectInfo.setOnClickListener(v -> showChooseSemesterDialog());
        // 搜索框按搜索键，搜索实验成绩
        binding.includeSelectSearch.searchText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a query; returning false leaves the event
            // unconsumed for every action.
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                // 获取查询内容，收回软键盘
                searchContent = v.getText().toString();
                mThis.hideSoftKeyboard();
                // 查询实验成绩列表
                getExpScoreList(true);
            }
            return false;
        });

        // 点击重新加载事件
        vLoadError.findViewById(R.id.reload).setOnClickListener(v -> getExpScoreList(true));

        // 点击实验，查看实验成绩明细或作业答卷
        expScoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExpClassStudentModel exp = (ExpClassStudentModel) adapter.getItem(position);

            // 未发布直接返回
            if (!ScoreStatus.已发布.equals(exp.getScoreStatus())) {
                showCannotViewDetailDialog("实验成绩还未发布！");
                return;
            }

            // 如果是实验实训作业成绩，则查看答卷；否则查看分数构成
            if (ExpExamType.实验实训作业.equals(exp.getExpExamType())) {
                // A classwork score with no answer ID means nothing was submitted, so there is no
                // answer sheet to open.
                if (exp.getAnswerID() == null) {
                    showNoneClassworkAnswerDialog();
                } else {
                    // The same answer is shown either as a web page or as the native classwork
                    // screen; the last argument opens that screen in its read-only mode.
                    if (App.useWebView()) {
                        gotoWebView("作业详情", Urls.WEB_VIEW_URL_EXP_WORK, exp.getAnswerID());
                    } else {
                        OTClassworkDetailActivity.startActivity(mThis, exp.getAnswerID(), true);
                    }
                }
            }
            // 导入的成绩，不显示明细
            else if (MarkType.导入.equals(exp.getExpMarkType())) {
                showCannotViewDetailDialog("您的成绩是导入的，没有得分明细！");
            }
            // 正常的按考核点查看的成绩
            else {
                ExpScoreDetailActivity.startActivity(mThis, exp);
            }
        });
    }

    @Override
    protected void initData() {
        getSemesterList();
    }

    @Override
    protected void afterInit() {

    }

    /**
     * Builds the page address as the URL's string form, a slash, and the current menu code, then
     * adds answerID as a request parameter through appendUrlParams.
     */
    private void gotoWebView(String title, Urls.Url url, int answerID) {
        Map<String, Object> param = new HashMap<>();
        param.put("answerID", answerID);
        String webViewUrl = StringUtil.appendUrlParams(url + "/" + CommonUtils.getMenuCode(mMenu), param);
        TransWebViewActivity.startActivity(mThis, title, webViewUrl);
    }

    private void showChooseSemesterDialog() {
        // Until getSemesterList succeeds there is nothing to choose from, so a tap is ignored.
        if (semesterList == null) {
            return;
        }
        // The dialog is built once and reused, so its default selection comes from currentSemester
        // at the first opening only; indexOf gives -1 if that semester is not in the list.
        if (semesterDialog == null) {
            semesterDialog = new BottomWheelDialog.Builder<SemesterModel>(mThis)
                    .beginOption()
                    .title("选择学期")
                    .btnConfirmIcon((dialog, index, model) -> {
                        this.currentSemester = model;
                        binding.includeSelectSearch.selectText.setText(CommonUtils.getShowSemester(model));
                        // Switching semester clears both the search box and searchContent, so the
                        // new semester first shows its unfiltered list.
                        binding.includeSelectSearch.searchText.setText(null);
                        searchContent = null;
                        getExpScoreList(true);
                    })
                    .wheelOption()
                    .data(semesterList, model -> CommonUtils.getShowSemester(model))
                    .defaultSelection(semesterList.indexOf(currentSemester))
                    .endOption()
                    .create();
        }
        semesterDialog.show();
    }

    private void showCannotViewDetailDialog(String message) {
        // The message differs per call, so any dialog still showing is dismissed and a new one is
        // built each time.
        if(cannotViewDetailDialog != null && cannotViewDetailDialog.isShowing()) {
            cannotViewDetailDialog.dismiss();
        }
        cannotViewDetailDialog = new CenterConfirmDialog.Builder(mThis)
                .beginOption()
                .title(message)
                .noMessage()
                .noBtnConfirm()
                .btnCancel(getString(R.string.btn_close))
                .endOption()
                .create();
        cannotViewDetailDialog.show();
    }

    private void showNoneClassworkAnswerDialog() {
        // The text is fixed, so this dialog is created lazily once and shown again on later taps.
        if(noneClassworkAnswerDialog == null) {
            noneClassworkAnswerDialog = new CenterConfirmDialog.Builder(mThis)
                    .beginOption()
                    .title("你没有提交该作业！")
                    .message("如有疑问，请联系老师！")
                    .noBtnConfirm()
                    .btnCancel(getString(R.string.btn_close))
                    .endOption()
                    .create();
        }
        noneClassworkAnswerDialog.show();
    }

    private void getSemesterList() {
        // This progress is not ended in this response; the chained getExpScoreList(false) ends it,
        // which is why that call does not start a second one.
        mThis.loading();

        new ApiRequest<List<SemesterModel>>(){}
                .requestTag(getRequestTag())
                .headers()
                .response((code, msg, list) -> {
                    if(CommonFunction.checkResultSilently(mThis, code, msg)) {
                        if(list.isEmpty()) {
                            // 学生无学期
                            mThis.loadError("您暂未在任何学期！");
                        } else {
                            semesterList = list;
                            // The list may hold several semesters; getCurrentSemester picks the
                            // one shown by default and used for the first score query.
                            currentSemester = CommonUtils.getCurrentSemester(list);
                            binding.includeSelectSearch.selectText.setText(CommonUtils.getShowSemester(currentSemester));
                            // 获取实验成绩列表
                            getExpScoreList(false);
                        }
                    }
                    // 服务器返回false，提示错误信息
                    else {
                        mThis.loadError(msg);
                    }
                })
                .get(Urls.GET_MY_SEMESTER_LIST);
    }

    private void getExpScoreList(boolean showLoading) {
        Map<String, Object> param = new HashMap<>();
        // currentSemester must already be set; it is assigned only after a non-empty semester list
        // arrives.
        param.put("semesterID", currentSemester.getSemesterID());
        // searchContent is null before the first search and after a semester change, and is sent
        // as is.
        param.put("searchContent", searchContent);

        // showLoading is false only for the first load chained from getSemesterList, where a
        // progress view is already up.
        if(showLoading)
            mThis.loading();

        new ApiRequest<List<ExpClassStudentModel>>(){}
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(param)
                .response((code, msg, result) -> {
                    // Progress ends before the result check, so it stops on success and on failure
                    // alike.
                    mThis.endProgress();
                    if(CommonFunction.checkResult(mThis, code, msg, false)) {
                        if(result.isEmpty()) {
                            // 搜索内容为""，显示暂无数据；否则显示无结果
                            TextView mTextView = vNoData.findViewById(R.id.no_data_text);
                            // A null or empty search gives "暂无数据"; a search such as a course name
                            // with no hits gives "没有找到结果".
                            mTextView.setText(StringUtil.isStringEmpty(searchContent) ? "暂无数据" : "没有找到结果");
                            // The empty view is set before clearing the data so the cleared list
                            // shows the right hint rather than the previous one.
                            expScoreAdapter.setEmptyView(vNoData);
                            expScoreAdapter.setNewData(null);
                        } else {
                            expScoreAdapter.setNewData(result);
                        }
                    }
                    // 服务器访问失败，提示信息
                    else {
                        // On failure the error view, whose reload button repeats the query,
                        // replaces any rows that were shown.
                        expScoreAdapter.setEmptyView(vLoadError);
                        expScoreAdapter.setNewData(null);
                    }
                })
                .get(Urls.GET_MY_EXP_PJT_SCORE_LIST);
    }
}
