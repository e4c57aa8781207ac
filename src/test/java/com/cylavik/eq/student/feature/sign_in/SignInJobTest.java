/*
 * Robolectric tests of the sign-in screen opened from the main menu, covering sign-in by typed
 * code and by scanned QR. Scanning goes through ScanJobsTest's helpers, which feed a generated QR
 * picture to the scanner and return its result to this screen. The results are checked both in the
 * dialogs and in the server's signIns data. The tall screen qualifier keeps the menu entry on
 * screen.
 */
package com.cylavik.eq.student.feature.sign_in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.feature.scanner.ScanJobsTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Sign in (menu 签到) by a 6-character code or by scanning a sign-in QR code. */
@Config(qualifiers = "h1600dp") // 主页菜单“校园生活”一栏在默认屏高之外
public class SignInJobTest extends AppTestBase {

    @Before
    public void noNewVersion() {
        synchronized (server.data()) { // 主页不弹更新框（它晚到时会盖住要找的对话框）
            server.data().getAsJsonObject("version").addProperty("VersionCode", 1);
        }
    }

    @Test
    public void signInByCode() {
        Activity sign = open(startLoggedIn(), "签到");
        EditText input = sign.findViewById(R.id.input_code);
        // Five characters fill the first five boxes; the fifth box, code5, shows the last digit
        // typed, "1".
        input.setText("24681");
        assertEquals("1", ((TextView) sign.findViewById(R.id.code5)).getText().toString());
        // The sixth character submits the code by itself, with no button press.
        input.append("0");
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(sign, "签到成功") != null, 5000));
        assertTrue(signIn(1).getAsJsonArray("SignedUserIDs").toString().contains("1001"));
        // After a successful sign-in the input is cleared, ready for another code.
        assertEquals("", input.getText().toString());
        ScreenDriver.clickText(sign, "关闭");

        // 已结束的签到：输入框清空，显示服务器的原因
        input.setText("135790");
        TextView error = sign.findViewById(R.id.error_message);
        assertTrue(ScreenDriver.idleUntil(() -> "签到码无效或签到已结束！".equals(error.getText().toString()), 5000));
        assertEquals("", ((TextView) sign.findViewById(R.id.code1)).getText().toString());
        // Sign-in 2 (index 1 in signIns) must still have no signed users.
        assertEquals(0, signIn(2).getAsJsonArray("SignedUserIDs").size());
    }

    @Test
    public void signInByQrAcceptsOnlySignInCodes() {
        Activity sign = open(startLoggedIn(), "签到");
        // The scan button is the last child of the page's right-hand header area.
        ViewGroup right = sign.findViewById(R.id.page_right);

        // 电脑登录二维码不是签到码
        ScreenDriver.click(right.getChildAt(right.getChildCount() - 1));
        ScanJobsTest.scan(sign, ScanJobsTest.PC_LOGIN);
        // The scan read a code, but its JSON is a PC-login code rather than a sign-in one, so the
        // screen rejects it.
        assertEquals("请扫描正确的签到二维码！", ScanJobsTest.toast());

        // 一段普通文字（不是 JSON）也不是签到码
        ScreenDriver.click(right.getChildAt(right.getChildCount() - 1));
        ScanJobsTest.scan(sign, "教室 305");
        assertEquals("请扫描正确的签到二维码！", ScanJobsTest.toast());

        // 画面里没有二维码：扫描页关闭，无结果
        ScreenDriver.click(right.getChildAt(right.getChildCount() - 1));
        ScanJobsTest.scan(sign, null);
        // A picture without a code closes the scanner with no result, which shows a different
        // toast.
        assertEquals("扫码失败，请重试！", ScanJobsTest.toast());

        // A type 3 sign-in QR for sign-in 1, retried by scanSignIn if the scanner misses it.
        ScanJobsTest.scanSignIn(sign, () -> ScreenDriver.click(right.getChildAt(right.getChildCount() - 1)), 3, 1);
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(sign, "签到成功") != null, 5000));
        assertTrue(signIn(1).getAsJsonArray("SignedUserIDs").toString().contains("1001"));
        ScreenDriver.clickText(sign, "关闭");

        // 同一签到再扫：失败对话框显示服务器的原因
        ScanJobsTest.scanSignIn(sign, () -> ScreenDriver.click(right.getChildAt(right.getChildCount() - 1)), 3, 1);
        // Scanning the same sign-in again: the server refuses it, and its message appears in the
        // failure dialog.
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(sign, "您已签到，请勿重复签到！") != null, 5000));
        assertTrue(ScreenDriver.visibleText(sign).contains("签到失败"));
    }

    /**
     * Assumes sign-in IDs match list positions (ID 1 is at index 0); returns a deep copy, so later
     * reads do not touch the live server data.
     */
    private JsonObject signIn(int id) {
        synchronized (server.data()) {
            return server.data().getAsJsonArray("signIns").get(id - 1).getAsJsonObject().deepCopy();
        }
    }
}
