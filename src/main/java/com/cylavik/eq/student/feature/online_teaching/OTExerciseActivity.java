/*
 * Shows the online teaching menu as a two-column grid of six entries, each with an icon, a name, a
 * target activity and a teaching type. initData builds the entries from four parallel arrays.
 * Clicking an item opens that entry's activity with its type as an extra, which lets one activity
 * class serve two menu entries.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.databinding.OtExerciseBinding;
import com.cylavik.eq.student.model.enums.OnlineTeachingType;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseTypeModel;
import com.cylavik.eq.student.support.decoration.GridSpacingItemDecoration;
import com.cylavik.eq.student.util.ConvertUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线教学界面
 */
public class OTExerciseActivity extends BaseActivity {

    private static final Class<OTExerciseActivity> mClass = OTExerciseActivity.class;

    /**
     * The target activities read the chosen OnlineTeachingType from this key.
     */
    public static final String ARG_TYPE = "type";
    public static final String ARG_SEMESTER_ID = "semester_id";

    private static final int SPAN_COUNT = 2;//一行两列
    private static final int SPACING = 16;//item间距

    private OtExerciseBinding binding;

    private BaseQuickAdapter<OTExerciseTypeModel, BaseViewHolder> exerciseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected void initView() {
        // SPAN_COUNT drives both the grid layout and the spacing decoration, so the two stay in
        // step if it changes. SPACING is in dp and is converted to pixels here.
        binding.exercise.setLayoutManager(new GridLayoutManager(mThis, SPAN_COUNT));
        //添加item间距
        binding.exercise.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT,
                ConvertUtil.dp2px(mThis, SPACING),
                false));

        exerciseAdapter = new BaseQuickAdapter<OTExerciseTypeModel, BaseViewHolder>(R.layout.ot_exercise_rv_exercise) {
            @Override
            protected void convert(BaseViewHolder helper, OTExerciseTypeModel item) {
                // Each cell shows only the entry's icon and name; the class and type are used only
                // on click.
                helper
                        .setImageResource(R.id.image, item.getImageResId())
                        .setText(R.id.name, item.getName());
            }
        };
        exerciseAdapter.bindToRecyclerView(binding.exercise);

    }

    @Override
    protected void initEvent() {
        // The clicked entry's own class and type are passed on, so the grid order has no effect on
        // which page opens.
        exerciseAdapter.setOnItemClickListener((adapter, view, position) -> {
            OTExerciseTypeModel item = (OTExerciseTypeModel) adapter.getItem(position);
            startToActivity(item.getActivityClass(), item.getType());
        });
    }

    @Override
    protected void initData() {
        // The four arrays are matched by index: entry i takes imageResId[i], name[i],
        // activityClass[i] and otTypes[i]. Adding or reordering an entry therefore needs the same
        // change in all four arrays.
        int[] imageResId = new int[]{
                R.drawable.ico_exercise_serial,
                R.drawable.ico_exercise_unit,
                R.drawable.ico_exercise_simulate_exam,
                R.drawable.ico_exercise_qualify_exam,
                R.drawable.ico_exercise_error_book,
                R.drawable.ico_exercise_collection
        };

        String[] name = new String[]{
                "单题练习",
                "单元练习",
                "模拟考试",
                "模拟资格考试",
                "错题练习",
                "我的收藏",
        };

        // The practice and book activities each appear twice, and the type extra set in
        // startToActivity is what tells the two uses apart.
        Class<?>[] activityClass = new Class[]{
                OTExercisePracticeActivity.class,
                OTExercisePracticeActivity.class,
                OTExerciseExamActivity.class,
                OTExerciseQualifyExamActivity.class,
                OTExerciseBookActivity.class,
                OTExerciseBookActivity.class
        };

        OnlineTeachingType[] otTypes = new OnlineTeachingType[]{
                OnlineTeachingType.单题练习,
                OnlineTeachingType.单元练习,
                OnlineTeachingType.模拟考试,
                OnlineTeachingType.模拟资格考试,
                OnlineTeachingType.错题练习,
                OnlineTeachingType.收藏练习
        };

        List<OTExerciseTypeModel> data = new ArrayList<>();

        // The bound 6 is fixed rather than taken from an array length, so every array needs at
        // least six entries, and a seventh entry would be ignored.
        for (int i = 0; i < 6; i++) {
            OTExerciseTypeModel model = new OTExerciseTypeModel();
            model.setImageResId(imageResId[i]);
            model.setName(name[i]);
            model.setActivityClass(activityClass[i]);
            model.setType(otTypes[i]);

            data.add(model);
        }
        exerciseAdapter.replaceData(data);
    }

    /**
     * 跳转到指定页面
     */
    private void startToActivity(Class<?> activityClass, OnlineTeachingType type) {
        // The menu from this page is copied into the intent, as the launchers on the other pages
        // here also do, and the enum type is sent as a serializable extra under ARG_TYPE.
        Intent intent = new Intent(mThis, activityClass);
        setMenuToIntent(intent);
        intent.putExtra(ARG_TYPE, type);
        mThis.startActivity(intent);
    }
}
