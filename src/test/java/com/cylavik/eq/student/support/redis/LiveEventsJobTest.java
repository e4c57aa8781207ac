/*
 * Tests the app's live events over Redis pub/sub. Each test connects its own publisher to the
 * user's channel and waits, through loggedInAndListening, until the app has subscribed and
 * announced its device ID (MsgType 2). It then publishes the events the app reacts to: another
 * device's login, a password change, and the start and end of a screen cast. Before and after each
 * test, subscriptions left by the app are removed, and the version check is disarmed so the login
 * screen shows no dialog.
 */
package com.cylavik.eq.student.support.redis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.TestApp;
import com.cylavik.eq.student.feature.common.CastScreenSignActivity;
import com.cylavik.eq.student.feature.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPubSub;

/**
 * Live events over Redis (a redis-server on TestApp.HOST:6364, password REDIS_PASSWORD,
 * db 2). The test publishes on the user's channel as the EQ server does.
 */
@Config(qualifiers = "h1600dp") // 主页菜单“校园生活”一栏在默认屏高之外
public class LiveEventsJobTest extends AppTestBase {

    /**
     * The channel of user 1001, which the app subscribes to after login.
     */
    private static final String CHANNEL = "EQStudentAppChU:1001";
    private Jedis redis;

    @Before
    public void connect() {
        // 同一进程里前面的测试登录后留下的订阅先退掉（真机上随进程结束）
        JedisSupporter.logoutUnSubscribe();
        synchronized (server.data()) { // 没有新版本，登录页不弹更新框
            server.data().getAsJsonObject("version").addProperty("VersionCode", 1);
        }
        // A 3000 ms timeout, then database 2, which the app uses.
        redis = new Jedis(TestApp.HOST, 6364, 3000);
        redis.auth("REDIS_PASSWORD");
        redis.select(2);
    }

    @After
    public void disconnect() {
        JedisSupporter.logoutUnSubscribe();
        redis.close();
    }

    /** Logs in; answers once the app listens on the user's channel: it then announces its device there. */
    private Activity loggedInAndListening() {
        // The listener thread writes while the test thread reads, so a copy-on-write list is used.
        List<String> heard = new CopyOnWriteArrayList<>();
        JedisPubSub listener = new JedisPubSub() {
            @Override
            public void onMessage(String channel, String message) {
                heard.add(message);
            }
        };
        Jedis sub = new Jedis(TestApp.HOST, 6364, 3000);
        sub.auth("REDIS_PASSWORD");
        // subscribe blocks its thread until unsubscribe is called, then the connection is closed.
        new Thread(() -> {
            sub.subscribe(listener, CHANNEL);
            sub.close();
        }).start();
        // Subscribing before login makes sure the app's announcement is not missed.
        assertTrue(ScreenDriver.idleUntil(listener::isSubscribed, 5000));
        Activity main = startLoggedIn();
        // The app's own announcement carries its device ID. A type-2 message with a different ID
        // logs it out, as the next tests show.
        String own = "{\"MsgType\":2,\"Msg\":\"" + App.getDeviceId_2() + "\"}";
        assertTrue("the app did not subscribe", ScreenDriver.idleUntil(() -> heard.contains(own), 20000));
        // This ends the blocking subscribe, so the helper thread closes its connection.
        listener.unsubscribe();
        return main;
    }

    private void publish(int msgType, String msg) {
        JsonObject m = new JsonObject();
        m.addProperty("MsgType", msgType);
        m.addProperty("Msg", msg);
        redis.publish(CHANNEL, m.toString());
    }

    private static String signInInfo(String businessID) {
        return "{\"Terminal\":1,\"BusinessType\":1,\"BusinessID\":\"" + businessID + "\"}";
    }

    /** Channels dropped while the client is not connected (as in its 5 s pause) leave its list, so it won't subscribe them again. */
    @Test
    public void channelsUnsubscribedWhileNotConnectedLeaveTheClient() {
        // client.unsubscribe must return true for two channels dropped while the client is not
        // connected.
        RedisChannel first = new RedisChannel(), second = new RedisChannel();
        first.setChannel(CHANNEL);
        second.setChannel("EQStudentAppChU:1002");
        SubClient client = new SubClient(Arrays.asList(first, second));
        assertTrue(client.unsubscribe(CHANNEL, "EQStudentAppChU:1002"));
    }

    @Test
    public void anotherDeviceLoggingInLogsThisOneOut() {
        loggedInAndListening();
        // 订阅后本机已广播自己的设备号，自己不受影响
        ScreenDriver.idleUntil(() -> false, 300);
        assertTrue(App.isLogon());

        // Same message type as the app's own announcement, but with another device ID.
        publish(2, "another-device-id");
        Activity login = ScreenDriver.nextScreen(5000);
        assertTrue(login instanceof LoginActivity);
        assertTrue(ScreenDriver.visibleText(login).contains("您的账号已在其他移动设备登录！"));
        assertNull(App.getLoginInfo());
    }

    @Test
    public void passwordChangedMessageAsQuotedStringLogsOut() {
        loggedInAndListening();
        // 以 JSON 字符串形式发布的消息先去引号、反转义
        redis.publish(CHANNEL, "\"{\\\"MsgType\\\":3,\\\"Msg\\\":\\\"1\\\"}\"");
        Activity login = ScreenDriver.nextScreen(5000);
        assertTrue(login instanceof LoginActivity);
        assertTrue(ScreenDriver.visibleText(login).contains("您的密码已被修改，请重新登录！"));
        assertNull(App.getLoginInfo());
    }

    @Test
    public void castScreenStartedAndSignInOverSwitchTheCastScreen() {
        Activity main = loggedInAndListening();
        Activity organized = open(main, "我组织的项目");
        ScreenDriver.idleUntil(() -> ScreenDriver.findText(organized, "校园志愿服务日") != null, 5000);
        ScreenDriver.clickText(organized, "校园志愿服务日");
        Activity cast = open(organized, "投屏签到");
        assertTrue(cast instanceof CastScreenSignActivity);
        View codeArea = cast.findViewById(R.id.show_code_area), castArea = cast.findViewById(R.id.show_cast_area);
        assertTrue(ScreenDriver.idleUntil(codeArea::isShown, 5000));

        // 别的活动的消息不影响本页
        publish(5, signInInfo("802-1001"));
        publish(4, signInInfo("801-1001"));
        assertTrue(ScreenDriver.idleUntil(castArea::isShown, 5000));
        assertEquals(View.GONE, codeArea.getVisibility());
        assertTrue(!ScreenDriver.visibleText(cast).contains("投屏已结束"));

        // Type 5 for this activity ends the cast and shows the ended message.
        publish(5, signInInfo("801-1001"));
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.visibleText(cast).contains("投屏已结束。若想继续投屏，请重新进入该页面！"), 5000));
    }
}
