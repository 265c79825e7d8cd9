/*
 * Drives the group-buy and voucher screens under Robolectric against canned server answers keyed
 * by endpoint path, then checks the request bodies those screens send and the text, dialogs,
 * toasts and started activities that follow. Each test stubs its endpoints before opening a
 * screen, because loading starts as soon as the activity is created, and then waits on the
 * expected request or view, since answers arrive asynchronously. The shared ROOM and JOINING
 * payloads feed both room-detail screens. Fragments that no screen hosts in these flows are
 * mounted in a bare AppCompatActivity so their lists can still be exercised.
 */
package com.dradetix.android.aaocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.AutoGroupBuyActivity2;
import com.dradetix.android.ui.activity.aaocean.group_buy.BigCardActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.BigCardRecordActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.ChooseProductCardActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.ChooseSeafoodCardActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.ConsignmentSuccessActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.ConsumptionActionActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.GroupBuyDetailActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.GroupBuyDetailActivity2;
import com.dradetix.android.ui.activity.aaocean.group_buy.GroupBuyRecordActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.ProductCardActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.RedPoolActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.SeafoodCardActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.SeafoodCardRecordActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.SubscribeCardActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.TransferCardActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.TransferCardSuccessActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.TransferSubscribeCardActivity;
import com.dradetix.android.ui.activity.aaocean.reward.FreeTravelActivity;
import com.dradetix.android.ui.fragment.aaocean.GroupBuyFrozenRecordFragment;
import com.dradetix.android.ui.fragment.aaocean.GroupBuyUserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Auto group-buy, room details, records, vouchers (yacht, seafood, subscription, product) and their transfers. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest extends AaoceanBase {

    /**
     * Room answer shared by the room-detail tests; goods_id 7 matches the goodId extra those tests
     * pass, and the price 12000 is the figure later expected in the 12000金/银贝 label.
     */
    private static final String ROOM = ok("{\"id\":\"r1\",\"all_num\":3,\"join_count\":\"2\",\"left_time\":\"100\","
            + "\"goods\":{\"goods_id\":\"7\",\"goods_name\":\"帝王蟹\",\"price\":\"12000\"}}");
    /**
     * Two joining users whose names the room header must show one by one.
     */
    private static final String JOINING = ok("{\"open_num\":3,\"list\":[{\"name\":\"甲\"},{\"name\":\"乙\"}]}");

    /**
     * Stubs the three endpoints the auto group-buy screen calls. The frozen text is spliced inside
     * the single goods object, so "" leaves that goods without frozen_currency, and any other
     * value must start with a comma to keep the JSON valid.
     */
    private void autoGroupBuyAnswers(String frozen) {
        answer("api.ocean.example/api/groupRoom/autoJoinInfo", ok("{\"total_num\":\"10\",\"win_num\":\"4\",\"not_win_num\":\"6\"}"));
        answer("api.ocean.example/api/groupGoods/index", ok("[{\"goods_id\":\"7\",\"goods_name\":\"帝王蟹\"" + frozen + "}]"));
        answer("api.ocean.example/api/Config/values", ok("{\"group_first_quota\":\"12000\",\"group_max_quota\":\"120000\"}"));
    }

    @Test
    public void autoGroupBuyTopsUpTheQuotaAndRefreshesTheStats() {
        // The goods here already has frozen currency, and in that state the row's action is
        // expected to read 增加额度.
        autoGroupBuyAnswers(",\"frozen_currency\":{\"sea_point\":\"12000\",\"task_point\":\"0\"}");
        // The message of this answer is the text the success toast must show, so the screen is
        // checked for surfacing the server message rather than a fixed one.
        answer("api.ocean.example/api/groupFrozenCurrency/addFrozenCurrency", "{\"code\":\"200\",\"message\":\"存入成功\",\"data\":null}");
        AutoGroupBuyActivity2 auto = open(AutoGroupBuyActivity2.class);
        // assertHas needs each listed fragment to appear in the logged request, so the goods list
        // must be asked for with is_auto set to 1.
        assertHas(awaitRequest("groupGoods/index"), "\"is_auto\":\"1\"");
        awaitShows(auto, "帝王蟹");
        assertEquals("10", text(auto, R.id.tv_total_number));
        assertEquals("4", text(auto, R.id.tv_success_number));
        RecyclerView goods = auto.findViewById(R.id.rv);
        assertEquals("增加额度", ((android.widget.TextView) goods.getChildAt(0).findViewById(R.id.tv_action)).getText().toString());
        Tap.tap(goods.getChildAt(0).findViewById(R.id.tv_action));
        Dialog dialog = awaitDialog(R.id.v_agreement);
        // Both quota keys travel comma-joined in a single Config/values request made once the
        // dialog opens.
        assertHas(awaitRequest("Config/values"), "\"keys\":\"group_first_quota,group_max_quota\"");
        Tap.tap(dialog.findViewById(R.id.v_agreement));
        Tap.tap(dialog.findViewById(R.id.tv_confirm));
        // The dot-style pay password dialog (ll_dot) appears only after the agreement is ticked
        // and confirm is tapped.
        typePayPassword(awaitDialog(R.id.ll_dot), "123456");
        // 12000 appears in the answers above both as group_first_quota and as the frozen
        // sea_point.
        assertHas(awaitRequest("addFrozenCurrency"), "\"goods_id\":\"7\"", "\"pay_currency\":\"1\"", "\"currency_num\":\"12000\"", "\"pay_password\":\"123456\"");
        awaitToast("存入成功");
        // The first autoJoinInfo request comes when the screen opens, so a count of at least 2
        // shows the stats were fetched again after the deposit.
        waitFor(() -> newRequests().stream().filter(r -> r.contains("groupRoom/autoJoinInfo")).count() >= 2);
    }

    @Test
    public void firstAutoGroupBuyWithoutAnAddressIsRefusedWithoutARequest() {
        autoGroupBuyAnswers("");
        // With a goodsId extra the join dialog opens by itself, and no row tap is needed.
        open(AutoGroupBuyActivity2.class, intent(AutoGroupBuyActivity2.class).putExtra("goodsId", "7"));
        Dialog dialog = awaitDialog(R.id.v_agreement);
        awaitRequest("Config/values");
        idle(300);
        // The confirm checks run in order: the agreement first, then the address. This tap comes
        // with the agreement still unticked.
        Tap.tap(dialog.findViewById(R.id.tv_confirm));
        assertTrue(ShadowToast.showedToast("请先同意自动拼团用户协议"));
        // Ticking the agreement moves the refusal on to the next missing item, the address.
        Tap.tap(dialog.findViewById(R.id.v_agreement));
        Tap.tap(dialog.findViewById(R.id.tv_confirm));
        assertTrue(ShadowToast.showedToast("请先选择地址"));
        Tap.tap(dialog.findViewById(R.id.tv_choose_address));
        // getIntExtra falls back to 0 here, so a start without the action extra would fail this
        // comparison.
        assertEquals(WebActivity.WEB_CHOOSE_ADDRESS, awaitStarted(WebActivity.class).getIntExtra("action", 0));
        // None of the refused confirms may reach the join endpoint.
        assertNoRequest("groupRoom/join");
    }

    @Test
    public void theChosenAddressShowsInTheAutoGroupBuyDialogAndTappingItChangesIt() throws Exception {
        autoGroupBuyAnswers("");
        open(AutoGroupBuyActivity2.class, intent(AutoGroupBuyActivity2.class).putExtra("goodsId", "7"));
        Dialog dialog = awaitDialog(R.id.v_agreement);
        Tap.tap(dialog.findViewById(R.id.tv_choose_address));
        // The started intent is opened for real so that its WebView and script bridge exist.
        WebActivity web = open(WebActivity.class, awaitStarted(WebActivity.class));
        // the address page's script hands the chosen address back
        Object page = shadowOf((android.webkit.WebView) web.findViewById(R.id.web)).getJavascriptInterface("apps");
        // The bridge's class is only known at run time, so the method is looked up by name and its
        // four-String signature. setAccessible lets the call through even when that class or
        // method is not public.
        java.lang.reflect.Method chosen = page.getClass().getMethod("onChooseAddress", String.class, String.class, String.class, String.class);
        chosen.setAccessible(true);
        // Of the four strings, only the last, the address text, is checked in the dialog below.
        chosen.invoke(page, "9", "张三", "13800000000", "海淀区中关村1号");
        // Lets the update posted by the bridge run before the dialog is read.
        idle(50);
        assertEquals("海淀区中关村1号", ((android.widget.TextView) dialog.findViewById(R.id.tv_user_address)).getText().toString());
        // Once an address is shown, tapping its row opens the chooser again.
        Tap.tap(dialog.findViewById(R.id.rl_address));
        assertEquals(WebActivity.WEB_CHOOSE_ADDRESS, awaitStarted(WebActivity.class).getIntExtra("action", 0));
    }

    @Test
    public void autoGroupBuyRecordTabsLoadThePoolAndAutoRecords() {
        autoGroupBuyAnswers("");
        AutoGroupBuyActivity2 auto = open(AutoGroupBuyActivity2.class);
        awaitShows(auto, "拼团池记录");
        awaitShows(auto, "自动拼团记录");
        // Page numbering starts at 1, and the pool record tab requests its first page on opening.
        assertHas(awaitRequest("GroupFrozenCurrency/point_list"), "\"page\":\"1\"");
    }

    @Test
    public void roomDetailShowsTheGoodsAndLoadsTheQueue() {
        answer("api.ocean.example/api/groupRoomDetail/detail", ROOM);
        answer("api.ocean.example/api/groupRoomDetail/joinList", JOINING);
        // The room screens read the extra as goodId, not goodsId.
        GroupBuyDetailActivity2 room = open(GroupBuyDetailActivity2.class, intent(GroupBuyDetailActivity2.class).putExtra("goodId", "7"));
        assertHas(awaitRequest("groupRoomDetail/detail"), "\"goods_id\":\"7\"");
        awaitShows(room, "帝王蟹");
        // The goods price is shown with the currency suffix appended.
        awaitShows(room, "12000金/银贝");
        // the joining users sit side by side in the header, each one shown
        awaitShows(room, "甲");
        awaitShows(room, "乙");
        // The queue is loaded separately from the detail, for the same goods and from page 1.
        assertHas(awaitRequest("groupRoomDetail/waitList"), "\"goods_id\":\"7\"", "\"page\":\"1\"");
    }

    @Test
    public void roomDetailClosesOnlyWhenTheAwardIsForItsGoods() {
        GroupBuyDetailActivity2 room = open(GroupBuyDetailActivity2.class, intent(GroupBuyDetailActivity2.class).putExtra("goodId", "7"));
        // finishWhenGetAWard compares the awarded goods id with the goodId extra. "8" differs, so
        // the screen stays open, while "7" closes it.
        room.finishWhenGetAWard("8");
        assertFalse(room.isFinishing());
        room.finishWhenGetAWard("7");
        assertTrue(room.isFinishing());
    }

    @Test
    public void oldRoomDetailShowsTheGoodsAndJoiningUsers() {
        answer("api.ocean.example/api/groupRoomDetail/detail", ROOM);
        answer("api.ocean.example/api/groupRoomDetail/joinList", JOINING);
        GroupBuyDetailActivity room = open(GroupBuyDetailActivity.class, intent(GroupBuyDetailActivity.class).putExtra("goodId", "7"));
        // The older screen is checked through its joinList request, which carries the goods id.
        assertHas(awaitRequest("groupRoomDetail/joinList"), "\"goods_id\":\"7\"");
        awaitShows(room, "帝王蟹");
    }

    @Test
    public void groupBuyRecordShowsTheStatistics() {
        answer("api.ocean.example/api/groupJoinHistory/statistics", ok("{\"total_num\":\"9\",\"win_num\":\"2\",\"not_win_num\":\"7\"}"));
        GroupBuyRecordActivity record = open(GroupBuyRecordActivity.class);
        // Only the total is waited for. The win and loss counts come from the same answer, so they
        // are set by then.
        waitFor(() -> "9".equals(text(record, R.id.tv_total_number)));
        assertEquals("2", text(record, R.id.tv_success_number));
        assertEquals("7", text(record, R.id.tv_failure_number));
        awaitRequest("groupJoinHistory/list");
    }

    @Test
    public void yachtVouchersListAndLeadToRecordsAndThePool() {
        answer("api.ocean.example/api/group/packages", ok("[{\"goods_id\":\"5\",\"goods_name\":\"游艇一日游\",\"totalPackages\":\"3\",\"packages\":\"2\"}]"));
        BigCardActivity cards = open(BigCardActivity.class);
        awaitShows(cards, "游艇一日游");
        // The records screen is started with goodsId as an empty string; getStringExtra would give
        // null if the extra were absent.
        click(cards, R.id.tv_right_text);
        assertEquals("", awaitStarted(BigCardRecordActivity.class).getStringExtra("goodsId"));
        click(cards, R.id.tv_confirm);
        awaitStarted(RedPoolActivity.class);
    }

    @Test
    public void voucherRecordsShowSignedNumbers() {
        answer("api.ocean.example/api/group/userPackagesInfo", ok("[{\"shopName\":\"海鲜店\",\"content\":\"拼中获得\",\"add_time\":\"2026-12-01\",\"number\":\"2\",\"number_type\":\"in\"}]"));
        BigCardRecordActivity records = open(BigCardRecordActivity.class, intent(BigCardRecordActivity.class).putExtra("goodsId", ""));
        assertHas(awaitRequest("group/userPackagesInfo"), "\"goods_id\":\"\"");
        awaitShows(records, "拼中获得");
        // number_type "in" turns the number 2 into "+2".
        awaitShows(records, "+2");
        awaitShows(records, "海鲜店");
        open(SeafoodCardRecordActivity.class, intent(SeafoodCardRecordActivity.class).putExtra("goodsId", "5"));
        // The seafood record screen loads through ticketDetail, using the goodsId extra as
        // goods_id.
        assertHas(awaitRequest("group/ticketDetail"), "\"goods_id\":\"5\"");
    }

    @Test
    public void puttingFiveVouchersIntoThePoolAsksThePayPassword() {
        answer("api.ocean.example/api/groupRewardPool/join_dividends", "{\"code\":\"200\",\"message\":\"已进入分红池\",\"data\":null}");
        RedPoolActivity pool = open(RedPoolActivity.class);
        // The amount is a fixed choice rather than typed text: tv_two is the option sent as num 5.
        click(pool, R.id.tv_two);
        click(pool, R.id.tv_confirm);
        typePayPassword(awaitDialog(R.id.ll_dot), "123456");
        assertHas(awaitRequest("join_dividends"), "\"num\":\"5\"", "\"pwd\":\"123456\"");
        awaitToast("已进入分红池");
        // The pool screen closes itself after a successful join.
        assertTrue(pool.isFinishing());
    }

    @Test
    public void seafoodVouchersListAndExchangeInTheShopPage() {
        // goods_id and seafood_voucher come as JSON numbers here, not strings.
        answer("api.ocean.example/api/group/seaTicket", ok("[{\"goods_id\":5,\"goods_name\":\"帝王蟹券\",\"seafood_voucher\":4}]"));
        SeafoodCardActivity cards = open(SeafoodCardActivity.class);
        awaitShows(cards, "帝王蟹券");
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        Tap.tap(list.getChildAt(0).findViewById(R.id.tv_exchange));
        Intent web = awaitStarted(WebActivity.class);
        // Exchange opens the goods detail page in WebActivity, not a dialog.
        assertEquals(WebActivity.WEB_GOODS_DETAILS, web.getIntExtra("action", 0));

        // consigning only asks the number and password; its confirm sends nothing yet
        Tap.tap(list.getChildAt(0).findViewById(R.id.tv_join_consignment));
        Dialog consign = awaitDialog(R.id.tv_input_tip);
        type(consign, R.id.et_num, "1");
        Tap.tap(consign.findViewById(R.id.tv_confirm));
        typePayPassword(awaitDialog(R.id.ll_dot), "123456");
        // assertNoRequest matches by substring, so any request containing consign would fail here.
        assertNoRequest("consign");
    }

    @Test
    public void choosingSeafoodVouchersReturnsTheChoiceAndItsDiscount() {
        answer("api.ocean.example/api/group/seaTicket", ok("[{\"goods_id\":5,\"goods_name\":\"帝王蟹券\",\"seafood_voucher\":4,\"price\":\"50\"}]"));
        ChooseSeafoodCardActivity choose = open(ChooseSeafoodCardActivity.class,
                intent(ChooseSeafoodCardActivity.class).putExtra("money", "100").putExtra("voucherStr", ""));
        awaitShows(choose, "帝王蟹券");
        click(choose, R.id.tv_confirm);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(choose).getResultCode());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("1:5", result.getStringExtra("str"));
        // The discount read back equals the voucher's price of 50, compared within 0.001.
        assertEquals(50.0, result.getDoubleExtra("discount", 0), 0.001);
    }

    @Test
    public void seafoodVouchersOverThePriceOrWithoutAPriceAreRefused() {
        // A money of 0 is refused as soon as the screen opens, with a toast and finish.
        ChooseSeafoodCardActivity bad = open(ChooseSeafoodCardActivity.class, intent(ChooseSeafoodCardActivity.class).putExtra("money", "0"));
        assertTrue(ShadowToast.showedToast("数据异常"));
        assertTrue(bad.isFinishing());

        answer("api.ocean.example/api/group/seaTicket", ok("[{\"goods_id\":5,\"goods_name\":\"帝王蟹券\",\"seafood_voucher\":4,\"price\":\"50\"}]"));
        ChooseSeafoodCardActivity choose = open(ChooseSeafoodCardActivity.class,
                intent(ChooseSeafoodCardActivity.class).putExtra("money", "30").putExtra("voucherStr", ""));
        awaitShows(choose, "帝王蟹券");
        click(choose, R.id.tv_confirm);
        // The voucher price is 50 against money 30, so confirm is refused. getTextOfLatestToast
        // checks that this refusal is the most recent toast.
        assertEquals("海鲜券价格超过商品价格", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
    }

    @Test
    public void transferringSubscriptionVouchersSendsAccountNumberAndPassword() {
        answer("api.ocean.example/api/groupAssets/transfer", ok("null"));
        SubscribeCardActivity cards = open(SubscribeCardActivity.class);
        // Waits for the voucher list to load before tapping, so the transfer action works on
        // loaded data.
        awaitRequest("group/adoptionVoucher");
        click(cards, R.id.tv_action1);
        Dialog dialog = awaitDialog(R.id.et_account);
        type(dialog, R.id.et_account, "13900000000");
        type(dialog, R.id.et_num, "2");
        Tap.tap(dialog.findViewById(R.id.tv_confirm));
        typePayPassword(awaitDialog(R.id.ll_dot), "123456");
        // This dialog sends the password as pay_password, while the exchange below sends it as
        // pwd.
        assertHas(awaitRequest("groupAssets/transfer"), "\"num\":\"2\"", "\"pay_password\":\"123456\"", "\"account\":\"13900000000\"");
        awaitStarted(TransferCardSuccessActivity.class);
    }

    @Test
    public void exchangingSubscriptionVouchersForSilverShellsShowsTheMessageAndReloads() {
        // The exchange rate answer (adoption_voucher_value) is stubbed but not asserted in this
        // test.
        answer("api.ocean.example/api/GroupAssets/get_config", ok("{\"adoption_voucher_value\":\"10\"}"));
        answer("api.ocean.example/api/GroupAssets/adoption_voucher_exchange", "{\"code\":\"200\",\"message\":\"兑换成功\",\"data\":null}");
        SubscribeCardActivity cards = open(SubscribeCardActivity.class);
        click(cards, R.id.tv_action2);
        Dialog dialog = awaitDialog(R.id.tv_input_tip);
        type(dialog, R.id.et_num, "3");
        Tap.tap(dialog.findViewById(R.id.tv_confirm));
        typePayPassword(awaitDialog(R.id.ll_dot), "123456");
        assertHas(awaitRequest("adoption_voucher_exchange"), "\"num\":\"3\"", "\"pwd\":\"123456\"");
        awaitToast("兑换成功");
        // A second adoptionVoucher request shows the list was reloaded after the exchange.
        waitFor(() -> newRequests().stream().filter(r -> r.contains("group/adoptionVoucher")).count() >= 2);
    }

    @Test
    public void standaloneTransferRefusesMoreThanHeldThenSendsWithoutAccount() {
        answer("api.ocean.example/api/groupAssets/transfer", ok("null"));
        TransferSubscribeCardActivity transfer = open(TransferSubscribeCardActivity.class,
                intent(TransferSubscribeCardActivity.class).putExtra("number", "5"));
        // "9" exceeds the 5 held, and the eleven-digit value is also beyond int range. Both must
        // give the same shortage toast rather than a request or a crash.
        for (String tooMany : new String[]{"9", "99999999999"}) {
            // Clearing the toasts makes each pass prove its own toast.
            ShadowToast.reset();
            type(transfer, R.id.et_number, tooMany);
            click(transfer, R.id.tv_confirm);
            assertTrue(ShadowToast.showedToast("认购券不足"));
        }
        assertNoRequest("groupAssets/transfer");

        type(transfer, R.id.et_number, "3");
        click(transfer, R.id.tv_confirm);
        typePayPassword(awaitDialog(R.id.ll_dot), "654321");
        // This standalone screen sends account as an empty string.
        assertHas(awaitRequest("groupAssets/transfer"), "\"num\":\"3\"", "\"account\":\"\"");
        awaitStarted(TransferCardSuccessActivity.class);
    }

    @Test
    public void afterATransferTheUserGoesHomeOrToTheRanch() {
        TransferCardSuccessActivity done = open(TransferCardSuccessActivity.class);
        click(done, R.id.tv_to_home);
        awaitStarted(MainActivity.class);
        click(done, R.id.tv_to_adopt);
        // Both buttons lead to MainActivity, and each tap must start it anew.
        awaitStarted(MainActivity.class);
    }

    @Test
    public void productVouchersGoIntoTheProductPool() {
        answer("api.ocean.example/api/group/userAssets", ok("{\"product_voucher\":\"6\",\"product_pool\":\"2\"}"));
        answer("api.ocean.example/api/GroupAssets/get_config", ok("{\"dividends_one_product_price\":\"100\"}"));
        answer("api.ocean.example/api/groupRewardPool/join_product_dividends", "{\"code\":\"200\",\"message\":\"已进入产品分红池\",\"data\":null}");
        ProductCardActivity cards = open(ProductCardActivity.class);
        // tv_number shows product_voucher from userAssets, so 6 marks that the assets have loaded.
        waitFor(() -> "6".equals(text(cards, R.id.tv_number)));
        click(cards, R.id.tv_action1);
        Dialog dialog = awaitDialog(R.id.et_num);
        type(dialog, R.id.et_num, "1");
        Tap.tap(dialog.findViewById(R.id.tv_confirm));
        typePayPassword(awaitDialog(R.id.ll_dot), "123456");
        assertHas(awaitRequest("join_product_dividends"), "\"num\":\"1\"", "\"pwd\":\"123456\"");
        awaitToast("已进入产品分红池");
    }

    @Test
    public void productVoucherListShowsUsedAndUnusedVouchers() {
        answer("api.ocean.example/api/GroupAssets/get_product_voucher_list", ok("[{\"id\":\"1\",\"add_time\":\"2026-12-01 10:00\",\"is_use\":\"1\"},"
                + "{\"id\":\"2\",\"add_time\":\"2026-12-02 11:00\",\"is_use\":\"0\"}]"));
        // Opened through the reward-popup intent, after which the voucher list request and its
        // rows are expected.
        ProductCardActivity cards = open(ProductCardActivity.class, openFromRewardPopup(5, ProductCardActivity.class));
        assertHas(awaitRequest("GroupAssets/get_product_voucher_list"), "\"page\":\"1\"");
        awaitShows(cards, "2026-12-01 10:00");
        // scrollToShow lets rows below the first screenful be found. is_use "1" must read 已使用 and
        // "0" 未使用.
        scrollToShow(page(cards, 0), "产品券");
        scrollToShow(page(cards, 0), "已使用");
        scrollToShow(page(cards, 0), "未使用");
    }

    @Test
    public void productVoucherLedgerShowsItsEntries() {
        answer("api.ocean.example/api/groupRewardPool/get_product_log_list", ok("[{\"content\":\"拼中奖励\",\"add_time\":\"2026-12-03\",\"num\":2}]"));
        ProductCardActivity cards = open(ProductCardActivity.class);
        // The ledger tab is switched to by its title text, which triggers its first page request.
        clickText(cards.getWindow().getDecorView(), "账本记录");
        assertHas(awaitRequest("groupRewardPool/get_product_log_list"), "\"page\":\"1\"");
        awaitShows(cards, "拼中奖励");
        assertTrue(shows(page(cards, 1), "2026-12-03"));
        android.widget.TextView number = ((RecyclerView) page(cards, 1).findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_number);
        assertEquals("2", number.getText().toString());
        // The number cell of the ledger entry, num 2, is in the selected state.
        assertTrue(number.isSelected());
    }

    @Test
    public void groupBuyRecordTabsListWonAndLostGoods() {
        answer("api.ocean.example/api/groupJoinHistory/list", ok("{\"list\":[{\"goods_name\":\"帝王蟹\",\"price\":\"120\",\"add_time\":\"2026-12-05\",\"is_win\":\"1\"},"
                + "{\"goods_name\":\"龙虾\",\"price\":\"80\",\"add_time\":\"2026-12-06\",\"is_win\":\"0\"}]}"));
        GroupBuyRecordActivity record = open(GroupBuyRecordActivity.class);
        // The first tab asks for type 0, 15 rows per page, starting at page 1.
        assertHas(awaitRequest("groupJoinHistory/list"), "\"type\":\"0\"", "\"page\":\"1\"", "\"limit\":\"15\"");
        awaitShows(record, "帝王蟹");
        View all = page(record, 0);
        // The price is shown with the 金贝 suffix, and the time with a label in front.
        scrollToShow(all, "120金贝");
        scrollToShow(all, "申请时间：2026-12-05");
        // is_win "1" maps to 已拼中 and "0" to 未拼中.
        scrollToShow(all, "已拼中");
        scrollToShow(all, "未拼中");
        clickText(record.getWindow().getDecorView(), "未拼中");
        // The lost tab's request is matched by its type 2 fragment alone.
        awaitRequest("\"type\":\"2\"");
    }

    @Test
    public void frozenShellRecordsShowSignedAmountsPerCurrency() {
        answer("api.ocean.example/api/GroupFrozenCurrency/point_list", ok("{\"list\":[{\"content\":\"拼团冻结\",\"create_time\":\"2026-12-07\",\"currency_type\":\"1\",\"number\":\"5\",\"number_type\":\"1\"},"
                + "{\"content\":\"拼团退回\",\"create_time\":\"2026-12-08\",\"currency_type\":\"2\",\"number\":\"3\",\"number_type\":\"2\"}]}"));
        // nothing in the app hosts this list: a plain activity holds it
        androidx.appcompat.app.AppCompatActivity host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The argument "1" given to newInstance is sent as number_type in the list request.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, GroupBuyFrozenRecordFragment.newInstance("1")).commitNow();
        assertHas(awaitRequest("GroupFrozenCurrency/point_list"), "\"number_type\":\"1\"", "\"page\":\"1\"");
        awaitShows(host, "拼团冻结");
        // currency_type 1 with number_type 1 gives "+5金贝"; currency_type 2 with number_type 2
        // gives "-3银贝". The type picks the currency, the sign follows number_type.
        awaitShows(host, "+5金贝");
        awaitShows(host, "-3银贝");
    }

    @Test
    public void roomQueueShowsWaitingUsersAndMyPosition() {
        // my_wait gives the user's own queue rank and join time, which the queue page shows in a
        // row of its own.
        answer("api.ocean.example/api/groupRoomDetail/detail", ok("{\"id\":\"r1\",\"all_num\":3,\"join_count\":\"2\",\"left_time\":\"0\","
                + "\"goods\":{\"goods_id\":\"7\",\"goods_name\":\"帝王蟹\",\"price\":\"12000\"},\"my_wait\":{\"rank\":5,\"add_time\":\"09:30\"}}"));
        answer("api.ocean.example/api/groupRoomDetail/joinList", JOINING);
        answer("api.ocean.example/api/groupRoomDetail/waitList", ok("{\"list\":[{\"name\":\"排头\",\"rank\":\"1\",\"add_time\":\"08:00\",\"expec_time\":\"10:00\"},"
                + "{\"name\":\"第四\",\"rank\":\"4\",\"add_time\":\"08:10\"}]}"));
        GroupBuyDetailActivity room = open(GroupBuyDetailActivity.class, intent(GroupBuyDetailActivity.class).putExtra("goodId", "7"));
        assertHas(awaitRequest("groupRoomDetail/waitList"), "\"goods_id\":\"7\"", "\"page\":\"1\"");
        awaitShows(room, "排头");
        // A waiting row puts its join time and expected time on two lines; the second row has no
        // expec_time.
        awaitShows(room, "参入时间08:00\n预计参与时间10:00");
        awaitShows(room, "本人当前位置");
        View queue = page(room, 0);
        assertEquals("参入时间09:30", ((android.widget.TextView) queue.findViewById(R.id.tv_time)).getText().toString());
        // Both values come from my_wait in the detail answer, not from waitList.
        assertEquals("5", ((android.widget.TextView) queue.findViewById(R.id.tv_level)).getText().toString());

        // the waiting-to-open list (type 2) has no host in the app: a plain activity holds it
        androidx.appcompat.app.AppCompatActivity host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        answer("api.ocean.example/api/groupRoomDetail/waitHeader", ok("{\"list\":[{\"name\":\"待开\",\"rank\":\"2\",\"expec_time\":\"12:00\"}]}"));
        // Type 2 loads waitHeader instead of waitList.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, GroupBuyUserFragment.newInstance(2, "7")).commitNow();
        assertHas(awaitRequest("groupRoomDetail/waitHeader"), "\"goods_id\":\"7\"");
        awaitShows(host, "预计开团时间12:00");
        // In type 2 neither the own-position row nor the name view is shown.
        assertFalse(shows(host.getWindow().getDecorView(), "本人当前位置"));
        assertFalse(host.findViewById(R.id.tv_name).isShown());
    }

    @Test
    public void staticVoucherScreensOpenWithoutRequests() {
        open(ChooseProductCardActivity.class);
        open(TransferCardActivity.class);
        open(ConsignmentSuccessActivity.class);
        open(ConsumptionActionActivity.class);
        open(FreeTravelActivity.class);
        // The substring example/api/group covers every stubbed path starting with group, such as
        // groupRoom or groupAssets.
        assertNoRequest("example/api/group");
    }
}
