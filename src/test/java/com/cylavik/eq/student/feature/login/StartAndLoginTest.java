/*
 * Checks start-up and plain password login. The splash fetches the server's configuration and
 * opens the login screen, but opens nothing if it was closed early. A correct password reaches the
 * main menu showing the user's name. A wrong one keeps the login screen with the server's message
 * and stores no login info.
 */
package com.cylavik.eq.student.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.feature.MainActivity;
import com.cylavik.eq.student.feature.start.AppStartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Start-up reaches the login screen; a password login reaches the main menu. */
public class StartAndLoginTest extends AppTestBase {

    @Test
    public void startUpLoadsServerConfigAndOpensLogin() {
        Activity login = start();
        assertTrue(login instanceof LoginActivity);
        // The splash asked the server (through the saved host) for its configuration.
        assertTrue(App.getServerConfig() != null);
    }

    @Test
    public void leavingTheSplashEarlyOpensNoScreen() {
        // `setup()` runs the splash through create, start and resume, so its configuration request
        // is already sent before Back is pressed.
        ActivityController<AppStartActivity> splash = Robolectric.buildActivity(AppStartActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // The server's configuration still arrives, but the closed splash opens nothing with it.
        assertNull(ScreenDriver.nextScreen(3000));
        assertTrue(App.getServerConfig() != null);
    }

    @Test
    public void passwordLoginOpensMainMenu() {
        MainActivity main = startLoggedIn();
        assertEquals("张三", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        // The main menu must list the "我的课程" entry, which other tests use to reach the course
        // screens.
        assertTrue(ScreenDriver.visibleText(main).contains("我的课程"));
        assertEquals(USER, App.getUserInfo().getLoginName());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        Activity login = start();
        assertNull(loginEq(login, USER, "wrong-password"));
        TextView tip = login.findViewById(R.id.login_tip);
        assertEquals("账号或密码错误！", tip.getText().toString());
        // A failed login leaves the stored login info null, so no later screen sees a partial
        // session.
        assertNull(App.getLoginInfo());
    }
}
