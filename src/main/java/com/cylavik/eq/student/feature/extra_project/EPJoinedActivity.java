/*
 * Lists the extra-project activities the student has joined, grouped by semester. initData makes
 * one GET to Urls.GET_STUDENT_JOINED_LIST. The response is flattened by createRowList so that each
 * semester summary row is followed by that semester's detail rows. The BaseQuickAdapter built in
 * initView shows both kinds of row in the two-line system list item layout. The adapter is
 * replaced as a whole each time data arrives, and an empty result shows the no-data layout.
 */
package com.cylavik.eq.student.feature.extra_project;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.CommonCardListBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.feature.extra_project.EPJoinedApiModel;
import com.cylavik.eq.student.model.feature.extra_project.EPJoinedDetailModel;
import com.cylavik.eq.student.model.feature.extra_project.EPJoinedModel;
import com.cylavik.eq.student.model.feature.extra_project.EPJoinedSemesterModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.NumberUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 我参加的第二课堂活动：按学期列出合计，其下为各活动记录。
 */
public class EPJoinedActivity extends BaseActivity {

    private CommonCardListBinding binding;
    private BaseQuickAdapter<EPJoinedModel, BaseViewHolder> joinedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflates common_card_list as the content view; binding.list is the RecyclerView that
        // initView configures.
        binding = DataBindingUtil.setContentView(this, R.layout.common_card_list);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {

    }

    @Override
    protected void initView() {
        binding.list.setLayoutManager(new LinearLayoutManager(mThis));
        // Both kinds of row share android.R.layout.simple_list_item_2, and convert chooses the
        // text for text1 and text2 by item type.
        joinedAdapter = new BaseQuickAdapter<EPJoinedModel, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(BaseViewHolder helper, EPJoinedModel item) {
                if (EPJoinedModel.TYPE_SEMESTER == item.getItemType()) {
                    EPJoinedSemesterModel semester = item.getSemester();
                    // Semester row: for example, semester id "S1" gives "S1学期", and text2 shows
                    // that semester's total credit, score and work time through
                    // NumberUtil.formatNumberNormal.
                    helper.setText(android.R.id.text1, semester.getSemesterID() + "学期")
                            .setText(android.R.id.text2, String.format("学分：%s　积分：%s　时长：%s",
                                    NumberUtil.formatNumberNormal(semester.getTotalCredit()),
                                    NumberUtil.formatNumberNormal(semester.getTotalScore()),
                                    NumberUtil.formatNumberNormal(semester.getTotalWorkTime())));
                } else {
                    EPJoinedDetailModel detail = item.getDetail();
                    // Detail row: the title is followed by the status in full-width brackets.
                    // text2 has two lines, the start-to-end time from CommonUtils first and then
                    // the credit, score and work time.
                    helper.setText(android.R.id.text1, detail.getProjectTitle() + "（" + StringUtil.toString(detail.getStatus()) + "）")
                            .setText(android.R.id.text2, String.format("%s\n学分：%s　积分：%s　时长：%s",
                                    CommonUtils.getShowStartAndEndDateMinute(detail.getProjectStartTime(), detail.getProjectEndTime()),
                                    NumberUtil.formatNumberNormal(detail.getCredit()),
                                    NumberUtil.formatNumberNormal(detail.getScore()),
                                    NumberUtil.formatNumberNormal(detail.getWorkTime())));
                }
            }
        };
        // Attaches the adapter to binding.list; the later setEmptyView call with a layout id
        // inflates against this bound list.
        joinedAdapter.bindToRecyclerView(binding.list);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        getJoinedList();
    }

    @Override
    protected void afterInit() {

    }

    private void getJoinedList() {
        mThis.loading();
        new ApiRequest<EPJoinedApiModel>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .response((code, msg, data) -> {
                    // The progress indicator is hidden before the result check, so it closes
                    // whether or not checkResult accepts the response.
                    mThis.endProgress();
                    // Rows are replaced only when CommonFunction.checkResult accepts code and msg;
                    // otherwise the adapter keeps its previous rows.
                    if (CommonFunction.checkResult(mThis, code, msg, false)) {
                        List<EPJoinedModel> rowList = createRowList(data);
                        // The empty view is set only for an empty result and before setNewData, so
                        // the no-data layout shows when the list is cleared.
                        if (rowList.isEmpty()) {
                            joinedAdapter.setEmptyView(R.layout.include_no_data_no_refresh);
                        }
                        joinedAdapter.setNewData(rowList);
                    }
                })
                .get(Urls.GET_STUDENT_JOINED_LIST);
    }

    /**
     * 每个学期一行合计，其后为该学期的活动记录
     */
    private List<EPJoinedModel> createRowList(EPJoinedApiModel data) {
        List<EPJoinedModel> rowList = new ArrayList<>();
        // A null semester list gives an empty list, which getJoinedList turns into the no-data
        // view.
        if (data.getJoinedList() == null) return rowList;
        for (EPJoinedSemesterModel semester : data.getJoinedList()) {
            rowList.add(new EPJoinedModel(semester.getSemesterID(), semester));
            // With no detail list, each semester still gets its summary row but no detail rows
            // follow it.
            if (data.getJoinedDetailList() == null) continue;
            // Every detail is checked against each semester, so detail order follows the detail
            // list. Semesters A, B with details (B,x), (A,y), (A,z) give rows A, y, z, B, x.
            // Details whose semester id matches no semester are dropped. A duplicated semester id
            // repeats its details under each copy. Objects.equals lets two null ids match.
            for (EPJoinedDetailModel detail : data.getJoinedDetailList()) {
                if (Objects.equals(semester.getSemesterID(), detail.getSemesterID())) {
                    rowList.add(new EPJoinedModel(detail.getSemesterID(), detail));
                }
            }
        }
        return rowList;
    }
}
