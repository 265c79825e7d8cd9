/*
 * Robolectric tests of how the app reacts to IM command messages while a screen is open, plus
 * deleting a friend from the grouped friend list. command() builds a received CMD message from
 * "admin" to user 42 with the action as its body and the current time. Tests add attributes, pass
 * the message to ChatSupport.receive, then check the open screen, a stored preference or the next
 * backend request. backend.answer replaces a stubbed body mid-test, so a reload triggered by a
 * command returns new data.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.MainActivity;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The friends tab and what the IM delivers while the main screen is open: friend changes, deleting a friend, prizes. */
@RunWith(RobolectricTestRunner.class)
public class ImCommandTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/bootstrappers", "{\"im:helper-user\": \"1\"}",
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

    private static EMMessage command(String action) {
        // The action string is the whole body; any extra data rides in attributes set by the
        // caller.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        message.addBody(new EMCmdMessageBody(action));
        message.setFrom("admin");
        message.setTo("42");
        // The current time is set so the task test can compare the stored value with it.
        message.setMsgTime(System.currentTimeMillis());
        return message;
    }

    private static boolean shows(View root, String text) {
        View view = friendRow(root, text);
        // isShown also requires every ancestor to be visible, so a row on a hidden tab does not
        // count.
        return view != null && view.isShown();
    }

    /** The friend list row showing the text (the first match inside a RecyclerView), or null. */
    private static View friendRow(View root, String text) {
        // On a text match, climbs parents until the direct child of a RecyclerView. If no
        // RecyclerView is above it, this match yields null and the search continues with later
        // siblings.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View row = root;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            // Depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = friendRow(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) ChatSupport.recyclerRow(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void aFriendAddedElsewhereAppearsInTheFriendList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        // The contacts tab label appears only once the chat tab has loaded, hence the wait before
        // clicking it.
        ChatSupport.clickText(decor, "聊天");
        StubBackend.waitFor(() -> ChatSupport.withText(decor, "通讯录") != null);
        ChatSupport.clickText(decor, "通讯录");
        StubBackend.waitFor(() -> shows(decor, "小红"));

        // New answers make the next friend reload return users 8 and 9.
        backend.answer("social.example/api/v2/user/friends/idListInfo", "[{\"user_id\": 8}, {\"user_id\": 9}]");
        backend.answer("social.example/api/v2/users", "[{\"id\": 8, \"name\": \"小红\"}, {\"id\": 9, \"name\": \"小明\"}]");
        EMMessage added = command("ts_action_new_friend");
        // The command names user 9 as the new friend of user 42, the recipient set in command().
        added.setAttribute("user_id", 9L);
        added.setAttribute("friend_user_id", 42L);
        ChatSupport.receive(added);

        View row = friendRow(decor, "小红");
        // The list is found through the row of the existing friend.
        RecyclerView list = (RecyclerView) row.getParent();
        // Two rows, in the order of the stubbed users answer: 8 then 9.
        StubBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("小红", name(list, 0));
        assertEquals("小明", name(list, 1));
    }

    @Test
    public void aPrizeCommandShowsTheRewardOnTheOpenScreen() {
        Robolectric.buildActivity(MainActivity.class).setup();
        EMMessage won = command("ts_attr_win_message");
        // ts_message_info is a JSON array string; its num and goods_name form the reward line
        // checked below.
        won.setAttribute("ts_message_info", "[{\"id\": \"r1\", \"type\": 4, \"goods_id\": \"5\", \"goods_name\": \"金贝\", \"num\": \"8\"}]");
        won.setAttribute("status", "1");
        ChatSupport.receive(won);

        // The reward dialog shows over whichever screen is open, here the main screen.
        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = ChatSupport.withText(dialog.getWindow().getDecorView(), "本轮奖励+8金贝");
        assertNotNull(shown);
        assertEquals("已放入卡包", ((TextView) ChatSupport.withText(dialog.getWindow().getDecorView(), "已放入卡包")).getText().toString());
    }

