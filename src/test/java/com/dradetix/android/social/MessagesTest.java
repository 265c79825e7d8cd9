/*
 * Robolectric tests drive three received-message screens (comments, likes or forwards, and tips)
 * against one stub backend shared by the whole class. Each test logs in, registers JSON replies
 * for the endpoints its screen calls, and builds the activity. It then checks what text appears,
 * which requests reached the backend and which activity starts next. The class-level replies give
 * names for user ids 8 and 9, so rows that carry only a user_id can be checked by name.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.activity.notification.MessageCommentActivity;
import com.dradetix.android.ui.activity.notification.MessageLikeActivity;
import com.dradetix.android.ui.activity.notification.MessageRewardActivity;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;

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

/** Received comments with reply (#53), likes and forwards (#54), tips (#55). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private static final String API = "social.example/api/v2/";
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Map.of fixes these replies for every test; each test's answer calls add its screen's own
        // endpoints alongside them.
        backend = StubBackend.with(Map.of(
                API + "user/counts", "{}",
                API + "users", "[{\"id\": 8, \"user_id\": 8, \"name\": \"小八\"}, {\"id\": 9, \"user_id\": 9, \"name\": \"小九\"}]"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        TestSession.login(backend);
        // Requests sent while logging in are dropped here, so the awaitRequest checks in each test
        // only see traffic from the screen under test.
        backend.requests().clear();
    }

    @After
    public void tearDown() {
        StubBackend.waitFor(() -> true);
        TestSession.logout();
    }

    @Test
    public void receivedCommentsAreListedAndOneCanBeAnswered() {
        // The comment row carries only user_id 8, so the name checked below has to come from the
        // shared users reply; id 71 and target_id 101 are what the reply request must echo back.
        backend.answer(API + "user/comments", "[{\"id\": 71, \"user_id\": 8, \"target_user\": 42, \"reply_user\": 0, \"target_id\": 101, "
                + "\"commentable_type\": \"feeds\", \"body\": \"写得真好\", \"created_at\": \"2024-01-02 10:00:00\", "
                + "\"commentable\": {\"id\": 101, \"user_id\": 42, \"feed_content\": \"我的动态正文\"}}]");
        backend.answer(API + "feeds/101/comments", "{\"comment\": {\"id\": 72}}");
        MessageCommentActivity comments = Robolectric.buildActivity(MessageCommentActivity.class).setup().get();

        Ui.awaitText(comments, "写得真好");
        assertTrue(Ui.shows(comments, "收到的评论"));
        assertTrue(Ui.shows(comments, "我的动态正文"));
        Ui.awaitText(comments, "小八");
        // Opening the list is expected to send a user/counts request whose text names the
        // commented counter.
        assertTrue(backend.awaitRequest(API + "user/counts").contains("commented"));

        Ui.tapText(comments, "写得真好");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("谢谢夸奖");
        Ui.click(dialog, R.id.tv_confirm);
        // The reply request is found by its body, then checked for the feed path built from
        // target_id 101, for reply_user=8 taken from the commenter, and for comments_follow_id=71
        // taken from the comment id.
        String reply = backend.awaitRequest("body=谢谢夸奖");
        assertTrue(reply, reply.contains(API + "feeds/101/comments") && reply.contains("reply_user=8") && reply.contains("comments_follow_id=71"));
        StubBackend.waitFor(() -> ShadowToast.showedToast("发送成功"));

        Ui.tapText(comments, "我的动态正文");
        // Tapping the quoted feed text hands the commentable object, id 101, to the details screen
        // as its serializable "data" extra.
        DynamicListBean opened = (DynamicListBean) Ui.nextStarted(DynamicDetailsActivity.class).getSerializableExtra("data");
        assertEquals(101L, (long) opened.getId());
    }

    @Test
    public void receivedLikesAndForwardsNameWhoDidIt() {
        backend.answer(API + "user/likes", "[{\"id\": 81, \"user_id\": 9, \"target_user\": 42, \"likeable_type\": \"feeds\", "
                + "\"likeable_id\": 101, \"likeable\": {\"id\": 101, \"feed_content\": \"被赞的动态\"}, \"created_at\": \"2024-01-02 10:00:00\"}]");
        // Unlike the like row, the forward row has no likeable object, which is why the forward
        // screen is expected to show the deleted-feed text in place of a feed body.
        backend.answer(API + "user/forwards", "[{\"id\": 82, \"user_id\": 8, \"target_user\": 42, \"created_at\": \"2024-01-02 10:00:00\"}]");
        // The "type" extra picks which list the same activity shows: "liked" here, "forward"
        // below.
        Intent likes = new Intent(RuntimeEnvironment.getApplication(), MessageLikeActivity.class).putExtra("type", "liked");
        MessageLikeActivity liked = Robolectric.buildActivity(MessageLikeActivity.class, likes).setup().get();

        Ui.awaitText(liked, "小九 赞了你的动态");
        assertTrue(Ui.shows(liked, "收到的赞"));
        assertTrue(Ui.shows(liked, "被赞的动态"));
        assertTrue(backend.awaitRequest(API + "user/counts").contains("liked"));

        Intent forwards = new Intent(RuntimeEnvironment.getApplication(), MessageLikeActivity.class).putExtra("type", "forward");
        MessageLikeActivity forwarded = Robolectric.buildActivity(MessageLikeActivity.class, forwards).setup().get();
        Ui.awaitText(forwarded, "小八 转发了你的动态");
        assertTrue(Ui.shows(forwarded, "收到的转发"));
        assertTrue(Ui.shows(forwarded, "该动态已被删除"));
    }

    @Test
    public void receivedTipsShowTheTotalAndOpenTheTipper() {
        // num arrives as the string "12.5" and is expected unchanged at the start of the total
        // label; the single row's amount "2" becomes the row text tapped below.
        backend.answer(API + "influence/getReward", "{\"num\": \"12.5\", \"data\": [{\"id\": \"1\", \"amount\": \"2\", "
                + "\"created_at\": \"2024-01-02 10:00:00\", \"user\": {\"id\": 9, \"user_id\": 9, \"name\": \"小九\"}}]}");
        MessageRewardActivity rewards = Robolectric.buildActivity(MessageRewardActivity.class).setup().get();

        Ui.awaitText(rewards, "打赏了2");
        assertTrue(Ui.text(rewards, R.id.tv_total), Ui.text(rewards, R.id.tv_total).startsWith("累计获得打赏：12.5"));
        assertTrue(backend.awaitRequest(API + "user/counts").contains("reward"));
        // Tapping the tip row is expected to open the personal centre of the tipper, user 9.
        Ui.tapText(rewards, "打赏了2");
        Ui.nextStarted(PersonalCenterActivity.class);
    }
}
