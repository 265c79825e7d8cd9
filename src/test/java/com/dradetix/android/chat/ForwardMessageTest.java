/*
 * Robolectric test of ForwardMessageActivity, which forwards a received chat message to picked
 * friends. The stub backend lists one friend, id 8, and resolves that id to "小红". Each test builds
 * an incoming text message, hands it to the chat client, and opens the forward screen with that
 * message. One test picks the friend and checks the result dialog and the copied message in the
 * conversation with 8. The other confirms with nobody picked and checks for the refusal toast and
 * that no conversation with 8 exists.
 */
package com.dradetix.android.chat;

import static com.dradetix.android.chat.ChatSupport.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.activity.chat.forward.ForwardMessageActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Forwarding a chat message to friends. */
@RunWith(RobolectricTestRunner.class)
public class ForwardMessageTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // idListInfo supplies the friend ids and users supplies their names, so the list's single
        // row should read "小红".
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/user/friends/idListInfo", "[{\"user_id\": 8}]",
                "social.example/api/v2/users", "[{\"id\": 8, \"name\": \"小红\"}]"));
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
     * Builds a text message from user 7 to 42 and receives it, then passes it to the screen as the
     * "message" extra. The message is received before the screen starts.
     */
    private static ForwardMessageActivity open() {
        EMMessage message = received("7", "42", "明天见", false);
        ChatSupport.receive(message);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardMessageActivity.class).putExtra("message", message);
        return Robolectric.buildActivity(ForwardMessageActivity.class, intent).setup().get();
    }

    @Test
    public void aPickedFriendGetsACopyAndTheResultIsShown() {
        ForwardMessageActivity forward = open();
        RecyclerView list = ChatSupport.first(forward.getWindow().getDecorView(), RecyclerView.class);
        // The friend list loads asynchronously, so the test waits until the adapter exists and has
        // at least one row.
        StubBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        android.view.View row = ChatSupport.recyclerRow(list, 0);
        assertEquals("小红", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // Tapping the row picks the friend, and tv_right_text confirms the forward.
        Tap.tap(row);
        Tap.tap(forward.findViewById(R.id.tv_right_text));

        // The result dialog reports successes and failures. With one friend picked and one copy
        // sent, it reads "转发成功:1,失败:0".
        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ChatSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "转发成功:1,失败:0") != null);
        // The copy is the newest message in the conversation with 8. Its body and recipient show
        // that the original text was resent to that friend.
        EMMessage copy = EMClient.getInstance().chatManager().getConversation("8").getLastMessage();
        assertEquals("明天见", ((EMTextMessageBody) copy.getBody()).getMessage());
        assertEquals("8", copy.getTo());
    }

    @Test
    public void forwardingWithNobodyPickedIsRefused() {
        ForwardMessageActivity forward = open();
        Tap.tap(forward.findViewById(R.id.tv_right_text));
        assertTrue(ShadowToast.showedToast("请选择转发对象"));
        // A null conversation for 8 shows that the refused forward sent nothing.
        assertTrue(EMClient.getInstance().chatManager().getConversation("8") == null);
    }
}
