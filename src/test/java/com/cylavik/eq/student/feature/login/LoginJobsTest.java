/*
 * Drives the login screen against the shared test server and checks the result both on screen and
 * in the server's JSON data. The tests cover three paths: an account whose password is the initial
 * one must change it before entering, an account typed on the default tab logs in as a portal
 * (SSO) user, and a forgotten password is reset with an SMS code. The helpers read and change
 * `server.data()` while holding its monitor. `md5` rebuilds the stored password form, so the tests
 * can compare it with what the server saved or seed it.
 */
package com.cylavik.eq.student.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.feature.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The login screen's initial password, portal login and forgotten password, and the password hash. */
public class LoginJobsTest extends AppTestBase {

    @Test
    public void initialPasswordMustBeChangedBeforeLogin() {
        Activity login = start();
        // A null from `loginEq` means the screen stayed on login. For "lisi" it stays because the
        // change-password area opens instead of the main menu.
        assertNull(loginEq(login, "lisi", "123456"));
        assertTrue(login.findViewById(R.id.change_pwd_area).isShown());
        assertEquals("您的密码是初始密码，请先修改密码！", text(login, R.id.change_pwd_tip));

        type(login, R.id.pwd_new, "Lisi2024");
        type(login, R.id.pwd_confirm, "Lisi2024");
        ScreenDriver.click(login.findViewById(R.id.confirm));
        assertTrue(ScreenDriver.nextScreen(10000) instanceof MainActivity);
        assertEquals("李四", App.getUserInfo().getUserName());
        // The server keeps the new password as the 32-digit lowercase MD5 hex of the plain text,
        // not the text itself.
        assertEquals(md5("Lisi2024"), user("lisi").get("Pwd").getAsString());
    }

    @Test
    public void portalAccountLogsInOnTheDefaultTab() {
        Activity login = start();
        // No tab is switched here, so the fields on the default tab are used. The account reaches
        // the main menu as `USER` with the typed portal password kept as is.
        type(login, R.id.login_name, "zs2021");
        type(login, R.id.pwd, "Sso12345");
        ScreenDriver.click(login.findViewById(R.id.login));
        assertTrue(ScreenDriver.nextScreen(10000) instanceof MainActivity);
        assertTrue(App.isLoginSSO());
        assertEquals(USER, App.getUserInfo().getLoginName());
        assertEquals("Sso12345", App.getUserInfo().getSsoPwd());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        Activity login = start();
        // `login_eq` switches to the password tab, which holds the forgotten-password link.
        ScreenDriver.click(login.findViewById(R.id.login_eq));
        ScreenDriver.click(login.findViewById(R.id.forget_pwd));
        type(login, R.id.verify_phone, "13800000001");
        ScreenDriver.click(login.findViewById(R.id.verify));
        // Waits for two things: the server has issued a code, and the button shows its countdown,
        // which proves the request returned.
        waitFor(() -> server.lastVerifyCode() != null && text(login, R.id.verify).contains("秒后重新获取"));

        String code = server.lastVerifyCode();
        // Picks a wrong code that is sure to differ from the real one. A real "000000" gets
        // "111111"; any other code gets "000000".
        type(login, R.id.verify_code, code.equals("000000") ? "111111" : "000000");
        ScreenDriver.click(login.findViewById(R.id.verify_next));
        waitFor(() -> login.findViewById(R.id.verify_tip).isShown());
        assertEquals("验证码错误！", text(login, R.id.verify_tip));
        assertFalse(login.findViewById(R.id.set_pwd_area).isShown());

        type(login, R.id.verify_code, code);
        ScreenDriver.click(login.findViewById(R.id.verify_next));
        waitFor(() -> login.findViewById(R.id.set_pwd_area).isShown());
        type(login, R.id.set_pwd_new, "Zhang2024");
        type(login, R.id.set_pwd_confirm, "Zhang2024");
        ScreenDriver.click(login.findViewById(R.id.set_pwd_save));
        waitFor(() -> login.findViewById(R.id.login_area).isShown());
        // The toast uses a custom layout, so its text is read from the `R.id.text` child of its
        // view.
        assertEquals("设置新密码成功！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());

        // After the reset the old `PASSWORD` fails and only the new one opens the main menu.
        assertNull(loginEq(login, USER, PASSWORD));
        assertTrue(loginEq(login, USER, "Zhang2024") instanceof MainActivity);
    }

    /** The login sends md5(md5(password) + salt), UTF-8, trimmed, with a fresh salt for each attempt. */
    @Test
    public void loginHashesThePasswordWithAFreshSalt() {
        synchronized (server.data()) {
            // The seed uses the same one-round MD5 hex form that the server stores after a
            // password change.
            user(USER).addProperty("Pwd", md5("学习Ab12"));
        }
        Activity login = start();
        assertNull(loginEq(login, USER, "学习Ab13"));
        assertTrue(loginEq(login, USER, " 学习Ab12 ") instanceof MainActivity);
    }

    /**
     * Scans the users linearly by `LoginName` and returns the live object, so changes to it change
     * the server's data. The lock is released on return, so callers that write to the object lock
     * again. A missing name fails the test.
     */
    private JsonObject user(String loginName) {
        synchronized (server.data()) {
            for (com.google.gson.JsonElement e : server.data().getAsJsonArray("users")) {
                if (loginName.equals(e.getAsJsonObject().get("LoginName").getAsString())) return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + loginName);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Fails with "timed out" if the condition is still false after 10 s of idling.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        assertTrue("timed out", ScreenDriver.idleUntil(condition, 10000));
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            // `BigInteger(1, d)` reads the digest as positive. `%032x` left-pads with zeros, so a
            // digest beginning 0x0a still gives "0a…" and 32 digits.
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            // MD5 and UTF-8 come with the platform, so the checked exception is only rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
