/*
 * Handles uncaught exceptions process-wide. init stores the application context and the previous
 * default handler, then installs the singleton. On a crash it logs through LogUtil.crash, starts
 * CrashActivity in a new task, and kills the process. If any of those steps throws, the crash goes
 * to the earlier handler instead. init must run before a crash, because a null mContext makes
 * building the intent throw, which leads to the fallback path.
 */
package com.cylavik.eq.student.support.crash;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.cylavik.eq.student.util.LogUtil;

/**
 * 全局未捕获异常处理：记录崩溃日志，显示崩溃提示页后结束进程
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept so the singleton never holds on to an Activity.
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // 重复init时不把自己当作默认处理器
        if (current != this) {
            mDefaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            LogUtil.crash(TAG, ex);
            Intent intent = new Intent(mContext, CrashActivity.class);
            // NEW_TASK is required when starting an activity from a non-activity context;
            // CLEAR_TASK removes the existing task stack first.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        } catch (Throwable e) {
            // 提示页无法显示时交给系统默认处理
            if (mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(thread, ex);
                return;
            }
        }
        // Reached after the crash page is started, or after a failure when there is no earlier
        // handler.
        Process.killProcess(Process.myPid());
    }
}
