/*
 * Walks the my-course feature on the shared test server. It covers the course list by semester and
 * search, every course-detail row, the teaching-unit picker and its material lists, learning
 * records from opening a document or watching a video, and the material-row rules in `MCUtils`.
 * Tests that need extra data change `server.data()` under its lock before the first screen opens,
 * then navigate with `ScreenDriver`, `open` and `waitFor`. Robolectric does not hand activity
 * results back by itself, so `returnTo` passes a finished screen's result to its parent by hand.
 */
package com.cylavik.eq.student.feature.my_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.feature.common.TransWebViewActivity;
import com.cylavik.eq.student.feature.common.WebViewActivity;
import com.cylavik.eq.student.feature.intelligent_teaching.CourseScoreDetailActivity;
import com.cylavik.eq.student.feature.online_teaching.OTClassworkActivity;
import com.cylavik.eq.student.feature.online_teaching.OTExamScoreActivity;
import com.cylavik.eq.student.feature.online_teaching.OTExerciseExamExamActivity;
import com.cylavik.eq.student.feature.online_teaching.OTExercisePracticeAnswerActivity;
import com.cylavik.eq.student.feature.online_teaching.OTOnlineExamActivity;
import com.cylavik.eq.student.model.feature.my_course.CourseTeachMaterialDtlModel;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pl.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My courses, course detail, teaching units and materials, a document, a video. */
public class MyCourseJobsTest extends AppTestBase {

    private Activity openMyCourses() {
        // Waits for a course known to be in the default semester, so callers start from a loaded
        // list.
        Activity mc = open(startLoggedIn(), "我的课程");
        waitFor(mc, "大学英语");
        return mc;
    }

    private Activity openUnits() {
        // Opens course "高等数学", then its teaching-unit row, and waits for a document of the first
        // released unit.
        Activity unit = open(open(openMyCourses(), "高等数学"), "教学单元");
        waitFor(unit, "函数与极限教案.docx");
        return unit;
    }

    @Test
    public void myCoursesFollowTheChosenSemesterAndTheSearch() {
        Activity mc = openMyCourses();
        // Each course row shows its timetable text built from day, periods, room and weeks.
        assertTrue(ScreenDriver.visibleText(mc).contains("周一 第1-2节 教一楼101【1-16周】"));

        search(mc, "英语");
        // The result of this wait is not checked; the next line checks that the match is still
        // shown.
        ScreenDriver.idleUntil(() -> !ScreenDriver.visibleText(mc).contains("高等数学"), 10000);
        assertTrue(ScreenDriver.visibleText(mc).contains("大学英语"));
        search(mc, "物理");
        // A search with no match shows the "没有找到结果" text instead of an empty list.
        waitFor(mc, "没有找到结果");

        ScreenDriver.click(mc.findViewById(R.id.select_info));
        // Row 1 of the wheel is another semester. The checks after it show that switching
        // semesters reloads the list, updates the label and clears the search box.
        pickInWheel(1);
        waitFor(mc, "数据结构");
        assertEquals("2024-2025学年第一学期", ((TextView) mc.findViewById(R.id.select_text)).getText().toString());
        assertEquals("", ((EditText) mc.findViewById(R.id.search_text)).getText().toString());
        assertFalse(ScreenDriver.visibleText(mc).contains("大学英语"));
    }

    @Test
    public void everyRowOfTheCourseDetailOpensItsScreen() {
        Activity mc = openMyCourses();
        Activity detail = open(mc, "大学英语");
        assertTrue(ScreenDriver.visibleText(detail).contains("91分"));
        // Each entry pairs a row label with the activity class that tapping it must open.
        Object[][] rows = {
                {"教学单元", MCTeachUnitActivity.class}, {"在线答疑", MCAskQuestionActivity.class},
                {"课程成绩", CourseScoreDetailActivity.class}, {"课堂提问", TransWebViewActivity.class},
                {"通知公告", WebViewActivity.class}, {"课堂作业", OTClassworkActivity.class},
                {"在线考试", OTOnlineExamActivity.class}, {"试卷成绩", OTExamScoreActivity.class},
                {"单题练习", OTExercisePracticeAnswerActivity.class}, {"模拟考试", OTExerciseExamExamActivity.class}};
        RecyclerView list = detail.findViewById(R.id.course_content);
        // The adapter must hold exactly these rows, so adding or removing a detail row fails here
        // until the table is updated.
        assertEquals(rows.length, list.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            // Scrolling makes the RecyclerView bind the row before its text is searched for.
            list.scrollToPosition(i);
            String row = (String) rows[i][0];
            ScreenDriver.idleUntil(() -> ScreenDriver.findText(detail, row) != null, 2000);
            // The row label doubles as the failure message, so a mismatch names the row.
            assertEquals(row, rows[i][1], open(detail, row).getClass());
        }

        // 未发布成绩的课程：点成绩行只提示
        Activity unreleased = open(mc, "高等数学");
        assertTrue(ScreenDriver.visibleText(unreleased).contains("未发布"));
        ScreenDriver.clickText(unreleased, "课程成绩");
        // Tapping the score row of a course without released scores opens no screen within 500 ms.
        // It only shows the notice checked next.
        assertNull(ScreenDriver.nextScreen(500));
        assertTrue(ScreenDriver.visibleText(unreleased).contains("该课程未发布成绩！"));
    }

