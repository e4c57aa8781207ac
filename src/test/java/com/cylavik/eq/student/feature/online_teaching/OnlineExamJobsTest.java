/*
 * Drives the student app's online exam screens against the stub API server, then reads and
 * rewrites that server's JSON data under a lock on server.data(). Each test reaches a screen with
 * startLoggedIn and open, which tap visible text, and uses waitFor to let loads answer before it
 * checks the screen text and the online answer sheet stored for exam 604. setExam moves a paper's
 * start time relative to now, or clears its consent flag, before the list loads; that is how a
 * test gets an overdue exam, one about to start, or one past its end. Countdowns are driven by
 * advancing Robolectric's main looper with idleFor instead of waiting in real time.
 */
package com.cylavik.eq.student.feature.online_teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.TestApp;
import com.cylavik.eq.student.support.gallery.GalleryAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import stubserver.ApiServer;

/**
 * Online exams (list, consent, countdown, answering, preview/sync/detail, history) and
 * exam scores; then the rules they rest on: the answering countdown and the server's time window.
 * Sample: 604 高等数学 (begun, consent page), 605 大学英语 (starts in 3 min), 606 finished and
 * published, 607 an offline exam with answer-sheet images.
 */
@Config(qualifiers = "w360dp-h640dp")
public class OnlineExamJobsTest extends AppTestBase {

    /**
     * Title of exam 604: tests wait for it to know the exam list has loaded, then tap it to open
     * the exam.
     */
    private static final String MATH = "高等数学 第一次在线测验";
    /**
     * Text the answering page shows once the paper has been handed in because the exam's time is
     * over; the countdown test and the late-save test both wait for it.
     */
    private static final String ENDED = "考试已结束，试卷已自动提交！";
    /**
     * A field, so a test can tap the same list again after it has opened another screen, as the
     * consent test does.
     */
    private Activity list;

    @Test
    public void menuListsPendingAndOverdueExams() {
        setExam(605, "ExamTime", -7200); // 30 分钟的考试两小时前开始：已过期
        // setExam runs before the list opens, so the list's first load already sees 605 moved into
        // the past.
        list = open(startLoggedIn(), "在线考试");
        String text = waitFor(list, MATH);
        // The tab counts come from 604 pending and 605 overdue; the tab bar and the first card are
        // matched as one string, so their order is checked too.
        assertTrue(text, text.contains("已过期（1）\n待考试（1）\n" + MATH + "\n课程：高等数学/共5道题\n满分50分"));
        assertFalse(text.contains("单元测验")); // 已交卷的考试不再列出
        // Switches to the overdue tab and taps 605; the notice below is then read from the list
        // screen.
        ScreenDriver.clickText(list, "已过期（1）");
        ScreenDriver.clickText(list, "大学英语 随堂测验");
        assertTrue(ScreenDriver.visibleText(list).contains("考试时间已过，如有疑问，请联系老师！"));
    }

    @Test
    public void consentPageWaitsThenOpensAnsweringOnce() {
        list = open(startLoggedIn(), "在线考试");
        waitFor(list, MATH);
        Activity consent = open(list, MATH);
        // The agree button, whose label counts down from 5 seconds before it is enabled.
        TextView next = consent.findViewById(R.id.next);
        assertTrue(ScreenDriver.visibleText(consent).contains("考试须知\n1. 考试期间请勿退出答题页面；"));
        assertEquals("已阅并同意（5秒）", next.getText().toString());
        // 4.5 s of looper time takes the label from 5 to 1 second while the button stays disabled;
        // idleUntil then waits for the end of the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals("已阅并同意（1秒）", next.getText().toString());
        assertFalse(next.isEnabled());
        assertTrue(ScreenDriver.idleUntil(next::isEnabled, 5000));
        Activity answer = open(consent, "已阅并同意");
        assertTrue(answer instanceof OTOnlineExamAnswerActivity);
        // waitFor returns the whole screen text once "1/5" shows, so the first question's title
        // can be checked in that same text.
        assertTrue(waitFor(answer, "1/5").contains("函数 f(x)=1/x 的定义域是？"));
        // 同意过的考试不再显示同意书
        assertTrue(open(list, MATH) instanceof OTOnlineExamAnswerActivity);
    }

