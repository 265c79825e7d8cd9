/*
 * Robolectric tests cover global search, the search-type chips, task search and the two-level
 * report menu that leads to the evidence page. The class-level backend answers the feeds and
 * feeds/talk endpoints that global search calls. The task and report tests add their own replies,
 * the task one on a separate host. Each test types or taps, then checks the requests sent, the
 * text shown, toasts and the extras of the next activity.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui.activity.report.ReportActivity;
import com.dradetix.android.ui.activity.report.ReportMenuActivity;
import com.dradetix.android.ui.activity.search.SearchActivity;
import com.dradetix.android.ui.activity.search.SearchTypeActivity;
import com.dradetix.android.ui.activity.task.search.SearchTaskActivity;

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

/** Global search (#65), task search (#67), reporting through the reason menu (#68). */
@RunWith(RobolectricTestRunner.class)
public class SearchAllTest {

    private static final String API = "social.example/api/v2/";
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // feeds replies with one feed and an empty pinned list, and feeds/talk with one topic, so
        // each search section gets one hit.
        backend = StubBackend.with(Map.of(
                API + "feeds", "{\"feeds\": [{\"id\": 401, \"user_id\": 7, \"feed_content\": \"周末一起跑步\", "
                        + "\"user\": {\"id\": 7, \"name\": \"阿七\"}}], \"pinned\": []}",
                API + "feeds/talk", "[{\"id\": \"3\", \"title\": \"跑步达人\"}]"));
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
    public void searchingEverythingShowsMomentsAndTopicsInSections() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("跑步");
        // Advancing the main looper by 700 ms lets work posted after typing run; both endpoints
        // are then expected to be queried with the same keyword.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        Ui.awaitText(search, "周末一起跑步");
        Ui.awaitScrolledText(search, "跑步达人");
        Ui.awaitScrolledText(search, "朋友圈");
        Ui.awaitScrolledText(search, "话题");
        // The trailing space matches the feeds path itself and not feeds/talk; global search is
        // expected to ask for up to 200 results starting at offset 0.
        String moments = backend.awaitRequest(API + "feeds ");
        assertTrue(moments, moments.contains("search=跑步") && moments.contains("limit=200") && moments.contains("offset=0"));
        assertTrue(backend.awaitRequest(API + "feeds/talk").contains("title=跑步"));
    }

    @Test
    public void aTargetChipOpensTheSearchOfThatType() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Ui.click(search, R.id.tv_topic);
        // Each chip starts SearchTypeActivity with its own "type": 3 for topics and 1 for moments,
        // so the default 0 would show that no type was passed.
        assertEquals(3, Ui.nextStarted(SearchTypeActivity.class).getIntExtra("type", 0));
        Ui.click(search, R.id.tv_moments);
        assertEquals(1, Ui.nextStarted(SearchTypeActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void tasksAreSearchedByKeyword() {
        backend.answer("task-api.example/task/taskGoodlist", "{\"code\": \"200\", \"message\": \"ok\", \"data\": {\"list\": "
                + "[{\"id\": \"77\", \"title\": \"跑鞋试穿\", \"number\": 10, \"real_count\": \"4\", \"user_award_number\": \"5\"}]}}");
        SearchTaskActivity search = Robolectric.buildActivity(SearchTaskActivity.class).setup().get();
        // Searching with an empty box only toasts; with a keyword, keys and page=1 go to the task
        // host.
        Ui.click(search, R.id.tv_search);
        assertTrue(ShadowToast.showedToast("请输入搜索词"));

        ((EditText) search.findViewById(R.id.et_search)).setText("跑鞋");
        Ui.click(search, R.id.tv_search);
        String request = backend.awaitRequest("task-api.example/task/taskGoodlist");
        assertTrue(request, request.contains("keys=跑鞋") && request.contains("page=1"));
        Ui.awaitText(search, "跑鞋试穿");
    }

    @Test
    public void aReportReasonLeadsToItsSubReasonsAndTheEvidencePage() {
        backend.answer(API + "report/menu", "[{\"id\": 1, \"report_title\": \"违法违规\"}]");
        backend.answer(API + "report/menu_two", "[{\"id\": 11, \"report_title\": \"涉黄\"}]");
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), ReportMenuActivity.class).putExtra("type", 1);
        ReportMenuActivity menu = Robolectric.buildActivity(ReportMenuActivity.class, intent).setup().get();
        Ui.awaitText(menu, "违法违规");
        // The trailing space keeps this from matching the report/menu_two request; the top-level
        // menu sends the type as the JSON string "1" even though the intent carried the int 1.
        assertTrue(backend.awaitRequest(API + "report/menu ").contains("\"type\":\"1\""));

        Ui.tapText(menu, "违法违规");
        // Choosing a top-level reason reopens ReportMenuActivity with that reason's id 1 as pid,
        // and the reopened screen lists the menu_two reply.
        android.content.Intent sub = Ui.nextStarted(ReportMenuActivity.class);
        assertEquals(1, sub.getIntExtra("pid", 0));
        ReportMenuActivity subMenu = Robolectric.buildActivity(ReportMenuActivity.class, sub).setup().get();
        Ui.awaitText(subMenu, "涉黄");
        Ui.tapText(subMenu, "涉黄");
        android.content.Intent evidence = Ui.nextStarted(ReportActivity.class);
        // Choosing a sub-reason opens the evidence page with twoId 11, and that sub-reason's title
        // is expected in the reason label.
        assertEquals(11, evidence.getIntExtra("twoId", 0));

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, evidence).setup().get();
        assertEquals("举报理由：涉黄", Ui.text(report, R.id.tv_reason));
        // The evidence page checks the written reason first and the chosen images second, toasting
        // for whichever is missing.
        Ui.click(report, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("请输入原因"));
        ((EditText) report.findViewById(R.id.et_reason)).setText("传播不良内容");
        Ui.click(report, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("请先选择图片"));
    }
}
