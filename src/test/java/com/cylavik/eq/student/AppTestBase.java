package com.cylavik.eq.student;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.cylavik.eq.student.feature.MainActivity;
import com.cylavik.eq.student.feature.login.LoginActivity;
import com.cylavik.eq.student.feature.start.AppStartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/**
 * Each test runs the app from its start against the server stand-in (sample data) on
 * 127.0.0.1:8066 (TestApp.HOST), where the saved host setting (TestApp) points the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String USER = "zhangsan";
    public static final String PASSWORD = "Abc12345";

    protected ApiServer server;
    private final List<Activity> leftAtEnd = new ArrayList<>();

    @Before
    public void startServer() {
        // The port must be the one the app builds from the saved host. Null data means the
        // server's sample data.
        server = ApiServer.start(TestApp.HOST, 8066, null);
        // Granted up front so no runtime permission prompt stops a screen mid-test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        // A screen running on the wall clock (leaveAtEnd) stops with the test too.
        for (Activity screen : leftAtEnd) {
            ScreenDriver.leave(screen);
        }
        // App statics outlive a test: end this test's Redis subscriber with it.
        com.cylavik.eq.student.support.redis.JedisSupporter.logoutUnSubscribe();
        // Runs the looper about 300 ms with a never-true condition, so work from the leaves and
        // the unsubscribe lands before the server stops.
        ScreenDriver.idleUntil(() -> false, 300);
        server.stop();
    }

    /** The launcher screen, then the screen it opens (the login screen when nobody is logged in). */
    protected Activity start() {
        Robolectric.buildActivity(AppStartActivity.class).setup();
        // Waits up to 10 s because the splash moves on by a timer on the looper's clock.
        Activity next = ScreenDriver.nextScreen(10000);
        assertNotNull("the splash opened no screen", next);
        return next;
    }

    /** Logs in on the login screen's account tab; answers the screen it opens, or null. */
    protected Activity loginEq(Activity login, String user, String password) {
        // Selects the account tab first; the name and password fields are filled on it.
        ScreenDriver.click(login.findViewById(R.id.login_eq));
        ((EditText) login.findViewById(R.id.login_name)).setText(user);
        ((EditText) login.findViewById(R.id.pwd)).setText(password);
        ScreenDriver.click(login.findViewById(R.id.login));
        return ScreenDriver.nextScreen(10000);
    }

    /** From the start through the login screen to the main menu, as the sample student. */
    protected MainActivity startLoggedIn() {
        Activity login = start();
        // The cast fails the test if the start skipped the login screen, for example because a
        // login was left over.
        Activity main = loginEq((LoginActivity) login, USER, PASSWORD);
        assertNotNull("login opened no screen", main);
        return (MainActivity) main;
    }

    /**
     * The test ends by leaving this screen (ScreenDriver.leave): for a screen that runs something on
     * the wall clock while shown, which would go on into the next tests.
     */
    protected <T extends Activity> T leaveAtEnd(T screen) {
        // Screens are left in registration order in stopServer.
        leftAtEnd.add(screen);
        return screen;
    }

    /** Taps a text (a menu entry, a row, a button) and answers the screen it opens. */
    protected Activity open(Activity screen, String text) {
        ScreenDriver.clickText(screen, text);
        Activity next = ScreenDriver.nextScreen(10000);
        assertNotNull("'" + text + "' opened no screen", next);
        return next;
    }
}
