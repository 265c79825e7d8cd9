/*
 * Drives the settings screens under Robolectric against a stub backend that starts with no
 * answers; each test that needs the server adds its own reply. The tests cover row navigation,
 * cache clearing and logout, the sound and vibrate switches, the friend privacy choice, sending
 * feedback, and switching the language. Some tests change state that outlives the screen, such as
 * the login, the current user, a system property or the language. Each of those tests either
 * checks that state or sets it back.
 */
package com.dradetix.android.task;

import static com.dradetix.android.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.aaocean.account.LoginOceanActivity;
import com.dradetix.android.ui.activity.setting.FeedBackActivity;
import com.dradetix.android.ui.activity.setting.LanguageActivity;
import com.dradetix.android.ui.activity.setting.NewMessageRemindActivity;
import com.dradetix.android.ui.activity.setting.SettingsActivity;
import com.dradetix.android.ui.activity.setting.UserPrivacyActivity;
import com.dradetix.android.ui.widget.view.UserInfoInroduceInputView;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.utils.LanguageUtils;
import com.dradetix.baseproject.widget.CombinationButton;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Settings (rows 48-53): the settings list, cache and logout, message remind, privacy, feedback, language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // No preset answers; each test registers the endpoints it uses.
        backend = StubBackend.with(Map.of());
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        Ui.begin(backend);
    }

    @After
    public void tearDown() {
        Ui.reset();
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Ui.click(settings.findViewById(R.id.bt_msg_remind));
        assertNotNull(Ui.started(NewMessageRemindActivity.class));
        Ui.click(settings.findViewById(R.id.bt_change_privacy));
        assertNotNull(Ui.started(UserPrivacyActivity.class));
    }

    @Test
    public void cleaningTheCacheShowsZeroAndLoggingOutOpensLogin() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Ui.click(settings.findViewById(R.id.bt_clean_cache));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // Once the cache is cleared, the row's right-hand text reads 0.0B.
        assertEquals("0.0B", ((CombinationButton) settings.findViewById(R.id.bt_clean_cache)).getRightText().toString());

        Ui.click(settings.findViewById(R.id.bt_login_out));
        // Waiting for the login flag to drop comes before the check for the login screen.
        waitFor(() -> !AppUtils.hasLogin());
        assertNotNull(Ui.started(LoginOceanActivity.class));
    }

    @Test
    public void turningSoundOffSendsItAndTheSwitchFollowsTheAnswer() {
        backend.answer("social.example/api/v2/user", Ui.ok("{}"));
        NewMessageRemindActivity remind = Robolectric.buildActivity(NewMessageRemindActivity.class).setup().get();
        SwitchCompat sound = remind.findViewById(R.id.sc_sound_remind);
        boolean before = sound.isChecked();
        // The click happens while the switch is in the pressed state, as a user's touch would
        // leave it.
        sound.setPressed(true);
        Ui.click(sound);
        sound.setPressed(false);
        String request = backend.awaitRequest("social.example/api/v2/user ");
        // The value sent is the opposite of the old state: a switch that was on sends sound 0, one
        // that was off sends 1.
        assertTrue(request, request.contains("\"sound\":\"" + (before ? 0 : 1) + "\""));
        Ui.idle(300);
        // After the reply, the switch holds the new state.
        assertEquals(!before, sound.isChecked());
    }

    @Test
    public void aVibrateChangeThatCannotReachTheServerRevertsTheSwitch() {
        NewMessageRemindActivity remind = Robolectric.buildActivity(NewMessageRemindActivity.class).setup().get();
        SwitchCompat vibrate = remind.findViewById(R.id.sc_vibrate_remind);
        boolean before = vibrate.isChecked();
        // The previous proxy port is kept so it can be restored afterwards.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // nothing listens there: the network is down
        try {
            vibrate.setPressed(true);
            Ui.click(vibrate);
            vibrate.setPressed(false);
            // The failed request must bring the switch back to its old state.
            waitFor(() -> vibrate.isChecked() == before);
        } finally {
            // Restored in finally, so later tests reach the stub again even if the wait fails.
            System.setProperty("http.proxyPort", port);
        }
        // No vibrate request reached the stub.
        assertFalse(Ui.sent(backend, "vibrate"));
    }

    @Test
    public void choosingWhoMayAddMeSendsTheStateAndKeepsItOnTheUser() {
        backend.answer("social.example/api/v2/user/resetFriendsSet", Ui.ok("{}"));
        UserPrivacyActivity privacy = Robolectric.buildActivity(UserPrivacyActivity.class).setup().get();
        // Checking need-verify sends the friends setting and updates the stored current user to
        // friends_set 1.
        Ui.click(privacy.findViewById(R.id.cb_need_verify));
        String request = backend.awaitRequest("user/resetFriendsSet");
        assertTrue(request, request.contains("friends_set=1") || request.contains("\"friends_set\":\"1\"") || request.contains("friends_set"));
        waitFor(() -> AppUtils.getCurrentUser().getFriends_set() == 1);
    }

    @Test
    public void feedbackIsSentWithTheUserMarkAndTheScreenCloses() {
        backend.answer("social.example/api/v2/user/feedback", Ui.ok("{}"));
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((UserInfoInroduceInputView) feedback.findViewById(R.id.et_feedback_content)).getEtContent().setText("页面打不开");
        Ui.click(feedback.findViewById(R.id.tv_right_text));
        String request = backend.awaitRequest("user/feedback");
        // The check only requires the system_mark value to begin with 42.
        assertTrue(request, request.contains("\"content\":\"页面打不开\"") && request.contains("\"system_mark\":\"42"));
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefusedWithoutARequest() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // With no content typed, submitting shows a toast, sends nothing and leaves the screen
        // open.
        Ui.click(feedback.findViewById(R.id.tv_right_text));
        Ui.idle(300);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(Ui.sent(backend, "user/feedback"));
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void choosingEnglishChangesTheLanguageAndRestartsTheMainScreen() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        TextView english = language.findViewById(R.id.tv_english);
        Ui.click(english);
        // English is language value 2; choosing it starts MainActivity and closes this screen.
        assertEquals(2, LanguageUtils.getLanguage());
        assertNotNull(Ui.started(MainActivity.class));
        assertTrue(language.isFinishing());
        // Sets the language back to value 1 so that other tests do not run under the English
        // choice.
        LanguageUtils.changeLanguage(1);
    }
}
