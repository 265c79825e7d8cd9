/*
 * Robolectric test of the "好友" list under the chat tab's "通讯录" page. A stub backend returns one
 * friend, id 8, named 小红 with the bio "爱读书". The test walks MainActivity to the list and waits
 * until the friend's name is visible. It then checks the row's signature, taps the row and checks
 * that ChatActivity is started for user 8.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** My friends: the chat tab's "通讯录" → "好友" list, and a tap that opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class FriendListTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/user/friends/idListInfo", "[{\"user_id\": 8}]",
                "social.example/api/v2/users", "[{\"id\": 8, \"name\": \"小红\", \"bio\": \"爱读书\"}]"));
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
    public void theFriendsTabListsFriendsAndATapOpensTheChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        ChatSupport.clickText(decor, "聊天");
        StubBackend.waitFor(() -> ChatSupport.withText(decor, "通讯录") != null);
        ChatSupport.clickText(decor, "通讯录");
        StubBackend.waitFor(() -> ChatSupport.withText(decor, "好友") != null);

        // isShown needs the view and every ancestor to be visible, so a name sitting in a hidden
        // page does not end the wait.
        StubBackend.waitFor(() -> {
            TextView name = (TextView) ChatSupport.withText(decor, "小红");
            return name != null && name.isShown();
        });
        TextView name = (TextView) ChatSupport.withText(decor, "小红");
        View row = name;
        // Climbs from the name to the list's direct child, the row, so the row's own views can be
        // looked up.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The signature view shows the user's bio from the stub answer.
        assertEquals("爱读书", ((TextView) row.findViewById(R.id.tv_user_signature)).getText().toString());

        Tap.tap(row);
        Intent chat = ChatSupport.nextStarted();
        // Queued intents that do not target ChatActivity are skipped. The loop ends at null when
        // the queue runs out, and the following assertNotNull catches that case.
        while (chat != null && !ChatActivity.class.getName().equals(chat.getComponent().getClassName())) {
            chat = ChatSupport.nextStarted();
        }
        assertNotNull(chat);
        assertEquals("8", chat.getStringExtra("userId"));
    }
}
