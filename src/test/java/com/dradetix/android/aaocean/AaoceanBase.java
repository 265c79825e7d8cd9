/*
 * Gives Robolectric test classes one backend per class that records request lines and answers
 * registered paths. It also logs a test user in before each test and out after it, and offers
 * helpers that open screens, type and tap, and wait for requests, toasts, dialogs, started
 * activities or shown text. After the login, logIn sets mark to the current request count, so
 * newRequests, awaitRequest and assertNoRequest only look at requests the test itself caused. Most
 * waits go through waitFor, which adds the latest toast to a timeout message.
 */
package com.dradetix.android.aaocean;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradetix.android.AppApplication;
import com.dradetix.android.R;
import com.dradetix.android.Tap;
import com.dradetix.baseproject.utils.SPUtils;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** One backend stand-in per test class, a logged-in user per test and small UI helpers. */
public abstract class AaoceanBase {

    /**
     * Shared by every test of one subclass, from startBackend until stopBackend; static, so the
     * static helpers below can reach it.
     */
    protected static StubBackend backend;
    /** requests before this index belong to earlier tests */
    private int mark;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Starts with no fixed answers; each test registers the paths it needs through answer.
        backend = StubBackend.with(Map.of());
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    /**
     * Runs before each test, in this order: re-enable ButterKnife clicks, log in unless needsLogin
     * says no, then take mark, so that the login's own request falls before it.
     */
    @Before
    public void logIn() throws Exception {
        // ButterKnife drops a click until the main looper re-enables clicks; a looper reset between
        // tests can drop that re-enable, so start each test with clicks enabled
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is read through reflection and set on a null target because it is static;
        // without this a test's first click can be dropped.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Subclasses that start logged out override needsLogin to return false; mark is still
        // taken for them.
        if (needsLogin()) {
            // a logged-in user has agreed to the service agreement, so the SDKs (IM settings) are set up
            SPUtils.getInstance().saveBoolean("sp_agreed_agreement", true);
            ((AppApplication) RuntimeEnvironment.getApplication()).initSdk();
            // This user JSON becomes the app's current user; for example, the nickname test
            // expects its name 测试用户 on screen.
            logInAs("{\"id\": 42, \"user_id\": 42, \"name\": \"测试用户\", \"phone\": \"13800000000\", \"user_code\": \"INV42\"}");
        }
        mark = backend.requests().size();
    }

    /** As TestSession.login, with the user the app gets from the login answer given here. */
    protected static void logInAs(String userJson) {
        // Clears the previous login and IM state first, because logInAs can also be called in the
        // middle of a test to switch to another user.
        TestSession.logout();
        backend.answer("api.ocean.example/api/auth/login", "{\"code\": \"200\", \"message\": \"ok\", \"data\": "
                + "{\"token\": \"tok-42\", \"sns_token\": \"sns-42\", \"shop_token\": \"shop-42\", \"user_id\": 42, \"user\": " + userJson + "}}");
        // Request count before this login; the second wait only searches lines recorded from this
        // index on.
        int before = backend.requests().size();
        // At most two attempts: the first timeout is swallowed and the login is sent again, and a
        // second timeout is rethrown. A retry therefore sends a second login request.
        for (int attempt = 0; ; attempt++) {
            com.dradetix.android.http.HttpOceanRepository.getUserRepository().login("13800000000", "secret1").subscribe(auth -> { }, Throwable::printStackTrace);
            try {
                // First wait: the app's login has stored its auth.
                StubBackend.waitFor(() -> com.dradetix.android.utils.AppUtils.getCurrentAuth() != null);
                // the backend's line for the login, so that it counts before the test's mark
                StubBackend.waitFor(() -> backend.requestsAfter(before).stream().anyMatch(r -> r.contains("api/auth/login")));
                return;
            } catch (AssertionError slow) {
                // a busy machine can miss the wait once
                if (attempt > 0) {
                    throw slow;
                }
            }
        }
    }

    /**
     * JUnit runs this after every test, including a failed one, so a failing test does not leave
     * its login or IM listener for the next.
     */
    @After
    public void logOut() {
        TestSession.logout();
    }

    protected boolean needsLogin() {
        return true;
    }

    /**
     * Wraps data in the success envelope, for example ok("null") gives
     * {"code":"200","message":"ok","data":null}; data is inserted as raw JSON, not quoted.
     */
    protected static String ok(String data) {
        return "{\"code\":\"200\",\"message\":\"ok\",\"data\":" + data + "}";
    }

    /**
     * Same envelope with a chosen code and message and null data; the message is inserted without
     * escaping, so it must not contain a double quote.
     */
    protected static String fail(String code, String message) {
        return "{\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"data\":null}";
    }

    protected static void answer(String hostPath, String json) {
        backend.answer(hostPath, json);
    }

    /**
     * Request lines recorded since this test's mark, read fresh from the backend on each call.
     */
    protected List<String> newRequests() {
        return backend.requestsAfter(mark);
    }

    /** The first request of this test whose line contains the text. */
    protected String awaitRequest(String text) {
        // Waits until a match exists, then searches again, because the lambda can only report true
        // or false; the earliest matching line is returned even if later ones match too.
        waitFor(() -> newRequests().stream().anyMatch(r -> r.contains(text)));
        return newRequests().stream().filter(r -> r.contains(text)).findFirst().orElseThrow();
    }

    protected void assertNoRequest(String text) {
        // Gives requests that are still in flight 400 ms to arrive before asserting that none
        // match; the failure message lists all of the test's requests.
        idle(400);
        assertTrue(newRequests().toString(), newRequests().stream().noneMatch(r -> r.contains(text)));
    }

