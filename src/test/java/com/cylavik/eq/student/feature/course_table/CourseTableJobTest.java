/*
 * Covers the course table screen end to end, and, without the UI, the CTUtils rules that turn
 * course records into timetable cells and find the current week. The UI cases open the table from
 * the home menu, switch between the semester and week segments, pick rows in a wheel dialog
 * through pickInWheel, and read views or toasts. Their data comes from the fake server and is
 * edited under its lock when a case needs a semester to be missing. The rule cases build
 * CourseTableModel and WeekNumModel lists from short JSON strings through GsonUtil and compare a
 * compact text form made by describe. pickInWheel and find are package-private, so other classes
 * in this package can call them.
 */
package com.cylavik.eq.student.feature.course_table;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.model.feature.course_table.CourseTableModel;
import com.cylavik.eq.student.model.feature.course_table.WeekNumModel;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.pl.wheelview.WheelView;
import com.zhuangfei.timetable.model.Schedule;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.StringJoiner;

/** The course table (menu 我的课表) and its detail screen; the week and period rules under it. */
public class CourseTableJobTest extends AppTestBase {

    private Activity openCourseTable() {
        Activity ct = open(startLoggedIn(), "我的课表");
        // The first course's title appearing shows that the semester's table has loaded.
        waitFor(ct, "高等数学(MATH101)");
        return ct;
    }

    @Test
    public void weekViewShowsTheChosenWeeksCoursesAndACellOpensItsDetail() {
        Activity ct = openCourseTable();
        // 学期视图：全部课程，含双周的实验课
        assertTrue(ScreenDriver.visibleText(ct).contains("[必做]链表实验"));

        // The week view opens on today's week as the calendar gives it.
        ScreenDriver.click(ct.findViewById(R.id.segment_week));
        // 本学期开学 42 天前：今天在第 7 周（单周），双周的实验课不在
        assertEquals("7", text(ct, R.id.week_num));
        assertFalse(ScreenDriver.visibleText(ct).contains("[必做]链表实验"));

        ScreenDriver.click(ct.findViewById(R.id.change_week));
        // Wheel rows count from zero, so row 7 is week 8.
        pickInWheel(7); // 第 8 周
        assertEquals("8", text(ct, R.id.week_num));
        // A cell's text is the course, the room and the week range, joined by newlines.
        String cell = "[必做]链表实验\nS-305\n2-16周(双)";
        assertTrue(ScreenDriver.visibleText(ct).contains(cell));

        // open taps the cell by its full text and returns the screen it starts.
        Activity detail = open(ct, cell);
        assertTrue(detail instanceof CourseTableDetailActivity);
        String shown = ScreenDriver.visibleText(detail);
        assertTrue(shown, shown.contains("实验楼305(S-305)") && shown.contains("数据结构(CS201)")
                && shown.contains("软件2101(数据结构实验1班)") && shown.contains("赵老师,T2001"));
        // The detail lists only the courses of the tapped cell.
        assertFalse(shown.contains("高等数学"));
    }

    @Test
    public void semesterPickerLoadsThatSemesterAndWeekViewNeedsACalendar() {
        Activity ct = openCourseTable();
        ScreenDriver.click(ct.findViewById(R.id.segment_week));

        ScreenDriver.click(ct.findViewById(R.id.change_semester));
        pickInWheel(1); // 2024-2025学年第一学期：已结束，从第 1 周显示
        waitFor(ct, "数据结构(CS201)");
        assertEquals("2024-2025学年第一学期", text(ct, R.id.semester));
        assertEquals("1", text(ct, R.id.week_num));
        assertFalse(ScreenDriver.visibleText(ct).contains("高等数学"));

        ScreenDriver.click(ct.findViewById(R.id.change_semester));
        pickInWheel(2); // 没有校历的学期
        // Waiting for this exact toast text keeps an earlier toast from matching.
        ScreenDriver.idleUntil(() -> "该学期未设置校历，请联系老师！".equals(lastToast()), 10000);
        assertEquals("该学期未设置校历，请联系老师！", lastToast());
        // Without a calendar, the screen falls back to the semester segment and hides the week
        // changer.
        assertTrue(((android.widget.RadioButton) ct.findViewById(R.id.segment_semester)).isChecked());
        assertFalse(ct.findViewById(R.id.change_week).isShown());
        // The courses of the semester shown before are cleared as well.
        assertFalse(ScreenDriver.visibleText(ct).contains("数据结构"));
    }

