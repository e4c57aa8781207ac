/*
 * Drives the experiment score list and its detail screen against the fake server. openScores opens
 * the list from the home menu and waits for the first row. Each case then taps rows and checks
 * which screen opens, if any, and what it shows. Server data is edited under its lock before the
 * list opens. The last case holds that lock across the open, so the semester list cannot arrive,
 * and it checks the tap while the loading dialog is still the latest. search types into the search
 * box and fires the search action.
 */
package com.cylavik.eq.student.feature.experiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.feature.MainActivity;
import com.cylavik.eq.student.feature.online_teaching.OTClassworkDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Experiment scores and a score's detail by examine item (on a phone tall enough for the list). */
@Config(qualifiers = "w360dp-h760dp")
public class ExpScoreJobsTest extends AppTestBase {

    @Test
    public void experimentScoreDetailByExamineItem() {
        // open taps the row and returns the screen it starts, which must be the detail screen
        // here.
        Activity detail = open(openScores(), "链表实验");
        assertTrue(detail instanceof ExpScoreDetailActivity);
        // Waiting for the last examine item's name means the whole item list has arrived.
        ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(detail).contains("报告完整"), 10000);
        String text = ScreenDriver.visibleText(detail);
        assertTrue(text, text.contains("链表实验") && text.contains("得分：85分"));
        // Each item shows its group, its name, its full score and then the earned score; the
        // earned 28, 27 and 30 add up to the 85 shown above.
        assertTrue(text, text.contains("实验操作\n步骤规范\n分值：30分\n28\n结果正确\n分值：30分\n27\n实验报告\n报告完整\n分值：40分\n30"));
    }

    /** What a tap on a score opens depends on its state, kind and marking. */
    @Test
    public void aScoreOpensWhatItsKindAllows() {
        synchronized (server.data()) { // 链表实验 went to a make-up exam
            // A MakeUpScore together with a ScoreType 2 review entry for the same class makes the
            // detail show the make-up items instead of the regular ones.
            server.data().getAsJsonArray("expScores").get(0).getAsJsonObject().addProperty("MakeUpScore", 70);
            server.data().getAsJsonArray("expReviewDetails").add(JsonParser.parseString("{\"ExpClassID\": 901, \"ScoreType\": 2,"
                    + " \"ExpPjtExamItemID\": 3, \"ExamItemName\": \"补考操作\", \"FullScore\": 100, \"ExamItemDtlList\":"
                    + " [{\"ExpPjtExamItemDID\": 31, \"ExamItemDTLName\": \"重做实验\", \"FullScore\": 100, \"Score\": 70}]}"));
        }
        Activity scores = openScores();
        ScreenDriver.clickText(scores, "二叉树实验");
        // An imported score opens no screen: nextScreen gives null within 500 ms, and a message
        // appears instead.
        assertNull(ScreenDriver.nextScreen(500));
        assertTrue(ScreenDriver.visibleText(scores).contains("您的成绩是导入的，没有得分明细！"));
        // Closing the message frees the list for the next tap.
        ScreenDriver.clickText(scores, "关闭");

        Activity work = open(scores, "栈与队列实验作业");
        assertTrue(work instanceof OTClassworkDetailActivity);
        // The answer ID must be passed as an extra; 0 would mean it is absent.
        assertEquals(9007, work.getIntent().getIntExtra("answer_id", 0));

        Activity makeUp = open(scores, "链表实验");
        ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(makeUp).contains("重做实验"), 10000);
        String text = ScreenDriver.visibleText(makeUp);
        // With a make-up score, the detail shows both scores and only the make-up items.
        assertTrue(text, text.contains("得分：85分（补考分：70分）") && !text.contains("步骤规范"));

        search(scores, "图的遍历");
        // The row was listed before the search too: wait for the server's answer (only that row left).
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(scores, "图的遍历实验") != null
                && ScreenDriver.findText(scores, "链表实验") == null, 10000));
        ScreenDriver.clickText(scores, "图的遍历实验");
        assertNull(ScreenDriver.nextScreen(500));
        // An unpublished score opens nothing and shows a notice instead.
        assertTrue(ScreenDriver.visibleText(scores).contains("实验成绩还未发布！"));
    }

    /** The semester picker waits for the semester list; tapped before it, it opens nothing. */
    @Test
    public void semesterPickerBeforeTheSemestersLoadOpensNothing() {
        MainActivity main = startLoggedIn();
        synchronized (server.data()) { // the server answers nothing until this block ends
            // open still returns the screen, because starting it does not wait for any server
            // reply.
            Activity scores = open(main, "实验成绩");
            Dialog loading = ShadowDialog.getLatestDialog();
            ScreenDriver.click(scores.findViewById(R.id.select_info));
            // The latest dialog being unchanged shows that the tap opened no picker.
            assertSame(loading, ShadowDialog.getLatestDialog());
        }
    }

    private Activity openScores() {
        Activity scores = open(startLoggedIn(), "实验成绩");
        ScreenDriver.idleUntil(() -> ScreenDriver.findText(scores, "链表实验") != null, 10000);
        return scores;
    }

    private static void search(Activity a, String text) {
        EditText box = a.findViewById(R.id.search_text);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The always-true condition means no waiting for a result here; callers wait for the
        // filtered list themselves.
        ScreenDriver.idleUntil(() -> true, 0);
    }
}
