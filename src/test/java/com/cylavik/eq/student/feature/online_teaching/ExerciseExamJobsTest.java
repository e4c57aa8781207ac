/*
 * Covers the exam screens: mock-exam course and paper lists, the qualifying paper list, answering
 * against a countdown, the preview, and the history of handed-in papers. Some tests plant a sheet
 * in server.data() first. Several inspect the sheet the screen used through lastSheet, the newest
 * entry in the answers array.
 */
package com.cylavik.eq.student.feature.online_teaching;

import static com.cylavik.eq.student.feature.online_teaching.ExercisePracticeJobsTest.scrollToEnd;
import static com.cylavik.eq.student.feature.online_teaching.ExercisePracticeJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** Mock and qualifying exam lists, exam answering, paper preview and detail, history. */
public class ExerciseExamJobsTest extends AppTestBase {

    @Test
    public void mockExamCoursesAndPapers() {
        Activity courses = go(go(startLoggedIn(), "在线练习"), "模拟考试");
        shows(courses, "本学期课程", "高等数学\n共2份模拟试卷", "练习记录");
        shows(go(courses, "高等数学"), "课程所有模拟试卷", "高等数学 模拟卷一\n共4道题\n满分35分", "高等数学 模拟卷二\n共3道题\n满分25分");
        // A search that matches no course says so.
        search(courses, "英语");
        shows(courses, "没有找到结果");
    }

    @Test
    public void qualifyingPaperListOpensThePaper() {
        Activity papers = go(go(startLoggedIn(), "在线练习"), "模拟资格考试");
        shows(papers, "所有资格考试试卷", "英语四级资格模拟\n共2道题\n满分15分", "考试记录");
        Activity answer = go(papers, "英语四级资格模拟");
        // Qualifying papers show no course line.
        shows(answer, "模拟资格考试", "英语四级资格模拟", "总分：15分", "剩余时间：", "1/2");
        assertFalse(ScreenDriver.visibleText(answer).contains("课程："));
        assertEquals("qualifying", lastSheet().get("Kind").getAsString());
    }

    @Test
    public void mockExamFromCourseDetailAnswersAndSubmits() {
        Activity detail = go(go(startLoggedIn(), "我的课程"), "高等数学");
        // The 模拟考试 entry sits at the bottom of the course detail.
        scrollToEnd(detail);
        Activity answer = go(go(detail, "模拟考试"), "高等数学 模拟卷二");
        shows(answer, "模拟考试", "课程：高等数学", "剩余时间：19分", "总分：25分", "1/3");
        ScreenDriver.clickText(answer, "A. 0");
        // 提交 saves the answer, then asks with the unfinished count.
        ScreenDriver.clickText(answer, "提交");
        // 提交 asks using the count of unanswered questions: one of three answered leaves 2.
        shows(answer, "还有2道题未完成，确认要交卷吗？");
        ScreenDriver.clickText(answer, "交卷");
        Activity result = ScreenDriver.nextScreen(5000);
        assertTrue(answer.isFinishing());
        shows(result, "试卷详情", "高等数学 模拟卷二", "得分：10分", "参考答案：\nA");
        JsonObject sheet = lastSheet();
        assertEquals(2, sheet.get("Status").getAsInt());
        assertEquals(10, sheet.get("Score").getAsInt());
        // Answers are keyed by question id as a string; 8 is the first question, the one answered.
        assertEquals("A", sheet.getAsJsonObject("Answers").getAsJsonObject("8").get("Answer").getAsString());
    }

