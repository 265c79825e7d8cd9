/*
 * Reads and drives the view hierarchy as a user sees it. texts walks visible views depth first and
 * gathers TextView texts, and find returns the first visible TextView containing a given text. The
 * tap helpers build on find or findViewById, and each one follows its tap with
 * StubBackend.waitFor(() -> true). windows reaches every open window's root through the platform
 * window manager, so popups and dialogs outside the activity can be searched newest first.
 * nextStarted reads Robolectric's queue of started activity intents.
 */
package com.dradetix.android.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Small view helpers for the social tests: the texts a user sees, tapping a text. */
final class Ui {

    private Ui() {
    }

    /**
     * Order is depth first with each parent before its children, so earlier entries sit higher in
     * the tree.
     */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void collect(View view, List<String> out) {
        // A view that is invisible or gone is skipped along with its whole subtree, so texts in
        // hidden panels are not counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    static boolean shows(Activity activity, String text) {
        // Matches by substring, so a text embedded in a longer label still counts.
        return texts(activity).stream().anyMatch(t -> t.contains(text));
    }

    static void awaitText(Activity activity, String text) {
        try {
            StubBackend.waitFor(() -> shows(activity, text));
        } catch (AssertionError e) {
            // Rethrows with every visible text and the latest toast, so a failure shows what the
            // screen held.
            throw new AssertionError("\"" + text + "\" not shown; texts " + texts(activity)
                    + ", last toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** Scrolls the shown lists, as a finger does, until one shows this text. */
    static void awaitScrolledText(Activity activity, String text) {
        try {
            com.dradetix.android.Scroll.until(activity.getWindow().getDecorView(), () -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; texts " + texts(activity));
        }
    }

    /**
     * Uses the same visibility rule and order as collect, and returns null when no visible
     * TextView contains the text.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null
                && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text, or the nearest parent that reacts to taps (a list row). */
    static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        // If no ancestor has a click listener, the climb stops at the hierarchy's root, whose
        // parent is not a View, and that root is tapped.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Tap.tap(view);
        StubBackend.waitFor(() -> true);
    }

    static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** The root views of every open window (activities, dialogs, popups), newest last. */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        // WindowManagerGlobal is a hidden platform class, so its singleton and its mViews list are
        // reached by reflection. The list is copied into a new ArrayList before it is returned.
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the text in the newest window that shows it (a popup or dialog over the screen). */
    static void tapInWindows(String text) {
        List<View> roots = windows();
        // Walks from the newest window backwards, so a popup over the screen wins over the
        // activity underneath.
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (find(roots.get(i), text) != null) {
                tapText(roots.get(i), text);
                return;
            }
        }
        throw new AssertionError("no window shows " + text);
    }

    /** Clicks the view with this id in the newest window that has it (a popup over the screen). */
    static void clickInWindows(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null) {
                Tap.tap(view);
                StubBackend.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no window has the view");
    }

    /** A tap: the click, then the main looper runs (ButterKnife's debounce re-enables there). */
    static void click(View view) {
        Tap.tap(view);
        StubBackend.waitFor(() -> true);
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    static void click(android.app.Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started activity of this class, skipping others. */
    static Intent nextStarted(Class<?> screen) {
        // Waits until some activity has been started, then consumes intents from the queue and
        // drops those for other classes. It fails if the queue runs out first.
        StubBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted();
        }
        if (next == null) {
            throw new AssertionError(screen.getSimpleName() + " not started");
        }
        return next;
    }

    static void idle(long millis) {
        // Waits on the wall clock, not the looper clock. The tests use it to give a request that
        // must not be sent time to appear.
        long end = System.currentTimeMillis() + millis;
        StubBackend.waitFor(() -> System.currentTimeMillis() > end);
    }
}
