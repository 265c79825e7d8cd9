/*
 * Checks the user pages: another user's profile, the follow and fans lists, recent visitors, the
 * user's own QR code, nickname editing, the black list and the avatar upload. The class-wide stub
 * backend serves user 7's profile and posts. Each test adds the answers it needs with
 * backend.answer before building its screen. Results are checked both in the recorded requests, by
 * parameters or JSON body, and in what the screen shows afterwards.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui.activity.account.UserInfoActivity;
import com.dradetix.android.ui.activity.account.user.BlackListActivity;
import com.dradetix.android.ui.activity.user.FollowFansListActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.activity.user.RecentVisitUserListActivity;
import com.dradetix.android.ui.activity.user.UserCodeActivity;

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

/** Profile (#41), follow / fans (#44), visitors (#45), QR code (#46), avatar (#48), profile edits (#49), black list (#50). */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {

    private static final String API = "social.example/api/v2/";
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                API + "users/7", "{\"id\": 7, \"name\": \"阿七\", \"bio\": \"爱跑步\", \"followers_count\": 12, "
                        + "\"followings_count\": 3, \"follower\": false}",
                API + "feeds/myfabu", "[{\"id\": 301, \"user_id\": 7, \"feed_content\": \"阿七的晨跑\", \"user\": {\"id\": 7, \"name\": \"阿七\"}}]"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        TestSession.login(backend);
        backend.requests().clear();
    }

    @After
    public void tearDown() {
        StubBackend.waitFor(() -> true);
        TestSession.logout();
    }

    @Test
    public void anotherUsersProfileShowsTheHeaderAndTheirPostsAndCanBeFollowed() {
        backend.answer(API + "user/followings/7", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("userId", 7L);
        PersonalCenterActivity profile = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();

        // The posts sit below the header, so they are scrolled into view. The intro label puts the
        // prefix 简介： before the bio, and the fans label shows followers_count 12.
        Ui.awaitScrolledText(profile, "阿七的晨跑");
        assertEquals("阿七", Ui.text(profile, R.id.tv_user_name));
        assertEquals("简介：爱跑步", Ui.text(profile, R.id.tv_user_intro));
        assertEquals("12", Ui.text(profile, R.id.tv_user_fans));
        String posts = backend.awaitRequest(API + "feeds/myfabu");
        // Posts are requested by userid 7 from the first page, after=0.
        assertTrue(posts, posts.contains("userid=7") && posts.contains("after=0"));

        Ui.click(profile, R.id.tv_follow_container);
        backend.awaitRequest(API + "user/followings/7");
        // User 7 starts with follower false. After the follow request, the button text must switch
        // to the followed label.
        StubBackend.waitFor(() -> "已关注".equals(Ui.text(profile, R.id.tv_follow_container)));
    }

    @Test
    public void profileClosesWhenNobodyIsLoggedIn() {
        // Logging out before the build makes the profile finish during setup and start the login
        // screen instead.
        TestSession.logout();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("userId", 7L);
        PersonalCenterActivity profile = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
        assertTrue(profile.isFinishing());
        Ui.nextStarted(com.dradetix.android.ui.activity.aaocean.account.LoginOceanActivity.class);
    }

    @Test
    public void followAndFansListsShowTheUsersAndClearTheNewFansCount() {
        backend.answer(API + "users/42/followings", "[{\"id\": 7, \"name\": \"阿七\", \"bio\": \"爱跑步\", \"follower\": true}]");
        backend.answer(API + "users/42/followers", "[{\"id\": 9, \"name\": \"小九\"}]");
        backend.answer(API + "user/counts", "{}");
        // With follow set to true, the followings tab opens first. The page also shows the
        // logged-in user's own name and marks user 7 as already followed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowFansListActivity.class).putExtra("follow", true);
        FollowFansListActivity lists = Robolectric.buildActivity(FollowFansListActivity.class, intent).setup().get();

        Ui.awaitText(lists, "阿七");
        assertTrue(Ui.shows(lists, "测试用户"));
        assertTrue(Ui.shows(lists, "已关注"));
        // Opening the page must post type following to user/counts. Tapping the fans tab then
        // loads the second list from users/42/followers.
        assertTrue(backend.awaitRequest(API + "user/counts").contains("\"type\":\"following\""));
        Ui.tapText(lists, "粉丝");
        Ui.awaitText(lists, "小九");
    }

    @Test
    public void recentVisitorsAreListedAndVisitsWithoutAUserAreDropped() {
        // Visit 2 has no user object, so only visit 1's user is listed. Tapping that row must open
        // the profile with userId 7.
        backend.answer(API + "feeds/recentVisit", "[{\"id\": 1, \"user_id\": 7, \"user\": {\"id\": 7, \"name\": \"阿七\"}}, {\"id\": 2, \"user_id\": 8}]");
        RecentVisitUserListActivity visitors = Robolectric.buildActivity(RecentVisitUserListActivity.class).setup().get();

        Ui.awaitText(visitors, "阿七");
        assertTrue(Ui.shows(visitors, "最常访问"));
        String request = backend.awaitRequest(API + "feeds/recentVisit");
        assertTrue(request, request.contains("after=0"));
        Ui.tapText(visitors, "阿七");
        assertEquals(7L, Ui.nextStarted(PersonalCenterActivity.class).getLongExtra("userId", 0));
    }

    @Test
    public void myQrCodeShowsMyNameAndACode() {
        UserCodeActivity code = Robolectric.buildActivity(UserCodeActivity.class).setup().get();
        assertEquals("测试用户", Ui.text(code, R.id.tv_name));
        // Only checks that some drawable was set, not what the code holds.
        assertTrue(((android.widget.ImageView) code.findViewById(R.id.iv_user_code)).getDrawable() != null);
    }

    @Test
    public void anUnchangedNicknameIsRefusedAndANewOneIsSaved() {
        backend.answer(API + "user", "{}");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

        // The nickname dialog is the latest dialog shown. Submitting the current name must only
        // raise the toast.
        Ui.click(info, R.id.cb_nick);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("测试用户");
        Ui.click(dialog, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("请修改昵称"));
        Ui.idle(300);
        // The trailing space limits the check to the user path itself, so longer paths such as
        // user/black/… are not counted.
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains(API + "user ")));

        Ui.click(info, R.id.cb_nick);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("新名字");
        Ui.click(dialog, R.id.tv_confirm);
        // The new name must be sent as the JSON name field and then appear on the page.
        assertTrue(backend.awaitRequest(API + "user ").contains("\"name\":\"新名字\""));
        Ui.awaitText(info, "新名字");
    }

    @Test
    public void removingAUserFromTheBlackListDropsTheRow() {
        backend.answer(API + "user/blacks", "[{\"id\": 11, \"name\": \"讨厌鬼\"}, {\"id\": 12, \"name\": \"路人甲\"}]");
        backend.answer(API + "user/black/11", "{}");
        BlackListActivity black = Robolectric.buildActivity(BlackListActivity.class).setup().get();

        Ui.awaitText(black, "讨厌鬼");
        android.view.View row = Ui.find(black.getWindow().getDecorView(), "讨厌鬼");
        // Climbs to the row holding the remove button for that user.
        while (row.findViewById(R.id.tv_remove_black_list) == null) {
            row = (android.view.View) row.getParent();
        }
        Ui.click(row, R.id.tv_remove_black_list);
        backend.awaitRequest(API + "user/black/11");
        StubBackend.waitFor(() -> !Ui.shows(black, "讨厌鬼"));
        assertTrue(Ui.shows(black, "路人甲"));
        // Only the tapped user is removed: the other row stays, and no request for user 12 is
        // made.
        assertFalse(backend.requests().stream().anyMatch(r -> r.contains("user/black/12")));
    }

    @Test
    public void aNewAvatarIsPickedCroppedThenUploadedAndSet() throws Exception {
        // Both avatar calls go to a second host whose replies wrap code, message and data. The
        // upload's data id 15 must be passed on to the avatar call.
        backend.answer("api.ocean.example/api/Files/upload", "{\"code\": \"200\", \"message\": \"ok\", \"data\": {\"id\": \"15\"}}");
        backend.answer("api.ocean.example/api/user/avatar", "{\"code\": \"200\", \"message\": \"ok\", \"data\": null}");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Ui.click(info, R.id.ll_head);
        // Tapping the avatar area must at least raise some toast, and its text is used as the
        // failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast() != null);

        // 相册和裁剪页是设备：选图结果、裁剪结果按它们返回的样子交回来
        java.io.File picture = java.io.File.createTempFile("avatar", ".jpg");
        // Any content works here, since the file only needs to exist and have a name the upload
        // request can carry.
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Intent picked = new Intent().putStringArrayListExtra(com.zhihu.matisse.Matisse.EXTRA_RESULT_SELECTION_PATH,
                new java.util.ArrayList<>(java.util.List.of(picture.getAbsolutePath())));
        // Request code 100 is handled as the gallery result, and it must start the UCrop screen
        // next.
        org.robolectric.Shadows.shadowOf(info).callOnActivityResult(100, android.app.Activity.RESULT_OK, picked);
        assertTrue(Ui.nextStarted().getComponent().getClassName().contains("UCrop"));
        Intent cropped = new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(picture));
        // Handing back the crop result with the same file starts the upload, whose request must
        // carry the file's name.
        org.robolectric.Shadows.shadowOf(info).callOnActivityResult(com.yalantis.ucrop.UCrop.REQUEST_CROP, android.app.Activity.RESULT_OK, cropped);

        assertTrue(backend.awaitRequest("api.ocean.example/api/Files/upload").contains(picture.getName()));
        assertTrue(backend.awaitRequest("api.ocean.example/api/user/avatar").contains("\"avatar\":\"15\""));
    }
}
