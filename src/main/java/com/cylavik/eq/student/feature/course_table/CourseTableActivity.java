/*
 * Shows the student's timetable for one semester, either as a whole-semester grid or one week at a
 * time, chosen by a segmented control in the status bar. initData fetches the semester list and
 * picks the current semester, and that choice then fetches the semester's course table. Each
 * successful load rebuilds the week lookup and redraws whichever view viewType selects. The
 * timetable widget calls back into the date, item and click listeners built here, and these read
 * the shared viewType, weekNumArray and currentWeekNum, so those must match the data last given to
 * the widget. Tapping a course opens CourseTableDetailActivity with the courses in that cell.
 */
package com.cylavik.eq.student.feature.course_table;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.CourseTableBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.common.SemesterModel;
import com.cylavik.eq.student.model.feature.course_table.CourseTableApiModel;
import com.cylavik.eq.student.model.feature.course_table.CourseTableModel;
import com.cylavik.eq.student.model.feature.course_table.WeekDayModel;
import com.cylavik.eq.student.model.feature.course_table.WeekNumModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.span.SpanUtil;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.dialog.bottom.BottomWheelDialog;
import com.zhuangfei.timetable.listener.ISchedule;
import com.zhuangfei.timetable.listener.OnDateBuildAapter;
import com.zhuangfei.timetable.model.Schedule;
import com.zhuangfei.timetable.model.ScheduleSupport;
import com.zhuangfei.timetable.utils.ColorUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseTableActivity extends BaseActivity {

    private static final Class<CourseTableActivity> mClass = CourseTableActivity.class;

    private CourseTableBinding binding;

    private SegmentedGroup viewTypeSegment;
    /**
     * Maps each week number to its week model so that onUpdateDate can find a week's dates from
     * the number the widget passes; it is rebuilt from weekNumList after every successful load.
     */
    private SparseArray<WeekNumModel> weekNumArray;
    private BottomWheelDialog changeSemesterDialog;
    private BottomWheelDialog changeWeekDialog;

    private List<SemesterModel> semesterList;
    /**
     * Semester being shown or requested; it is set before the course table request and rolled back
     * to loadedSemester if that request fails.
     */
    private SemesterModel currentSemester;
    private List<CourseTableModel> courseTableList;
    private List<WeekNumModel> weekNumList;
    /**
     * Week shown in week view; it is null when CTUtils.findCurrentDateWeekNum finds no matching
     * week, and that blocks switching to week view.
     */
    private WeekNumModel currentWeekNum;

    /**
     * 1 means semester view and 2 means week view; the listeners and the response handler branch
     * on it.
     */
    private int viewType;
    /**
     * Cleared after the first successful course table load, so the server's row count is applied
     * to the widget only once.
     */
    private boolean isFirstLoad;
    /**
     * Last semester whose course table loaded successfully, null until then; it decides between a
     * full error page and a toast when a later load fails.
     */
    private SemesterModel loadedSemester;

    // =============================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is assigned before super.onCreate, so it is already set when that call runs.
        binding = DataBindingUtil.setContentView(this, R.layout.course_table);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        isFirstLoad = true;
        weekNumArray = new SparseArray<>();
    }

    @Override
    protected void initView() {
        // Sets up the widget with 11 period rows until the server's maximum is known, 48dp rows,
        // and the date, item and click callbacks built below.
        binding.courseTable
                .maxSlideItem(11)
                .isShowNotCurWeek(viewType == 1)
                .isShowFlaglayout(false)
                .cornerAll(16)
                .itemHeight(ConvertUtil.dp2px(mThis, 48.0f))
                .monthWidthDp(24)
                .marTop(ConvertUtil.dp2px(mThis, 2.0f))
                .callback(getScheduleOnDateBuildListener())
                .callback(getScheduleOnItemBuildListener())
                .callback(getScheduleOnItemClickListener());

        // The semester/week switch is a separate inflated view placed on the right of the status
        // bar.
        View statusBarRightView = LayoutInflater.from(mThis).inflate(R.layout.course_table_segment, null);
        viewTypeSegment = statusBarRightView.findViewById(R.id.segment);
        super.addRightView2StatusBar(statusBarRightView);
        viewType = 1;
    }

    @Override
    protected void initEvent() {
        // Switching modes redraws from the already loaded courseTableList and sends no new
        // request.
        viewTypeSegment.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.segment_semester) {
                viewType = 1;
                changeToSemesterView();
            } else if (checkedId == R.id.segment_week) {
                viewType = 2;
                changeToWeekView();
            }
        });
        binding.changeSemester.setOnClickListener(v -> showChangeSemesterDialog());
        binding.changeWeek.setOnClickListener(v -> showChangeWeekDialog());
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected void initData() {
        // Only the semester list is fetched here; the course table request follows from its
        // response.
        getSemesterList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the date listener's highlight step on every start, so it is refreshed each time the
        // page becomes visible again.
        binding.courseTable.onDateBuildListener().onHighLight();
    }

    // =============================================================================================

    private ISchedule.OnDateBuildListener getScheduleOnDateBuildListener() {
        return new OnDateBuildAapter() {
            @Override
            public void onUpdateDate(int curWeek, int weekNum) {
                // Semester view has no single week, so the month cell is cleared and the seven day
                // cells are hidden.
                if (viewType == 1) {
                    textViews[0].setText(null);
                    for (int i = 1; i < 8; i++) {
                        if (textViews[i] != null) {
                            textViews[i].setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A negative week number falls back to week 1 before the lookup.
                    if (weekNum < 0) {
                        weekNum = 1;
                    }
                    // CTUtils.getShowDateString turns the week's dates into header strings: index
                    // 0 goes to the month cell and indexes 1 to 7 go to the day cells.
                    WeekNumModel weekNumModel = weekNumArray.get(weekNum);
                    String[] dateArray = CTUtils.getShowDateString(weekNumModel.getDateArray());
                    textViews[0].setText(dateArray[0]);
                    for (int i = 1; i < 8; i++) {
                        if (textViews[i] != null) {
                            textViews[i].setText(dateArray[i]);
                        }
                    }

                    // A weekDay above 0 means today falls in the shown week, so that day's column
                    // gets a light tint scaled by the adapter's alpha.
                    int weekDay = CTUtils.findCurrentDateWeekDay(weekNumModel.getWeekDayList());
                    if (weekDay > 0) {
                        layouts[weekDay].setBackgroundColor(ColorUtils.alphaColor(Color.parseColor("#BFF6F4"), alpha));
                    }
                }
            }

            @Override
            public View[] getDateViews(LayoutInflater layoutInflater, float width, float height, int alphaHeight) {
                // Keeps the library's date views but replaces the passed alphaHeight with 40dp.
                return super.getDateViews(layoutInflater, width, height, ConvertUtil.dp2px(mThis, 40.0f));
            }

            @Override
            public String[] getStringArray() {
                // Index 0 is the month cell and stays empty; indexes 1 to 7 are the day labels
                // from Monday to Sunday.
                return new String[]{null, "一", "二", "三", "四", "五", "六", "日"};
            }
        };
    }

    private ISchedule.OnItemBuildListener getScheduleOnItemBuildListener() {
        return new ISchedule.OnItemBuildListener() {
            // Builds a three-line label at size 12: the course name in black, the classroom in
            // gray and the week description in blue.
            private CharSequence createItemText(Schedule schedule) {
                CourseTableModel courseTableModel;
                // Semester-view schedules carry a list under course_table and week-view ones carry
                // a single course, so the cast has to follow viewType; in semester view only the
                // cell's first course is labelled.
                if (viewType == 1) {
                    courseTableModel = ((List<CourseTableModel>) schedule.getExtras().get("course_table")).get(0);
                } else {
                    courseTableModel = (CourseTableModel) schedule.getExtras().get("course_table");
                }
                return new SpanUtil(mThis)
                        .appendLine(courseTableModel.getCourseShowName()).setFontSize(12, true).setForegroundColorRes(R.color.color_black)
                        .appendLine(courseTableModel.getClassRoomNUM()).setFontSize(12, true).setForegroundColorRes(R.color.color_gray)
                        .append(courseTableModel.getWeekDesc()).setFontSize(12, true).setForegroundColorRes(R.color.color_deep_sky_blue)
                        .create();
            }

            @Override
            public String getItemText(Schedule schedule, boolean itemIsSelected) {
                // Plain-text form of the same label, without its spans.
                return createItemText(schedule).toString();
            }

            @Override
            public void onItemUpdate(FrameLayout layoutItem, TextView tvItem, TextView tvFlag, Schedule schedule, GradientDrawable gradientDrawable) {
                tvItem.setText(createItemText(schedule));
                // The line limit grows with the number of periods the item spans: 1 period gives
                // ceil(2.5) = 3 lines and 2 periods give 5.
                tvItem.setMaxLines((int) Math.ceil(schedule.getStep() * 2.5));
                tvItem.setEllipsize(TextUtils.TruncateAt.END);
                tvItem.setPadding(
                        ConvertUtil.dp2px(mThis, 4.0f),
                        ConvertUtil.dp2px(mThis, 8.0f),
                        ConvertUtil.dp2px(mThis, 4.0f),
                        ConvertUtil.dp2px(mThis, 8.0f)
                );
                tvItem.setGravity(Gravity.CENTER);
            }
        };
    }

    private ISchedule.OnItemClickListener getScheduleOnItemClickListener() {
        return (view, scheduleList) -> {
            List<CourseTableModel> courseTableList = new ArrayList<>();
            if (viewType == 1) {
                // In semester view the first schedule already holds the cell's full course list.
                courseTableList = (List<CourseTableModel>) scheduleList.get(0).getExtras().get("course_table");
            } else {
                // In week view several schedules can share a cell, so only those that
                // ScheduleSupport.isThisWeek accepts for the shown week are kept.
                int weekNum = currentWeekNum.getWeekNum();
                for (Schedule schedule : scheduleList) {
                    if (ScheduleSupport.isThisWeek(schedule, weekNum)) {
                        courseTableList.add((CourseTableModel) schedule.getExtras().get("course_table"));
                    }
                }
            }
            CourseTableDetailActivity.startActivity(mThis, courseTableList);
        };
    }

    private void showChangeSemesterDialog() {
        // There is nothing to pick until the semester list has loaded.
        if (semesterList == null) {
            return;
        }
        // Any earlier dialog is dismissed and a fresh one is built, so the wheel reflects the
        // current list and selection.
        if (changeSemesterDialog != null) {
            changeSemesterDialog.dismiss();
        }

        // Confirming reloads the course table for the chosen semester and shows the loading
        // indicator; the wheel opens on the semester now shown.
        changeSemesterDialog = new BottomWheelDialog.Builder<SemesterModel>(mThis)
                .beginOption()
                .title("切换学期")
                .btnConfirm((dialog, index, data) -> changeSemester(data, true))
                .wheelOption()
                .data(
                        semesterList,
                        semesterModel -> CommonUtils.getShowSemester(semesterModel)
                )
                .defaultSelection(semesterList.indexOf(currentSemester))
                .endOption()
                .create();
        changeSemesterDialog.show();
    }

    private void showChangeWeekDialog() {
        if (changeWeekDialog != null) {
            changeWeekDialog.dismiss();
        }

        // Each entry shows the week's first-to-last date range and its week number, so every week
        // needs a non-empty day list; confirming only switches the shown week and sends no
        // request.
        changeWeekDialog = new BottomWheelDialog.Builder<WeekNumModel>(mThis)
                .beginOption()
                .title("切换周")
                .btnConfirm((dialog, index, data) -> changeWeek(data))
                .wheelOption()
                .data(
                        weekNumList,
                        weekNumModel -> {
                            List<WeekDayModel> weekDayList = weekNumModel.getWeekDayList();
                            return CommonUtils.getShowStartAndEndCHNMonthDate(
                                    weekDayList.get(0).getDate(),
                                    weekDayList.get(weekDayList.size() - 1).getDate()
                            ) + " (第" + weekNumModel.getWeekNum() + "周)";
                        }
                )
                .defaultSelection(weekNumList.indexOf(currentWeekNum))
                .endOption()
                .create();
        changeWeekDialog.show();
    }

    // =============================================================================================

    private void changeToSemesterView() {
        // In semester view the semester button takes the full row and the week controls are
        // hidden.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.changeSemester.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        binding.changeSemester.setLayoutParams(params);
        binding.semesterWeekSeparator.setVisibility(View.GONE);
        binding.changeWeek.setVisibility(View.GONE);

        // Redraws with semester-shaped schedules and the current week fixed at 1.
        binding.courseTable
                .data(CTUtils.convertToSemesterScheduleList(courseTableList))
                .curWeek(1)
                .updateView();
    }

    private void changeToWeekView() {
        // When no week matches today, week view cannot start: the segment goes back to semester,
        // semester view is drawn and a warning is shown.
        if (currentWeekNum == null) {
            viewType = 1;
            viewTypeSegment.check(R.id.segment_semester);
            changeToSemesterView();
            ToastUtil.warn(mThis, "该学期未设置校历，请联系老师！");
            return;
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.changeSemester.getLayoutParams();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        binding.changeSemester.setLayoutParams(params);
        binding.semesterWeekSeparator.setVisibility(View.VISIBLE);
        binding.changeWeek.setVisibility(View.VISIBLE);

        binding.courseTable
                .data(CTUtils.convertToWeekScheduleList(courseTableList))
                .curWeek(IsNotFlag.是.equals(currentSemester.getCurrentFlag()) ? currentWeekNum.getWeekNum() : -1)
                .updateView();
        // Fills the week header texts and moves the grid to currentWeekNum.
        changeWeek(currentWeekNum);
    }

    private void changeSemester(SemesterModel semesterModel, boolean withLoading) {
        // Set before the request because getCourseTable restores loadedSemester if the request
        // fails.
        currentSemester = semesterModel;
        binding.semester.setText(CommonUtils.getShowSemester(semesterModel));
        getCourseTable(withLoading);
    }

    private void changeWeek(WeekNumModel weekNumModel) {
        currentWeekNum = weekNumModel;
        int weekNum = weekNumModel.getWeekNum();
        List<WeekDayModel> weekDayList = currentWeekNum.getWeekDayList();
        // The header shows the first and last dates of the week's day list.
        binding.weekDate.setText(CommonUtils.getShowStartAndEndCHNMonthDate(
                weekDayList.get(0).getDate(),
                weekDayList.get(weekDayList.size() - 1).getDate()
        ));
        binding.weekNum.setText(weekNum + "");

        // The header dates are refreshed before the grid switches, using the chosen week's number
        // rather than today's week.
        binding.courseTable.onDateBuildListener().onUpdateDate(binding.courseTable.curWeek(), weekNum);
        binding.courseTable.changeWeekOnly(weekNum);
    }

    private SemesterModel getCurrentSemester(List<SemesterModel> semesterList) {
        // Returns the first semester flagged as current, or else the first in the list; the list
        // must not be empty, which getSemesterList checks.
        for (SemesterModel semesterModel : semesterList) {
            if (IsNotFlag.是.equals(semesterModel.getCurrentFlag())) {
                return semesterModel;
            }
        }
        return semesterList.get(0);
    }

    private void convertWeekNumArray() {
        // Cleared first so weeks from a previously loaded semester do not remain; if two models
        // share a number, the later one wins.
        weekNumArray.clear();
        if (weekNumList == null) {
            return;
        }
        for (WeekNumModel weekNumModel : weekNumList) {
            weekNumArray.put(weekNumModel.getWeekNum(), weekNumModel);
        }
    }

    // =============================================================================================

    private void getSemesterList() {
        // This indicator is closed by the course table response, because changeSemester is called
        // here with withLoading false.
        mThis.loading();
        new ApiRequest<List<SemesterModel>>() {
        }.requestTag(getRequestTag())
                .headers()
                .response((code, message, data) -> {
                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        // An empty list leaves no semester to choose, so an error page is shown.
                        if (data.isEmpty()) {
                            mThis.endProgress();
                            mThis.loadError("您暂未在任何学期！");
                            return;
                        }

                        semesterList = data;
                        changeSemester(getCurrentSemester(data), false);
                    } else {
                        mThis.endProgress();
                        mThis.loadError(message);
                    }
                }).get(Urls.GET_MY_SEMESTER_LIST);
    }

    private void getCourseTable(boolean withLoading) {
        Map<String, Object> params = new HashMap<>();
        // Courses are requested for currentSemester, which changeSemester has just set.
        params.put("semesterID", currentSemester.getSemesterID());
        if (withLoading)
            mThis.loading();
        new ApiRequest<CourseTableApiModel>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, courseTableData) -> {
                    // Progress ends on every response, whether the indicator came from
                    // getSemesterList or from this method.
                    mThis.endProgress();
                    if (CommonFunction.checkResultSilently(
                            mThis, code, message
                    )) {
                        // The server's maximum class period replaces the initial 11 rows, but only
                        // on the first successful load.
                        if (isFirstLoad) {
                            isFirstLoad = false;
                            binding.courseTable.maxSlideItem(courseTableData.getMaxClassPeriod());
                        }

                        weekNumList = courseTableData.getWeekNumList();
                        // This may be null when no week matches today; changeToWeekView handles
                        // that case.
                        currentWeekNum = CTUtils.findCurrentDateWeekNum(weekNumList);
                        convertWeekNumArray();

                        courseTableList = courseTableData.getCourseTableList();
                        // Records this semester as the last good one, used for rollback if a later
                        // load fails.
                        loadedSemester = currentSemester;
                        if (viewType == 1) {
                            changeToSemesterView();
                        } else {
                            changeToWeekView();
                        }
                    } else if (loadedSemester == null) {
                        mThis.loadError(message);
                    } else {
                        currentSemester = loadedSemester;
                        binding.semester.setText(CommonUtils.getShowSemester(loadedSemester));
                        ToastUtil.warn(mThis, message);
                    }
                }).get(Urls.GET_COURSE_TABLE);
    }

    // =============================================================================================

}
