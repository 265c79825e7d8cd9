/*
 * Robolectric tests of the single-chat details screen for peer 7. They cover pinning through the
 * backend, rolling back a failed unpin, clearing the history, burning messages, and the screen
 * closing itself for a peer it cannot resolve. Each test logs user 42 in and then receives one
 * message from 7, which gives the peer a conversation and a cached name before open builds the
 * screen. The class-wide stub answers only addstick.
 */
package com.dradetix.android.chat;

import static com.dradetix.android.chat.ChatSupport.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.activity.chat.ChatDetailsActivity;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Single-chat details: pin, clear history, burn messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailsTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of("social.example/api/v2/easemob/group/addstick", "{}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        ChatSupport.loginWithIM(backend);
        // a message from 7 makes the peer known (name cached) and gives the chat a history
        ChatSupport.receive(received("7", "42", "你好", false));
    }

    @After
    public void tearDown() {
        ChatSupport.logout();
    }

    /** Burns the chat's messages through the confirm popup and waits for the result. */
    private static void burn(ChatDetailsActivity details) {
        // The fire entry opens a popup whose confirm entry sends the burn; the toast is the only
        // completion signal the helper waits on.
        Tap.tap(details.findViewById(R.id.tv_fire_message));
        ChatSupport.clickInPopup("确认");
        StubBackend.waitFor(() -> ShadowToast.showedToast("焚烧指令已发出"));
    }

    private static ChatDetailsActivity open(long userId) {
        // The peer id goes as a long extra, unlike ChatActivity, which takes userId as a String.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailsActivity.class).putExtra("userId", userId);
        return Robolectric.buildActivity(ChatDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void pinningTheChatTellsTheBackendAndPinsTheConversation() {
        ChatDetailsActivity details = open(7);
        ChatSupport.flip(details.findViewById(R.id.sc_stick_message));

        String request = backend.awaitRequest("easemob/group/addstick");
        // The request line must carry the pinned peer as stick_id and the logged-in user 42 as
        // author; the line itself is the failure message.
        assertTrue(request, request.contains("stick_id=7") && request.contains("author=42"));
        StubBackend.waitFor(() -> ShadowToast.showedToast("置顶成功"));
        // Besides the backend call, the conversation itself must be marked pinned in IMHelper.
        assertTrue(IMHelper.getInstance().getConversationPushpin(EMClient.getInstance().chatManager().getConversation("7")));
    }

    @Test
    public void aFailedUnpinPutsTheSwitchBack() {
        // Pinned before the screen opens, so the switch starts checked and the flip below is an
        // unpin.
        IMHelper.getInstance().setConversationPushpin(EMClient.getInstance().chatManager().getConversation("7"), true);
        ChatDetailsActivity details = open(7);
        CompoundButton stick = details.findViewById(R.id.sc_stick_message);
        assertTrue(stick.isChecked());

        ChatSupport.flip(stick);
        // delstick is not among the stubbed routes; after its request goes out, the switch must
        // end checked again and the conversation must stay pinned.
        backend.awaitRequest("easemob/group/delstick");
        StubBackend.waitFor(stick::isChecked);
        assertTrue(IMHelper.getInstance().getConversationPushpin(EMClient.getInstance().chatManager().getConversation("7")));
    }

    @Test
    public void clearingTheHistoryAfterConfirmingEmptiesTheChat() {
        ChatDetailsActivity details = open(7);
        Tap.tap(details.findViewById(R.id.tv_clear_message));
        // Clearing runs only once this popup entry is clicked; the toast and count are then
        // checked at once, without waiting.
        ChatSupport.clickInPopup("清空聊天记录");

        assertTrue(ShadowToast.showedToast("清空成功"));
        // The setUp greeting was the conversation's only message, so a count of 0 shows it was
        // removed.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("7").getAllMsgCount());
    }

    @Test
    public void burningSendsTheBurnCommandAndKeepsOnlyIt() {
        ChatDetailsActivity details = open(7);
        burn(details);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("7");
        // After the burn the greeting is gone, and the single message left is the outgoing burn
        // command, recognised by its type attribute.
        EMMessage last = conversation.getLastMessage();
        assertEquals("ts_attr_fire_message", last.getStringAttribute("type", ""));
        assertEquals(EMMessage.Direct.SEND, last.direct());
        assertEquals(1, conversation.getAllMsgCount());
    }

    @Test
    public void burningTwiceShowsTheResultAgainAndClosesTheSpinner() {
        ChatDetailsActivity details = open(7);
        burn(details);
        // Without the reset, the second burn's wait would pass at once on the first toast and
        // would not show whether the second run finished.
        ShadowToast.reset();
        burn(details);
        // The latest dialog is the one shown during the second burn; it must be dismissed even
        // though the result repeats.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPeerNotKnownLocallyClosesTheScreenWithAMessage() {
        // No message from 99 was received, so the peer is unknown locally; a toast and a finishing
        // activity are expected straight after setup.
        ChatDetailsActivity details = open(99);
        assertTrue(ShadowToast.showedToast("获取用户信息失败"));
        assertTrue(details.isFinishing());
    }
}
