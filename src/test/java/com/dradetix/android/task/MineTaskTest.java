/*
 * Drives the claimed-task list screen under Robolectric against a stub backend and checks the
 * request each row action sends and the screen it opens. One backend serves the whole class and
 * has a fixed answer for the type tabs. Before each test the session is begun and the list reply
 * is reset to the four rows in TASKS; a test may replace that reply before opening the screen.
 * openList builds the screen, waits for the type request and the list view, and reaches the last
 * row, so list indexes 0 to 3 are rows r1 to r4. Actions that open a dialog go through awaitDialog
 * or confirm, and each test then waits for the matching request and inspects its body.
 */
package com.dradetix.android.task;

import static com.dradetix.android.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.task.MineTaskActivity;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;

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

/** My claimed tasks (rows 12, 13, 16-19): the status list and its actions. */
@RunWith(RobolectricTestRunner.class)
public class MineTaskTest {

    /**
     * Shared by every test in the class: created once in startBackend, closed in stopBackend, and
     * given extra answers through answer() as tests need them.
     */
    private static StubBackend backend;

    /**
     * Builds one task row as JSON text in which only id, select_pay and order_status vary.
     * status_name is 状态 followed by the status, so item("r2", "1", "2") is shown as 状态2. order_id
     * is always 77, and that is the value the details screen receives.
     */
    private static String item(String id, String selectPay, String status) {
        return "{\"id\": \"" + id + "\", \"order_id\": \"77\", \"title\": \"试用口红\", \"shop_name\": \"口红店\", \"sex\": \"1\","
                + " \"p_user_id\": \"99\", \"type_name\": \"好评\", \"user_award_number\": \"5\", \"select_pay\": \"" + selectPay + "\","
                + " \"order_status\": \"" + status + "\", \"status_name\": \"状态" + status + "\", \"is_user_dissent\": \"0\"}";
    }

    /**
     * Four rows r1 to r4 with statuses 1 to 4; only r3 uses select_pay 2. Tests address them by
     * list index 0 to 3.
     */
    private static final String TASKS = Ui.ok("[" + item("r1", "1", "1") + ", " + item("r2", "1", "2") + ", "
            + item("r3", "2", "3") + ", " + item("r4", "1", "4") + "]");

    @BeforeClass
    public static void startBackend() throws Exception {
        // Only the type tab endpoint is fixed for the whole class; the list endpoint is set again
        // for each test in setUp.
        backend = StubBackend.with(Map.of(
                "task-api.example/userTask/typeDetails", Ui.ok("[{\"name\": \"全部\", \"value\": \"0\"}]")));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        Ui.begin(backend);
        // Set before every test, so a list reply that one test replaces, as the countdown test
        // does, is put back for the next.
        backend.answer("task-api.example/UserTask/myTaskList", TASKS);
    }

    @After
    public void tearDown() {
        Ui.reset();
    }

    private static RecyclerView openList() {
        MineTaskActivity mine = Robolectric.buildActivity(MineTaskActivity.class).setup().get();
        // Waiting for the type request first ensures the screen has begun loading before the list
        // view is looked up.
        backend.awaitRequest("userTask/typeDetails");
        waitFor(() -> mine.findViewById(R.id.recyclerView) != null);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // Asking for the row at index 3 makes the helper reach the last fixture row, so callers
        // start from a list that holds all four.
        Ui.item(list, 3);
        return list;
    }

    /**
     * Waits for a dialog that contains bt_confirm and presses that button; used for the yes/no
     * prompts of cancel, receipt and delete.
     */
    private static void confirm() {
        Ui.click(Ui.awaitDialog(R.id.bt_confirm).findViewById(R.id.bt_confirm));
    }

    @Test
    public void myTasksListByTypeAndATapOpensTheTaskOrItsOrderPage() {
        RecyclerView list = openList();
        String request = backend.awaitRequest("UserTask/myTaskList");
        // The first list request must carry select_pay and ask for page 1.
        assertTrue(request, request.contains("select_pay") && request.contains("page=1"));
        RecyclerView.ViewHolder first = Ui.item(list, 0);
        // Row r1 (status 1) offers 填写订单号, while r3 (status 3, select_pay 2) offers 确认收货.
        assertEquals("状态1", Ui.text(first, R.id.tv_status));
        assertEquals("填写订单号", Ui.text(first, R.id.tv_action));
        assertEquals("确认收货", Ui.text(Ui.item(list, 2), R.id.tv_action));

        Ui.click(Ui.item(list, 0).itemView);
        // Tapping r1 passes order_id 77, not the row id r1, as the details id.
        assertEquals("77", Ui.started(TaskDetailsActivity.class).getStringExtra("id"));
        Ui.click(Ui.item(list, 1).itemView);
        // Tapping r2 opens the web detail page instead, keyed by the row id.
        assertTrue(Ui.started(WebActivity.class).getStringExtra("url").endsWith("#/userDetail/r2"));
    }

