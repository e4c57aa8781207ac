/*
 * Lists the mock papers of one course for a semester and opens the answer screen for the chosen
 * paper. A caller starts it through startActivity, which packs the course id, course name,
 * OnlineTeachingType and semester id into the Intent, and beforeInit reads them back into fields.
 * initView builds the list and its adapter, and initEvent wires the reload button and item clicks.
 * getPaperList fetches papers by courseID and semesterID, then fills the adapter or shows a
 * no-data or load-error placeholder. The 练习记录 (practice records) status-bar button opens
 * OTExerciseExamHistoryActivity for the same course, type and semester.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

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
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//课程所有模拟试卷
public class OTExerciseExamExamActivity extends BaseActivity {

    private static final Class<OTExerciseExamExamActivity> mClass = OTExerciseExamExamActivity.class;
    private static final String ARG_COURSE_ID = "course_id";
    private static final String ARG_COURSE_NAME = "course_name";
    private OtExerciseItemBinding binding;
    /**
     * Kept so that a dialog still on screen is dismissed before the next one is created.
     */
    private CenterConfirmDialog dialogCannotExercise;

    private int courseID;
    private String courseName;
    private OnlineTeachingType type;
    private String semesterID;

    private BaseQuickAdapter<OTExerciseModel, BaseViewHolder> paperAdapter;
    /**
     * Placeholders inflated once in initView; getPaperList sets one of them as the adapter's empty
     * view before it clears the data.
     */
    private View vNoData, vLoadError;

    /**
     * Fixes the type to 模拟考试 (mock exam). Here semesterID comes before courseID, while the
     * five-argument overload takes courseID first.
     */
    public static void startActivity(BaseActivity activity, String semesterID, int courseID, String courseName) {
        startActivity(activity, courseID, courseName, OnlineTeachingType.模拟考试, semesterID);
    }

    public static void startActivity(BaseActivity activity, int courseID,
                                     String courseName, OnlineTeachingType type, String semesterID) {

        Intent data = new Intent(activity, mClass);
        activity.setMenuToIntent(data);
        data.putExtra(ARG_COURSE_ID, courseID);
        data.putExtra(ARG_COURSE_NAME, courseName);
        data.putExtra("type", type);
        data.putExtra("semester_id", semesterID);
        activity.startActivity(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate; initView reads binding.item and
        // binding.searchArea, so binding must exist by then.
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise_item);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent data = getIntent();
        // -100 is the fallback when no course id was passed. OTExerciseExamHistoryActivity uses
        // the same value to mean "no single course".
        courseID = data.getIntExtra(ARG_COURSE_ID, -100);
        courseName = data.getStringExtra(ARG_COURSE_NAME);
        type = (OnlineTeachingType) data.getSerializableExtra("type");
        semesterID = data.getStringExtra("semester_id");

        super.setPageTitle("课程所有模拟试卷");
    }

    @Override
    protected void initView() {
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);

        // The shared list layout has a search area, but this screen offers no search, so that area
        // is hidden.
        binding.searchArea.setVisibility(View.GONE);
        binding.item.setLayoutManager(new LinearLayoutManager(mThis));
        binding.item.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider()
                .build());

        paperAdapter = new BaseQuickAdapter<OTExerciseModel, BaseViewHolder>(R.layout.ot_exercise_item_rv_item) {
            @Override
            protected void convert(BaseViewHolder holder, OTExerciseModel item) {
                // Example: a paper with 20 questions shows 共20道题 (20 questions in all), and the
                // score line is 满分 + the formatted full score + 分. Passing true to setGone keeps
                // the score view visible.
                holder.setText(R.id.name, item.getPaperName())
                        .setText(R.id.info, "共" + item.getQuestionQty() + "道题")
                        .setGone(R.id.score, true)
                        .setText(R.id.score, "满分" + NumberUtil.formatNumberNormal(item.getFullScore()) + "分");
            }
        };
        paperAdapter.bindToRecyclerView(binding.item);

        super.addButtonToStatusBar("练习记录", v -> OTExerciseExamHistoryActivity.startActivity(mThis, courseID, type, semesterID));
    }

    @Override
    protected void initEvent() {
        vLoadError.findViewById(R.id.reload).setOnClickListener(v -> getPaperList());

        // A paper with zero questions gets a dialog instead of the answer screen. Otherwise this
        // screen's course id and name are written into the clicked model before it goes to
        // OTExerciseExamAnswerActivity, which changes the item held in the adapter's data.
        paperAdapter.setOnItemClickListener((adapter, view, position) -> {
            OTExerciseModel item = (OTExerciseModel) adapter.getItem(position);
            //排除没有题的试卷
            if (item.getQuestionQty() == 0) {
                showDialogCannotExercise(item.getPaperName());
            } else {
                item.setCourseID(courseID);
                item.setCourseName(courseName);
                OTExerciseExamAnswerActivity.startActivity(mThis, item, type, semesterID);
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

    private void showDialogCannotExercise(String name) {
        if (dialogCannotExercise != null && dialogCannotExercise.isShowing()) {
            dialogCannotExercise.dismiss();
        }
        dialogCannotExercise = OTUtils.createCannotExerciseDialog(mThis, name, "试题");
        dialogCannotExercise.show();
    }

    /**
     * Sends courseID and semesterID; the loading indicator stays up until the callback ends it.
     */
    private void getPaperList() {
        Map<String, Object> params = new HashMap<>();
        params.put("courseID", courseID);
        params.put("semesterID", semesterID);
        mThis.loading();
        VolleyUtil.ResultList<List<OTExerciseModel>> callback = new VolleyUtil.ResultList<List<OTExerciseModel>>() {
            @Override
            public void callBack(int code, String msg, List<OTExerciseModel> result) {
                mThis.endProgress();
                if (CommonFunction.checkResult(mThis, code, msg, false)) {
                    // An empty success shows vNoData, and a failed request shows vLoadError, whose
                    // reload button calls this method again. In both cases the empty view is set
                    // before setNewData(null) clears the rows, so the adapter has something to
                    // display.
                    if (result.isEmpty()) {
                        paperAdapter.setEmptyView(vNoData);
                        paperAdapter.setNewData(null);
                    } else {
                        // replaceData swaps in the whole list, so a reload does not duplicate
                        // rows.
                        paperAdapter.replaceData(result);
                    }
                } else {
                    paperAdapter.setEmptyView(vLoadError);
                    paperAdapter.setNewData(null);
                }
            }
        };
        OnlineTeachingDAL.getPaperListForSimulatePaper(getRequestTag(), getMenuStr(), params, callback);
    }
}
