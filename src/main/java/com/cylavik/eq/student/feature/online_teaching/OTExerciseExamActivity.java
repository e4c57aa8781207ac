/*
 * Loads the current term's courses that have mock exam papers and lists each one with its name and
 * paper count. Pressing the search key filters the list by course name, on the device. courseList
 * keeps the full server result; the adapter shows either that list or a filtered copy built by
 * search(). Tapping a course with no papers shows an explanatory dialog. Any other course opens
 * OTExerciseExamExamActivity, and the status-bar button opens the practice history. Both pass
 * along the type read from the intent.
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
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OTExerciseExamActivity extends BaseActivity {

    private static final Class mClass = OTExerciseExamActivity.class;

    private OtExerciseItemBinding binding;
    private OnlineTeachingType type;

    private View vNoData;
    private View vLoadError;

    private String searchContent;

    private BaseQuickAdapter<OTExerciseModel, BaseViewHolder> courseAdapter;
    private List<OTExerciseModel> courseList;

    private CenterConfirmDialog dialogCannotExercise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise_item);
        setTransStatusBar();
        getMenuFromIntent();
        setPageTitle("本学期课程");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        // type may be null if the caller set no "type" extra, and it is forwarded unchanged to the
        // history and exam pages.
        type = (OnlineTeachingType) getIntent().getSerializableExtra("type");
    }

    @Override
    protected void initView() {
        openSoftKeyboardChange();

        // Both views are inflated without a parent because they serve only as adapter empty views;
        // getCourseList picks one depending on whether the request succeeded.
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);

        binding.item.setLayoutManager(new LinearLayoutManager(mThis));
        binding.item.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(mThis)
                        .drawable(R.drawable.x_line_horizontal)
                        .margin(ConvertUtil.dp2px(mThis, 16))
                        .showLastDivider()
                        .build());

        courseAdapter = new BaseQuickAdapter<OTExerciseModel, BaseViewHolder>(R.layout.ot_exercise_item_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, OTExerciseModel item) {
                // The current searchContent and a tomato color go to StringUtil.searchString, so
                // each rebind styles the name against the last submitted search; paperQty fills
                // the "papers in total" line.
                helper
                        .setText(R.id.name, StringUtil.searchString(mContext, item.getCourseName(), searchContent, R.color.color_tomato))
                        .setText(R.id.info, "共" + item.getPaperQty() + "份模拟试卷");
            }
        };
        courseAdapter.bindToRecyclerView(binding.item);


        addButtonToStatusBar("练习记录", v -> OTExerciseExamHistoryActivity.startActivity(mThis, type));

    }

    @Override
    protected void initEvent() {
        binding.includeSearch.searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                // searchContent changes only on the IME search action, so typing alone neither
                // filters the list nor restyles names.
                searchContent = v.getText().toString();
                search();
                mThis.hideSoftKeyboard();
            }
            // Returning false leaves the event unconsumed, so the editor's default handling for
            // the action still runs.
            return false;
        });

        // Reload repeats the whole fetch, which swaps the empty view back to the no-data view if
        // it succeeds.
        vLoadError.findViewById(R.id.reload).setOnClickListener(v -> getCourseList());

        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            OTExerciseModel item = (OTExerciseModel) adapter.getItem(position);
            // A paper count of zero blocks entry: the dialog is shown instead of the exam page.
            if (item.getPaperQty() == 0) {
                showDialogCannotExercise(item.getCourseName());
            } else {
                OTExerciseExamExamActivity.startActivity(mThis, item.getCourseID(), item.getCourseName(), type, null);
            }
        });
    }

    @Override
    protected void initData() {
        getCourseList();
    }

    @Override
    protected void afterInit() {

    }

    private void search() {
        ((TextView) vNoData.findViewById(R.id.no_data_text)).setText(StringUtil.isStringEmpty(searchContent) ? "暂无数据" : "没有找到结果");

        // Before the first successful load there is nothing to filter, so only the empty-view text
        // changes.
        if (courseList == null) {
            return;
        }
        List<OTExerciseModel> beSearchList = new ArrayList<>();
        for (OTExerciseModel item : courseList) {
            // String.contains matches an empty search against every name, so clearing the box and
            // searching restores the full list; with "math", only names containing "math" are
            // kept.
            if (item.getCourseName().contains(searchContent)) {
                beSearchList.add(item);
            }
        }

        // Only the adapter's data is replaced; courseList keeps the full result so later searches
        // start from everything.
        courseAdapter.replaceData(beSearchList);
    }

    private void showDialogCannotExercise(String courseName) {
        // Any dialog still showing is dismissed before a new one is built, so repeated taps never
        // stack dialogs.
        if (dialogCannotExercise != null && dialogCannotExercise.isShowing()) {
            dialogCannotExercise.dismiss();
        }

        dialogCannotExercise = OTUtils.createCannotExerciseDialog(mThis, courseName, "试卷");

        dialogCannotExercise.show();
    }

    private void getCourseList() {
        mThis.loading();
        VolleyUtil.ResultList<List<OTExerciseModel>> callback = new VolleyUtil.ResultList<List<OTExerciseModel>>() {
            @Override
            public void callBack(int status, String msg, List<OTExerciseModel> result) {
                mThis.endProgress();
                if (CommonFunction.checkResult(mThis, status, msg, false)) {
                    // The unfiltered result is stored here and is the source for every later
                    // search.
                    courseList = result;
                    // On success the no-data view becomes the empty view, replacing the error view
                    // a failed attempt may have installed.
                    courseAdapter.setEmptyView(vNoData);
                    if (result.isEmpty()) {
                        // Setting null data clears the list so the no-data empty view appears.
                        courseAdapter.setNewData(null);
                    } else {
                        courseAdapter.replaceData(result);
                    }
                } else {
                    // On failure the error view, with its reload button, is shown over an emptied
                    // list.
                    courseAdapter.setEmptyView(vLoadError);
                    courseAdapter.setNewData(null);
                }
            }
        };

        OnlineTeachingDAL.getCourseListForSimulatePaper(getRequestTag(), getMenuStr(), callback);
    }
}
