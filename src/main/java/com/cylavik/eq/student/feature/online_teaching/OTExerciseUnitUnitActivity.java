/*
 * Shows the units of one course with their question counts and starts unit practice for the unit
 * the user taps. startActivity packs the course ID, course name and type into the intent, and
 * beforeInit reads them back under the same keys. getUnitList posts the course ID through
 * OnlineTeachingDAL and puts either the units, a no-data view or a load-error view into
 * unitAdapter. Before a tapped unit is handed to OTExercisePracticeAnswerActivity, this screen's
 * course ID and name are copied into it.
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
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <h1>在线教学 - 练习 - 单元练习 - 所有单元</h1>
 */

public class OTExerciseUnitUnitActivity extends BaseActivity {
    private static final Class<OTExerciseUnitUnitActivity> mClass = OTExerciseUnitUnitActivity.class;

    private OtExerciseItemBinding binding;
    private View vNoData, vLoadError;
    private BaseQuickAdapter<OTExerciseModel, BaseViewHolder> unitAdapter;
    private int courseID;
    private String courseName;
    private OnlineTeachingType type;
    private CenterConfirmDialog dialogCannotExercise;

    /**
     * These keys are shared by startActivity, which writes the extras, and beforeInit, which reads
     * them.
     */
    private static final String ARG_COURSE_ID = "course_id", ARG_COURSE_NAME = "course_name";

    /**
     * Also copies the caller's menu into the intent, which onCreate reads back with
     * getMenuFromIntent.
     */
    public static void startActivity(BaseActivity activity, int courseID, String courseName, OnlineTeachingType type) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_COURSE_ID, courseID);
        intent.putExtra(ARG_COURSE_NAME, courseName);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise_item);

        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("课程所有单元");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        // A missing extra leaves courseID at -1, and that value is still sent as courseID in the
        // request.
        courseID = intent.getIntExtra(ARG_COURSE_ID, -1);
        courseName = intent.getStringExtra(ARG_COURSE_NAME);
        type = (OnlineTeachingType) intent.getSerializableExtra("type");
    }

    @Override
    protected void initView() {
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);

        // This list has no search, so the shared layout's search area is hidden.
        binding.searchArea.setVisibility(View.GONE);
        binding.item.setLayoutManager(new LinearLayoutManager(mThis));
        binding.item.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider()
                .build());
        unitAdapter = new BaseQuickAdapter<OTExerciseModel, BaseViewHolder>(R.layout.ot_exercise_item_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, OTExerciseModel item) {
                helper.setText(R.id.name, item.getUnitName())
                        .setText(R.id.info, "共" + item.getQuestionQty() + "道题");
            }
        };
        unitAdapter.bindToRecyclerView(binding.item);
    }

    @Override
    protected void initEvent() {
        vLoadError.findViewById(R.id.reload).setOnClickListener(v -> getUnitList());
        unitAdapter.setOnItemClickListener((adapter, view1, position) -> {
            OTExerciseModel item = unitAdapter.getItem(position);
            if (item.getQuestionQty() == 0)
                showDialogCannotExercise(item.getUnitName());
            else {
                // The course ID and name from this screen's intent are written into the tapped
                // model before it is passed on. The change stays on the object the adapter holds.
                item.setCourseID(courseID);
                item.setCourseName(courseName);
                OTExercisePracticeAnswerActivity.startActivity(mThis, item, type, null);
            }
        });
    }

    @Override
    protected void initData() {
        getUnitList();
    }

    @Override
    protected void afterInit() {

    }

    private void showDialogCannotExercise(String name) {
        // Dismisses an earlier dialog that is still showing before replacing the reference, so
        // only one stays on screen.
        if (null != dialogCannotExercise && dialogCannotExercise.isShowing())
            dialogCannotExercise.dismiss();
        dialogCannotExercise = OTUtils.createCannotExerciseDialog(mThis, name, "试题");
        dialogCannotExercise.show();
    }

    private void getUnitList() {
        // The request body carries only the course ID read in beforeInit.
        Map<String, Object> map = new HashMap<>();
        map.put("courseID", courseID);

        mThis.loading();
        OnlineTeachingDAL.getUnitListForUnitPractice(getRequestTag(), getMenuStr(), map, new VolleyUtil.ResultList<List<OTExerciseModel>>() {
            @Override
            public void callBack(int errorCode, String errorMsg, List<OTExerciseModel> list) {
                mThis.endProgress();
                // The outer if has no braces. The first else pairs with the isEmpty check and the
                // second else with checkResult.
                if (CommonFunction.checkResult(mThis, errorCode, errorMsg, false))
                    if (list.isEmpty()) {
                        // The no-data view is set only for an empty success. A non-empty success
                        // replaces the data and keeps whichever empty view was set last.
                        unitAdapter.setEmptyView(vNoData);
                        unitAdapter.setNewData(null);
                    } else {
                        unitAdapter.replaceData(list);
                    }
                else {
                    // On failure, the load-error view's reload button calls getUnitList again.
                    unitAdapter.setEmptyView(vLoadError);
                    unitAdapter.setNewData(null);
                }
            }
        });
    }
}
