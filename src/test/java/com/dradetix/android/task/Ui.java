package com.dradetix.android.task;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.AppApplication;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.baseproject.base.AppManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import org.robolectric.shadows.ShadowDialog;

/** Small helpers for the task area's tests: started screens, dialogs, waiting. */
final class Ui {

    private Ui() {
    }

    /** The next started activity whose class has this simple name (earlier ones are skipped), or null. */
    static Intent started(Class<?> screen) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Drops what has been started so far. */
    static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Taps the view as a user would: ButterKnife's debouncer is let through (its re-enable runs on a looper an earlier test dropped), then the main looper runs. */
    static void click(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Tap.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the user would have done before: agreed to the service agreement (IM, statistics set up). */
    static void agreed() {
        ((AppApplication) RuntimeEnvironment.getApplication()).initSdk();
    }

    /** A test's start: the user agreed and logged in, nothing started or sent yet. */
    static void begin(StubBackend backend) {
        agreed();
        TestSession.login(backend);
        clearStarted();
        backend.requests().clear();
    }

    /** From now on the backend answers host/path with these bytes (an image, say). */
    static void answerBytes(StubBackend backend, String hostPath, byte[] bytes) {
        try {
            Field dir = StubBackend.class.getDeclaredField("dir");
            dir.setAccessible(true);
            java.nio.file.Path file = ((java.nio.file.Path) dir.get(backend)).resolve(hostPath + ".json");
            java.nio.file.Files.createDirectories(file.getParent());
            java.nio.file.Files.write(file, bytes);
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From now on the backend has no answer for host/path (it gives 404). */
    static void unanswer(StubBackend backend, String hostPath) {
        try {
            Field dir = StubBackend.class.getDeclaredField("dir");
            dir.setAccessible(true);
            java.nio.file.Files.deleteIfExists(((java.nio.file.Path) dir.get(backend)).resolve(hostPath + ".json"));
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The config the splash loads at start (wallet ratio, service users). */
    static void loadConfig(StubBackend backend) {
        backend.answer("social.example/api/v2/bootstrappers", "{\"wallet_ratio\": 1, \"im_helper_user\": \"1\"}");
        backend.answer("main-api.example/api/bootstrap/config", ok("{\"service_user\": [1]}"));
        boolean[] loaded = {false};
        HttpRepository.getSystemRepository().getSystemConfigFromServer().subscribe(c -> loaded[0] = true, Throwable::printStackTrace);
        StubBackend.waitFor(() -> loaded[0]);
    }

    /** Closes what the test left open (the app's AppManager outlives a Robolectric test) and logs out. */
    static void reset() {
        AppManager.getAppManager().killAll();
        TestSession.logout();
    }

    /** The last shown dialog that holds this view (a loading dialog may be shown after it). */
    static Dialog awaitDialog(int viewId) {
        StubBackend.waitFor(() -> dialogWith(viewId) != null);
        return dialogWith(viewId);
    }

    private static Dialog dialogWith(int viewId) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        StubBackend.waitFor(() -> System.currentTimeMillis() > end);
    }

    static boolean sent(StubBackend backend, String text) {
        return backend.requests().stream().anyMatch(r -> r.contains(text));
    }

    /** Scrolls the list to this adapter position (headers count) and returns its holder once drawn. */
    static RecyclerView.ViewHolder item(RecyclerView list, int position) {
        StubBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        idle(0);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Types 123456 on a password dialog's keyboard; it hands the password over after a short delay. */
    static void typePassword(Dialog dialog) {
        RecyclerView keys = dialog.findViewById(com.dradetix.android.R.id.rv);
        for (int key = 0; key < 6; key++) {
            click(item(keys, key).itemView);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    static String ok(String data) {
        return "{\"code\": \"200\", \"message\": \"ok\", \"data\": " + data + "}";
    }
}
