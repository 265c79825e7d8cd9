/*
 * Drives the type search screen under Robolectric against a stub backend that answers the feeds
 * path with one ordinary post and one pinned post. Each test logs in again and clears the recorded
 * requests, so request checks only see that test's traffic. The first test types a keyword and
 * lets the pause pass. It then checks the query and both results, and reopens the screen to find
 * the keyword kept in history. The second test checks that an empty search is refused on the
 * device without any request.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui.activity.search.SearchTypeActivity;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;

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

import java.time.Duration;
import java.util.Map;

/** Searching one type with history (#66). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static final String API = "social.example/api/v2/";
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the whole class and shared by both tests, which is why setUp clears its
        // request log before each one.
        backend = StubBackend.with(Map.of(
                API + "feeds", "{\"feeds\": [{\"id\": 401, \"user_id\": 7, \"feed_content\": \"周末一起跑步\", "
                        + "\"user\": {\"id\": 7, \"name\": \"阿七\"}}], \"pinned\": [{\"id\": 402, \"user_id\": 8, "
                        + "\"feed_content\": \"跑步装备推荐\", \"user\": {\"id\": 8, \"name\": \"小八\"}}]}"));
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
     * Builds the screen through its full lifecycle with the search type in the "type" extra. Both
     * tests pass 1, which the first test expects to see sent back as feed_type=1.
     */
    private static SearchTypeActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTypeActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(SearchTypeActivity.class, intent).setup().get();
    }

    @Test
    public void typingAKeywordSearchesMomentsAfterAPauseAndKeepsItInHistory() {
        SearchTypeActivity search = open(1);
        ((EditText) search.findViewById(R.id.et_search)).setText("跑步");
        // Advances the main looper clock by 700 ms so the delayed search triggered by typing can
        // fire before the request is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        // The trailing space keeps the match on the feeds path itself and not on longer paths such
        // as feeds/…. The assertion then checks the keyword, the type, the first-page offset, and
        // that no limit=1, appears.
        String request = backend.awaitRequest(API + "feeds ");
        assertTrue(request, request.contains("search=跑步") && request.contains("feed_type=1")
                && request.contains("offset=0") && !request.contains("limit=1,"));
        // The pinned post and the ordinary post must both be reached by scrolling, and tapping one
        // must open its details screen.
        Ui.awaitScrolledText(search, "跑步装备推荐");
        Ui.awaitScrolledText(search, "周末一起跑步");
        Ui.tapText(search, "周末一起跑步");
        Ui.nextStarted(DynamicDetailsActivity.class);

        ((EditText) search.findViewById(R.id.et_search)).setText("");
        StubBackend.waitFor(() -> Ui.shows(search, "跑步"));
        SearchTypeActivity again = open(1);
        assertTrue(Ui.shows(again, "跑步"));
    }

    @Test
    public void searchingWithAnEmptyFieldIsRefusedWithoutARequest() {
        SearchTypeActivity search = open(1);
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        // The editor action alone, with nothing typed, must raise the refusal toast.
        assertTrue(ShadowToast.showedToast("请输入搜索条件"));
        // Waits 300 ms of wall-clock time so a late request would have time to show up before the
        // check that none reached the feeds path.
        Ui.idle(300);
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains(API + "feeds ")));
    }
}
