package com.dradetix.android.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.AppApplication;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.baseproject.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Small helpers for the wallet tests: open a screen, type the pay password, read what shows. */
final class WalletKit {

    static final String OK = "{\"code\":\"200\",\"message\":\"ok\",\"data\":%s}";

    private WalletKit() {
    }

    static String ok(String data) {
        return String.format(OK, data);
    }

    static String fail(String message) {
        return "{\"code\":\"500\",\"message\":\"" + message + "\",\"data\":null}";
    }

    /** A user who agreed to the service agreement (so the SDKs, the IM among them, are set up) and logged in. */
    static void signIn(StubBackend backend) {
        SPUtils.getInstance().saveBoolean("sp_agreed_agreement", true);
        ((AppApplication) RuntimeEnvironment.getApplication()).initSdk();
        TestSession.login(backend);
    }

    /** Idles the main looper for this much real time. */
    static void sleepWhileIdling(long millis) {
        long end = System.currentTimeMillis() + millis;
        StubBackend.waitFor(() -> System.currentTimeMillis() > end);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets delayed posts (timers, retries) run. */
    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes clicks again only after a post). */
    static void click(Activity activity, int id) {
        Tap.tap(activity.findViewById(id));
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /** Types six digits on the pay password dialog's keyboard. */
    static void typePayPwd(String digits) {
        Dialog d = dialog();
        if (d == null || d.findViewById(R.id.rv) == null) {
            throw new AssertionError("no pay password dialog");
        }
        RecyclerView rv = d.findViewById(R.id.rv);
        idle();
        for (char c : digits.toCharArray()) {
            View key = null;
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView tv = rv.getChildAt(i).findViewById(R.id.tv);
                if (tv != null && tv.getText().toString().equals(String.valueOf(c))) {
                    key = rv.getChildAt(i);
                }
            }
            if (key == null) {
                throw new AssertionError("no key " + c);
            }
            Tap.tap(key);
        }
        advance(300);
    }

    /** The item views the list shows once the screen has drawn. */
    static List<View> rows(RecyclerView rv) {
        idle();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    /** A shown view with this id under the root (once the screen has drawn), or null. */
    static View shown(View root, int id) {
        idle();
        return find(root, id);
    }

    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view with exactly this text, or null. */
    static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** All texts shown under a view, joined. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** Waits until the screen shows the text (all its texts are in the message if it never does). */
    static void awaitText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        try {
            StubBackend.waitFor(() -> {
                idle();
                return texts(root).contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
    }

    static void awaitToast(String text) {
        StubBackend.waitFor(() -> ShadowToast.showedToast(text));
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String nextStartedClass() {
        Intent i = nextStarted();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    static void clearStarted() {
        while (nextStarted() != null) {
        }
    }
}
