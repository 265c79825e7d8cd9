/*
 * Robolectric tests of reaching and joining groups that user 42 does not belong to. They cover
 * search by name, the not-in details page for open, approval and closed groups (privacy 0, 1, 2),
 * and the reason form that applies to a group or a person. They also cover QR scans from the chat
 * tab and the recommend tabs. Only g1 is ever registered in the IM with 42 as a member; each test
 * that opens g2 lands on the not-in page. Requests pile up on the class-wide stub, so checks that
 * must ignore earlier tests read from a mark taken first.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupDetailsNotInActivity;
import com.dradetix.android.ui.activity.chat.group.SearchChatGroupActivity;
import com.dradetix.android.ui.activity.chat.verify.VerifyUserActivity;
import com.dradetix.android.ui.widget.view.SearchView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Finding a group by name and joining a group one is not in (open, by application, closed). */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupJoinTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The search answer is the single group g2 with three members; memberVerify answers with
        // an empty object, after which the tests expect the join and the application to go
        // through.
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/easemob/group/search",
                        "[{\"im_group_id\": \"g2\", \"name\": \"读书会\", \"affiliations_count\": 3}]",
                "social.example/api/v2/easemob/group/memberVerify", "{}"));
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

    @Test
    public void searchingByNameListsGroupsAndAGroupNotJoinedOpensItsDetails() {
        SearchChatGroupActivity search = Robolectric.buildActivity(SearchChatGroupActivity.class).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("读书", false);

        // Setting the query without submitting still sends the search, which carries the typed
        // name and is_block=true.
        String request = backend.awaitRequest("easemob/group/search");
        assertTrue(request, request.contains("name=读书") && request.contains("is_block=true"));
        RecyclerView list = ChatSupport.first(search.getWindow().getDecorView(), RecyclerView.class);
        // The adapter may be attached or filled only after the reply, so both conditions are
        // awaited.
        StubBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        android.view.View row = ChatSupport.recyclerRow(list, 0);
        // A row shows the name with affiliations_count in brackets: 读书会 and 3 give "读书会(3)".
        assertEquals("读书会(3)", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        Tap.tap(row);
        Intent details = ChatSupport.nextStarted();
        assertEquals(ChatGroupDetailsNotInActivity.class.getName(), details.getComponent().getClassName());
        // g2 is not registered in the IM, so the row opens the not-in page with the id as a String
        // extra.
        assertEquals("g2", details.getStringExtra("groupId"));
    }

    /**
     * privacy is the only field that varies. The tests expect 0 to join directly, 1 to open the
     * reason form and 2 to refuse with a toast.
     */
    private static ChatGroupDetailsNotInActivity openNotIn(int privacy) {
        backend.answer("social.example/api/v2/easemob/group/groupinfo", "{\"im_group_id\": \"g2\", \"name\": \"读书会\", \"owner\": 7,"
                + " \"affiliations_count\": 3, \"privacy\": " + privacy + ", \"affiliations\": [{\"user_id\": 7, \"name\": \"群主\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupDetailsNotInActivity.class).putExtra("groupId", "g2");
        ChatGroupDetailsNotInActivity details = Robolectric.buildActivity(ChatGroupDetailsNotInActivity.class, intent).setup().get();
        // Waiting on the name makes sure the groupinfo answer, and with it the privacy value, is
        // applied before join is tapped.
        StubBackend.waitFor(() -> "读书会".equals(((TextView) details.findViewById(R.id.tv_group_name)).getText().toString()));
        return details;
    }

    @Test
    public void joiningAnOpenGroupAsksTheBackendAndOpensTheGroupChat() {
        ChatGroupDetailsNotInActivity details = openNotIn(0);
        Tap.tap(details.findViewById(R.id.tv_join));

        // Joining an open group is a memberVerify request for g2; after it the page finishes
        // itself and starts the group chat.
        assertTrue(backend.awaitRequest("easemob/group/memberVerify").contains("im_group_id=g2"));
        StubBackend.waitFor(details::isFinishing);
        Intent chat = ChatSupport.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // chatType 2 marks a group chat, and the group id travels under the userId key.
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals("g2", chat.getStringExtra("userId"));
    }

    @Test
    public void aGroupNeedingApprovalAsksForAReasonAndAClosedGroupRefuses() {
        // Taken before both taps, so the final check covers the approval group and the closed
        // group alike.
        int mark = backend.requests().size();
        Tap.tap(openNotIn(1).findViewById(R.id.tv_join));
        // Privacy 1 starts the reason form instead of sending a request.
        Intent verify = ChatSupport.nextStarted();
        assertEquals(VerifyUserActivity.class.getName(), verify.getComponent().getClassName());
        StubBackend.waitFor(() -> true);

        Tap.tap(openNotIn(2).findViewById(R.id.tv_join));
        assertTrue(ShadowToast.showedToast("该群已禁止任何人加入"));
        // Waits 300 ms of wall time, so a request sent late would be recorded before the check
        // that none was sent.
        ChatSupport.sleep(300);
        assertFalse(ChatSupport.sentSince(backend, mark, "memberVerify"));
    }

    /**
     * Builds the form from the given intent, fills the reason and taps the title's right text to
     * submit; the extra given decides whether it targets a group or a user.
     */
    private static VerifyUserActivity verify(Intent intent, String reason) {
        VerifyUserActivity verify = Robolectric.buildActivity(VerifyUserActivity.class, intent).setup().get();
        ((android.widget.EditText) verify.findViewById(R.id.et_verify_info)).setText(reason);
        Tap.tap(verify.findViewById(R.id.tv_right_text));
        return verify;
    }

    @Test
    public void applyingToAGroupOrAPersonSendsTheReason() {
        int mark = backend.requests().size();
        verify(new Intent(RuntimeEnvironment.getApplication(), VerifyUserActivity.class).putExtra("groupId", "g2"), "我想加入");
        // Reading from the mark keeps memberVerify lines from earlier tests, such as the
        // open-group join, from matching.
        String group = ChatSupport.awaitSince(backend, mark, "easemob/group/memberVerify");
        // A group application sends the reason as information together with type=sure.
        assertTrue(group, group.contains("im_group_id=g2") && group.contains("information=我想加入") && group.contains("type=sure"));
        StubBackend.waitFor(() -> ShadowToast.showedToast("提交成功"));

        // friends/add is answered only from here on, before the person form submits.
        backend.answer("social.example/api/v2/user/friends/add", "{}");
        // A long userId instead of groupId makes the same form send a friend request to user 7.
        verify(new Intent(RuntimeEnvironment.getApplication(), VerifyUserActivity.class).putExtra("userId", 7L), "我是小李");
        String friend = backend.awaitRequest("user/friends/add");
        assertTrue(friend, friend.contains("friend_user_id=7") && friend.contains("information=我是小李"));
    }

    @Test
    public void anEmptyReasonIsRefusedWithoutARequest() {
        int mark = backend.requests().size();
        // An empty reason must be stopped in the app: a toast, and no memberVerify after 300 ms.
        verify(new Intent(RuntimeEnvironment.getApplication(), VerifyUserActivity.class).putExtra("groupId", "g2"), "");
        assertTrue(ShadowToast.showedToast("请输入信息"));
        ChatSupport.sleep(300);
        assertFalse(ChatSupport.sentSince(backend, mark, "memberVerify"));
    }

    /** The main screen on its chat tab, with the scanner's camera and storage allowed. */
    private static com.dradetix.android.ui.MainActivity chatTabWithCamera() {
        // Camera and storage are granted so the scanner can be started without a prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        com.dradetix.android.ui.MainActivity main = Robolectric.buildActivity(com.dradetix.android.ui.MainActivity.class).setup().get();
        // The chat tab is reached by clicking its label, as a user would.
        ChatSupport.clickText(main.getWindow().getDecorView(), "聊天");
        StubBackend.waitFor(() -> true);
        return main;
    }

    /** Opens the scanner from the chat tab's "+" menu and hands it the scanned text. */
    private static void scan(com.dradetix.android.ui.MainActivity main, String text) {
        // The chat fragment is picked by class from the activity's fragments, because the more
        // button is inside its view.
        android.view.View social = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dradetix.android.ui.fragment.chat.SocialFragment).findFirst().orElseThrow().getView();
        Tap.tap(social.findViewById(R.id.iv_more));
        ChatSupport.clickInPopup("扫一扫");
        StubBackend.waitFor(() -> true);
        // The scanner is started for a result, so it is read from the activity's for-result
        // record, not from nextStarted.
        Intent scanner = org.robolectric.Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(com.yzq.zxinglibrary.android.CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanned text comes back under codedContent, as a successful scan would return it.
        org.robolectric.Shadows.shadowOf(main).receiveResult(scanner, android.app.Activity.RESULT_OK,
                new Intent().putExtra("codedContent", text));
    }

    @Test
    public void scanningAGroupQrCodeOpensTheDetailsForAMemberAndTheNotInPageOtherwise() {
        // g1 is registered with 42 as a member and g2 is not, which decides which page each scan
        // opens.
        ChatSupport.group("g1", "读书会", "7", "7", "42");
        com.dradetix.android.ui.MainActivity main = chatTabWithCamera();

        // A join_chat_group payload names the group in data.groupId.
        scan(main, "{\"type\":\"join_chat_group\",\"data\":{\"groupId\":\"g1\"}}");
        Intent member = ChatSupport.nextStarted();
        assertEquals(com.dradetix.android.ui.activity.chat.ChatGroupDetailsActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("g1", member.getStringExtra("groupId"));

        scan(main, "{\"type\":\"join_chat_group\",\"data\":{\"groupId\":\"g2\"}}");
        Intent notIn = ChatSupport.nextStarted();
        assertEquals(ChatGroupDetailsNotInActivity.class.getName(), notIn.getComponent().getClassName());
        assertEquals("g2", notIn.getStringExtra("groupId"));
    }

    @Test
    public void scanningAUserShareLinkWithItsQueryOpensThatUsersPage() {
        com.dradetix.android.ui.MainActivity main = chatTabWithCamera();

        // The user id must be taken from the path before the inner query, so /users/42?from=4
        // yields 42.
        scan(main, "http://im.example/redirect?target=/users/42?from=4");
        Intent user = ChatSupport.nextStarted();
        assertEquals(com.dradetix.android.ui.activity.user.PersonalCenterActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(42L, user.getLongExtra("userId", 0));
    }

    @Test
    public void theRecommendTabsListUsersAndGroupsAndAGroupNotJoinedOpensItsDetails() {
        // Recommendations use another host and reply with a code/data wrapper, unlike the
        // social.example routes.
        backend.answer("api.ocean.example/api/user/recommends", "{\"code\": \"200\", \"data\": [{\"id\": 9, \"user_id\": 9, \"name\": \"小刚\"}]}");
        backend.answer("api.ocean.example/api/easemob/Group/commendGroup",
                "{\"code\": \"200\", \"data\": [{\"im_group_id\": \"g2\", \"name\": \"读书会\", \"affiliations_count\": 3}]}");
        // the fragment has no host in the app: a plain activity holds it
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.dradetix.android.ui.fragment.chat.SocialRecommendContainerFragment()).commitNow();
        android.view.View decor = host.getWindow().getDecorView();
        String users = backend.awaitRequest("api.ocean.example/api/user/recommends");
        // The users request carries page as the JSON string "0", while the groups request below
        // sends page=1 as a form field.
        assertTrue(users, users.contains("\"page\":\"0\""));
        StubBackend.waitFor(() -> ChatSupport.withText(decor, "小刚") != null);

        // Switching to the group tab by its label is what sends the group recommendations request.
        ChatSupport.clickText(decor, "推荐群聊");
        String groups = backend.awaitRequest("api.ocean.example/api/easemob/Group/commendGroup");
        assertTrue(groups, groups.contains("page=1"));
        StubBackend.waitFor(() -> ChatSupport.withText(decor, "读书会(3)") != null);
        // The recommended g2 row opens the not-in page, as the search row does.
        ChatSupport.clickText(decor, "读书会(3)");
        Intent details = ChatSupport.nextStarted();
        assertEquals(ChatGroupDetailsNotInActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("g2", details.getStringExtra("groupId"));
    }
}
