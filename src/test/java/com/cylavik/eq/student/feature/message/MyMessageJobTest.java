/*
 * Checks the message screen end to end: the unread count on the main menu and on the message
 * screen, reading one message, the read list, title search, and marking all as read. Each step
 * waits for the screen to settle, then checks the server's `messages` data through `readFlag`, so
 * the test proves both the display and the recorded state.
 */
package com.cylavik.eq.student.feature.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;
import com.cylavik.eq.student.feature.MainActivity;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;

/** My messages — unread count, unread and read lists, read one, read all, title search. */
public class MyMessageJobTest extends AppTestBase {

    @Before
    public void noNewVersion() {
        // Runs before every test and lowers the server's `VersionCode` to 1.
        synchronized (server.data()) { // 主页不弹更新框（它晚到时会盖住要找的对话框）
            server.data().getAsJsonObject("version").addProperty("VersionCode", 1);
        }
    }

    @Test
    public void readOneThenAllAndSearchRead() {
        MainActivity main = startLoggedIn();
        TextView mainCount = main.findViewById(R.id.unread_message_count);
        // The main menu's badge must reach "2", the number of unread messages in the seeded data.
        assertTrue(ScreenDriver.idleUntil(() -> "2".equals(mainCount.getText().toString()), 5000));

        ScreenDriver.click(main.findViewById(R.id.message));
        Activity msg = ScreenDriver.nextScreen(5000);
        assertTrue(msg instanceof MyMessageActivity);
        TextView count = msg.findViewById(R.id.unread_count);
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(msg, "作业发布通知") != null, 5000));
        assertTrue(ScreenDriver.visibleText(msg).contains("在线考试提醒"));
        assertEquals("2", count.getText().toString());

        // 点一条未读消息：服务器记为已读，列表与数量刷新
        ScreenDriver.clickText(msg, "作业发布通知");
        // Waits for both the count to drop to "1" and the row to leave the unread list, because
        // the two refresh separately.
        assertTrue(ScreenDriver.idleUntil(() -> "1".equals(count.getText().toString())
                && ScreenDriver.findText(msg, "作业发布通知") == null, 5000));
        // The server now holds `ReadFlag` 1 for receiver record 1.
        assertEquals(1, readFlag(1));

        ScreenDriver.click(msg.findViewById(R.id.read_tab));
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(msg, "作业发布通知") != null, 5000));
        assertTrue(ScreenDriver.visibleText(msg).contains("系统维护通知"));

        // 已读消息按标题搜索
        EditText search = msg.findViewById(R.id.search_text);
        search.setText("系统");
        // Simulates the keyboard's search key, which is what starts the search, rather than typing
        // alone.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ScreenDriver.idleUntil(() -> ScreenDriver.findText(msg, "作业发布通知") == null, 5000));
        assertTrue(ScreenDriver.visibleText(msg).contains("系统维护通知"));

        // 全部已读
        ScreenDriver.click(msg.findViewById(R.id.unread_tab));
        ScreenDriver.click(msg.findViewById(R.id.read_all));
        // Marking all as read asks for confirmation first. Tapping "确定" accepts.
        ScreenDriver.clickText(msg, "确定");
        // With nothing unread, the count view is hidden (`GONE`) instead of showing "0", and the
        // list shows its empty text.
        assertTrue(ScreenDriver.idleUntil(() -> count.getVisibility() == View.GONE
                && ScreenDriver.visibleText(msg).contains("暂无数据"), 5000));
        assertEquals(1, readFlag(2));
        // The read-all button is hidden once the unread list is empty.
        assertFalse(msg.findViewById(R.id.read_all).isShown());
    }

    /**
     * Returns the `ReadFlag` of the first message for that receiver record, or -1 when none
     * exists, so -1 never matches 0 or 1.
     */
    private int readFlag(int notifyReceiveUserID) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("messages"))
                if (e.getAsJsonObject().get("NotifyReceiveUserID").getAsInt() == notifyReceiveUserID)
                    return e.getAsJsonObject().get("ReadFlag").getAsInt();
        }
        return -1;
    }
}
