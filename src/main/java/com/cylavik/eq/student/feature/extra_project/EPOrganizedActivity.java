/*
 * Lists the extra projects organized by the current student, with in-progress ones first and
 * history ones after. initData starts a chain of two GET requests: the in-progress list arrives
 * first and is kept in organizedList, and only then is the history list requested. The two lists
 * are joined into one adapter list. Membership in organizedList decides both whether a row's title
 * gets the "（已结束）" suffix and whether tapping it opens the sign-in choice dialog.
 */
package com.cylavik.eq.student.feature.extra_project;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.EpOrganizedBinding;
import com.cylavik.eq.student.feature.common.CastScreenSignActivity;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.enums.SignInBusinessType;
import com.cylavik.eq.student.model.feature.extra_project.ExtraProjectModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.dialog.bottom.BottomButtonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我组织的第二课堂活动：进行中的在前（点击选择手机签到或投屏签到），历史活动在后。
 */
public class EPOrganizedActivity extends BaseActivity {

    /**
     * Assigned in onCreate before the base setup runs; initView later adds the list to
     * binding.getRoot(), so binding must not be null by then.
     */
    private EpOrganizedBinding binding;
    /**
     * Built in initView and then used by initEvent and getHistoryList, so initView has to run
     * before either of them touches it.
     */
    private BaseQuickAdapter<ExtraProjectModel, BaseViewHolder> projectAdapter;

    /**
     * 进行中的活动，其余为历史活动
     */
    private List<ExtraProjectModel> organizedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView reads binding.getRoot(), so the content view is bound here before
        // super.onCreate continues the base setup.
        binding = DataBindingUtil.setContentView(this, R.layout.ep_organized);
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
        // The list is created in code rather than declared in the layout and fills the layout
        // root; the cast below requires that root to be a ViewGroup.
        RecyclerView list = new RecyclerView(mThis);
        list.setLayoutManager(new LinearLayoutManager(mThis));
        ((ViewGroup) binding.getRoot()).addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        projectAdapter = new BaseQuickAdapter<ExtraProjectModel, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(BaseViewHolder helper, ExtraProjectModel item) {
                helper.setText(android.R.id.text1, item.getProjectTitle() + (organizedList.contains(item) ? "" : "（已结束）"))
                        .setText(android.R.id.text2, String.format("%s　%s\n%s",
                                StringUtil.toString(item.getThemeName()), StringUtil.toString(item.getExtraFormName()),
                                CommonUtils.getShowStartAndEndDateMinute(item.getProjectStartTime(), item.getProjectEndTime())));
            }
        };
        // Binding the adapter to the RecyclerView lets setEmptyView(int) in getHistoryList inflate
        // its layout into this list.
        projectAdapter.bindToRecyclerView(list);
    }

    @Override
    protected void initEvent() {
        projectAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExtraProjectModel project = projectAdapter.getItem(position);
            // Only in-progress items react to a tap; tapping a history item does nothing.
            if (organizedList.contains(project)) {
                // 进行中的活动：选择手机扫码签到或投屏签到
                new BottomButtonDialog.Builder(mThis)
                        .beginOption()
                        .title(project.getProjectTitle())
                        .buttonOption()
                        .addButton("手机签到", dialog -> EPSignActivity.startActivity(mThis, project.getExtraProjectID()))
                        .addButton("投屏签到", dialog -> CastScreenSignActivity.startActivity(mThis, SignInBusinessType.学工项目, project.getExtraProjectID()))
                        .endOption()
                        .create()
                        .show();
            }
        });
    }

    @Override
    protected void initData() {
        // Loading is sequential: getOrganizedList calls getHistoryList only after it succeeds, so
        // the adapter is filled once, with both parts.
        getOrganizedList();
    }

    @Override
    protected void afterInit() {

    }

    private void getOrganizedList() {
        // The progress shown here is closed either in the failure branch below or in
        // getHistoryList's response, whichever path runs.
        mThis.loading();
        new ApiRequest<List<ExtraProjectModel>>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .response((code, msg, data) -> {
                    // On failure the history request is never sent and the adapter keeps no data,
                    // so the screen stays blank rather than showing the empty view.
                    if (CommonFunction.checkResult(mThis, code, msg, false)) {
                        // Replacing the field here sets the in-progress set that convert and the
                        // click listener later check with contains.
                        organizedList = data;
                        getHistoryList();
                    } else {
                        mThis.endProgress();
                    }
                })
                .get(Urls.GET_STUDENT_ORGANIZED_LIST);
    }

    /**
     * The history response handler always ends the progress first, whether the result succeeded or
     * not. It then shows the in-progress items, plus the history items if the call succeeded. For
     * example, 2 in-progress and 3 history items give 5 rows, and only the first 2 are clickable.
     */
    private void getHistoryList() {
        new ApiRequest<List<ExtraProjectModel>>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .response((code, msg, data) -> {
                    mThis.endProgress();
                    // A copy is made so that adding history items does not grow organizedList;
                    // otherwise every history row would pass the contains check and count as in
                    // progress.
                    List<ExtraProjectModel> projectList = new ArrayList<>(organizedList);
                    if (CommonFunction.checkResult(mThis, code, msg, false)) {
                        projectList.addAll(data);
                    }
                    // The empty view is set only when both lists turned out empty, or when
                    // in-progress was empty and history failed.
                    if (projectList.isEmpty()) {
                        projectAdapter.setEmptyView(R.layout.include_no_data_no_refresh);
                    }
                    projectAdapter.setNewData(projectList);
                })
                .get(Urls.GET_STUDENT_ORGANIZED_HISTORY_LIST);
    }
}
