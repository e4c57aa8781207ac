package com.cylavik.eq.student;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.cylavik.eq.student.feature.MainActivity;
import com.cylavik.eq.student.feature.login.LoginActivity;
import com.cylavik.eq.student.feature.start.AppStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.ApiServer;

/**
 * The app's start, as its host runs it (README): the server stand-in on 127.0.0.1:8066, the host
 * setting 127.0.0.1 saved as the "设置主机地址" dialog saves it (TestApp), then AppStartActivity and every screen it
 * opens; with -Dstart.user and -Dstart.password it logs in through the login screen
 * (-Dstart.sso=true for the portal tab). Each screen's class and visible text are printed and a
 * PNG of it is saved under target/screens. -Dstart.data names another server data file.
 * Not part of the test suite (surefire's default patterns skip this name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int count;

    @Test
    public void run() {
        String data = System.getProperty("start.data");
        // An empty property is treated as absent, which means the sample data.
        ApiServer server = ApiServer.start(TestApp.HOST, 8066, data == null || data.isEmpty() ? null : new File(data));
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);

            Activity screen = Robolectric.buildActivity(AppStartActivity.class).setup().get();
            show(screen);
            String user = System.getProperty("start.user");
            // Follows each screen the previous one starts, waiting up to 15 s. The loop ends when
            // nothing starts in time.
            while ((screen = ScreenDriver.nextScreen(15000)) != null) {
                show(screen);
                if (screen instanceof LoginActivity && user != null && !user.isEmpty()) {
                    // Without start.sso it switches to the account tab. With it, the tab the login
                    // screen opens on, the portal tab, is used.
                    if (!Boolean.getBoolean("start.sso")) {
                        ScreenDriver.click(screen.findViewById(R.id.login_eq));
                    }
                    ((EditText) screen.findViewById(R.id.login_name)).setText(user);
                    ((EditText) screen.findViewById(R.id.pwd)).setText(System.getProperty("start.password", ""));
                    ScreenDriver.click(screen.findViewById(R.id.login));
                    // A failed login stays on this screen. The 3 s wait lets its message show in
                    // the second picture.
                    ScreenDriver.idleUntil(() -> false, 3000);
                    show(screen);
                }
                if (screen instanceof MainActivity) {
                    // The menu and badge fill in from later requests. The wait lets the picture
                    // include them.
                    ScreenDriver.idleUntil(() -> false, 3000);
                    show(screen);
                }
            }
        } finally {
            // Stops the server even when a screen fails, so the port is free for the next run.
            server.stop();
        }
    }

    private void show(Activity screen) {
        // Each picture waits 1.5 s for lists and images to load first.
        ScreenDriver.idleUntil(() -> false, 1500);
        File png = ScreenDriver.savePng(screen, new File("target/screens",
                String.format("%02d-%s.png", ++count, screen.getClass().getSimpleName())));
        System.out.println("=== " + screen.getClass().getName() + " (" + png + ")");
        System.out.println(ScreenDriver.visibleText(screen));
    }
}
