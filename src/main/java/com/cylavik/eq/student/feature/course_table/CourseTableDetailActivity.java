/*
 * Lists, as cards, the courses from one tapped timetable cell. The list travels in the launching
 * intent as Gson JSON; beforeInit parses it and sorts it with CTUtils.sortWeekBinary, and a
 * BaseQuickAdapter then fills one card per course.
 */
package com.cylavik.eq.student.feature.course_table;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.databinding.CommonCardListBinding;
import com.cylavik.eq.student.model.enums.TClassType;
import com.cylavik.eq.student.model.feature.course_table.CourseTableModel;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.support.span.SpanUtil;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CourseTableDetailActivity extends BaseActivity {

    private static final Class<CourseTableDetailActivity> mClass = CourseTableDetailActivity.class;

    private static final String ARG_COURSE_TABLE_LIST = "course_table_list";

    /**
     * Passes the menu on through setMenuToIntent and the course list as a JSON string under
     * ARG_COURSE_TABLE_LIST, which beforeInit reads back.
     */
    public static void startActivity(BaseActivity activity, List<CourseTableModel> courseTableList) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_COURSE_TABLE_LIST, GsonUtil.getGson().toJson(courseTableList));
        activity.startActivity(intent);
    }

    private CommonCardListBinding binding;

    private List<CourseTableModel> courseTableList;
    private BaseQuickAdapter<CourseTableModel, BaseViewHolder> courseTableAdapter;

    // =============================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.common_card_list);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("课表详情");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        String courseTableListJson = getIntent().getStringExtra(ARG_COURSE_TABLE_LIST);
        // The TypeToken keeps the List<CourseTableModel> element type, so Gson rebuilds model
        // objects rather than generic maps.
        courseTableList = GsonUtil.getGson().fromJson(courseTableListJson, new TypeToken<List<CourseTableModel>>() {
        }.getType());
        // Sorted in place; the adapter later receives this same list object.
        CTUtils.sortWeekBinary(courseTableList);
    }

    @Override
    protected void initView() {
        binding.list.setLayoutManager(new LinearLayoutManager(mThis));
        binding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .size(ConvertUtil.dp2px(mThis, 16.0f))
                .build());

        courseTableAdapter = new BaseQuickAdapter<CourseTableModel, BaseViewHolder>(R.layout.course_table_detail_rv_course, courseTableList) {
            @Override
            protected void convert(BaseViewHolder helper, CourseTableModel item) {
                // setGone takes a visibility flag here, so the course-area block with the course
                // name and code appears only for TClassType.实验班 classes; the grade number gets 级
                // appended.
                helper
                        .setText(R.id.course_name, item.getCourseShowName())
                        .setText(R.id.classroom_name, item.getClassroomShowName())
                        .setText(R.id.week, item.getWeekDesc())
                        .setText(R.id.class_period, item.getWeekInfoStr())
                        .setText(R.id.grade, item.getGradeID() + "级")
                        .setText(R.id.major_name, item.getMajorName())
                        .setGone(R.id.course_area, TClassType.实验班.equals(item.getTClassType()))
                        .setText(R.id.course_name_area, item.getCourseName() + "(" + item.getCourseCode() + ")")
                        .setText(R.id.class_name, item.getClassShowName())
                        .setText(R.id.teacher_name, getShowTeacherName(item));
            }
        };
        courseTableAdapter.bindToRecyclerView(binding.list);
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    // =============================================================================================

    private CharSequence getShowTeacherName(CourseTableModel courseTableModel) {
        // With no assistant teachers, the plain name is returned. Otherwise only the main teacher
        // is tinted tomato and the assistants follow after a comma: for main A and assistants B,C
        // the result reads A,B,C.
        if (StringUtil.isStringEmpty(courseTableModel.getAssistTeachers())) {
            return courseTableModel.getTeacherName();
        } else {
            return new SpanUtil(mThis)
                    .append(courseTableModel.getTeacherName()).setForegroundColorRes(R.color.color_tomato)
                    .append("," + courseTableModel.getAssistTeachers())
                    .create();
        }
    }

    // =============================================================================================

}
