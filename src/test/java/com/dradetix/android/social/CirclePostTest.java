/*
 * Drives the circle screens under Robolectric against a stub backend that serves JSON for circle
 * 61, its posts, comments and users. The backend starts with circle 61 joined and one post; tests
 * override answers as needed, and when a test leaves a changed answer that later tests rely on, it
 * restores it. setUp logs in and clears the recorded requests, so each test's awaitRequest calls
 * see only the requests the test itself caused. Activities are built directly, and navigation is
 * checked through the intent each tap starts.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.ui.activity.circle.CircleDetailsActivity;
import com.dradetix.android.ui.activity.circle.CirclePostDetailsActivity;
import com.dradetix.android.ui.activity.circle.JoinedCircleListActivity;
import com.dradetix.android.ui.activity.markdown.PublishPostActivity;
import com.dradetix.android.ui.fragment.circle.CircleFragment;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Circle home (#58), a circle's page (#61), a post and its comments (#62), publishing a post (#63) in a joined circle (#64). */
@RunWith(RobolectricTestRunner.class)
public class CirclePostTest {

    private static final String API = "social.example/api/v2/";
    /**
     * CIRCLE is left without its closing brace: callers finish it with "}" for a circle the user
     * has not joined, or through JOINED, which adds the joined field and the brace.
     */
    static final String CIRCLE = "{\"id\": 61, \"name\": \"跑步社区\", \"mode\": \"public\", \"users_count\": 9, \"posts_count\": 4, "
            + "\"summary\": \"一起跑步\", \"permissions\": \"member,administrator,founder\", "
            + "\"founder\": {\"user_id\": 7, \"user\": {\"id\": 7, \"name\": \"社长阿七\"}}";
    /**
     * The joined member has role member, audit 1 and disabled 0; with the full permissions string
     * this member may publish.
     */
    static final String JOINED = CIRCLE + ", \"joined\": {\"user_id\": 42, \"group_id\": 61, \"role\": \"member\", \"audit\": 1, \"disabled\": 0}}";
    /**
     * comments_count 1 is what the post page shows before any comment request returns.
     */
    static final String POST = "{\"id\": 91, \"group_id\": 61, \"user_id\": 7, \"title\": \"第一次十公里\", \"summary\": \"跑完了\", "
            + "\"body\": \"<p>跑完了</p>\", \"comments_count\": 1, \"user\": {\"id\": 7, \"name\": \"社长阿七\"}}";
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Map.of throws on duplicate keys, so each URL appears only once here.
        backend = StubBackend.with(Map.of(
                API + "plus-group/groups/61", JOINED,
                API + "plus-group/groups/61/posts", "{\"pinneds\": [], \"posts\": [" + POST + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        TestSession.login(backend);
        // Clearing after login leaves only this test's own requests to be found.
        backend.requests().clear();
    }

    @After
    public void tearDown() {
        // waitFor is given a condition that is already true before logging out.
        StubBackend.waitFor(() -> true);
        TestSession.logout();
    }

    /**
     * The circle id goes in as a long extra; waiting for the post title means both the circle and
     * its post list have loaded.
     */
    private static CircleDetailsActivity openCircle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailsActivity.class).putExtra("circleId", 61L);
        CircleDetailsActivity circle = Robolectric.buildActivity(CircleDetailsActivity.class, intent).setup().get();
        Ui.awaitText(circle, "第一次十公里");
        return circle;
    }

    @Test
    public void circleHomeShowsMyCirclesAboveTheRecommendedOnes() {
        backend.answer(API + "plus-group/user-groups", "[{\"id\": 61, \"name\": \"跑步社区\", \"posts_count\": 4}]");
        backend.answer(API + "plus-group/recommend/groups", "[{\"id\": 62, \"name\": \"读书社区\", \"mode\": \"public\", \"users_count\": 3}]");
        AppCompatActivity host = Host.show(new CircleFragment());

        Ui.awaitText(host, "读书社区");
        assertTrue(Ui.shows(host, "帖子 4"));
        String joined = backend.awaitRequest(API + "plus-group/user-groups");
        // The joined list is asked for with type=joined, limit=15 and offset=0, the recommended
        // one with type=random and limit=5.
        assertTrue(joined, joined.contains("type=joined") && joined.contains("limit=15") && joined.contains("offset=0"));
        String recommended = backend.awaitRequest(API + "plus-group/recommend/groups");
        assertTrue(recommended, recommended.contains("type=random") && recommended.contains("limit=5"));
        // "帖子 4" comes from posts_count 4 of the joined circle, and tapping it must open that
        // circle's page with id 61.
        Ui.tapText(host, "帖子 4");
        assertEquals(61L, Ui.nextStarted(CircleDetailsActivity.class).getLongExtra("circleId", 0));
    }

    @Test
    public void aCirclePageShowsItsHeaderAndPostsThatOpenTheirDetails() {
        CircleDetailsActivity circle = openCircle();
        assertTrue(Ui.shows(circle, "9 成员"));
        assertTrue(Ui.shows(circle, "社长阿七"));
        assertTrue(Ui.shows(circle, "一起跑步"));
        // The circle's post list is requested with type=latest_post.
        assertTrue(backend.awaitRequest(API + "plus-group/groups/61/posts").contains("type=latest_post"));

        Ui.tapText(circle, "第一次十公里");
        // The tapped post is passed whole as the Serializable extra post, so its id 91 can be read
        // back.
        CirclePostListBean post = (CirclePostListBean) Ui.nextStarted(CirclePostDetailsActivity.class).getSerializableExtra("post");
        assertEquals(91L, (long) post.getId());
    }

    @Test
    public void onlyAMemberWithTheRightRoleMayStartAPost() {
        // Without the joined field the user is not a member, so tapping publish only toasts.
        backend.answer(API + "plus-group/groups/61", CIRCLE + "}");
        CircleDetailsActivity circle = openCircle();
        Ui.click(circle, R.id.iv_publish);
        assertTrue(ShadowToast.showedToast("需要先加入才可发帖"));

        // Permissions cut to founder while the joined role is member, so a plain member is
        // refused.
        backend.answer(API + "plus-group/groups/61", JOINED.replace("member,administrator,founder", "founder"));
        CircleDetailsActivity founderOnly = openCircle();
        Ui.click(founderOnly, R.id.iv_publish);
        assertTrue(ShadowToast.showedToast("仅社主可以发帖"));

        // The full permissions restore publishing, and the circle handed to PublishPostActivity
        // must be 跑步社区; the page is reopened each time because the answer is read when the circle
        // loads.
        backend.answer(API + "plus-group/groups/61", JOINED);
        CircleDetailsActivity member = openCircle();
        Ui.click(member, R.id.iv_publish);
        CircleInfo target = (CircleInfo) Ui.nextStarted(PublishPostActivity.class).getSerializableExtra("circle");
        assertEquals("跑步社区", target.getName());
    }

    @Test
    public void aPostShowsItsCommentCountAndComments() {
        backend.answer(API + "plus-group/groups/61/posts/91", POST);
        backend.answer(API + "plus-group/group-posts/91/comments", "{\"pinneds\": [], \"comments\": [{\"id\": 1, \"user_id\": 8, "
                + "\"content\": \"厉害\", \"created_at\": \"2024-01-02 10:00:00\"}]}");
        // The comment carries only user_id 8, so the name 小八 must come from this users lookup.
        backend.answer(API + "users", "[{\"id\": 8, \"user_id\": 8, \"name\": \"小八\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CirclePostDetailsActivity.class)
                .putExtra("post", new Gson().fromJson(POST, CirclePostListBean.class));
        CirclePostDetailsActivity post = Robolectric.buildActivity(CirclePostDetailsActivity.class, intent).setup().get();

        // Asserted without waiting: the count comes from the bean in the intent, not from the
        // comment request.
        assertEquals("共1条评论", Ui.text(post, R.id.tv_comment_count));
        backend.awaitRequest(API + "plus-group/groups/61/posts/91");
        Ui.awaitText(post, "厉害");
        Ui.awaitText(post, "小八");
        assertTrue(backend.awaitRequest(API + "users ").contains("8"));
    }

    @Test
    public void aPostIsWrittenInAJoinedCircleChosenFromTheList() {
        backend.answer(API + "plus-group/user-groups", "[{\"id\": 61, \"name\": \"跑步社区\", \"posts_count\": 4}]");
        PublishPostActivity publish = Robolectric.buildActivity(PublishPostActivity.class).setup().get();
        Ui.click(publish, R.id.tv_circle);
        // Tapping the circle field starts JoinedCircleListActivity for a result.
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(JoinedCircleListActivity.class.getName(), pick.getComponent().getClassName());

        JoinedCircleListActivity joined = Robolectric.buildActivity(JoinedCircleListActivity.class, pick).setup().get();
        Ui.awaitText(joined, "跑步社区");
        assertTrue(backend.awaitRequest(API + "plus-group/user-groups").contains("type=joined"));
        Ui.tapText(joined, "跑步社区");
        // Picking a circle must finish the list.
        assertTrue(joined.isFinishing());
        // The list's result is handed back to the publish page by hand, since the two activities
        // were built separately.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(joined).getResultIntent());
        assertEquals("跑步社区", Ui.text(publish, R.id.tv_circle));
    }

    @Test
    public void aCircleThatFailsToLoadClosesItsPage() {
        // An unparsable circle body must make the page finish.
        backend.answer(API + "plus-group/groups/61", "not json");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailsActivity.class).putExtra("circleId", 61L);
        CircleDetailsActivity circle = Robolectric.buildActivity(CircleDetailsActivity.class, intent).setup().get();
        StubBackend.waitFor(circle::isFinishing);
        // The joined answer is put back for later tests in this class.
        backend.answer(API + "plus-group/groups/61", JOINED);
    }

    @Test
    public void aPinnedCommentComesFirstAndIsNotRepeated() {
        backend.answer(API + "plus-group/groups/61/posts/91", POST);
        // Comment 2 is both pinned and in the normal list; the page must show it once, ahead of
        // 厉害.
        backend.answer(API + "plus-group/group-posts/91/comments", "{\"pinneds\": [{\"id\": 2, \"user_id\": 9, \"content\": \"置顶说明\"}], "
                + "\"comments\": [{\"id\": 1, \"user_id\": 8, \"content\": \"厉害\"}, {\"id\": 2, \"user_id\": 9, \"content\": \"置顶说明\"}]}");
        backend.answer(API + "users", "[{\"id\": 8, \"user_id\": 8, \"name\": \"小八\"}, {\"id\": 9, \"user_id\": 9, \"name\": \"小九\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CirclePostDetailsActivity.class)
                .putExtra("post", new Gson().fromJson(POST, CirclePostListBean.class));
        CirclePostDetailsActivity post = Robolectric.buildActivity(CirclePostDetailsActivity.class, intent).setup().get();

        Ui.awaitText(post, "厉害");
        java.util.List<String> texts = Ui.texts(post);
        assertEquals(1, texts.stream().filter("置顶说明"::equals).count());
        // Order is taken from the positions of the texts in the list Ui.texts returns.
        assertTrue(texts.indexOf("置顶说明") < texts.indexOf("厉害"));
    }
}
