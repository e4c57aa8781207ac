/*
 * Robolectric tests that drive the Mine screen and each screen it opens against a local test
 * server. Each test starts logged in, moves between screens with ScreenDriver, and then checks
 * both what the screen shows and what the server's JSON data now holds. Every read or write of
 * server.data() happens inside a block synchronized on it. The helpers open Mine, find user 1001,
 * read the last toast, write solid-colour JPEG files and list push aliases synchronously. Native
 * graphics mode gives the test real pixels, so it can compare the colours of the encoded and
 * uploaded photo.
 */
package com.cylavik.eq.student.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.cylavik.eq.student.App;
import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.TestApp;
import com.cylavik.eq.student.feature.MainActivity;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.feature.login.LoginActivity;
import com.cylavik.eq.student.feature.my_course.MyCourseActivity;
import com.cylavik.eq.student.support.CommonFunction;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Mine, edit profile, edit account, change password, logout. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingJobsTest extends AppTestBase {

    @Test
    public void mineShowsServerUserAndRowsSetsHostAndOpensLoadFunction() {
        MainActivity main = startLoggedIn();
        // The server data is changed while holding its lock, as every access in these tests does,
        // and this happens before the Mine screen asks for it.
        synchronized (server.data()) {
            user().addProperty("UserName", "张三丰");
            // 个人中心的行按SortNum排序，退出登录总在最后
            for (JsonElement e : server.data().getAsJsonArray("functions")) {
                // Only the function with code M114 gets SortNum 0, which moves its row ahead of
                // the others; the expected row text below depends on that order.
                if ("M114".equals(e.getAsJsonObject().get("FunctionCode").getAsString())) e.getAsJsonObject().addProperty("SortNum", 0);
            }
        }
        Activity mine = mine(main);
        // 每次进入都向服务器取用户信息与功能
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(mine, "张三丰") != null, 5000));
        // visibleText joins the screen's texts with newlines, and it is also passed as the
        // assertion message, so a failure prints the whole screen.
        String text = ScreenDriver.visibleText(mine);
        assertTrue(text, text.contains("张三丰\n2021010101\n编辑资料 >\n修改密码\n修改账号\n退出登录\n"));
        assertTrue(text, text.contains("V1.0"));

        // The row label embeds the current host in parentheses, so this click only matches while
        // the host is still TestApp.HOST.
        ScreenDriver.clickText(mine, "设置主机地址（" + TestApp.HOST + "）");
        // The host dialog's EditText is found from the root view of the dialog's title text, not
        // from the Mine screen's own views.
        EditText host = ScreenDriver.findText(mine, "设置主机地址").getRootView().findViewById(R.id.text);
        assertEquals(TestApp.HOST, host.getText().toString());
        host.setText("127.0.0.99");
        ScreenDriver.clickText(mine, "确定");
        assertNotNull(ScreenDriver.findText(mine, "设置主机地址（127.0.0.99）"));
        // The new host is both persisted and used for derived URLs: the app icon path now starts
        // with the new host, still on port 8066.
        assertEquals("127.0.0.99", CommonFunction.readDebugHostAddress());
        assertTrue(App.getAppIconPath().startsWith("http://127.0.0.99:8066/"));

        Activity load = open(mine, "首页加载功能设置");
        assertTrue(load instanceof SetLoadFunctionActivity);
        assertNotNull(ScreenDriver.findText(load, "设置默认加载功能"));
    }

    @Test
    public void editProfileUploadsPickedPhotoAndEmail() throws IOException {
        ScreenDriver.click(startLoggedIn().findViewById(R.id.mine));
        // Mine is built by a controller from the intent MainActivity started, so the test can
        // later run its lifecycle (pause, stop, restart, resume) to make it reload.
        ActivityController<MineActivity> mineScreen = Robolectric.buildActivity(MineActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Activity mine = mineScreen.get();
        Activity edit = open(mine, "编辑资料 >");
        assertTrue(edit instanceof UpdateUserInfoActivity);
        String text = ScreenDriver.visibleText(edit);
        assertTrue(text, text.contains("编辑资料") && text.contains("110101200301010011") && text.contains("zhangsan@example.com"));

        // 相册（设备）：选中一张图片，再由裁剪程序写出裁剪结果
        ScreenDriver.click(edit.findViewById(R.id.user_header));
        ScreenDriver.clickText(edit, "相册");
        ShadowActivity shadow = shadowOf(edit);
        // The album pick is started for a result, and the test answers it itself with a file it
        // writes.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picked picture is red and the crop output is blue, so the final pixel check can tell
        // that the cropped image, not the picked one, reached the server.
        File picked = jpeg(new File(Environment.getExternalStorageDirectory(), "DCIM/picked.jpg"), Color.RED);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop request carries the output path in EXTRA_OUTPUT; the test writes the "cropped"
        // file exactly there.
        File cropped = jpeg(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), Color.BLUE);
        // The crop result has no data Intent because the result is the file already written at the
        // output path.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
        // 压缩编码完成后（再过5秒，墙上时钟）删除裁剪文件；忙碌的机器上编码也要时间
        assertTrue(ScreenDriver.idleUntil(() -> !cropped.exists(), 30000));

        ((EditText) edit.findViewById(R.id.user_email)).setText("zs@example.org");
        ScreenDriver.clickText(edit, "保存");
        assertTrue(ScreenDriver.idleUntil(edit::isFinishing, 10000));
        String photo;
        synchronized (server.data()) {
            photo = user().get("Photo").getAsString();
            assertEquals("zs@example.org", user().get("Email").getAsString());
        }
        // After saving, the server stores a new photo file name ending in .jpg, and the email
        // typed before saving.
        assertTrue(photo.endsWith(".jpg"));

        // 回到“我的”：刷新后头像为服务器上的新照片（裁剪后的蓝色图片）
        mineScreen.pause().stop().restart().start().resume();
        // The photo's full URL is the app's user photo path followed by the file name the server
        // stored.
        String url = App.getUserPhotoPath() + photo;
        SimpleDraweeView header = mine.findViewById(R.id.user_header);
        // Waits until the Fresco view's controller refers to the new photo URL, which happens only
        // after Mine reloads the user on resume.
        assertTrue(ScreenDriver.idleUntil(() -> header.getController().toString().contains(url), 5000));
        try (InputStream in = new URL(url).openStream()) {
            // Checks the centre pixel (200, 200) of the 400×400 picture; the loose bounds (blue
            // above 200, red below 50) allow for JPEG loss.
            int pixel = BitmapFactory.decodeStream(in).getPixel(200, 200);
            assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
        }
    }

    @Test
    public void editAccountChangesLoginNameAndVerifiedPhone() {
        Activity mine = mine(startLoggedIn());
        Activity edit = open(mine, "修改账号");
        assertTrue(edit instanceof UpdateAccountInfoActivity);
        assertEquals("修改账号", ((TextView) edit.findViewById(R.id.page_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.login_name)).setText("zhangsan2");
        ((EditText) edit.findViewById(R.id.user_phone)).setText("13900000009");
        TextView verify = edit.findViewById(R.id.verify);
        // Tapping verify asks the server to send a code, and server.lastVerifyCode() holds the
        // last code it sent.
        ScreenDriver.click(verify);
        // The app has the server's answer once the button leaves "正在获取..." for its countdown.
        assertTrue(ScreenDriver.idleUntil(() -> server.lastVerifyCode() != null && !"正在获取...".contentEquals(verify.getText()), 5000));

        ((EditText) edit.findViewById(R.id.verify_code)).setText("000000".equals(server.lastVerifyCode()) ? "111111" : "000000");
        // The code typed just above always differs from the server's: 111111 if the server sent
        // 000000, else 000000, so this save must fail.
        ScreenDriver.clickText(edit, "保存");
        assertTrue(ScreenDriver.idleUntil(() -> "验证码错误！".equals(toast()), 5000));

        ((EditText) edit.findViewById(R.id.verify_code)).setText(server.lastVerifyCode());
        // With the real code the save goes through, the screen closes, and both login name and
        // phone are written to user 1001.
        ScreenDriver.clickText(edit, "保存");
        assertTrue(ScreenDriver.idleUntil(edit::isFinishing, 5000));
        synchronized (server.data()) {
            assertEquals("zhangsan2", user().get("LoginName").getAsString());
            assertEquals("13900000009", user().get("Phone").getAsString());
        }
    }

    @Test
    public void changePasswordChecksOldOneAndNewOneLogsIn() {
        Activity mine = mine(startLoggedIn());
        Activity pwd = open(mine, "修改密码");
        assertTrue(pwd instanceof ChangePwdActivity);
        // An all-lowercase new password is rejected locally before any request, so the toast is
        // checked at once without waiting.
        fillPwd(pwd, "Abc12345", "abcdefgh");
        assertEquals("密码不能全为小写字母！", toast());
        // A valid new password with a wrong old one reaches the server, so its error toast arrives
        // later.
        fillPwd(pwd, "Wrong123", "Xyz12345");
        assertTrue(ScreenDriver.idleUntil(() -> "原密码错误！".equals(toast()), 5000));
        fillPwd(pwd, PASSWORD, "Xyz12345");
        assertTrue(ScreenDriver.idleUntil(pwd::isFinishing, 5000));

        // A fresh login screen: loginEq gives null when login fails and the next screen when it
        // succeeds, so the old password must now fail.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(loginEq(login, USER, PASSWORD));
        assertTrue(loginEq(login, USER, "Xyz12345") instanceof MainActivity);
    }

    @Test
    public void logoutUnbindsPushAliasClearsLoginAndOpensLogin() {
        MainActivity main = startLoggedIn();
        Activity mine = mine(main);
        // The push alias expected for user 1001.
        String alias = "AliyunPush_1001";
        // 主页打开时绑定推送别名并发给服务器（等它的回答）
        assertTrue(ScreenDriver.idleUntil(() -> {
            // The test waits for two things: the push service lists the alias, and the server
            // session's PushToken equals it.
            synchronized (server.data()) {
                return aliases().contains(alias) && server.data().getAsJsonObject("session").has("PushToken")
                        && alias.equals(server.data().getAsJsonObject("session").get("PushToken").getAsString());
            }
        }, 10000));

        // Logout needs two clicks: the row opens a confirmation dialog, and "退出" confirms it.
        ScreenDriver.clickText(mine, "退出登录");
        ScreenDriver.clickText(mine, "退出");
        Activity login = ScreenDriver.nextScreen(5000);
        assertTrue(login instanceof LoginActivity);
        // Once the login screen shows, login info is already cleared, both screens are finishing
        // and the alias is gone; only the server's PushToken is removed asynchronously, hence the
        // wait after this.
        assertNull(App.getLoginInfo());
        assertTrue(main.isFinishing() && mine.isFinishing());
        assertFalse(aliases().contains(alias));
        assertTrue(ScreenDriver.idleUntil(() -> {
            synchronized (server.data()) {
                return !server.data().getAsJsonObject("session").has("PushToken");
            }
        }, 5000));
    }

    @Test
    public void bindPhoneImeiOnceAndNameTheAccountHoldingIt() {
        Activity mine = mine(startLoggedIn());
        ScreenDriver.clickText(mine, "绑定本机IMEI");
        ScreenDriver.clickText(mine, "确认");
        TextView imei = mine.findViewById(R.id.phone_imei);
        assertTrue(ScreenDriver.idleUntil(() -> App.getDeviceId_2().equals(imei.getText().toString()), 5000));
        // Once bound, the IMEI row loses its click listener, so the phone cannot be bound a second
        // time from this screen.
        assertFalse(mine.findViewById(R.id.phone_imei_zone).hasOnClickListeners());
        synchronized (server.data()) {
            assertEquals(App.getDeviceId_2(), user().get("PhoneIMEI").getAsString());
            // InitialPwd is removed from every user before the second student logs in below.
            for (JsonElement e : server.data().getAsJsonArray("users")) e.getAsJsonObject().remove("InitialPwd");
        }

        // 同一部手机上另一名学生登录后绑定：提示本机已被张三的账号绑定
        ScreenDriver.clickText(mine, "退出登录");
        ScreenDriver.clickText(mine, "退出");
        // Logout lands on the login screen, where the second student logs in and then opens Mine.
        Activity other = mine((MainActivity) loginEq(ScreenDriver.nextScreen(5000), "lisi", "123456"));
        ScreenDriver.clickText(other, "绑定本机IMEI");
        ScreenDriver.clickText(other, "确认");
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(other, "本机已绑定其他账号") != null, 5000));
        String text = ScreenDriver.visibleText(other);
        assertTrue(text, text.contains("本机的IMEI码已被 zhangsan 绑定。"));
        // The refused binding leaves this account's IMEI field empty.
        assertEquals("", ((TextView) other.findViewById(R.id.phone_imei)).getText().toString());
    }

    @Test
    public void chosenLoadFunctionOpensAfterTheNextLogin() {
        Activity mine = mine(startLoggedIn());
        ScreenDriver.clickText(mine, "首页加载功能设置");
        // The load-function screen gets its own controller so the test can destroy it after 返回,
        // before logging out.
        ActivityController<SetLoadFunctionActivity> loadScreen = Robolectric.buildActivity(SetLoadFunctionActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Activity load = loadScreen.get();
        ScreenDriver.clickText(load, "我的课表");
        ScreenDriver.clickText(load, "我的课程");
        // Selecting 我的课程 after 我的课表 leaves only the last choice selected; the selection state sits
        // on the text's parent view.
        assertTrue(((View) ScreenDriver.findText(load, "我的课程").getParent()).isSelected());
        assertFalse(((View) ScreenDriver.findText(load, "我的课表").getParent()).isSelected());
        ScreenDriver.clickText(load, "返回");
        loadScreen.pause().stop().destroy();

        // 再次登录：主页自行打开“我的课程”
        ScreenDriver.clickText(mine, "退出登录");
        ScreenDriver.clickText(mine, "退出");
        // Logging in again with the same user opens MainActivity, which then starts the saved load
        // function by itself.
        assertTrue(loginEq(ScreenDriver.nextScreen(5000), USER, PASSWORD) instanceof MainActivity);
        assertTrue(ScreenDriver.nextScreen(5000) instanceof MyCourseActivity);
    }

    /** CommonUtils.validPwd: 6-16 characters, neither all digits nor all lower or all upper case letters. */
    @Test
    public void passwordRules() {
        // "Abc12" has 5 characters and "Abcdefgh123456789" has 17, so both fall outside 6 to 16;
        // "ABCDEFGHIJKLMNO1" has 16 and passes.
        assertEquals("密码需由6-16位字符组成！", CommonUtils.validPwd("Abc12"));
        assertEquals("密码需由6-16位字符组成！", CommonUtils.validPwd("Abcdefgh123456789"));
        assertEquals("密码不能全为数字！", CommonUtils.validPwd("123456"));
        assertEquals("密码不能全为大写字母！", CommonUtils.validPwd("ABCDEFGH"));
        // Mixing lowercase letters with one digit is enough to pass every rule.
        assertNull(CommonUtils.validPwd("abcdef1"));
        assertNull(CommonUtils.validPwd("ABCDEFGHIJKLMNO1"));
    }

    /**
     * Taps the main menu's Mine entry and returns the next screen, which must be MineActivity.
     */
    private Activity mine(MainActivity main) {
        ScreenDriver.click(main.findViewById(R.id.mine));
        Activity mine = ScreenDriver.nextScreen(5000);
        assertTrue(mine instanceof MineActivity);
        return mine;
    }

    /**
     * Returns the live JSON object of user 1001, not a copy, so callers must hold the
     * server.data() lock; it fails the test if the user is missing.
     */
    private JsonObject user() {
        for (JsonElement e : server.data().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("UserID").getAsInt() == 1001) return e.getAsJsonObject();
        }
        throw new AssertionError("no user 1001");
    }

    /**
     * Types the same new password into both the new and the confirm fields, then presses save.
     */
    private static void fillPwd(Activity pwd, String old, String neu) {
        ((EditText) pwd.findViewById(R.id.pwd_old)).setText(old);
        ((EditText) pwd.findViewById(R.id.pwd_new)).setText(neu);
        ((EditText) pwd.findViewById(R.id.pwd_confirm)).setText(neu);
        ScreenDriver.click(pwd.findViewById(R.id.save));
    }

    /**
     * ToastUtil puts its text in a custom view, so the text is read from that view's R.id.text;
     * null when no toast has been shown.
     */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.text)).getText().toString();
    }

    /**
     * Creates any missing parent directories, then writes a 400×400 picture of one colour as JPEG
     * at quality 90 and returns the same file.
     */
    private static File jpeg(File file, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static String aliases() {
        // A one-element array carries the callback's answer out of the anonymous class.
        String[] list = {null};
        PushServiceFactory.getCloudPushService().listAliases(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                list[0] = response;
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // A failed listing becomes an empty string, so the wait ends and contains() on the
                // result gives false.
                list[0] = "";
            }
        });
        // Waits up to 2 seconds; if neither callback has run by then, the result is null.
        ScreenDriver.idleUntil(() -> list[0] != null, 2000);
        return list[0];
    }
}
