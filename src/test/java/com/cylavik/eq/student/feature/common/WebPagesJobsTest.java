/*
 * Checks which web-view screen each entry opens, the exact address it loads, and the cookies set
 * for the API host beforehand. url reads the X5 WebView's current address. cookies reads the
 * cookie string stored for BASE in the singleton X5 CookieManager, so each check sees the cookies
 * left by the page opened most recently. MVC pages get only a Token cookie. Vue pages under
 * /web/index.html get WebView=true and a plain LoginUserInfo JSON cookie, and the Token is
 * removed. Server data edited under its lock before startLoggedIn decides which menus, addresses
 * and page framework the app sees.
 */
package com.cylavik.eq.student.feature.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.TestApp;
import com.cylavik.eq.student.feature.MainActivity;
import com.cylavik.eq.student.feature.scanner.ScanJobsTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Web menu functions, server-configured web pages and new-framework pages:
 * the X5 web view loads the page with the cookies the code sets for the API address.
 */
@Config(qualifiers = "h1600dp") // 主页菜单“校园生活”一栏在默认屏高之外
public class WebPagesJobsTest extends AppTestBase {

    /**
     * Every expected address starts with this scheme, host and port; only the path after it
     * differs by page kind.
     */
    private static final String BASE = "http://" + TestApp.HOST + ":8066";

    private static String url(Activity web) {
        return ((WebView) web.findViewById(R.id.web_view)).getUrl();
    }

    private static String cookies() {
        return CookieManager.getInstance().getCookie(BASE);
    }

    @Test
    public void menuFunctionsOpenTheirPagesWithCookies() {
        synchronized (server.data()) { // 一个 Vue 网页实现的菜单功能
            // The leading ~ in URL stands for the server base: the case below expects BASE
            // followed by the rest of the path.
            server.data().getAsJsonArray("functions").add(JsonParser.parseString("{\"FunctionID\":439,\"FunctionName\":\"离校申请\","
                    + "\"FunctionCode\":\"M439\",\"URL\":\"~/web/index.html#/leave?menuCode=M439\",\"SortNum\":5,\"ParentID\":420,"
                    + "\"FunctionType\":2,\"ForPlatform\":4,\"ForUserType\":2,\"ImplementWay\":3,\"AppIcon\":\"M439.png\",\"Developing\":0}"));
        }
        MainActivity main = startLoggedIn();

        Activity mvc = open(main, "通知公告");
        assertTrue(mvc instanceof MenuWebViewActivity);
        // The menu code M425 is passed as a menuCode query parameter.
        assertEquals(BASE + "/Page/Notice/Index?menuCode=M425", url(mvc));
        assertTrue(ScreenDriver.visibleText(mvc).contains("通知公告"));
        // MVC 网页：只有加密的 Token
        assertTrue(cookies(), cookies().matches("Token=[^;{}\"]+"));

        Activity vue = open(main, "离校申请");
        assertTrue(vue instanceof MenuTransWebViewActivity);
        assertEquals(BASE + "/web/index.html#/leave?menuCode=M439", url(vue));
        // Vue 网页：明文的 WebView 与 LoginUserInfo，旧的 Token 已清除
        String c = cookies();
        // Both checks run after the Vue page opens, so the Token set for the MVC page just before
        // must have been cleared.
        assertTrue(c, c.contains("WebView=true") && !c.contains("Token="));
        // Pulls the first {...} after LoginUserInfo= out of the cookie string; the lazy .*? stops
        // at the first closing brace, which works only while that object holds no nested object.
        JsonObject user = JsonParser.parseString(c.replaceAll(".*LoginUserInfo=(\\{.*?\\}).*", "$1")).getAsJsonObject();
        assertEquals(1001, user.get("UserID").getAsInt());
        assertEquals("张三", user.get("UserName").getAsString());
    }

    @Test
    public void helpAndFeedbackPagesComeFromTheServer() {
        JsonObject feedback;
        synchronized (server.data()) { // 先不配置“用户反馈”的网址
            // The removed entry is kept so it can be put back later in the same case.
            feedback = server.data().getAsJsonObject("webViewUrls").remove("USER_FEEDBACK").getAsJsonObject();
        }
        MainActivity main = startLoggedIn();
        ScreenDriver.click(main.findViewById(R.id.feedback));
        // 网址由服务器答复；等这条提示本身（早先的别的提示不算）
        ScreenDriver.idleUntil(() -> "功能正在开发中，敬请期待！".equals(ScanJobsTest.toast()), 10000);
        assertEquals("功能正在开发中，敬请期待！", ScanJobsTest.toast());

        synchronized (server.data()) {
            // No restart is needed: the next tap asks the server again and now gets the address.
            server.data().getAsJsonObject("webViewUrls").add("USER_FEEDBACK", feedback);
        }
        ScreenDriver.click(main.findViewById(R.id.feedback));
        // nextScreen waits up to five seconds for a new activity and gives null if none starts,
        // which then fails the instanceof check.
        Activity trans = ScreenDriver.nextScreen(5000);
        assertTrue(trans instanceof TransWebViewActivity);
        assertEquals(BASE + "/web/index.html#/feedback", url(trans));
        assertTrue(cookies().contains("WebView=true"));

        ScreenDriver.click(main.findViewById(R.id.instruction));
        Activity old = ScreenDriver.nextScreen(5000);
        assertTrue(old instanceof WebViewActivity);
        assertEquals(BASE + "/Page/Help/Instruction", url(old));
        assertTrue(ScreenDriver.visibleText(old).contains("帮助文档"));
        // The help page is an older MVC page, so its cookies again begin with the Token.
        assertTrue(cookies().startsWith("Token="));
    }

    @Test
    public void courseFunctionsUseTheNewFrameworkWhenTheServerSaysSo() {
        synchronized (server.data()) {
            // WebViewFlag 1 switches course functions to the new-framework pages checked below.
            server.data().getAsJsonObject("serverConfig").addProperty("WebViewFlag", 1);
        }
        Activity myCourse = open(startLoggedIn(), "我的课程");
        ScreenDriver.idleUntil(() -> ScreenDriver.findText(myCourse, "高等数学") != null, 5000);
        Activity course = open(myCourse, "高等数学");

        Activity classwork = open(course, "课堂作业");
        assertTrue(classwork instanceof TransWebViewActivity);
        String u = url(classwork);
        // Here the menu code sits in the path before the query, unlike the old page below, where
        // it is a query parameter.
        assertTrue(u, u.startsWith(BASE + "/web/index.html#/mycourse/mycourseclasswork/classwork/M419?"));
        assertTrue(u, u.contains("semesterID=2024-2025-2") && u.contains("courseID=11"));
        assertTrue(cookies().contains("WebView=true"));

        // 服务器配置的页面（新框架）：网址后接菜单代码与课程参数
        Activity quiz = open(course, "课堂提问");
        u = url(quiz);
        assertTrue(u, u.startsWith(BASE + "/web/index.html#/mycourse/quiz/M419?"));
        assertTrue(u, u.contains("semesterID=2024-2025-2") && u.contains("courseID=11"));
        // 旧页面：菜单参数与课程参数在查询串里
        Activity notice = open(course, "通知公告");
        assertTrue(notice instanceof WebViewActivity);
        u = url(notice);
        assertTrue(u, u.startsWith(BASE + "/Page/Notice/NoticeRec?"));
        // The old page identifies the class by teachClassID instead of by semesterID and courseID.
        assertTrue(u, u.contains("menuCode=M419") && u.contains("teachClassID=101"));
    }
}