    @Test
    public void aTaskWhoseCountdownHasNoEndTimeIsListedWithTheCountdownHidden() {
        // item() output has exactly one closing brace, so the replace appends an accomplishTime
        // object with status 3 and no end time to row r5.
        backend.answer("task-api.example/UserTask/myTaskList", Ui.ok("["
                + item("r5", "2", "2").replace("}", ", \"accomplishTime\": {\"status\": \"3\"}}") + "]"));
        MineTaskActivity mine = Robolectric.buildActivity(MineTaskActivity.class).setup().get();
        waitFor(() -> mine.findViewById(R.id.recyclerView) != null);
        RecyclerView.ViewHolder row = Ui.item(mine.findViewById(R.id.recyclerView), 0);
        assertEquals("状态2", Ui.text(row, R.id.tv_status));
        assertEquals("确认收货", Ui.text(row, R.id.tv_action));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_countdown).getVisibility());
    }

    @Test
    public void theOrderNumberAndCancellingGoToTheServer() {
        // Both actions answer with a null payload; only the request bodies are checked.
        backend.answer("task-api.example/UserTask/orderNumber", Ui.ok("null"));
        backend.answer("task-api.example/UserTask/cancelTask", Ui.ok("null"));
        RecyclerView list = openList();
        Ui.click(Ui.item(list, 0).itemView.findViewById(R.id.tv_action));
        // The order number dialog is found by its et_content field. The TB1 typed there is sent as
        // out_trade_no, with r1 as receiving_id.
        Dialog dialog = Ui.awaitDialog(R.id.et_content);
        ((EditText) dialog.findViewById(R.id.et_content)).setText("TB1");
        Ui.click(dialog.findViewById(R.id.bt_confirm));
        String request = backend.awaitRequest("UserTask/orderNumber");
        assertTrue(request, request.contains("\"receiving_id\":\"r1\"") && request.contains("\"out_trade_no\":\"TB1\""));

        // On the same row, tv_cancel_order cancels the task once confirm() accepts the prompt.
        Ui.click(Ui.item(list, 0).itemView.findViewById(R.id.tv_cancel_order));
        confirm();
        assertTrue(backend.awaitRequest("UserTask/cancelTask").contains("\"receiving_id\":\"r1\""));
    }

    @Test
    public void confirmingReceiptAndDeletingAFinishedOrder() {
        // The replace puts 已收货 where the quoted ok sits in the wrapped reply. The screen shows
        // that text as a toast, which the test waits for.
        backend.answer("task-api.example/userTask/userComment", Ui.ok("null").replace("\"ok\"", "\"已收货\""));
        backend.answer("task-api.example/UserTask/deletTask", Ui.ok("null"));
        RecyclerView list = openList();
        Ui.click(Ui.item(list, 1).itemView.findViewById(R.id.tv_action));
        confirm();
        assertTrue(backend.awaitRequest("userTask/userComment").contains("\"receiving_id\":\"r2\""));
        waitFor(() -> "已收货".equals(ShadowToast.getTextOfLatestToast()));

        // On r4 (status 4) the same tv_cancel_order button deletes the order through deletTask
        // instead of cancelling it.
        Ui.click(Ui.item(list, 3).itemView.findViewById(R.id.tv_cancel_order));
        confirm();
        assertTrue(backend.awaitRequest("UserTask/deletTask").contains("\"receiving_id\":\"r4\""));
    }

    @Test
    public void confirmingIGotPaidNeedsThePaymentPassword() {
        backend.answer("task-api.example/userTask/confirmGathering", Ui.ok("null"));
        RecyclerView list = openList();
        Ui.click(Ui.item(list, 2).itemView.findViewById(R.id.tv_action));
        // r3 has select_pay 2, and its action asks for the payment password. The helper types it,
        // and it arrives in the request as 123456.
        Ui.typePassword(Ui.awaitDialog(R.id.rv));
        String request = backend.awaitRequest("userTask/confirmGathering");
        assertTrue(request, request.contains("\"receiving_id\":\"r3\"") && request.contains("\"pay_password\":\"123456\""));
    }

    @Test
    public void anObjectionOpensTheObjectionPage() {
        RecyclerView list = openList();
        // For r3 the cancel button opens the objection web page, whose path ends with the row id
        // followed by 0.
        Ui.click(Ui.item(list, 2).itemView.findViewById(R.id.tv_cancel_order));
        Intent web = Ui.started(WebActivity.class);
        assertNotNull(web);
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("#/userObjection/r3/0"));
    }
}
