/*
 * Drives the IM side of the app under Robolectric against a stub backend whose canned answers
 * supply the helper user id, the service user list, the IM password, the helper's name and one
 * pinned contact. Each test first logs the app session in and starts the SDK, then logs into the
 * IM and waits for the sync before acting on the chat tab or on the notification manager. tearDown
 * logs the IM out after each test. The helpers open MainActivity on its chat tab and read rows
 * straight from the conversation ListView's adapter.
 */
package com.dradetix.android.chat;

import static com.dradetix.android.chat.ChatSupport.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dradetix.android.AppApplication;
import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The IM login and sync, the conversation list of the chat tab and the new-message alert. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    /**
     * Shared by all tests in the class: started once before them and closed once after them.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/bootstrappers", "{\"im:helper-user\": \"1\"}",
                "main-api.example/api/bootstrap/config", "{\"code\": \"200\", \"data\": {\"service_user\": [1]}}",
                "social.example/api/v2/easemob/password", "{\"im_pwd_hash\": \"pw-42\"}",
                "social.example/api/v2/users", "[{\"id\": 1, \"name\": \"助手\"}]",
                "social.example/api/v2/easemob/group/getsticknews",
                        "{\"userInfoBean\": [{\"id\": 9, \"name\": \"置顶人\"}], \"chatGroupBean\": []}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        TestSession.login(backend);
        ((AppApplication) RuntimeEnvironment.getApplication()).initSdk();
        // Blocks until the system config holds a service_user list, here the single id 1 from the
        // stubbed config, so no test acts before that answer has been applied.
        StubBackend.waitFor(() -> HttpRepository.getSystemRepository().getSystemConfig() != null
                && HttpRepository.getSystemRepository().getSystemConfig().getService_user() != null);
    }

    @After
    public void tearDown() {
        ChatSupport.logout();
    }

    /** The IM login with the backend's password, then the sync: helper greeting, pinned conversations. */
    private static void loginAndSync() {
        HttpRepository.getImRepository().loginIM();
        // The pinned contact 9 comes only from the getsticknews answer, so its conversation
        // appearing shows the sync has reached the pinned list.
        StubBackend.waitFor(() -> EMClient.getInstance().chatManager().getAllConversations().containsKey("9"));
    }

    private static ListView conversationList(MainActivity main) {
        return main.findViewById(R.id.ease_list);
    }

    private static String rowName(ListView list, int position) {
        // Builds a fresh row view from the adapter instead of reading an on-screen child, so the
        // check does not depend on the ListView having laid the row out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.name)).getText().toString();
    }

    private static MainActivity openChatTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatSupport.clickText(main.getWindow().getDecorView(), "聊天");
        // The conversation list is looked up only after the tab click, so the wait gives the chat
        // tab time to inflate it.
        StubBackend.waitFor(() -> main.findViewById(R.id.ease_list) != null);
        return main;
    }

    @Test
    public void loggingInToTheIMSyncsTheHelperGreetingAndPinnedConversations() {
        loginAndSync();

        // The IM account is 42, the id these tests use for the logged-in user, and the password
        // request shows the login asked the backend for its password.
        assertEquals("42", EMClient.getInstance().getCurrentUser());
        assertTrue(ChatSupport.sent(backend, "easemob/password"));
        assertTrue(ChatSupport.sent(backend, "users {id=1,"));
        EMConversation helper = EMClient.getInstance().chatManager().getConversation("1");
        // The greeting text carries the helper's name from the users answer for id 1.
        assertEquals("你好，助手，我是你的助手", ((EMTextMessageBody) helper.getLastMessage().getBody()).getMessage());
    }

    @Test
    public void theChatTabListsPinnedFirstThenNewestHidesTheHelperAndOpensAChat() {
        loginAndSync();
        ChatSupport.receive(received("8", "42", "在吗", false));
        MainActivity main = openChatTab();
        ListView list = conversationList(main);

        // Three conversations exist (helper 1, pinned 9 and the new 8), but only two rows show:
        // the helper is hidden, the pinned 9 comes first, then 8 with its last text and a visible
        // unread badge.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("置顶人", rowName(list, 0));
        View unread = list.getAdapter().getView(1, null, list);
        assertEquals("用户8", ((TextView) unread.findViewById(R.id.name)).getText().toString());
        assertEquals("在吗", ((TextView) unread.findViewById(R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, unread.findViewById(R.id.unread_msg_number).getVisibility());

        Tap.item(list, 1);
        Intent chat = ChatSupport.nextStarted();
        // Skips any other started intents until one targets ChatActivity; if none does, chat ends
        // as null and the assertNotNull below fails.
        while (chat != null && !ChatActivity.class.getName().equals(chat.getComponent().getClassName())) {
            chat = ChatSupport.nextStarted();
        }
        assertNotNull(chat);
        assertEquals("8", chat.getStringExtra("userId"));
        // The chat is opened as type 1, the value these tests use for one-to-one chats.
        assertEquals(1, chat.getIntExtra("chatType", 0));
    }

    @Test
    public void longPressingAConversationDeletesIt() {
        loginAndSync();
        ChatSupport.receive(received("8", "42", "在吗", false));
        MainActivity main = openChatTab();
        ListView list = conversationList(main);

        // Long-presses position 1, the received conversation 8, which sits below the pinned row at
        // 0.
        Tap.longItem(list, 1);
        // The long press opens an AlertDialog, and its first list item is the delete action.
        Tap.item(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
        // The condition already holds, so this call is made only for the step waitFor itself takes
        // before it returns, so the deletion has settled when the checks run.
        StubBackend.waitFor(() -> true);

        assertFalse(EMClient.getInstance().chatManager().getAllConversations().containsKey("8"));
        // Only the pinned row remains, so the adapter count drops from 2 to 1.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aMessageArrivingInTheBackgroundPostsANotification() {
        loginAndSync();
        // No activity is open in this test, so the message arrives with the app in the background.
        ChatSupport.receive(received("8", "42", "在吗", false));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // Reads the notification's body text from its extras under the standard android.text key.
        String text = String.valueOf(shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence("android.text"));
        assertTrue(text, text.contains("在吗"));
    }
}
