/*
 * Robolectric test of the "群聊" list under the chat tab's "通讯录" page. A stub backend answers the
 * bootstrap, friend id and my-groups requests, is shared by every test in the class, and is closed
 * once after them all. Each test logs in before it runs and logs out after it. The test walks
 * MainActivity from the chat tab to the group list. It checks that both stub groups appear with
 * their member counts, then taps the second row and checks that ChatActivity is started for group
 * g2.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** My group chats: the chat tab's "通讯录" → "群聊" list, and a tap that opens the group chat. */
@RunWith(RobolectricTestRunner.class)
public class ContactGroupsTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Each stub answer is keyed by host and path. The group answer holds two categories with
        // one group each, so the screen should show two rows: 读书会 with 3 members and 跑步团 with 5.
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/bootstrappers", "{\"im:helper-user\": \"1\"}",
                "social.example/api/v2/user/friends/idListInfo", "[]",
                "social.example/api/v2/easemob/group/getOfficialGroupMy",
                        "[{\"name\": \"学习\", \"group\": [{\"im_group_id\": \"g1\", \"name\": \"读书会\", \"affiliations_count\": 3}]},"
                        + " {\"name\": \"运动\", \"group\": [{\"im_group_id\": \"g2\", \"name\": \"跑步团\", \"affiliations_count\": 5}]}]"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        ChatSupport.loginWithIM(backend);
        // The id g2 matches the second stub group, the one the test later taps.
        ChatSupport.group("g2", "跑步团", "7", "7", "42");
    }

    @After
    public void tearDown() {
        ChatSupport.logout();
    }

    @Test
    public void theGroupsTabListsMyGroupsAndATapOpensTheGroupChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        ChatSupport.clickText(decor, "聊天");
        StubBackend.waitFor(() -> ChatSupport.withText(decor, "通讯录") != null);
        ChatSupport.clickText(decor, "通讯录");
        StubBackend.waitFor(() -> ChatSupport.withText(decor, "群聊") != null);
        ChatSupport.clickText(decor, "群聊");

        // Awaiting the group-list request first means the row wait below starts only after the
        // list was actually fetched.
        backend.awaitRequest("easemob/group/getOfficialGroupMy");
        // The row text is the group name followed by affiliations_count in parentheses, e.g. 跑步团
        // with 5 members gives "跑步团(5)".
        StubBackend.waitFor(() -> ChatSupport.withText(decor, "跑步团(5)") != null);
        View row = ChatSupport.withText(decor, "跑步团(5)");
        // Climbs from the text view to the list's direct child, which is the row. The text view
        // must sit inside a RecyclerView for this walk to end there.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        // Two items for two categories of one group each shows that the adapter holds only group
        // rows, with no category header rows.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("读书会(3)", ((TextView) ChatSupport.withText(ChatSupport.recyclerRow(list, 0), "读书会(3)")).getText().toString());

        // Row 1 is 跑步团, whose im_group_id is g2.
        Tap.tap(ChatSupport.recyclerRow(list, 1));
        Intent chat = ChatSupport.nextStarted();
        // A tap can start other activities before ChatActivity, so queued intents are skipped
        // until one targets ChatActivity. The loop also stops when the queue is empty and
        // nextStarted gives null.
        while (chat != null && !ChatActivity.class.getName().equals(chat.getComponent().getClassName())) {
            chat = ChatSupport.nextStarted();
        }
        assertEquals("g2", chat.getStringExtra("userId"));
        // The fallback 0 is returned only if the extra is absent, so this passes only when the
        // intent sets chatType to 2.
        assertEquals(2, chat.getIntExtra("chatType", 0));
    }
}
