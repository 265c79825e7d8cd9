/*
 * Robolectric tests of the owner changing group g1's membership and roles: inviting a friend,
 * removing a member and making a member an admin. Helpers build a fresh details screen, tap a cell
 * of its member grid and build whichever activity that tap starts, then find list rows by the text
 * they show. Requests are matched only after a mark, the request count taken just before the
 * confirming tap, so the loading calls made earlier cannot satisfy the check.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The owner changes who is in the group and who holds a role, from the group details. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberEditTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The friends are users 8 and 9, and only 8 is already a member. getadmin lists user 9
        // with admin_type 3, which the admin screen counts under its first heading while the admin
        // heading stays at zero.
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/easemob/group/groupinfo",
                        "{\"im_group_id\": \"g1\", \"name\": \"读书会\", \"owner\": 42, \"affiliations_count\": 2,"
                        + " \"affiliations\": [{\"user_id\": 42, \"name\": \"我\"}, {\"user_id\": 8, \"name\": \"小红\"}]}",
                "social.example/api/v2/users",
                        "[{\"id\": 42, \"name\": \"我\"}, {\"id\": 8, \"name\": \"小红\"}, {\"id\": 9, \"name\": \"小明\"}]",
                "social.example/api/v2/user/friends/idListInfo", "[{\"user_id\": 8}, {\"user_id\": 9}]",
                "social.example/api/v2/easemob/group/getadmin", "[{\"user_id\": 9, \"name\": \"小明\", \"admin_type\": 3}]",
                "social.example/api/v2/easemob/group/member", "{}",
                "social.example/api/v2/easemob/group/addadmin", "{}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        ChatSupport.loginWithIM(backend);
        ChatSupport.group("g1", "读书会", "42", "42", "8");
    }

    @After
    public void tearDown() {
        ChatSupport.logout();
    }

    private static ChatGroupDetailsActivity details() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupDetailsActivity.class).putExtra("groupId", "g1");
        ChatGroupDetailsActivity details = Robolectric.buildActivity(ChatGroupDetailsActivity.class, intent).setup().get();
        StubBackend.waitFor(() -> "读书会".equals(((TextView) details.findViewById(R.id.tv_group_name)).getText().toString()));
        return details;
    }

    private static Activity open(Intent intent) {
        try {
            // asSubclass makes a started class that is not an Activity fail with a
            // ClassCastException instead of an unchecked cast.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the details grid cell at the position (after the two members: "+", then "−") and opens its screen. */
    private static Activity gridCell(int position) {
        // Each call builds a new details screen, so the grid always starts from the two seeded
        // members.
        RecyclerView grid = details().findViewById(R.id.rv_member);
        Tap.tap(ChatSupport.recyclerRow(grid, position));
        return open(ChatSupport.nextStarted());
    }

    /** The row of the first list in the screen that shows the name, waiting for the list to show it. */
    private static View row(Activity activity, String name) {
        RecyclerView list = ChatSupport.first(activity.getWindow().getDecorView(), RecyclerView.class);
        View[] found = new View[1];
        StubBackend.waitFor(() -> {
            // The adapter is null until the screen sets it; that counts as zero rows and the wait
            // goes on.
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                View row = ChatSupport.recyclerRow(list, i);
                // Matches any view in the row showing exactly the name, not just a fixed name
                // field.
                if (ChatSupport.withText(row, name) != null) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void opensTheGroupChat(Activity from) {
        Intent[] chat = new Intent[1];
        StubBackend.waitFor(() -> {
            for (Intent next = ChatSupport.nextStarted(); next != null && chat[0] == null; next = ChatSupport.nextStarted()) {
                if (ChatActivity.class.getName().equals(next.getComponent().getClassName())) {
                    chat[0] = next;
                }
            }
            return chat[0] != null;
        });
        assertEquals("g1", chat[0].getStringExtra("userId"));
    }

    @Test
    public void theOwnerInvitesAFriendWhoIsNotYetInTheGroup() {
        // Cell 2 is the invite button after the two member cells.
        Activity invite = gridCell(2);
        // Picking someone already in the group only shows a toast and is not added to the
        // selection.
        Tap.tap(row(invite, "小红"));
        assertTrue(ShadowToast.showedToast("该用户已在群里"));
        Tap.tap(row(invite, "小明"));
        // Taken after the picks, so only requests from the confirm tap below are searched.
        int mark = backend.requests().size();
        Tap.tap(invite.findViewById(R.id.tv_right_text));

        String request = ChatSupport.awaitSince(backend, mark, "easemob/group/member");
        // The expected "members=9," shows the ids are each followed by a comma and that user 9
        // comes first, so the refused member 8 was not added before it.
        assertTrue(request, request.contains("im_group_id=g1") && request.contains("members=9,"));
        // A successful invite opens the group chat.
        opensTheGroupChat(invite);
    }

    @Test
    public void theOwnerRemovesAMemberButCannotPickHimself() {
        Activity remove = gridCell(3);
        // The owner's row hides its selection mark, so he cannot be picked for removal.
        assertEquals(View.INVISIBLE, row(remove, "我").findViewById(R.id.iv_select).getVisibility());
        Tap.tap(row(remove, "小红"));
        int mark = backend.requests().size();
        Tap.tap(remove.findViewById(R.id.tv_right_text));

        String request = ChatSupport.awaitSince(backend, mark, "easemob/group/member");
        // Member 8 is the one sent, in the same comma-terminated form as the invite.
        assertTrue(request, request.contains("im_group_id=g1") && request.contains("members=8,"));
    }

    @Test
    public void theOwnerMakesAMemberAnAdmin() {
        ChatGroupDetailsActivity details = details();
        Tap.tap(details.findViewById(R.id.tv_teacher));
        Activity admins = open(ChatSupport.nextStarted());
        // The first count label shows one, from the single type-3 entry in the stubbed getadmin
        // list.
        StubBackend.waitFor(() -> "讲师（1）".equals(((TextView) admins.findViewById(R.id.tv_teacher_count)).getText().toString()));
        // The admin label shows no count because no stubbed entry has the admin type.
        assertEquals("管理员", ((TextView) admins.findViewById(R.id.tv_admin_count)).getText().toString());

        Tap.tap(admins.findViewById(R.id.tv_admin_add));
        // The picker is started for result; its record is kept so its intent can be built and the
        // result returned to the admin screen.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(admins).getNextStartedActivityForResult();
        Activity select = open(pick.intent);
        Tap.tap(row(select, "小红"));
        // A single tap on a row finishes the picker, with no confirm step.
        assertTrue(select.isFinishing());
        // The picker's result code and intent are passed back by hand, since the two activities
        // are built separately.
        shadowOf(admins).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        String request = backend.awaitRequest("easemob/group/addadmin");
        // admin_type=1 is the type sent for the admin role, unlike the 3 seen in the stub.
        assertTrue(request, request.contains("admin_id=8") && request.contains("admin_type=1"));
        StubBackend.waitFor(() -> "管理员（1）".equals(((TextView) admins.findViewById(R.id.tv_admin_count)).getText().toString()));
        // The admin screen stays open after adding, so further roles can be changed there.
        assertFalse(admins.isFinishing());
    }
}
