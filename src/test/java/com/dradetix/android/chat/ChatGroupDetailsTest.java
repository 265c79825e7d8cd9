/*
 * Robolectric tests of the details screen of group g1 as seen by user 42, either as a plain member
 * (owner 7) or as the owner (owner 42). open stubs the groupinfo answer for the chosen owner,
 * registers the same group with the IM, and waits until the name shows, so each test starts from a
 * loaded screen. Tests then drive the switches, the more-menu popup, the burn entry, the notice
 * and QR entries and the avatar picker. They check request lines, toasts, IM state or started
 * intents. The backend is shared by every test in the class, so the avatar test counts requests
 * from a mark.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.activity.chat.ChatGroupDetailsActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupQrCodeActivity;
import com.dradetix.android.ui.activity.chat.notice.ChatGroupNoticeActivity;
import com.hyphenate.chat.EMClient;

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

/** Group details: the info, the switches, leaving / dissolving, burning, the notice and QR entries. */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupDetailsTest {

    /**
     * Started once for the class; answers registered inside a test go onto this same instance.
     */
    private static StubBackend backend;

    /**
     * Builds the groupinfo JSON for g1 with the given owner. affiliations lists only the owner and
     * user 42 while affiliations_count says 3, so the member-count label is checked against the
     * count field.
     */
    private static String groupInfo(long owner) {
        return "{\"im_group_id\": \"g1\", \"name\": \"读书会\", \"owner\": " + owner + ", \"affiliations_count\": 3,"
                + " \"location\": \"杭州\", \"privacy\": 0, \"group_type\": 1, \"bigcates\": {\"name\": \"学习\"},"
                + " \"affiliations\": [{\"user_id\": " + owner + ", \"name\": \"群主\"}, {\"user_id\": 42, \"name\": \"我\"}]}";
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/easemob/group/setMessageConfig", "{}",
                "social.example/api/v2/easemob/group/addmute", "{}",
                "social.example/api/v2/easemob/synExitGroup", "{}"));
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

    /** Details of group g1 owned by the given user; the current user (42) is a member. */
    private static ChatGroupDetailsActivity open(long owner) {
        // Registered on each call rather than in startBackend because the owner differs between
        // tests.
        backend.answer("social.example/api/v2/easemob/group/groupinfo", groupInfo(owner));
        // The owner id is passed twice, as owner and as the first member, so the IM group holds
        // the owner and 42.
        ChatSupport.group("g1", "读书会", String.valueOf(owner), String.valueOf(owner), "42");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupDetailsActivity.class).putExtra("groupId", "g1");
        ChatGroupDetailsActivity details = Robolectric.buildActivity(ChatGroupDetailsActivity.class, intent).setup().get();
        // The name appears only once the groupinfo answer has been applied, so later reads in the
        // test see the loaded info.
        StubBackend.waitFor(() -> "读书会".equals(((TextView) details.findViewById(R.id.tv_group_name)).getText().toString()));
        return details;
    }

    private static String text(ChatGroupDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void aMemberSeesTheGroupInfoAndMembersWithAnInviteCell() {
        ChatGroupDetailsActivity details = open(7);

        // The lookup is keyed by the IM group id, sent as im_group_id.
        assertTrue(backend.awaitRequest("easemob/group/groupinfo").contains("im_group_id=g1"));
        // "3人" is affiliations_count 3 plus the suffix, although the stub lists only two
        // affiliations.
        assertEquals("3人", text(details, R.id.tv_member_count));
        assertEquals("杭州", text(details, R.id.tv_location));
        assertEquals("学习", text(details, R.id.tv_big_type));
        // two members and the "+" cell; no "−" cell for a plain member
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.rv_member)).getAdapter().getItemCount());
    }

    @Test
    public void mutingNotificationsTellsTheBackend() {
        ChatGroupDetailsActivity details = open(7);
        CompoundButton ignore = details.findViewById(R.id.sc_ingore_notification);
        ChatSupport.flip(ignore);

        String request = backend.awaitRequest("easemob/group/setMessageConfig");
        // Turning notifications off sends em_ignore_notification=1 for g1, and the switch must
        // stay on after the stubbed {} reply.
        assertTrue(request, request.contains("im_group_id=g1") && request.contains("em_ignore_notification=1"));
        assertTrue(ignore.isChecked());
    }

    @Test
    public void blockingTheGroupBlocksItInTheIMAndLeavesANotice() {
        ChatGroupDetailsActivity details = open(7);
        ChatSupport.flip(details.findViewById(R.id.sc_block_message));

        // The block must be applied to the IM group itself, not just shown on the switch.
        StubBackend.waitFor(() -> EMClient.getInstance().groupManager().getGroup("g1").isMsgBlocked());
        // The conversation may not exist yet, so both it and a last message are awaited before the
        // notice text is read.
        StubBackend.waitFor(() -> EMClient.getInstance().chatManager().getConversation("g1") != null
                && EMClient.getInstance().chatManager().getConversation("g1").getLastMessage() != null);
        assertTrue(EMClient.getInstance().chatManager().getConversation("g1").getLastMessage().getBody().toString().contains("你已屏蔽该群聊"));
    }

    @Test
    public void theOwnerMutesEveryoneAndAFailedUnmuteRollsTheSwitchBack() {
        // Owner 42 is the logged-in user, which is the case in which muting everyone is tested.
        ChatGroupDetailsActivity details = open(42);
        CompoundButton mute = details.findViewById(R.id.sc_banned_post);
        ChatSupport.flip(mute);
        String request = backend.awaitRequest("easemob/group/addmute");
        // Muting the whole group sends user_id=0 with members=全部 rather than a member list.
        assertTrue(request, request.contains("user_id=0") && request.contains("members=全部"));
        StubBackend.waitFor(mute::isChecked);

        ChatSupport.flip(mute);
        // removemute is not a stubbed route; after its request goes out, the switch must come back
        // to checked.
        backend.awaitRequest("easemob/group/removemute");
        StubBackend.waitFor(mute::isChecked);
    }

    @Test
    public void aMemberLeavesTheGroupFromTheMoreMenu() {
        ChatGroupDetailsActivity details = open(7);
        // The title bar's right text opens the more-menu popup, whose member entry is leaving the
        // group.
        Tap.tap(details.findViewById(R.id.tv_right_text));
        ChatSupport.clickInPopup("退出群聊");

        assertTrue(backend.awaitRequest("easemob/synExitGroup").contains("im_group_id=g1"));
        StubBackend.waitFor(() -> ShadowToast.showedToast("退出成功"));
        // After the exit, the IM no longer holds g1.
        assertNull(EMClient.getInstance().groupManager().getGroup("g1"));
    }

    @Test
    public void theOwnerDissolvesTheGroupFromTheMoreMenu() {
        // The bare group path is the dissolve route; it is stubbed here rather than in
        // startBackend.
        backend.answer("social.example/api/v2/easemob/group", "{}");
        // Owner 42 is the logged-in user, so the more menu offers dissolving.
        ChatGroupDetailsActivity details = open(42);
        Tap.tap(details.findViewById(R.id.tv_right_text));
        ChatSupport.clickInPopup("解散群");

        // a DELETE without a body goes out as a form POST carrying the token
        backend.awaitRequest("social.example/api/v2/easemob/group {im_group_id=g1");
        StubBackend.waitFor(() -> ShadowToast.showedToast("删除成功"));
    }

    @Test
    public void aPlainMemberMayNotBurnMessages() {
        ChatGroupDetailsActivity details = open(7);
        // With owner 7, user 42 is a plain member, and the refusal toast is expected.
        Tap.tap(details.findViewById(R.id.tv_fire_msg));

        assertTrue(ShadowToast.showedToast("只有群主或者管理员才能操作！"));
        // No burn message was written, since g1 never got a conversation.
        assertNull(EMClient.getInstance().chatManager().getConversation("g1"));
    }

    @Test
    public void theNoticeAndQrCodeEntriesOpenTheirScreens() {
        ChatGroupDetailsActivity details = open(7);
        Tap.tap(details.findViewById(R.id.tv_notice));
        Intent notice = ChatSupport.nextStarted();
        assertEquals(ChatGroupNoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("g1", notice.getStringExtra("groupId"));
        StubBackend.waitFor(() -> true);

        Tap.tap(details.findViewById(R.id.cb_qrcode));
        Intent qr = ChatSupport.nextStarted();
        assertEquals(ChatGroupQrCodeActivity.class.getName(), qr.getComponent().getClassName());
        // Opening the QR screen must leave the details screen open.
        assertFalse(details.isFinishing());
    }

    @Test
    public void theOwnerPicksANewAvatarWhichIsUploadedAndSetOnTheGroup() throws Exception {
        // Storage and camera are granted before the tap, so the avatar flow can go on to the
        // picker.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        // A real 4×3 PNG in the cache dir serves as the picked image; its bytes decide the hash
        // below.
        java.io.File face = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(face)) {
            android.graphics.Bitmap.createBitmap(4, 3, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hex MD5 of the file. BigInteger with sign 1 keeps the value non-negative, and %032x pads
        // leading zeros, so a digest starting with a 0x0a byte still gives 32 characters.
        String md5 = String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5")
                .digest(java.nio.file.Files.readAllBytes(face.toPath()))));
        // The hash lookup answers id -1, and the test then expects the file itself to be posted,
        // so this answer leads the flow into the upload.
        backend.answer("social.example/api/v2/files/uploaded/" + md5, "{\"id\": -1}");
        // The upload's id 77 is what must reach the group as group_face.
        backend.answer("social.example/api/v2/files", "{\"id\": 77}");
        backend.answer("social.example/api/v2/easemob/group", "{}");
        ChatGroupDetailsActivity details = open(42);
        Tap.tap(details.findViewById(R.id.iv_icon));
        // the gallery is a device: the picker call is where the app hands over
        StubBackend.waitFor(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("Matisse").stream()
                .anyMatch(log -> log.msg.contains("request 100")));

        // open has already requested groupinfo, so the mark lets the final check match only a
        // refresh that comes after the update.
        int mark = backend.requests().size();
        Intent picked = new Intent().putStringArrayListExtra(com.zhihu.matisse.Matisse.EXTRA_RESULT_SELECTION_PATH,
                new java.util.ArrayList<>(java.util.List.of(face.getAbsolutePath())));
        // The result uses the same request code 100 seen in the picker's log, with the file path
        // as Matisse's selection.
        org.robolectric.Shadows.shadowOf(details).callOnActivityResult(100, android.app.Activity.RESULT_OK, picked);
        // The trailing space matches the bare files path, not files/uploaded/….
        assertTrue(backend.awaitRequest("POST social.example/api/v2/files ").contains("face.png"));
        // The group update is a PATCH to the bare group path with a JSON body naming the new face
        // and the group.
        String update = backend.awaitRequest("PATCH social.example/api/v2/easemob/group");
        assertTrue(update, update.contains("\"group_face\":77") && update.contains("\"im_group_id\":\"g1\""));
        ChatSupport.awaitSince(backend, mark, "easemob/group/groupinfo");
    }
}
