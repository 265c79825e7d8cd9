/*
 * Robolectric tests of the app's start against a StubBackend that is set up fresh for each test.
 * The backend gives canned answers for two bootstrap requests and the login. The tests cover
 * declining and accepting the service agreement, logging in with a phone number and password, and
 * refusing an incomplete form. tearDown removes the stored login and stops the backend, which also
 * clears the proxy settings.
 */
package com.dradetix.android;

import static com.dradetix.android.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.SplashActivity;
import com.dradetix.android.ui.activity.aaocean.account.LoginOceanActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The start: the service agreement, the way to the login screen, and logging in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        // The login answer carries token tok-42 and user id 42, which the login test checks for.
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/bootstrappers", "{\"im:helper-user\": \"1\"}",
                "main-api.example/api/bootstrap/config", "{\"code\": \"200\", \"data\": {\"service_user\": [1]}}",
                "api.ocean.example/api/auth/login", "{\"code\": \"200\", \"message\": \"ok\", \"data\": "
                        + "{\"token\": \"tok-42\", \"sns_token\": \"sns-42\", \"shop_token\": \"shop-42\", \"user\": {\"id\": 42}}}"));
    }

    @After
    public void tearDown() {
        // Removes the login a test may have stored before the backend stops.
        HttpOceanRepository.getUserRepository().clearAuthData();
        backend.close();
    }

    private static Dialog awaitDialog() {
        // waitFor keeps the main looper running until a dialog is showing, and fails after 20 s.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Waiting through waitFor keeps the main looper processing during the pause, which a plain
     * sleep would not.
     */
    private static void sleepWhileIdling(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static Intent nextStarted() {
        // Each call removes the next started intent from the application's queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void newUserDecliningTheAgreementClosesTheAppAndIsAskedAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = awaitDialog();
        // Waits until the splash has made its bootstrap request, so the decline happens after
        // start-up traffic began.
        backend.awaitRequest("social.example/api/v2/bootstrappers");
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("《隐私政策》"));

        Tap.tap(dialog.findViewById(R.id.tv_no));
        // Declining finishes the splash without saving the agreement flag.
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("sp_agreed_agreement", false));

        // Because the flag stayed false, a new splash must show a new dialog rather than the old
        // one.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotSame(dialog, awaitDialog());
    }

    @Test
    public void agreeingSavesTheFlagAndOpensTheLoginScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Tap.tap(awaitDialog().findViewById(R.id.tv_yes));

        assertTrue(SPUtils.getInstance().getBoolean("sp_agreed_agreement", false));
        assertTrue(splash.isFinishing());
        // After agreeing, the login screen, not the main screen, is the next activity started.
        assertEquals(LoginOceanActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loggingInSendsPhoneAndPasswordAndKeepsTheToken() {
        LoginOceanActivity login = Robolectric.buildActivity(LoginOceanActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_username)).setText("13800000000");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        // Both fields are filled, so the form passes the empty-field check and sends a request.
        Tap.tap(login.findViewById(R.id.tv_login));

        String request = backend.awaitRequest("api.ocean.example/api/auth/login");
        // The captured request line must hold both JSON fields, login and password, with the typed
        // values.
        assertTrue(request, request.contains("\"login\":\"13800000000\"") && request.contains("\"password\":\"secret1\""));
        // The token must be the one from the stubbed answer, showing the response was stored.
        waitFor(() -> AppUtils.getCurrentAuth() != null);
        assertEquals("tok-42", AppUtils.getCurrentAuth().getToken());
        // peekNextStartedActivity leaves the queue as it is; the loop below then removes intents
        // until MainActivity, skipping any other screen started on the way, and fails if the queue
        // runs dry.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted();
        }
        assertTrue("MainActivity opened", next != null);
    }

    @Test
    public void anEmptyPhoneOrPasswordIsRefusedWithoutARequest() {
        LoginOceanActivity login = Robolectric.buildActivity(LoginOceanActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_username)).setText("13800000000");
        // The password is left empty here, so the login must be refused.
        Tap.tap(login.findViewById(R.id.tv_login));
        // Gives any request that might wrongly go out 500 ms to reach the backend before the
        // checks.
        sleepWhileIdling(500);

        assertTrue(ShadowToast.showedToast("请输入完整的信息"));
        // No recorded request line may mention auth/login.
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("auth/login")));
    }
}
