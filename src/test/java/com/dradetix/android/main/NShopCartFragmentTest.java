/*
 * Tests for the mall cart screen against one cart answer: a single shop with two goods, 12.50×2
 * and 3×1. Each test logs in, opens NShopCartActivity and waits for the second good's name. It
 * then taps controls and checks the total label, toasts and the requests the backend recorded.
 * tearDown resets the cartNum answer, because one test switches it to a refusal.
 */
package com.dradetix.android.main;

import static com.dradetix.android.StubBackend.waitFor;
import static com.dradetix.android.main.MainBackend.await;
import static com.dradetix.android.main.MainBackend.click;
import static com.dradetix.android.main.MainBackend.findText;
import static com.dradetix.android.main.MainBackend.nextIntentOf;
import static com.dradetix.android.main.MainBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.shop.NShopCartActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 商城购物车（NShopCartFragment）：查看、改数量、删除、选择与总价（ConvertUtils.format 去掉末尾的 0）、结算 */
@RunWith(RobolectricTestRunner.class)
public class NShopCartFragmentTest {

    private static final String MALL = "mall.backend.example/api.php/";
    /** 一个店铺两件商品：12.50×2、3×1 */
    private static final String CART = ok("{\"gold_bean_num\": \"8\", \"list\": [{\"shop_id\": \"s1\", \"shop_name\": \"海鲜店\", "
            + "\"goods\": [{\"cart_id\": \"7\", \"goods_id\": \"g1\", \"goods_name\": \"扇贝\", \"sku_name\": \"大份\", \"price\": \"12.50\", \"num\": 2, "
            + "\"picture_info\": {\"pic_cover_mid\": \"\"}}, "
            + "{\"cart_id\": \"9\", \"goods_id\": \"g2\", \"goods_name\": \"海带\", \"sku_name\": \"小份\", \"price\": \"3\", \"num\": 1, "
            + "\"picture_info\": {\"pic_cover_mid\": \"\"}}]}]}");
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = MainBackend.start();
        backend.answer(MALL + "goods/cart", CART);
        backend.answer(MALL + "goods/cartNum", ok("null"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @After
    public void tearDown() {
        MainBackend.cleanup(backend);
        // The quantity test answers cartNum with code 500, and this restores the success answer.
        backend.answer(MALL + "goods/cartNum", ok("null"));
    }

    private static Activity openCart() {
        MainBackend.login(backend);
        Activity cart = Robolectric.buildActivity(NShopCartActivity.class).setup().get();
        // "海带" is the last good in CART, so both goods rows are bound once it appears.
        await(() -> findText(cart.findViewById(R.id.recyclerView), "海带"));
        return cart;
    }

    /** 商品行（含名字 name 的那一行） */
    private static View row(Activity cart, String name) {
        View v = findText(cart.findViewById(R.id.recyclerView), name);
        // The loop climbs until the parent is the RecyclerView with id rv, which is the inner
        // goods list. It stops at a goods row, not at the shop entry in the outer recyclerView.
        while (!(v.getParent() instanceof RecyclerView && ((View) v.getParent()).getId() == R.id.rv)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static long cartRequests() {
        // The trailing space keeps goods/cartNum requests out of the count, because
        // "goods/cartNum" also contains "goods/cart".
        return backend.requests().stream().filter(r -> r.contains(MALL + "goods/cart ")).count();
    }

    private static String total(Activity cart) {
        return ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString();
    }

    @Test
    public void cartShowsShopsWithTheirGoods() {
        Activity cart = openCart();
        View scallop = row(cart, "扇贝");
        assertEquals("￥12.50", ((TextView) scallop.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("大份", ((TextView) scallop.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("2", ((TextView) scallop.findViewById(R.id.et_num)).getText().toString());
        assertTrue(findText(cart.findViewById(R.id.recyclerView), "海鲜店") != null);
        // Nothing is chosen when the cart opens, so the total is zero.
        assertEquals("总计￥0", total(cart));
    }

    @Test
    public void choosingItemsShopOrAllSumsPriceTimesQuantity() {
        Activity cart = openCart();
        click(row(cart, "扇贝").findViewById(R.id.iv_choose));
        // 12.50 × 2 = 25.00, which is shown without trailing zeros as "25".
        assertEquals("总计￥25", total(cart));
        // 店铺：未全选时点店名，整店选中；再点取消
        click(findText(cart.findViewById(R.id.recyclerView), "海鲜店"));
        // Choosing the whole shop adds 3 × 1, so 25 + 3 = 28. Select-all turns on because every
        // item is now chosen.
        assertEquals("总计￥28", total(cart));
        assertTrue(cart.findViewById(R.id.tv_all).isSelected());
        // The shop label is found again with await rather than reusing the earlier view, since the
        // list may have rebound its rows.
        click(await(() -> findText(cart.findViewById(R.id.recyclerView), "海鲜店")));
        assertEquals("总计￥0", total(cart));
        click(cart.findViewById(R.id.tv_all));
        assertEquals("总计￥28", total(cart));
    }

    @Test
    public void changingTheQuantitySendsItAndARefusalRevertsIt() {
        Activity cart = openCart();
        click(row(cart, "扇贝").findViewById(R.id.iv_add));
        String request = backend.awaitRequest(MALL + "goods/cartNum");
        // The request carries the new quantity 2 + 1 = 3, as a string, for cart_id 7.
        assertTrue(request, request.contains("\"cartid\":\"7\"") && request.contains("\"num\":\"3\""));
        click(cart.findViewById(R.id.tv_all));
        // With 3 scallops the total is 12.5 × 3 + 3 = 40.5.
        waitFor(() -> "总计￥40.5".equals(total(cart)));

        // From here cartNum refuses with code 500, so the next increase should show the message as
        // a toast and the count should stay at 3.
        backend.answer(MALL + "goods/cartNum", "{\"code\": \"500\", \"message\": \"库存不足\"}");
        click(row(cart, "扇贝").findViewById(R.id.iv_add));
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // await needs a non-null result, so a condition that is false is turned into null and
        // polling goes on.
        await(() -> "3".equals(((TextView) row(cart, "扇贝").findViewById(R.id.et_num)).getText().toString()) ? true : null);
    }

    @Test
    public void removingOneItemDropsItsRow() {
        Activity cart = openCart();
        click(row(cart, "海带").findViewById(R.id.iv_remove));
        // Removal is a DELETE carrying del_id=9, the cart_id of "海带".
        String request = backend.awaitRequest("DELETE " + MALL + "goods/cart");
        assertTrue(request, request.contains("del_id=9"));
        await(() -> findText(cart.findViewById(R.id.recyclerView), "海带") == null ? true : null);
    }

    @Test
    public void editModeDeletesTheChosenItems() {
        Activity cart = openCart();
        click(cart.findViewById(R.id.tv_edit));
        assertEquals("删除", ((TextView) cart.findViewById(R.id.tv_action)).getText().toString());
        click(cart.findViewById(R.id.tv_all));
        click(cart.findViewById(R.id.tv_action));
        String request = backend.awaitRequest("DELETE " + MALL + "goods/cart");
        // With everything chosen in edit mode, the ids are joined in list order as "7,9". The shop
        // entry disappears once it has no goods left.
        assertTrue(request, request.contains("del_id=7,9"));
        await(() -> findText(cart.findViewById(R.id.recyclerView), "海鲜店") == null ? true : null);
    }

    @Test
    public void checkoutNeedsAChoiceThenOpensTheConfirmPage() {
        Activity cart = openCart();
        long before = cartRequests();
        // With nothing chosen, checkout shows a toast, starts no WebActivity and sends no further
        // cart fetch.
        click(cart.findViewById(R.id.tv_action));
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(nextIntentOf(WebActivity.class));
        // 没选商品：不再去取购物车
        StubBackend.waitFor(() -> true);
        assertEquals(before, cartRequests());

        click(row(cart, "扇贝").findViewById(R.id.iv_choose));
        click(cart.findViewById(R.id.tv_action));
        // The intent is polled for, because the confirm page starts only after later work on the
        // main looper. Its extra JSON names the chosen cart_id 7, and the cart is fetched again.
        Intent web = await(() -> nextIntentOf(WebActivity.class));
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("ConfirmOrder"));
        assertTrue(web.getStringExtra("extra"), web.getStringExtra("extra").contains("\"cart_id\":\"7\""));
        assertTrue(cartRequests() > before);
    }
}
