/*
 * Lists this semester's courses for practice and sends a tapped course either to its unit list or
 * straight to question practice. The OnlineTeachingType from the Intent decides which.
 * getCourseList calls either the unit-practice or the serial-practice course endpoint, row text
 * shows unit or question counts, and the click handler checks the matching count. getCourseList
 * caches the full result in courseList, and the search action filters that cache locally without a
 * new request, with the adapter highlighting matches in each course name. A course with zero units
 * or questions gets a dialog instead of a new screen.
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

//练习：本学期课程列表
public class OTExercisePracticeActivity extends BaseActivity {

    private static final Class<OTExercisePracticeActivity> mClass = OTExercisePracticeActivity.class;
    private OtExerciseItemBinding binding;
    /**
     * Kept so that a dialog still open is dismissed before the next one is shown.
     */
    private CenterConfirmDialog dialogCannotExercise;

    private OnlineTeachingType type;
    private String searchContent;
    /**
     * The full course list from the last successful load, which search() filters. It stays null
     * until a load succeeds, so a search before then shows no rows.
     */
    private List<OTExerciseModel> courseList;

    private BaseQuickAdapter<OTExerciseModel, BaseViewHolder> courseAdapter;
    private View vNoData, vLoadError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise_item);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("本学期课程");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent data = getIntent();
        // No fallback is given here; the adapter text, the click handler and getCourseList all
        // branch on this value.
        type = (OnlineTeachingType) data.getSerializableExtra("type");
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

        courseAdapter = new BaseQuickAdapter<OTExerciseModel, BaseViewHolder>(R.layout.ot_exercise_item_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, OTExerciseModel item) {
                // Course names show the current query highlighted in the tomato colour. The second
                // line reads, for example, 共3个单元 (3 units) for unit practice, or 共40道题 (40
                // questions) otherwise.
                helper.setText(R.id.name, StringUtil.searchString(mContext, item.getCourseName(), searchContent, R.color.color_tomato))
                        .setText(R.id.info, OTUtils.isUnitPractice(type) ? "共" + item.getUnitQty() + "个单元" : "共" + item.getQuestionQty() + "道题");
            }
        };
        courseAdapter.bindToRecyclerView(binding.item);
    }

    @Override
    protected void initEvent() {
        binding.includeSearch.searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                // Searching only filters the cached list; no request is made.
                searchContent = v.getText().toString();
                search();
                mThis.hideSoftKeyboard();
            }
            return false;
        });

        vLoadError.findViewById(R.id.reload).setOnClickListener(v -> getCourseList());

        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            OTExerciseModel item = (OTExerciseModel) adapter.getItem(position);

            // Unit practice needs at least one unit and opens OTExerciseUnitUnitActivity. Other
            // types need at least one question and open OTExercisePracticeAnswerActivity with a
            // null semester id.
            if (OTUtils.isUnitPractice(type)) {
                //排除没有单元的课程
                if (item.getUnitQty() == 0) {
                    showDialogCannotExercise(item.getCourseName(), "单元");
                } else {
                    OTExerciseUnitUnitActivity.startActivity(mThis, item.getCourseID(), item.getCourseName(), type);
                }
            } else {
                //排除没有题的课程
                if (item.getQuestionQty() == 0) {
                    showDialogCannotExercise(item.getCourseName(), "试题");
                } else {
                    OTExercisePracticeAnswerActivity.startActivity(mThis, item, type, null);
                }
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

    //在已加载的课程中按名称过滤
    private void search() {
        // The placeholder text is set first, so an empty result reads 暂无数据 (no data) with no query
        // and 没有找到结果 (no results found) after a search.
        String text = StringUtil.isStringEmpty(searchContent) ? "暂无数据" : "没有找到结果";
        ((TextView) vNoData.findViewById(R.id.no_data_text)).setText(text);
        List<OTExerciseModel> list = new ArrayList<>();
        if (courseList != null) {
            for (OTExerciseModel course : courseList) {
                // A case-sensitive substring match on the course name, so each course name must be
                // non-null. Example: the query 数学 keeps 高等数学 and drops 英语.
                if (course.getCourseName().contains(searchContent)) {
                    list.add(course);
                }
            }
        }
        // replaceData shows the matches; when nothing matches, the adapter displays its current
        // empty view.
        courseAdapter.replaceData(list);
    }

    private void showDialogCannotExercise(String name, String title) {
        if (dialogCannotExercise != null && dialogCannotExercise.isShowing()) {
            dialogCannotExercise.dismiss();
        }
        dialogCannotExercise = OTUtils.createCannotExerciseDialog(mThis, name, title);
        dialogCannotExercise.show();
    }

    private void getCourseList() {
        mThis.loading();
        VolleyUtil.ResultList<List<OTExerciseModel>> callback = new VolleyUtil.ResultList<List<OTExerciseModel>>() {

            @Override
            public void callBack(int code, String msg, List<OTExerciseModel> result) {
                // On success the result is cached for search() and vNoData becomes the empty view,
                // so later searches that match nothing show it. On failure the view switches to
                // vLoadError and the rows are cleared.
                mThis.endProgress();
                if (CommonFunction.checkResult(mThis, code, msg, false)) {
                    courseList = result;
                    courseAdapter.setEmptyView(vNoData);
                    if (result.isEmpty()) {
                        courseAdapter.setNewData(null);
                    } else {
                        // The fresh list is shown in full, not filtered by any earlier query.
                        courseAdapter.replaceData(result);
                    }
                } else {
                    courseAdapter.setEmptyView(vLoadError);
                    courseAdapter.setNewData(null);
                }
            }
        };
        // Unit practice loads courses from the unit-practice endpoint; every other type uses the
        // serial-practice endpoint.
        if (OTUtils.isUnitPractice(type))
            OnlineTeachingDAL.getCourseListForUnitPractice(getRequestTag(), getMenuStr(), callback);
        else
            OnlineTeachingDAL.getCourseListForSerialPractice(getRequestTag(), getMenuStr(), callback);
    }
}