    @Test
    public void countdownFromCourseDetailOpensAnswering() {
        // Opens the exam list from the course detail instead of the main menu.
        Activity course = course("大学英语");
        // Start set 100 s from now, after the course screens have loaded, so the wait page counts
        // down from about 1 min 40 s.
        setExam(605, "ExamTime", 100);
        list = open(course, "在线考试");
        waitFor(list, "大学英语 随堂测验");
        Activity wait = open(list, "大学英语 随堂测验");
        String time = ((TextView) wait.findViewById(R.id.time)).getText().toString();
        // The regex accepts 00:01:30 to 00:01:49, because loading the list and wait page uses some
        // of the 100 s.
        assertTrue(time, time.matches("00:01:[34]\\d"));
        // 倒计时期间试题取回：等它的答复。下面 101 秒 looper 时间只用几秒墙上时间，忙碌的机器上答复
        // 可能还没到，答题页就会自己取题、按服务器此刻的时间算剩余时间
        assertTrue(ScreenDriver.idleUntil(() -> ReflectionHelpers.getField(wait, "questionList") != null, 10000));
        // 101 one-second looper ticks reach one second past the 100 s start set above.
        for (int i = 0; i < 101; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ScreenDriver.idleUntil(() -> false, 20);
        }
        assertEquals("考试开始！", toast());
        Activity answer = ScreenDriver.nextScreen(5000);
        String text = waitFor(answer, "1/2");
        // 605 lasts 30 minutes, so right after it starts the remaining time reads the full 30分0秒.
        assertTrue(text, text.contains("剩余时间：30分0秒") && text.contains("I ___ a student.") && text.contains("1/2"));
    }

