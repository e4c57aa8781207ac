/*
 * Drives the student app through its classwork and coursework screens against the test server. The
 * JSON in server.data() is both what the app is served and what the tests inspect afterwards.
 * Tests open screens by tapping visible text and use waitFor until the expected text appears. They
 * read or change server state inside synchronized blocks on server.data(), the same object the
 * server holds while answering. Some tests edit that data before the app starts, to set up resumed
 * or marked work. The helpers at the end find rows, text fields, answer sheets and uploaded
 * images.
 */
package com.cylavik.eq.student.feature.online_teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.TestApp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;

/**
 * Pending work, answering a classwork (every question type, an image), its preview,
 * submitted work and revoke, doing a coursework and reading a marked one. A tall screen, so lists
 * lay out every row.
 */
@Config(qualifiers = "h1400dp")
public class ClassworkJobsTest extends AppTestBase {

    /**
     * List rows show the title followed by the score, and both constants end in a space so a score
     * can be appended, as in CLASSWORK + "40分".
     */
    private static final String CLASSWORK = "【课堂作业】第一章 课堂练习 #高等数学# ";
    private static final String COURSEWORK = "【课程作业】课程论文：谈极限思想 #高等数学# ";

    /** Pending work, joined from the course detail's 课堂作业 row: that course's work, grouped; overdue work is refused. */
    @Test
    public void pendingWorkOfACourseIsGroupedAndOverdueWorkIsRefused() {
        // Entered through the course detail, so the list holds only 高等数学 work and no other
        // course's.
        Activity detail = open(open(startLoggedIn(), "我的课程"), "高等数学");
        Activity list = open(detail, "课堂作业");
        waitFor(list, "待提交（2）");
        String text = ScreenDriver.visibleText(list);
        // The 待提交 and 已过期 counts head the two groups, and each row ends with its total score.
        assertTrue(text, text.contains("已过期（1）") && text.contains(CLASSWORK + "40分") && text.contains(COURSEWORK + "100分"));
        assertFalse("another course's work", text.contains("Unit 1 课后练习"));

        ScreenDriver.clickText(list, "已过期（1）");
        ScreenDriver.clickText(list, "【课堂作业】第一章 预习测验 #高等数学# 15分");
        assertTrue(ScreenDriver.visibleText(list).contains("作业已过布置时间，如有疑问，请联系老师！"));
        // Opening overdue work shows a message instead of a screen; nextScreen returning null
        // within 500 ms shows that nothing was started.
        assertNull(ScreenDriver.nextScreen(500));
    }