    @Test
    public void aSemesterWhoseTableFailsLeavesTheShownOne() {
        Activity ct = openCourseTable();
        String shown = text(ct, R.id.semester);
        synchronized (server.data()) { // 2024-2025学年第一学期 is gone from the server
            // Index 1 is the array's second semester. The case relies on the picker still offering
            // it at row 1 even though the server no longer has it.
            server.data().getAsJsonArray("semesters").remove(1);
        }
        ScreenDriver.click(ct.findViewById(R.id.change_semester));
        pickInWheel(1);
        assertTrue(ScreenDriver.idleUntil(() -> "学期不存在！".equals(lastToast()), 10000));
        // When the table fails to load, the label and the table stay as they were.
        assertEquals(shown, text(ct, R.id.semester));
        assertTrue(ScreenDriver.visibleText(ct).contains("高等数学(MATH101)"));
    }

    // ------------------------------------------------------------------ rules (CTUtils, models)

    @Test
    public void semesterViewMergesOverlappingPeriodsOfADayIntoOneCell() {
        // WeekBinary is read from the left, one character per week: '01' is week 2 only, '11' is
        // weeks 1 and 2, '1' is week 1, and '0001' is week 4, as the week-view result below
        // confirms.
        List<CourseTableModel> list = courses(
                "{WeekDay:1,ClassPeriodStr:'2,3',CourseName:'B',WeekBinary:'01'}",
                "{WeekDay:1,ClassPeriodStr:'1,2',CourseName:'A',WeekBinary:'11'}",
                "{WeekDay:1,ClassPeriodStr:'5,6',CourseName:'C',WeekBinary:'1'}",
                "{WeekDay:3,ClassPeriodStr:'3,4',CourseName:'D',WeekBinary:'0001'}");
        // Semester view: ClassPeriodStr '1,2' gives start 1 and step 2. Periods that overlap on
        // the same day merge into one span whose extras hold the list of courses.
        List<Schedule> semester = CTUtils.convertToSemesterScheduleList(list);
        // A(1-2) 与 B(2-3) 重叠：合成 1-3 节一格，格内两门课；C、D 各自一格
        assertEquals("1/1+3[A,B] 1/1+3[A,B] 1/5+2[C] 3/3+2[D]", describe(semester));
        for (Schedule s : semester) {
            // In the semester view every cell gets the week list [1], whatever weeks its courses
            // run.
            assertEquals(Arrays.asList(1), s.getWeekList());
        }

        // Week view: one Schedule per course per week it runs. Its extras hold a single course, so
        // describe adds that cell's week list.
        List<Schedule> week = CTUtils.convertToWeekScheduleList(list);
        // 按周：第 1 周只有 A、C；第 2 周 A 与 B 重叠合并；第 4 周只有 D
        assertEquals("1/1+2[A]w[1] 1/5+2[C]w[1] 1/1+3[A]w[2] 1/1+3[B]w[2] 3/3+2[D]w[4]", describe(week));
        // 原课程的周次不受按周拆分影响
        assertEquals(Arrays.asList(1, 2), list.get(1).getWeekList());

        // sortWeekBinary reorders the given list in place, and D comes first afterwards.
        CTUtils.sortWeekBinary(list);
        assertEquals("D", list.get(0).getCourseName());
    }

    @Test
    public void currentWeekTodaysColumnAndHeaderDatesComeFromTheCalendar() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // One day in milliseconds, 86,400,000, kept long so the products below cannot overflow
        // int.
        long d = 24L * 3600 * 1000;
        String today = day.format(new Date());
        // Monday is set three days before today, so today is always the Thursday of that week,
        // WeekDay 4.
        String monday = day.format(new Date(day.parse(today).getTime() - 3 * d));
        // Week 1 starts seven days earlier and ends the day before week 2's Monday, so today falls
        // in week 2 only.
        List<WeekNumModel> weeks = GsonUtil.getGson().fromJson("[" + week(1, monday, -7, day) + "," + week(2, monday, 0, day)
                + "]", new TypeToken<List<WeekNumModel>>() {
        }.getType());
        // 今天是第 2 周（周一往后第 3 天）的周四
        WeekNumModel current = CTUtils.findCurrentDateWeekNum(weeks);
        assertEquals(2, current.getWeekNum());
        assertEquals(4, CTUtils.findCurrentDateWeekDay(current.getWeekDayList()));
        // -1 means today is not among the given days.
        assertEquals(-1, CTUtils.findCurrentDateWeekDay(weeks.get(0).getWeekDayList()));
        // 今天不在任何一周：取第一周
        assertEquals(1, CTUtils.findCurrentDateWeekNum(weeks.subList(0, 1)).getWeekNum());
        // A null list gives null rather than an exception.
        assertNull(CTUtils.findCurrentDateWeekNum(null));

