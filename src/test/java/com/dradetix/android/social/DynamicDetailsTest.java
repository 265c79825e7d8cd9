/*
 * Drives the dynamic detail screen, its comment-reply screen and its report screen under
 * Robolectric against a StubBackend. The backend is started once for the class with answers for
 * feed 101, its author 7 and its comments, and closed after the last test. Before each test a
 * session is logged in and the recorded requests are cleared, so request lookups and counts see
 * only that test's own steps. Tests that need a different answer set it before opening a screen.
 * Assertions check both what a screen shows and the method, path and parameters of the requests it
 * recorded.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.activity.social.DynamicCommentDetailsActivity;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.activity.social.ReportDynamicActivity;
import com.dradetix.android.ui.widget.view.UserInfoInroduceInputView;
import com.google.gson.Gson;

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

/** A dynamic's detail page: loading (#10), comments (#11, #12), replies (#13), like / collect (#6, #7), follow (#14), report (#22). */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailsTest {

    static final String API = "social.example/api/v2/";
    static final String AUTHOR = "{\"id\": 7, \"name\": \"作者阿七\", \"follower\": false}";
    static final String DYNAMIC = "{\"id\": 101, \"user_id\": 7, \"feed_content\": \"今天天气很好\", \"like_count\": 5, "
            + "\"feed_comment_count\": 2, \"has_like\": false, \"has_collect\": false, \"feedCollections\": {\"counts\": 0}, \"created_at\": \"2024-01-02 10:00:00\"}";
    /**
     * Shared by every test: setUp clears only its recorded requests, not answers set by an earlier
     * test, so a test that relies on a particular answer sets it itself.
     */
    private static StubBackend backend;

    /** A pinned comment with three replies, then the user's own comment. */
    private static final String COMMENTS = "{\"pinneds\": [{\"id\": 501, \"user_id\": 8, \"reply_num\": 3, \"body\": \"置顶的评论\", "
            + "\"user\": {\"id\": 8, \"name\": \"小八\"}, \"created_at\": \"2024-01-02 11:00:00\"}], "
            + "\"comments\": [{\"id\": 502, \"user_id\": 42, \"body\": \"我自己的评论\", "
            + "\"user\": {\"id\": 42, \"name\": \"测试用户\"}, \"created_at\": \"2024-01-02 12:00:00\"}]}";

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                API + "feeds/101", DYNAMIC,
                API + "users/7", AUTHOR,
                API + "feeds/101/comments", COMMENTS));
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
     * Builds the dynamic passed as the "data" extra: DYNAMIC parsed with Gson, with the AUTHOR
     * user attached, whose name the report screen puts in its title.
     */
    static DynamicListBean dynamic() {
        DynamicListBean bean = new Gson().fromJson(DYNAMIC, DynamicListBean.class);
        bean.setUser(new Gson().fromJson(AUTHOR, UserInfoBean.class));
        return bean;
    }

    private DynamicDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class).putExtra("data", dynamic());
        DynamicDetailsActivity details = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        // The header must read 共2条评论 ("2 comments in total"), the feed_comment_count of 2 in
        // DYNAMIC, before a test goes on with the screen.
        Ui.awaitText(details, "共2条评论");
        return details;
    }

    @Test
    public void detailShowsTheAuthorTextCountsAndCommentsPinnedFirst() {
        DynamicDetailsActivity details = open();

        // The author's details are requested from users/7 as a POST.
        assertTrue(backend.awaitRequest(API + "users/7").startsWith("POST"));
        assertEquals("作者阿七", Ui.text(details, R.id.tv_name));
        assertEquals("今天天气很好", Ui.text(details, R.id.tv_content));
        assertEquals("5", Ui.text(details, R.id.tv_like));
        Ui.awaitScrolledText(details, "我自己的评论");
        assertTrue(Ui.shows(details, "置顶"));
        // Pinned comments come first: 置顶的评论 from "pinneds" must appear earlier in the screen's
        // texts than 我自己的评论 from "comments", and a 置顶 (pinned) label must be shown.
        assertTrue(Ui.texts(details).indexOf("置顶的评论") < Ui.texts(details).indexOf("我自己的评论"));
    }

    @Test
    public void likeAndCollectChangeAtOnceAndReachTheBackend() {
        // Like, unlike and collect all answer an empty object, so each toggle's request succeeds.
        backend.answer(API + "feeds/101/like", "{}");
        backend.answer(API + "feeds/101/unlike", "{}");
        backend.answer(API + "feeds/101/collections", "{}");
        DynamicDetailsActivity details = open();

        Ui.click(details, R.id.fl_like);
        // The count and selected state change right after the click, before the like request is
        // even awaited: 5 becomes 6, and a second click takes it back to 5 and sends unlike
        // instead.
        assertEquals("6", Ui.text(details, R.id.tv_like));
        assertTrue(details.findViewById(R.id.tv_like).isSelected());
        backend.awaitRequest(API + "feeds/101/like");
        Ui.click(details, R.id.fl_like);
        assertEquals("5", Ui.text(details, R.id.tv_like));
        backend.awaitRequest(API + "feeds/101/unlike");

        Ui.click(details, R.id.fl_collect);
        assertTrue(details.findViewById(R.id.tv_collect).isSelected());
        // Collecting raises feedCollections.counts from 0 to 1.
        assertEquals("1", Ui.text(details, R.id.tv_collect));
        backend.awaitRequest(API + "feeds/101/collections");
    }

    @Test
    public void commentingSendsTheTextAndRaisesTheCountButOwnCommentsCannotBeAnswered() {
        // Only the comment by user 42 is listed, the user these tests expect the session to be, so
        // tapping it meets the rule against answering oneself.
        backend.answer(API + "feeds/101/comments", "{\"pinneds\": [], \"comments\": [{\"id\": 502, \"user_id\": 42, "
                + "\"body\": \"我自己的评论\", \"user\": {\"id\": 42, \"name\": \"测试用户\"}, \"created_at\": \"2024-01-02 12:00:00\"}]}");
        DynamicDetailsActivity details = open();
        Ui.awaitText(details, "我自己的评论");

        Ui.tapText(details, "我自己的评论");
        // The toast 不能评论自己 ("can't comment on yourself") must appear.
        assertTrue(ShadowToast.showedToast("不能评论自己"));

        Ui.click(details, R.id.v_comment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("说得好");
        // The answer for the comments path is switched to a created comment just before
        // confirming, so the send gets comment id 777 back.
        backend.answer(API + "feeds/101/comments", "{\"comment\": {\"id\": 777}}");
        Ui.click(dialog, R.id.tv_confirm);

        String request = backend.awaitRequest("body=说得好");
        // A top-level comment is a POST to feeds/101/comments with no reply_user parameter.
        assertTrue(request, request.startsWith("POST " + API + "feeds/101/comments") && !request.contains("reply_user"));
        StubBackend.waitFor(() -> ShadowToast.showedToast("发送成功"));
        Ui.awaitText(details, "共3条评论");
        // Exactly one request carries body=, so the comment is sent once, while the total goes
        // from 2 to 3.
        assertEquals(1, backend.requests().stream().filter(r -> r.contains("body=")).count());
    }

    @Test
    public void tappingTheRepliesUnderACommentOpensThem() {
        // Sets the pinned-plus-own COMMENTS answer again, since an earlier test may have replaced
        // it.
        backend.answer(API + "feeds/101/comments", COMMENTS);
        DynamicDetailsActivity details = open();
        // The pinned comment's reply_num of 3 gives the link 共3条回复 > ("3 replies in total").
        Ui.awaitText(details, "共3条回复 >");

        Ui.tapText(details, "共3条回复 >");
        Intent replies = Ui.nextStarted(DynamicCommentDetailsActivity.class);
        // The reply screen receives the tapped comment, id 501, as its "data" extra.
        assertEquals(501L, ((DynamicCommentBean) replies.getSerializableExtra("data")).getId());
    }

    @Test
    public void repliesOfACommentAreListedAndAReplyNamesItsTarget() {
        // Reply 601 answers comment 501; reply 602 answers 601 and names user 9 both in reply_user
        // and in reply.
        backend.answer(API + "feeds/101/commentslist", "{\"pinneds\": [], \"comments\": ["
                + "{\"id\": 601, \"user_id\": 9, \"comments_follow_id\": 501, \"body\": \"同意\", \"user\": {\"id\": 9, \"name\": \"小九\"}},"
                + "{\"id\": 602, \"user_id\": 10, \"comments_follow_id\": 601, \"reply_user\": 9, \"body\": \"我也是\", "
                + "\"user\": {\"id\": 10, \"name\": \"小十\"}, \"reply\": {\"id\": 9, \"name\": \"小九\"}}]}");
        backend.answer(API + "feeds/101/comments", "{\"comment\": {\"id\": 778}}");
        // The parent comment carries commentable_id 101 and reply_num 2 itself, so the reply
        // screen is started without the detail screen.
        DynamicCommentBean parent = new Gson().fromJson("{\"id\": 501, \"user_id\": 8, \"commentable_id\": 101, \"reply_num\": 2, "
                + "\"body\": \"置顶的评论\", \"user\": {\"id\": 8, \"name\": \"小八\"}}", DynamicCommentBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicCommentDetailsActivity.class).putExtra("data", parent);
        DynamicCommentDetailsActivity replies = Robolectric.buildActivity(DynamicCommentDetailsActivity.class, intent).setup().get();

        // A reply to a reply reads "<user> 回复 <target>：<body>", here 小十 answering 小九 with 我也是.
        Ui.awaitText(replies, "小十 回复 小九：我也是");
        assertTrue(Ui.shows(replies, "2条回复"));
        String listRequest = backend.awaitRequest(API + "feeds/101/commentslist");
        // The reply list is asked for with the parent's id, comment_id=501.
        assertTrue(listRequest, listRequest.contains("comment_id=501"));

        Ui.tapText(replies, "同意");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("谢谢");
        Ui.click(dialog, R.id.tv_confirm);
        String request = backend.awaitRequest("body=谢谢");
        // Answering 同意 (reply 601 by user 9) sends that reply's user and id: reply_user=9 and
        // comments_follow_id=601.
        assertTrue(request, request.contains("reply_user=9") && request.contains("comments_follow_id=601"));
    }

    @Test
    public void followingTheAuthorShowsFollowedAndAFailedUnfollowIsRolledBack() {
        backend.answer(API + "user/followings/7", "{}");
        DynamicDetailsActivity details = open();
        TextView follow = details.findViewById(R.id.tv_follow_container);

        Ui.click(follow);
        assertTrue(backend.awaitRequest(API + "user/followings/7").startsWith("POST"));
        // After the follow POST succeeds the button reads 已关注 ("following").
        StubBackend.waitFor(() -> "已关注".equals(follow.getText().toString()));

        // The second click unfollows, but the answer is not JSON, so that request fails; once two
        // followings requests are recorded and the button is enabled again, it must still read
        // 已关注.
        backend.answer(API + "user/followings/7", "not json");
        Ui.click(follow);
        StubBackend.waitFor(() -> backend.requests().stream().filter(r -> r.contains("user/followings/7")).count() == 2);
        StubBackend.waitFor(() -> follow.isEnabled());
        assertEquals("已关注", follow.getText().toString());
    }

    @Test
    public void reportingNeedsAReasonThenSendsIt() {
        backend.answer(API + "feeds/101/reports", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDynamicActivity.class).putExtra("data", dynamic());
        ReportDynamicActivity report = Robolectric.buildActivity(ReportDynamicActivity.class, intent).setup().get();
        // The report title is built from the author's name in the dynamic.
        assertEquals("举报 作者阿七 的动态", Ui.text(report, R.id.tv_title));

        Ui.click(report, R.id.tv_report);
        // Reporting with an empty reason shows the qingshurujutiyuanyin string as a toast.
        assertTrue(ShadowToast.showedToast(report.getString(R.string.qingshurujutiyuanyin)));
        Ui.idle(300);
        // After idling, no request to any reports path has been made.
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("reports")));

        EditText input = ((UserInfoInroduceInputView) report.findViewById(R.id.et_report_content)).getEtContent();
        input.setText("广告骚扰");
        Ui.click(report, R.id.tv_report);
        // With a reason the report request includes it; on success the toast 举报成功 ("reported")
        // shows and the screen finishes.
        assertTrue(backend.awaitRequest(API + "feeds/101/reports").contains("广告骚扰"));
        StubBackend.waitFor(() -> ShadowToast.showedToast("举报成功"));
        assertTrue(report.isFinishing());
    }
}
