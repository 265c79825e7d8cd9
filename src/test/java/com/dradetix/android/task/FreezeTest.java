/*
 * Tests the frozen-funds list, its unfreeze action, its date filter and the record details screen
 * against a stub backend. The shared list reply holds a total of 88.00 and two records. The first,
 * f1, has is_receiving 0 and four receivers; the second, f2, has is_receiving 1. The open helper
 * builds the list screen, waits for the first list request and scrolls so that both records and
 * then the header are bound before a test reads them. An answered unfreeze leads to a success
 * dialog and a second list load; an unanswered one leads to a failure dialog.
 */
package com.dradetix.android.task;

import static com.dradetix.android.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.ui.activity.task.TaskFreezeActivity;
import com.dradetix.android.ui.activity.task.TaskFreezeDetailActivity;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.ui.activity.wallet.WalletWithdrawActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/** Frozen task funds (rows 24-26): the list by date range, unfreezing, one record's details. */
@RunWith(RobolectricTestRunner.class)
public class FreezeTest {

    /**
     * One receiver entry, repeated four times in f1 to show that the card caps its receiver list
     * at three.
     */
    private static final String RECEIVER = "{\"user_num\": \"1\", \"create_time\": \"2026-01-02\"}";

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                "task-api.example/userInfo/userFreezeList", Ui.ok("{\"freeze_wallet\": \"88.00\", \"freezeWalletList\": ["
                        + "{\"id\": \"f1\", \"name\": \"口红任务\", \"create_time\": \"2026-01-01\", \"all_number\": \"100\","
                        + " \"remain_number\": \"40\", \"is_receiving\": \"0\", \"receiving_data\": ["
                        + RECEIVER + ", " + RECEIVER + ", " + RECEIVER + ", " + RECEIVER + "]},"
                        + "{\"id\": \"f2\", \"name\": \"面膜任务\", \"is_receiving\": \"1\"}]}")));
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

    /**
     * The one-slot array lets the helper hand the built activity back to the caller while
     * returning the list.
     */
    private static RecyclerView open(TaskFreezeActivity[] screen) {
        screen[0] = Robolectric.buildActivity(TaskFreezeActivity.class).setup().get();
        backend.awaitRequest("userInfo/userFreezeList");
        RecyclerView list = screen[0].findViewById(R.id.recyclerView);
        // Scrolling to position 2 and back to 0 makes the adapter bind both record rows and then
        // the header. The header's views are read straight from the activity.
        Ui.item(list, 2);
        Ui.item(list, 0);   // back at the top: the header with the total and the dates
        return list;
    }

    @Test
    public void frozenFundsShowTheTotalAndUpToThreeReceiversAndOpenTheRecord() {
        TaskFreezeActivity[] screen = new TaskFreezeActivity[1];
        RecyclerView list = open(screen);
        // Position 0 is the header, so f1 sits at position 1 and f2 at position 2.
        assertEquals("88.00", ((TextView) screen[0].findViewById(R.id.tv_freeze_number)).getText().toString());
        RecyclerView.ViewHolder first = Ui.item(list, 1);
        assertEquals("口红任务", Ui.text(first, R.id.tv_title));
        // The amount shown is remain_number, 40, not all_number, 100.
        assertEquals("￥40", Ui.text(first, R.id.tv_total));
        // The reply has four receivers, but the nested list shows three.
        assertEquals(3, ((RecyclerView) first.itemView.findViewById(R.id.rv)).getAdapter().getItemCount());

        Ui.click(Ui.item(list, 1).itemView);
        assertEquals("f1", Ui.started(TaskFreezeDetailActivity.class).getStringExtra("id"));
        Ui.click(Ui.item(list, 2).itemView);
        // Clicking f2, whose is_receiving is 1, opens no details screen.
        assertNull(Ui.started(TaskFreezeDetailActivity.class));

        Ui.item(list, 0);   // back up to the header's buttons
        Ui.click(screen[0].findViewById(R.id.tv_recharge));
        assertNotNull(Ui.started(WalletRechargeActivity.class));
        Ui.click(screen[0].findViewById(R.id.tv_withdraw));
        assertNotNull(Ui.started(WalletWithdrawActivity.class));
    }

    @Test
    public void unfreezingConfirmsThenShowsTheResultAndReloads() {
        // The reply's message 已解冻 becomes the result dialog's content, while the title shows its
        // own success text.
        backend.answer("task-api.example/userInfo/userUnfreeze", Ui.ok("null").replace("\"ok\"", "\"已解冻\""));
        TaskFreezeActivity[] screen = new TaskFreezeActivity[1];
        RecyclerView list = open(screen);
        // f1 offers its unfreeze on tv_unfreeze2, whereas f2 in the failure test uses tv_unfreeze.
        Ui.click(Ui.item(list, 1).itemView.findViewById(R.id.tv_unfreeze2));
        Ui.click(Ui.awaitDialog(R.id.bt_confirm).findViewById(R.id.bt_confirm));
        // The id is sent as a plain id=f1 field, not inside JSON.
        assertTrue(backend.awaitRequest("userInfo/userUnfreeze").contains("id=f1"));
        waitFor(() -> "解冻成功".equals(((TextView) Ui.awaitDialog(R.id.bt_confirm).findViewById(R.id.tv_title)).getText().toString()));
        Dialog result = Ui.awaitDialog(R.id.bt_confirm);
        assertEquals("已解冻", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
        // A second list request shows that the screen reloads after a successful unfreeze.
        waitFor(() -> backend.requests().stream().filter(r -> r.contains("userFreezeList")).count() >= 2);
    }

    @Test
    public void aFailedUnfreezeSaysSo() {
        // With the unfreeze route unanswered, the dialog's title reports the failure instead.
        Ui.unanswer(backend, "task-api.example/userInfo/userUnfreeze");
        TaskFreezeActivity[] screen = new TaskFreezeActivity[1];
        RecyclerView list = open(screen);
        Ui.click(Ui.item(list, 2).itemView.findViewById(R.id.tv_unfreeze));
        Ui.click(Ui.awaitDialog(R.id.bt_confirm).findViewById(R.id.bt_confirm));
        assertTrue(backend.awaitRequest("userInfo/userUnfreeze").contains("id=f2"));
        waitFor(() -> "解冻失败".equals(((TextView) Ui.awaitDialog(R.id.bt_confirm).findViewById(R.id.tv_title)).getText().toString()));
    }

    @Test
    public void aDateRangeNeedsAStartAndReloadsWithBothDays() {
        TaskFreezeActivity[] screen = new TaskFreezeActivity[1];
        open(screen);
        // Clearing the recorded requests means the negative check and the later wait see only
        // requests made after the date pickers are used.
        backend.requests().clear();
        Ui.click(screen[0].findViewById(R.id.fl_end_time));
        // Confirming an end date while no start date is set is refused with a toast.
        Ui.click(Ui.awaitDialog(R.id.v_calendar).findViewById(R.id.tv_confirm));
        assertEquals("请先选择开始日期", ShadowToast.getTextOfLatestToast());
        Ui.idle(200);
        assertFalse(Ui.sent(backend, "userFreezeList"));

        Ui.click(screen[0].findViewById(R.id.fl_start_time));
        Ui.click(Ui.awaitDialog(R.id.v_calendar).findViewById(R.id.tv_confirm));
        // A short idle between the two picks lets the start date take effect before the end date
        // is picked.
        Ui.idle(20);
        Ui.click(screen[0].findViewById(R.id.fl_end_time));
        Ui.click(Ui.awaitDialog(R.id.v_calendar).findViewById(R.id.tv_confirm));
        // Both pickers are confirmed straight away, so each date is today in yyyy-MM-dd form in
        // the default locale.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String request = backend.awaitRequest("userInfo/userFreezeList");
        assertTrue(request, request.contains("start_time=" + today) && request.contains("end_time=" + today));
    }

    @Test
    public void aRecordShowsItsAmountsAndReceivers() {
        backend.answer("task-api.example/userInfo/userFreezeDetails", Ui.ok("{\"id\": \"f1\", \"shop_name\": \"口红店\", \"title\": \"口红任务\","
                + " \"award_number\": \"5\", \"remain_number\": \"6\", \"quantity_num\": \"4\", \"number\": \"10\", \"good_price\": \"99\","
                + " \"earnes_number\": \"10\", \"all_number\": \"1040\", \"freeze_number\": \"88\", \"receiving_data\": [" + RECEIVER + "]}"));
        // The record id comes in through the intent extra and goes out as id=f1 on the details
        // request.
        TaskFreezeDetailActivity detail = Robolectric.buildActivity(TaskFreezeDetailActivity.class, new Intent().putExtra("id", "f1")).setup().get();
        assertTrue(backend.awaitRequest("userInfo/userFreezeDetails").contains("id=f1"));
        waitFor(() -> "口红店".equals(((TextView) detail.findViewById(R.id.tv_shop_name)).getText().toString()));
        // freeze_number 88 is shown with a currency sign and a space, unlike the list's ￥40, which
        // has no space.
        assertEquals("￥ 88", ((TextView) detail.findViewById(R.id.tv_freeze_total)).getText().toString());
        assertEquals("剩余：6", ((TextView) detail.findViewById(R.id.tv_remain_number)).getText().toString());
        // The single receiver in the reply makes the receiver list visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rv).getVisibility());
    }
}
