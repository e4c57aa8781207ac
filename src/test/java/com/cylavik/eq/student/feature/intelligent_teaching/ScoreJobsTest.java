/*
 * Drives the course score list, a course's score detail and the assessment score screen against
 * the fake server. openScores opens the list and waits for a known course. search and choose
 * change what the list shows through the search box and the semester wheel; pickInWheel sets a row
 * in the latest bottom dialog and taps its confirm button. The cases check which taps open the
 * detail: only published scores, and none at all when the server's CourseScoreDetailFlag is 0. The
 * assessment case adds a second semester's record under the data lock, then moves between
 * semesters and checks the three states the screen can show.
 */
package com.cylavik.eq.student.feature.intelligent_teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.google.gson.JsonObject;
import com.pl.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Course scores, a course's score detail, the assessment score. */
public class ScoreJobsTest extends AppTestBase {

    @Test
    public void courseScoresOfTheLastSemesterSearchAndAnotherSemester() {
        // The list opens on 2024-2025学年第一学期, while row 0 of the wheel holds 第二学期.
        Activity scores = openScores();
        String text = ScreenDriver.visibleText(scores);
        assertTrue(text.contains("2024-2025学年第一学期"));
        assertTrue(text.contains("数据结构\n总分：88分"));
        // An unpublished score shows a notice instead of a total.
        assertTrue(text.contains("大学物理\n成绩未发布"));

        search(scores, "物理");
        // Waiting for 数据结构 to disappear shows that the filtered list has arrived.
        assertTrue(ScreenDriver.idleUntil(() -> !ScreenDriver.visibleText(scores).contains("数据结构"), 10000));
        assertTrue(ScreenDriver.visibleText(scores).contains("大学物理"));

        ScreenDriver.click(scores.findViewById(R.id.select_info));
        pickInWheel(0);
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(scores).contains("大学英语\n总分：91分"), 10000));
        text = ScreenDriver.visibleText(scores);
        assertTrue(text.contains("2024-2025学年第二学期"));
        assertTrue(text.contains("高等数学\n成绩未发布"));
        // Changing the semester clears the search, so the new semester lists every course.
        assertFalse("the search was cleared", text.contains("大学物理"));
    }

    @Test
    public void courseScoreDetailListsTheExamineItems() {
        Activity detail = open(openScores(), "数据结构");
        assertTrue(detail instanceof CourseScoreDetailActivity);
        // Waiting for the last item means the item list is complete.
        ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(detail).contains("期末考试"), 10000);
        String text = ScreenDriver.visibleText(detail);
        assertTrue(text, text.contains("88"));
        // 27 + 26 + 35 = 88, the total shown above.
        assertTrue(text, text.contains("平时成绩\n27分") && text.contains("期中考试\n26分") && text.contains("期末考试\n35分"));
    }

    /** The detail opens for a published score only, from the list or from the course. */
    @Test
    public void onlyPublishedScoresOpenTheirDetail() {
        Activity main = startLoggedIn();
        Activity scores = open(main, "课程成绩");
        ScreenDriver.idleUntil(() -> ScreenDriver.findText(scores, "大学物理") != null, 10000);
        ScreenDriver.clickText(scores, "大学物理");
        // Tapping an unpublished score opens nothing within a second.
        assertNull(ScreenDriver.nextScreen(1000));

        Activity courses = open(main, "我的课程");
        ScreenDriver.idleUntil(() -> ScreenDriver.findText(courses, "大学英语") != null, 10000);
        Activity course = open(courses, "高等数学");
        ScreenDriver.clickText(course, "课程成绩");
        assertNull("高等数学 has no published score", ScreenDriver.nextScreen(1000));
        // From a course's own screen, 课程成绩 opens the score detail directly when the score is
        // published.
        Activity detail = open(open(courses, "大学英语"), "课程成绩");
        ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(detail).contains("期末考试"), 10000);
        assertTrue(ScreenDriver.visibleText(detail).contains("平时成绩\n28分"));
    }

    @Test
    public void withoutTheSchoolsLeaveNoScoreOpensItsDetail() {
        synchronized (server.data()) {
            // With CourseScoreDetailFlag 0, no score opens a detail, not even a published one, and
            // the row's arrow is hidden.
            server.data().getAsJsonObject("serverConfig").addProperty("CourseScoreDetailFlag", 0);
        }
        Activity scores = openScores();
        ScreenDriver.clickText(scores, "数据结构");
        assertNull(ScreenDriver.nextScreen(1000));
        // findViewById returns the first row's arrow view.
        assertEquals(View.GONE, scores.findViewById(R.id.item_right).getVisibility());
    }

    @Test
    public void assessmentScoreFollowsTheChosenSemester() {
        synchronized (server.data()) {
            // deepCopy leaves the original record untouched while the copy is changed to another
            // semester.
            JsonObject other = server.data().getAsJsonArray("assessmentScores").get(0).getAsJsonObject().deepCopy();
            other.addProperty("SemesterID", "2024-2025-1");
            other.addProperty("ComprehensiveScore", 80.5);
            // AssessFlag 0 marks the copy as not taking part, so the screen shows its score
            // without a grade.
            other.addProperty("AssessFlag", 0);
            server.data().getAsJsonArray("assessmentScores").add(other);
        }
        Activity as = open(startLoggedIn(), "综合测评");
        ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(as).contains("测评等级"), 10000);
        String text = ScreenDriver.visibleText(as);
        assertTrue(text, text.contains("2024-2025学年第二学期") && text.contains("综合成绩\n92.1"));
        assertTrue(text, text.contains("测评等级\n优秀") && text.contains("测评排名\n3") && text.contains("参评人数\n40"));

        choose(as, 1); // took part in no assessment that semester
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(as).contains("未参与测评"), 10000));
        assertTrue(ScreenDriver.visibleText(as).contains("综合成绩\n80.5"));
        assertFalse(ScreenDriver.visibleText(as).contains("测评等级"));

        choose(as, 2); // no record at all
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(as).contains("暂无综合测评信息"), 10000));

        // Going back to row 0 shows the first record again, and the not-taking-part text is gone.
        choose(as, 0);
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(as).contains("测评等级\n优秀"), 10000));
        assertFalse(ScreenDriver.visibleText(as).contains("未参与测评"));
    }

    // ---------------------------------------------------------------- helpers

    private Activity openScores() {
        Activity scores = open(startLoggedIn(), "课程成绩");
        ScreenDriver.idleUntil(() -> ScreenDriver.findText(scores, "数据结构") != null, 10000);
        return scores;
    }

    private static void search(Activity a, String text) {
        EditText box = a.findViewById(R.id.search_text);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The always-true condition means no waiting for a result; the caller waits for the
        // filtered list itself.
        ScreenDriver.idleUntil(() -> true, 0);
    }

    private static void choose(Activity a, int row) {
        // The semester dialog must be open before pickInWheel reads the latest dialog.
        ScreenDriver.click(a.findViewById(R.id.select_info));
        pickInWheel(row);
    }

    /** Turns the wheel of the open bottom dialog to the row and taps its confirm button. */
    private static void pickInWheel(int row) {
        Dialog d = ShadowDialog.getLatestDialog();
        // setDefault turns the wheel to the row directly, without a gesture.
        find(d.getWindow().getDecorView(), WheelView.class).setDefault(row);
        View text = d.findViewById(R.id.btn_confirm_text);
        // The dialog shows either a text confirm button or an icon one; the visible text button
        // wins, otherwise the icon.
        ScreenDriver.click(text != null && text.isShown() ? text : d.findViewById(R.id.btn_confirm_icon));
    }

    private static <T> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        // The loop condition checks for ViewGroup on every pass, so for a leaf view it never runs
        // and the method returns null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }
}
