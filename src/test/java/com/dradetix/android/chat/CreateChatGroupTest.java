/*
 * Robolectric test of CreateChatGroupActivity against a stub backend that answers only the
 * group-category list. The test waits for that list to be fetched, then taps next without a cover
 * chosen. It checks that the toast "请上传群头像" is shown and that no request to an "easemob/group"
 * path follows the tap.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.activity.chat.group.CreateChatGroupActivity;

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

/**
 * Creating a group chat. The cover comes from the gallery, a device that is absent here, so the
 * job is followed up to the point where the cover is asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateChatGroupTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/easemob/bigGroupcatesList", "[{\"id\": 1, \"name\": \"学习\"}]"));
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

    @Test
    public void theScreenLoadsCategoriesAndRefusesToCreateWithoutACover() {
        CreateChatGroupActivity create = Robolectric.buildActivity(CreateChatGroupActivity.class).setup().get();
        backend.awaitRequest("easemob/bigGroupcatesList");
        // The request count is taken after the category fetch, so sentSince looks only at requests
        // made after this point.
        int mark = backend.requests().size();

        Tap.tap(create.findViewById(R.id.bt_next));
        assertTrue(ShadowToast.showedToast("请上传群头像"));
        // A check that something did not happen cannot wait on an event, so a fixed pause gives
        // any asynchronous request time to reach the stub before the check.
        ChatSupport.sleep(300);
        assertFalse(ChatSupport.sentSince(backend, mark, "easemob/group"));
    }
}
