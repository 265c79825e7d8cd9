/*
 * Robolectric tests that drive the details screen of group g1 as user 42, the owner in the stubbed
 * group info, against a stub backend that maps URL paths to canned response bodies. Each test
 * builds the details activity and follows taps into the screens they start, by reading the next
 * started intent and building that activity. It then checks the request text the backend recorded
 * and the screen change that follows. The backend is created once for the class and shared by
 * every test. setUp logs in and seeds the group before each test, and tearDown logs out after it.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.ChatGroupDetailsActivity;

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

/** What the owner does from the group details and its "群聊管理": rename, join method, mute, hand over. */
@RunWith(RobolectricTestRunner.class)
public class GroupManageTest {

    /**
     * Shared by all tests in the class: created in startBackend before any test and closed in
     * stopBackend after the last.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The groupinfo body names 42 as owner with members 42 and 8 and privacy 0, matching the
        // group seeded in setUp. getadmin returns an empty admin list, and the remaining endpoints
        // answer with an empty object.
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/easemob/group/groupinfo",
                        "{\"im_group_id\": \"g1\", \"name\": \"读书会\", \"owner\": 42, \"affiliations_count\": 2, \"privacy\": 0,"
                        + " \"affiliations\": [{\"user_id\": 42, \"name\": \"我\"}, {\"user_id\": 8, \"name\": \"小红\"}]}",
                "social.example/api/v2/users", "[{\"id\": 42, \"name\": \"我\"}, {\"id\": 8, \"name\": \"小红\"}]",
                "social.example/api/v2/easemob/group/getadmin", "[]",
                "social.example/api/v2/easemob/group", "{}",
                "social.example/api/v2/easemob/group/setPrivacy", "{}",
                "social.example/api/v2/easemob/group/addmute", "{}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        // Logs in against the stub backend first, so the screens built later load their data from
        // these canned answers.
        ChatSupport.loginWithIM(backend);
        // Seeds g1 locally with the same name and the user ids 42 and 8 that the stubbed group
        // info returns, so local and remote data agree.
        ChatSupport.group("g1", "读书会", "42", "42", "8");
    }

    @After
    public void tearDown() {
        ChatSupport.logout();
    }

    /** The group details of g1, which the current user (42) owns. */
    private static ChatGroupDetailsActivity details() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupDetailsActivity.class).putExtra("groupId", "g1");
        ChatGroupDetailsActivity details = Robolectric.buildActivity(ChatGroupDetailsActivity.class, intent).setup().get();
        // Returns only once the name view shows the stubbed group name, which means the group info
        // has loaded and callers can tap without racing the load.
        StubBackend.waitFor(() -> "读书会".equals(((TextView) details.findViewById(R.id.tv_group_name)).getText().toString()));
        return details;
    }

    /** Taps the view and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, int viewId) {
        Tap.tap(from.findViewById(viewId));
        Intent intent = ChatSupport.nextStarted();
        try {
            // The class is read from the started intent, so T is whatever the caller assigns; a
            // wrong type there fails at the caller with a ClassCastException.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Rethrown as an AssertionError so a missing screen class fails the test without a
            // throws clause on every caller.
            throw new AssertionError(e);
        }
    }

    private static RecyclerView members(Activity activity) {
        RecyclerView list = ChatSupport.first(activity.getWindow().getDecorView(), RecyclerView.class);
        // Expects exactly two rows, one per member in the stubbed group info.
        StubBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void theOwnerRenamesTheGroup() {
        ChatGroupDetailsActivity details = details();
        // Tapping the group name starts the rename screen.
        Activity edit = follow(details, R.id.tv_group_name);
        ((EditText) edit.findViewById(R.id.et_name)).setText("书友会");
        Tap.tap(edit.findViewById(R.id.tv_right_text));

        // The rename is sent as a JSON body, so the request is matched by its quoted "groupname"
        // key rather than by a path.
        String request = backend.awaitRequest("\"groupname\"");
        assertTrue(request, request.contains("\"groupname\":\"书友会\"") && request.contains("\"im_group_id\":\"g1\""));
        StubBackend.waitFor(edit::isFinishing);
        // The rename screen was started for result and the two activities are built separately, so
        // its result intent is handed back to the details screen here.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The details screen takes the new name from the returned result.
        assertEquals("书友会", ((TextView) details.findViewById(R.id.tv_group_name)).getText().toString());
    }

    @Test
    public void theOwnerMakesJoiningNeedApproval() {
        Activity manage = follow(details(), R.id.cb_manage);
        Activity privacy = follow(manage, R.id.cb_privacy);
        Tap.tap(privacy.findViewById(R.id.cb_need_verify));

        String request = backend.awaitRequest("easemob/group/setPrivacy");
        // setPrivacy is sent as form fields; privacy moves from the stubbed 0 to 1 once joining
        // needs approval.
        assertTrue(request, request.contains("im_group_id=g1") && request.contains("privacy=1"));
        ViewGroup verify = privacy.findViewById(R.id.cb_need_verify);
        // The check mark is taken as the last child of the tapped option row.
        ImageView mark = (ImageView) verify.getChildAt(verify.getChildCount() - 1);
        // The mark's drawable is compared by the resource it was created from, which becomes the
        // selected icon once the server answers.
        StubBackend.waitFor(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.ic_privacy_select);
    }

    @Test
    public void theOwnerMutesAMemberButNotHimself() {
        Activity manage = follow(details(), R.id.cb_manage);
        Activity mute = follow(manage, R.id.cb_member_power);
        RecyclerView list = members(mute);
        // Row 0 is the owner himself and row 1 is member 8; the tap on row 0 must send nothing.
        Tap.tap(ChatSupport.recyclerRow(list, 0));
        Tap.tap(ChatSupport.recyclerRow(list, 1));

        String request = backend.awaitRequest("easemob/group/addmute");
        // The mute request carries both the user id and the display name of member 8.
        assertTrue(request, request.contains("user_id=8") && request.contains("members=小红"));
        StubBackend.waitFor(() -> ChatSupport.recyclerRow(list, 1).findViewById(R.id.iv_select).isSelected());
        // The owner's own row hides its selection mark.
        assertEquals(android.view.View.INVISIBLE, ChatSupport.recyclerRow(list, 0).findViewById(R.id.iv_select).getVisibility());
        // A single addmute request in the log confirms that the first tap, on the owner's own row,
        // sent none.
        assertEquals(1, backend.requests().stream().filter(r -> r.contains("addmute")).count());
    }

    @Test
    public void theOwnerHandsTheGroupToAMember() {
        Activity manage = follow(details(), R.id.cb_manage);
        Activity owner = follow(manage, R.id.cb_change_owner);
        Tap.tap(ChatSupport.recyclerRow(members(owner), 1));

        // The hand-over is a JSON body with the new owner's id as a string.
        String request = backend.awaitRequest("\"new_owner_user\"");
        assertTrue(request, request.contains("\"new_owner_user\":\"8\"") && request.contains("\"im_group_id\":\"g1\""));
        // A one-element array holds the match, because the lambda cannot assign a local variable.
        Intent[] chat = new Intent[1];
        StubBackend.waitFor(() -> {
            // Drains started intents until one targets ChatActivity, skipping any other screens
            // started on the way; the wait repeats while none has matched.
            for (Intent next = ChatSupport.nextStarted(); next != null && chat[0] == null; next = ChatSupport.nextStarted()) {
                if (ChatActivity.class.getName().equals(next.getComponent().getClassName())) {
                    chat[0] = next;
                }
            }
            return chat[0] != null;
        });
        // The chat screen is opened for the group, with its id passed under "userId".
        assertEquals("g1", chat[0].getStringExtra("userId"));
    }
}
