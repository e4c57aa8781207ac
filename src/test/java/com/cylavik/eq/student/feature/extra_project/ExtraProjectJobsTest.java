/*
 * Checks the organised-projects list, the phone sign-in screen with its refreshing QR code, and
 * the joined-projects list grouped by semester. The sign-in case opens the QR screen, reads the
 * joined count, and decodes the QR bitmap with ZXing into the JSON the app encoded. It then adds a
 * signed-in user on the server and waits for both the count and the QR timestamp to change. decode
 * retries on a later, refreshed bitmap when a code will not read. Native graphics mode is set so
 * that drawing onto the QR bitmap produces real pixels, and a before-step keeps the update dialog
 * away.
 */
package com.cylavik.eq.student.feature.extra_project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/** Projects I organise, a project's phone sign-in QR and projects I joined. */
@Config(qualifiers = "h1600dp") // 主页菜单“校园生活”一栏在默认屏高之外
@GraphicsMode(GraphicsMode.Mode.NATIVE) // 二维码中间画上 logo（Canvas）
public class ExtraProjectJobsTest extends AppTestBase {

    @Before
    public void noNewVersion() {
        synchronized (server.data()) { // 主页不弹更新框（它晚到时会盖住要找的对话框）
            server.data().getAsJsonObject("version").addProperty("VersionCode", 1);
        }
    }

    @Test
    public void organisedProjectShowsARefreshingSignInQr() throws Exception {
        Activity list = open(startLoggedIn(), "我组织的项目");
        assertTrue(list instanceof EPOrganizedActivity);
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(list, "新生迎新活动（已结束）") != null, 10000));
        // 已结束的活动不能再签到
        ScreenDriver.clickText(list, "新生迎新活动（已结束）");
        // Tapping the finished project offers no sign-in entry.
        assertNull(ScreenDriver.findText(list, "手机签到"));

        ScreenDriver.clickText(list, "校园志愿服务日");
        Activity sign = leaveAtEnd(open(list, "手机签到")); // 离开时（onStop）才停止每 10 秒的刷新
        assertTrue(sign instanceof EPSignActivity);
        TextView joined = sign.findViewById(R.id.joined);
        // The count follows the server's SignedUserIDs for this project: adding one ID below makes
        // it 3.
        assertTrue(ScreenDriver.idleUntil(() -> "2".equals(joined.getText().toString()), 10000));
        assertTrue(ScreenDriver.visibleText(sign).contains("校园志愿服务日"));
        JsonObject qr = decode(sign);
        assertEquals(2, qr.get("Type").getAsInt()); // ScanActivityType.EPSignResult
        // The QR's SignInInfo names the project by BusinessID, here 801.
        assertEquals("801", qr.getAsJsonObject("Data").getAsJsonObject("SignInInfo").get("BusinessID").getAsString());

        // 又有同学扫码签到：下一次刷新（每 10 秒，按墙上时钟）时二维码（时间戳）与人数一起换新；
        // 忙碌的机器上请求和生成二维码也要时间，宽限到 30 秒
        synchronized (server.data()) {
            server.data().getAsJsonArray("extraProjects").get(0).getAsJsonObject().getAsJsonArray("SignedUserIDs").add(1007);
        }
        assertTrue(ScreenDriver.idleUntil(() -> "3".equals(joined.getText().toString()), 30000));
        // The timestamp of the first decoded code; a refresh must produce a strictly newer one.
        long ts = qr.getAsJsonObject("Data").get("Timestamp").getAsLong();
        assertTrue(decode(sign).getAsJsonObject("Data").get("Timestamp").getAsLong() > ts);
    }

    @Test
    public void joinedProjectsBySemesterWithTotals() {
        Activity joined = open(startLoggedIn(), "我参加的项目");
        assertTrue(joined instanceof EPJoinedActivity);
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(joined, "环保宣传周（进行中）") != null, 5000));
        String text = ScreenDriver.visibleText(joined);
        assertTrue(text, text.contains("2024-2025-2学期\n学分：0.5　积分：2　时长：6\n环保宣传周（进行中）"));
        assertTrue(text, text.contains("2024-2025-1学期\n学分：0.5　积分：1　时长：3\n图书馆整理活动（已结束）"));
        assertTrue(!text.contains("校园志愿服务日"));
    }

    /**
     * 像同学扫码一样读页面上的二维码（app 扫码页 ScannerView.decodeBitmap 的读法）。约 1/20 的码
     * （无留白、中间盖着 logo，内容含每次不同的时间戳）读不出：同学就等页面下一次刷新（10 秒）换上
     * 的新码再扫，这里也一样，至多再等 3 次刷新。
     */
    private static JsonObject decode(Activity sign) throws Exception {
        ImageView qrcode = sign.findViewById(R.id.qrcode);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // UTF-8 keeps the JSON's Chinese text intact, TRY_HARDER spends more effort per image, and
        // restricting to QR_CODE skips other formats.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        for (int refreshes = 0; ; refreshes++) {
            Bitmap b = ((BitmapDrawable) qrcode.getDrawable()).getBitmap();
            // RGBLuminanceSource needs the whole ARGB pixel array, width times height.
            int[] px = new int[b.getWidth() * b.getHeight()];
            b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            try {
                String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))), hints).getText();
                // The decoded text must be a JSON object, or Gson throws.
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (NotFoundException e) {
                // Gives up after three refreshes, so at most four bitmaps are tried, or when no
                // new bitmap appears within 30 seconds.
                if (refreshes == 3 || !ScreenDriver.idleUntil(
                        () -> ((BitmapDrawable) qrcode.getDrawable()).getBitmap() != b, 30000)) {
                    throw e;
                }
            }
        }
    }
}
