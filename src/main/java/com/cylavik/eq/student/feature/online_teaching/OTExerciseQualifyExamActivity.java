/*
 * Lists every qualifying-exam paper on one screen and filters them locally by name. getPaperList
 * fetches the papers once through OnlineTeachingDAL, keeps the full result in paperList and fills
 * paperAdapter. search() builds a filtered copy from paperList without sending another request.
 * Tapping a paper that has questions opens OTExerciseExamAnswerActivity, and a paper with zero
 * questions only shows a dialog. initData and the load-error view's reload button both start the
 * load through getPaperList.
 */
package com.cylavik.eq.student.feature.online_teaching;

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
import com.cylavik.eq.student.model.enums.OnlineTeachingType;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.volley.VolleyUtil;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.NumberUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>在线教学 - 练习 - 所有资格考试试卷</h1>
 */

public class OTExerciseQualifyExamActivity extends BaseActivity {
    private static final Class<OTExerciseQualifyExamActivity> mClass = OTExerciseQualifyExamActivity.class;

    private OtExerciseItemBinding binding;
    private View vNoData, vLoadError;
    private BaseQuickAdapter<OTExerciseModel, BaseViewHolder> paperAdapter;
    private List<OTExerciseModel> paperList;
    private CenterConfirmDialog dialogCannotExercise;
    /**
     * Read from the "type" intent extra and passed on unchanged to the exam history and answer
     * screens.
     */
    private OnlineTeachingType type;
    /**
     * Holds the last text submitted with the keyboard search action and stays null until the first
     * search; each row also uses it to highlight matches in the paper name.
     */
    private String searchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise_item);

        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("所有资格考试试卷");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        type = (OnlineTeachingType) getIntent().getSerializableExtra("type");
    }

    @Override
    protected void initView() {
        super.openSoftKeyboardChange();

        // Both views are inflated without a parent because they serve only as adapter empty views,
        // swapped in by getPaperList.
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);

        binding.item.setLayoutManager(new LinearLayoutManager(mThis));
        binding.item.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider()
                .build());
        paperAdapter = new BaseQuickAdapter<OTExerciseModel, BaseViewHolder>(R.layout.ot_exercise_item_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, OTExerciseModel item) {
                // Each row highlights searchContent inside the paper name, shows the question
                // count, and calls setGone with true so the full-score line is shown for every
                // paper.
                helper.setText(R.id.name, StringUtil.searchString(mContext, item.getPaperName(), searchContent, R.color.color_tomato))
                        .setText(R.id.info, "共" + item.getQuestionQty() + "道题")
                        .setGone(R.id.score, true)
                        .setText(R.id.score, "满分" + NumberUtil.formatNumberNormal(item.getFullScore()) + "分");
            }
        };
        paperAdapter.bindToRecyclerView(binding.item);

        // The status-bar button opens the exam history for the same type this screen was started
        // with.
        super.addButtonToStatusBar("考试记录", v -> OTExerciseExamHistoryActivity.startActivity(mThis, type));
    }

    @Override
    protected void initEvent() {
        binding.setSearchHint("试卷名称");

        // Only the IME search action filters the list; returning false leaves the editor's default
        // handling of the action in place.
        binding.includeSearch.searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchContent = v.getText().toString();
                search();
                mThis.hideSoftKeyboard();
            }
            return false;
        });

        vLoadError.findViewById(R.id.reload).setOnClickListener(v -> getPaperList());
        paperAdapter.setOnItemClickListener((adapter, view1, position) -> {
            OTExerciseModel item = (OTExerciseModel) adapter.getItem(position);
            // A paper with zero questions cannot be taken, so it gets the explanatory dialog
            // instead of the answer screen.
            if (item.getQuestionQty() == 0)
                showDialogCannotExercise(item.getPaperName());
            else {
                OTExerciseExamAnswerActivity.startActivity(mThis, item, type, null);
            }
        });
    }

    @Override
    protected void initData() {
        getPaperList();
    }

    @Override
    protected void afterInit() {

    }

    /**
     * Matching is a case-sensitive substring test on the paper name against paperList, the full
     * list from the last successful load.
     */
    private void search() {
        ((TextView) vNoData.findViewById(R.id.no_data_text)).setText(StringUtil.isStringEmpty(searchContent) ? "暂无数据" : "没有找到结果");
        // Before any successful load there is nothing to filter, so only the empty-view text
        // changes. For example, submitting an empty search restores every paper, because every
        // name contains the empty string, and the text goes back to 暂无数据.
        if (paperList == null)
            return;
        List<OTExerciseModel> list = new ArrayList<>();
        for (OTExerciseModel model :
                paperList)
            if (model.getPaperName().contains(searchContent))
                list.add(model);
        // Only the adapter contents are swapped and paperList is left as it was, so a later search
        // still sees every paper.
        paperAdapter.replaceData(list);
    }

    private void showDialogCannotExercise(String name) {
        // An earlier dialog that is still showing is dismissed before the field is overwritten, so
        // at most one of these dialogs is on screen.
        if (null != dialogCannotExercise && dialogCannotExercise.isShowing())
            dialogCannotExercise.dismiss();
        dialogCannotExercise = OTUtils.createCannotExerciseDialog(mThis, name, "试题");
        dialogCannotExercise.show();
    }

    private void getPaperList() {
        mThis.loading();
        OnlineTeachingDAL.getPaperListForQualifyingPaper(getRequestTag(), getMenuStr(), new VolleyUtil.ResultList<List<OTExerciseModel>>() {
            @Override
            public void callBack(int errorCode, String errorMsg, List<OTExerciseModel> list) {
                mThis.endProgress();
                if (CommonFunction.checkResult(mThis, errorCode, errorMsg, false)) {
                    // paperList keeps the unfiltered result, and the adapter gets this whole list
                    // even while a search term is set; the filter is applied again only when
                    // search() runs.
                    paperList = list;
                    // The no-data view is installed before the data changes, so an empty result
                    // shows it rather than a load-error view left from an earlier failure.
                    paperAdapter.setEmptyView(vNoData);
                    // An empty result clears the adapter with null so that the empty view appears.
                    if (list.isEmpty())
                        paperAdapter.setNewData(null);
                    else
                        paperAdapter.replaceData(list);
                } else {
                    // On failure, the load-error view's reload button calls getPaperList again.
                    paperAdapter.setEmptyView(vLoadError);
                    paperAdapter.setNewData(null);
                }
            }
        });
    }
}
