/*
 * Robolectric tests of how the app keeps a stored login valid. A simulated restart drops only the
 * in-memory login, so the launcher must check it again with the server. A trip to the background
 * and back repeats that check once the Redis subscription is live. An expired access token is
 * renewed, while an expired refresh token ends in logout. Each test drives the real screens and
 * edits the server's JSON data in place (token timestamps or a user's password), holding that
 * data's lock for every read and edit in this class. For logout, a test expects the login screen
 * with the message in a dialog, a null login, and no further screen started.
 */
package com.cylavik.eq.student.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.TestApp;
import com.cylavik.eq.student.base.CommonActivityManager;
import com.cylavik.eq.student.feature.login.LoginActivity;
import com.cylavik.eq.student.feature.my_course.MyCourseActivity;
import com.cylavik.eq.student.feature.start.AppStartActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.Socket;

/** The stored login is re-checked on a cold start and on return from the background; expired tokens are refreshed. */
public class SessionJobsTest extends AppTestBase {

    @Test
    public void coldStartRechecksStoredPasswordLogin() {
        startLoggedIn();
        String before = appToken();
        // The in-memory login is gone, so start() must rebuild the login from what was saved and
        // check it with the server.
        restartProcess();
        assertTrue(start() instanceof MainActivity);
        // A new token shows the server was asked again. The token must then match the session's
        // current AccessToken there.
        assertNotEquals(before, appToken());
        assertEquals(serverToken("AccessToken"), appToken());
    }

    @Test
    public void coldStartRechecksStoredPortalLogin() {
        // Unlike loginEq, this test does not tap the account tab, so the login goes through the
        // screen's default tab. App.isLoginSSO after the restart confirms that this was the portal
        // login.
        Activity login = start();
        ((TextView) login.findViewById(R.id.login_name)).setText("zs2021");
        ((TextView) login.findViewById(R.id.pwd)).setText("Sso12345");
        ScreenDriver.click(login.findViewById(R.id.login));
        assertTrue(ScreenDriver.nextScreen(10000) instanceof MainActivity);
        String before = appToken();
        restartProcess();
        assertTrue(start() instanceof MainActivity);
        assertTrue(App.isLoginSSO());
        assertNotEquals(before, appToken());
        assertEquals(serverToken("AccessToken"), appToken());
    }

    @Test
    public void coldStartAfterPasswordChangeLeadsToLogin() {
        startLoggedIn();
        // With the stored password replaced, the server rejects the saved login at the next check.
        changePasswordOnServer();
        restartProcess();
        assertLoggedOutWith(start(), "登录信息已失效，请重新登录！");
    }

