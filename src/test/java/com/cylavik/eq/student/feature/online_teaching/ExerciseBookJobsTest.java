/*
 * Walks the error-book and favourites practice screens: each test opens a course list, practises
 * its one question, and then checks the server's errorBook, favorites and answers data. go() looks
 * for a label with shows before opening it. Results between screens are passed by hand through
 * Robolectric shadows.
 */
package com.cylavik.eq.student.feature.online_teaching;

import static com.cylavik.eq.student.feature.online_teaching.ExercisePracticeJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.ScreenDriver;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The error book and the favourites: practise a course, remove one question, clear a course. */
public class ExerciseBookJobsTest extends AppTestBase {

    @Test
    public void errorBookPracticeThenRemoveTheLastQuestion() {
        Activity courses = go(go(startLoggedIn(), "在线练习"), "错题练习");
        shows(courses, "本学期错题课程", "高等数学\n共1道题");
        Activity answer = go(courses, "高等数学");
        shows(answer, "错题练习", "下列函数中是奇函数的有？", "1/1");
        ScreenDriver.clickText(answer, "B. cos x");
        ScreenDriver.clickText(answer, "确定");
        // A wrong pick shows the wrong count and the reference answer.
        shows(answer, "答错：\n1", "参考答案：\nA、C");
        // In the error book a question can also be added to the favourites.
        ScreenDriver.clickText(answer, "收藏");
        shows(answer, "收藏成功！"); // the server's answer, before the next request
        ScreenDriver.clickText(answer, "移除");
        shows(answer, "确认要从错题本中移除当前试题吗？");
        ScreenDriver.clickText(answer, "移除");
        // Removing the only question leaves 0/0 and an end dialog.
        shows(answer, "0/0", "练习结束！", "高等数学 已无试题可供练习！");
        synchronized (server.data()) {
            // Compared as JSON text, so both the ids and their order must match. The error book is
            // empty after the removal.
            assertEquals("[]", server.data().get("errorBook").toString());
            assertEquals("[1,6,2]", server.data().get("favorites").toString());
        }
        ScreenDriver.clickText(answer, "知道了");
        assertTrue(answer.isFinishing());
        // Back on the course list, which reloads since a question went.
        shadowOf(courses).receiveResult(shadowOf(courses).getNextStartedActivityForResult().intent,
                shadowOf(answer).getResultCode(), null);
        shows(courses, "暂无数据");
    }

    @Test
    public void favouritesClearACourseThenPractise() {
        Activity courses = go(go(startLoggedIn(), "在线练习"), "我的收藏");
        shows(courses, "本学期收藏试题课程", "高等数学\n共1道题", "大学英语\n共1道题");
        // A long press on a course offers to clear it.
        View row = ScreenDriver.findText(courses, "大学英语");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        shows(courses, "确认要清空 大学英语 收藏吗？");
        ScreenDriver.clickText(courses, "清空");
        // Waits up to 5 s, and the assertion after it fails if the row is still there.
        ScreenDriver.idleUntil(() -> !ScreenDriver.visibleText(courses).contains("大学英语"), 5000);
        assertFalse(ScreenDriver.visibleText(courses).contains("大学英语"));
        synchronized (server.data()) {
            assertEquals("[1]", server.data().get("favorites").toString());
        }
        // Practising the favourites: the right answer to the last question offers to end.
        Activity answer = go(courses, "高等数学");
        shows(answer, "收藏试题", "函数 f(x)=1/x 的定义域是？", "1/1");
        ScreenDriver.clickText(answer, "B. x≠0");
        ScreenDriver.clickText(answer, "确定");
        // A right answer on the last question asks whether to end the practice.
        shows(answer, "答对：\n1", "已练习到最后一题，确认要结束练习吗？");
        ScreenDriver.clickText(answer, "结束练习");
        assertTrue(ScreenDriver.idleUntil(answer::isFinishing, 5000));
        synchronized (server.data()) {
            var answers = server.data().getAsJsonArray("answers");
            // The newest sheet is the favourites practice just ended, now at Status 2.
            JsonObject sheet = answers.get(answers.size() - 1).getAsJsonObject();
            assertEquals("favorite", sheet.get("Kind").getAsString());
            assertEquals(2, sheet.get("Status").getAsInt());
        }
    }

    private Activity go(Activity activity, String text) {
        // Checks the label with shows before opening the entry through it.
        shows(activity, text);
        return open(activity, text);
    }
}
