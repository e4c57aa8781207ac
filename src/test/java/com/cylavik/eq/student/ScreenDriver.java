package com.cylavik.eq.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Drives the app's screens under Robolectric as a user would: waits, reads, clicks, pictures. */
public final class ScreenDriver {

    private ScreenDriver() {
    }

    /** Runs the main looper until the condition holds or the time is up; answers the condition. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        // The deadline is wall-clock time. Delayed messages advance separately through idleFor
        // below.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Idles before testing, so a timeout of 0 still runs one pass and answers true once
            // pending work meets the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // The check comes after the condition, so the last looper pass still counts.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a timeout.
                return false;
            }
            // Delayed messages (splash timers) are due on the looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** The next screen the app started, created and resumed, or null when none came in time. */
    public static Activity nextScreen(long timeoutMs) {
        // A one-slot array keeps the intent the lambda took. getNextStartedActivity removes it
        // from the queue, so it cannot be read a second time.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        if (next[0] == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            // setup takes the screen through create, start, resume and visible, so it is laid out
            // when answered.
            return Robolectric.buildActivity(cls, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user leaves the screen (goes back, or another screen or app comes forward): it pauses and
     * stops, as Android does but Robolectric does not by itself. What the screen runs on the wall
     * clock while shown (java.util.Timer polls, a playing video saving its position) ends only in
     * onStop; left running, its requests and answers land in the tests after this one.
     */
    public static void leave(Activity screen) {
        // Reads the controller the screen was built with from the shadow's private field, by name.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(screen), "controller");
        controller.pause().stop();
    }

    /** Every visible text of the screen, its open dialog and the last toast, one per line. */
    public static String visibleText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                sb.append("[dialog]\n");
                collect(dialog.getWindow().getDecorView(), sb);
            }
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            // The app's toasts show their text in a view of their own.
            StringBuilder text = new StringBuilder(String.valueOf(ShadowToast.getTextOfLatestToast()).trim());
            if (toast.getView() != null) {
                collectAll(toast.getView(), text);
            }
            sb.append("[toast] ").append(text.toString().trim()).append('\n');
        }
        return sb.toString();
    }

    /**
     * Unlike collect, this ignores visibility; a toast's view is not attached to a shown window.
     */
    private static void collectAll(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden view hides its whole subtree, so none of it is read.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                sb.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** Clicks a view as a finger would (only when it is shown), then lets the app react. */
    public static void click(View view) {
        // A hidden view cannot be tapped by a user, so tapping one fails the test.
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + view);
        }
        view.performClick();
        // A timeout of 0 with a true condition gives exactly one looper pass and no sleep.
        idleUntil(() -> true, 0);
    }

    /** The shown view whose text is exactly this, in the screen or its open dialog; null if none. */
    public static TextView findText(Activity activity, String text) {
        TextView found = null;
        // Dialogs are searched first because they lie over the screen. The first showing dialog
        // with a match wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (found == null && dialog.isShowing() && dialog.getWindow() != null) {
                found = find(dialog.getWindow().getDecorView(), text);
            }
        }
        return found != null ? found : find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // Only an exact match after trimming counts; text that merely contains it does not.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the text as a finger would: the view itself when it listens, else the row of the list
     * it stands in, else its nearest clickable parent.
     */
    public static void clickText(Activity activity, String text) {
        // Lists fill in when the server answers: wait for the text as a user would.
        idleUntil(() -> findText(activity, text) != null, 10000);
        View view = findText(activity, text);
        if (view == null) {
            throw new AssertionError("no shown text '" + text + "' in\n" + visibleText(activity));
        }
        // Climbs to the nearest ancestor with a listener but stops on a RecyclerView's direct
        // child, the row. Without either, it reaches the root, and the click does nothing.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View
                && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Saves a PNG of what the screen draws. */
    public static File savePng(Activity activity, File file) {
        View root = activity.getWindow().getDecorView();
        // Before layout the decor size is 0. 1080x1920 keeps createBitmap's size positive.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so transparent areas show white in the picture.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
