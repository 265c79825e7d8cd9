/*
 * Robolectric tests of the single chat with user 8. They check that two received messages carrying
 * share attributes render as a post card and a task card, and that the card's author link and the
 * sender's avatar each start the profile screen. Each test logs user 42 in with the IM up before
 * it runs and logs out after. Messages are put into the IM before ChatActivity is built, so the
 * list holds them on its first layout.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** In a chat: shared post and task cards, and the sender's profile behind the avatar. */
@RunWith(RobolectricTestRunner.class)
public class ChatCardsTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Only the users lookup is stubbed. It answers with user 8, the chat peer in both tests,
        // as a one-element JSON list.
        backend = StubBackend.with(Map.of("social.example/api/v2/users", "[{\"id\": 8, \"name\": \"小红\"}]"));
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void sharedPostAndTaskCardsShowTheirContentAndTheAuthorLinkOpensTheProfile() {
        // Sender 8, recipient 42 (the logged-in user), not a group; the type and share_data
        // attributes set next decide which row layout is asserted below.
        EMMessage post = ChatSupport.received("8", "42", "[动态]", false);
        post.setAttribute("type", "ts_share_dynamic");
        // The card takes its author from share_data.user, not from the message sender, so user 9
        // "小明" must become the label "@小明的动态", and feed_content fills the content line.
        post.setAttribute("share_data", "{\"id\": 5, \"feed_content\": \"春天来了\", \"user\": {\"id\": 9, \"name\": \"小明\"}}");
        EMMessage task = ChatSupport.received("8", "42", "[任务]", false);
        task.setAttribute("type", "ts_share_task");
        // The task card shows title as is and prefixes type_name, so "关注" is expected as "任务：关注".
        task.setAttribute("share_data", "{\"id\": \"t1\", \"title\": \"关注公众号\", \"type_name\": \"关注\"}");
        ChatSupport.receive(post, task);

        // chatType 1 with a String userId opens the single chat with that user; the join tests use
        // chatType 2 for a group chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatType", 1).putExtra("userId", "8");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        StubBackend.waitFor(() -> true);

        // Rows follow the order passed to receive: the post came first, so it is position 0 and
        // the task is 1.
        View postRow = ChatSupport.chatRow(chat, 0);
        assertEquals("@小明的动态", text(postRow, R.id.tv_forward_user));
        assertEquals("春天来了", text(postRow, R.id.tv_forward_content));
        View taskRow = ChatSupport.chatRow(chat, 1);
        assertEquals("关注公众号", text(taskRow, R.id.tv_title));
        assertEquals("任务：关注", text(taskRow, R.id.tv_type));

        TextView author = postRow.findViewById(R.id.tv_forward_user);
        // Exactly one clickable span must cover the author label; tapping that span, not the whole
        // row, is what has to start the profile.
        ClickableSpan[] links = ((Spanned) author.getText()).getSpans(0, author.getText().length(), ClickableSpan.class);
        assertEquals(1, links.length);
        Tap.link(author, links[0]);
        Intent profile = ChatSupport.nextStarted();
        assertTrue(profile.getComponent().getClassName().endsWith("PersonalCenterActivity"));
    }

    @Test
    public void tappingTheSendersAvatarOpensTheirProfile() {
        ChatSupport.receive(ChatSupport.received("8", "42", "你好", false));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatType", 1).putExtra("userId", "8");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        StubBackend.waitFor(() -> true);

        // The greeting is the only message received in this test, so the last adapter position is
        // its row.
        int last = ((com.hyphenate.easeui.widget.EaseChatMessageList) chat.findViewById(R.id.ease_message_list))
                .getListView().getAdapter().getCount() - 1;
        Tap.tap(ChatSupport.chatRow(chat, last).findViewById(R.id.ease_iv_userhead));
        Intent profile = ChatSupport.nextStarted();
        assertTrue(profile.getComponent().getClassName().endsWith("PersonalCenterActivity"));
        // The String sender id "8" must arrive as a long extra; if the extra is missing, the
        // default 0 is returned and the assertion fails.
        assertEquals(8L, profile.getLongExtra("userId", 0));
    }
}