    @Test
    public void unfinishedAttemptContinuesWithTheTimeLeftAndAutoSubmits() {
        Activity papers = go(go(startLoggedIn(), "在线练习"), "模拟资格考试");
        shows(papers, "英语四级资格模拟");
        // An attempt of the 20-minute paper begun 19 min 30 s ago, its first question answered.
        synchronized (server.data()) {
            JsonObject a = JsonParser.parseString("{AnswerID:777,Kind:'qualifying',UserID:1001,ExamID:603,CourseID:12,Status:1,"
                    + "ReviewStatus:1,CurQuestionID:7,QuestionIDs:[6,7],Answers:{'6':{Answer:'A'}}}").getAsJsonObject();
            // BeginTime is set so that 1170 s (20×60−30) of the 20-minute limit have passed,
            // leaving 30 s. It is written in the server's text timestamp format.
            a.addProperty("BeginTime", LocalDateTime.now().minusSeconds(20 * 60 - 30).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            server.data().getAsJsonArray("answers").add(a);
        }
        Activity answer = go(papers, "英语四级资格模拟");
        shows(answer, "您还有未完成的练习，是否继续？");
        ScreenDriver.clickText(answer, "继续练习");
        // It resumes at the attempt's current question with only the seconds left on the clock.
        shows(answer, "2/2", "Campus");
        // Gives the clock up to 2 s to leave any full-minute display; the next assertion then
        // requires a seconds-only reading, from 0 to 39 s by its pattern.
        ScreenDriver.idleUntil(() -> !ScreenDriver.visibleText(answer).contains("剩余时间：20分"), 2000);
        assertTrue(ScreenDriver.visibleText(answer).matches("(?s).*剩余时间：[1-3]?[0-9]秒.*"));
        // When the time is up the paper is handed in by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        shows(answer, "考试已结束，试卷已自动提交！");
        assertEquals(2, lastSheet().get("Status").getAsInt());
        ScreenDriver.clickText(answer, "知道了");
        shows(ScreenDriver.nextScreen(5000), "试卷详情", "英语四级资格模拟", "得分：10分");
    }

    @Test
    public void previewGoesBackToTheFirstUnfinishedQuestion() {
        Activity papers = go(go(go(startLoggedIn(), "在线练习"), "模拟考试"), "高等数学");
        Activity answer = go(papers, "高等数学 模拟卷二");
        shows(answer, "1/3");
        ScreenDriver.clickText(answer, "A. 0");
        ScreenDriver.clickText(answer, "预览");
        Activity preview = ScreenDriver.nextScreen(5000);
        // The answered question is marked 【已同步】.
        shows(preview, "预览试卷", "剩余时间：", "当 x→∞ 时，1/x 的极限是？", "【已同步】");
        ScreenDriver.clickText(preview, "提交");
        shows(preview, "还有2道题未完成，确认要交卷吗？");
        ScreenDriver.clickText(preview, "去答题");
        assertTrue(preview.isFinishing());
        // The preview hands question 1 (the first unfinished) back to the answering screen.
        shadowOf(answer).receiveResult(shadowOf(answer).getNextStartedActivityForResult().intent,
                shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // Question 1 was answered, so the first unfinished one is 2/3.
        shows(answer, "2/3", "函数 f(x)=1/x 的定义域是？");
    }

    @Test
    public void historyListsHandedInPapersAndOpensTheirDetail() {
        Activity history = go(go(go(startLoggedIn(), "在线练习"), "模拟考试"), "练习记录");
        // Each handed-in paper lists its time taken, total and score.
        shows(history, "模拟考试记录", "高等数学 模拟卷一", "用时：25分0秒", "总分：35分", "得分：25分");
        shows(go(history, "高等数学 模拟卷一"), "试卷详情", "课程：高等数学", "得分：10分", "参考答案：\nB");
        search(history, "模拟卷二");
        shows(history, "没有找到结果");
    }

    private JsonObject lastSheet() {
        synchronized (server.data()) {
            // The last element of answers is the newest sheet, read under the server lock.
            var answers = server.data().getAsJsonArray("answers");
            return answers.get(answers.size() - 1).getAsJsonObject();
        }
    }

    private Activity go(Activity activity, String text) {
        shows(activity, text);
        return open(activity, text);
    }

    private static void search(Activity activity, String text) {
        EditText search = activity.findViewById(R.id.search_text);
        search.setText(text);
        // Fires the search action, as pressing search on the soft keyboard would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
