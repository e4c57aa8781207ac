package com.cylavik.eq.student;

import android.content.Context;

/**
 * The app as a user finds it after saving "设置主机地址" = 127.0.0.1 once: the setting is on disk
 * (the same file and key the dialog writes) before App starts, so App applies it at start and
 * the API and Redis go to this machine.
 */
public class TestApp extends App {

    /** 127.0.0.1 unless -Dtest.host names another loopback address (parallel runs). */
    public static final String HOST = System.getProperty("test.host", "127.0.0.1");

    @Override
    public void onCreate() {
        // commit, not apply: the value is on disk before super.onCreate reads it.
        getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("debug_host_address", HOST).commit();
        super.onCreate();
    }
}
