/*
 * Robolectric test of the share dialogs' app entry, which forwards a post or a task to a chat
 * partner. The stub backend lists friend 8 as "小红". Two tests open ShareDynamicDialog or
 * ShareTaskDialog over a MainActivity and use forwardToXiaoHong to pick the friend, add a note and
 * confirm. sentTo8 then returns the last two messages in the conversation with 8, a card followed
 * by the note, and each test checks the card's text, type attribute and share_data. A third test
 * first makes 8 a recent chat by receiving a message and waiting for the user cache. It then
 * forwards a post through SelectTargetChatActivity and checks the card that arrives there.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.dialog.share.ShareDynamicDialog;
import com.dradetix.android.ui.dialog.share.ShareTaskDialog;
import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Forwarding a post or a task to a friend from the share dialog's app entry. */
@RunWith(RobolectricTestRunner.class)
public class ForwardToFriendTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The bootstrap answer, the one-entry friend id list and the users answer let the picker
        // show exactly one friend.
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/bootstrappers", "{\"im:helper-user\": \"1\"}",
                "social.example/api/v2/user/friends/idListInfo", "[{\"user_id\": 8}]",
                "social.example/api/v2/users", "[{\"id\": 8, \"name\": \"小红\", \"avatar\": \"http://img.example/8.png\"}]"));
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

    /** Taps the share dialog's app entry, picks 小红, types a note and confirms. */
    private static void forwardToXiaoHong(Dialog share) {
        Tap.tap(share.findViewById(R.id.ll_app));
        // The share dialog's tap only queues an intent, so the helper builds whatever activity the
        // intent names. A missing class becomes an AssertionError that carries its cause.
        Intent intent = ChatSupport.nextStarted();
        Activity pick;
        try {
            pick = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        RecyclerView list = ChatSupport.first(pick.getWindow().getDecorView(), RecyclerView.class);
        // The picker should list exactly one row, friend 8.
        StubBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Tap.tap(ChatSupport.recyclerRow(list, 0));

        // Tapping the friend shows a confirm dialog, which is the latest dialog here. The note
        // typed into et_message is sent after the card.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.et_message)).setText("看看这个");
        Tap.tap(confirm.findViewById(R.id.tv_confirm));
        assertTrue(ShadowToast.showedToast("转发成功"));
    }

    /** The two messages the forward put into the chat with 8: the card, then the note. */
    private static List<EMMessage> sentTo8() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("8");
        List<EMMessage> all = conversation.getAllMessages();
        // Takes the last two messages, so the conversation must hold at least two, or subList
        // throws IndexOutOfBoundsException.
        List<EMMessage> messages = all.subList(all.size() - 2, all.size());
        // Index 1 is the note. Checking it here means each caller only needs to inspect the card
        // at index 0.
        assertEquals("看看这个", ((EMTextMessageBody) messages.get(1).getBody()).getMessage());
        return messages;
    }

    @Test
    public void aPostForwardedToAFriendArrivesAsACardAndANote() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the fields the card needs are filled: the id, the content that should reappear in
        // share_data, and the author's name.
        DynamicListBean post = new Gson().fromJson("{\"id\": 5, \"feed_content\": \"春天来了\", \"user\": {\"name\": \"小明\"}}",
                DynamicListBean.class);
        ShareDynamicDialog share = new ShareDynamicDialog(host, post);
        share.showDialog();
        forwardToXiaoHong(ShadowDialog.getLatestDialog());

        // The card's body is the placeholder "[动态]". The post itself travels as a JSON string in
        // the share_data attribute, which is why a contains check finds its content.
        EMMessage card = sentTo8().get(0);
        assertEquals("[动态]", ((EMTextMessageBody) card.getBody()).getMessage());
        assertEquals("ts_share_dynamic", card.getStringAttribute("type", ""));
        assertTrue(card.getStringAttribute("share_data", "").contains("春天来了"));
    }

    @Test
    public void aTaskForwardedToAFriendArrivesAsACardAndANote() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The task card uses "[任务]" and the type ts_share_task. share_data should carry the title.
        TaskListBean task = new Gson().fromJson("{\"id\": \"t1\", \"title\": \"关注公众号\", \"type_name\": \"关注\"}", TaskListBean.class);
        new ShareTaskDialog(host, task).showDialog();
        forwardToXiaoHong(ShadowDialog.getLatestDialog());

        EMMessage card = sentTo8().get(0);
        assertEquals("[任务]", ((EMTextMessageBody) card.getBody()).getMessage());
        assertEquals("ts_share_task", card.getStringAttribute("type", ""));
        assertTrue(card.getStringAttribute("share_data", "").contains("关注公众号"));
    }

    @Test
    public void aPostForwardedToARecentChatArrivesThere() {
        // a message from 8 makes a recent chat whose user the app has cached
        backend.answer("social.example/api/v2/users", "[{\"id\": 8, \"name\": \"小红\", \"avatar\": \"http://img.example/8.png\"}]");
        EMMessage hello = ChatSupport.received("8", "42", "你好", false);
        // The nick and avatar attributes go with the message, like the ones on messages from other
        // users.
        hello.setAttribute("ts_attr_user_nick", "小红");
        hello.setAttribute("ts_attr_user_avatar", "http://img.example/8.png");
        ChatSupport.receive(hello);
        backend.awaitRequest("api/v2/users");
        // The test waits until the cache holds user 8 before the picker is opened, so that the
        // recent chat has a cached user to show.
        StubBackend.waitFor(() -> com.dradetix.android.utils.manager.ObCacheManager.getInstance().getUserInfoBeanById(8L) != null);

        // A running MainActivity is set up before startForwardDynamic is called. That call is
        // static, and its result is read as the next started intent.
        Robolectric.buildActivity(MainActivity.class).setup();
        DynamicListBean post = new Gson().fromJson("{\"id\": 5, \"feed_content\": \"春天来了\"}", DynamicListBean.class);
        com.dradetix.android.ui.activity.chat.im.SelectTargetChatActivity.startForwardDynamic(post);
        Intent intent = ChatSupport.nextStarted();
        Activity pick = Robolectric.buildActivity(com.dradetix.android.ui.activity.chat.im.SelectTargetChatActivity.class, intent).setup().get();
        RecyclerView list = ChatSupport.first(pick.getWindow().getDecorView(), RecyclerView.class);
        // The picker should show exactly one recent chat, the one created by the message from 8.
        StubBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Tap.tap(ChatSupport.recyclerRow(list, 0));
        // This path confirms without a note, so the card is the newest message in the conversation
        // with 8.
        Tap.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        EMMessage card = EMClient.getInstance().chatManager().getConversation("8").getLastMessage();
        assertEquals("[动态]", ((EMTextMessageBody) card.getBody()).getMessage());
        assertEquals("ts_share_dynamic", card.getStringAttribute("type", ""));
    }
}
