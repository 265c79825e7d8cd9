/*
 * Robolectric test of gift packs in a one-to-one chat with user 7. The stub backend answers the
 * user lookup on one host and the gift-pack calls on a second host under OCEAN; each test adds the
 * answers it needs. The first test sends a pack from the chat's extend menu through
 * SendGiftPackActivity and its six-digit keypad, then opens the pack's detail page from the
 * sender's bubble. The second receives two packs, claims one into a chosen account and returns the
 * other. The third builds the pack dialog straight from a message.
 */
package com.dradetix.android.chat;

import static com.dradetix.android.chat.ChatSupport.chatRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.entity.im.GiftPackBean;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.gift_pack.GiftPackDetailActivity;
import com.dradetix.android.ui.activity.chat.gift_pack.SendGiftPackActivity;
import com.dradetix.android.ui.dialog.GiftPackDialog;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Gift packs ("游艇") in a chat: sending one from the extend menu, claiming or returning one, its detail page. */
@RunWith(RobolectricTestRunner.class)
public class GiftPackTest {

    /**
     * Path prefix for the gift-pack host, joined with each endpoint name in stub keys and request
     * waits.
     */
    private static final String OCEAN = "api.ocean.example/api/groupRed/";

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The redPacketInfo answer describes pack gp1: title 游艇卡, count 2, status 0, sent by 42 to
        // 7. The first test's detail page reads it.
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/users", "[{\"id\": 7, \"name\": \"小明\", \"avatar\": \"\"}]",
                OCEAN + "redPacketInfo", "{\"code\": \"200\", \"data\": {\"info\": {\"id\": \"gp1\", \"title\": \"游艇卡\","
                        + " \"num\": \"2\", \"status\": 0}, \"send_info\": {\"user_id\": \"42\", \"name\": \"测试用户\", \"avatar\": \"\"},"
                        + " \"receive_info\": {\"user_id\": \"7\", \"name\": \"小明\", \"avatar\": \"\"}}}"));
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
     * Opens ChatActivity with chatType 1 and the partner id. It returns the controller instead of
     * the activity so a test can pause and resume the screen.
     */
    private static ActivityController<ChatActivity> open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatType", 1).putExtra("userId", id);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        StubBackend.waitFor(() -> true);
        return controller;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A gift pack that user 7 sent me in our chat. */
    private static void receiveGiftPack(String id) {
        // The message goes from 7 to the logged-in user 42. The "type" attribute marks it as a
        // gift pack, and ts_message_info carries the pack's id, title, parties, status 0 and count
        // "1".
        EMMessage pack = ChatSupport.received("7", "42", "游艇卡", false);
        pack.setAttribute("type", "ts_attr_group_red_packet");
        pack.setAttribute("ts_message_info", "{\"id\": \"" + id + "\", \"title\": \"游艇卡\", \"to_user_id\": \"42\","
                + " \"to_user_name\": \"测试用户\", \"from_user_name\": \"小明\", \"status\": 0, \"num\": \"1\"}");
        ChatSupport.receive(pack);
    }

    /** Taps the bubble of the chat's message at the position and returns the gift pack dialog it shows. */
    private static Dialog tapGiftPack(ChatActivity chat, int position) {
        // Earlier taps also fetched redPacketInfo, so the request count before this tap lets
        // awaitSince match only the fetch this tap causes.
        int mark = backend.requests().size();
        Tap.tap(chatRow(chat, position).findViewById(R.id.ease_bubble));
        ChatSupport.awaitSince(backend, mark, OCEAN + "redPacketInfo");
        // Waiting for a showing dialog that contains tv_action1 tells the gift-pack dialog apart
        // from any earlier dialog.
        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_action1) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theYachtItemSendsAGiftPackIntoTheChatAndTheSendersTapOpensItsDetail() {
        // The asset list offers one card, 游艇卡, with goods_id g5. The send answer returns pack gp1
        // addressed to 小明.
        backend.answer(OCEAN + "groupAsset", "{\"code\": \"200\", \"data\": {\"type_1\": [{\"id\": \"c1\", \"title\": \"游艇卡\","
                + " \"amount\": \"5\", \"goods_id\": \"g5\"}]}}");
        backend.answer(OCEAN + "send", "{\"code\": \"200\", \"data\": {\"id\": \"gp1\", \"title\": \"游艇卡\", \"to_user_id\": \"7\","
                + " \"to_user_name\": \"小明\", \"from_user_name\": \"测试用户\", \"status\": 0, \"num\": \"2\"}}");
        ActivityController<ChatActivity> controller = open("7");
        ChatActivity chat = controller.get();
        // The title switches to the partner's name once the users lookup for 7 returns.
        StubBackend.waitFor(() -> "小明".equals(text(chat, R.id.tv_center_text)));

        Tap.tap(chat.findViewById(R.id.ease_btn_more));
        // ease_btn_more opens the extend menu, and the "游艇" item in it starts
        // SendGiftPackActivity.
        Tap.tap(ChatSupport.withText(chat.findViewById(R.id.ease_input_menu), "游艇"));
        Intent intent = ChatSupport.nextStarted();
        assertEquals(SendGiftPackActivity.class.getName(), intent.getComponent().getClassName());
        SendGiftPackActivity send = Robolectric.buildActivity(SendGiftPackActivity.class, intent).setup().get();
        StubBackend.waitFor(() -> "游艇卡".equals(text(send, R.id.tv_gift_pack_type)));
        assertEquals("小明", text(send, R.id.tv_name));
        ((EditText) send.findViewById(R.id.et_number)).setText("2");
        // Confirming opens a keypad dialog whose list holds the digit keys.
        Tap.tap(send.findViewById(R.id.tv_confirm));
        RecyclerView keys = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        for (int key = 0; key < 6; key++) {
            Tap.tap(ChatSupport.recyclerRow(keys, key));   // 1 2 3 4 5 6
        }
        // After the sixth digit, the main looper is run 300 ms ahead so that delayed work can
        // reach the send request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        String request = backend.awaitRequest(OCEAN + "send");
        // The send request carries the partner 7, the card's goods_id g5, the typed count 2,
        // target_receive_type "1" and the password 123456 from the six taps.
        assertTrue(request, request.contains("\"to_user_id\":\"7\"") && request.contains("\"goods_id\":\"g5\"")
                && request.contains("\"num\":\"2\"") && request.contains("\"target_receive_type\":\"1\"")
                && request.contains("\"pay_password\":\"123456\""));
        // The send screen finishes once the pack is sent. The sent message then carries the
        // gift-pack type attribute in the conversation with 7.
        StubBackend.waitFor(send::isFinishing);
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("7").getLastMessage();
        assertEquals("ts_attr_group_red_packet", sent.getStringAttribute("type", ""));

        // back in the chat: the pack shows, and its sender's tap opens the detail page
        controller.pause().resume();
        View row = chatRow(chat, 0);
        // The sender's bubble names the receiver, e.g. 小明 gives "给小明的专属礼包".
        assertEquals("给小明的专属礼包", text(row, R.id.tv_desc));
        Tap.tap(row.findViewById(R.id.ease_bubble));
        assertTrue(backend.awaitRequest(OCEAN + "redPacketInfo").contains("\"id\":\"gp1\""));
        // The detail page starts only after the info response, so the test waits for a queued
        // intent before taking it.
        StubBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detailIntent = ChatSupport.nextStarted();
        assertEquals("gp1", detailIntent.getStringExtra("giftPackId"));
        GiftPackDetailActivity detail = Robolectric.buildActivity(GiftPackDetailActivity.class, detailIntent).setup().get();
        // The name joins the title and the count from the info answer: 游艇卡 and 2 give "游艇卡*2".
        // Status 0 shows as "未领取".
        StubBackend.waitFor(() -> "游艇卡*2".equals(text(detail, R.id.tv_gift_pack_name)));
        assertEquals("测试用户", text(detail, R.id.tv_name));
        assertEquals("小明", text(detail, R.id.tv_to_name));
        assertEquals("未领取", text(detail, R.id.tv_status));
    }

