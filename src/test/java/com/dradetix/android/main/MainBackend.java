/*
 * Shared helpers for the tests in this package. start() builds a stub backend that already answers
 * the calls the home screen makes, and login() and cleanup() open and close each test's session.
 * The view helpers find, scroll to and tap views, and they pump the main looper as they go.
 * nextStartedOf and nextIntentOf read the application's queue of started activities, and they use
 * up every intent they skip. host() puts a lone fragment into an empty activity.
 */
package com.dradetix.android.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** 本区测试共用：带首页常用应答的后端，以及找下一个打开的页面 */
final class MainBackend {

    /**
     * Both prefixes are joined with endpoint paths to build the keys the stub backend answers,
     * e.g. OC + "user/userinfo".
     */
    static final String OC = "api.ocean.example/api/";
    static final String REL = "social.example/api/v2/";

    /**
     * Tests make variants of this JSON by replacing exact substrings such as "\"grade\": \"1\"" or
     * "\"grade\"". Changing its spacing or key text would quietly stop those replacements from
     * matching.
     */
    static final String USER = "{\"user_id\": 42, \"name\": \"测试用户\", \"phone\": \"13800000000\", "
            + "\"user_code\": \"INV42\", \"grade\": \"1\", \"balance\": 12.5, \"avatar\": \"\"}";

    private MainBackend() {
    }

    /**
     * The data is put in as raw text, so callers must pass valid JSON; for example ok("null") ends
     * with "\"data\": null}".
     */
    static String ok(String data) {
        return "{\"code\": \"200\", \"message\": \"ok\", \"data\": " + data + "}";
    }

    static StubBackend start() throws Exception {
        // Map.of throws on duplicate keys and takes at most ten pairs, and eight are used here.
        // Tests add further answers later with backend.answer instead of growing this map.
        return StubBackend.with(Map.of(
                OC + "user/userinfo", ok(USER),
                OC + "Apk/getNewVersions", ok("null"),
                REL + "easemob/password", "{\"im_pwd_hash\": \"pw\"}",
                REL + "user/friends/idListInfo", "[]",
                REL + "bootstrappers", "{\"im:helper-user\": \"1\"}",
                "main-api.example/api/bootstrap/config", ok("{\"service_user\": [1]}"),
                "mall.backend.example/api.php/Goods/goodsTypeList", ok("{\"recommend\": []}"),
                "app.backend.example/api/News/newsList", ok("[]")));
    }

    /** 主线程空转并让时钟前进（界面要靠下一帧才排版），直到 find 找到东西 */
    static <T> T await(java.util.function.Supplier<T> find) {
        // A lambda may only capture effectively final locals, so the AtomicReference carries the
        // last value found out of the polling lambda.
        java.util.concurrent.atomic.AtomicReference<T> found = new java.util.concurrent.atomic.AtomicReference<>();
        StubBackend.waitFor(() -> {
            // Each poll moves the main looper's clock forward by 20 ms, so delayed posts and the
            // next frame's layout run before find is tried again.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            found.set(find.get());
            return found.get() != null;
        });
        return found.get();
    }

    /** 每个测试后：退出登录，关掉留在 AppManager 里的页面，清掉已记下的请求 */
    static void cleanup(StubBackend backend) {
        // Requests are cleared last, so nothing recorded while logging out or closing activities
        // counts toward the next test.
        com.dradetix.android.TestSession.logout();
        com.dradetix.baseproject.base.AppManager.getAppManager().killAll();
        backend.requests().clear();
    }

    /** 已登录的用户都同意过服务协议（启动页里），SDK 也已初始化；再经应用自己的登录登入 */
    static void login(StubBackend backend) {
        // The agreement flag is written before initSdk and login run, so it is already set when
        // they do.
        com.dradetix.baseproject.utils.SPUtils.getInstance().saveBoolean("sp_agreed_agreement", true);
        ((com.dradetix.android.AppApplication) RuntimeEnvironment.getApplication()).initSdk();
        com.dradetix.android.TestSession.login(backend);
    }

    /** 在 root 下找文字正好是 text 的 TextView */
    static android.widget.TextView findText(android.view.View root, String text) {
        // This is a depth-first search that checks the root before its children and takes the
        // children in index order, so the first exact, whole-text match in that order wins. It
        // returns null when nothing matches.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 像手指一样把 root 下显示着的列表往下滚，直到显示 text 的那个 TextView 出现 */
    static android.widget.TextView scrolledTo(android.view.View root, String text) {
        // The condition also requires isShown(), so scrolling goes on while the text exists only
        // in a row that is not visible.
        com.dradetix.android.Scroll.until(root, () -> findText(root, text) != null && findText(root, text).isShown());
        return findText(root, text);
    }

    /** 点一下，再让主线程跑完（ButterKnife 的防连点在主线程上复位） */
    static void click(android.view.View view) {
        Tap.tap(view);
        // idle() runs every task already due on the main looper without moving the clock forward.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** 跳过其它页面，返回下一个打开的 cls 页面的类名（没有则为 null） */
    static String nextStartedOf(Class<?> cls) {
        Intent next;
        // getNextStartedActivity removes each intent as it reads it, so intents for other classes
        // are dropped for good. Intents with no component are skipped.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                // The class name is returned so callers can compare it with assertEquals against
                // cls.getName(), or get null when no match is found.
                return cls.getName();
            }
        }
        return null;
    }

    /**
     * This uses the same draining loop as nextStartedOf but returns the matching Intent, so
     * callers can read its extras.
     */
    static Intent nextIntentOf(Class<?> cls) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** 树中没有宿主的 fragment：挂到一个空的 activity 上（默认 AppCompatActivity） */
    static <A extends androidx.fragment.app.FragmentActivity> A host(Class<A> type, androidx.fragment.app.Fragment fragment) {
        // setup() takes the activity through create, start and resume. commitNow() adds the
        // fragment at once, so its view exists when host returns.
        A host = org.robolectric.Robolectric.buildActivity(type).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StubBackend.waitFor(() -> true);
        return host;
    }

    static androidx.appcompat.app.AppCompatActivity host(androidx.fragment.app.Fragment fragment) {
        return host(androidx.appcompat.app.AppCompatActivity.class, fragment);
    }

    /** 列表 list 里显示 text 的那一行（list 的直接子 view），等它出现 */
    static android.view.View row(android.view.View list, String text) {
        android.view.View v = await(() -> findText(list, text));
        // findText searched from list, so the match lies below list, and climbing parents ends at
        // list's direct child, which is the row.
        while (v.getParent() != list) {
            v = (android.view.View) v.getParent();
        }
        return v;
    }
}
