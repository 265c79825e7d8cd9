/*
 * Tests the screens that show red packets: the details screen reached from the claim tip row in a
 * chat, the yearly record of received packets, a failed detail load and a packet sent by another
 * user. A CMD message from admin simulates user 7 claiming packet hb1, which user 42 sent. Tapping
 * the tip row only records a started intent, so the test takes that intent and builds the details
 * activity from it. setUp resets the getHbDetail answer because two tests replace it.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.redpacket.RedPacketDetailsActivity;
import com.dradetix.android.ui.activity.chat.redpacket.RedPacketRecordActivity;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

/** Looking at a red packet from its tip row in the chat, and at the red packets I received. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketViewTest {

    /**
     * Path of the detail endpoint; tests swap its answer through backend.answer.
     */
    private static final String DETAIL = "social.example/api/v2/redPacket/getHbDetail";
    /**
     * Detail answer for hb1: 2 packets, 1 received, and one receiver, 小明, who got 4 and is marked
     * as best hand; the summary and best hand checks below are built on it.
     */
    private static final String HB1 = "{\"hb_id\": \"hb1\", \"hb_title\": \"恭喜发财\", \"hb_num\": 2, \"recv_num\": 1, \"hb_money\": 10,"
            + " \"hb_currency\": \"币\", \"user_info\": [{\"id\": 3, \"user_id\": 7, \"name\": \"小明\","
            + " \"received_num\": \"4\", \"created_at\": 1700000000, \"is_best_hand\": true}]}";

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/users", "[{\"id\": 7, \"name\": \"小明\"}]",
                "social.example/api/v2/redPacket/getHbRecord",
                        "{\"total_red_packet_count\": 3, \"total_best_hand_count\": 1, \"data\": [{\"user_id\": 7,"
                        + " \"user_name\": \"小明\", \"hb_id\": \"hb1\", \"recv_num\": 4, \"recv_time\": 1700000000}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        ChatSupport.loginWithIM(backend);
        // Restores the standard detail answer before each test, since aFailedLoadEndsTheRefresh
        // and aPacketFromAnotherUserShowsItsSendersName overwrite it on the shared stub.
        backend.answer(DETAIL, HB1);
    }

    @After
    public void tearDown() {
        ChatSupport.logout();
    }

    /** The chat with 7 after 7 claimed my red packet hb1: its tip row is the chat's last row. */
    private static ChatActivity chatWithClaimTip() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatType", 1).putExtra("userId", "7");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // A received CMD message with the red packet action and attributes is how the claim
        // reaches the chat; the info JSON names 42 as the sender and 7 as the receiver of hb1.
        EMMessage cmd = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        cmd.addBody(new EMCmdMessageBody("ts_action_red_packet"));
        cmd.setFrom("admin");
        cmd.setTo("42");
        cmd.setAttribute("type", "ts_attr_red_packet");
        cmd.setAttribute("ts_red_packet_info", "{\"hb_id\": \"hb1\", \"hb_title\": \"恭喜发财\", \"user_id\": 42,"
                + " \"user_name\": \"测试用户\", \"recv_user_id\": 7, \"recv_user_name\": \"小明\"}");
        ChatSupport.receive(cmd);
        StubBackend.waitFor(() -> true);
        return chat;
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // Drops started intents until one targets cls, then builds that activity from the same
        // intent so its extras carry over; an AssertionError is thrown if the queue runs out
        // first.
        Intent intent = ChatSupport.nextStarted();
        while (intent != null && !cls.getName().equals(intent.getComponent().getClassName())) {
            intent = ChatSupport.nextStarted();
        }
        if (intent == null) {
            throw new AssertionError(cls.getSimpleName() + " was not started");
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The row of the screen's list that shows the text, waiting for it. */
    private static View row(Activity activity, String text) {
        RecyclerView list = ChatSupport.first(activity.getWindow().getDecorView(), RecyclerView.class);
        // A one-slot array lets the polling lambda hand out the row it found, since a lambda can
        // only read effectively final locals.
        View[] found = new View[1];
        StubBackend.waitFor(() -> {
            // The adapter may not be set on the first polls, so a missing adapter counts as zero
            // rows and the wait keeps polling.
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                View row = ChatSupport.recyclerRow(list, i);
                if (ChatSupport.withText(row, text) != null) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static RedPacketDetailsActivity detailsFromTheTipRow() {
        ChatActivity chat = chatWithClaimTip();
        // Index of the chat's last row, where the claim tip sits.
        int last = ((com.hyphenate.easeui.widget.EaseChatMessageList) chat.findViewById(R.id.ease_message_list))
                .getListView().getAdapter().getCount() - 1;
        Tap.tap(ChatSupport.chatRow(chat, last));   // a tip row has no bubble: the row takes the tap
        return open(RedPacketDetailsActivity.class);
    }

    @Test
    public void tappingTheClaimTipShowsThePacketAndWhoGotTheBestHand() {
        RedPacketDetailsActivity details = detailsFromTheTipRow();

        String request = backend.awaitRequest("redPacket/getHbDetail");
        // The detail request must name hb1 and send 0 for both front and after.
        assertTrue(request, request.contains("id=hb1") && request.contains("front=0") && request.contains("after=0"));
        View receiver = row(details, "小明");
        // 小明 is flagged is_best_hand in HB1, so his row shows the best hand icon.
        assertEquals(View.VISIBLE, receiver.findViewById(R.id.iv_best_hand).getVisibility());
        TextView summary = ChatSupport.first(details.getWindow().getDecorView(), RecyclerView.class)
                .getRootView().findViewById(R.id.tv_red_packet_message);
        // From HB1: hb_num 2 gives the leading count, the currency 币 follows the amount, and 2
        // packets minus 1 received leaves 1.
        assertTrue(summary.getText().toString(), summary.getText().toString().startsWith("2个红包，共")
                && summary.getText().toString().endsWith("币，剩余1个"));
        assertEquals("恭喜发财", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theRecordShowsTheYearsTotalsAndAnotherYearCanBeChosen() {
        RedPacketDetailsActivity details = detailsFromTheTipRow();
        // The right-hand title text opens the record screen.
        Tap.tap(details.findViewById(R.id.tv_right_text));
        RedPacketRecordActivity record = open(RedPacketRecordActivity.class);

        // The record is first loaded for the current calendar year.
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        assertTrue(backend.awaitRequest("redPacket/getHbRecord").contains("year=" + year));
        row(record, "小明");
        TextView total = record.findViewById(R.id.tv_recv_num1);
        // 3 is total_red_packet_count from the getHbRecord answer.
        assertTrue(total.getText().toString(), total.getText().toString().endsWith("共收到3个红包"));

        // Request count before the year change, so awaitSince matches only the reload.
        int mark = backend.requests().size();
        Tap.tap(record.findViewById(R.id.tv_year));
        // Tapping the year label shows a popup window listing the years; its content view is read
        // through the application's shadow.
        View years = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View first = ChatSupport.recyclerRow(ChatSupport.first(years, RecyclerView.class), 0);   // the list starts at 2018
        assertEquals("2018年", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        Tap.tap(first);
        // Choosing 2018 reloads the record for that year and shows it in the year label.
        assertTrue(ChatSupport.awaitSince(backend, mark, "redPacket/getHbRecord").contains("year=2018"));
        assertEquals("2018", ((TextView) record.findViewById(R.id.tv_year)).getText().toString());
    }

    /** The details screen opened on a packet, as the chat opens it. */
    private static RedPacketDetailsActivity details(String packet) {
        // Passes the parsed bean under the data extra, as the chat does, without going through a
        // tip row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketDetailsActivity.class)
                .putExtra("data", new com.google.gson.Gson().fromJson(packet, RedPacketBean.class));
        return Robolectric.buildActivity(RedPacketDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void aFailedLoadEndsTheRefresh() {
        backend.answer(DETAIL, "");   // an empty answer fails the request
        // Mark taken before the activity starts, so awaitSince sees this screen's own detail
        // request.
        int mark = backend.requests().size();
        RedPacketDetailsActivity details = details("{\"hb_id\": \"hb1\"}");
        SmartRefreshLayout refresh = details.findViewById(R.id.refresh_layout);
        ChatSupport.awaitSince(backend, mark, "redPacket/getHbDetail");
        // The refresh must stop even though the request fails; the test passes only once
        // isRefreshing turns false.
        StubBackend.waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void aPacketFromAnotherUserShowsItsSendersName() {
        // user_id 7 differs from the logged-in 42, so the header shows the sender's name from
        // user_name.
        String packet = "{\"hb_id\": \"hb1\", \"hb_title\": \"恭喜发财\", \"hb_num\": 1, \"user_id\": 7, \"user_name\": \"小明\"}";
        backend.answer(DETAIL, packet);
        int mark = backend.requests().size();
        RedPacketDetailsActivity details = details(packet);
        ChatSupport.awaitSince(backend, mark, "redPacket/getHbDetail");
        StubBackend.waitFor(() -> !((SmartRefreshLayout) details.findViewById(R.id.refresh_layout)).isRefreshing());
        // The header is the list's first row.
        View header = ChatSupport.recyclerRow(ChatSupport.first(details.getWindow().getDecorView(), RecyclerView.class), 0);
        assertEquals("小明", ((TextView) header.findViewById(R.id.tv_name)).getText().toString());
    }
}
