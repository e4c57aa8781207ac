package com.cylavik.eq.student.feature.intelligent_teaching;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.CourseScoreDetailBinding;
import com.cylavik.eq.student.model.enums.ScoreStatus;
import com.cylavik.eq.student.model.feature.intelligent_teaching.TeachClassStudentModel;
import com.cylavik.eq.student.model.feature.intelligent_teaching.TeachClassStudentScoreModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.NumberUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成绩详情页
 */
public class CourseScoreDetailActivity extends BaseActivity {

    /**
     * Class literal used as the target of every Intent this activity builds for itself.
     */
    private static final Class<CourseScoreDetailActivity> mClass = CourseScoreDetailActivity.class;

    /**
     * Intent extra key for the course model. startActivity writes it and beforeInit reads it back,
     * so both must use this constant.
     */
    private static final String ARG_COURSE = "course";// 课程信息对象

    private CourseScoreDetailBinding binding;
    private TeachClassStudentModel course;
    private BaseQuickAdapter<TeachClassStudentScoreModel, BaseViewHolder> scoreAdapter;

    public CourseScoreDetailActivity() {
    }

    /**
     * 以单独字段构造课程信息后启动
     */
    public static void startActivity(BaseActivity from,
                                     int teachClassID,
                                     String courseName,
                                     String teacherNames,
                                     ScoreStatus scoreStatus,
                                     Double finalScore) {
        // Only the fields this page reads are set: the ID for the request, name and teachers for
        // the header, and status and final score for display.
        TeachClassStudentModel model = new TeachClassStudentModel();
        model.setTeachClassID(teachClassID);
        model.setCourseName(courseName);
        model.setTeacherNames(teacherNames);
        model.setScoreStatus(scoreStatus);
        model.setFinalScore(finalScore);
        startActivity(from, model);
    }

    public static void startActivity(BaseActivity from, TeachClassStudentModel course) {
        Intent intent = new Intent(from, mClass);
        // Copies the caller's menu into the Intent so getMenuFromIntent can restore it here and
        // getMenuStr can send it as request headers.
        from.setMenuToIntent(intent);
        intent.putExtra(ARG_COURSE, course);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding, status bar, menu and title are set before super.onCreate, so they already exist
        // when anything the superclass triggers reads them.
        binding = DataBindingUtil.setContentView(this, R.layout.course_score_detail);
        setTransStatusBar();
        getMenuFromIntent();
        setPageTitle("成绩详情");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        // The extra must be a serialized TeachClassStudentModel, or this cast fails.
        course = (TeachClassStudentModel) getIntent().getSerializableExtra(ARG_COURSE);
    }

    @Override
    protected void initView() {
        binding.includeCourseScore.itemRight.setVisibility(View.GONE);
        binding.examineItemScore.setLayoutManager(new LinearLayoutManager(mThis));
        // showLastDivider also draws a divider under the final examine item.
        binding.examineItemScore.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider()
                .build()
        );
        scoreAdapter = new BaseQuickAdapter<TeachClassStudentScoreModel, BaseViewHolder>(R.layout.course_score_detail_rv_examine) {
            @Override
            protected void convert(BaseViewHolder helper, TeachClassStudentScoreModel item) {
                // Each row shows the item name and its score formatted by NumberUtil with a "分"
                // suffix.
                helper.setText(R.id.examine_item_name, item.getExamineItemName())
                        .setText(R.id.score, NumberUtil.formatNumberNormal(item.getScore()) + "分");
            }
        };
        scoreAdapter.bindToRecyclerView(binding.examineItemScore);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // The final score comes straight from the passed model and is shown even when the detail
        // list is not fetched.
        binding.finalScore.setText(NumberUtil.formatNumberNormal(course.getFinalScore()));
        ITUtils.bindCourseScore(mThis, binding.includeCourseScore.includeCourseScoreItem, course, false);
        // bindData, which fills the header again, runs only after a successful fetch here.
        if (App.canViewCourseScoreDetail()) getCourseScoreDetail();
    }

    @Override
    protected void afterInit() {

    }

    // 数据绑定
    private void bindData(List<TeachClassStudentScoreModel> scoreItems) {
        // 头部信息整合
        ITUtils.bindCourseScore(mThis, binding.includeCourseScore.includeCourseScoreItem, course, false);
        // replaceData swaps the whole list, so a repeated fetch never appends duplicates.
        scoreAdapter.replaceData(scoreItems);
    }

    // 获取指定课程的成绩详情
    private void getCourseScoreDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("teachClassID", course.getTeachClassID());
        mThis.loading();
        new ApiRequest<List<TeachClassStudentScoreModel>>() {
        }
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, msg, data) -> {
                    // Progress is closed before the result check so it ends on both success and
                    // failure.
                    mThis.endProgress();
                    if (CommonFunction.checkResultSilently(mThis, code, msg)) {
                        bindData(data);
                    } else {
                        mThis.loadError(msg);
                    }
                })
                .get(Urls.GET_COURSE_SCORE_DETAIL);
    }
}