    /** Return from the background re-checks the login once the live channel (Redis) was subscribed. */
    @Test
    public void resumeRechecksLoginAndLogsOutAfterPasswordChange() throws Exception {
        // Starts a local Redis on the test host and port 6364 with persistence off, logging under
        // target. The finally block destroys it even when an assertion fails.
        Process redis = new ProcessBuilder("redis-server", "--bind", TestApp.HOST, "--port", "6364",
                "--requirepass", "REDIS_PASSWORD", "--save", "", "--appendonly", "no")
                .redirectErrorStream(true).redirectOutput(new File("target/redis-j10a.log")).start();
        try {
            // The test waits until the port accepts a connection, so the app's subscriber finds a
            // running server.
            waitFor(() -> {
                try (Socket s = new Socket(TestApp.HOST, 6364)) {
                    return true;
                } catch (Exception e) {
                    return false;
                }
            });
            // App statics outlive a test under Robolectric; a real process starts with them unset.
            ReflectionHelpers.setStaticField(CommonActivityManager.class, "activityCount", 0);
            ReflectionHelpers.setStaticField(CommonActivityManager.class, "isBackground", false);
            ReflectionHelpers.setStaticField(CommonActivityManager.class, "fbPubSub", false);
            // Controllers are kept instead of bare activities, so toBackgroundAndBack can pause,
            // stop, restart and resume these same screens.
            ActivityController<?> splash = Robolectric.buildActivity(AppStartActivity.class).setup();
            ActivityController<?> login = nextController();
            ((TextView) login.get().findViewById(R.id.login_name)).setText(USER);
            ((TextView) login.get().findViewById(R.id.pwd)).setText(PASSWORD);
            // The account tab is tapped before the login button, as loginEq does; filling the
            // fields first does not change the outcome.
            ScreenDriver.click(login.get().findViewById(R.id.login_eq));
            ScreenDriver.click(login.get().findViewById(R.id.login));
            ActivityController<?> main = nextController();
            assertTrue(main.get() instanceof MainActivity);
            // The trip to the background must wait until this flag turns true.
            waitFor(() -> ReflectionHelpers.getStaticField(CommonActivityManager.class, "fbPubSub"));
            ActivityController<?>[] shown = {splash, login, main};

            String before = appToken();
            toBackgroundAndBack(shown);
            // The token is renewed asynchronously, so the test waits for it to change before
            // comparing it with the server.
            waitFor(() -> !before.equals(appToken()));
            assertEquals(serverToken("AccessToken"), appToken());

            changePasswordOnServer();
            toBackgroundAndBack(shown);
            // On the second return the check fails against the replaced password, and the app must
            // move to the login screen.
            assertLoggedOutWith(ScreenDriver.nextScreen(10000), "登录信息已失效，请重新登录！");
        } finally {
            redis.destroy();
        }
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheRequestRepeated() {
        MainActivity main = startLoggedIn();
        String before = appToken();
        // Only the access token expires, so the course request is expected to renew it and be sent
        // again, which fills the list with the sample course.
        expireOnServer("AccessToken");
        Activity courses = open(main, "我的课程");
        waitFor(() -> ScreenDriver.visibleText(courses).contains("高等数学"));
        assertNotEquals(before, appToken());
        assertEquals(serverToken("AccessToken"), appToken());
    }

    @Test
    public void expiredRefreshTokenLogsOut() {
        MainActivity main = startLoggedIn();
        expireOnServer("AccessToken");
        // With both tokens expired, the renewal fails. The courses screen still opens first, and
        // then the app leaves it for login.
        expireOnServer("RefreshToken");
        ScreenDriver.clickText(main, "我的课程");
        Activity courses = ScreenDriver.nextScreen(10000);
        assertTrue(courses instanceof MyCourseActivity);
        assertLoggedOutWith(ScreenDriver.nextScreen(10000), "登录信息过期，请先重新登录！");
    }

    private void assertLoggedOutWith(Activity screen, String message) {
        assertTrue(String.valueOf(screen), screen instanceof LoginActivity);
        boolean shown = false;
        // Any showing dialog whose view tree holds the exact message passes. Unlike ScreenDriver's
        // search, hasText ignores visibility and does not trim.
        for (Dialog d : ShadowDialog.getShownDialogs()) shown |= d.isShowing() && hasText(d.getWindow().getDecorView(), message);
        assertTrue(message + " not shown", shown);
        assertNull(App.getLoginInfo());
        // The login screen's start was already taken off the queue, so null here means the logout
        // started nothing else.
        assertNull("a second screen was opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Every shown screen stops (the app goes to the background), then the top one starts again. */
    private static void toBackgroundAndBack(ActivityController<?>[] shown) {
        // The last entry counts as the top screen: every screen stops, but only that one comes
        // back.
        for (ActivityController<?> c : shown) c.pause().stop();
        shown[shown.length - 1].restart().resume();
        // Even with a zero timeout, idleUntil runs the looper once, so work posted by the restart
        // and resume runs before the caller continues.
        ScreenDriver.idleUntil(() -> true, 0);
    }

    /** Like ScreenDriver.nextScreen, keeping the screen's controller. */
    private static ActivityController<?> nextController() throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Unlike nextScreen, this fails the test with "timed out" instead of answering null when
        // no screen starts.
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup();
    }

    /** A new process: only what the app saved on disk remains. */
    private static void restartProcess() {
        // Sets App's loginInfo field to null by reflection, while saved preferences and files
        // stay, as after a process death.
        ReflectionHelpers.setField(App.getInstance(), "loginInfo", null);
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String appToken() {
        // This needs a login in memory; with none, the chain fails with a NullPointerException.
        return App.getLoginInfo().getVerifyToken().getAccessToken().getToken();
    }

    private String serverToken(String kind) {
        synchronized (server.data()) {
            return session().getAsJsonObject(kind).get("Token").getAsString();
        }
    }

    /** The token's issue time moves back past its lifetime (Expires seconds). */
    private void expireOnServer(String kind) {
        synchronized (server.data()) {
            JsonObject t = session().getAsJsonObject(kind);
            // Timestamp is in milliseconds and Expires in seconds. With Expires 7200, the issue
            // time becomes now minus 7,201,000 ms, one second beyond the lifetime.
            t.addProperty("Timestamp", System.currentTimeMillis() - t.get("Expires").getAsLong() * 1000 - 1000);
        }
    }

    private void changePasswordOnServer() {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("users")) {
                // Only the sample user's entry changes; other users keep their passwords.
                if (USER.equals(e.getAsJsonObject().get("LoginName").getAsString())) {
                    e.getAsJsonObject().addProperty("Pwd", "0123456789abcdef0123456789abcdef");
                }
            }
        }
    }

    private JsonObject session() {
        return server.data().getAsJsonObject("session");
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        // The wait runs the looper for up to ten seconds and fails the test instead of returning
        // false.
        assertTrue("timed out", ScreenDriver.idleUntil(condition, 10000));
    }
}
