/*
 * Robolectric tests of push binding and notification clicks in the logged-in app. The first test
 * waits until the push service lists the user's alias and the server session holds it as
 * PushToken, then logs out and waits until both are gone. The second posts a notification and
 * sends the click broadcast built for it, then opens the start screen with push extras to check
 * that each path returns to the app. The update dialog is suppressed before each test so it cannot
 * cover a screen being looked for.
 */
package com.cylavik.eq.student.support.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.feature.MainActivity;
import com.cylavik.eq.student.feature.common.TransEmptyActivity;
import com.cylavik.eq.student.feature.login.LoginActivity;
import com.cylavik.eq.student.feature.start.AppStartActivity;
import com.cylavik.eq.student.support.notification.NotificationReceiver;
import com.cylavik.eq.student.support.notification.NotificationUtil;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The account is bound to push at login and unbound at logout (on the push stand-in and
 * the server); a notification click comes back to the app (through TransEmptyActivity
 * or the start screen).
 */
public class PushJobTest extends AppTestBase {

    /**
     * The alias the login binds for user 1001, checked both in the push service and in the server
     * session.
     */
    private static final String ALIAS = "AliyunPush_1001";

    private static String aliases() {
        // The callback's answer is carried out through a one-element array; a failure gives an
        // empty string so the wait ends.
        String[] list = {null};
        PushServiceFactory.getCloudPushService().listAliases(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                list[0] = response;
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                list[0] = "";
            }
        });
        ScreenDriver.idleUntil(() -> list[0] != null, 2000);
        return list[0];
    }

    /**
     * Reads the session's PushToken under the data lock; gives null when the session has no
     * PushToken.
     */
    private String serverPushToken() {
        synchronized (server.data()) {
            JsonElement t = server.data().getAsJsonObject("session").get("PushToken");
            return t == null ? null : t.getAsString();
        }
    }

    @Before
    public void noNewVersion() {
        synchronized (server.data()) { // 主页不弹更新框（它晚到时会盖住要找的对话框）
            server.data().getAsJsonObject("version").addProperty("VersionCode", 1);
        }
    }

    @Test
    public void accountBoundAtLoginAndUnboundAtLogout() {
        MainActivity main = startLoggedIn();
        // Both bindings happen asynchronously after login, so the test polls until the alias is
        // listed and the server holds it.
        assertTrue(ScreenDriver.idleUntil(() -> aliases().contains(ALIAS) && ALIAS.equals(serverPushToken()), 5000));

        ScreenDriver.click(main.findViewById(R.id.mine));
        Activity mine = ScreenDriver.nextScreen(5000);
        ScreenDriver.clickText(mine, "退出登录");
        ScreenDriver.clickText(mine, "退出");
        assertTrue(ScreenDriver.nextScreen(5000) instanceof LoginActivity);
        // After logout the alias is unbound and the session's PushToken is removed; both are
        // polled, since neither need be done when the login screen opens.
        assertTrue(ScreenDriver.idleUntil(() -> !aliases().contains(ALIAS) && serverPushToken() == null, 5000));
    }

    @Test
    public void notificationClicksBringTheAppForward() {
        startLoggedIn();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // A notification with tag "warn" and id 7; the click broadcast below names the same tag
        // and id.
        nm.notify("warn", 7, new Notification.Builder(app, "iams_warn").setSmallIcon(R.drawable.ico_login_logo).build());

        // 点击通知：系统发出 NotificationUtil 为它设置的广播
        Intent click = new Intent(app, NotificationReceiver.class).setAction(app.getPackageName() + ".action.NOTIFICATION")
                .putExtra(NotificationReceiver.NOTIFICATION_ARG_TYPE, NotificationUtil.NotificationType.RECOVERY_CURE)
                .putExtra(NotificationReceiver.NOTIFICATION_ARG_ACTION, NotificationReceiver.ACTION_CLICK)
                .putExtra(NotificationReceiver.NOTIFICATION_ARG_TAG, "warn")
                .putExtra(NotificationReceiver.NOTIFICATION_ARG_ID, 7);
        // The broadcast mimics the notification's click: it has the app's notification action, the
        // RECOVERY_CURE type, the click action, and the same tag and id.
        app.sendBroadcast(click);
        Activity empty = ScreenDriver.nextScreen(5000);
        assertTrue(empty instanceof TransEmptyActivity);
        assertTrue(empty.isFinishing());
        // Handling the click cancels the notification, leaving the manager with none, while a
        // TransEmptyActivity opens and closes at once.
        assertEquals(0, shadowOf(nm).size());

        // 推送通知（厂商通道）的点击打开启动页，带着通知内容；已登录则回到主页
        Robolectric.buildActivity(AppStartActivity.class, new Intent(app, AppStartActivity.class).putExtra("title", "作业发布通知")
                .putExtra("summary", "请按时完成").putExtra("extraMap", "{\"notifyID\":\"101\"}")).setup();
        // With a user already logged in, the start screen goes on to MainActivity; the 10 second
        // wait covers the start screen's own delay.
        assertTrue(ScreenDriver.nextScreen(10000) instanceof MainActivity);
    }
}
