/*
 * Robolectric tests for the e-commerce task screens: the platform-and-sort list with its free and
 * try-out teasers, the list for one of those two types, and keyword search. The class-wide backend
 * answers the goods list with TaskRoomTest.GOODS and both teaser lists with ZERO, a single task
 * with id 80. It also answers the store list with two stores. Each test builds its screen directly
 * and checks the requests it sends and the activities it starts.
 */
package com.dradetix.android.task;

import static com.dradetix.android.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.ui.activity.task.MineTaskActivity;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.activity.task.search.SearchTaskActivity;
import com.dradetix.android.ui.activity.task.shop.TaskListForDsTypeActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopActivity;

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

/** E-commerce tasks (rows 5-7): by platform and sort, the 0元购 / 试体验 lists, keyword search. */
@RunWith(RobolectricTestRunner.class)
public class TaskShopTest {

    /**
     * A single task with id 80 and goods_price 0, used as the reply for both teaser lists.
     */
    private static final String ZERO = Ui.ok("{\"list\": [{\"id\": \"80\", \"title\": \"零元口红\", \"goods_price\": \"0\"}]}");

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                "task-api.example/task/taskGoodlist", TaskRoomTest.GOODS,
                "task-api.example/task/zeroGoodList", ZERO,
                "task-api.example/task/experienceGoodList", ZERO,
                "task-api.example/businessTask/stores", Ui.ok("[{\"id\": \"1\", \"name\": \"淘宝\"}, {\"id\": \"2\", \"name\": \"京东\"}]")));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        Ui.begin(backend);
    }

    @After
    public void tearDown() {
        Ui.reset();
    }

    @Test
    public void platformTabsStartWithAllAndTheDefaultSortShowsTeasersAndTasks() {
        TaskShopActivity shop = Robolectric.buildActivity(TaskShopActivity.class).setup().get();
        backend.awaitRequest("businessTask/stores");
        String request = backend.awaitRequest("task/taskGoodlist");
        // The first load uses sort 0 and an empty platform filter, sent as platform_type=, for the
        // all-platforms tab.
        assertTrue(request, request.contains("sort=0") && request.contains("platform_type=,"));
        // Both teaser lists must be requested as well; the zero-price one fills tv_01.
        backend.awaitRequest("task/zeroGoodList");
        backend.awaitRequest("task/experienceGoodList");
        waitFor(() -> shop.findViewById(R.id.recyclerView) != null);
        RecyclerView list = shop.findViewById(R.id.recyclerView);
        // The teaser text is looked up from the root view, so it is found wherever the list places
        // it.
        waitFor(() -> "零元口红".equals(((TextView) list.getRootView().findViewById(R.id.tv_01)).getText().toString()));
        // Position 1 holds the single GOODS task, id 77.
        Ui.click(Ui.item(list, 1).itemView);
        assertEquals("77", Ui.started(TaskDetailsActivity.class).getStringExtra("id"));

        Ui.click(list.getRootView().findViewById(R.id.ll_0));
        Intent zero = Ui.started(TaskListForDsTypeActivity.class);
        // ll_0 opens the type list with type 0, while the try-out test below opens it with type 1.
        assertEquals(0, zero.getIntExtra("type", -1));
        Ui.click(shop.findViewById(R.id.iv_more));
        assertNotNull(Ui.started(MineTaskActivity.class));
        Ui.click(shop.findViewById(R.id.tv_search));
        assertNotNull(Ui.started(SearchTaskActivity.class));
    }

    @Test
    public void theTryOutListPagesItsOwnTasks() {
        // type 1 selects the try-out list, which must request experienceGoodList starting at page
        // 1 and must not request zeroGoodList.
        Intent intent = new Intent().putExtra("type", 1);
        TaskListForDsTypeActivity tryOut = Robolectric.buildActivity(TaskListForDsTypeActivity.class, intent).setup().get();
        String request = backend.awaitRequest("task/experienceGoodList");
        assertTrue(request, request.contains("page=1"));
        RecyclerView list = tryOut.findViewById(R.id.recyclerView);
        Ui.click(Ui.item(list, 0).itemView);
        assertEquals("80", Ui.started(TaskDetailsActivity.class).getStringExtra("id"));
        assertFalse(Ui.sent(backend, "zeroGoodList"));
    }

    @Test
    public void searchingSendsTheKeywordAndAnEmptyKeywordIsRefused() {
        SearchTaskActivity search = Robolectric.buildActivity(SearchTaskActivity.class).setup().get();
        Ui.click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索词", ShadowToast.getTextOfLatestToast());
        Ui.idle(200);
        // The idle comes first so that a request sent by mistake would already be recorded.
        assertFalse(Ui.sent(backend, "taskGoodlist"));

        ((EditText) search.findViewById(R.id.et_search)).setText(" 口红 ");
        Ui.click(search.findViewById(R.id.tv_search));
        assertTrue(backend.awaitRequest("task/taskGoodlist").contains("keys=口红"));
        ((EditText) search.findViewById(R.id.et_search)).setText("面膜");
        Ui.click(search.findViewById(R.id.tv_search));
        // Polling for the new keyword means the earlier 口红 request cannot satisfy this wait.
        waitFor(() -> Ui.sent(backend, "keys=面膜"));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The list shows the GOODS task, because the backend answers every taskGoodlist request
        // with it.
        assertEquals("试用口红", Ui.text(Ui.item(list, 0), R.id.tv_title));
    }
}