    @Test
    public void longPressingAFriendAndConfirmingDeletesTheFriend() {
        backend.answer("social.example/api/v2/user/friends/delete", "{}");
        // the grouped friend list (ExpandFriendListAdapter) has no host in the app: the main screen holds it here
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist before the search below.
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.dradetix.android.ui.fragment.chat.FriendListWithGroupFragment()).commitNow();
        android.widget.ExpandableListView list = ChatSupport.first(main.getWindow().getDecorView(), android.widget.ExpandableListView.class);
        // Waits until group 0 has children; expanding it then creates their rows.
        StubBackend.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getChildrenCount(0) > 0);
        list.expandGroup(0);
        StubBackend.waitFor(() -> ChatSupport.withText(list, "小红") != null);
        View row = ChatSupport.withText(list, "小红");
        // Climbs to the direct child of the list, the row that receives the long press.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        Tap.longTap(row);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(ChatSupport.withText(confirm.getWindow().getDecorView(), "确定删除好友？"));
        // The positive button confirms, and the delete names friend 8 as a form field.
        Tap.tap(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(backend.awaitRequest("user/friends/delete").contains("friend_user_id=8"));
    }

    @Test
    public void aRoomCommandReloadsTheOpenGroupBuyRoom() {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.dradetix.android.ui.activity.aaocean.group_buy.GroupBuyDetailActivity.class).putExtra("goodId", "7");
        Robolectric.buildActivity(com.dradetix.android.ui.activity.aaocean.group_buy.GroupBuyDetailActivity.class, intent).setup();
        // Waits for the first detail load before taking the mark, so only a reload after the
        // command counts.
        backend.awaitRequest("groupRoomDetail/detail");
        int mark = backend.requests().size();

        ChatSupport.receive(command("ts_attr_room_detail"));
        // the room reloads 600 ms after the last such command
        assertTrue(ChatSupport.awaitSince(backend, mark, "groupRoomDetail/detail").contains("7"));
    }

    @Test
    public void aTaskCommandMarksTheTaskEntryOfTheTaskHallUntilItIsOpened() {
        EMMessage task = command("ts_action_task_message");
        ChatSupport.receive(task);
        // The task command's message time is stored under sp_task_new_message_time before any
        // screen opens.
        assertEquals(task.getMsgTime(), com.dradetix.baseproject.utils.SPUtils.getInstance().getLong("sp_task_new_message_time"));

        org.robolectric.android.controller.ActivityController<com.dradetix.android.ui.activity.task.TaskRoomActivity> hall =
                Robolectric.buildActivity(com.dradetix.android.ui.activity.task.TaskRoomActivity.class).setup();
        View decor = hall.get().getWindow().getDecorView();
        StubBackend.waitFor(() -> ChatSupport.first(decor, com.dradetix.android.ui.widget.view.TaskRoomHeaderView.class) != null);
        RecyclerView menu = ChatSupport.first(decor, com.dradetix.android.ui.widget.view.TaskRoomHeaderView.class).findViewById(R.id.rv);
        // Position 6 of the hall header's menu is the task entry, and its badge shows while a new
        // task message is pending.
        StubBackend.waitFor(() -> ChatSupport.recyclerRow(menu, 6).findViewById(R.id.v_badge).getVisibility() == View.VISIBLE);
        View entry = ChatSupport.recyclerRow(menu, 6);
        assertEquals("任务", ((TextView) entry.findViewById(R.id.tv)).getText().toString());

        Tap.tap(entry);
        // Tapping the entry opens the user's task list.
        assertEquals(com.dradetix.android.ui.activity.task.MineTaskActivity.class.getName(), ChatSupport.nextStartedClass());
        // Pausing and resuming the hall makes it re-check on return, and the badge then clears.
        hall.pause().resume();
        StubBackend.waitFor(() -> ChatSupport.recyclerRow(menu, 6).findViewById(R.id.v_badge).getVisibility() != View.VISIBLE);
    }
}
