/*
 * Runs the app, throws an uncaught exception on a new thread, then checks that the crash screen
 * appears, the process is recorded as killed, and the exit button closes the screen.
 */
package com.cylavik.eq.student.support.crash;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.ScreenDriver;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/** The crash screen: an uncaught exception anywhere in the app shows CrashActivity and ends the process. */
public class CrashScreenTest extends AppTestBase {

    @Test
    public void uncaughtExceptionShowsCrashScreen() throws InterruptedException {
        start();
        // The exception is thrown on a plain thread, away from the main looper, so it reaches the
        // default uncaught-exception handler.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        worker.start();
        worker.join();

        Activity crash = ScreenDriver.nextScreen(10000);
        assertTrue(String.valueOf(crash), crash instanceof CrashActivity);
        assertTrue(ScreenDriver.visibleText(crash).contains("很抱歉，程序出现异常，即将退出"));
        // Under Robolectric, ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        ScreenDriver.click(crash.findViewById(R.id.exit));
        assertTrue(crash.isFinishing());
    }
}
