/*
 * Tests the merchant side of the task hall against a stub backend. It covers the list of published
 * tasks and their action buttons; taking a task offline, online or out of review; the details
 * screen; the list of orders taken, with each taker's actions; rejecting and accepting a taker's
 * work; the proof picture grid; and editing a task. The merchantSide helper switches the hall to
 * the merchant role and returns the list. The card, taker and editable helpers build the JSON
 * records the replies are made from. Before each test, three agreement flags are stored as true,
 * and Ui.reset runs after it.
 */
package com.dradetix.android.task;

import static com.dradetix.android.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.task.TaskBusinessDetailsActivity;
import com.dradetix.android.ui.activity.task.TaskRoomActivity;
import com.dradetix.android.ui.activity.task.shop.PayTaskOrderActivity;
import com.dradetix.android.ui.activity.task.shop.PublishTaskActivity;
import com.dradetix.android.ui.activity.task.shop.TaskBusinessOrderListActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopConfirmActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopRejectActivity;
import com.dradetix.android.ui.activity.task.shop.UpdateTaskActivity;
import com.dradetix.android.ui.adapter.UploadImageAdapter;
import com.dradetix.baseproject.utils.SPUtils;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The merchant side (rows 29-31, 34-37): my published tasks, online/offline, details, orders taken and settling them. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTaskTest {

    private static StubBackend backend;

    /**
     * Builds one published-task record in which only the id, order_status and pay_status vary.
     * Task 31 uses order_status 2 and task 32 uses 4, so the two cards offer different actions.
     */
    private static String card(String id, String orderStatus, String payStatus) {
        return "{\"id\": \"" + id + "\", \"title\": \"口红任务" + id + "\", \"platform_name\": \"淘宝\", \"type_name\": \"好评\","
                + " \"award_number\": \"50\", \"remain_number\": \"3\", \"manage_status\": \"1\", \"status_explain\": \"进行中\","
                + " \"pay_status\": \"" + payStatus + "\", \"pay_info\": \"余额\", \"order_status\": \"" + orderStatus + "\", \"is_dissent\": \"0\"}";
    }

    /**
     * Builds one taker record; select_pay and order_status decide the row's buttons. r1 (1, 10)
     * can be rejected or confirmed on its own screen. r2 (1, 3) is finished with a password
     * dialog. r3 (2, 2) is confirmed through a web payment page.
     */
    private static String taker(String id, String selectPay, String status) {
        return "{\"id\": \"" + id + "\", \"user_id\": \"99\", \"retailers_name\": \"买家" + id + "\", \"number\": \"1\", \"sex\": \"2\","
                + " \"status_name\": \"状态" + status + "\", \"select_pay\": \"" + selectPay + "\", \"order_status\": \"" + status + "\","
                + " \"is_dissent\": \"0\", \"out_trade_no\": \"TB" + id + "\", \"accomplishTime\": {}}";
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        // Routes shared by all tests. The myOrderList reply nests the three takers under task 31,
        // and typeDetails lists an objection tab whose value is 3.
        backend = StubBackend.with(Map.of(
                "task-api.example/businessTask/typeshop", Ui.ok("[{\"name\": \"全部\", \"value\": \"0\"}]"),
                "task-api.example/businessTask/myList", Ui.ok("[" + card("31", "2", "1") + ", " + card("32", "4", "1") + "]"),
                "task-api.example/businessTask/taskOff", Ui.ok("null"),
                "task-api.example/businessTask/taskOn", Ui.ok("null"),
                "task-api.example/businessTask/cancelAudit", Ui.ok("null"),
                "task-api.example/businessTask/typeDetails", Ui.ok("[{\"name\": \"全部\", \"value\": \"0\"}, {\"name\": \"异议\", \"value\": \"3\"}]"),
                "task-api.example/businessTask/myOrderList", Ui.ok("{\"id\": \"31\", \"shop_name\": \"口红店\", \"receiving_list\": ["
                        + taker("r1", "1", "10") + ", " + taker("r2", "1", "3") + ", " + taker("r3", "2", "2") + "]}")));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        Ui.begin(backend);
        // Each screen under test is built with these three agreement flags already stored as true.
        SPUtils.getInstance().saveBoolean("sp_agreed_task_user_rule", true);
        SPUtils.getInstance().saveBoolean("sp_agreed_task_shop_rule", true);
        SPUtils.getInstance().saveBoolean("sp_agreed_task_shop_agreement", true);
    }

    @After
    public void tearDown() {
        Ui.reset();
    }

    /** The hall switched to the merchant side; returns the list of my published tasks. */
    private static RecyclerView merchantSide() {
        // roleSwitching answers is_shop 1, so the title bar's right-hand button switches the hall
        // to the merchant side.
        backend.answer("task-api.example/businessTask/roleSwitching", Ui.ok("{\"is_shop\": 1}"));
        TaskRoomActivity hall = Robolectric.buildActivity(TaskRoomActivity.class).setup().get();
        // The hall's first fragment hosts the role switch; the merchant list lives in its child
        // fragment tagged shop.
        Fragment container = hall.getSupportFragmentManager().getFragments().get(0);
        Ui.click(container.getView().findViewById(R.id.titlebar).findViewById(R.id.tv_right_text));
        String request = backend.awaitRequest("businessTask/myList");
        // The first list request asks for type 0, the only type in the typeshop reply.
        assertTrue(request, request.contains("type=0"));
        // The shop fragment's view appears only after the switch is handled, so the lookup is
        // polled.
        waitFor(() -> container.getChildFragmentManager().findFragmentByTag("shop").getView().findViewById(R.id.recyclerView) != null);
        View shop = container.getChildFragmentManager().findFragmentByTag("shop").getView();
        RecyclerView list = shop.findViewById(R.id.recyclerView);
        // Binding position 1 makes both cards available: position 0 is task 31 and position 1 is
        // task 32.
        Ui.item(list, 1);
        return list;
    }

    /**
     * Clicks the confirm button of the dialog that the offline, cancel-review and online actions
     * open before any request.
     */
    private static void confirm() {
        Ui.click(Ui.awaitDialog(R.id.bt_confirm).findViewById(R.id.bt_confirm));
    }

    @Test
    public void myPublishedTasksShowTheirStateAndOpenDetailsEditOrPublish() {
        RecyclerView list = merchantSide();
        RecyclerView.ViewHolder first = Ui.item(list, 0);
        assertEquals("口红任务31", Ui.text(first, R.id.tv_title));
        // pay_status 1 reads as paid, followed by the formatted pay_info, 余额.
        assertEquals("已支付" + list.getContext().getString(R.string.text_format_pay_info, "余额"), Ui.text(first, R.id.tv_pay_status));
        // order_status 2 offers taking the task offline as its first action; order_status 4 offers
        // cancelling the review as its second.
        assertEquals("发布下线", Ui.text(first, R.id.tv_action1));
        assertEquals("取消审核", Ui.text(Ui.item(list, 1), R.id.tv_action2));

        Ui.click(Ui.item(list, 0).itemView);
        assertEquals("31", Ui.started(TaskBusinessDetailsActivity.class).getStringExtra("id"));
        // Task 32's first action opens the edit screen instead of a confirmation.
        Ui.click(Ui.item(list, 1).itemView.findViewById(R.id.tv_action1));
        assertNotNull(Ui.started(UpdateTaskActivity.class));
        // Tapping a card's time opens its orders list, flagged to jump to the objection tab.
        Ui.click(Ui.item(list, 0).itemView.findViewById(R.id.tv_time));
        assertTrue(Ui.started(TaskBusinessOrderListActivity.class).getBooleanExtra("jumpToDissent", false));
        // The publish button lives outside the list, so it is found from the root view.
        Ui.click(((View) list.getParent().getParent()).getRootView().findViewById(R.id.iv_publish));
        assertNotNull(Ui.started(PublishTaskActivity.class));
    }

    @Test
    public void takingATaskOfflineAndCancellingItsAuditGoToTheServer() {
        RecyclerView list = merchantSide();
        Ui.click(Ui.item(list, 0).itemView.findViewById(R.id.tv_action1));
        confirm();
        // Both actions post JSON with the task id as order_id.
        assertTrue(backend.awaitRequest("businessTask/taskOff").contains("\"order_id\":\"31\""));
        Ui.click(Ui.item(list, 1).itemView.findViewById(R.id.tv_action2));
        confirm();
        assertTrue(backend.awaitRequest("businessTask/cancelAudit").contains("\"order_id\":\"32\""));
    }

    @Test
    public void businessDetailsShowTheOrderCodeAndTakeTheTaskOnline() {
        // status_data order_status 3 makes the details screen offer taking the task online.
        // real_count 4 and number 10 show as 4/10.
        backend.answer("task-api.example/businessTask/taskGoodDetails", Ui.ok("{\"id\": \"33\", \"title\": \"口红任务33\","
                + " \"order_code\": \"OC2026\", \"number\": \"10\", \"real_count\": \"4\", \"img\": [], \"step\": [],"
                + " \"status_data\": {\"order_status\": \"3\"}}"));
        Intent intent = new Intent().putExtra("id", "33");
        TaskBusinessDetailsActivity details = Robolectric.buildActivity(TaskBusinessDetailsActivity.class, intent).setup().get();
        // The details request sends the id as a plain order_id=33 field, while taskOn below sends
        // it inside JSON.
        assertTrue(backend.awaitRequest("businessTask/taskGoodDetails").contains("order_id=33"));
        waitFor(() -> "口红任务33".equals(((TextView) details.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("订单ID：OC2026", ((TextView) details.findViewById(R.id.tv_order_no)).getText().toString());
        assertEquals("4/10", ((TextView) details.findViewById(R.id.tv_num2)).getText().toString());
        // Tapping the order number copies it and toasts the copy message.
        Ui.click(details.findViewById(R.id.tv_order_no));
        assertEquals(details.getString(R.string.text_copy_success), ShadowToast.getTextOfLatestToast());

        assertEquals("发布上线", ((TextView) details.findViewById(R.id.tv_action1)).getText().toString());
        Ui.click(details.findViewById(R.id.tv_action1));
        confirm();
        assertTrue(backend.awaitRequest("businessTask/taskOn").contains("\"order_id\":\"33\""));
        // The orders link passes the task id on as the orderId extra.
        Ui.click(details.findViewById(R.id.ll_task_order_detail));
        assertEquals("33", Ui.started(TaskBusinessOrderListActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void ordersTakenOpenOnTheObjectionTabAndEachTakerHasItsActions() {
        backend.answer("task-api.example/businessTask/accomplishOrder", Ui.ok("null"));
        // jumpToDissent makes the orders screen select the objection tab, whose value 3 comes from
        // the typeDetails reply.
        Intent intent = new Intent().putExtra("orderId", "31").putExtra("jumpToDissent", true);
        TaskBusinessOrderListActivity orders = Robolectric.buildActivity(TaskBusinessOrderListActivity.class, intent).setup().get();
        assertTrue(backend.awaitRequest("businessTask/typeDetails").contains("order_id=31"));
        String request = backend.awaitRequest("businessTask/myOrderList");
        // The first orders request is made before the tab switch; a later one with type=3 shows
        // that the switch happened.
        waitFor(() -> Ui.sent(backend, "type=3"));
        assertTrue(request, request.contains("order_id=31"));
        waitFor(() -> orders.findViewById(R.id.recyclerView) != null);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // Position 0 is task 31's group, and its nested list holds r1, r2 and r3 in reply order.
        RecyclerView takers = Ui.item(list, 0).itemView.findViewById(R.id.rv_child);

        assertEquals("驳回", Ui.text(Ui.item(takers, 0), R.id.tv_action));
        Ui.click(Ui.item(takers, 0).itemView.findViewById(R.id.tv_action));
        assertEquals("r1", Ui.started(TaskShopRejectActivity.class).getStringExtra("receiveId"));
        Ui.click(Ui.item(takers, 0).itemView.findViewById(R.id.tv_confirm));
        assertEquals("r1", Ui.started(TaskShopConfirmActivity.class).getStringExtra("receiveId"));
        // r3, with select_pay 2, is paid through a web page whose url ends with its receiving id.
        Ui.click(Ui.item(takers, 2).itemView.findViewById(R.id.tv_confirm));
        assertTrue(Ui.started(WebActivity.class).getStringExtra("url").endsWith("#/confirmPay/r3"));

        // r2 opens a password dialog. An empty password is refused with a toast, and no request is
        // sent.
        Ui.click(Ui.item(takers, 1).itemView.findViewById(R.id.tv_confirm));
        Dialog finish = Ui.awaitDialog(R.id.et_content);
        Ui.click(finish.findViewById(R.id.bt_confirm));
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        Ui.idle(200);
        assertFalse(Ui.sent(backend, "accomplishOrder"));
        ((EditText) finish.findViewById(R.id.et_content)).setText("123456");
        Ui.click(finish.findViewById(R.id.bt_confirm));
        String done = backend.awaitRequest("businessTask/accomplishOrder");
        // The finish request carries the taker's id as receiving_id and the typed text as
        // pay_password.
        assertTrue(done, done.contains("\"receiving_id\":\"r2\"") && done.contains("\"pay_password\":\"123456\""));
    }

    @Test
    public void rejectingNeedsAReasonAndAcceptingSendsTheRemark() {
        // Both submit replies carry their own messages, but only the rejection's message is
        // checked as a toast.
        backend.answer("task-api.example/businessTask/rejectReceivingSubmit", Ui.ok("null").replace("\"ok\"", "\"已驳回\""));
        backend.answer("task-api.example/businessTask/confirmOrderSubmit", Ui.ok("null").replace("\"ok\"", "\"已确认\""));
        Intent intent = new Intent().putExtra("receiveId", "r1");
        TaskShopRejectActivity reject = Robolectric.buildActivity(TaskShopRejectActivity.class, intent).setup().get();
        // An empty reason is refused with a toast. The idle below gives any late request time to
        // arrive before the negative check.
        Ui.click(reject.findViewById(R.id.tv_confirm));
        assertEquals("请输入驳回理由", ShadowToast.getTextOfLatestToast());
        Ui.idle(200);
        assertFalse(Ui.sent(backend, "rejectReceivingSubmit"));
        ((EditText) reject.findViewById(R.id.et_content)).setText("截图不清楚");
        Ui.click(reject.findViewById(R.id.tv_confirm));
        String rejected = backend.awaitRequest("businessTask/rejectReceivingSubmit");
        assertTrue(rejected, rejected.contains("\"receiving_id\":\"r1\"") && rejected.contains("\"content\":\"截图不清楚\""));
        waitFor(reject::isFinishing);
        assertEquals("已驳回", ShadowToast.getTextOfLatestToast());

        // The same intent, with receiveId r1, builds the accept screen; its remark goes out as
        // content.
        TaskShopConfirmActivity accept = Robolectric.buildActivity(TaskShopConfirmActivity.class, intent).setup().get();
        ((EditText) accept.findViewById(R.id.et_content)).setText("合格");
        Ui.click(accept.findViewById(R.id.tv_confirm));
        String accepted = backend.awaitRequest("businessTask/confirmOrderSubmit");
        assertTrue(accepted, accepted.contains("\"receiving_id\":\"r1\"") && accepted.contains("\"content\":\"合格\""));
        waitFor(accept::isFinishing);
    }

    @Test
    public void theProofGridTellsItsListOfEveryPictureAddedOrRemoved() {
        TaskShopConfirmActivity accept = Robolectric.buildActivity(TaskShopConfirmActivity.class, new Intent().putExtra("receiveId", "r1")).setup().get();
        RecyclerView grid = accept.findViewById(R.id.rv_imgs);
        // The grid's size as the list has been told it, one notification at a time
        int[] told = {grid.getAdapter().getItemCount()};
        // The observer keeps told in step with insert and remove notifications only. A change
        // reported as a bulk data change or as a move would leave told behind and fail the
        // equality checks.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });
        ((UploadImageAdapter) grid.getAdapter()).addImage("/sdcard/a.jpg");
        assertEquals(grid.getAdapter().getItemCount(), told[0]);
        // Two pictures picked at once: three pictures and the add cell
        shadowOf(accept).callOnActivityResult(100, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of("/sdcard/b.jpg", "/sdcard/c.jpg"))));
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(4, told[0]);
        // A fourth picture fills the grid; deleting one brings the add cell back
        shadowOf(accept).callOnActivityResult(100, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of("/sdcard/d.jpg"))));
        // Four pictures with no add cell make four items. After the delete, three pictures and the
        // add cell make four again, so told stays at four only if both the removal and the add
        // cell's return were reported.
        Ui.click(Ui.item(grid, 0).itemView.findViewById(R.id.iv_delete));
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(4, told[0]);
    }

    /**
     * Builds the edit-screen reply for task 31 with one picture; pay_status and manage_status
     * decide which fields stay editable.
     */
    private static String editable(String payStatus, String manageStatus) {
        return Ui.ok("{\"id\": \"31\", \"title\": \"口红任务31\", \"link\": \"http://shop.example/1\", \"good_price\": \"99\","
                + " \"award_number\": \"5\", \"number\": \"10\", \"description\": \"下单并好评\", \"platform_type\": \"1\","
                + " \"task_type\": \"5\", \"select_pay\": \"2\", \"pay_status\": \"" + payStatus + "\", \"manage_status\": \"" + manageStatus + "\","
                + " \"order_code\": \"task31\", \"img\": [{\"img\": \"http://img.example/31.png\"}]}");
    }

    @Test
    public void editingAnUnpaidTaskSendsTheChangedFormWithItsPictures() {
        // An unpaid task in manage status 0 keeps price and platform editable and shows the pay
        // button.
        backend.answer("task-api.example/BusinessTask/taskUpdateDetails", editable("0", "0"));
        // taskhall supplies the names; platform_type 1 resolves to 淘宝 once this reply arrives,
        // which the test waits on.
        backend.answer("task-api.example/task/taskhall", Ui.ok("{\"platform_data\": [{\"id\": \"1\", \"name\": \"淘宝\"}],"
                + " \"type_data\": [{\"id\": \"5\", \"name\": \"好评\"}]}"));
        backend.answer("task-api.example/BusinessTask/taskUpdate", Ui.ok("null").replace("\"ok\"", "\"已修改\""));
        UpdateTaskActivity edit = Robolectric.buildActivity(UpdateTaskActivity.class, new Intent().putExtra("id", "31")).setup().get();
        assertTrue(backend.awaitRequest("BusinessTask/taskUpdateDetails").contains("31"));
        waitFor(() -> "淘宝".equals(((TextView) edit.findViewById(R.id.tv_platform)).getText().toString()));
        assertEquals("口红任务31", ((TextView) edit.findViewById(R.id.et_title)).getText().toString());
        assertTrue(edit.findViewById(R.id.et_price).isEnabled());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_to_pay).getVisibility());

        ((EditText) edit.findViewById(R.id.et_price)).setText("0");
        Ui.click(edit.findViewById(R.id.tv_confirm));
        assertEquals("商品价格不能低于0", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_price)).setText("89");
        Ui.click(edit.findViewById(R.id.tv_confirm));
        String request = backend.awaitRequest("BusinessTask/taskUpdate ");
        // The update request keeps the existing picture URL alongside the changed price.
        assertTrue(request, request.contains("\"good_price\":\"89\"") && request.contains("\"order_id\":\"31\"")
                && request.contains("31.png"));
        waitFor(() -> "已修改".equals(ShadowToast.getTextOfLatestToast()));

        Ui.click(edit.findViewById(R.id.tv_to_pay));
        // The pay button starts the payment screen for a result.
        ShadowActivity.IntentForResult pay = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(PayTaskOrderActivity.class.getName(), pay.intent.getComponent().getClassName());
    }

    @Test
    public void aPaidTaskInReviewKeepsItsPriceAndPlatformLocked() {
        // A paid task in manage status 0 locks price and platform, keeps the title editable and
        // hides the pay button.
        backend.answer("task-api.example/BusinessTask/taskUpdateDetails", editable("1", "0"));
        backend.answer("task-api.example/task/taskhall", Ui.ok("{\"platform_data\": [{\"id\": \"1\", \"name\": \"淘宝\"}],"
                + " \"type_data\": [{\"id\": \"5\", \"name\": \"好评\"}]}"));
        UpdateTaskActivity edit = Robolectric.buildActivity(UpdateTaskActivity.class, new Intent().putExtra("id", "31")).setup().get();
        waitFor(() -> "淘宝".equals(((TextView) edit.findViewById(R.id.tv_platform)).getText().toString()));
        assertFalse(edit.findViewById(R.id.et_price).isEnabled());
        assertFalse(edit.findViewById(R.id.tv_platform).isEnabled());
        assertTrue(edit.findViewById(R.id.et_title).isEnabled());
        assertEquals(View.GONE, edit.findViewById(R.id.tv_to_pay).getVisibility());
    }
}
