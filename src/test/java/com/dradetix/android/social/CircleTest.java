/*
 * Opens AllCircleContainerActivity under Robolectric against a stub backend and checks category
 * tabs, the first category's circles and joining one. The backend is seeded with circle 61 under
 * category 5; setUp logs in and clears recorded requests, and tearDown waits and logs out. A
 * second test makes the category load fail and expects a toast and the page to finish.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertTrue;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui.activity.circle.AllCircleContainerActivity;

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

/** All circles by category (#59) and joining one (#60). */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    private static final String API = "social.example/api/v2/";
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Only category 5's groups are seeded, because the first tab is the one loaded on open.
        backend = StubBackend.with(Map.of(
                API + "plus-group/categories/5/groups", "[{\"id\": 61, \"name\": \"跑步社区\", \"mode\": \"public\", \"audit\": 1, "
                        + "\"users_count\": 9, \"posts_count\": 4}]"));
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
    public void categoriesBecomeTabsAndJoiningAPublicCircleAddsAMember() {
        // Both category names become tabs; the groups of id 5, the first, are requested with
        // offset=0.
        backend.answer(API + "plus-group/categories", "[{\"id\": 5, \"name\": \"运动\"}, {\"id\": 6, \"name\": \"读书\"}]");
        // The join call gets an empty object, after which the member count must go from 9 to 10.
        backend.answer(API + "plus-group/currency-groups/61", "{}");
        AllCircleContainerActivity all = Robolectric.buildActivity(AllCircleContainerActivity.class).setup().get();

        Ui.awaitText(all, "跑步社区");
        assertTrue(Ui.shows(all, "读书"));
        assertTrue(Ui.shows(all, "成员 9"));
        String request = backend.awaitRequest(API + "plus-group/categories/5/groups");
        assertTrue(request, request.contains("offset=0"));

        // Parents are walked up from the circle's name until one contains the subscribe button;
        // that ancestor is the circle's row.
        android.view.View row = Ui.find(all.getWindow().getDecorView(), "跑步社区");
        while (row.findViewById(R.id.tv_circle_subscrib_frame) == null) {
            row = (android.view.View) row.getParent();
        }
        Ui.click(row, R.id.tv_circle_subscrib_frame);
        backend.awaitRequest(API + "plus-group/currency-groups/61");
        Ui.awaitText(all, "成员 10");
    }

    @Test
    public void aFailedCategoryLoadSaysSoAndCloses() {
        // An unparsable category body must toast 获取社区分类失败 and close the page.
        backend.answer(API + "plus-group/categories", "not json");
        AllCircleContainerActivity all = Robolectric.buildActivity(AllCircleContainerActivity.class).setup().get();

        StubBackend.waitFor(() -> ShadowToast.showedToast("获取社区分类失败"));
        assertTrue(all.isFinishing());
    }
}
