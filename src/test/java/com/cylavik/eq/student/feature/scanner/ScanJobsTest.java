package com.cylavik.eq.student.feature.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.TestApp;
import com.cylavik.eq.student.feature.MainActivity;
import com.cylavik.eq.student.feature.common.WebViewActivity;
import com.cylavik.eq.student.feature.login.LoginScanResultActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mylhyl.zxing.scanner.ScannerView;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Scanning from the main menu, confirming a PC login by QR, and ScanUtil's dispatch. */
public class ScanJobsTest extends AppTestBase {

    /**
     * A PC login code: Type 1 with its token; the same token is used again to test a used code.
     */
    public static final String PC_LOGIN = "{\"Type\":1,\"Data\":{\"qrToken\":\"PCLOGIN-0001\",\"qrUserType\":2}}";

    /** A sign-in QR of the given ScanActivityType for the class sign-in signIns[SignInID]. */
    public static String signInQr(int type, int signInID) {
        // The millisecond timestamp makes each code different, even for the same sign-in.
        return "{\"Type\":" + type + ",\"Data\":{\"Timestamp\":" + System.currentTimeMillis()
                + ",\"SignInInfo\":{\"Terminal\":1,\"BusinessType\":2,\"BusinessID\":\"" + signInID + "\"}}}";
    }

    /**
     * The scanner the screen just opened sees a QR picture of the text (null: a picture without a
     * code), and its result goes back to the screen as Android hands it back. Answers whether the
     * scanner read a code in the picture.
     */
    public static boolean scan(Activity from, String text) {
        Activity scanner = ScreenDriver.nextScreen(5000);
        assertTrue(scanner instanceof ScannerActivity);
        // False when the picture holds no readable code; the scanner closes either way.
        boolean read = ((ScannerView) scanner.findViewById(R.id.scanner_view)).decodeBitmap(qrPicture(text));
        assertTrue(scanner.isFinishing());
        // Robolectric does not return the result by itself: it is handed to the calling screen as
        // its activity-result reply.
        shadowOf(from).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // One idle pass so the screen handles the result before this returns.
        ScreenDriver.idleUntil(() -> true, 0);
        return read;
    }

    /**
     * Taps scan (tapScan) and scans a sign-in QR (signInQr) as a student does. The scanner can't
     * read about 1 in 50 of these pictures (the timestamp changes the pattern): it closes with
     * nothing, and the student taps scan again, facing a code with a newer timestamp. At most 3.
     */
    public static void scanSignIn(Activity from, Runnable tapScan, int type, int signInID) {
        // Up to 3 taps, each with a freshly timestamped code.
        for (int i = 0; i < 3; i++) {
            tapScan.run();
            if (scan(from, signInQr(type, signInID))) {
                return;
            }
        }
        throw new AssertionError("the scanner read none of 3 sign-in codes");
    }

    public static Bitmap qrPicture(String text) {
        // 400×400 white; with null text the plain white picture is returned.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text == null) return bitmap;
        try {
            // The matrix is asked for the bitmap's 400×400 size, so it maps pixel for pixel;
            // non-ASCII text is encoded as UTF-8.
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int x = 0; x < 400; x++)
                for (int y = 0; y < 400; y++)
                    if (m.get(x, y)) bitmap.setPixel(x, y, Color.BLACK);
        } catch (Exception e) {
            // The checked encoder exception is rethrown unchecked, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
        return bitmap;
    }

    /** The text of the app's last toast (ToastUtil shows it in its own view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.text)).getText().toString();
    }

    private static void tapScan(MainActivity main) {
        ScreenDriver.click(main.findViewById(R.id.qrcode_capture));
    }

    @Before
    public void noNewVersion() {
        synchronized (server.data()) { // 主页不弹更新框（它晚到时会盖住要找的对话框）
            server.data().getAsJsonObject("version").addProperty("VersionCode", 1);
        }
    }

    @Test
    public void mainScanSendsEachKindOfCodeWhereScanUtilSends() {
        MainActivity main = startLoggedIn();

        // 网址：在网页中打开
        String url = "http://" + TestApp.HOST + ":8066/Page/Help/Scan";
        tapScan(main);
        scan(main, url);
        Activity web = ScreenDriver.nextScreen(5000);
        assertTrue(web instanceof WebViewActivity);
        // The scanned URL reaches the web view unchanged.
        assertEquals(url, ((WebView) web.findViewById(R.id.web_view)).getUrl());

        // 电脑端登录二维码：打开确认登录页
        tapScan(main);
        scan(main, PC_LOGIN);
        assertTrue(ScreenDriver.nextScreen(5000) instanceof LoginScanResultActivity);

        // 签到二维码（三种签到类型之一）：直接签到
        scanSignIn(main, () -> tapScan(main), 4, 1);
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(main, "签到成功") != null, 5000));
        assertTrue(signed(1));
        // The success dialog is closed so the later check for it cannot see this one.
        ScreenDriver.clickText(main, "关闭");

        // 其他类型或非二维码数据：什么也不打开
        tapScan(main);
        scan(main, "{\"Type\":99,\"Data\":{}}");
        tapScan(main);
        scan(main, "hello");
        // Neither the unknown type nor plain text opens any screen within 500 ms.
        assertNull(ScreenDriver.nextScreen(500));
        assertNull(ScreenDriver.findText(main, "签到成功"));
    }

    @Test
    public void pcLoginIsCheckedThenConfirmed() {
        MainActivity main = startLoggedIn();
        tapScan(main);
        scan(main, PC_LOGIN);
        Activity confirm = ScreenDriver.nextScreen(5000);
        assertTrue(ScreenDriver.idleUntil(() -> confirm.findViewById(R.id.content).isShown(), 5000));
        // Checking the code does not use it up: the status is still 0.
        assertEquals(0, qrLogin().get("Status").getAsInt());

        ScreenDriver.clickText(confirm, "确认登录");
        assertTrue(ScreenDriver.idleUntil(confirm::isFinishing, 5000));
        assertEquals(1, qrLogin().get("Status").getAsInt());
        // The user recorded is the same user ID the sign-in check looks for.
        assertEquals(1001, qrLogin().get("UserID").getAsInt());
        assertEquals("登录成功!", toast());

        // 已使用的二维码再扫：检查即失败，不显示确认区
        tapScan(main);
        scan(main, PC_LOGIN);
        Activity again = ScreenDriver.nextScreen(5000);
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(again).contains("二维码已失效"), 5000));
        // A used code fails at the check, and the confirm area stays hidden.
        assertTrue(!again.findViewById(R.id.content).isShown());
    }

    /**
     * A deep copy of the first QR login record, read under the server's lock.
     */
    private JsonObject qrLogin() {
        synchronized (server.data()) {
            return server.data().getAsJsonArray("qrLogins").get(0).getAsJsonObject().deepCopy();
        }
    }

    /**
     * Whether the user appears in the sign-in's SignedUserIDs; false when there is no sign-in with
     * that ID.
     */
    private boolean signed(int signInID) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("signIns"))
                if (e.getAsJsonObject().get("SignInID").getAsInt() == signInID)
                    return e.getAsJsonObject().getAsJsonArray("SignedUserIDs").toString().contains("1001");
        }
        return false;
    }
}
