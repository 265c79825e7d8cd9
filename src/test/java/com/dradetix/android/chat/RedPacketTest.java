/*
 * Tests the red packet send screen. It is opened with a chat id and a chat type, loads the
 * currency list from the stub, and on confirm either refuses the input locally or asks for a
 * six-digit pay password and then posts the packet. The success path checks the posted fields, the
 * toast, the red packet message left as the chat's last message and that the screen finishes. The
 * stub's balance of 10 and its packet id hb9 are what the assertions rely on.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.ui.activity.chat.redpacket.SendRedPacketActivity;
import com.hyphenate.chat.EMClient;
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

/** Sending a red packet: currency, amount rules, the pay password and the red packet message. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    /**
     * One stub backend for the whole class; each test logs into the IM against it and logs out
     * afterwards.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/redPacket/getBcCurrency",
                        "[{\"currency\": \"bc\", \"currency_name\": \"BC\", \"balance\": \"10\", \"digits\": 2}]",
                "social.example/api/v2/redPacket/redInformation", "{\"code\": \"200\", \"message\": \"ok\", \"data\": \"hb9\"}"));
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

    private static SendRedPacketActivity open(String chatId, int chatType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendRedPacketActivity.class)
                .putExtra("chatId", chatId).putExtra("chatType", chatType);
        SendRedPacketActivity send = Robolectric.buildActivity(SendRedPacketActivity.class, intent).setup().get();
        // The currency label reads BC only once the getBcCurrency answer has been applied, so
        // amounts are entered after the balance is known.
        StubBackend.waitFor(() -> "BC".equals(((TextView) send.findViewById(R.id.tv_currency)).getText().toString()));
        return send;
    }

    private static void confirm(SendRedPacketActivity send) {
        Tap.tap(send.findViewById(R.id.tv_confirm));
        StubBackend.waitFor(() -> true);
    }

    @Test
    public void sendingInASingleChatAsksThePayPasswordAndPutsTheRedPacketInTheChat() {
        SendRedPacketActivity send = open("7", 1);
        ((EditText) send.findViewById(R.id.et_money)).setText("5");
        ((EditText) send.findViewById(R.id.et_title)).setText("恭喜发财");
        confirm(send);

        // Confirming an amount of 5, within the balance of 10, opens the pay password dialog,
        // whose keypad is a RecyclerView.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView keys = dialog.findViewById(R.id.rv);
        for (int key = 0; key < 6; key++) {
            Tap.tap(ChatSupport.recyclerRow(keys, key));   // 1 2 3 4 5 6
        }
        // the dialog closes and hands on the password a moment after the sixth digit
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // The request body must carry the typed password, the amount, the receiver 7 from the
        // chatId extra and target type 1 from the chatType extra.
        String request = backend.awaitRequest("redPacket/redInformation");
        assertTrue(request, request.contains("\"pay_password\":\"123456\"") && request.contains("\"money\":\"5\"")
                && request.contains("\"receive_user_id\":\"7\"") && request.contains("\"target_receive_type\":1"));
        StubBackend.waitFor(() -> ShadowToast.showedToast("红包已发出"));

        // The sent packet lands in the conversation with 7 as a message whose type attribute marks
        // it as a red packet; its bean takes the id hb9 from the redInformation answer and the
        // typed title.
        EMMessage message = EMClient.getInstance().chatManager().getConversation("7").getLastMessage();
        assertEquals("ts_attr_red_packet", message.getStringAttribute("type", ""));
        RedPacketBean bean = RedPacketBean.fromMessage(message);
        assertEquals("hb9", bean.getHb_id());
        assertEquals("恭喜发财", bean.getHb_title());
        assertTrue(send.isFinishing());
    }

    @Test
    public void moreThanTheBalanceOrAGroupPacketWithoutACountIsRefusedWithoutARequest() {
        // Request count before this test acts, so sentSince looks only at the requests made after
        // it.
        int mark = backend.requests().size();
        SendRedPacketActivity single = open("7", 1);
        ((EditText) single.findViewById(R.id.et_money)).setText("11");
        confirm(single);
        assertTrue(ShadowToast.showedToast("余额不足"));

        // chatType 2 opens the group form, where a packet with an amount but no count is refused
        // with a toast asking for the count.
        SendRedPacketActivity group = open("g1", 2);
        ((EditText) group.findViewById(R.id.et_money)).setText("5");
        confirm(group);
        assertTrue(ShadowToast.showedToast("请输入红包个数"));

        // Neither refusal may reach the backend: no redInformation request may follow the mark.
        assertFalse(ChatSupport.sentSince(backend, mark, "redInformation"));
    }
}
