/*
 * Covers finding people by hot, new and recommended lists, user search, adding a friend, a user's
 * dynamic tabs and the password menu. A StubBackend started once for the class answers the three
 * user lists; other answers are set by the test that needs them. Hot users carry friends_set 0, 1
 * and 2, so one list yields all three add-friend outcomes. Screens are built with Robolectric or
 * hosted through Host.show. Checks cover both the text shown and the parameters of the recorded
 * requests, while a screen that is only started is checked through the intent it fires.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui.activity.chat.verify.VerifyUserActivity;
import com.dradetix.android.ui.activity.social.FindSomeOneActivity;
import com.dradetix.android.ui.activity.social.SearchUserActivity;
import com.dradetix.android.ui.activity.user.PasswordManagerActivity;
import com.dradetix.android.ui.fragment.dynamic.user.UserDynamicCollectFragment;
import com.dradetix.android.ui.fragment.dynamic.user.hudong.UserDynamicHDFragment;
import com.dradetix.android.ui.fragment.dynamic.user.publish.UserDynamicPublishFragment;
import com.dradetix.android.ui.widget.view.SearchView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Finding people (#38), searching users (#39), adding a friend (#40), a user's dynamic tabs (#42, #43), password menu (#47). */
@RunWith(RobolectricTestRunner.class)
public class FindUsersTest {

    private static final String API = "social.example/api/v2/";
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // friends_set 0 adds the friend at once, 1 asks for verification and 2 refuses every
        // request.
        backend = StubBackend.with(Map.of(
                API + "user/populars", "[{\"id\": 21, \"user_id\": 21, \"name\": \"热门阿二\", \"friends_set\": 0}, "
                        + "{\"id\": 22, \"user_id\": 22, \"name\": \"要验证的\", \"friends_set\": 1}, "
                        + "{\"id\": 23, \"user_id\": 23, \"name\": \"不加好友\", \"friends_set\": 2}]",
                API + "user/latests", "[{\"id\": 24, \"user_id\": 24, \"name\": \"新人小四\"}]",
                API + "user/recommends", "[{\"id\": 25, \"user_id\": 25, \"name\": \"推荐小五\"}]"));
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