        // Slot 0 holds the month as "M\n月", and slots 1 to 7 hold the day of the month for Monday
        // to Sunday.
        String[] header = CTUtils.getShowDateString(current.getDateArray());
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(day.parse(monday));
        // Calendar months count from zero, so one is added.
        assertEquals((c.get(java.util.Calendar.MONTH) + 1) + "\n月", header[0]);
        for (int i = 1; i <= 7; i++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            assertEquals(String.valueOf(c.get(java.util.Calendar.DAY_OF_MONTH)), header[i]);
        }
        // 学期从周三开始：第一周只有周三到周日，日期仍按星期几放
        StringJoiner days = new StringJoiner(",");
        // Days 3 to 7 map to 2025-09-03 through 2025-09-07; the single-digit date form works only
        // because i stays below 10.
        for (int i = 3; i <= 7; i++) days.add("{WeekDay:" + i + ",Date:'2025-09-0" + i + " 00:00:00'}");
        WeekNumModel midWeek = GsonUtil.getGson().fromJson("{WeekNum:1,WeekDayList:[" + days + "]}", WeekNumModel.class);
        // Slots 1 and 2 (Monday and Tuesday) are null because those days are missing, and the
        // month comes from the dates that are listed.
        assertArrayEquals(new String[]{"9\n月", null, null, "3", "4", "5", "6", "7"}, CTUtils.getShowDateString(midWeek.getDateArray()));
    }

    // ------------------------------------------------------------------ helpers

    private static String week(int num, String monday, int offsetDays, SimpleDateFormat day) throws Exception {
        // Builds the JSON for one week of seven days, WeekDay 1 to 7, starting offsetDays from
        // monday. For example, an offset of -7 gives the previous Monday to Sunday.
        StringBuilder sb = new StringBuilder("{WeekNum:" + num + ",WeekDayList:[");
        // The int offset times a long constant is computed in long arithmetic.
        long start = day.parse(monday).getTime() + offsetDays * 24L * 3600 * 1000;
        for (int i = 0; i < 7; i++) {
            sb.append(i > 0 ? "," : "").append("{WeekDay:").append(i + 1).append(",Date:'")
                    .append(day.format(new Date(start + i * 24L * 3600 * 1000))).append(" 00:00:00'}");
        }
        return sb.append("]}").toString();
    }

    /**
     * Gson's fromJson parses leniently, which accepts the unquoted keys and single quotes in the
     * callers' strings.
     */
    private static List<CourseTableModel> courses(String... json) {
        return GsonUtil.getGson().fromJson("[" + String.join(",", json) + "]", new TypeToken<List<CourseTableModel>>() {
        }.getType());
    }

    /** "day/start+step[courses]" per cell, and "w[weeks]" for a week-view cell. */
    @SuppressWarnings("unchecked")
    private static String describe(List<Schedule> list) {
        StringBuilder sb = new StringBuilder();
        for (Schedule s : list) {
            // A semester cell carries a List of courses under "course_table", and a week cell
            // carries a single CourseTableModel; both shapes are handled.
            Object extra = s.getExtras().get("course_table");
            StringJoiner names = new StringJoiner(",", "[", "]");
            for (CourseTableModel m : extra instanceof List ? (List<CourseTableModel>) extra
                    : Collections.singletonList((CourseTableModel) extra)) {
                names.add(m.getCourseName());
            }
            sb.append(' ').append(s.getDay()).append('/').append(s.getStart()).append('+').append(s.getStep()).append(names);
            // Only the single-course form gets its weeks appended, since semester cells always
            // hold [1].
            if (!(extra instanceof List)) sb.append('w').append(s.getWeekList());
        }
        // trim drops the space written before the first cell; an empty list gives an empty string.
        return sb.toString().trim();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitFor(Activity a, String text) {
        // After ten seconds without the text, the assertion fails and names the missing text.
        assertTrue("'" + text + "' not shown", ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(a).contains(text), 10000));
    }

    /** Turns the wheel of the open bottom dialog to the row and taps its confirm button. */
    static void pickInWheel(int row) {
        // The most recent dialog is used, so the picker must be the last dialog shown.
        Dialog d = ShadowDialog.getLatestDialog();
        // setDefault selects the row directly, without a scroll gesture.
        find(d.getWindow().getDecorView(), WheelView.class).setDefault(row);
        View text = d.findViewById(R.id.btn_confirm_text);
        // The dialog shows either a text confirm button or an icon one; the text button is used
        // when it is visible, otherwise the icon.
        ScreenDriver.click(text != null && text.isShown() ? text : d.findViewById(R.id.btn_confirm_icon));
    }

    private static String lastToast() {
        // Reads the toast's own text view by R.id.text, and gives null when no toast has been
        // shown.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /**
     * Depth-first search of the view tree, root included; it returns the first view of the given
     * type, or null if none is found.
     */
    static <T> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), c);
                if (t != null) return t;
            }
        }
        return null;
    }
}
