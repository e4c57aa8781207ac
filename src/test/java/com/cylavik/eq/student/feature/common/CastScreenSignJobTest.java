/*
 * Drives the cast-screen sign-in screen through the app against the fake server and checks both
 * what it shows and what it writes back into the server's data. openCastScreen goes from the
 * logged-in home screen through the organised-projects list to the cast screen. project() reads
 * the first extra project from the server's JSON while holding the lock on that data. One case
 * ends sign-in by hand through the confirm dialog; the other seeds a cast that has already
 * started, with a short countdown, and waits for it to end by itself. Both cases finish by
 * checking the SignInOver flag that the app set on the server.
 */
package com.cylavik.eq.student.feature.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.TestApp;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Cast-screen sign-in of a project I organise (its Redis messages: LiveEventsJobTest).
 */
@Config(qualifiers = "h1600dp") // 主页菜单“校园生活”一栏在默认屏高之外
public class CastScreenSignJobTest extends AppTestBase {

    private Activity openCastScreen() {
        Activity organized = open(startLoggedIn(), "我组织的项目");
        // The list fills from a server reply, so the project row is awaited before it is clicked.
        ScreenDriver.idleUntil(() -> ScreenDriver.findText(organized, "校园志愿服务日") != null, 5000);
        ScreenDriver.clickText(organized, "校园志愿服务日");
        Activity cast = open(organized, "投屏签到");
        assertTrue(cast instanceof CastScreenSignActivity);
        return cast;
    }

    private JsonObject project() {
        synchronized (server.data()) {
            // The lock is reentrant, so callers that already hold it on the same data, as the
            // tests do, nest here without blocking.
            return server.data().getAsJsonArray("extraProjects").get(0).getAsJsonObject();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Before
    public void noNewVersion() {
        synchronized (server.data()) { // 主页不弹更新框（它晚到时会盖住要找的对话框）
            server.data().getAsJsonObject("version").addProperty("VersionCode", 1);
        }
    }

    @Test
    public void showsAddressAndCodeThenEndsByHand() {
        Activity cast = openCastScreen();
        // The code area appears only after the server's answer arrives, so its visibility is
        // awaited rather than checked at once.
        assertTrue(ScreenDriver.idleUntil(() -> cast.findViewById(R.id.show_code_area).isShown(), 5000));
        String code;
        synchronized (server.data()) {
            code = project().get("CastScreenCode").getAsString();
        }
        assertEquals("http://" + TestApp.HOST + ":8066/web/index.html#/castscreen", text(cast, R.id.cast_screen_url));
        // The four boxes, read in order and joined, must give back the server's code, one
        // character per box.
        assertEquals(code, text(cast, R.id.screen_code1) + text(cast, R.id.screen_code2) + text(cast, R.id.screen_code3) + text(cast, R.id.screen_code4));
        assertEquals("校园志愿服务日", text(cast, R.id.title));
        // Only the minutes are fixed here: the seconds depend on how many ticks have passed by the
        // time the text is read.
        assertTrue(ScreenDriver.idleUntil(() -> text(cast, R.id.remaining_time).startsWith("00:09:"), 5000));

        ScreenDriver.clickText(cast, "结束签到");
        ScreenDriver.clickText(cast, "确定");
        // The case waits for the screen to finish so that the end request reaches the server
        // before the flag is read.
        assertTrue(ScreenDriver.idleUntil(cast::isFinishing, 5000));
        synchronized (server.data()) {
            assertTrue(project().get("SignInOver").getAsBoolean());
        }
    }

    @Test
    public void castingAlreadyStartedShowsCodeOnlyAndEndsAtZero() {
        synchronized (server.data()) {
            project().addProperty("CastStarted", true); // 服务器答 Status 2：已开始投屏
            // A three-second countdown keeps the automatic end inside the ten-second wait below.
            server.data().getAsJsonObject("settings").addProperty("castScreenSeconds", 3);
        }
        Activity cast = openCastScreen();
        assertTrue(ScreenDriver.idleUntil(() -> cast.findViewById(R.id.show_cast_area).isShown(), 5000));
        // When casting has already started, only the cast area is shown and the code entry area
        // stays hidden.
        assertTrue(!cast.findViewById(R.id.show_code_area).isShown());
        // Each cast code box holds a single character.
        assertTrue(text(cast, R.id.cast_code1).length() == 1);

        // 倒计时到零：自动结束签到
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(cast).contains("投屏已结束。若想继续投屏，请重新进入该页面！"), 10000));
        // The countdown stops at zero and does not run past it.
        assertEquals("00:00:00", text(cast, R.id.remaining_time));
        synchronized (server.data()) {
            assertTrue(project().get("SignInOver").getAsBoolean());
        }
    }
}
