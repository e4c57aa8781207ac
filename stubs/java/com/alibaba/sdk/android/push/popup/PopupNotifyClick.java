// Stand-in for Aliyun push (com.alibaba.sdk.android.push), written from the app's callers.
package com.alibaba.sdk.android.push.popup;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads a clicked system notification from the launching intent: extras "title", "summary" and
 * "extraMap" (a JSON object). Without "title" and "summary" nothing is reported.
 */
public class PopupNotifyClick {
    private final PopupNotifyClickListener listener;

    public PopupNotifyClick(PopupNotifyClickListener listener) {
        this.listener = listener;
    }

    public void onCreate(Activity activity, Intent intent) {
        if (intent == null || listener == null) return;
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        if (title == null && summary == null) return;
        Map<String, String> ext = new HashMap<>();
        String json = intent.getStringExtra("extraMap");
        if (json != null) {
            try {
                JSONObject o = new JSONObject(json);
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    ext.put(k, o.optString(k));
                }
            } catch (Exception ignored) {
                // 非JSON时不带附加字段
            }
        }
        listener.onSysNoticeOpened(title, summary, ext);
    }
}