    @Test
    public void answeringSavesEachAnswerAndImageThenSubmits() throws IOException {
        // Without the consent page; beforeList does nothing here.
        Activity answer = answerPage(false, () -> { });
        ScreenDriver.clickText(answer, "B. x≠0");
        // Leaving question 1 for question 5 is what the test expects to save answer 1; answerOf
        // gives a JSON element whose String.valueOf keeps the quotes, hence "\"B\"".
        jumpTo(answer, "5");
        assertTrue(ScreenDriver.idleUntil(() -> "\"B\"".equals(String.valueOf(answerOf(604, "1"))), 5000));
        ((EditText) answer.findViewById(R.id.text)).setText("切线斜率");
        ScreenDriver.click(answer.findViewById(R.id.add));
        // A small 40×30 JPEG in the cache dir is the image chosen for question 5.
        File jpg = new File(answer.getCacheDir(), "sheet.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaBean bean = new MediaBean();
        bean.setId(1);
        bean.setOriginalPath(jpg.getPath());
        // Supplies the JPEG as the image picked after tapping the add button.
        assertTrue(RxGalleryFinal.supplyImages(Collections.singletonList(bean)));
        // The upload counts as done once the pending-upload count is hidden and the stored sheet
        // holds an ImageGalleryID.
        assertTrue(ScreenDriver.idleUntil(() -> answer.findViewById(R.id.upload_image_count).getVisibility() != View.VISIBLE
                && sheet(604).toString().contains("ImageGalleryID"), 10000));
        JsonObject gallery;
        synchronized (server.data()) { // 上传的图片在该题的图集里，服务器可取回
            gallery = server.data().getAsJsonObject("galleries").getAsJsonObject(
                    sheet(604).getAsJsonObject("Answers").getAsJsonObject("5").get("ImageGalleryID").getAsString());
        }
        // Built from the test host, port 8066, /Upload, the gallery's FolderPath and its first
        // file name; a non-empty body shows the image file reached the server.
        String url = "http://" + TestApp.HOST + ":8066/Upload" + gallery.get("FolderPath").getAsString() + gallery.getAsJsonArray("Names").get(0).getAsString();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        ScreenDriver.clickText(answer, "提交");
        // Of 5 questions only 1 and 5 were answered, so 3 are left.
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(answer).contains("还有3道题未完成，确认要交卷吗？"), 5000));
        ScreenDriver.clickText(answer, "交卷");
        Activity detail = ScreenDriver.nextScreen(5000);
        assertTrue(ScreenDriver.visibleText(detail).contains("考试详情\n" + MATH));
        assertEquals(2, sheet(604).get("Status").getAsInt());
        assertEquals(10, sheet(604).get("Score").getAsInt());
        // The text typed into question 5 is stored too, again as a quoted JSON string.
        assertEquals("\"切线斜率\"", String.valueOf(answerOf(604, "5")));
    }

    @Test
    public void previewSyncsAnswerLostOfflineThenSubmits() throws IOException {
        // Through the consent page this time, agreed once its wait is over.
        Activity answer = answerPage(true, () -> { });
        server.stop(); // 网络中断
        ScreenDriver.clickText(answer, "B. x≠0");
        jumpTo(answer, "2");
        // With the server down, leaving question 1 fails to save, and the toast names that
        // question.
        assertTrue(ScreenDriver.idleUntil(() -> "第1题作答保存失败！".equals(toast()), 10000));
        // The data is written to a temp file and a new server starts from it on the same host and
        // port, so what was stored before the stop survives and the app's address still works.
        File data = File.createTempFile("server-data-", ".json");
        Files.writeString(data.toPath(), server.data().toString());
        server = ApiServer.start(TestApp.HOST, 8066, data); // 网络恢复
        ScreenDriver.clickText(answer, "预览");
        Activity preview = ScreenDriver.nextScreen(5000);
        String text = ScreenDriver.visibleText(preview);
        // The preview marks the unsaved answer as not synced and offers to sync it.
        assertTrue(text, text.contains("预览考试") && text.contains("【未同步】") && text.contains("同步答案"));
        ScreenDriver.clickText(preview, "同步答案");
        assertTrue(ScreenDriver.idleUntil(() -> "同步成功！".equals(toast()), 5000));
        assertEquals("\"B\"", String.valueOf(answerOf(604, "1")));
        // The sync button is gone once nothing is left to sync.
        assertFalse(ScreenDriver.visibleText(preview).contains("同步答案"));
        ScreenDriver.clickText(preview, "提交");
        // Only question 1 was answered, so 4 of 5 are left.
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(preview).contains("还有4道题未完成，确认要交卷吗？"), 5000));
        ScreenDriver.clickText(preview, "交卷");
        Activity detail = ScreenDriver.nextScreen(5000);
        assertTrue(detail instanceof OTOnlineExamDetailActivity);
        assertTrue(ScreenDriver.visibleText(detail).contains("考试详情"));
        assertEquals(2, sheet(604).get("Status").getAsInt());
    }

    @Test
    public void historyOpensPublishedExamDetail() {
        list = open(startLoggedIn(), "在线考试");
        Activity history = open(list, "考试记录");
        String text = waitFor(history, "得分：20分");
        // The history card shows the published 606 with its time used, total and score.
        assertTrue(text, text.contains("已批阅高等数学 单元测验\n课程：高等数学") && text.contains("用时：39分0秒\n总分：25分\n得分：20分"));
        Activity detail = open(history, "已批阅高等数学 单元测验");
        text = waitFor(detail, "参考答案：");
        assertTrue(text, text.contains("考试详情") && text.contains("总分值：10分 得分：10分") && text.contains("参考答案：\nB"));
    }

    @Test
    public void examScoresFromCourseDetailOpenOfflineSheet() {
        Activity course = course("高等数学");
        Activity scores = open(course, "试卷成绩");
        String text = waitFor(scores, "线下考试");
        // Both sheets appear under the same semester heading, one marked online and one offline.
        assertTrue(text, text.contains("试卷成绩\n2024-2025学年第二学期\n高等数学 单元测验 20分/25分\n高等数学\n在线考试")
                && text.contains("高等数学 期中考试 21分/25分\n高等数学\n线下考试"));
        Activity detail = open(scores, "高等数学 期中考试 21分/25分");
        text = waitFor(detail, "得分：11分");
        assertTrue(text, text.contains("总分值：10分 得分：10分") && text.contains("总分值：15分 得分：11分"));
        // The offline sheet's scanned pages are in a GalleryAdapter; there are two, and the second
        // points at paper 9008's folder on the server.
        GalleryAdapter images = (GalleryAdapter) ((RecyclerView) detail.findViewById(R.id.imi_image)).getAdapter();
        assertEquals(2, images.getData().size());
        assertEquals("http://" + TestApp.HOST + ":8066/Upload/Image/ExaminationPaper/9008/page2.jpg", images.getData().get(1).getRemotePath());
    }

    /** The answering countdown runs to the exam's end: a warning at one minute, then it submits. */
    @Test
    public void answeringCountdownWarnsThenSubmitsAtEnd() {
        // Start = now + (90 − 7200) s = 7110 s ago, so a 7200 s exam has 90 s left; beforeList
        // runs after login and before the list loads.
        Activity answer = answerPage(false, () -> setExam(604, "ExamTime", 90 - 120 * 60)); // 120 分钟的考试还剩 90 秒
        String text = ScreenDriver.visibleText(answer);
        // Allows 1分00秒 to 1分39秒 left, since loading takes part of the 90 s.
        assertTrue(text, text.matches("(?s).*剩余时间：1分[0-3]\\d秒.*"));
        // At most 40 ticks; the loop stops as soon as the one-minute warning toast appears, about
        // 30 ticks in.
        for (int i = 0; i < 40 && !"考试还剩1分钟，请抓紧时间！".equals(toast()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("考试还剩1分钟，请抓紧时间！", toast());
        // Still in progress (Status 1) at the warning.
        assertEquals(1, sheet(604).get("Status").getAsInt());
        // 61 more seconds pass the end, so the page submits the paper by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(answer).contains(ENDED), 5000));
        assertEquals(2, sheet(604).get("Status").getAsInt());
    }

    /** A save after the server's end of the exam hands the paper in and the page says so. */
    @Test
    public void saveAfterEndShowsAutoSubmitted() {
        Activity answer = answerPage(false, () -> { });
        // The page has already loaded its remaining time; now the server sees a start 121 minutes
        // ago, past the 120-minute end, so the next save hits an ended exam.
        setExam(604, "ExamTime", -121 * 60);
        ScreenDriver.clickText(answer, "B. x≠0");
        jumpTo(answer, "2");
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(answer).contains(ENDED), 5000));
        ScreenDriver.clickText(answer, "知道了");
        // Dismissing the notice leads to the exam's detail.
        assertTrue(ScreenDriver.nextScreen(5000) instanceof OTOnlineExamDetailActivity);
        assertEquals(2, sheet(604).get("Status").getAsInt());
    }

    /** Menu 在线考试 → 604: with the consent page (agreed after its wait), or without one. */
    private Activity answerPage(boolean consent, Runnable beforeList) {
        // ExamBeforeFlag 0 makes 604 open answering directly, without the consent page.
        if (!consent) setExam(604, "ExamBeforeFlag", 0);
        Activity main = startLoggedIn();
        // Runs between login and opening the list, so data changed here is seen by the list and
        // the answering page.
        beforeList.run();
        list = open(main, "在线考试");
        waitFor(list, MATH);
        Activity answer = open(list, MATH);
        if (consent) {
            TextView next = answer.findViewById(R.id.next);
            // Waits out the agree button's 5-second countdown.
            ScreenDriver.idleUntil(next::isEnabled, 10000);
            answer = open(answer, "已阅并同意");
        }
        assertTrue(waitFor(answer, "1/5").contains("1/5"));
        return answer;
    }

    /** Menu 我的课程 → the course's detail. */
    private Activity course(String name) {
        Activity courses = open(startLoggedIn(), "我的课程");
        waitFor(courses, name);
        return open(courses, name);
    }

    /** What the screen shows once it shows the text (a load, often a chain of requests, has answered). */
    private static String waitFor(Activity screen, String text) {
        // Does not fail on timeout; it returns whatever is shown, so the caller's assertion
        // message can print it.
        ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(screen).contains(text), 10000);
        return ScreenDriver.visibleText(screen);
    }

    /** The text of the last toast (the app's toasts are custom views). */
    private static String toast() {
        // The app's toasts use a custom view, so the text is read from its R.id.text; null when no
        // toast has been shown yet.
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.text)).getText().toString();
    }

    private static void jumpTo(Activity answer, String no) {
        // Opens the question-number panel, then taps the number's text.
        ScreenDriver.click(answer.findViewById(R.id.jump_question));
        ScreenDriver.clickText(answer, no);
    }

    /** Sets a field of a paper; "ExamTime" takes seconds from now. */
    private void setExam(int examID, String field, int value) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("papers")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("ExamID").getAsInt() != examID) continue;
                if (field.equals("ExamTime")) {
                    p.addProperty(field, LocalDateTime.now().plusSeconds(value).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                } else {
                    p.addProperty(field, value);
                }
            }
        }
    }

    /** The user's online answer sheet of the exam. */
    private JsonObject sheet(int examID) {
        // The stub server reads and writes this same data, so the lock is held while searching;
        // deepCopy keeps later server writes out of the returned object.
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("answers")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("ExamID").getAsInt() == examID && "online".equals(a.get("Kind").getAsString())) return a.deepCopy();
            }
        }
        // An empty object when the exam has no online sheet yet, so has() and toString() checks
        // see nothing.
        return new JsonObject();
    }

    /**
     * Null when there is no sheet or no answer to that question; String.valueOf then gives "null",
     * so idleUntil polls keep failing until the answer is stored.
     */
    private JsonElement answerOf(int examID, String questionID) {
        JsonObject a = sheet(examID);
        return a.has("Answers") && a.getAsJsonObject("Answers").has(questionID)
                ? a.getAsJsonObject("Answers").getAsJsonObject(questionID).get("Answer") : null;
    }
}