    /** Every question type answered, an image added, saved on back, resumed and submitted. */
    @Test
    public void everyQuestionTypeIsAnsweredSavedAndSubmitted() throws Exception {
        // Adds group question 9, worth 20 with two 10-point sub-questions, and lists it in
        // classwork 501 before the app starts. The work then has six pages, and its row reads 70分
        // instead of the 40分 the other tests see.
        synchronized (server.data()) {
            server.data().getAsJsonArray("questions").add(JsonParser.parseString("{'QuestionID':9,'GroupQuestionID':-1,'QuestionType':8,"
                    + "'QuestionTitle':'阅读材料，回答问题。','DifficultyLevel':2,'SortNUM':6,'Score':20,'SubQuestionList':["
                    + "{'QuestionID':91,'GroupQuestionID':9,'QuestionType':3,'QuestionTitle':'材料中的函数是？','DifficultyLevel':1,'SortNUM':1,"
                    + "'Score':10,'ReferAnswer':'A','ExtendJson':[{'OptionNo':'A','OptionText':'一次函数'},{'OptionNo':'B','OptionText':'二次函数'}]},"
                    + "{'QuestionID':92,'GroupQuestionID':9,'QuestionType':7,'QuestionTitle':'说明理由。','DifficultyLevel':1,'SortNUM':2,'Score':10}]}"));
            // JsonObject.add replaces the existing QuestionIDs property.
            classwork(501).add("QuestionIDs", JsonParser.parseString("[1,2,3,4,5,9]"));
        }
        Activity main = startLoggedIn();
        Activity answer = open(open(main, "我的作业"), CLASSWORK + "70分");
        waitFor(answer, "1/6");
        // Taps the two guide hints shown on opening, by their text, before answering.
        ScreenDriver.clickText(answer, "左右滑动可切换上一题/下一题");
        ScreenDriver.clickText(answer, "点击此处可查看题号，快速跳转到指定题目");

        // Each page is answered by tapping option text or typing, and the pager label n/6 marks
        // the current page.
        ScreenDriver.clickText(answer, "B. x≠0");
        swipe(answer, "2/6");
        ScreenDriver.clickText(answer, "C. x³");
        ScreenDriver.clickText(answer, "A. sin x");
        swipe(answer, "3/6");
        ScreenDriver.clickText(answer, "正确");
        swipe(answer, "4/6");
        // The blank question has one text field per blank, found in tree order by edits.
        edits(answer).get(0).setText("2");
        edits(answer).get(1).setText("2");
        swipe(answer, "5/6");
        edits(answer).get(0).setText("切线斜率");
        // After the text answer, "+" opens the gallery for an answer image.
        ScreenDriver.clickText(answer, "+");
        assertTrue(ScreenDriver.idleUntil(RxGalleryFinal::isGalleryOpen, 5000));
        RxGalleryFinal.supplyImages(Collections.singletonList(photo(7)));
        JsonObject sheet = sheet(501);
        // Polls until the sheet's record for question 5 points at a gallery with a file and that
        // upload path serves HTTP 200, so the upload is done before the test moves on.
        assertTrue("image uploaded", ScreenDriver.idleUntil(() -> imageOf(sheet, 5) != null && httpStatus(imageOf(sheet, 5)) == 200, 10000));
        swipe(answer, "6/6");
        ScreenDriver.clickText(answer, "A. 一次函数");
        edits(answer).get(0).setText("斜率不变");
        // Back must both finish the screen and leave every answer saved on the sheet.
        answer.onBackPressed();
        assertTrue(ScreenDriver.idleUntil(answer::isFinishing, 10000));
        synchronized (server.data()) {
            // Each id maps to its stored text: 'A&|#C' for the C-then-A taps, '1' for 正确, both
            // blanks for 4, and only the text for 5. Group 9 itself has no entry.
            assertEquals(JsonParser.parseString("{'1':'B','2':'A&|#C','3':'1','4':'2&|#2','5':'切线斜率','91':'A','92':'斜率不变'}"), answers(sheet));
        }

        Activity list = open(main, "我的作业");
        // The list row now shows all six answered.
        waitFor(list, "6/6");
        answer = open(list, CLASSWORK + "70分");
        // The reopened work resumes on its last page.
        waitFor(answer, "6/6");
        ScreenDriver.click(answer.findViewById(R.id.submit));
        waitFor(answer, "确认要提交吗？");
        ScreenDriver.clickText(answer, "提交");
        assertTrue(ScreenDriver.visibleText(answer), ScreenDriver.idleUntil(answer::isFinishing, 10000));
        synchronized (server.data()) {
            // Status 2 is what submission leaves on the sheet, here with a score of 45.
            assertEquals(2, sheet.get("Status").getAsInt());
            assertEquals(45, sheet.get("Score").getAsInt());
        }
    }

    /** Answering a classwork while the work is still loading: submit has nothing to hand in, and back leaves. */
    @Test
    public void backWhileTheWorkIsLoadingLeaves() {
        Activity list = open(startLoggedIn(), "我的作业");
        waitFor(list, CLASSWORK + "40分");
        // While this lock is held the server can't answer, so the screen is still loading when
        // submit and back are pressed. Submit must do nothing, and back must finish the screen at
        // once.
        synchronized (server.data()) { // the server answers nothing until this block ends
            Activity answer = open(list, CLASSWORK + "40分");
            ScreenDriver.click(answer.findViewById(R.id.submit));
            answer.onBackPressed();
            assertTrue(answer.isFinishing());
        }
    }

