/*
 * Robolectric test of the privacy screen that sets who may add the user as a friend.
 * SettingsActivity's button queues the UserPrivacyActivity intent, and the test builds that screen
 * from it. The test taps the refuse-everyone option and checks that resetFriendsSet is sent with
 * friends_set=2. It then checks that the selection mark moves to that option alone.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.activity.setting.SettingsActivity;
import com.dradetix.android.ui.activity.setting.UserPrivacyActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Settings → who may add me as a friend. */
@RunWith(RobolectricTestRunner.class)
public class FriendPrivacyTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The stub answers resetFriendsSet with an empty object, enough for the screen to treat
        // the change as accepted.
        backend = StubBackend.with(Map.of("social.example/api/v2/user/resetFriendsSet", "{}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        ChatSupport.loginWithIM(backend);
    }

    @After
    public void tearDown() {
        ChatSupport.logout();
    }

    /**
     * An option row must be a ViewGroup whose last child is an ImageView. The row counts as marked
     * only when that image's drawable was created from ic_privacy_select. A null drawable counts
     * as unmarked.
     */
    private static boolean marked(Activity screen, int id) {
        ViewGroup row = screen.findViewById(id);
        ImageView mark = (ImageView) row.getChildAt(row.getChildCount() - 1);
        return mark.getDrawable() != null && shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.ic_privacy_select;
    }

    @Test
    public void choosingToRefuseEveryoneTellsTheBackendAndMovesTheMark() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Tap.tap(settings.findViewById(R.id.bt_change_privacy));
        Intent intent = ChatSupport.nextStarted();
        UserPrivacyActivity privacy = Robolectric.buildActivity(UserPrivacyActivity.class, intent).setup().get();

        Tap.tap(privacy.findViewById(R.id.cb_refuse_anyone));
        // awaitRequest returns the request text. The refuse-everyone choice must send
        // friends_set=2.
        assertTrue(backend.awaitRequest("user/resetFriendsSet").contains("friends_set=2"));
        // The mark moves only after the backend request, so the check waits for it instead of
        // reading it at once.
        StubBackend.waitFor(() -> marked(privacy, R.id.cb_refuse_anyone));
        // After the change, neither of the other two options may still carry the mark.
        assertTrue(!marked(privacy, R.id.cb_allow_anyone) && !marked(privacy, R.id.cb_need_verify));
    }
}
