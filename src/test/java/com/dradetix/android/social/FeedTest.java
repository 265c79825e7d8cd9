/*
 * Exercises the friend-circle feed fragment and the social container's recommend, follow and
 * same-city tabs and hot-topic popup. Each is hosted in a plain activity through Host.show,
 * against a StubBackend whose feeds path answers one row by default. Tests swap the feeds answer
 * for rows built by feeds(), so each tab's list shows a text unique to it. They then check the
 * query parameters (type, feed_type, offset, after, limit) on the recorded requests and the
 * screens each tap starts.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.ui.activity.social.topic.TopicDetailsActivity;
import com.dradetix.android.ui.activity.social.topic.TopicListActivity;
import com.dradetix.android.ui.activity.user.RecentVisitUserListActivity;
import com.dradetix.android.ui.fragment.dynamic.FriendCircleDynamicFragment;
import com.dradetix.android.ui.fragment.dynamic.social.SocialContainerFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Friend-circle feed (#1), the social container's tabs (#2–#4) and its hot-topic popup (#5). */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    private static final String API = "social.example/api/v2/";
    private static StubBackend backend;

    /**
     * Builds a feeds answer with one row per text, by user 7 (阿七) and with ids counting up from
     * 800; ("a", "b") gives {"feeds": [{"id": 800, …}, {"id": 801, …}]}, with commas only between
     * rows, and no texts gives {"feeds": []}.
     */
    static String feeds(String... contents) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\": ").append(800 + i).append(", \"user_id\": 7, \"feed_content\": \"")
                    .append(contents[i]).append("\", \"user\": {\"id\": 7, \"name\": \"阿七\"}}");
        }
        return "{\"feeds\": [" + rows + "]}";
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(API + "feeds", feeds("朋友圈第一条")));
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
    public void friendCircleFeedLoadsAndKeepsTheFirstPageForNextTime() {
        AppCompatActivity host = Host.show(new FriendCircleDynamicFragment());
        Ui.awaitText(host, "朋友圈第一条");
        // The trailing space limits the match to the feeds path itself, not longer paths such as
        // feeds/recentVisit; the first page is asked for with feed_type=1 and after=0.
        String request = backend.awaitRequest(API + "feeds ");
        assertTrue(request, request.contains("feed_type=1") && request.contains("after=0"));

        // With the feeds answer broken, a second fragment must still show 朋友圈第一条, the page kept
        // from the first load.
        backend.answer(API + "feeds", "not json");
        AppCompatActivity again = Host.show(new FriendCircleDynamicFragment());
        assertTrue(Ui.shows(again, "朋友圈第一条"));
    }

    @Test
    public void recommendTabShowsTheHotGridFromTheFirstOffset() {
        backend.answer(API + "feeds", feeds("推荐的动态"));
        AppCompatActivity host = Host.show(new SocialContainerFragment());

        Ui.awaitText(host, "推荐的动态");
        String request = backend.awaitRequest("type=hot");
        // The recommend tab loads type=hot from offset 0 with feed_type=2.
        assertTrue(request, request.contains("offset=0") && request.contains("feed_type=2"));
    }

    @Test
    public void followTabShowsRecentVisitorsWithAMoreEntry() {
        backend.answer(API + "feeds", feeds("关注的人的动态"));
        backend.answer(API + "feeds/recentVisit", "[{\"id\": 1, \"user_id\": 9, \"user\": {\"id\": 9, \"user_id\": 9, \"name\": \"来访小九\"}}]");
        AppCompatActivity host = Host.show(new SocialContainerFragment());
        // Switching to the 关注 (follow) tab loads type=follow and the recent visitors.
        Ui.tapText(host, "关注");

        Ui.awaitText(host, "关注的人的动态");
        backend.awaitRequest("type=follow");
        // Recent visitors are asked for with limit=6, and 查看更多 ("see more") opens the full visitor
        // list.
        assertTrue(backend.awaitRequest(API + "feeds/recentVisit").contains("limit=6"));
        Ui.awaitText(host, "来访小九");
        Ui.tapText(host, "查看更多");
        Ui.nextStarted(RecentVisitUserListActivity.class);
    }

    @Test
    public void sameCityTabAsksForTheCityList() {
        backend.answer(API + "feeds", feeds("同城的动态"));
        AppCompatActivity host = Host.show(new SocialContainerFragment());
        Ui.tapText(host, "同城");

        Ui.awaitText(host, "同城的动态");
        // The 同城 (same city) tab asks for type=city.
        backend.awaitRequest("type=city");
    }

    @Test
    public void hotTopicPopupShowsThreeTopicsThatOpenTheirFeedOrTheRanking() {
        backend.answer(API + "feeds/hot_talk", "[{\"id\": \"1\", \"title\": \"跑步\"}, {\"id\": \"2\", \"title\": \"读书\"}, "
                + "{\"id\": \"3\", \"title\": \"美食\"}]");
        AppCompatActivity host = Host.show(new SocialContainerFragment());
        Ui.click(host, R.id.tv_open_topic);

        // The popup is its own window, so its topics, each shown as #title#, are looked for across
        // all windows.
        StubBackend.waitFor(() -> Ui.windows().stream().anyMatch(w -> Ui.find(w, "#读书#") != null));
        String request = backend.awaitRequest(API + "feeds/hot_talk");
        // Hot topics are fetched from offset 0 with limit=3; a tapped topic starts its feed with
        // the TalkListBean as the "talk" extra, and tv_topic_more opens the ranking list.
        assertTrue(request, request.contains("offset=0") && request.contains("limit=3"));
        Ui.tapInWindows("#读书#");
        TalkListBean talk = (TalkListBean) Ui.nextStarted(TopicDetailsActivity.class).getSerializableExtra("talk");
        assertEquals("读书", talk.getTitle());
        Ui.clickInWindows(R.id.tv_topic_more);
        Ui.nextStarted(TopicListActivity.class);
    }

    @Test
    public void withFewerThanThreeHotTopicsThePopupHidesTheEmptySlotAndMore() {
        backend.answer(API + "feeds/hot_talk", "[{\"id\": \"1\", \"title\": \"跑步\"}, {\"id\": \"2\", \"title\": \"读书\"}]");
        AppCompatActivity host = Host.show(new SocialContainerFragment());
        Ui.click(host, R.id.tv_open_topic);

        StubBackend.waitFor(() -> Ui.windows().stream().anyMatch(w -> Ui.find(w, "#读书#") != null));
        // The popup is taken as the last window that holds a tv_topic3 view; reduce keeps the last
        // match.
        android.view.View popup = Ui.windows().stream().filter(w -> w.findViewById(R.id.tv_topic3) != null).reduce((a, b) -> b).orElseThrow();
        // With two topics, the empty third slot and the more link are INVISIBLE, not GONE, so they
        // keep their place in the layout.
        assertEquals(android.view.View.INVISIBLE, popup.findViewById(R.id.tv_topic3).getVisibility());
        assertEquals(android.view.View.INVISIBLE, popup.findViewById(R.id.tv_topic_more).getVisibility());
    }
}