    @Test
    public void teachUnitsBindTheFirstReleasedUnitAndThePickerSwitchesUnits() {
        synchronized (server.data()) {
            JsonArray units = server.data().getAsJsonArray("teachUnits");
            // The first unit becomes unreleased, so the screen must bind the next released unit in
            // sort order.
            units.get(0).getAsJsonObject().addProperty("ReleaseFlag", 0);
            // 数据里排在最前，按模块、单元排序后却在最后
            JsonArray reordered = new JsonArray();
            reordered.add(json("{SemesterID:'2024-2025-2',CourseID:11,SyllabusTeachUnitID:204,UnitName:'第四章 微分方程',SortNUM:2,"
                    + "SyllabusTeachModuleID:32,ModuleName:'模块二 进阶',ModuleSortNUM:2,ReleaseFlag:1}"));
            reordered.addAll(units);
            server.data().add("teachUnits", reordered);
            JsonArray materials = server.data().getAsJsonArray("materials");
            // Shared JSON prefix for four materials of unit 204. Each `add` appends the ID, name,
            // types and `SortNUM`, then closes the object.
            String m = "{SemesterID:'2024-2025-2',CourseID:11,SyllabusTeachUnitID:204,AttachmentSetID:3004,CourseTeachMaterialUnitID:4004,"
                    + "CreateTime:'2026-01-01 00:00:00',QuoteTime:'2026-01-01 00:00:00',FileFullPath:'{BASE}/Upload/Material/x',";
            // `MaterialType` 3 with `SortNUM` 1 must still come after `MaterialType` 1 with
            // `SortNUM` 2, which shows that type sorts before number.
            materials.add(json(m + "AttachmentSetDID:341,AttachmentName:'实验指导.docx',AttachmentType:3,MaterialType:3,SortNUM:1}"));
            materials.add(json(m + "AttachmentSetDID:342,AttachmentName:'理论讲义.docx',AttachmentType:3,MaterialType:1,SortNUM:2}"));
            materials.add(json(m + "AttachmentSetDID:343,AttachmentName:'微分方程.pptx',AttachmentType:4,MaterialType:6,SortNUM:1}"));
            materials.add(json(m + "AttachmentSetDID:344,AttachmentName:'习题.zip',AttachmentType:6,MaterialType:5,SortNUM:1}"));
        }
        Activity unit = open(open(openMyCourses(), "高等数学"), "教学单元");
        waitFor(unit, "导数与微分教案.docx");
        // The header is built from the sort numbers and names. Module sort 1 "模块一 基础" with unit
        // sort 2 gives "模块1 模块一 基础 - 第2单元 第二章 导数与微分".
        assertEquals("模块1 模块一 基础 - 第2单元 第二章 导数与微分", text(unit, R.id.module_unit_name));

        ScreenDriver.click(unit.findViewById(R.id.module_unit));
        Activity chooser = ScreenDriver.nextScreen(5000);
        assertTrue(chooser instanceof MCChooseTeachUnitActivity);
        String units = ScreenDriver.visibleText(chooser);
        // `before` checks order on the chooser's text: the unreleased unit carries an "[未发布]"
        // prefix, and unit 204 comes last under module 2. The whole text is the failure message.
        assertTrue(units, before(units, "[未发布]第1单元 第一章 函数与极限", "第2单元 第二章 导数与微分")
                && before(units, "第2单元 第二章 导数与微分", "模块2 模块二 进阶") && before(units, "模块2 模块二 进阶", "第2单元 第四章 微分方程"));
        ScreenDriver.clickText(chooser, "[未发布]第1单元 第一章 函数与极限");
        // Tapping an unreleased unit leaves the chooser open.
        assertFalse(chooser.isFinishing());
        ScreenDriver.clickText(chooser, "第2单元 第四章 微分方程");
        // Choosing a released unit finishes the chooser, and its result is handed back so the unit
        // screen switches to unit 204.
        returnTo(unit, chooser);
        waitFor(unit, "理论讲义.docx");
        assertEquals("模块2 模块二 进阶 - 第2单元 第四章 微分方程", text(unit, R.id.module_unit_name));
        String shown = ScreenDriver.visibleText(unit);
        // 教案按类型（理论、实践、实验）再按序号；视频为空
        assertTrue(shown, before(shown, "理论讲义.docx", "实验指导.docx") && shown.contains("课件\n微分方程.pptx")
                && shown.contains("视频\n暂无数据") && shown.contains("其他资料\n习题.zip") && !shown.contains("导数与微分教案"));

        ScreenDriver.click(unit.findViewById(R.id.unit_info));
        Activity info = ScreenDriver.nextScreen(10000);
        // The unit-info screen gets a URL whose query names the chosen unit's ID.
        assertTrue(info.getIntent().getStringExtra("url").contains("syllabusTeachUnitID=204"));
        Object[][] buttons = {{R.id.unit_classwork, OTClassworkActivity.class}, {R.id.unit_question, MCAskQuestionActivity.class},
                {R.id.unit_practice, OTExercisePracticeAnswerActivity.class}};
        // The started screens are not closed, so `nextScreen` must report the newest screen after
        // each tap.
        for (Object[] b : buttons) {
            ScreenDriver.click(unit.findViewById((Integer) b[0]));
            assertEquals(b[1], ScreenDriver.nextScreen(10000).getClass());
        }
    }