    protected static void assertHas(String line, String... parts) {
        for (String part : parts) {
            // Every part must appear; the message names the first missing part together with the
            // whole line.
            assertTrue(line + " lacks " + part, line.contains(part));
        }
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume; the 100 ms idle then lets
        // the first posted and network work begin.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Shows the reward popup (RewardDialog) of this reward type, taps 查看卡包 and returns the started screen's intent. */
    protected static Intent openFromRewardPopup(int rewardType, Class<?> screen) {
        // A bare Activity is enough to host the dialog.
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        com.dradetix.android.entity.task.RedPacketTaskBean reward = new com.google.gson.Gson().fromJson(
                "{\"type\":" + rewardType + ",\"goods_name\":\"奖励\",\"num\":\"1\"}", com.dradetix.android.entity.task.RedPacketTaskBean.class);
        new com.dradetix.android.ui.dialog.RewardDialog(any, reward).showDialog();
        // Finds the showing dialog that holds the 查看卡包 button, then taps that button.
        Tap.tap(awaitDialog(R.id.tv_action_two).findViewById(R.id.tv_action_two));
        return awaitStarted(screen);
    }

    /** The root view of the host's n-th fragment (pages of a ViewPagerActivity share view ids). */
    protected static View page(androidx.fragment.app.FragmentActivity host, int index) {
        // Uses the fragment manager's list order; getView is null until the fragment has made its
        // view.
        return host.getSupportFragmentManager().getFragments().get(index).getView();
    }

    protected static void idle(long millis) {
        // Waits on the wall clock through waitFor; idle(0) ends as soon as the clock has moved
        // past the start.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static void waitFor(java.util.function.BooleanSupplier condition) {
        try {
            StubBackend.waitFor(condition);
        } catch (AssertionError e) {
            // Keeps the timeout as the cause and adds the latest toast, so an error toast shown
            // instead of the expected result appears in the failure.
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /**
     * setText changes the field directly, with no key events and no focus change.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        // Tap.tap fails unless the view is shown and has a size, and returns performClick's
        // result, so a view without a click listener fails here; the 50 ms idle lets the click's
        // work start.
        assertTrue("clicked view " + id, Tap.tap(activity.findViewById(id)));
        idle(50);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void awaitToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** The last shown dialog that is still showing (progress dialogs come and go). */
    protected static Dialog awaitDialog() {
        // Looks twice: once in the wait and once for the value returned.
        waitFor(() -> showingDialog() != null);
        return showingDialog();
    }

    /** The showing dialog that holds a view with this id. */
    protected static Dialog awaitDialog(int viewId) {
        // A one-element array lets the lambda hand out the match: the first dialog in shown order
        // that is still showing and contains viewId.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static Dialog showingDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first, so a dialog opened over another one wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Waits for a started activity of this class (skipping others) and returns its intent. */
    protected static Intent awaitStarted(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each getNextStartedActivity call takes that intent off the queue, so intents for
            // other classes, and intents with no component, are consumed and no later await will
            // see them.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the digits on the pay-password keypad (InputOceanPwdDialog). */
    protected static void typePayPassword(Dialog dialog, String digits) {
        androidx.recyclerview.widget.RecyclerView keys = dialog.findViewById(R.id.rv);
        // idle(0) lets the keypad's RecyclerView lay out its children before they are read.
        idle(0);
        for (char digit : digits.toCharArray()) {
            // For each digit in turn, taps every visible key whose label equals it; for example,
            // "123456" gives six taps in that order.
            for (int i = 0; i < keys.getChildCount(); i++) {
                View key = keys.getChildAt(i);
                TextView label = key.findViewById(R.id.tv);
                if (label.getVisibility() == View.VISIBLE && label.getText().toString().equals(String.valueOf(digit))) {
                    Tap.tap(key);
                }
            }
        }
        idle(50);
    }

    /** Waits for a started intent with this action (skipping others). */
    protected static Intent awaitStartedAction(String action) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Matches only on the action; non-matching intents are consumed the same way as in
            // awaitStarted.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (action.equals(next.getAction())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Whether a visible TextView in the tree shows a text containing this. */
    protected static boolean shows(View root, String text) {
        // A hidden parent hides its whole subtree, whatever its children's own visibility; size
        // and window are not checked.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Substring match here, unlike find, which needs the whole text to be equal.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Scrolls the lists under root, as a finger does (Scroll), until one shows this text. */
    protected static void scrollToShow(View root, String text) {
        try {
            // Scroll.until does the scrolling and the waiting; its timeout is rethrown with the
            // latest toast, as in waitFor.
            com.dradetix.android.Scroll.until(root, () -> shows(root, text));
        } catch (AssertionError e) {
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    protected static void awaitScrolledShows(Activity activity, String text) {
        scrollToShow(activity.getWindow().getDecorView(), text);
    }

    protected static void awaitShows(Activity activity, String text) {
        try {
            waitFor(() -> shows(activity.getWindow().getDecorView(), text));
        } catch (AssertionError e) {
            StringBuilder seen = new StringBuilder();
            // On timeout, dumps the whole tree: each view's class, a hidden flag, its size and any
            // text, indented two spaces per level.
            dump(activity.getWindow().getDecorView(), seen, "");
            throw new AssertionError("\"" + text + "\" not shown; screen:\n" + seen, e);
        }
    }

    private static void dump(View view, StringBuilder out, String indent) {
        out.append(indent).append(view.getClass().getSimpleName()).append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)")
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), out, indent + "  ");
            }
        }
    }

    /** Finds the visible view showing this text and clicks it. */
    protected static void clickText(View root, String text) {
        // Needs an exact text match; unlike click, Tap.tap's return value is not checked here.
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        Tap.tap(view);
        idle(50);
    }

    /**
     * Depth-first, children in index order, so the first matching view in that order is returned;
     * hidden subtrees are skipped.
     */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
