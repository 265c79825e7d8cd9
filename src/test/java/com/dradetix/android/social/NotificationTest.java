/*
 * Robolectric tests cover the notification centre, the system message list and the friend and
 * group request lists, all backed by one stub backend started for the class. The shared
 * unread-count and counts replies feed the centre's rows and the message total stored in SPUtils.
 * The other tests register their own screen's endpoints before building it. Each test then checks
 * the text shown, the requests sent, toasts and the next activity.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui.activity.notification.NotificationListActivity;
import com.dradetix.android.ui.activity.notification.NotificationReviewListActivity;
import com.dradetix.android.ui.activity.notification.SysMessageListActivity;
import com.dradetix.baseproject.utils.SPUtils;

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

/** The notification centre (#51), system messages (#52) and friend / group requests (#56, #57). */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private static final String API = "social.example/api/v2/";
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // unread-count supplies one like, one friend request and the latest system message for the
        // centre's rows; its zero counters (rewarded, group) and the zero following and commented
        // entries in counts add nothing to the stored total.
        backend = StubBackend.with(Map.of(
                API + "user/unread-count", "{\"counts\": {\"unread_forwarded\": 1, \"unread_rewarded\": 0, "
                        + "\"unread_friend\": 2, \"unread_group\": 0}, "
                        + "\"likes\": [{\"user\": {\"id\": 7, \"name\": \"小红\"}, \"time\": \"2024-01-02 10:00:00\"}], "
                        + "\"friendChecks\": [{\"user\": {\"id\": 8, \"name\": \"小明\"}, \"time\": \"2024-01-02 10:00:00\"}], "
                        + "\"system\": {\"id\": \"1\", \"created_at\": \"2024-01-03 09:00:00\", \"data\": {\"content\": \"欢迎来到社区\"}}}",
                API + "user/counts", "{\"user\": {\"following\": 0, \"liked\": 3, \"commented\": 0, \"system\": 4}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        TestSession.login(backend);
        // Clearing after login leaves only the screen's own requests for awaitRequest to match.
        backend.requests().clear();
    }

    @After
    public void tearDown() {
        StubBackend.waitFor(() -> true);
        TestSession.logout();
    }

    @Test
    public void notificationCentreShowsRowsWithCountsAndOpensSystemMessages() {
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        Ui.awaitScrolledText(list, "欢迎来到社区");
        Ui.awaitScrolledText(list, "小红");
        Ui.awaitScrolledText(list, "小明申请加你为好友");
        // 1 forwarded + 2 friend requests + 3 likes + 4 system
        assertEquals(10, SPUtils.getInstance().getInterger("sp_user_sys_message_count"));

        // The review row answers only with a toast, while the system row starts
        // SysMessageListActivity; both are reached from the same centre screen.
        Ui.awaitScrolledText(list, "审核通知");
        Ui.tapText(list, "审核通知");
        assertTrue(ShadowToast.showedToast("暂未开放"));
        Ui.awaitScrolledText(list, "系统消息");
        Ui.tapText(list, "系统消息");
        assertEquals(SysMessageListActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
    }

    @Test
    public void systemMessagesAreListedAndMarkedRead() {
        backend.answer(API + "user/notifications", "[{\"id\": \"5\", \"created_at\": \"2024-01-03 09:00:00\", "
                + "\"data\": {\"type\": \"sys\", \"content\": \"您的动态已通过审核\"}}]");
        // notifications/all is answered so the mark-as-read call made when the list opens gets a
        // reply; the test expects that call to be a POST.
        backend.answer(API + "user/notifications/all", "{}");
        SysMessageListActivity list = Robolectric.buildActivity(SysMessageListActivity.class).setup().get();

        Ui.awaitText(list, "您的动态已通过审核");
        assertTrue(backend.awaitRequest(API + "user/notifications/all").startsWith("POST"));
        // The " {" after the path keeps this match off the notifications/all request, whose path
        // shares the same prefix; the first page is expected with type=all and offset=0.
        String request = backend.awaitRequest(API + "user/notifications {");
        assertTrue(request, request.contains("type=all") && request.contains("offset=0"));
    }

    @Test
    public void agreeingToAFriendRequestSendsStatusOneAndShowsAgreed() {
        // The single pending row has request id 31 and applicant user 8; its information field is
        // expected after the reason label.
        backend.answer(API + "user/friends/shenheList", "[{\"id\": \"31\", \"user_id\": \"8\", "
                + "\"friend_data\": {\"id\": 8, \"user_id\": 8, \"name\": \"小明\"}, \"information\": \"同学\", "
                + "\"status\": 0, \"created_at\": \"2024-01-02 10:00:00\"}]");
        backend.answer(API + "user/friends/sure", "{}");
        // counts is answered with an empty object for this test; opening the list is still
        // expected to send a counts request naming friend.
        backend.answer(API + "user/counts", "{}");
        // The int "type" extra selects the list: 0 here for friend requests, 1 in the next test
        // for group requests, each with its own list endpoint.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationReviewListActivity.class).putExtra("type", 0);
        NotificationReviewListActivity review = Robolectric.buildActivity(NotificationReviewListActivity.class, intent).setup().get();

        Ui.awaitText(review, "理由：同学");
        assertTrue(backend.awaitRequest(API + "user/counts").contains("friend"));
        Ui.tapText(review, "同意");
        String request = backend.awaitRequest(API + "user/friends/sure");
        // Agreeing sends the request's own id 31, not the applicant's user id 8, together with
        // status=1; the row then switches to the agreed label.
        assertTrue(request, request.contains("id=31") && request.contains("status=1"));
        Ui.awaitText(review, "已同意");
    }

    @Test
    public void clearingGroupRequestsEmptiesTheList() {
        backend.answer(API + "easemob/group/shenheList", "[{\"id\": \"41\", \"user_id\": \"9\", "
                + "\"user_data\": {\"id\": 9, \"user_id\": 9, \"name\": \"阿强\"}, \"group_data\": {\"id\": \"g1\", \"name\": \"跑步群\"}, "
                + "\"status\": 0, \"created_at\": \"2024-01-02 10:00:00\"}]");
        backend.answer(API + "easemob/group/shenheList/clean", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationReviewListActivity.class).putExtra("type", 1);
        NotificationReviewListActivity review = Robolectric.buildActivity(NotificationReviewListActivity.class, intent).setup().get();

        Ui.awaitText(review, "申请加入跑步群");
        // setRightClick is called directly, and the clear-all option it brings up is then tapped
        // by its text.
        review.setRightClick();
        Ui.tapInWindows("清空验证信息");
        backend.awaitRequest(API + "easemob/group/shenheList/clean");
        // Once the clean request has been sent, the list is expected to drop the row, so neither
        // the applicant's name nor the group's name remains.
        StubBackend.waitFor(() -> !Ui.shows(review, "阿强"));
        assertFalse(Ui.shows(review, "跑步群"));
    }
}