    @Test
    public void readingADocumentRecordsLearningByItsType() {
        synchronized (server.data()) {
            // An extra zip for unit 201 carries no `LearningFlag` or `FinishedFlag`, so `flag`
            // reads both as 0 until the server sets them.
            server.data().getAsJsonArray("materials").add(json("{SemesterID:'2024-2025-2',CourseID:11,SyllabusTeachUnitID:201,"
                    + "AttachmentSetDID:309,AttachmentSetID:3001,CourseTeachMaterialUnitID:4001,AttachmentName:'例题.zip',"
                    + "AttachmentType:6,MaterialType:5,SortNUM:9,FileFullPath:'{BASE}/Upload/Material/309.zip',QuoteTime:'2026-01-01 00:00:00'}"));
        }
        Activity unit = openUnits();
        Activity doc = open(unit, "函数与极限教案.docx");
        assertTrue(doc instanceof MCWebViewActivity);
        assertEquals("函数与极限教案.docx", text(doc, R.id.page_title));
        com.tencent.smtt.sdk.WebView web = doc.findViewById(R.id.web_view);
        // The document is loaded from the test host on port 8066 with the material's path,
        // "/Upload/Material/301.docx".
        assertEquals("http://" + com.cylavik.eq.student.TestApp.HOST + ":8066/Upload/Material/301.docx", web.getUrl());
        pageFinished(web);
        // When the page finishes loading, a required document is recorded as learned
        // (`LearningFlag` 1) but not finished.
        ScreenDriver.idleUntil(() -> flag(301, "LearningFlag") == 1, 10000);
        assertEquals(0, flag(301, "FinishedFlag"));
        doc.onBackPressed();
        returnTo(unit, doc);

        Activity zip = open(unit, "例题.zip");
        pageFinished(zip.findViewById(R.id.web_view));
        // For the zip, loading the page sets `FinishedFlag` straight away. The result is one
        // status per material type.
        ScreenDriver.idleUntil(() -> flag(309, "FinishedFlag") == 1, 10000);
        zip.onBackPressed();
        returnTo(unit, zip);
        ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(unit).contains("例题.zip\n已学完"), 10000);
        // After returning, the rows show the server's new state: "必读" with "已阅读" for the document
        // and "已学完" for the zip.
        assertTrue(ScreenDriver.visibleText(unit).contains("函数与极限教案.docx\n必读\n已阅读"));
        assertTrue(ScreenDriver.visibleText(unit).contains("例题.zip\n已学完"));
    }

    @Test
    public void watchingAVideoResumesSavesHistoryAndRecordsLearning() {
        synchronized (server.data()) {
            // A saved position of 20 seconds for this video, which playback must resume from.
            server.data().getAsJsonObject("videoHistory").addProperty("vod-1001", 20);
        }
        Activity unit = openUnits();
        Activity video = leaveAtEnd(open(unit, "极限概念讲解.mp4")); // 离开（onStop）前一直存进度
        assertTrue(video instanceof MCVideoPlayerActivity);
        // 播放凭证到手、准备好后，移动网络下先提示，点击后播放
        ScreenDriver.idleUntil(() -> ScreenDriver.findText(video, "当前为移动网络\n点击继续播放") != null, 10000);
        synchronized (server.data()) {
            // Resets the position to -1, so the first save after playback starts can be told apart
            // by `history() >= 0`.
            server.data().getAsJsonObject("videoHistory").addProperty("vod-1001", -1);
        }
        ScreenDriver.clickText(video, "当前为移动网络\n点击继续播放");
        // 替身播放器的视频长 60 秒：从上次的 20 秒续播，每秒存一次进度；看到 90% 即学完。
        // 播放按 looper 时钟走（idleUntil 每轮 100 ms），存进度按墙上时钟：查第一次存的进度，
        // 不是另一个答复（学习记录）到达时已存到的进度
        int[] first = {-1};
        // The one-element array lets the lambda keep the last value it read, which is the first
        // saved position.
        ScreenDriver.idleUntil(() -> (first[0] = history()) >= 0, 10000);
        assertTrue("saved " + first[0], first[0] >= 20 && first[0] < 40);
        ScreenDriver.idleUntil(() -> flag(303, "LearningFlag") == 1, 10000);
        assertEquals(0, flag(303, "FinishedFlag"));
        // 还要播 34 秒 looper 时间：忙碌的机器上每秒墙上时间推进得少
        ScreenDriver.idleUntil(() -> flag(303, "FinishedFlag") == 1, 60000);
        // Finishing takes 90% of the 60 s video, 54 s, so a position saved at or after 45 s is
        // expected by then.
        assertTrue("saved " + history(), history() >= 45);

        video.onBackPressed();
        // The result tells the unit screen the video's row index, "0", when the player closes.
        assertEquals("0", shadowOf(video).getResultIntent().getStringExtra("attachment_index"));
        returnTo(unit, video);
        ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(unit).contains("极限概念讲解.mp4\n必读\n已学完"), 10000);
        assertTrue(ScreenDriver.visibleText(unit).contains("极限概念讲解.mp4\n必读\n已学完"));
    }

    // ------------------------------------------------------------------ rules (MCUtils)

    @Test
    public void materialRowShowsStatusByFinishedThenLearnedAndIconByType() {
        // The status cases show the order of precedence. `FinishedFlag` 1 gives "已学完", except for
        // a video with `VodVideoPlayFlag` 0, which gives "处理中". Learned gives "已观看" for video and
        // "已阅读" otherwise. Anything else gives "待观看" or "待阅读".
        String[][] cases = {
                // MaterialType, AttachmentType, LearningFlag, FinishedFlag, VodVideoPlayFlag -> status, icon
                {"1", "3", "1", "1", "0", "已学完", "word"}, {"2", "3", "1", "0", "0", "已阅读", "word"},
                {"3", "3", "0", "0", "0", "待阅读", "word"}, {"6", "4", "0", "0", "0", "待阅读", "ppt"},
                {"4", "9", "1", "0", "1", "已观看", "video"}, {"4", "9", "0", "0", "1", "待观看", "video"},
                {"4", "9", "1", "1", "1", "已学完", "video"}, {"4", "9", "1", "1", "0", "处理中", "video"},
                {"5", "7", "0", "0", "0", "待阅读", "zip"}, {"5", "5", "0", "0", "0", "待阅读", "pdf"},
                {"5", "2", "0", "0", "0", "待阅读", "excel"}, {"5", "1", "0", "0", "0", "待阅读", "txt"},
                {"5", "10", "0", "0", "0", "待阅读", "other"}, {"0", "3", "0", "0", "0", "待阅读", null}};
        // One inflated row is reused for every case, so each bind must overwrite the previous one,
        // including clearing the icon for the last case.
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.mc_teach_unit_rv_material, null);
        for (String[] c : cases) {
            // Gson builds the model from a JSON string of the case's numbers. `MustReadFlag` is
            // always 1.
            CourseTeachMaterialDtlModel m = GsonUtil.getGson().fromJson("{MaterialType:" + c[0] + ",AttachmentType:" + c[1]
                    + ",LearningFlag:" + c[2] + ",FinishedFlag:" + c[3] + ",VodVideoPlayFlag:" + c[4] + ",MustReadFlag:1}",
                    CourseTeachMaterialDtlModel.class);
            MCUtils.bindMaterial(RuntimeEnvironment.getApplication(), row, m);
            String what = String.join(",", c);
            assertEquals(what, c[5], ((TextView) row.findViewById(R.id.learning_status)).getText().toString());
            ImageView icon = row.findViewById(R.id.material_icon);
            // The shadow reports which resource the drawable came from. No drawable counts as 0.
            int res = icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
            // The expected resource is looked up by name, "ico_material_" plus the icon word. A
            // null icon expects 0.
            assertEquals(what, c[6] == null ? 0 : RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier("ico_material_" + c[6], "drawable", RuntimeEnvironment.getApplication().getPackageName()), res);
        }
    }

    // ------------------------------------------------------------------ helpers

    private int flag(int attachmentSetDID, String field) {
        synchronized (server.data()) {
            for (com.google.gson.JsonElement e : server.data().getAsJsonArray("materials")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("AttachmentSetDID").getAsInt() == attachmentSetDID) return o.has(field) ? o.get(field).getAsInt() : 0;
            }
        }
        return -1;
    }

    private int history() {
        synchronized (server.data()) {
            // Reads the saved position of "vod-1001", the only video key these tests seed.
            return server.data().getAsJsonObject("videoHistory").get("vod-1001").getAsInt();
        }
    }

    /**
     * Both strings must be present: a missing `b` gives `indexOf` -1, so `before("xy", "x", "z")`
     * is false.
     */
    private static boolean before(String s, String a, String b) {
        return s.contains(a) && s.indexOf(a) < s.indexOf(b);
    }

    private static JsonObject json(String s) {
        // Gson's `parseString` is lenient, so the seed strings may use unquoted keys and single
        // quotes.
        return JsonParser.parseString(s).getAsJsonObject();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitFor(Activity a, String text) {
        // Polls the screen's visible text for up to 10 s and fails, naming the text, if it never
        // appears.
        assertTrue("'" + text + "' not shown", ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(a).contains(text), 10000));
    }

    private static void search(Activity a, String text) {
        EditText box = a.findViewById(R.id.search_text);
        box.setText(text);
        // Setting the text alone does not search; the search key action starts it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The web engine (no page rendering here) reports the page loaded. */
    private static void pageFinished(com.tencent.smtt.sdk.WebView web) {
        // The wrapper's `getView()` returns the platform `WebView` inside it, whose shadow holds
        // the client the screen registered.
        android.webkit.WebView engine = (android.webkit.WebView) web.getView();
        shadowOf(engine).getWebViewClient().onPageFinished(engine, web.getUrl());
        // A zero-length idle pass lets queued main-thread work from the callback run before the
        // test continues.
        ScreenDriver.idleUntil(() -> true, 0);
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void returnTo(Activity parent, Activity child) {
        // The child must already have called `finish()`. Its intent is passed back as the request,
        // with the result code and data it set.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Turns the wheel of the open bottom dialog to the row and taps its confirm button. */
    private static void pickInWheel(int row) {
        Dialog d = ShadowDialog.getLatestDialog();
        // `find` searches the dialog's views depth first for the first `WheelView`. `setDefault`
        // selects the row.
        find(d.getWindow().getDecorView(), WheelView.class).setDefault(row);
        View text = d.findViewById(R.id.btn_confirm_text);
        // The dialog shows either a text or an icon confirm button, so whichever is visible is
        // tapped.
        ScreenDriver.click(text != null && text.isShown() ? text : d.findViewById(R.id.btn_confirm_icon));
    }

    /**
     * Depth-first pre-order search that returns the first view of the class, or null when none
     * matches.
     */
    private static <T> T find(View v, Class<T> c) {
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