    @Test
    public void theReceiverClaimsOnePackIntoAChosenAccountAndReturnsAnother() {
        // Messages returned by the claim and return calls are checked later as toasts.
        backend.answer(OCEAN + "receive", "{\"code\": \"200\", \"message\": \"领取成功\"}");
        backend.answer(OCEAN + "redPacketReturn", "{\"code\": \"200\", \"message\": \"已退还\"}");
        // gp2 arrives first and gp3 second, and the test expects them at rows 0 and 1 in that
        // order.
        receiveGiftPack("gp2");
        receiveGiftPack("gp3");
        ChatActivity chat = open("7").get();
        // A pack received and not yet handled shows "查看大礼包".
        assertEquals("查看大礼包", text(chatRow(chat, 0), R.id.tv_desc));

        Dialog dialog = tapGiftPack(chat, 0);
        assertEquals("小明发出的大礼包", text(dialog.getWindow().getDecorView(), R.id.tv_send_desc));
        Tap.tap(dialog.findViewById(R.id.tv_action1));
        Dialog accounts = ShadowDialog.getLatestDialog();
        // Row 1 of the account picker reads "银贝". Choosing it makes the claim request carry
        // asset_type "3".
        View taskPoints = ChatSupport.recyclerRow(accounts.findViewById(R.id.recyclerView), 1);
        assertEquals("银贝", text(taskPoints, R.id.tv_account));
        Tap.tap(taskPoints);
        Tap.tap(accounts.findViewById(R.id.tv_confirm));
        String claim = backend.awaitRequest(OCEAN + "receive");
        assertTrue(claim, claim.contains("\"asset_type\":\"3\"") && claim.contains("\"id\":\"gp2\""));
        StubBackend.waitFor(() -> ShadowToast.showedToast("领取成功"));
        // After the claim, the first bubble changes to "已领取".
        assertEquals("已领取", text(chatRow(chat, 0), R.id.tv_desc));

        Dialog second = tapGiftPack(chat, 1);
        // tv_action2 opens a confirm dialog that names the sender. Confirming it sends
        // redPacketReturn for gp3.
        Tap.tap(second.findViewById(R.id.tv_action2));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("退还小明的游艇", text(confirm.getWindow().getDecorView(), R.id.tv_content));
        Tap.tap(confirm.findViewById(R.id.bt_confirm));
        assertTrue(backend.awaitRequest(OCEAN + "redPacketReturn").contains("\"id\":\"gp3\""));
        StubBackend.waitFor(() -> ShadowToast.showedToast("已退还"));
        // After the return, the second bubble reads "礼包已退回".
        assertEquals("礼包已退回", text(chatRow(chat, 1), R.id.tv_desc));
    }

    @Test
    public void aPendingPackWithoutItsDetailShowsTheContentsFromItsMessage() {
        receiveGiftPack("gp4");
        ChatActivity chat = open("7").get();
        EMMessage pack = EMClient.getInstance().chatManager().getConversation("7").getLastMessage();
        // The dialog is built straight from the message with GiftPackBean.fromMessage, so no info
        // request is involved. Its text joins the title and the message's count: 游艇卡 and "1" give
        // "游艇卡1个".
        new GiftPackDialog(chat, pack, GiftPackBean.fromMessage(pack), false).showDialog();
        assertEquals("游艇卡1个", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_gift_pack_message));
    }
}
