/*
 * Robolectric tests for the task hall and the screens it links to. They cover the task list and
 * day counts, the user-rule overlay, the header menu, switching to the merchant side, registering
 * a shop, and the collected and newest lists. The class-wide backend answers the goods list, the
 * day counts and the store list from the start, and tests add further replies with backend.answer.
 * GOODS is also used by TaskShopTest, so changing it affects both classes. openHall builds the
 * hall and waits until its list view exists before any test looks inside it.
 */
package com.dradetix.android.task;

import static com.dradetix.android.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.ui.activity.certification.CertificationListActivity;
import com.dradetix.android.ui.activity.task.MineTaskActivity;
import com.dradetix.android.ui.activity.task.NewGuideActivity;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.activity.task.TaskRoomActivity;
import com.dradetix.android.ui.activity.task.follow.FollowTaskListActivity;
import com.dradetix.android.ui.activity.task.last.TaskLastActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopUploadActivity;
import com.dradetix.android.ui.fragment.task.TaskContainerFragment;
import com.dradetix.baseproject.utils.SPUtils;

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

/** The task hall (rows 1-3, 21-23): list, header links, switching to the merchant side, registering a shop. */
@RunWith(RobolectricTestRunner.class)
public class TaskRoomTest {

    /**
     * One task with number 10 and real_count 4, shown as 剩余6单 (10 minus 4). Here number is a JSON
     * number, whereas TaskDetailsTest sends it as a string.
     */
    static final String GOODS = Ui.ok("{\"list\": [{\"id\": \"77\", \"title\": \"试用口红\", \"number\": 10, \"real_count\": \"4\","
            + " \"user_award_number\": \"5\", \"type_name\": \"好评\"}]}");

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Three replies: the goods list, day counts with 3 of 10 done, and two stores with ids 1
        // and 2.
        backend = StubBackend.with(Map.of(
                "task-api.example/task/taskGoodlist", GOODS,
                "task-api.example/task/oneday", Ui.ok("{\"all_number\": 10, \"accomplish_number\": 3}"),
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

    private static TaskRoomActivity openHall() {
        TaskRoomActivity hall = Robolectric.buildActivity(TaskRoomActivity.class).setup().get();
        // Tests read the list right after this returns, so it waits until the view can be found.
        waitFor(() -> hall.findViewById(R.id.recyclerView) != null);
        return hall;
    }

    @Test
    public void theHallListsTasksWithTheDayCountsKeepsThemAndOpensATask() {
        TaskRoomActivity hall = openHall();
        backend.awaitRequest("task/taskGoodlist");
        RecyclerView list = hall.findViewById(R.id.recyclerView);
        // Position 1 is the task, because position 0 holds the header with the day counts.
        RecyclerView.ViewHolder task = Ui.item(list, 1);
        assertEquals("试用口红", Ui.text(task, R.id.tv_title));
        assertEquals("剩余6单", Ui.text(task, R.id.tv_remain));
        Ui.item(list, 0);   // back up to the header's day counts
        // 3/10 is accomplish_number over all_number from the oneday reply.
        waitFor(() -> "3/10".equals(((TextView) hall.findViewById(R.id.tv_count)).getText().toString()));
        // The loaded list is also kept under sp_task_list, so it must contain the task's title.
        assertTrue(SPUtils.getInstance().getString("sp_task_list").contains("试用口红"));

        Ui.click(Ui.item(list, 1).itemView);
        assertEquals("77", Ui.started(TaskDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void theUserRuleOverlayStaysUntilAgreed() {
        TaskRoomActivity hall = openHall();
        View agree = hall.findViewById(R.id.tv_agree);
        assertNotNull(agree);
        assertEquals("任务用户规则", ((TextView) hall.findViewById(R.id.tv_agreement_title)).getText().toString());
        Ui.click(agree);
        assertTrue(SPUtils.getInstance().getBoolean("sp_agreed_task_user_rule", false));
        // The overlay counts as gone whether its button was removed or only hidden.
        assertTrue(hall.findViewById(R.id.tv_agree) == null || !hall.findViewById(R.id.tv_agree).isShown());
    }

    @Test
    public void headerLinksOpenTheirScreens() {
        TaskRoomActivity hall = openHall();
        RecyclerView menu = hall.findViewById(R.id.rv);
        // Menu positions map to screens as checked below: 0 the latest list, 1 the collected list,
        // 2 the shop, 6 my tasks, and 3 a not-yet-open toast.
        Ui.click(Ui.item(menu, 0).itemView);
        assertNotNull(Ui.started(TaskLastActivity.class));
        Ui.click(Ui.item(menu, 1).itemView);
        assertNotNull(Ui.started(FollowTaskListActivity.class));
        Ui.click(Ui.item(menu, 2).itemView);
        assertNotNull(Ui.started(TaskShopActivity.class));
        Ui.click(Ui.item(menu, 6).itemView);
        assertNotNull(Ui.started(MineTaskActivity.class));
        Ui.click(Ui.item(menu, 3).itemView);
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        Ui.click(hall.findViewById(R.id.iv_new_guide));
        // The guide is built from the intent the hall started; its pager must hold 5 pages and can
        // move to the last one, index 4.
        NewGuideActivity guide = Robolectric.buildActivity(NewGuideActivity.class, Ui.started(NewGuideActivity.class)).setup().get();
        androidx.viewpager.widget.ViewPager pages = guide.findViewById(R.id.vp);
        assertEquals(5, pages.getAdapter().getCount());
        pages.setCurrentItem(4);
        assertEquals(4, pages.getCurrentItem());
        Ui.click(hall.findViewById(R.id.iv_certificate));
        assertNotNull(Ui.started(CertificationListActivity.class));
    }

    /** The hall's own title bar (the screen's title bar is hidden). */
    private static View switchButton(TaskRoomActivity hall) {
        // The hall's first fragment is the container holding both the user side and the merchant
        // side.
        Fragment container = hall.getSupportFragmentManager().getFragments().get(0);
        return container.getView().findViewById(R.id.titlebar).findViewById(R.id.tv_right_text);
    }

    @Test
    public void switchingWithoutAShopOpensTheShopRegistrationAndWithAShopShowsTheMerchantSide() {
        TaskRoomActivity hall = openHall();
        // is_shop 0 means no shop is registered, so switching opens the registration screen.
        backend.answer("task-api.example/businessTask/roleSwitching", Ui.ok("{\"is_shop\": 0}"));
        Ui.click(switchButton(hall));
        backend.awaitRequest("businessTask/roleSwitching");
        waitFor(() -> Ui.started(TaskShopUploadActivity.class) != null);

        // With is_shop 1, the container adds a child fragment under the tag shop and shows it
        // instead of the user one.
        backend.answer("task-api.example/businessTask/roleSwitching", Ui.ok("{\"is_shop\": 1}"));
        Ui.click(switchButton(hall));
        TaskContainerFragment container = (TaskContainerFragment) hall.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> container.getChildFragmentManager().findFragmentByTag("shop") != null);
        // The idle after the shop fragment appears lets the switch settle before visibility is
        // checked.
        Ui.idle(200);
        Fragment shop = container.getChildFragmentManager().findFragmentByTag("shop");
        Fragment user = container.getChildFragmentManager().findFragmentByTag(TaskContainerFragment.FRAGMENT_TAG_USER);
        assertTrue(shop.isVisible());
        assertFalse(user.isVisible());
    }

    @Test
    public void registeringAShopSendsThePickedPlatformAndTheForm() {
        backend.answer("task-api.example/businessTask/storesAdd", Ui.ok("null").replace("\"ok\"", "\"提交成功\""));
        TaskShopUploadActivity upload = Robolectric.buildActivity(TaskShopUploadActivity.class).setup().get();
        // The first store from businessTask/stores, 淘宝, is preselected once the store list
        // arrives.
        waitFor(() -> "淘宝".equals(((TextView) upload.findViewById(R.id.tv_platform)).getText().toString()));
        Ui.click(upload.findViewById(R.id.tv_confirm));
        // Confirming with empty fields gives a toast, and the check after the idle shows that
        // nothing was sent.
        assertEquals("请填写完整的信息", ShadowToast.getTextOfLatestToast());
        Ui.idle(200);
        assertFalse(Ui.sent(backend, "storesAdd"));

        Ui.click(upload.findViewById(R.id.tv_platform));
        Dialog picker = Ui.awaitDialog(R.id.ll_action_container);
        LinearLayout options = picker.findViewById(R.id.ll_action_container);
        // Child 2 of the option container picks 京东, whose store id 2 is later sent as
        // platform_type 2.
        Ui.click(options.getChildAt(2));
        assertEquals("京东", ((TextView) upload.findViewById(R.id.tv_platform)).getText().toString());
        ((EditText) upload.findViewById(R.id.et_name)).setText("口红店");
        ((EditText) upload.findViewById(R.id.et_type)).setText("美妆");
        ((EditText) upload.findViewById(R.id.et_link)).setText("http://shop.example/1");
        Ui.click(upload.findViewById(R.id.tv_confirm));
        String request = backend.awaitRequest("businessTask/storesAdd");
        // The form fields map to request keys: et_name to name, et_type to shop_type and et_link
        // to url.
        assertTrue(request, request.contains("\"platform_type\":\"2\"") && request.contains("\"name\":\"口红店\"")
                && request.contains("\"url\":\"http://shop.example/1\"") && request.contains("\"shop_type\":\"美妆\""));
        waitFor(upload::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectedTasksShowTheRecommendationsWhenEmptyAndTheNewestListByType() {
        // An empty list with one recommendation fills the list with the recommendation and also
        // shows the empty tip.
        backend.answer("task-api.example/userTask/userCollectList", Ui.ok("{\"list\": [], \"recommend_list\": [{\"id\": \"78\", \"title\": \"推荐任务\"}]}"));
        FollowTaskListActivity follow = Robolectric.buildActivity(FollowTaskListActivity.class).setup().get();
        backend.awaitRequest("userTask/userCollectList");
        RecyclerView list = follow.findViewById(R.id.recyclerView);
        assertEquals("推荐任务", Ui.text(Ui.item(list, 0), R.id.tv_title));
        waitFor(() -> follow.findViewById(R.id.tv_empty_tip).getVisibility() == View.VISIBLE);

        backend.answer("task-api.example/task/newsGoodList", GOODS);
        TaskLastActivity last = Robolectric.buildActivity(TaskLastActivity.class).setup().get();
        String request = backend.awaitRequest("task/newsGoodList");
        // The newest list is requested with type 0 when it opens.
        assertTrue(request, request.contains("type=0"));
        RecyclerView newest = last.findViewById(R.id.recyclerView);
        Ui.click(Ui.item(newest, 0).itemView);
        assertEquals("77", Ui.started(TaskDetailsActivity.class).getStringExtra("id"));
    }
}
