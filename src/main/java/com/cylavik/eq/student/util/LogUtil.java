/*
 * Wraps android.util.Log so every call still reaches logcat, while also appending selected entries
 * to daily files in the app's log cache directory. Verbose and debug go only to logcat. Info, warn
 * and error are appended when their level is at least the shared saveFileMinLogLevel, which is
 * ERROR unless changed through the setter. wtf is always appended, and crash writes a timestamp
 * and stack trace to a separate crash folder. Each write opens the day's file in append mode and
 * closes it again.
 */
package com.cylavik.eq.student.util;

import android.util.Log;

import androidx.annotation.IntDef;

import com.cylavik.eq.student.App;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * 日志信息工具
 */
public final class LogUtil {

    /**
     * Lets lint restrict setSaveFileMinLogLevel to the six Log priority constants.
     */
    @IntDef({Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT})
    public @interface LogLevel {
    }

    /**
     * Static and shared by all callers; compared against Log's ascending priorities, from VERBOSE
     * lowest to ASSERT highest.
     */
    private static int saveFileMinLogLevel = Log.ERROR;

    private static final String NORMAL_LOG_PATH = "/log";
    private static final String CRASH_LOG_PATH = "/crash";

    /**
     * With the default ERROR, allowI and allowW are false and only allowE is true; setting ASSERT
     * turns off all three, though wtf entries are still written.
     */
    private static boolean allowI() {
        return saveFileMinLogLevel <= Log.INFO;
    }

    private static boolean allowW() {
        return saveFileMinLogLevel <= Log.WARN;
    }

    private static boolean allowE() {
        return saveFileMinLogLevel <= Log.ERROR;
    }

    /**
     * 缓存日志的最小级别（小于该级别不缓存，默认为{@link Log#ERROR}）
     *
     * @param saveFileMinLogLevel 最小日志级别
     */
    public static void setSaveFileMinLogLevel(@LogLevel int saveFileMinLogLevel) {
        LogUtil.saveFileMinLogLevel = saveFileMinLogLevel;
    }

    public static int v(String tag, String msg) {
        return Log.v(tag, msg);
    }

    public static int v(String tag, String msg, Throwable tr) {
        return Log.v(tag, msg, tr);
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public static int d(String tag, String msg, Throwable tr) {
        return Log.d(tag, msg, tr);
    }

    public static int i(String tag, String msg) {
        if (allowI()) {
            // The file write happens before the logcat call, and its outcome does not affect the
            // value returned from Log.
            cacheLogToFile("INFO", tag, msg);
        }
        return Log.i(tag, msg);
    }

    public static int i(String tag, String msg, Throwable tr) {
        if (allowI()) {
            cacheLogToFile("INFO", tag, msg, tr);
        }
        return Log.i(tag, msg, tr);
    }

    public static int w(String tag, String msg) {
        if (allowW()) {
            cacheLogToFile("WARN", tag, msg);
        }
        return Log.w(tag, msg);
    }

    public static int w(String tag, String msg, Throwable tr) {
        if (allowW()) {
            cacheLogToFile("WARN", tag, msg, tr);
        }
        return Log.w(tag, msg, tr);
    }

    public static int e(String tag, String msg) {
        if (allowE()) {
            cacheLogToFile("ERROR", tag, msg);
        }
        return Log.e(tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        if (allowE()) {
            cacheLogToFile("ERROR", tag, msg, tr);
        }
        return Log.e(tag, msg, tr);
    }

    public static int wtf(String tag, String msg) {
        // There is no level check here, so wtf entries are cached regardless of
        // saveFileMinLogLevel.
        cacheLogToFile("ASSERT", tag, msg);
        return Log.wtf(tag, msg);
    }

    public static int wtf(String tag, String msg, Throwable tr) {
        cacheLogToFile("ASSERT", tag, msg, tr);
        return Log.wtf(tag, msg, tr);
    }

    public static int crash(String tag, Throwable tr) {
        // Log.wtf receives only the throwable, so logcat shows the stack trace without a message.
        cacheCrashToFile(tr);
        return Log.wtf(tag, tr);
    }

    private static void cacheLogToFile(String levelName, String tag, String msg) {
        cacheLogToFile(levelName, tag, msg, null);
    }

    private static void cacheLogToFile(String levelName, String tag, String msg, Throwable tr) {
        // A fresh FileWriter in append mode is created per call; try-with-resources closes the
        // whole writer chain even if printing fails.
        File cacheFile = createCacheFile(false);
        try (PrintWriter writer = new PrintWriter(
                new BufferedWriter(new FileWriter(cacheFile, true)))) {
            // Line format is "timestamp | LEVEL | tag: msg", followed by the stack trace and a
            // blank line when tr is given; an IOException goes only to stderr.
            writer.printf("%s | %s | %s: %s",
                    DateUtil.formatDateTimeMili(new Date()).toString(), levelName, tag, msg);
            writer.println();
            if (tr != null) {
                tr.printStackTrace(writer);
                writer.println();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void cacheCrashToFile(Throwable tr) {
        File cacheFile = createCacheFile(true);
        try (PrintWriter writer = new PrintWriter(
                new BufferedWriter(new FileWriter(cacheFile, true)))) {
            writer.print(DateUtil.formatDateTimeMili(new Date()).toString());
            writer.println();
            tr.printStackTrace(writer);
            writer.println();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建当天的日志文件
     *
     * @return 日志文件
     */
    private static File createCacheFile(boolean isCrash) {
        // Requires App.getInstance() to be available. The file goes in the /log or /crash
        // subfolder and is named from today's date, so all entries for one day share a file.
        String dir = FileUtil.getLogCacheDirPath(App.getInstance());
        return FileUtil.createFile(dir + (isCrash ? CRASH_LOG_PATH : NORMAL_LOG_PATH),
                FileUtil.newLogName(DateUtil.formatNormalDate(new Date()).toString()));
    }

    private LogUtil() {
    }
}
