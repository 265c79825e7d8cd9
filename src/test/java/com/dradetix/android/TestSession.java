package com.dradetix.android;

import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.AppUtils;

/** Logs a user in through the app's own login (OceanUserRepository.login) against the backend stand-in. */
public class TestSession {

    public static final long USER_ID = 42;

    public static void login(StubBackend backend) {
        backend.answer("api.ocean.example/api/auth/login", "{\"code\": \"200\", \"message\": \"ok\", \"data\": "
                + "{\"token\": \"tok-42\", \"sns_token\": \"sns-42\", \"shop_token\": \"shop-42\", \"user_id\": 42, "
                + "\"user\": {\"id\": 42, \"user_id\": 42, \"name\": \"测试用户\", \"phone\": \"13800000000\"}}}");
        HttpOceanRepository.getUserRepository().login("13800000000", "secret1").subscribe(auth -> { }, Throwable::printStackTrace);
        StubBackend.waitFor(() -> AppUtils.getCurrentAuth() != null);
    }

    /** Static repositories outlive one Robolectric test: clear the saved login after each. */
    public static void logout() {
        HttpOceanRepository.getUserRepository().clearAuthData();
    }
}
