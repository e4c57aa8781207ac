/*
 * Robolectric tests that drive the main screen against a fake server whose JSON data
 * (server.data()) each test edits, under that object's lock, before starting any screen. They
 * check the menu built from the server's function list, where each entry leads, how functions are
 * filtered and ordered into cards, the unread-message badge, and the three version-update paths:
 * optional, forced and up to date. AppTestBase starts the app and logs in. ScreenDriver.idleUntil
 * waits for each asynchronous answer up to a limit in milliseconds and reports whether the
 * condition came true.
 */
package com.cylavik.eq.student.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.TestApp;
import com.cylavik.eq.student.feature.common.MenuWebViewActivity;
import com.cylavik.eq.student.feature.course_table.CourseTableActivity;
import com.cylavik.eq.student.feature.intelligent_teaching.AssessmentScoreActivity;
import com.cylavik.eq.student.feature.online_teaching.OTClassworkActivity;
import com.cylavik.eq.student.feature.online_teaching.OTExerciseActivity;
import com.cylavik.eq.student.feature.online_teaching.OTOnlineExamActivity;
import com.cylavik.eq.student.model.base.FunctionModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The main menu, the version update, and the menu's grouping rules. */
@Config(qualifiers = "h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainJobsTest extends AppTestBase {

    /**
     * The whole menu as visible text, one label per line, with each card title followed by its
     * entries. The check needs it as one contiguous block, so both the order and the set of lines
     * matter.
     */
    private static final String MENU = "我的学习\n我的课表\n我的课程\n课程成绩\n综合测评\n实验成绩\n公开课\n"
            + "在线教学\n我的作业\n在线练习\n在线考试\n课堂提问记录\n校园生活\n签到\n我组织的项目\n我参加的项目\n通知公告\n";

    @Test
    public void menuShowsServerFunctionsWithIconsAndUnreadCount() {
        MainActivity main = startLoggedIn();
        // The menu is filled from a server reply, so the test waits for the block to appear
        // instead of reading the screen at once.
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(main).contains(MENU), 5000));
        String text = ScreenDriver.visibleText(main);
        // The personal-centre entries, which are in the server's list, must not show up in the
        // menu.
        for (String personal : new String[]{"个人中心", "修改账号", "修改密码", "编辑资料"}) {
            assertFalse(personal, text.contains(personal));
        }
        // 每个功能的图标都从服务器取到
        List<Uri> icons = new ArrayList<>();
        // Each access to the fake server's data in these tests takes this same lock.
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("functions")) {
                JsonObject f = e.getAsJsonObject();
                int parent = f.get("ParentID").getAsInt();
                // Rows whose ParentID is -1 or 111 are left out. Each remaining row should have
                // its icon URL, App.getAppIconPath() plus AppIcon, fetched by the screen.
                if (parent != -1 && parent != 111) icons.add(Uri.parse(App.getAppIconPath() + f.get("AppIcon").getAsString()));
            }
        }
        // 14 matches the entries in MENU under its three card titles: 6 + 4 + 4.
        assertEquals(14, icons.size());
        for (Uri icon : icons) {
            // Finding the icon in Fresco's bitmap memory cache shows it was downloaded and
            // decoded, not merely requested.
            assertTrue(icon.toString(), ScreenDriver.idleUntil(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(icon), 5000));
        }
        // The entry that only shows a toast when tapped (next test) has its container dimmed to
        // alpha 0.5.
        assertEquals(0.5f, ((View) ScreenDriver.findText(main, "课堂提问记录").getParent()).getAlpha(), 0f);
        // 未读数是另一个请求的答复：等它到
        TextView badge = main.findViewById(R.id.unread_message_count);
        // The badge comes from a separate request, so it gets a longer wait. It must be both
        // visible and show the server's unread count.
        assertTrue(ScreenDriver.idleUntil(() -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()), 10000));
    }

    @Test
    public void menuEntriesOpenTheirScreensOrSayInDevelopment() {
        MainActivity main = startLoggedIn();
        // open() clicks the label and returns the screen it started.
        assertTrue(open(main, "我的课表") instanceof CourseTableActivity);
        // Each route row holds the label to click, the activity class it must start, and the
        // FunctionCode expected in the FunctionModel passed as the "menu" extra.
        Object[][] routes = {{"综合测评", AssessmentScoreActivity.class, "M418"}, {"我的作业", OTClassworkActivity.class, "M437"},
                {"在线练习", OTExerciseActivity.class, "M436"}, {"在线考试", OTOnlineExamActivity.class, "M438"},
                {"通知公告", MenuWebViewActivity.class, "M425"}};
        for (Object[] route : routes) {
            ScreenDriver.clickText(main, (String) route[0]);
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the activity its own click started.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            assertEquals(route[2], ((FunctionModel) next.getSerializableExtra("menu")).getFunctionCode());
        }
        ScreenDriver.clickText(main, "课堂提问记录");
        // The in-development entry only shows a toast. A null next activity shows it started
        // nothing, because the loop above already drained the earlier intents.
        assertEquals("功能正在开发中，敬请期待！", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** getShowFunctionList: cards and entries sorted, 不限 entries kept, other platforms, other user types and orphans dropped, nothing doubled on resume. */
    @Test
    public void menuGroupingRules() {
        // These edits change sort numbers, set platform and user-type flags on four functions, and
        // add a row under ParentID 413. The menu checked below reflects all of them: the
        // online-teaching card comes first, 我的课表 moves to the end of its card, and four labels
        // disappear.
        synchronized (server.data()) {
            function("M430").addProperty("SortNum", 0);
            function("M413").addProperty("SortNum", 9);
            function("M419").addProperty("ForPlatform", 0);
            function("M415").addProperty("ForUserType", 0);
            function("M416").addProperty("ForUserType", 1);
            function("M420").addProperty("ForPlatform", 1);
            // The new row is copied from M441 so it has every field the app reads. Only its ID,
            // name and parent change, and the final check expects it to be absent.
            JsonObject child = function("M441").deepCopy();
            child.addProperty("FunctionID", 4131);
            child.addProperty("FunctionName", "课表导出");
            child.addProperty("ParentID", 413);
            server.data().getAsJsonArray("functions").add(child);
        }
        // The test logs in through the UI rather than with startLoggedIn, so MainActivity can be
        // built under an ActivityController that can pause and resume it.
        Activity login = start();
        ScreenDriver.click(login.findViewById(R.id.login_eq));
        ((EditText) login.findViewById(R.id.login_name)).setText(USER);
        ((EditText) login.findViewById(R.id.pwd)).setText(PASSWORD);
        ScreenDriver.click(login.findViewById(R.id.login));
        Intent[] next = {null};
        // A one-element array lets the lambda keep the intent that login starts.
        // getNextStartedActivity would not return it a second time.
        ScreenDriver.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();

        // The expected order after the edits above: the online-teaching card before the study
        // card, and 我的课表 last in its card.
        String menu = "在线教学\n我的作业\n在线练习\n在线考试\n课堂提问记录\n我的学习\n我的课程\n课程成绩\n综合测评\n公开课\n我的课表\n";
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(main.get()).contains(menu), 5000));
        synchronized (server.data()) {
            // Marking every message read means the badge can only disappear if resuming fetches
            // the count again.
            for (JsonElement e : server.data().getAsJsonArray("messages")) e.getAsJsonObject().addProperty("ReadFlag", 1);
        }
        // Two pause/resume cycles. The check below requires the user line followed by the menu
        // exactly once, so a menu rebuilt on resume must not be appended twice.
        main.pause().resume().pause().resume();
        TextView badge = main.get().findViewById(R.id.unread_message_count);
        assertTrue(ScreenDriver.idleUntil(() -> badge.getVisibility() == View.GONE, 5000));
        String text = ScreenDriver.visibleText(main.get());
        assertTrue(text, text.startsWith("张三\n" + menu));
        for (String gone : new String[]{"实验成绩", "课表导出", "校园生活", "签到"}) {
            assertFalse(gone, text.contains(gone));
        }
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadsFromServer() {
        // Showing the login screen alone triggers the version check.
        Activity login = start();
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(login, "发现新版本") != null, 5000));
        // The fixture offers 1.1.0 against the installed 1.0, and this optional update has a
        // button to skip it.
        assertTrue(ScreenDriver.visibleText(login).contains("最新版本：1.1.0\n当前版本：1.0\n以后再说\n立即更新"));
        ScreenDriver.clickText(login, "以后再说");
        // Skipping only closes the dialog. The main screen offers the update again after login.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        MainActivity main = (MainActivity) loginEq(login, USER, PASSWORD);
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(main, "立即更新") != null, 5000));
        ScreenDriver.clickText(main, "立即更新");
        assertEquals("已在后台开始下载", toast());
        // The download id is stored per version code and name (2, "1.1.0"). The shadow
        // DownloadManager uses it to find the queued request.
        long id = CommonFunction.readVersionDownloadId(2, "1.1.0");
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(((ShadowDownloadManager) Shadow.extract(dm)).getRequest(id));
        // The APK URL is built from the test host, port 8066 and the Upload/App path with the
        // version name.
        assertEquals("http://" + TestApp.HOST + ":8066/Upload/App/eq-student-1.1.0.apk", request.getUri().toString());
    }

    @Test
    public void forcedUpdateCannotBeSkipped() {
        synchronized (server.data()) {
            // UpdateStatus 3 makes the update forced: the dialog is not cancelable and has no skip
            // button.
            server.data().getAsJsonObject("version").addProperty("UpdateStatus", 3);
        }
        Activity login = start();
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(login, "发现新版本，请先更新后再使用") != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(ScreenDriver.findText(login, "以后再说"));
        ScreenDriver.clickText(login, "立即更新");
        // After the tap the forced dialog stays on screen and shows the download-in-progress
        // message instead of letting the user through.
        assertTrue(ScreenDriver.visibleText(login).contains("新版本正在下载中，请耐心等待..."));
    }

    @Test
    public void currentVersionNeedsNoUpdate() {
        synchronized (server.data()) {
            // VersionCode 1 equals the installed version, so no update is offered.
            server.data().getAsJsonObject("version").addProperty("VersionCode", 1);
        }
        // A stale download id of 7 is saved for the current version. The check below expects it to
        // be cleared to -1.
        CommonFunction.saveVersionDownloadId(1, "1.0", 7);
        Activity login = start();
        // 不更新：清除本版本的下载记录，不提示
        assertTrue(ScreenDriver.idleUntil(() -> CommonFunction.readVersionDownloadId(1, "1.0") == -1, 5000));
        assertNull(ScreenDriver.findText(login, "发现新版本"));
    }

    /**
     * Returns the live server object, so changes made through it alter what the server sends.
     * Callers hold the data lock. A missing code fails the test with the code as the message.
     */
    private JsonObject function(String code) {
        for (JsonElement e : server.data().getAsJsonArray("functions")) {
            if (code.equals(e.getAsJsonObject().get("FunctionCode").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(code);
    }

    /**
     * The toast text is read from the R.id.text view inside the toast's own view. This returns
     * null when no toast has been shown.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.text)).getText().toString();
    }
}
