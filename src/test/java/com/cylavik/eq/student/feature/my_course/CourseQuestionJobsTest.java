/*
 * Robolectric tests of a course's question-and-answer screen against a fake server, reached
 * through the main menu by openQuestions. They cover the public and personal question lists
 * (refresh, search, revoke, delete, unit filter), asking or editing a question with a picture, the
 * gallery viewer, and answer audio playback. Tests seed or inspect the server's askQuestions array
 * under its lock, using the question helpers. Results of screens started for a result are handed
 * back by hand with receiveResult, so the list reloads the way it would on a device.
 */
package com.cylavik.eq.student.feature.my_course;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayerFactory;
import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.TestApp;
import com.cylavik.eq.student.feature.common.GalleryViewerActivity;
import com.cylavik.eq.student.support.audio.AudioViewer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;

import javax.imageio.ImageIO;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;

/** A course's questions and answers, asking a question with a picture, and the gallery viewer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseQuestionJobsTest extends AppTestBase {

    @Test
    public void questionListsRefreshRevokeAndDelete() {
        Activity qa = openQuestions();
        String text = ScreenDriver.visibleText(qa);
        assertTrue(text.contains("极限的ε-δ定义应该怎么理解？"));
        assertTrue(text.contains("可以理解为：只要 x 足够接近 a"));
        // Question 5002 is a draft and must stay off the public list.
        assertFalse("another student's draft or my draft is not public", text.contains("导数的几何意义是什么？"));

        // A classmate asks meanwhile; pulling the public list down shows it.
        synchronized (server.data()) {
            // The new question is copied from 5004 so it has every field. It gets a new ID, no
            // answer (AnswerQuestionID 0) and a submit time of now.
            JsonObject q = question(5004).deepCopy();
            q.addProperty("AskQuestionID", 5009);
            q.addProperty("QuestionContent", "洛必达法则什么时候能用？");
            q.addProperty("AnswerQuestionID", 0);
            q.addProperty("AskSubmitTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            server.data().getAsJsonArray("askQuestions").add(q);
        }
        ((SmartRefreshLayout) qa.findViewById(R.id.common_question_refresh)).autoRefresh();
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(qa).contains("洛必达法则什么时候能用？"), 10000));

        // Searching finds a question by its answer too.
        EditText box = qa.findViewById(R.id.search_text);
        // The search term appears only in the answer text of the limit question, so that question
        // must stay while the newly added one drops out.
        box.setText("任意小");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ScreenDriver.idleUntil(() -> !ScreenDriver.visibleText(qa).contains("洛必达法则"), 10000));
        assertTrue(ScreenDriver.visibleText(qa).contains("极限的ε-δ定义应该怎么理解？"));

        // My questions: revoke the one waiting for a reply; it comes back as a draft.
        ScreenDriver.clickText(qa, "我的提问");
        // Revoking needs a confirmation. The revoked question comes back as a draft, giving two
        // edit buttons: the existing draft plus this one.
        ScreenDriver.clickText(qa, "撤回");
        ScreenDriver.clickText(qa, "确定");
        assertTrue(ScreenDriver.idleUntil(() -> countText(qa, "编辑") == 2, 10000));
        // The server now holds 5003 with AskStatus 1, the draft status. Submitted questions in
        // these tests have 2.
        assertEquals(1, question(5003).get("AskStatus").getAsInt());
        assertNull("no submitted question left to revoke", ScreenDriver.findText(qa, "撤回"));

        // Delete the first draft.
        ScreenDriver.clickText(qa, "删除");
        ScreenDriver.clickText(qa, "确定");
        assertTrue(ScreenDriver.idleUntil(() -> countText(qa, "编辑") == 1, 10000));
        assertNull(question(5002));
        assertFalse(ScreenDriver.visibleText(qa).contains("导数的几何意义是什么？"));
    }

    @Test
    public void askQuestionWithPictureUploadsItAndShowsIt() throws Exception {
        Activity qa = openQuestions();
        // The ask button is the first child of the title bar's right area.
        ScreenDriver.click(((ViewGroup) qa.findViewById(R.id.page_right)).getChildAt(0));
        Activity edit = ScreenDriver.nextScreen(10000);
        assertTrue(edit instanceof MCAskQuestionEditActivity);
        ((EditText) edit.findViewById(R.id.question_content)).setText("间断点有哪几类？");

        // The "+" cell asks for the camera and storage, then opens the picker; the user picks a photo.
        ScreenDriver.click(edit.findViewById(R.id.add));
        assertTrue(RxGalleryFinal.isGalleryOpen());
        MediaBean photo = new MediaBean();
        photo.setId(7);
        photo.setOriginalPath(photo(120, 80).getPath());
        RxGalleryFinal.supplyImages(Collections.singletonList(photo));
        // The condition is already true and the wait is zero, so this only runs queued main-thread
        // work and the picked photo gets bound.
        ScreenDriver.idleUntil(() -> true, 0);
        assertNotNull("the picked photo is shown", edit.findViewById(R.id.image));

        ScreenDriver.click(edit.findViewById(R.id.submit));
        // Submitting includes the image upload, so the wait is longer.
        assertTrue(ScreenDriver.idleUntil(edit::isFinishing, 20000));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        JsonObject asked = question("间断点有哪几类？");
        // The new question is saved as submitted (AskStatus 2) with exactly one image entry.
        assertEquals(2, asked.get("AskStatus").getAsInt());
        JsonArray images = asked.getAsJsonArray("AskImageJson");
        assertEquals(1, images.size());
        String name = images.get(0).getAsJsonObject().get("ImageName").getAsString();
        // The photo reached the server: it serves it back as a JPEG of the picked size.
        java.awt.image.BufferedImage img = ImageIO.read(new URL(base() + "/Upload"
                + asked.get("AskImageFolderPath").getAsString() + name));
        assertEquals(120, img.getWidth());
        assertEquals(80, img.getHeight());

        // Back on the list, my questions are reloaded with the new one.
        shadowOf(qa).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        ScreenDriver.clickText(qa, "我的提问");
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(qa).contains("间断点有哪几类？"), 10000));
    }

    @Test
    public void galleryViewerOpensAtTheTappedPicturePagesAndClosesOnTap() {
        // Two answer images are attached to 5001, with SortNum 1 and 2, so the viewer has two
        // pages.
        synchronized (server.data()) {
            JsonObject q = question(5001);
            JsonArray images = new JsonArray();
            for (int i = 1; i <= 2; i++) {
                JsonObject img = new JsonObject();
                img.addProperty("ImageGalleryDID", i);
                img.addProperty("ImageName", "a" + i + ".jpg");
                img.addProperty("SortNum", i);
                images.add(img);
            }
            q.add("AnswerImageJson", images);
        }
        Activity qa = openQuestions();
        // The search goes to the shown answer-image area first and then to its grid, so cells from
        // hidden or recycled rows are skipped.
        ViewGroup cells = shown(shown(qa.getWindow().getDecorView(), R.id.answer_image), R.id.imi_image);
        // The second cell is tapped, so the viewer must open at page 2 of 2.
        ScreenDriver.click(cells.getChildAt(1).findViewById(R.id.image));
        Activity viewer = ScreenDriver.nextScreen(10000);
        assertTrue(viewer instanceof GalleryViewerActivity);
        // This condition never holds, so the call simply idles for 500 ms while the pager settles.
        ScreenDriver.idleUntil(() -> false, 500);
        assertEquals("2", ((TextView) viewer.findViewById(R.id.current)).getText().toString());
        assertEquals("2", ((TextView) viewer.findViewById(R.id.total)).getText().toString());

        // Swiping back a page shows the first picture's number.
        RecyclerView pager = viewer.findViewById(R.id.image);
        // Scrolling left by one page width moves to the first picture, and the counter must
        // follow.
        pager.scrollBy(-pager.getWidth(), 0);
        ScreenDriver.idleUntil(() -> false, 300);
        assertEquals("1", ((TextView) viewer.findViewById(R.id.current)).getText().toString());

        // A tap on the picture closes the viewer.
        View photo = pager.getChildAt(0).findViewById(R.id.image);
        // A down and an up 50 ms apart at the same point make a tap on the photo.
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(ScreenDriver.idleUntil(viewer::isFinishing, 3000));
    }

    /** A teacher's spoken answer plays when tapped and stops at its end. */
    @Test
    public void answerAudioPlaysToItsEnd() {
        Activity qa = openQuestions();
        // A test hook of AliPlayerFactory gives the clip a 2-second duration so playback can end
        // within the wait. The finally block resets it to 0 so other tests are unaffected.
        AliPlayerFactory.knownDurationMs = 2000; // what the VOD service tells the player
        try {
            // The clip is found by its duration label, and its play icon sits in the same parent.
            TextView clip = ScreenDriver.findText(qa, "35\"");
            ImageView icon = ((View) clip.getParent()).findViewById(R.id.play);
            ScreenDriver.click(clip);
            // The icon's animation runs while the clip plays and stops when playback reaches the
            // end.
            assertTrue(ScreenDriver.idleUntil(() -> ((AnimationDrawable) icon.getDrawable()).isRunning(), 10000));
            assertTrue(ScreenDriver.idleUntil(() -> !((AnimationDrawable) icon.getDrawable()).isRunning(), 10000));
        } finally {
            AliPlayerFactory.knownDurationMs = 0;
        }
    }

    /** A recording viewer built without a maximum takes any number of recordings. */
    @Test
    public void audioViewerWithoutAMaximumCanAddMore() {
        Activity login = start();
        // The submit row layout is inflated only to get an answer_audio view to build the viewer
        // on.
        View row = View.inflate(login, R.layout.mc_ask_question_rv_submit, null);
        assertTrue(AudioViewer.builder(login, row.findViewById(R.id.answer_audio), AudioViewer.AudioViewerType.EDIT).build().canAddMore());
    }

    /** A draft's picture already on the server is kept (not sent again) when the draft is edited and submitted. */
    @Test
    public void editingADraftKeepsItsPictureAndSubmitsIt() throws Exception {
        // The draft's picture is uploaded straight to the server's image endpoint as a form body:
        // a folder path, a file name and the file as URL-encoded Base64. It is then listed in
        // 5002's AskImageJson, as if it had been attached earlier.
        byte[] old = Files.readAllBytes(photo(64, 48).toPath());
        HttpURLConnection c = (HttpURLConnection) new URL(base() + "/Api/Common/Common/UploadImageGallery").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("folderPath=/Image/AskQuestion/5002/&fileName_1=old.jpg&fileBase64_1="
                + URLEncoder.encode(Base64.getEncoder().encodeToString(old), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        synchronized (server.data()) {
            JsonObject img = new JsonObject();
            img.addProperty("ImageGalleryDID", 1);
            img.addProperty("ImageName", "old.jpg");
            img.addProperty("SortNum", 1);
            JsonArray images = new JsonArray();
            images.add(img);
            question(5002).add("AskImageJson", images);
        }
        Activity qa = openQuestions();
        ScreenDriver.clickText(qa, "我的提问");
        ScreenDriver.clickText(qa, "编辑");
        Activity edit = ScreenDriver.nextScreen(10000);
        EditText content = edit.findViewById(R.id.question_content);
        assertEquals("导数的几何意义是什么？", content.getText().toString());
        assertNotNull("the draft's picture is shown", edit.findViewById(R.id.image));
        content.setText("导数的几何意义是切线斜率吗？");
        ScreenDriver.click(edit.findViewById(R.id.submit));
        assertTrue(ScreenDriver.idleUntil(edit::isFinishing, 20000));

        JsonObject q = question(5002);
        assertEquals("导数的几何意义是切线斜率吗？", q.get("QuestionContent").getAsString());
        assertEquals(2, q.get("AskStatus").getAsInt());
        assertEquals("old.jpg", q.getAsJsonArray("AskImageJson").get(0).getAsJsonObject().get("ImageName").getAsString());
        // Identical bytes show the stored file was not replaced by a newly encoded copy when the
        // draft was submitted.
        try (InputStream in = new URL(base() + "/Upload/Image/AskQuestion/5002/old.jpg").openStream()) {
            assertArrayEquals(old, in.readAllBytes());
        }
        shadowOf(qa).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        // After the result is handed back, both 5002 and 5003 are submitted, so my questions show
        // two revoke buttons.
        assertTrue(ScreenDriver.idleUntil(() -> countText(qa, "撤回") == 2, 10000));
    }

    /** Both lists follow the unit picked in the unit picker, and "all units" can be picked again. */
    @Test
    public void questionListsFollowThePickedUnit() {
        Activity qa = openQuestions();
        pickUnit(qa, "第2单元 第二章 导数与微分");
        // The "#1" marker shown on the full list disappears once the list follows unit 2.
        assertTrue(ScreenDriver.idleUntil(() -> !ScreenDriver.visibleText(qa).contains("#1"), 10000));
        assertTrue(ScreenDriver.visibleText(qa).contains("模块1 模块一 基础 - 第2单元 第二章 导数与微分"));
        ScreenDriver.clickText(qa, "我的提问");
        // My questions come in a second request of the unit change: wait for its answer too.
        boolean mine = ScreenDriver.idleUntil(() -> {
            String t = ScreenDriver.visibleText(qa);
            return t.contains("导数的几何意义是什么？") && !t.contains("撤回") && !t.contains("#3");
        }, 10000);
        assertTrue(ScreenDriver.visibleText(qa), mine);

        // Picking all units again must bring back "#3", which unit 2 had filtered out.
        pickUnit(qa, "全部教学单元");
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(qa).contains("#3"), 10000));
    }

    // ---------------------------------------------------------------- helpers

    private Activity openQuestions() {
        // The path is main menu, course list, the course, then its Q&A entry. Each list loads from
        // the server, so the waits let the labels appear before they are clicked.
        Activity courses = open(startLoggedIn(), "我的课程");
        ScreenDriver.idleUntil(() -> ScreenDriver.findText(courses, "高等数学") != null, 10000);
        Activity qa = open(open(courses, "高等数学"), "在线答疑");
        assertTrue(qa instanceof MCAskQuestionActivity);
        // The list is ready once "#1" is visible.
        ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(qa).contains("#1"), 10000);
        return qa;
    }

    /**
     * The picker closes on the tap. Its result code and intent are passed back to the Q&A screen,
     * because Robolectric does not deliver them.
     */
    private static void pickUnit(Activity qa, String unit) {
        ScreenDriver.click(qa.findViewById(R.id.module_unit));
        Activity picker = ScreenDriver.nextScreen(10000);
        ScreenDriver.clickText(picker, unit);
        assertTrue(picker.isFinishing());
        shadowOf(qa).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String base() {
        return "http://" + TestApp.HOST + ":8066";
    }

    /**
     * Looks a question up by ID under the data lock. It returns the live object, or null when the
     * ID is absent, which the delete check relies on.
     */
    private JsonObject question(int id) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("askQuestions")) {
                if (e.getAsJsonObject().get("AskQuestionID").getAsInt() == id) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Unlike the ID lookup, a missing question fails the test here, because the question must
     * exist once it has been submitted.
     */
    private JsonObject question(String content) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("askQuestions")) {
                if (content.equals(e.getAsJsonObject().get("QuestionContent").getAsString())) return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no question " + content);
    }

    /** The first shown view with this id under root. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shown(View root, int id) {
        // A hidden view hides its whole subtree, so the search stops there. Children are searched
        // depth-first in order, so the first shown match wins.
        if (!root.isShown()) return null;
        if (root.getId() == id) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return (T) v;
            }
        }
        return null;
    }

    private static int countText(Activity a, String text) {
        int n = 0;
        // Only whole lines equal to the text are counted, so a label that merely contains it does
        // not count.
        for (String line : ScreenDriver.visibleText(a).split("\n")) if (line.equals(text)) n++;
        return n;
    }

    private static File photo(int w, int h) throws Exception {
        // Builds a solid-colour JPEG of the given size at quality 90 in a temporary file. It
        // serves both as a picked photo and as the bytes of an uploaded picture.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        File f = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
