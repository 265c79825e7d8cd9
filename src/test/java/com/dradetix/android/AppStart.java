/*
 * Command-line entry point. It starts StubBackend on a data folder, taken from the first argument
 * or by default stubs/server/data. It then runs the Run test class under JUnit and exits with 0 on
 * success and 1 otherwise. Run starts SplashActivity and follows at most three screens. Each
 * screen is built, given time through settle and printed, and the intent it started becomes the
 * next screen. printScreen prints the decor view tree, then the showing dialogs and the latest
 * toast.
 */
package com.dradetix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradetix.android.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;

/**
 * The app's start: runs the backend stand-in with its sample data (or the folder given), then
 * starts the app under Robolectric from AppApplication and SplashActivity, follows the screens it
 * opens and prints each one's view tree (class, id, text), dialogs included.
 */
public class AppStart {

    public static void main(String[] args) throws Exception {
        Path data = Path.of(args.length > 0 ? args[0] : "stubs/server/data");
        // The backend's constructor sets the JVM proxy properties, so the Robolectric run in this
        // same JVM sends its HTTP and HTTPS traffic to the stub.
        try (StubBackend backend = new StubBackend(data)) {
            boolean ok = JUnitCore.runClasses(Run.class).wasSuccessful();
            System.exit(ok ? 0 : 1);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() {
            Intent next = new Intent(Intent.ACTION_MAIN).setClassName("com.dradetix.android", SplashActivity.class.getName());
            // Stops after three screens, or earlier when a screen starts no further activity.
            for (int screens = 0; next != null && screens < 3; screens++) {
                Class<? extends Activity> type = activityClass(next);
                // setup() takes the activity through create, start and resume before anything is
                // printed.
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                settle();
                printScreen(activity);
                // getNextStartedActivity removes the intent it returns, so each started screen is
                // followed once.
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Needs an explicit component in the intent; a class that cannot be found becomes an
            // unchecked exception that fails the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the requests go out and their answers come back on the main thread. */
    static void settle() {
        // Always waits the full 3 seconds: each pass runs the queued main-looper tasks, then
        // sleeps 50 ms so network threads can post their answers. An interrupt ends the wait
        // early.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static void printScreen(Activity activity) {
        // "(finishing)" marks screens such as a splash that has already closed itself after
        // starting the next one.
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        printView(activity.getWindow().getDecorView(), "  ");
        // getShownDialogs also lists dialogs shown earlier, so only those still showing are
        // printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog " + dialog.getClass().getSimpleName());
                printView(dialog.getWindow().getDecorView(), "  ");
            }
        }
        // Only the most recent toast of the run is printed, which may come from an earlier screen.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    static void printView(View view, String indent) {
        // A GONE view and its whole subtree are skipped; INVISIBLE views are still printed.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids generated at run time have no resource entry, and the lookup throws a
            // RuntimeException that is caught below.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A line reads like: four spaces, then TextView #tv_title "Hello"; the hint is printed
            // only when the text is empty.
            if (text.getText().length() > 0) {
                line.append(" \"").append(text.getText()).append('"');
            } else if (text.getHint() != null) {
                line.append(" hint \"").append(text.getHint()).append('"');
            }
        }
        System.out.println(line);
        // Children are printed two spaces deeper than their parent.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printView(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
