package com.cylavik.eq.student.feature.online_teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.widget.MyCheckBoxButton;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The exercise hub (menu 在线练习), the practice course and unit lists, practice answering. */
public class ExercisePracticeJobsTest extends AppTestBase {

    @Test
    public void hubShowsSixKindsAndOpensSerialCourseList() {
        Activity hub = go(startLoggedIn(), "在线练习");
        shows(hub, "单题练习", "单元练习", "模拟考试", "模拟资格考试", "错题练习", "我的收藏");
        // 单题练习 lists the courses with their question counts (高等数学 has 6 questions in the bank).
        shows(go(hub, "单题练习"), "本学期课程", "高等数学\n共6道题", "大学英语\n共2道题");
    }

    @Test
    public void unitCourseListSearchesAndOpensUnits() {
        Activity courses = go(go(startLoggedIn(), "在线练习"), "单元练习");
        shows(courses, "高等数学\n共2个单元", "大学英语\n共1个单元");
        shows(go(courses, "高等数学"), "课程所有单元", "第一章 函数与极限\n共4道题", "第二章 导数与微分\n共2道题");
        // The search filters the loaded courses on the keyboard's search action.
        EditText search = courses.findViewById(R.id.search_text);
        search.setText("英语");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait's result is ignored. The checks below fail if the filter has not applied.
        ScreenDriver.idleUntil(() -> !ScreenDriver.visibleText(courses).contains("高等数学"), 2000);
        shows(courses, "大学英语\n共1个单元");
        assertFalse(ScreenDriver.visibleText(courses).contains("高等数学"));
    }

    @Test
    public void unitPracticeMarksAnswersAndFinishes() {
        Activity units = go(go(go(startLoggedIn(), "在线练习"), "单元练习"), "高等数学");
        Activity answer = go(units, "第一章 函数与极限");
        shows(answer, "单元题库", "教学单元：第一章 函数与极限", "1/4");
        dismissGuide(answer);
        // A right answer counts and moves on to the next question.
        ScreenDriver.clickText(answer, "B. x≠0");
        ScreenDriver.clickText(answer, "确定");
        // A right answer moves straight on, from 1/4 to 2/4.
        shows(answer, "答对：\n1\n答错：\n0", "2/4", "下列函数中是奇函数的有？");
        // A wrong multiple choice stays, shows the key and marks each chosen option.
        ScreenDriver.clickText(answer, "A. sin x");
        ScreenDriver.clickText(answer, "B. cos x");
        ScreenDriver.clickText(answer, "确定");
        // A wrong answer stays on the same question (still 2/4).
        shows(answer, "答对：\n1\n答错：\n1", "2/4", "参考答案：\nA、C");
        assertTrue(((MyCheckBoxButton) ScreenDriver.findText(answer, "A. sin x")).isSelectRight());
        assertTrue(((MyCheckBoxButton) ScreenDriver.findText(answer, "B. cos x")).isSelectWrong());
        // Ending the practice hands the server's practice sheet in, with the answers given.
        answer.onBackPressed();
        shows(answer, "确认要结束练习吗？");
        ScreenDriver.clickText(answer, "结束练习");
        assertTrue(ScreenDriver.idleUntil(answer::isFinishing, 5000));
        JsonObject sheet = lastSheet();
        assertEquals("unit", sheet.get("Kind").getAsString());
        assertEquals(2, sheet.get("Status").getAsInt());
        JsonObject answers = sheet.getAsJsonObject("Answers");
        assertEquals("B", answers.getAsJsonObject("1").get("Answer").getAsString());
        // The choices are joined with "&|#" in option order.
        assertEquals("A&|#B", answers.getAsJsonObject("2").get("Answer").getAsString());
    }

    @Test
    public void serialPracticeFromCourseDetailLoadsEveryShard() {
        Activity detail = go(go(startLoggedIn(), "我的课程"), "高等数学");
        scrollToEnd(detail);
        Activity answer = go(detail, "单题练习");
        // 6 questions come in shards of 3, requested one after the other.
        shows(answer, "课程题库", "《高等数学》", "1/6");
        JsonObject sheet = lastSheet();
        assertEquals("serial", sheet.get("Kind").getAsString());
        assertEquals("2024-2025-2", sheet.get("SemesterID").getAsString());
        ScreenDriver.clickText(answer, "A. 全体实数");
        ScreenDriver.clickText(answer, "确定");
        // A wrong answer stays on 1/6.
        shows(answer, "答对：\n0\n答错：\n1", "1/6");
        assertEquals("A", lastSheet().getAsJsonObject("Answers").getAsJsonObject("1").get("Answer").getAsString());
    }

    private JsonObject lastSheet() {
        synchronized (server.data()) {
            var answers = server.data().getAsJsonArray("answers");
            return answers.get(answers.size() - 1).getAsJsonObject();
        }
    }

    /** Waits until the screen shows the text, then taps it and answers the screen it opens. */
    Activity go(Activity activity, String text) {
        shows(activity, text);
        return open(activity, text);
    }

    /** Waits until the screen shows each text (often after a chain of requests), then checks it does. */
    static void shows(Activity activity, String... texts) {
        // The wait's result is ignored so that the loop below names the missing text and prints
        // the screen.
        ScreenDriver.idleUntil(() -> java.util.Arrays.stream(texts).allMatch(ScreenDriver.visibleText(activity)::contains), 10000);
        String shown = ScreenDriver.visibleText(activity);
        for (String t : texts) assertTrue("'" + t + "' not in\n" + shown, shown.contains(t));
    }

    /** Taps through the first-use guide (two pages) that covers the answering screen. */
    private static void dismissGuide(Activity activity) {
        shows(activity, "左右滑动可切换上一题/下一题");
        ScreenDriver.clickText(activity, "左右滑动可切换上一题/下一题");
        ScreenDriver.clickText(activity, "点击此处可查看题号，快速跳转到指定题目");
    }

    /** Scrolls each list of the screen to its last row, as a finger would. */
    static void scrollToEnd(Activity activity) {
        java.util.List<View> views = new java.util.ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        // The views list grows during the loop, so it is walked by index. A for-each loop would
        // throw ConcurrentModificationException.
        for (int i = 0; i < views.size(); i++) {
            // A list with an adapter is scrolled, and its rows are not searched further.
            if (views.get(i) instanceof RecyclerView list && list.getAdapter() != null) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            } else if (views.get(i) instanceof ViewGroup group) {
                for (int j = 0; j < group.getChildCount(); j++) views.add(group.getChildAt(j));
            }
        }
        // The condition is never true, so this just idles 300 ms to let the scrolls lay out.
        ScreenDriver.idleUntil(() -> false, 300);
    }
}