    /**
     * Finds the list row for a user by climbing parents from the view showing the name until one
     * contains a tv_friend button; the name must be in such a row.
     */
    private static View row(android.app.Activity screen, String name) {
        Ui.awaitScrolledText(screen, name);
        View row = Ui.find(screen.getWindow().getDecorView(), name);
        while (row.findViewById(R.id.tv_friend) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void hotNewAndRecommendedUsersAreListedByTab() {
        FindSomeOneActivity find = Robolectric.buildActivity(FindSomeOneActivity.class).setup().get();
        Ui.awaitText(find, "热门阿二");
        String hot = backend.awaitRequest(API + "user/populars");
        // The hot list starts from offset 0 and sends a limit.
        assertTrue(hot, hot.contains("offset=0") && hot.contains("limit="));

        Ui.tapText(find, "最新");
        Ui.awaitText(find, "新人小四");
        Ui.tapText(find, "推荐");
        Ui.awaitText(find, "推荐小五");
        backend.awaitRequest(API + "user/recommends");
    }

    @Test
    public void addingAFriendDependsOnTheUsersSetting() {
        backend.answer(API + "user/friends/add", "{}");
        FindSomeOneActivity find = Robolectric.buildActivity(FindSomeOneActivity.class).setup().get();
        Ui.awaitText(find, "热门阿二");

        TextView open = row(find, "热门阿二").findViewById(R.id.tv_friend);
        Ui.click(open);
        assertTrue(backend.awaitRequest(API + "user/friends/add").contains("friend_user_id=21"));
        // For friends_set 0 the add request names friend_user_id=21, and the button then reads 发消息
        // ("send message").
        StubBackend.waitFor(() -> "发消息".equals(open.getText().toString()));

        Ui.click(row(find, "要验证的").findViewById(R.id.tv_friend));
        // For friends_set 1 the verify screen starts with that user's id, 22, as "userId".
        assertEquals(22L, Ui.nextStarted(VerifyUserActivity.class).getLongExtra("userId", 0));

        Ui.click(row(find, "不加好友").findViewById(R.id.tv_friend));
        // For friends_set 2 a toast says the user refuses all friend requests.
        assertTrue(ShadowToast.showedToast("该用户已拒绝任何人加好友"));
    }

    @Test
    public void theSearchIconOpensUserSearchWhichSearchesByKeyword() {
        backend.answer(API + "user/search", "[{\"id\": 26, \"user_id\": 26, \"name\": \"跑者小六\"}]");
        FindSomeOneActivity find = Robolectric.buildActivity(FindSomeOneActivity.class).setup().get();
        // Robolectric records started activities without launching them, so the search screen is
        // built separately below.
        find.setRightClick();
        Ui.nextStarted(SearchUserActivity.class);

        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("小六", true);
        String request = backend.awaitRequest("keyword=小六");
        // Submitting the query sends keyword=小六 to user/search from offset 0.
        assertTrue(request, request.contains(API + "user/search") && request.contains("offset=0"));
        Ui.awaitText(search, "跑者小六");
    }

    @Test
    public void aRecreatedUserSearchHoldsItsListOnce() {
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().recreate().get();
        StubBackend.waitFor(() -> true);
        // After recreation exactly one fragment sits in fl_fragment_container, so restoring the
        // screen adds no second list.
        assertEquals(1, search.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.fl_fragment_container).count());
    }

    @Test
    public void myDynamicTabsIncludeMentionsOnlyForMe() {
        backend.answer(API + "feeds/myfabu", "[{\"id\": 301, \"user_id\": 42, \"feed_content\": \"我的晨跑\", \"user\": {\"id\": 42, \"name\": \"测试用户\"}}]");
        backend.answer(API + "feeds/remindMe", "[{\"id\": 302, \"user_id\": 7, \"feed_content\": \"提到你了\", \"user\": {\"id\": 7, \"name\": \"阿七\"}}]");
        // For user 42, expected to be the session user, the tabs include @我 ("mentions me"); for
        // user 7 the 话题 (topic) tab shows but @我 does not.
        AppCompatActivity mine = Host.show(UserDynamicPublishFragment.newInstance(42));
        Ui.awaitText(mine, "我的晨跑");
        assertTrue(backend.awaitRequest(API + "feeds/myfabu").contains("userid=42"));
        Ui.tapText(mine, "@我");
        Ui.awaitText(mine, "提到你了");
        Ui.tapText(mine, "话题");
        // The topic tab asks the same myfabu path with type=1.
        assertTrue(backend.awaitRequest("type=1").contains(API + "feeds/myfabu"));

        AppCompatActivity theirs = Host.show(UserDynamicPublishFragment.newInstance(7));
        assertTrue(Ui.shows(theirs, "话题"));
        assertFalse(Ui.shows(theirs, "@我"));
    }

    @Test
    public void interactionAndCollectedListsLoadTheirDynamics() {
        backend.answer(API + "feeds/hudong", "[{\"id\": 303, \"user_id\": 7, \"feed_content\": \"互动过的\", \"user\": {\"id\": 7, \"name\": \"阿七\"}}]");
        backend.answer(API + "feeds/ucollection", "[{\"id\": 304, \"user_id\": 7, \"feed_content\": \"收藏过的\", \"user\": {\"id\": 7, \"name\": \"阿七\"}}]");
        AppCompatActivity hudong = Host.show(UserDynamicHDFragment.newInstance(42));
        Ui.awaitText(hudong, "互动过的");
        // Interactions are fetched with userid=42, while the collected list starts with after=0.
        assertTrue(backend.awaitRequest(API + "feeds/hudong").contains("userid=42"));

        AppCompatActivity collected = Host.show(new UserDynamicCollectFragment());
        Ui.awaitText(collected, "收藏过的");
        assertTrue(backend.awaitRequest(API + "feeds/ucollection").contains("after=0"));
    }

    @Test
    public void thePasswordMenuOpensLoginAndPayPasswordPages() {
        PasswordManagerActivity menu = Robolectric.buildActivity(PasswordManagerActivity.class).setup().get();
        Ui.click(menu, R.id.bt_change_password);
        // Both targets are matched by class-name suffix.
        assertTrue(Ui.nextStarted().getComponent().getClassName().endsWith("LoginPasswordManageActivity"));
        Ui.click(menu, R.id.bt_change_pay_password);
        assertTrue(Ui.nextStarted().getComponent().getClassName().endsWith("PayPasswordManageActivity"));
    }
}