    /** The preview shows the saved answers, its edit returns to that question, and it submits. */
    @Test
    public void previewShowsAnswersReturnsToAQuestionAndSubmits() {
        synchronized (server.data()) {
            // An in-progress sheet (Status 1) for classwork 501 with answers to all four of its
            // questions, so the screen resumes from it at 1/4 and the preview can show the text
            // answer.
            server.data().getAsJsonArray("answers").add(JsonParser.parseString("{'AnswerID':9100,'Kind':'classwork','UserID':1001,'ExamID':501,"
                    + "'Status':1,'ReviewStatus':1,'BeginTime':'2025-03-01 08:00:00','CurQuestionID':1,'QuestionIDs':[1,2,3,5],"
                    + "'Answers':{'1':{'Answer':'B'},'2':{'Answer':'A&|#C'},'3':{'Answer':'0'},'5':{'Answer':'切线的斜率'}}}"));
        }
        Activity answer = open(open(startLoggedIn(), "我的作业"), CLASSWORK + "40分");
        waitFor(answer, "1/4");
        ScreenDriver.click(answer.findViewById(R.id.preview));
        Activity preview = ScreenDriver.nextScreen(10000);
        // The preview is the classwork detail screen.
        assertTrue(preview instanceof OTClassworkDetailActivity);
        waitFor(preview, "切线的斜率");
        assertTrue(ScreenDriver.visibleText(preview).contains("预览作业"));

        // 第3题的“修改”回到答题页的第3题
        RecyclerView questions = preview.findViewById(R.id.question_answer);
        // Row index 2 is the third question.
        ScreenDriver.click(questions.getChildAt(2).findViewById(R.id.edit));
        assertTrue(preview.isFinishing());
        // Robolectric does not pass a finished activity's result to the one that started it, so
        // the preview's result code and intent are handed to the answer screen by hand.
        shadowOf(answer).receiveResult(new Intent(answer, OTClassworkDetailActivity.class),
                shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // The answer screen must jump to question 3.
        waitFor(answer, "3/4");

        ScreenDriver.click(answer.findViewById(R.id.preview));
        preview = ScreenDriver.nextScreen(10000);
        waitFor(preview, "提交作业");
        ScreenDriver.clickText(preview, "提交作业");
        // The second 提交 confirms the dialog.
        ScreenDriver.clickText(preview, "提交");
        assertTrue(ScreenDriver.idleUntil(preview::isFinishing, 10000));
        synchronized (server.data()) {
            assertEquals(2, sheet(501).get("Status").getAsInt());
        }
        shadowOf(answer).receiveResult(new Intent(answer, OTClassworkDetailActivity.class),
                shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // The preview's submitted result closes the answering screen as well.
        assertTrue(answer.isFinishing());
    }

    /** Submitted work is listed; marked work can't be revoked, pending work can; a detail opens. */
    @Test
    public void submittedWorkIsRevokedAndItsDetailOpens() {
        Activity history = open(open(startLoggedIn(), "我的作业"), "已提交");
        waitFor(history, "已批阅");
        // Marked rows show score/total, while pending rows show only the total.
        View marked = row(history, "【课堂作业】第一章 课后作业 #高等数学# 15分/15分");
        View pending = row(history, "【单元作业】第二章 单元作业 #高等数学# 25分");
        assertEquals("已批阅", ((TextView) marked.findViewById(R.id.status)).getText().toString());
        assertEquals("未批阅", ((TextView) pending.findViewById(R.id.status)).getText().toString());

        // Marked work refuses revoke with a message. Pending work asks first and, once confirmed,
        // leaves the list while its sheet returns to Status 1.
        ScreenDriver.click(marked.findViewById(R.id.revoke));
        assertTrue(ScreenDriver.visibleText(history).contains("作业正在批阅中，如有疑问，请联系老师！"));
        ScreenDriver.clickText(history, "关闭");
        ScreenDriver.click(pending.findViewById(R.id.revoke));
        assertTrue(ScreenDriver.visibleText(history).contains("确认要撤回 第二章 单元作业 吗？"));
        ScreenDriver.clickText(history, "确定");
        assertTrue(ScreenDriver.idleUntil(() -> !ScreenDriver.visibleText(history).contains("第二章 单元作业"), 10000));
        synchronized (server.data()) {
            // sheetOf looks a sheet up by AnswerID rather than by exam.
            assertEquals(1, sheetOf(9002).get("Status").getAsInt());
        }

        // Looked up again rather than reusing marked, since the list reloaded after the revoke.
        ScreenDriver.click(row(history, "【课堂作业】第一章 课后作业 #高等数学# 15分/15分").findViewById(R.id.detail));
        Activity detail = ScreenDriver.nextScreen(10000);
        waitFor(detail, "参考答案：");
        String text = ScreenDriver.visibleText(detail);
        // The detail shows each question's score next to the reference answers.
        assertTrue(text, text.contains("作业详情") && text.contains("得分：10分") && text.contains("得分：5分"));
    }

    /** A coursework saved with text and an image, reopened with both, then submitted. */
    @Test
    public void courseworkIsSavedWithTextAndImageThenSubmitted() throws Exception {
        Activity main = startLoggedIn();
        Activity work = open(open(main, "我的作业"), COURSEWORK + "100分");
        // The attachment name showing marks the end of loading.
        waitFor(work, "论文要求.pdf");
        assertTrue(ScreenDriver.visibleText(work).contains("结合生活实例，谈谈你对极限思想的理解，不少于800字。"));
        ((EditText) work.findViewById(R.id.answer_content)).setText("极限是无限逼近的思想");
        ScreenDriver.clickText(work, "+");
        assertTrue(ScreenDriver.idleUntil(RxGalleryFinal::isGalleryOpen, 5000));
        RxGalleryFinal.supplyImages(Collections.singletonList(photo(8)));
        // 暂存 saves without submitting: the sheet stays at Status 1 and holds the typed text.
        ScreenDriver.clickText(work, "暂存");
        assertTrue(ScreenDriver.idleUntil(work::isFinishing, 10000));
        JsonObject sheet = sheet(503);
        synchronized (server.data()) {
            assertEquals(1, sheet.get("Status").getAsInt());
            assertEquals("极限是无限逼近的思想", sheet.get("AnswerContent").getAsString());
        }
        // The image path is the gallery's FolderPath plus its first file name, checked against the
        // upload server.
        JsonObject gallery = server.data().getAsJsonObject("galleries").getAsJsonObject(sheet.get("ImageGalleryID").getAsString());
        String image = gallery.get("FolderPath").getAsString() + gallery.getAsJsonArray("Names").get(0).getAsString();
        assertEquals(200, httpStatus(image));

        work = open(open(main, "我的作业"), COURSEWORK + "100分");
        waitFor(work, "论文要求.pdf");
        assertEquals("极限是无限逼近的思想", ((EditText) work.findViewById(R.id.answer_content)).getText().toString());
        RecyclerView images = work.findViewById(R.id.imi_image);
        // One saved image plus the "+" tile makes two items.
        assertEquals(2, images.getAdapter().getItemCount()); // 已存的图片和“+”
        // Here 提交 finishes the screen with no confirm tap, and the sheet moves to Status 2.
        ScreenDriver.clickText(work, "提交");
        assertTrue(ScreenDriver.idleUntil(work::isFinishing, 10000));
        synchronized (server.data()) {
            assertEquals(2, sheet.get("Status").getAsInt());
        }
        // The image is still served after the submit.
        assertEquals(200, httpStatus(image));
    }

    /** A marked coursework shows the answer, the teacher's item scores and comment. */
    @Test
    public void markedCourseworkShowsScoresAndTeacherComment() {
        synchronized (server.data()) {
            // A coursework sheet that is already marked: ReviewStatus 3, score 88, a teacher
            // comment, and item scores keyed by item id.
            server.data().getAsJsonArray("answers").add(JsonParser.parseString("{'AnswerID':9100,'Kind':'classwork','UserID':1001,'ExamID':503,"
                    + "'Status':2,'ReviewStatus':3,'Score':88,'BeginTime':'2025-03-01 08:00:00','EndTime':'2025-03-02 08:00:00',"
                    + "'AnswerContent':'极限就是无限逼近','CommentContent':'论述清楚，例子恰当','ItemScores':{'11':28,'12':25,'21':35},"
                    + "'QuestionIDs':[],'Answers':{}}"));
        }
        Activity history = open(open(startLoggedIn(), "我的作业"), "已提交");
        waitFor(history, COURSEWORK + "88分/100分");
        ScreenDriver.click(row(history, COURSEWORK + "88分/100分").findViewById(R.id.detail));
        Activity detail = ScreenDriver.nextScreen(10000);
        assertTrue(detail instanceof OTCourseworkDetailActivity);
        waitFor(detail, "论述清楚，例子恰当");
        String text = ScreenDriver.visibleText(detail);
        assertTrue(text, text.contains("提交时间：2025-03-02 08:00:00") && text.contains("极限就是无限逼近") && text.contains("教师评语"));
        // Each item shows its name, full marks and score on separate lines. For example, 观点明确 is
        // out of 30 and scored 28, the value under ItemScores 11, and 格式规范 scored 35 of 40 from
        // 21.
        assertTrue(text, text.contains("观点明确\n30\n28\n论证充分\n30\n25\n") && text.contains("格式规范\n40\n35\n"));
    }

    // ------------------------------------------------------------------ helpers

    private static void waitFor(Activity screen, String text) {
        // On timeout, the failure message carries the screen's whole visible text.
        assertTrue("no '" + text + "' in\n" + ScreenDriver.visibleText(screen),
                ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(screen).contains(text), 10000));
    }

    /** Swipes the answer pager one page on, as a finger would, until it shows that question number. */
    private static void swipe(Activity answer, String questionNo) {
        RecyclerView pager = answer.findViewById(R.id.answer_question);
        // Scrolling by exactly one pager width moves one page.
        pager.scrollBy(pager.getWidth(), 0);
        waitFor(answer, questionNo);
    }

    /** The shown text fields of the current question. */
    private static List<EditText> edits(Activity answer) {
        List<EditText> found = new ArrayList<>();
        collect(answer.findViewById(R.id.answer_question), found);
        return found;
    }

    private static void collect(View view, List<EditText> found) {
        // isShown is false when the view or any ancestor is hidden, so a hidden branch is skipped
        // whole. Everything else is collected in tree order, which is the order the get(0) and
        // get(1) calls rely on.
        if (!view.isShown()) return;
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
    }

    /** The list row (a RecyclerView child) showing this text. */
    private static View row(Activity screen, String text) {
        // findText can return null; this fails with the text instead of a NullPointerException
        // further on.
        View view = ScreenDriver.findText(screen, text);
        assertTrue("no '" + text + "'", view != null);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** A picture on the device, as the gallery hands it over. */
    private static MediaBean photo(long id) throws Exception {
        // The file name comes from the id, so distinct ids give distinct files; a small
        // solid-colour JPEG is enough to upload.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + id + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaBean media = new MediaBean();
        media.setId(id);
        media.setOriginalPath(file.getPath());
        return media;
    }

    private static int httpStatus(String uploadPath) {
        try {
            // Any error, including a refused connection, gives -1, so the polling callers see a
            // mismatch instead of an exception.
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + TestApp.HOST + ":8066/Upload" + uploadPath).openConnection();
            return c.getResponseCode();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Takes no lock of its own; the caller already holds server.data().
     */
    private JsonObject classwork(int examID) {
        for (JsonElement e : server.data().getAsJsonArray("classworks"))
            if (e.getAsJsonObject().get("ExamID").getAsInt() == examID) return e.getAsJsonObject();
        throw new AssertionError("no classwork " + examID);
    }

    /** The student's answer sheet of a classwork. */
    private JsonObject sheet(int examID) {
        // Returns the first sheet for that exam as the live object inside the server data, so
        // reads made later see the server's later changes.
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("answers"))
                if (e.getAsJsonObject().get("ExamID").getAsInt() == examID) return e.getAsJsonObject();
        }
        throw new AssertionError("no answer sheet of " + examID);
    }

    private JsonObject sheetOf(int answerID) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("answers"))
                if (e.getAsJsonObject().get("AnswerID").getAsInt() == answerID) return e.getAsJsonObject();
        }
        throw new AssertionError("no answer sheet " + answerID);
    }

    /** {questionID: answer} of the answered questions of a sheet. */
    private static JsonObject answers(JsonObject sheet) {
        JsonObject res = new JsonObject();
        // Records without an Answer are left out of the result.
        for (String id : sheet.getAsJsonObject("Answers").keySet()) {
            JsonElement a = sheet.getAsJsonObject("Answers").getAsJsonObject(id).get("Answer");
            if (a != null) res.add(id, a);
        }
        return res;
    }

    /** Upload path of the first answer image of a question, or null. */
    private String imageOf(JsonObject sheet, int questionID) {
        synchronized (server.data()) {
            JsonObject rec = sheet.getAsJsonObject("Answers").getAsJsonObject(String.valueOf(questionID));
            // Returns null when the question has no record, no gallery, or a gallery with no
            // files.
            if (rec == null || rec.get("ImageGalleryID") == null) return null;
            JsonObject g = server.data().getAsJsonObject("galleries").getAsJsonObject(rec.get("ImageGalleryID").getAsString());
            JsonArray names = g.getAsJsonArray("Names");
            return names.size() == 0 ? null : g.get("FolderPath").getAsString() + names.get(0).getAsString();
        }
    }
}
