package com.cylavik.eq.student.feature.open_course;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.feature.common.VideoPlayerActivity;
import com.aliyun.player.AliPlayerFactory;
import com.google.gson.JsonElement;

import org.junit.Test;

/** Open courses, a course's units and videos, and watching one. */
public class OpenCourseJobsTest extends AppTestBase {

    @Test
    public void watchAnOpenCourseVideoFromWhereItWasLeft() {
        Activity list = open(startLoggedIn(), "公开课");
        Activity detail = open(list, "《Python 程序设计入门》");
        ScreenDriver.idleUntil(() -> ScreenDriver.findText(detail, "第1讲 环境搭建") != null, 10000);
        ScreenDriver.clickText(detail, "第1讲 环境搭建");
        // A static setting: reset in finally so it cannot leak into later tests.
        AliPlayerFactory.knownDurationMs = 300_000; // what the VOD service tells the player
        try {
            Activity player = leaveAtEnd(open(detail, "安装 Python（10M）")); // saves its position until left
            assertTrue(player instanceof VideoPlayerActivity);
            // On a mobile network the player asks first; the user goes on.
            TextView[] tip = new TextView[1];
            assertTrue(ScreenDriver.idleUntil(() -> (tip[0] = containing(player.getWindow().getDecorView(), "点击继续播放")) != null, 10000));
            ScreenDriver.click(tip[0]);
            // It resumes at the saved 120 s and saves the position every second while playing.
            assertTrue(ScreenDriver.idleUntil(() -> history("vod-2101") > 121, 15000));
            // Still below 140 s, so playback picked up from the saved 120 s.
            assertTrue(history("vod-2101") < 140);
        } finally {
            AliPlayerFactory.knownDurationMs = 0;
        }
    }

    /** The list comes page by page as it is scrolled to its end, and searches by name or code. */
    @Test
    public void openCoursesComePageByPageAndCanBeSearched() {
        synchronized (server.data()) {
            // One course per page, so the second course shows only after the list loads the next
            // page.
            server.data().getAsJsonObject("settings").addProperty("pageSize", 1);
        }
        Activity list = open(startLoggedIn(), "公开课");
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(list, "《学术论文写作》") != null, 10000));
        assertTrue(ScreenDriver.visibleText(list).contains("《Python 程序设计入门》"));

        EditText box = list.findViewById(R.id.search_text);
        box.setText("OC002");
        // The search runs on the keyboard's search action, not on each change of the text.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(list, "《Python 程序设计入门》") == null, 10000));
        assertTrue(ScreenDriver.visibleText(list).contains("《学术论文写作》"));
        box.setText("化学");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(list, "没有找到结果") != null, 10000));
    }

    /**
     * Depth-first search of shown views for the first TextView containing the text; hidden views
     * and their children are skipped.
     */
    private static TextView containing(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = containing(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Seconds saved for the video, or 0 when none are saved.
     */
    private int history(String videoId) {
        synchronized (server.data()) {
            JsonElement t = server.data().getAsJsonObject("videoHistory").get(videoId);
            return t == null ? 0 : t.getAsInt();
        }
    }
}
