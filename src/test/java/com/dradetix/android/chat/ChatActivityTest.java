/*
 * Robolectric tests for the chat screen, run against a stub HTTP backend and the IM client set up
 * by ChatSupport. The backend starts once per class, and each test logs in before and logs out
 * after. Tests inject incoming messages with ChatSupport.receive, or build them with EMMessage,
 * then open ChatActivity with chatType 1 (single) or 2 (group) and a peer or group id. Assertions
 * read the stored conversation from EMClient, the rendered rows through chatRow, and the
 * activities the screen starts. Some tests inject messages after opening to check how the open
 * chat reacts.
 */
package com.dradetix.android.chat;

import static com.dradetix.android.chat.ChatSupport.chatRow;
import static com.dradetix.android.chat.ChatSupport.received;
import static com.dradetix.android.chat.ChatSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.ChatDetailsActivity;
import com.dradetix.android.ui.activity.chat.PickAtUserActivity;
import com.dradetix.android.ui.activity.chat.forward.ForwardMessageActivity;
import com.dradetix.android.ui.activity.chat.location.SendLocationActivity;
import com.dradetix.android.ui.activity.chat.redpacket.SendRedPacketActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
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

/** The chat screen: opening a chat, sending, @, the extend menu, long-press actions, red packets, burning. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Shared by all tests in the class, created in startBackend and closed in stopBackend.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The users reply supplies user 7's name for chat titles. The sensitive-word reply is the
        // list that outgoing text is masked against.
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/users", "[{\"id\": 7, \"name\": \"小明\", \"avatar\": \"\"}]",
                "im-api.example/api/v2/getSensitive", "[\"坏词\"]"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        // Paired with logout in tearDown, so every test runs under its own login.
        ChatSupport.loginWithIM(backend);
    }

    @After
    public void tearDown() {
        ChatSupport.logout();
    }

    private static ChatActivity open(int chatType, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatType", chatType).putExtra("userId", id);
        // setup() drives the activity through create, start and resume before the test touches its
        // views.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // An always-true condition is used after setup, before the screen is handed back, so that
        // work posted while it starts gets a chance to run.
        StubBackend.waitFor(() -> true);
        return chat;
    }

    private static String title(ChatActivity chat) {
        return ((TextView) chat.findViewById(R.id.tv_center_text)).getText().toString();
    }

    private static void type(ChatActivity chat, String text) {
        EditText input = chat.findViewById(R.id.ease_et_sendmessage);
        // Inserts at the cursor, and falls back to 0 when there is no selection (-1). Successive
        // calls therefore add to one text instead of replacing it.
        input.getText().insert(input.getSelectionStart() < 0 ? 0 : input.getSelectionStart(), text);
    }

    @Test
    public void singleChatShowsThePeersNameAndSendsTypedTextWithSensitiveWordsMasked() {
        ChatActivity chat = open(1, "7");
        StubBackend.waitFor(() -> "小明".equals(title(chat)));
        // The test waits for the sensitive-word fetch before typing, so the mask list is loaded
        // when send is pressed.
        backend.awaitRequest("im-api.example/api/v2/getSensitive");
        StubBackend.waitFor(() -> true);

        type(chat, "你好坏词");
        Tap.tap(chat.findViewById(R.id.ease_btn_send));

        EMMessage sent = EMClient.getInstance().chatManager().getConversation("7").getLastMessage();
        // The two-character sensitive word becomes "***", so masking does not keep the original
        // length.
        assertEquals("你好***", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals("7", sent.getTo());
        // Outgoing messages carry the sender's nickname attribute.
        assertTrue(sent.ext().containsKey("ts_attr_user_nick"));
        assertEquals("", ((EditText) chat.findViewById(R.id.ease_et_sendmessage)).getText().toString());
        assertEquals("你好***", ((TextView) chatRow(chat, 0).findViewById(R.id.ease_tv_chatcontent)).getText().toString());
    }

    @Test
    public void anEmptyInputSendsNothing() {
        ChatActivity chat = open(1, "7");
        Tap.tap(chat.findViewById(R.id.ease_btn_send));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("7");
        // Sending empty input may leave the conversation uncreated, so both null and zero messages
        // pass.
        assertTrue(conversation == null || conversation.getAllMsgCount() == 0);
    }

    @Test
    public void groupChatIsTitledWithTheGroupAndTypingAtOpensTheMemberPicker() {
        // The group must be registered before opening, because the title is read from it
        // immediately after setup.
        ChatSupport.group("g1", "读书会", "42", "42", "7");
        ChatActivity chat = open(2, "g1");
        assertEquals("读书会", title(chat));

        // In a group, typing "@" starts the member picker for a result and passes the group id
        // along.
        type(chat, "@");
        Intent pick = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(PickAtUserActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("g1", pick.getStringExtra("groupId"));

        type(chat, "小明 好");
        Tap.tap(chat.findViewById(R.id.ease_btn_send));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("g1").getLastMessage();
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
    }

    @Test
    public void theExtendMenuOpensTheRedPacketAndLocationScreens() {
        // Location permission is granted up front, so the location item goes straight to its
        // screen.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        ChatActivity chat = open(1, "7");
        android.view.View menu = chat.findViewById(R.id.ease_input_menu);
        Tap.tap(chat.findViewById(R.id.ease_btn_more));

        Tap.tap(withText(menu, "红包"));
        // The red-packet item starts a plain activity, while location is started for a result and
        // is read differently below.
        Intent redPacket = ChatSupport.nextStarted();
        assertEquals(SendRedPacketActivity.class.getName(), redPacket.getComponent().getClassName());

        Tap.tap(withText(menu, "位置"));
        StubBackend.waitFor(() -> true);
        Intent location = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(SendLocationActivity.class.getName(), location.getComponent().getClassName());
    }

    @Test
    public void longPressingAReceivedTextOffersForwardCopyAndDelete() {
        // Two received texts; row 0 is the first. The long-press menu items are used by index: 1
        // copies, 2 deletes, 0 forwards.
        ChatSupport.receive(received("7", "42", "第一条", false), received("7", "42", "第二条", false));
        ChatActivity chat = open(1, "7");
        
        Tap.longTap(chatRow(chat, 0).findViewById(R.id.ease_bubble));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        Tap.item(items, 1);
        assertTrue(ShadowToast.showedToast("复制成功"));

        // After copying, row 0 is still the first message, and deleting it leaves only the second.
        Tap.longTap(chatRow(chat, 0).findViewById(R.id.ease_bubble));
        Tap.item(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 2);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("7");
        assertEquals(1, conversation.getAllMsgCount());
        assertEquals("第二条", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());

        // Row 0 now holds the remaining message, which is then forwarded.
        Tap.longTap(chatRow(chat, 0).findViewById(R.id.ease_bubble));
        Tap.item(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
        Intent forward = ChatSupport.nextStarted();
        assertEquals(ForwardMessageActivity.class.getName(), forward.getComponent().getClassName());
    }

    @Test
    public void tappingAFreshRedPacketAsksTheBackendAndGrabbingItShowsTheAmount() {
        // hb_num 2 with recv_num 0 marks an unclaimed packet, so the open dialog is offered. The
        // grab reply's data of 1.5 is the amount.
        backend.answer("social.example/api/v2/redPacket/getHbDetail",
                "{\"hb_id\": \"hb1\", \"hb_title\": \"恭喜发财\", \"hb_num\": 2, \"recv_num\": 0, \"user_id\": 7, \"user_name\": \"小明\"}");
        backend.answer("social.example/api/v2/redPacket/getRedPacket", "{\"code\": \"200\", \"message\": \"ok\", \"data\": 1.5}");
        EMMessage packet = received("7", "42", "[红包]", false);
        // These two attributes make the row render as a red packet, with the title taken from the
        // info JSON.
        packet.setAttribute("type", "ts_attr_red_packet");
        packet.setAttribute("ts_red_packet_info", "{\"hb_id\": \"hb1\", \"hb_title\": \"恭喜发财\", \"user_id\": 7}");
        ChatSupport.receive(packet);
        ChatActivity chat = open(1, "7");
        android.view.View row = chatRow(chat, 0);
        assertEquals("恭喜发财", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        Tap.tap(row.findViewById(R.id.ease_bubble));
        String request = backend.awaitRequest("redPacket/getHbDetail");
        assertTrue(request, request.contains("hb1"));
        // The detail request is asynchronous, so the test waits until the dialog is actually
        // showing.
        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        Tap.tap(dialog.findViewById(R.id.iv_open));
        String grab = backend.awaitRequest("redPacket/getRedPacket");
        assertTrue(grab, grab.contains("hb1"));
        StubBackend.waitFor(() -> ((TextView) dialog.findViewById(R.id.tv_red_packet_amount)).getText().toString().contains("1.5"));
        // After a successful grab, the stored packet info is rewritten to include is_recv true.
        assertTrue(EMClient.getInstance().chatManager().getConversation("7").getLastMessage()
                .getStringAttribute("ts_red_packet_info", "").contains("\"is_recv\":true"));
    }

    @Test
    public void aReceivedMessageTeachesTheSendersNameForTheChatTitle() {
        EMMessage message = received("8", "42", "在吗", false);
        // User 8 is not in the users reply, so the title must come from this message's nickname
        // attribute.
        message.setAttribute("ts_attr_user_nick", "小红");
        message.setAttribute("ts_attr_user_avatar", "");
        ChatSupport.receive(message);

        assertEquals("小红", title(open(1, "8")));
    }

    @Test
    public void aReceivedBurnCommandRemovesTheOlderMessagesOfTheOpenChat() {
        ChatSupport.receive(received("7", "42", "旧消息", false));
        ChatActivity chat = open(1, "7");

        // A burn command arrives after the chat is open, followed by a newer text.
        EMMessage fire = received("7", "42", "[消息焚烧]", false);
        fire.setAttribute("type", "ts_attr_fire_message");
        ChatSupport.receive(fire, received("7", "42", "新消息", false));
        StubBackend.waitFor(() -> true);

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("7");
        // The old message is gone, and two remain; row 0 shows the burn notice.
        assertEquals(2, conversation.getAllMsgCount());
        assertEquals("对方开启了消息焚烧", ((TextView) chatRow(chat, 0).findViewById(R.id.ease_tv_chatcontent)).getText().toString());
    }

    @Test
    public void aBurnCommandFromAnotherChatLeavesTheOpenChatsMessages() {
        ChatSupport.receive(received("7", "42", "旧消息", false));
        ChatActivity chat = open(1, "7");

        // The burn command comes from peer 8 while chat 7 is open.
        EMMessage fire = received("8", "42", "[消息焚烧]", false);
        fire.setAttribute("type", "ts_attr_fire_message");
        ChatSupport.receive(fire);
        StubBackend.waitFor(() -> true);

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("7");
        // Chat 7 keeps its single message, both in storage and on screen.
        assertEquals(1, conversation.getAllMsgCount());
        assertEquals("旧消息", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
        assertEquals("旧消息", ((TextView) chatRow(chat, 0).findViewById(R.id.ease_tv_chatcontent)).getText().toString());
    }

    @Test
    public void aClaimNoticeForMyRedPacketShowsATipRowInTheChat() {
        ChatActivity chat = open(1, "7");
        // A CMD message from "admin" to the logged-in user 42. The info names 42 as the packet
        // owner and 7 as the claimer, and the tip row text is built from recv_user_name.
        EMMessage cmd = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        cmd.addBody(new com.hyphenate.chat.EMCmdMessageBody("ts_action_red_packet"));
        cmd.setFrom("admin");
        cmd.setTo("42");
        cmd.setAttribute("type", "ts_attr_red_packet");
        cmd.setAttribute("ts_red_packet_info", "{\"hb_id\": \"hb1\", \"user_id\": 42, \"user_name\": \"测试用户\","
                + " \"recv_user_id\": 7, \"recv_user_name\": \"小明\"}");
        ChatSupport.receive(cmd);
        StubBackend.waitFor(() -> true);

        // The tip is stored in the claimer's conversation and keeps "admin" as its sender.
        EMMessage tip = EMClient.getInstance().chatManager().getConversation("7").getLastMessage();
        assertEquals("admin", tip.getFrom());
        assertEquals("小明领取了你的红包", ((TextView) chatRow(chat, 0).findViewById(R.id.ease_tv_chatcontent)).getText().toString());
    }

    @Test
    public void theTitleBarIconOpensTheSingleChatDetails() {
        ChatActivity chat = open(1, "7");
        Tap.tap(chat.findViewById(R.id.tv_right_text));
        Intent details = ChatSupport.nextStarted();
        assertEquals(ChatDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The string peer id "7" is passed on as a long extra, and the chat stays open.
        assertEquals(7L, details.getLongExtra("userId", 0));
        assertFalse(chat.isFinishing());
    }

    @Test
    public void thePictureItemAsksTheGalleryAndAPickedImageIsSentAsAnImageRow() throws Exception {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        ChatActivity chat = open(1, "7");
        Tap.tap(chat.findViewById(R.id.ease_btn_more));
        Tap.tap(withText(chat.findViewById(R.id.ease_input_menu), "图片"));
        // the gallery is a device: the picker call (request 20) is where the app hands over
        StubBackend.waitFor(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("Matisse").stream()
                .anyMatch(log -> log.msg.contains("request 20")));

        // A real 4×3 PNG is written to the cache dir, so the image message points at a decodable
        // file.
        java.io.File image = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 3, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent().putStringArrayListExtra(com.zhihu.matisse.Matisse.EXTRA_RESULT_SELECTION_PATH,
                new java.util.ArrayList<>(java.util.List.of(image.getAbsolutePath())));
        // The picker result is delivered straight to ChatFragment with request code 20, the same
        // code the picker call logged.
        chat.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dradetix.android.ui.fragment.chat.ChatFragment).findFirst().orElseThrow()
                .onActivityResult(20, android.app.Activity.RESULT_OK, picked);
        // Sending is asynchronous, so the test waits until the conversation exists and has a last
        // message.
        StubBackend.waitFor(() -> EMClient.getInstance().chatManager().getConversation("7") != null
                && EMClient.getInstance().chatManager().getConversation("7").getLastMessage() != null);

        EMMessage sent = EMClient.getInstance().chatManager().getConversation("7").getLastMessage();
        assertEquals(EMMessage.Type.IMAGE, sent.getType());
        assertTrue(((com.hyphenate.chat.EMImageMessageBody) sent.getBody()).getLocalUri().toString().contains("pick.png"));
        // The newest row renders with the image row widget.
        assertTrue(chatRow(chat, 0) instanceof com.dradetix.android.ui.widget.im.item.ChatImageRow);
    }

    @Test
    public void theVoiceToggleWithTheMicrophoneAllowedShowsPressToTalk() {
        // With the microphone granted, the voice toggle switches to press-to-talk and hides the
        // text input.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = open(1, "7");
        Tap.tap(chat.findViewById(R.id.ease_btn_set_mode_voice));
        StubBackend.waitFor(() -> true);

        android.view.View menu = chat.findViewById(R.id.ease_input_menu);
        assertEquals(android.view.View.VISIBLE, withText(menu, "按住说话").getVisibility());
        assertEquals(android.view.View.GONE, chat.findViewById(R.id.ease_et_sendmessage).getVisibility());
    }

    @Test
    public void tappingASharedLocationPreviewsItAndNavigatesWithTheInstalledMapsApp() {
        EMMessage location = EMMessage.createReceiveMessage(EMMessage.Type.LOCATION);
        location.addBody(new com.hyphenate.chat.EMLocationMessageBody("西湖", 30.25, 120.15));
        location.setFrom("7");
        location.setTo("42");
        // A message time is set, so the received location orders like a normal message.
        location.setMsgTime(System.currentTimeMillis());
        ChatSupport.receive(location);
        ChatActivity chat = open(1, "7");
        Tap.tap(chatRow(chat, 0).findViewById(R.id.ease_bubble));
        Intent preview = ChatSupport.nextStarted();
        assertEquals(SendLocationActivity.class.getName(), preview.getComponent().getClassName());
        // Tapping the bubble opens the location screen in preview mode with the received address.
        assertTrue(preview.getBooleanExtra("preview", false));
        assertEquals("西湖", preview.getStringExtra("address"));

        // Only this one maps package is installed. Menu item 0 therefore shows the not-installed
        // toast, and item 1 starts navigation.
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        SendLocationActivity screen = Robolectric.buildActivity(SendLocationActivity.class, preview).setup().get();
        TextView navigate = screen.findViewById(R.id.tv_right_text);
        assertEquals("导航", navigate.getText().toString());
        Tap.tap(navigate);
        Tap.item(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
        assertTrue(ShadowToast.showedToast("未安装百度地图！"));

        StubBackend.waitFor(() -> true);
        Tap.tap(navigate);
        Tap.item(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);
        Intent navi = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // The navigation URI carries the address URI-encoded as its keyword.
        assertTrue(navi.getDataString(), navi.getDataString().startsWith("androidamap://keywordNavi?")
                && navi.getDataString().contains("keyword=" + android.net.Uri.encode("西湖")));
    }

    @Test
    public void aMessageThePeerRecallsGivesWayToARecallNotice() {
        EMMessage message = received("7", "42", "说错了", false);
        ChatSupport.receive(message);
        ChatActivity chat = open(1, "7");

        // The recall replaces the message rather than adding one, so the count stays at 1.
        EMClient.getInstance().chatManager().simulateRecall(java.util.List.of(message));
        StubBackend.waitFor(() -> true);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("7");
        assertEquals(1, conversation.getAllMsgCount());
        assertTrue(conversation.getLastMessage().getBooleanAttribute("message_recall", false));
        // The notice names the sender by its id "7", not by the name from the users reply.
        assertEquals("7 撤回了一条消息", ((TextView) chatRow(chat, 0).findViewById(R.id.ease_tv_chatcontent)).getText().toString());
    }
}
