package com.dradetix.android;

import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.AppUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/** Logs a user in through the app's own login (OceanUserRepository.login) against the backend stand-in. */
public class TestSession {

    public static final long USER_ID = 42;

    public static void login(StubBackend backend) {
        backend.answer("api.ocean.example/api/auth/login", "{\"code\": \"200\", \"message\": \"ok\", \"data\": "
                + "{\"token\": \"tok-42\", \"sns_token\": \"sns-42\", \"shop_token\": \"shop-42\", \"user_id\": 42, "
                + "\"user\": {\"id\": 42, \"user_id\": 42, \"name\": \"测试用户\", \"phone\": \"13800000000\"}}}");
        // done once the login has saved everything and answered on the main thread
        AtomicBoolean done = new AtomicBoolean();
        HttpOceanRepository.getUserRepository().login("13800000000", "secret1").subscribe(auth -> done.set(true), Throwable::printStackTrace);
        StubBackend.waitFor(() -> done.get() && AppUtils.getCurrentAuth() != null);
    }

    /**
     * Static repositories and the in-memory IM outlive one Robolectric test: clear the login and
     * the IM after each, and drop the message listener that this test's application registered
     * (the next test's application registers its own).
     */
    public static void logout() {
        HttpOceanRepository.getUserRepository().clearAuthData();
        EMClient.getInstance().logout(true);
        try {
            Field field = IMHelper.class.getDeclaredField("messageListener");
            field.setAccessible(true);
            EMClient.getInstance().chatManager().removeMessageListener((EMMessageListener) field.get(IMHelper.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
