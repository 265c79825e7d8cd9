/*
 * Covers the hot-topic list, one topic's feed, and the like, delete and shield actions on feed
 * rows, all against one class-wide stub backend seeded with two topics and four posts. Posts 201
 * and 203 share author 7, post 202 is the one the tests treat as the user's own, and post 204
 * carries topic-link markup in its content. Action endpoints are answered per test before the
 * screen opens. openTopic and moreOf wrap the shared steps of opening topic 3 and popping a row's
 * more menu.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradetix.android.R;
import com.dradetix.android.Scroll;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.ui.activity.social.topic.TopicDetailsActivity;
import com.dradetix.android.ui.activity.social.topic.TopicListActivity;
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

/** Hot topics (#36), a topic's feed (#37) and the actions on a feed row: like (#6), delete own (#8), shield an author (#9). */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    private static final String API = "social.example/api/v2/";
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                API + "feeds/hot_talk", "[{\"id\": \"3\", \"title\": \"周末去哪儿\"}, {\"id\": \"4\", \"title\": \"读书会\"}]",
                API + "feeds/feed_list", "[{\"id\": 201, \"user_id\": 7, \"feed_content\": \"阿七的第一条\", \"like_count\": 1, "
                        + "\"user\": {\"id\": 7, \"name\": \"阿七\"}},"
                        + "{\"id\": 202, \"user_id\": 42, \"feed_content\": \"我发的动态\", \"user\": {\"id\": 42, \"name\": \"测试用户\"}},"
                        + "{\"id\": 203, \"user_id\": 7, \"feed_content\": \"阿七的第二条\", \"user\": {\"id\": 7, \"name\": \"阿七\"}},"
                        // a topic link as the editor writes it
                        + "{\"id\": 204, \"user_id\": 8, \"feed_content\": \"去看云 ※[话题][{\\\"id\\\":\\\"58\\\",\\\"content\\\":\\\"山顶看云\\\"}]#山顶看云# ※\", "
                        + "\"user\": {\"id\": 8, \"name\": \"小八\"}}]"));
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
     * Passes topic 3 the way the list would, as a TalkListBean parsed from JSON in the "talk"
     * extra. It returns only once the first post is on screen, so callers can look up rows at
     * once.
     */
    private TopicDetailsActivity openTopic() {
        TalkListBean talk = new Gson().fromJson("{\"id\": \"3\", \"title\": \"周末去哪儿\"}", TalkListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailsActivity.class).putExtra("talk", talk);
        TopicDetailsActivity topic = Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().get();
        Ui.awaitText(topic, "阿七的第一条");
        return topic;
    }

    @Test
    public void hotTopicsAreRankedAndATapOpensTheTopic() {
        TopicListActivity list = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        Ui.awaitText(list, "读书会");
        String request = backend.awaitRequest(API + "feeds/hot_talk");
        assertTrue(request, request.contains("offset=0"));
        // The list labels topics by rank, so the texts 1 and 2 must appear beside the two titles.
        assertTrue(Ui.texts(list).containsAll(java.util.List.of("1", "2")));

        Ui.tapText(list, "读书会");
        Intent next = Ui.nextStarted(TopicDetailsActivity.class);
        // Tapping the second row must pass that row's own bean, id 4, and not the first topic's.
        assertEquals("4", ((TalkListBean) next.getSerializableExtra("talk")).getId());
    }

    @Test
    public void topicFeedListsItsDynamicsUnderTheTopicTitle() {
        TopicDetailsActivity topic = openTopic();
        // The title is shown wrapped in # marks, and the feed request must ask for talk 3 starting
        // at after=0.
        assertTrue(Ui.shows(topic, "#周末去哪儿#"));
        assertFalse(Ui.shows(topic, "解冻"));
        String request = backend.awaitRequest(API + "feeds/feed_list");
        assertTrue(request, request.contains("talk_id=3") && request.contains("after=0"));
    }

    @Test
    public void aTopicLinkInAPostOpensThatTopic() {
        TopicDetailsActivity topic = openTopic();
        Ui.awaitScrolledText(topic, "#山顶看云#");
        // Once the markup is rendered, the post text is a Spanned. Exactly one ClickableSpan must
        // cover the topic link. Tapping it must open a topic whose id 58 and title come from the
        // JSON inside the markup.
        android.widget.TextView post = (android.widget.TextView) Ui.find(topic.getWindow().getDecorView(), "#山顶看云#");
        android.text.Spanned text = (android.text.Spanned) post.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertEquals(1, links.length);
        Tap.link(post, links[0]);

        Intent next = Ui.nextStarted(TopicDetailsActivity.class);
        TalkListBean talk = (TalkListBean) next.getSerializableExtra("talk");
        assertEquals("58", talk.getId());
        assertEquals("山顶看云", talk.getTitle());
        // Clearing the log before building the new screen makes sure the awaited feed_list request
        // comes from topic 58 and not from the earlier load of topic 3.
        backend.requests().clear();
        Robolectric.buildActivity(TopicDetailsActivity.class, next).setup();
        assertTrue(backend.awaitRequest(API + "feeds/feed_list").contains("talk_id=58"));
    }

    @Test
    public void likingARowRaisesItsCountAtOnce() {
        backend.answer(API + "feeds/201/like", "{}");
        TopicDetailsActivity topic = openTopic();
        android.view.View row = Ui.find(topic.getWindow().getDecorView(), "阿七的第一条");
        // Climbs from the post's text view to the nearest ancestor that contains the like button,
        // which is that post's row.
        while (row.findViewById(R.id.fl_like) == null) {
            row = (android.view.View) row.getParent();
        }
        Ui.click(row, R.id.fl_like);
        // Post 201 starts at like_count 1. The label reads 2 right after the click, before the
        // like request is awaited, so the count is raised on the device first.
        assertEquals("2", ((android.widget.TextView) row.findViewById(R.id.tv_like)).getText().toString());
        backend.awaitRequest(API + "feeds/201/like");
    }

    @Test
    public void deletingOwnDynamicRemovesItsRow() {
        backend.answer(API + "feeds/202/currency", "{}");
        TopicDetailsActivity topic = openTopic();
        // The delete button lives in the popup opened by moreOf, so it is found through
        // clickInWindows and not through the activity.
        moreOf(topic, "我发的动态");
        Ui.clickInWindows(R.id.cb_delete);

        backend.awaitRequest(API + "feeds/202/currency");
        // Success shows as both the toast and the row leaving the list.
        StubBackend.waitFor(() -> ShadowToast.showedToast("删除成功"));
        StubBackend.waitFor(() -> !Ui.shows(topic, "我发的动态"));
    }

    @Test
    public void shieldingAnAuthorRemovesAllTheirRows() {
        backend.answer(API + "user/black/7", "{}");
        TopicDetailsActivity topic = openTopic();
        moreOf(topic, "阿七的第二条");
        Ui.clickInWindows(R.id.cb_shield);

        backend.awaitRequest(API + "user/black/7");
        // Two posts share author 7 and only one was acted on, yet the scroll below checks that no
        // text of that author is left.
        StubBackend.waitFor(() -> !Ui.shows(topic, "阿七的第二条"));
        // scrolling through the whole feed shows the other authors' rows and no row of 阿七's
        java.util.Set<String> seen = new java.util.HashSet<>();
        // Scrolls until the other two authors' rows have both been seen, gathering every visible
        // text on the way, so rows off screen are checked too.
        Scroll.until(topic.getWindow().getDecorView(), () -> {
            seen.addAll(Ui.texts(topic));
            return seen.contains("小八") && seen.contains("我发的动态");
        });
        assertFalse(seen.toString(), seen.stream().anyMatch(t -> t.contains("阿七")));
    }

    /**
     * Scrolls the post into view, climbs to its row through the more icon, taps the icon and lets
     * the menu show.
     */
    private static void moreOf(TopicDetailsActivity topic, String text) {
        Ui.awaitScrolledText(topic, text);
        android.view.View row = Ui.find(topic.getWindow().getDecorView(), text);
        while (row.findViewById(R.id.iv_more) == null) {
            row = (android.view.View) row.getParent();
        }
        Ui.click(row, R.id.iv_more);
        StubBackend.waitFor(() -> true);
    }
}
