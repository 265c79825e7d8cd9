/*
 * Robolectric tests for group g1, seeded with users 7 and 8, that check the member list's role
 * labels and the picker used to @ a member in a group chat. The stubbed users endpoint supplies
 * both names, and getadmin gives user 8 admin_type 1. Both tests wait until both members are
 * listed before reading or tapping rows.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertEquals;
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
import com.dradetix.android.ui.activity.chat.PickAtUserActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupMemberListActivity;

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

/** Group members with their roles, and picking one to @ in a group chat. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // User 7's stubbed display name is the same text as the owner role label, so the name and
        // role checks on the owner row compare one string.
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/users", "[{\"id\": 7, \"name\": \"群主\"}, {\"id\": 8, \"name\": \"小红\"}]",
                "social.example/api/v2/easemob/group/getadmin", "[{\"user_id\": 8, \"admin_type\": 1}]"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        ChatSupport.loginWithIM(backend);
        ChatSupport.group("g1", "读书会", "7", "7", "8");
    }

    @After
    public void tearDown() {
        ChatSupport.logout();
    }

    private static RecyclerView loadedList(Activity activity) {
        RecyclerView list = ChatSupport.first(activity.getWindow().getDecorView(), RecyclerView.class);
        // Exactly two rows, one per seeded member.
        StubBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theMemberListShowsOwnerAndAdminRoles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupMemberListActivity.class).putExtra("groupId", "g1");
        ChatGroupMemberListActivity members = Robolectric.buildActivity(ChatGroupMemberListActivity.class, intent).setup().get();
        RecyclerView list = loadedList(members);
        // The admin roles are fetched for this group by id, sent as a form field.
        assertTrue(backend.awaitRequest("easemob/group/getadmin").contains("im_group_id=g1"));

        View owner = ChatSupport.recyclerRow(list, 0);
        View admin = ChatSupport.recyclerRow(list, 1);
        assertEquals("群主", text(owner, R.id.tv_name));
        assertEquals("群主", text(owner, R.id.tv_role));
        assertEquals("小红", text(admin, R.id.tv_name));
        assertEquals("管理员", text(admin, R.id.tv_role));
    }

    @Test
    public void pickingAMemberReturnsItsIdToTheChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickAtUserActivity.class).putExtra("groupId", "g1");
        PickAtUserActivity pick = Robolectric.buildActivity(PickAtUserActivity.class, intent).setup().get();
        // Row 1 is member 8; a single tap picks it.
        Tap.tap(ChatSupport.recyclerRow(loadedList(pick), 1));

        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The picked member's id goes back as a string under "username", with RESULT_OK.
        assertEquals("8", shadowOf(pick).getResultIntent().getStringExtra("username"));
    }
}
